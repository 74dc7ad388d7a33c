/*
 * Base class for the presenters: it holds the view that subclasses and their callbacks call back
 * into, plus a list of image URLs for an upload. compressAndUpload walks the picked media, adds
 * any path containing "http" to that list as it is, and sends each other path to Tiny for
 * compression. ImageCompressCallback then calls uploadFile, whose UploadCallback appends the
 * returned URL to the same list, and CommentPresenter reads the result through getImagePaths().
 */
package com.jalremex.bsbb.request;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalremex.bsbb.view.BaseView;
import com.jalremex.bsbb.model.http.ApiFactory;
import com.jalremex.bsbb.model.http.HttpRequestManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

public class BasePresenter<V extends BaseView> {
    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public void detachView() {
        view = null;
    }

    List<String> paths;

    /**
     * Before the first compressAndUpload this returns a new empty list, so callers need no null
     * check; after that it returns the live list itself.
     */
    public List<String> getImagePaths() {
        return paths == null ? new ArrayList<>() : paths;
    }

    // Remote paths are kept as they are; local images are compressed first and then uploaded.
    public void compressAndUpload(List<LocalMedia> selectList) {
        paths = new ArrayList<>();
        view.showLoading();
        for (int i = 0; i < selectList.size(); i++) {
            com.zxy.tiny.Tiny.FileCompressOptions options = new com.zxy.tiny.Tiny.FileCompressOptions();
            LocalMedia media = selectList.get(i);
            // The compressed path wins when it is set, and an empty result skips the item.
            String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
            if (!TextUtils.isEmpty(path)) {
                if (!path.contains("http")) {
                    final com.zxy.tiny.core.FileCompressEngine task = com.zxy.tiny.Tiny.getInstance().source(path).asFile();
                    task.withOptions(options);
                    task.compress(new ImageCompressCallback(this, i, selectList));
                } else {
                    paths.add(path);
                }
            }
        }
        view.hideLoading();
    }

    /**
     * Needs an attached view for getBaseActivity(). UploadCallback appends the returned URL to the
     * given paths list.
     */
    final void uploadFile(List<String> paths, File file, int index, int totalNum) {
        // index and totalNum are not read here; the file is sent as a multipart part named "file"
        // with type image/jpg.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        Call uploadCall = ApiFactory.getHttpAPI().uploadFile(body);
        HttpRequestManager.getInstance().request(getView().getBaseActivity(), uploadCall, new UploadCallback(this, paths));
    }
}
