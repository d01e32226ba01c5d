/*
 * Immutable pairing of a UserRelationBean with a follow flag; the constructor takes the flag
 * first, the reverse of field order.
 */
package com.me.common.eventbus;

import com.me.module.main.profile.friends.bean.UserRelationBean;

public final class PersonFriendEvent {

    public final UserRelationBean userRelationBean;
    public final boolean isFollow;

    public PersonFriendEvent(boolean isFollow, UserRelationBean userRelationBean) {
        this.isFollow = isFollow;
        this.userRelationBean = userRelationBean;
    }

}
