/*
 * Backs a list of gallery images for an activity. addImages appends to its own list and setImages
 * replaces it, each followed by a change notice to the attached view. Row views and binding are
 * delegated to GalleryItemHolder.
 */
package gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.me.common.activity.BaseAty;
import com.me.common.entity.GalleryEntity;
import com.me.common.entity.NewsEntity;

import app.gallery.GalleryItemHolder;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends BaseAdapter {

    private NewsEntity news;
    private List<GalleryEntity> images = new ArrayList<GalleryEntity>();
    private BaseAty activity;

    public GalleryAdapter(BaseAty activity, NewsEntity news) {
        this.activity = activity;
        this.news = news;
    }

    public void addImages(List<GalleryEntity> newImages) {
        this.images.addAll(newImages);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list, not a copy.
     */
    public List<GalleryEntity> getImages() {
        return images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public GalleryEntity getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GalleryItemHolder holder;
        // A recycled view is expected to carry its holder as its tag; the returned view is
        // whatever the holder gives back.
        if (convertView != null) {
            holder = (GalleryItemHolder) convertView.getTag();
        } else {
            holder = new GalleryItemHolder(activity);
        }
        holder.setData(getItem(position));
        convertView = holder.getView2();

        return convertView;
    }

    public void setImages(List<GalleryEntity> images) {
        // Copying first keeps this working when the caller passes the list from getImages, which
        // clear would otherwise empty before addAll.
        List<GalleryEntity> copy = new ArrayList<GalleryEntity>(images);
        this.images.clear();
        this.images.addAll(copy);
        notifyDataSetChanged();
    }
}
