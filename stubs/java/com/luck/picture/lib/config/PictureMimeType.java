// Stand-in for PictureSelector 2.x (com.luck.picture.lib; the served 2.7.3 builds need newer
// androidx than the app pins and find no pictures under Robolectric, see PictureSelector):
// which kind of media a gallery shows.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** Images only. */
    public static int ofImage() {
        return 1;
    }
}
