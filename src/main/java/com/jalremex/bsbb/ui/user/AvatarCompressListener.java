/*
 * Receives the result of compressing a picked avatar image and passes the compressed file, or null
 * on failure, to UserCompileUI.uploadAvatar, which starts the upload.
 */
package com.jalremex.bsbb.ui.user;

import com.jalremex.bsbb.util.Logger;

import java.io.File;

class AvatarCompressListener implements com.zxy.tiny.callback.FileCallback {

    private final UserCompileUI activity;

    AvatarCompressListener(UserCompileUI activity) {
        this.activity = activity;
    }

    @Override
    public void callback(boolean isSuccess, String outfile) {
        // A failed compression hands uploadAvatar no file, which it skips.
        Logger.getInstance().debug(" outfile = " + outfile);
        activity.uploadAvatar(isSuccess ? new File(outfile) : null);
    }
}
