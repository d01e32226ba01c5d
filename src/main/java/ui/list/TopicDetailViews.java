/*
 * Groups the user header, image grid and recommendation views of a topic detail item in public
 * fields.
 */
package ui.list;

import com.me.common.view.ninegrid.NineGridView;
import com.me.module.main.discuss.view.TopicDetailItemReCommen;
import com.me.module.other.message.upuserphoto.UserPhotoNamePublishTimeView;

public class TopicDetailViews {
    public UserPhotoNamePublishTimeView userHeaderView;
    public NineGridView nineGridView;
    public TopicDetailItemReCommen recommendView;
}
