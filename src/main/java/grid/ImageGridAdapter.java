package grid;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.me.common.util.ImageLoader;

import java.util.ArrayList;

/**
 * The feedback screen's picture grid: the chosen pictures (local paths), then one add cell while
 * fewer than maxCount are chosen. Taps go to the grid's item click listener, which tells the add
 * cell by its position (the last one, when fewer than maxCount are chosen).
 */
public class ImageGridAdapter extends BaseAdapter {
    private final Activity activity;
    private final ArrayList<String> paths;
    private final int maxCount;

    public ImageGridAdapter(Activity activity, ArrayList<String> paths, int maxCount) {
        this.activity = activity;
        this.paths = paths;
        this.maxCount = maxCount;
    }

    @Override
    public int getCount() {
        return paths.size() < maxCount ? paths.size() + 1 : paths.size();
    }

    @Override
    public Object getItem(int position) {
        return position < paths.size() ? paths.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < paths.size() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position >= paths.size()) {
            return convertView != null ? convertView : View.inflate(activity, R.layout.writer_topic_grid_view_add, null);
        }
        View view = convertView != null ? convertView : View.inflate(activity, R.layout.writer_topic_grid_view_item, null);
        view.findViewById(R.id.writer_topic_grid_view_item_img_close).setVisibility(View.GONE);
        ImageView image = view.findViewById(R.id.writer_topic_grid_view_item_imageView);
        ImageLoader.getInstance().loadImageWithResource(activity, "file:///" + paths.get(position), image, R.drawable.norvano_emptypic);
        return view;
    }
}
