package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's media kinds (com.luck.picture.lib.config.PictureMimeType),
 * written from the app's calls: openGallery(PictureMimeType.ofImage()) picks images.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
