// Stand-in for uCrop's FileUtils (com.yalantis.ucrop.util; uCrop is not served from any reachable
// Maven repository, and the served PictureSelector's bundled uCrop lacks this class): the file
// path behind a Uri.
package com.yalantis.ucrop.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The path of a file:// Uri, or the MediaStore data column (_data) of a content:// Uri;
     * null for other Uris and when the content provider has no such column.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(scheme)) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (column >= 0) return cursor.getString(column);
                }
            } catch (RuntimeException e) {
                return null;
            }
        }
        return null;
    }
}
