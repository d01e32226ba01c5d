/*
 * Fills one page of a four-column emoticon grid with eight cells, each showing a face picture and
 * a label. A cell's absolute index is the page offset plus its position. That index picks both its
 * picture URL from App.pics and its name from FACE_NAMES, so the two are read in the same order.
 * Cell sizes come from the display width and are computed once per adapter.
 */
package emoticon;

import com.daldavex.norvano.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.me.common.app.App;
import com.me.common.util.ImageLoader;
import com.me.common.util.UiUtils;

import db.DensityUtils;

import java.util.Arrays;
import java.util.List;

public class FaceGridAdapter extends BaseAdapter
{

    /**
     * getFaceName throws for indexes outside 0..15, so offset must be at most 8, e.g. 0 or 8 for
     * the two pages.
     */
    private static final List<String> FACE_NAMES = Arrays.asList("Sedih"
                , "Ketawa", "Kesel", "Heran", "Love"
                , "Marah", "Senyum", "Terinspirasi", "Nangis", "Genit"
                , "Marah2", "Ngakak", "Suka", "Kesel2", "Tersipu"
                , "Oke");
    private Context context;
    private int offset;

    public FaceGridAdapter(Context context, int offset)
    {
        this.context = context;
        this.offset = offset;
    }
    @Override
    public int getCount()
    {
        return 8;
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        // Only newly inflated views get sized here; recycled views keep the layout they were given
        // then.
        if (convertView != null)
        {
            holder = (ViewHolder) convertView.getTag();
        }
        else
        {
            convertView = View.inflate(context, R.layout.grid_item_emoticon, null);
            TextView label = convertView.findViewById(R.id.label);
            ImageView image = convertView.findViewById(R.id.image);
            holder = new ViewHolder(label,image);
            convertView.setTag(holder);
            convertView.setLayoutParams(new AbsListView.LayoutParams(getItemWidth(), getItemHeight()));

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.image.getLayoutParams();
            // Leaves 40dp of the cell for the label, e.g. a 279px cell with dp2px(40)=120 gives a
            // 159px image.
            lp.height = getItemHeight() - DensityUtils.dp2px(context, 40f);
            holder.image.setLayoutParams(lp);
        }

        RequestOptions requestOptions = (new RequestOptions())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        ImageLoader.getInstance().loadImageWithRequest(context, getPicUrl(offset + position), holder.image, requestOptions );

        // Strips digits for display, so "Marah2" shows as "Marah".
        String name = getFaceName(offset + position).replaceAll("\\d+", "");
        holder.label.setText(name);
        // Keeps the absolute face index on the label for code that reads the tag.
        holder.label.setTag(offset + position);
        return convertView;
    }
    private int cachedWidth = 0;
    private int cachedHeight = 0;

    private int getItemWidth() 
    {
        if (cachedWidth == 0)
        {
            int width = UiUtils.getDisplayWidth();
            // Removes two 6dp and two 14dp margins plus 12px, then splits into four columns; e.g.
            // 1080 with dp2px values 18 and 42 gives 948, so 237 per cell.
            cachedWidth = width
                    - DensityUtils.dp2px(context, 6f) * 2
                    - DensityUtils.dp2px(context, 14f) * 2
                    - 12;
        }
        int colNum = 4;
        return cachedWidth / colNum;
    }

    private int getItemHeight()
    {
        if (cachedHeight == 0)
        {
            int width = UiUtils.getDisplayWidth();
            // Width minus two 6dp margins plus 40dp, split into four rows less 12px; e.g. 1080 -
            // 36 + 120 = 1164, so 291 - 12 = 279 per row.
            cachedHeight = width 
                    - DensityUtils.dp2px(context, 6f) * 2
                    + DensityUtils.dp2px(context, 40f);
        }
        int rowNum = 4;
        return cachedHeight / rowNum - 12;
    }

    public static String getPicUrl(int position)
    {
        // Returns "" while the picture list is empty; otherwise the position must be a valid index
        // into it.
        if (!App.pics.isEmpty())
            return App.pics.get(position);
        return "";
    }

    public static String getPicUrlByName(String text)
    {
        if (TextUtils.isEmpty(text))
            return "";
        // A name's index in FACE_NAMES is its picture index, e.g. "Kesel" is 2; unknown, null or
        // empty names give "".
        if (FACE_NAMES.contains(text))
            return getPicUrl(FACE_NAMES.indexOf(text));
        return "";
    }

    public class ViewHolder
    {
        private ImageView image;
        public TextView label;

        public ViewHolder(TextView label, ImageView image)
        {
            this.label = label;
            this.image = image;
        }
    }

    public static String getFaceName(int position){
        return FACE_NAMES.get(position);
    }
}
