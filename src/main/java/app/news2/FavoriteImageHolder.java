/*
 * Binds a saved favorite that has a picture into a list row. createView inflates the row and keeps
 * its title, type, time, picture and delete views in fields; refresh then fills them from the
 * entity returned by getData, so createView must run first. The entity's type code picks the
 * label: 1, 8, 16, 128 and 512 each have one, and any other code falls back to the news label.
 * Tapping delete hands the bound entity to the callback, setSelected shows or hides that button,
 * and init greys the title.
 */
package app.news2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.editor.ResultCallback2;
import app.util.DateUtils;
import com.daldavex.norvano.R;
import com.me.common.entity.FavoriteEntity;
import com.me.common.util.ImageLoader;
import ui.adapter.BaseViewHolder2;

import db.ContentBinder;

import utils.ResourceUtils;

public class FavoriteImageHolder extends BaseViewHolder2<FavoriteEntity> {

    private TextView titleView;
    private TextView timeView;
    private TextView typeView;
    private ImageView picView;
    private TextView actionView;
    /**
     * Gets the bound entity when delete is tapped; if it is null, taps do nothing.
     */
    private ResultCallback2<FavoriteEntity> callback;

    public FavoriteImageHolder(Context context, ResultCallback2<FavoriteEntity> callback) {
        super(context);
        this.callback = callback;
        // Type 0 sets this holder apart from FavoriteItemHolder, which uses 1.
        setType(0);
    }

    private void onActionClick(View view) {
        if (callback != null) {
            callback.onResult(getData());
        }
    }

    @Override
    public View createView() {
        View itemView = View.inflate(getContext(), R.layout.item_favorite_one_pic_new, null);
        titleView = itemView.findViewById(R.id.tv_news_title);
        typeView = itemView.findViewById(R.id.tv_source);
        timeView = itemView.findViewById(R.id.tv_time);
        picView = itemView.findViewById(R.id.iv_pic);
        actionView = itemView.findViewById(R.id.rb_delete);
        // The listener calls getData() at tap time, so it reports whichever entity is bound then,
        // not the one bound when the view was made.
        actionView.setOnClickListener(v -> onActionClick(v));
        actionView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_delete_yellow, 0, 0, 0);
        titleView.setLineSpacing(1.0f, 1.0f);
        return itemView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refresh() {
        // Any exception while binding, such as a null entity, is printed and swallowed, so the row
        // can be left partly updated with values from an earlier bind.
        try {
            FavoriteEntity entity = getData();
            if (entity.getType() == 1) {
                titleView.setText(entity.getNewsTitle());
                typeView.setText(R.string.favorite_type_news);
            } else if (entity.getType() == 8) {
                // Type 8 entries with no title show their content through ContentBinder instead.
                if (TextUtils.isEmpty(entity.getNewsTitle())) {
                    ContentBinder.setContent(titleView, entity.getNewsContent());
                } else {
                    titleView.setText(entity.getNewsTitle());
                }
                typeView.setText(ResourceUtils.getString(R.string.favorite_type_humor));
            } else if (entity.getType() == 16) {
                titleView.setText(entity.getNewsContent());
                typeView.setText(ResourceUtils.getString(R.string.favorite_type_gallery));
            } else if (entity.getType() == 128) {
                titleView.setText(entity.getNewsTitle());
                typeView.setText(ResourceUtils.getString(R.string.favorite_type_event));
            } else if (entity.getType() == 512) {
                titleView.setText(entity.getNewsTitle());
                typeView.setText(R.string.favorite_type_video);
            } else {
                titleView.setText(entity.getNewsTitle());
                typeView.setText(ResourceUtils.getString(R.string.favorite_type_news));
            }
            // A picture is loaded only when pic1 is set; otherwise picView is cleared.
            if (entity.getPic1() != null) {
                ImageLoader.getInstance().loadImageWithTransform(context,entity.getPic1(),picView,R.mipmap.pic_default_small);
            } else {
                // Clearing matters: without it a picture loaded by an earlier refresh would stay
                // on a row whose entity has none.
                picView.setImageDrawable(null);
            }
            timeView.setText(DateUtils.formatTimestampString(entity.getPublishTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSelected(boolean checked) {
        // setSelected can run before createView has set actionView; the button is then looked up
        // in the inherited view, so selection still works.
        if (actionView == null) {
            actionView = getActionView();
        }
        if (checked) {
            actionView.setVisibility(View.VISIBLE);
        } else {
            actionView.setVisibility(View.GONE);
        }
    }

    @Override
    public void init() {
        // Grey is 159 in each channel, lighter than the title's layout color.
        titleView.setTextColor(Color.rgb(0x9F, 0x9F, 0x9F));
    }

    private TextView getActionView() {
        if (actionView == null) {
            actionView = view.findViewById(R.id.rb_delete);
        }
        return actionView;
    }
}
