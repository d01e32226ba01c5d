/*
 * Binds a saved favorite without a picture into a list row. createView inflates the row, keeps its
 * title, type, time and delete views, and sizes the title with a cached pixel size; refresh fills
 * them from the entity returned by getData, so it depends on createView having run. Type codes 1,
 * 8, 16, 128 and 512 pick a label, with the news label for any other code. The delete button hands
 * the bound entity to the callback, and setSelected shows or hides that button.
 */
package app.news2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.editor.ResultCallback2;
import app.util.DateUtils;
import com.daldavex.norvano.R;
import com.me.common.entity.FavoriteEntity;
import com.me.common.util.UiUtils;
import ui.adapter.BaseViewHolder2;

import db.ContentBinder;

public class FavoriteItemHolder extends BaseViewHolder2<FavoriteEntity> {

    private TextView titleView;
    private TextView timeView;
    private TextView typeView;
    private TextView actionView;
    private ResultCallback2<FavoriteEntity> callback;

    public FavoriteItemHolder(Context context, ResultCallback2<FavoriteEntity> callback) {
        super(context);
        this.callback = callback;
        // Type 1 tells this holder apart from FavoriteImageHolder, which uses 0.
        setType(1);
    }

    private void onActionClick(View view) {
        if (callback != null) {
            callback.onResult(getData());
        }
    }

    @Override
    public View createView() {
        View   itemView  = View.inflate(context, R.layout.item_favorite_no_pic_new, null);
        titleView = itemView.findViewById(R.id.collection_type_item_no_pic_tv_title);
        typeView = itemView.findViewById(R.id.tv_source);
        timeView = itemView.findViewById(R.id.tv_time);
        actionView = itemView.findViewById(R.id.rb_delete);
        // getData() is read at tap time, so the callback gets whichever entity is bound then.
        actionView.setOnClickListener(v -> FavoriteItemHolder.this.onActionClick(v));
        // The size is given in raw pixels, so it is not scaled again by density.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getCachedOnePicTitleSize());
        return itemView;
    }

    @Override
    public void refresh() {
        // Exceptions, for instance from a null entity, are printed and the row keeps whatever it
        // showed before.
        try {
            FavoriteEntity entity = getData();
            if(entity.getType() == 1){
                titleView.setText(entity.getNewsTitle());
                typeView.setText(R.string.favorite_type_news);
            }else if(entity.getType() == 8){
                // Type 8 entries with an empty title fall back to their content, rendered by
                // ContentBinder.
                if(TextUtils.isEmpty(entity.getNewsTitle())) {
                    ContentBinder.setContent(titleView, entity.getNewsContent());
                }else{
                    titleView.setText(entity.getNewsTitle());
                }
                typeView.setText(R.string.favorite_type_humor);
            }else if(entity.getType() == 16){
                titleView.setText(entity.getNewsContent());
                typeView.setText(R.string.favorite_type_gallery);
            }else if(entity.getType() == 128){
                titleView.setText(entity.getNewsTitle());
                typeView.setText(R.string.favorite_type_event);
            }else if(entity.getType() == 512){
                titleView.setText(entity.getNewsTitle());
                typeView.setText(R.string.favorite_type_video);
            }else{
                titleView.setText(entity.getNewsTitle());
                typeView.setText(R.string.favorite_type_news);
            }
            // Unlike FavoriteImageHolder, the time is formatted with formatTimestampParts and an
            // argument of 2.
            timeView.setText(DateUtils.formatTimestampParts(entity.getPublishTime(), 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSelected(boolean checked) {
        // Before createView there is no button, so selection is ignored rather than looked up.
        if (actionView == null) {
            return;
        }
        if (checked) {
            actionView.setVisibility(View.VISIBLE);
        } else {
            actionView.setVisibility(View.GONE);
        }
    }

    @Override
    public void init() {
        titleView.setTextColor(Color.rgb(0x9F, 0x9F, 0x9F));
    }
}
