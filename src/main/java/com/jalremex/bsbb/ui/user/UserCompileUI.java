/*
 * Profile editing screen for the nick and avatar, prefilled from the launching intent's nick and
 * avatar extras. A nick entered in InputDialog is stored and submitted at once through
 * NickSelectListener. For the avatar, each picked path is compressed with Tiny,
 * AvatarCompressListener hands the result to uploadAvatar, and AvatarUploadCallback stores the
 * returned URL and calls submitProfile. submitProfile sends nick and avatarUrl together, so each
 * edit resends both values.
 */
package com.jalremex.bsbb.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;
import com.jalremex.bsbb.model.http.ApiFactory;
import com.jalremex.bsbb.model.http.HttpRequestManager;
import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.util.ImageLoader;
import com.jalremex.bsbb.util.Logger;
import com.jalremex.bsbb.util.PictureSelectorUtil;
import com.jalremex.bsbb.widget.LoadingDialogUtil;
import com.jalremex.bsbb.widget.datetime.InputDialog;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.core.FileCompressEngine;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * DESC: 个人资料编辑
 */

public class UserCompileUI extends BaseActivity {

    ImageView backIcon;

    ImageView avatarImage;

    TextView titleText;

    TextView nickText;

    LinearLayout avatarLayout;

    LinearLayout nickLayout;

    /**
     * The values submitProfile sends. Each is null when the intent had no matching extra and no
     * edit has happened yet.
     */
    String nick;
    String avatarUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_compile;
    }

    /**
     * Sends both fields on every call, so a nick change also resends the current avatarUrl and an
     * avatar change resends the nick; NickSubmitCallback handles the reply.
     */
    final void submitProfile(){
        Map<String, Object> params = new HashMap<>();
        params.put("avatar",avatarUrl);
        params.put("nick",nick);
        LoadingDialogUtil.showLoadingWithoutText(this, true);
        Call<HttpResponse> call = ApiFactory.getHttpAPI().editUser(params);
        HttpRequestManager.getInstance().requestPlain(this, call, new NickSubmitCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                goBack();
                break;

            case R.id.layout_avatar:
                PictureSelectorUtil.openPictureGallery(this);
                break;

            case R.id.layout_nick:

                InputDialog inputDialog = new InputDialog(this, 2);
                // NickSelectListener receives the entered text when the dialog is submitted.
                inputDialog.setCallback(new NickSelectListener(this));
                inputDialog.show();

                break;

            default:

                break;
        }
    }

    @Override
    protected void setListeners() {
        setOnClick(backIcon);
        setOnClick(avatarLayout);
        setOnClick(nickLayout);
    }

    @Override
    protected void initViews() {
        backIcon = (ImageView) findView(R.id.btn_back);
        titleText = (TextView) findView(R.id.text_view_title);
        titleText.setText("个人资料");

        nickText = (TextView) findView(R.id.text_nick);

        avatarLayout = (LinearLayout) findView(R.id.layout_avatar);
        nickLayout = (LinearLayout) findView(R.id.layout_nick);

        avatarImage = (ImageView) findView(R.id.image_avatar);
    }


    private void compressAvatar(String path){

        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // Options are left at their defaults. The engine compresses the file at path and reports
        // the outcome to AvatarCompressListener.
        FileCompressEngine compressTask = Tiny.getInstance().source(path).asFile();
        compressTask.withOptions(options);
        compressTask.compress(new AvatarCompressListener(this));
    }

    /**
     * 上传头像到服务器
     * @param avatarFile 头像文件
     */
    void uploadAvatar(File avatarFile) {
        if (avatarFile == null) {
            return;
        }
        LoadingDialogUtil.showLoadingWithoutText(this, true);
        // Uses the same multipart shape as the photo wall: field file, type image/jpg and the
        // compressed file's own name.
        RequestBody pdfBody = RequestBody.create(MediaType.parse("image/jpg"), avatarFile);
        final MultipartBody.Part imageBody = MultipartBody.Part.createFormData("file", avatarFile.getName(), pdfBody);
        Call call = ApiFactory.getHttpAPI().uploadFile(imageBody);
        HttpRequestManager.getInstance().request(this, call, new AvatarUploadCallback(this));
    }


    @Override
    protected void initData() {

        // Each extra is read only when present, so a missing one leaves its field null and its
        // view unchanged.
        if(getIntent().hasExtra("nick")){
            nick = getIntent().getStringExtra("nick");
            nickText.setText(nick);
        }

        if(getIntent().hasExtra("avatar")){
            avatarUrl = getIntent().getStringExtra("avatar");
            ImageLoader.loadCenterCropImage(this,avatarImage,avatarUrl);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for CHOOSE_REQUEST is handled; any other result is ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Every picked path is compressed and uploaded. If several are picked, each successful
            // upload overwrites avatarUrl and submits, so the last one to finish is kept.
            for (LocalMedia media : selectList) {
                Logger.getInstance().debug("path = " + media.getPath());
                compressAvatar(media.getPath());
            }
        }
    }

}
