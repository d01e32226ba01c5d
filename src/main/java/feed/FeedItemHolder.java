/*
 * Base holder for one feed row backed by a PersonHomeItemBean: subclasses override setItem to lay
 * out their own views, while bind fills the shared user header. The public view fields
 * userPhotoView and shareView are assigned from outside and must be set before bind or a subclass
 * setItem runs. showHonor, set before binding, decides whether the header shows the user's honor
 * title and level.
 */
package feed;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.view.View;

import com.me.common.view.CommonUpShareView;
import com.me.module.main.profile.personal.bean.PersonHomeItemBean;
import com.me.module.other.message.upuserphoto.UserPhotoNamePublishTimeView;

import app.userprofile.UserSession;

public class FeedItemHolder {
    public Activity activity = null;

    public int index;
    /** The list row type this holder was made for. */
    public int viewType;
    public View.OnClickListener clickListener;
    public UserPhotoNamePublishTimeView userPhotoView;
    public CommonUpShareView shareView;
    protected boolean showHonor = false;
    protected PersonHomeItemBean item = null;
    public FeedItemHolder( Activity activity) {
        this.activity = activity;
    }
    public PersonHomeItemBean getItem() {
        return item;
    }

    /**
     * 也需要重写
     */
    public void setItem(PersonHomeItemBean item, int position) {
        this.item = item;
    }

    /**
     * Writes back into the bean: a null or zero UserLevel becomes 1 with the level1 string as
     * honor, so later reads of the same item see level 1. Without showHonor the photo gets level
     * 0.
     */
    public void bind(PersonHomeItemBean item){
        userPhotoView.setName(item.UserName);
        if(showHonor){
            if( item.UserLevel == null ||  item.UserLevel == 0 ){
                item.setUserLevel(1);
                String level = activity.getResources().getString(R.string.level1);
                item.setUserHonor(level);
            }
            userPhotoView.setTitle(item.getUserHonor());
            userPhotoView.setPhotoImage(item.UserPic, item.UserId, item.getUserLevel());
        }
        else{
            userPhotoView.setPhotoImage(item.UserPic, item.UserId, 0);
        }

        userPhotoView.setOnContentClick(activity, item);

        if(UserSession.getInstance().getUserIdAsInt() == item.UserId){
            userPhotoView.setMoreButtonEnable(true);
        }
        else{
            userPhotoView.setMoreButtonEnable(true);
        }

        // A listener set before the header view existed reaches it only here, since
        // setClickListener installs it on the more button alone and only when the view is already
        // present.
        if (this.clickListener != null) {
            userPhotoView.setMoreButtonOnclickListener(clickListener);
            userPhotoView.setPhotoClickListener(clickListener);
            userPhotoView.setUserNameClickListener(clickListener);
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setShowHonor(boolean showHonor) {
        this.showHonor = showHonor;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        if (this.userPhotoView != null) {
            this.userPhotoView.setMoreButtonOnclickListener(clickListener);
        }
    }
}
