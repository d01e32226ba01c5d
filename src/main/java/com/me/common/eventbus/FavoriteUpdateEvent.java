/*
 * Holds one FavoriteEntity in a final field fixed at construction; the constructor does not check
 * for null.
 */
package com.me.common.eventbus;

import com.me.common.entity.FavoriteEntity;

/**
 * 收藏更新
 */
public final class FavoriteUpdateEvent {

    public final FavoriteEntity favoriteEntity;

    public FavoriteUpdateEvent(FavoriteEntity favoriteEntity) {
        this.favoriteEntity = favoriteEntity;
    }

}
