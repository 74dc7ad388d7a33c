// Stand-in for PictureSelector 2.x (com.luck.picture.lib; the served 2.7.3 builds need newer
// androidx than the app pins and find no pictures under Robolectric, see PictureSelector):
// one picked picture: its file path, and the path of a compressed copy when there is one.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private String compressPath;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The compressed copy's path; null here, since the stand-in gallery hands over originals. */
    public String getCompressPath() {
        return compressPath;
    }
}
