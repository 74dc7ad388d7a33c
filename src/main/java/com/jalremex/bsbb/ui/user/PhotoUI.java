/*
 * Photo wall screen that shows a user's images in a grid and lets the user add more. On start it
 * reads the user id from the launching URI, then loads that user's image list through
 * PhotoListCallback and binds it to the grid adapter. Adding opens a multi-select picker and
 * uploads each chosen file separately. PhotoUploadCallback collects the returned URLs and, once
 * expectedCount is reached, calls submitImages, which saves them as one comma-joined string;
 * PhotoSubmitCallback then appends them to the grid. imageList, uploadedList and expectedCount are
 * shared fields that these callbacks read and write.
 */
package com.jalremex.bsbb.ui.user;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;
import com.jalremex.bsbb.model.http.ApiFactory;
import com.jalremex.bsbb.model.http.HttpRequestManager;
import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.ui.common.BigImagePagerActivity;
import com.jalremex.bsbb.util.ImageLoader;
import com.jalremex.bsbb.util.Logger;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.widget.LoadingDialogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * 照片墙界面
 */

public class PhotoUI extends BaseActivity {

    ImageView backIcon;

    TextView titleText;

    GridView photoGrid;

    Button addButton;

    ImageView emptyView;

    /**
     * Backs the grid. PhotoListCallback replaces it and PhotoSubmitCallback extends it, so the
     * adapter reads it through this field on every call.
     */
    List<String> imageList;
    /**
     * URLs returned by the current pick's successful uploads, collected by PhotoUploadCallback.
     */
    List<String> uploadedList;

    PhotoGridAdapter adapter;
    /**
     * Number of images in the latest pick, less the uploads that failed. When uploadedList reaches
     * this size, the batch is submitted.
     */
    int expectedCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                goBack();
                break;

            case R.id.btn_add_photo:
                // Cleared before picking so a new batch counts from zero and the previous batch's
                // URLs are not submitted again.
                uploadedList.clear();
                // Allows at most nine images with a camera option. onActivityResult acts on the
                // result only when the request code is CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选
                        .previewImage(true) // 是否可预览图片
                        .isCamera(true) // 是否显示拍照按钮
                        .maxSelectNum(9)
                        .compress(true) // 是否压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);

                break;

        }
    }

    /**
     * Stays 0 unless the launching URI carries a usable shopUserId, and is sent as is to
     * getShopPage.
     */
    private int userId;

    @Override
    protected void setListeners() {
        setOnClick(backIcon);
        setOnClick(addButton);
    }

    @Override
    protected void initViews() {
        backIcon = (ImageView) findView(R.id.btn_back);
        titleText = (TextView) findView(R.id.text_view_title);
        titleText.setText("照片墙");

        photoGrid = (GridView) findView(R.id.photo_grid_view);
        addButton = (Button) findView(R.id.btn_add_photo);
        emptyView = (ImageView) findView(R.id.image_empty_view);

    }

    /**
     * 从intent中获取userId
     * @param intent 启动页面的intent
     */
    private void readUserIdFromIntent(Intent intent){
        Uri uri = intent.getData();
        if (uri != null) {
            String userId = uri.getQueryParameter("shopUserId");
            // An empty or zero value is skipped and userId keeps its value, while shopUserId=42
            // sets it to 42. A non-numeric value makes Integer.valueOf throw
            // NumberFormatException.
            if(!StringUtils.isEmptyOrZero(userId)){
                this.userId = Integer.valueOf(userId);
                Logger.getInstance().debug(userId);
            }
        }
    }

    @Override
    protected void initData() {
        readUserIdFromIntent(getIntent());
        // The lists and the adapter must exist before loadUserPhotos, because its callback writes
        // imageList and notifies the adapter.
        imageList = new ArrayList<>();
        uploadedList = new ArrayList<>();
        adapter = new PhotoGridAdapter();
        photoGrid.setAdapter(adapter);
        loadUserPhotos();
    }

    /**
     * 加载用户照片列表
     */
    private void loadUserPhotos(){
        LoadingDialogUtil.showLoadingWithoutText(this, true);
        Map<String,Object> params = new HashMap<>();
        params.put("userId",userId);
        Call call = ApiFactory.getHttpAPI().getShopPage(params);
        HttpRequestManager.getInstance().request(this, call, new PhotoListCallback(this));
    }

    /**
     * 上传图片到服务器
     * @param imagePath 本地图片路径
     */
    private void uploadImage(String imagePath){
        final File file = new File(imagePath);
        // Each image is sent as the multipart field file with type image/jpg, whatever the file's
        // actual format.
        RequestBody pdfBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        final MultipartBody.Part imageBody = MultipartBody.Part.createFormData("file", file.getName(), pdfBody);
        Call call = ApiFactory.getHttpAPI().uploadFile(imageBody);
        HttpRequestManager.getInstance().request(this, call, new PhotoUploadCallback(this));
    }

    /**
     * 选择图片回调
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            LoadingDialogUtil.showLoadingWithoutText(this, true);
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Set before any upload starts, so every callback compares against the whole batch.
            // Picking 3 images gives 3, and the third successful upload triggers the submit.
            expectedCount = selectList.size();
            for (LocalMedia media : selectList) {
                Logger.getInstance().debug("path = " + media.getPath());
                uploadImage(media.getPath());
            }
        }
    }

    /**
     * 提交上传后图片
     * @param paths 图片地址列表
     */
    void submitImages(final List<String> paths){
        // Builds a comma-joined string from the paths: [a, b] first becomes "a,b," and the
        // trailing comma is then cut, giving "a,b". An empty list stays "" and skips the cut.
        String imgString = "";
        for (String string : paths) {
            imgString += (string + ",");
        }
        if (!StringUtils.isEmptyString(imgString)) {
            imgString = imgString.substring(0, imgString.length() - 1);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("imgs", imgString);
        LoadingDialogUtil.showLoadingWithoutText(this, true);
        Call<HttpResponse> call = ApiFactory.getHttpAPI().editUser(params);
        // paths is passed on so that PhotoSubmitCallback can tell whether it is the screen's
        // uploadedList.
        HttpRequestManager.getInstance().requestPlain(this, call, new PhotoSubmitCallback(this, paths));
    }

    /**
     * Reads the outer screen's imageList on every call, so replacing or extending that list and
     * then notifying redraws the grid.
     */
    class PhotoGridAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public PhotoGridAdapter(){
            inflater = LayoutInflater.from(PhotoUI.this);
        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public Object getItem(int position) {
            return imageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so an id refers to a position and not to a
            // particular image.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when no recycled view is offered; the ViewHolder kept in the
            // tag saves a findViewById on every later bind.
            if(convertView == null){
                convertView = inflater.inflate(R.layout.item_work_photo,null);
                holder = new ViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.image_view_photo);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            ImageLoader.loadImage(PhotoUI.this,holder.imageView,imageList.get(position));
            // A new listener is set on each bind, so a recycled row opens the pager at the
            // position it now shows.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BigImagePagerActivity.start(PhotoUI.this,imageList,position);
                }
            });
            return convertView;
        }

        class ViewHolder{
            ImageView imageView;
        }
    }
}
