/*
 * Callback contract for an avatar picker: open album, open camera, or dismiss.
 */
package com.me.module.main.profile;

public interface AvatarPickerListener {

    void openAlbum();

    void openCamera();

    void onDismiss();

}
