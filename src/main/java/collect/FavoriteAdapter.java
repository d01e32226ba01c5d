package collect;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.me.common.entity.FavoriteEntity;
import com.me.module.other.news.adapter.NewsListAdapter;

import java.util.List;

import app.editor.ResultCallback2;
import app.news2.FavoriteImageHolder;
import app.news2.FavoriteItemHolder;
import ui.adapter.BaseViewHolder2;

/**
 * The favorites list: a picture row for entries with a picture, a text row otherwise, and the
 * loading footer under a non-empty list. In edit mode every row shows its delete action, which
 * hands the entry to the delete callback.
 */
public class FavoriteAdapter extends BaseAdapter {
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_FOOTER = 2;

    private final Context context;
    private final List<FavoriteEntity> entities;
    private final ResultCallback2<FavoriteEntity> deleteCallback;
    private NewsListAdapter.LoadingViewProvider loadingViewProvider;
    private boolean editMode;

    public FavoriteAdapter(Context context, List<FavoriteEntity> entities, ResultCallback2<FavoriteEntity> deleteCallback) {
        this.context = context;
        this.entities = entities;
        this.deleteCallback = deleteCallback;
    }

    public void setLoadingViewProvider(NewsListAdapter.LoadingViewProvider loadingViewProvider) {
        this.loadingViewProvider = loadingViewProvider;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditable(boolean editable) {
        editMode = editable;
    }

    public void toggleEditMode() {
        editMode = !editMode;
    }

    private boolean hasFooter() {
        return loadingViewProvider != null && !entities.isEmpty();
    }

    @Override
    public int getCount() {
        return entities.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public FavoriteEntity getItem(int position) {
        return position < entities.size() ? entities.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= entities.size()) {
            return TYPE_FOOTER;
        }
        return TextUtils.isEmpty(entities.get(position).getPic1()) ? TYPE_TEXT : TYPE_IMAGE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == TYPE_FOOTER) {
            return loadingViewProvider.getLoadingView();
        }
        BaseViewHolder2<FavoriteEntity> holder = null;
        if (convertView != null && convertView.getTag() instanceof BaseViewHolder2) {
            holder = (BaseViewHolder2<FavoriteEntity>) convertView.getTag();
            if (holder.getType() != type) {
                holder = null;
            }
        }
        if (holder == null) {
            holder = type == TYPE_IMAGE
                    ? new FavoriteImageHolder(context, deleteCallback)
                    : new FavoriteItemHolder(context, deleteCallback);
        }
        holder.setData(entities.get(position));
        holder.setSelected(editMode);
        return holder.getView2();
    }
}
