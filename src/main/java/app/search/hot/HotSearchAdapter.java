/*
 * Banner adapter for hot search entries. createView inflates the layout given to the constructor,
 * and bindView writes an entry's content into its FontTextView. An entry with a non-empty slot id
 * has its container hidden and is not filled.
 */
package app.search.hot;

import com.daldavex.norvano.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.me.common.view.banner.ListBannerAdapter;
import com.me.mvvm.data.model.bean.SearchHotEntity;

import java.util.List;

import com.me.common.view.textview.FontTextView;

public class HotSearchAdapter extends ListBannerAdapter<SearchHotEntity> {
    /**
     * The given layout must contain item_search_hot_text_font, which bindView looks up in each
     * container.
     */
    public HotSearchAdapter(Context context, @LayoutRes int layoutId, List<SearchHotEntity> itemList){
        super(context, itemList);
        this.layoutId = layoutId;
    }

    @LayoutRes
    private int layoutId;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindView(@NonNull View container, final int position) {
        FontTextView text = container.findViewById(R.id.item_search_hot_text_font);
        final SearchHotEntity data = items.get(position);
        // A non-empty slot id hides the whole container and returns before any text is set.
        if (!TextUtils.isEmpty(data.getSlotId())) {
            container.setVisibility(View.GONE);
            return;
        }
        text.setText(data.getContent());
    }

    @Override
    public View createView(@NonNull ViewGroup container) {
        return inflater.inflate(layoutId, container, false);
    }
}
