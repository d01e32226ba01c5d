/*
 * Holds one GalleryEntity in a final field set once by the constructor, with no null check.
 */
package com.me.common.eventbus;

import com.me.common.entity.GalleryEntity;

public final class GalleryEvent {

    public final GalleryEntity galleryEntity;

    public GalleryEvent(GalleryEntity galleryEntity) {
        this.galleryEntity = galleryEntity;
    }

}
