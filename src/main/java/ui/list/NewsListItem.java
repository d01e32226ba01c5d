/*
 * List row of type 8 for a news entity. createView inflates the layout, sizes the cover to the
 * screen width at 16:9 and wires the share button. setData then binds the cover, title, and browse
 * and comment counts. createView must run before setData, because binding writes into the views it
 * finds. Dismissing the share button's tag dialog posts the news id on EventBus.
 */
package ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.common.entity.NewsEntity;
import com.me.common.util.ImageLoader;
import com.me.common.util.IntegerStringPair;
import com.me.common.util.UiUtils;
import com.me.common.view.TagSelectDialog;

import com.me.common.util.DateUtils;

import ui.adapter.BaseViewHolder2;

import org.greenrobot.eventbus.EventBus;

/**
 * 新闻列表用
 *
 */
public class NewsListItem extends BaseViewHolder2<NewsEntity> {
    private ImageView coverImage;

    private TextView titleView;

    private TextView browseCountView;

    private TextView commentCountView;

    private TextView tagView;

    private TextView shareButton;

    public NewsListItem(Context context) {
        super(context);
        setType(8);
    }

    private void bindNews(NewsEntity data) {
        //封面
        int width = UiUtils.getDisplayWidth();
        // Asks for an image sized to the display width; the list placeholder shows until it loads.
        String replaceUrl = UiUtils.resizeNorvanoImageUrl(data.getPic1(), width, 0);
        ImageLoader.getInstance().loadImageWithTransform(context, replaceUrl, coverImage, R.mipmap.list_head_default_image, 10);
        //标题
        titleView.setText(data.getNewsTitle());
        //浏览量和评论量
        browseCountView.setText(DateUtils.formatCount(data.getBrowseCount()));
        commentCountView.setText(DateUtils.formatCount(data.getCommentCount()));

    }

    @Override
    public View createView() {
        View layout = View.inflate(getContext(), R.layout.item_newsngobrol_lv, null);
        coverImage = layout.findViewById(R.id.item_ngobrollist_banner_iv);
        titleView = layout.findViewById(R.id.item_ngobrollist_desc_tv);
        browseCountView = layout.findViewById(R.id.item_lookNum_tv);
        commentCountView = layout.findViewById(R.id.item_comment_tv);
        tagView = layout.findViewById(R.id.item_ngobrollist_newMsg_tv);
        shareButton = layout.findViewById(R.id.item_ngobrollist_tv_report);

        // Adds one pixel of extra line spacing, keeping a multiplier of 1.
        titleView.setLineSpacing(1, 1);

        //更新封面大小
        ViewGroup.LayoutParams params = coverImage.getLayoutParams();
        int width = UiUtils.getDisplayWidth();
        params.width = width;
        // Keeps the cover at 16:9: a width of 1080 gives 1080 × 9 / 16 = 607.5, which the cast
        // cuts to 607.
        params.height = (int) (width * 9.0 / 16.0);
        coverImage.setLayoutParams(params);


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TagSelectDialog tagSelectDialog = new TagSelectDialog(context, v, new TagSelectDialog.DismissCallback() {
                    @Override
                    public void onDismissed(boolean tagIsSelected) {
                        // Posts on every dismissal, whether or not a tag was selected. The data is
                        // read when the dialog closes, so the id is that of the item bound at that
                        // moment.
                        IntegerStringPair pair = new IntegerStringPair(data.getNewsId(), null);
                        EventBus.getDefault().post(pair);
                    }
                });
                tagSelectDialog.show();
            }
        });

        return layout;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void init() {
        // INVISIBLE hides the tag but keeps its space in the layout.
        tagView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setData(NewsEntity data) {
        // The base class receives the data first, then the views are filled from it.
        super.setData(data);
        bindNews(data);
    }
}
