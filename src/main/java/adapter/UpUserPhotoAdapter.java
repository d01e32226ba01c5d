package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.daldavex.norvano.R;
import com.me.common.util.ImageLoader;
import com.me.common.util.UiUtils;
import com.me.module.main.profile.personal.activity.PersonHomeActivity;
import com.me.module.other.message.upuserphoto.UpUserBean;

import java.util.ArrayList;

/**
 * The avatars of the users who liked an item, one square cell each in an 8-column grid. A tap
 * opens that user's home page. listType is the liked item's type.
 */
public class UpUserPhotoAdapter extends BaseAdapter {
    private static final int COLUMNS = 8;

    private final Context context;
    private final ArrayList<UpUserBean> upUsers;
    private final int listType;

    public UpUserPhotoAdapter(Context context, ArrayList<UpUserBean> upUsers, int listType) {
        this.context = context;
        this.upUsers = upUsers;
        this.listType = listType;
    }

    @Override
    public int getCount() {
        return upUsers == null ? 0 : upUsers.size();
    }

    @Override
    public UpUserBean getItem(int position) {
        return upUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        int width = UiUtils.getDisplayWidth() / COLUMNS;
        view.setLayoutParams(new AbsListView.LayoutParams(width, width));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final UpUserBean user = getItem(position);
        if (TextUtils.isEmpty(user.UserPic)) {
            view.setImageResource(R.drawable.no_user_header);
        } else {
            ImageLoader.getInstance().loadImageWithResource(context, user.UserPic, view, R.drawable.no_user_header);
        }
        view.setOnClickListener(v -> PersonHomeActivity.newInstance(context, user.UserId));
        return view;
    }
}
