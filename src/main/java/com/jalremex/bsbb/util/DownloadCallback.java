/*
 * Bridges an OkGo file download to the update library's HttpManager.FileCallback, saving into the
 * folder and file name given to the FileCallback constructor. Start, progress, success and failure
 * are each forwarded: progress as the done fraction with the total size, success as the saved
 * File, and any error as one fixed message.
 */
package com.jalremex.bsbb.util;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.vector.update_app.HttpManager;

import java.io.File;

//下载请求回调
class DownloadCallback extends FileCallback {

    private final OkGoUpdateHttpUtil httpUtil;
    private final HttpManager.FileCallback callback;

    DownloadCallback(OkGoUpdateHttpUtil httpUtil, String path, String fileName, HttpManager.FileCallback callback) {
        super(path, fileName);
        this.httpUtil = httpUtil;
        this.callback = callback;
    }

    @Override
    public void downloadProgress(Progress progress) {
        super.downloadProgress(progress);
        // fraction runs from 0 to 1, e.g. 0.25 once a quarter of totalSize bytes has arrived.
        callback.onProgress(progress.fraction, progress.totalSize);
    }

    @Override
    public void onError(Response<File> response) {
        super.onError(response);
        callback.onError("异常");
    }

    @Override
    public void onStart(Request<File, ? extends Request> request) {
        super.onStart(request);
        callback.onBefore();
    }

    @Override
    public void onSuccess(Response<File> response) {
        callback.onResponse(response.body());
    }

}
