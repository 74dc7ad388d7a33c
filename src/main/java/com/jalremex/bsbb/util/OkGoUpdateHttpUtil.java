/*
 * Implements the update library's HttpManager on OkGo: GET and POST send the parameter map and
 * report the body text through AsyncGetCallback or AsyncPostCallback, while download saves a URL
 * into the given folder and file name through DownloadCallback. The class keeps no state, and each
 * call starts one asynchronous request.
 */
package com.jalremex.bsbb.util;

import com.lzy.okgo.OkGo;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.util.Map;

/**
 * OkGo更新请求
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    @Override
    public void asyncGet(String url, Map<String, String> params, final HttpManager.Callback callBack) {
        OkGo.<String>get(url)
                .params(params)
                .execute(new AsyncGetCallback(this, callBack));
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final HttpManager.Callback callBack) {
        OkGo.<String>post(url)
                .params(params)
                .execute(new AsyncPostCallback(this, callBack));
    }

    @Override
    public void download(String url, String path, String fileName, final HttpManager.FileCallback callback) {
        OkGo.<File>get(url)
                .execute(new DownloadCallback(this, path, fileName, callback));
    }

}
