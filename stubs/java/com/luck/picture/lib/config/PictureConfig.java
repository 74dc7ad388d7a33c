// Stand-in for PictureSelector 2.x (com.luck.picture.lib; the served 2.7.3 builds need newer
// androidx than the app pins and find no pictures under Robolectric, see PictureSelector):
// selection modes and the usual request code.
package com.luck.picture.lib.config;

public final class PictureConfig {

    private PictureConfig() {
    }

    /** One picture at most. */
    public static final int SINGLE = 1;
    /** Up to maxSelectNum pictures. */
    public static final int MULTIPLE = 2;
    /** The request code the gallery is usually opened with. */
    public static final int CHOOSE_REQUEST = 188;
}
