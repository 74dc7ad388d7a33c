/*
 * Lets the user rate and comment on an order and send the result to the server. initData reads the
 * order id from the launching intent and attaches the tag adapter to the grid, and initListener
 * wires the back and submit buttons and a rating listener. On submit, submitComment builds one
 * request from the rating, the typed text and the selected tags. It shows a loading dialog and
 * hands the call to HttpRequestManager with a CommentCallback bound to this activity.
 */
package com.app.ui.serve;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.model.http.ApiFactory;
import com.jalremex.bsbb.model.http.HttpRequestManager;
import com.jalremex.bsbb.model.http.HttpResponse;
import com.jalremex.bsbb.ui.adapter.CommentTagAdapter;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.util.AppToast;
import com.jalremex.bsbb.widget.LoadingDialogUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class CommentUI extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.back_image_view:
                goBack();
                break;
            case R.id.submit_button:
                submitComment();
                break;
        }
    }

    @Override
    protected void initData() {
        // The web page's comment call gives orderId as a long. Without it, orderId stays null.
        if (getIntent().hasExtra("orderId")){
            // The id is kept as a decimal string, e.g. 1024L becomes "1024"; if the extra holds a
            // value that is not a long, the fallback 0 gives "0".
            orderId = String.valueOf(getIntent().getLongExtra("orderId", 0));
        }

        tagAdapter = new CommentTagAdapter(this);
        // tagGridView is read here, so initView must already have found it.
        tagGridView.setAdapter(tagAdapter);
    }

    @Override
    protected void initListener() {
        setOnClick(backImageView);
        setOnClick(submitButton);
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
    }

    @Override
    protected void initView() {
        backImageView = (ImageView) findView(R.id.back_image_view);
        titleTextView = (TextView) findView(R.id.title_text_view);
        titleTextView.setText("评论");

        tagGridView  = (GridView)findView(R.id.tag_grid_view);
        ratingBar = (AppCompatRatingBar) findView(R.id.rating_bar);
        submitButton = (Button) findView(R.id.submit_button);
        commentEditText = (EditText) findView(R.id.comment_edit_text);
    }

    private void submitComment(){
        // Sending is refused only when the rating is zero and the text is empty together; either a
        // rating or some text alone is enough.
        if (ratingBar.getRating() <= 0 && StringUtils.isEmptyString(commentEditText.getText().toString())){
            AppToast.showToast("无评价内容",false);
            return;
        }
        Map<String,Object> params = new HashMap<>();
        // userId comes from the local cache; orderId is null when the intent carried no id.
        params.put("userId", CacheManager.getInstance(this).getString("user_id"));
        params.put("orderId",orderId);
        // Math.round on the float rating gives an int, which is then scaled by 100, e.g. a rating
        // of 3.5 rounds to 4 and is sent as 400.
        params.put("star",Math.round(ratingBar.getRating())*100);
        params.put("comment",commentEditText.getText().toString());
        StringBuilder tagsBuilder = new StringBuilder();
        // Each selected tag name is appended with a trailing comma, e.g. selected tags A and C
        // give "A,C,".
        for (int i = 0 ; i < tagAdapter.getTags().size(); i++){
            if (tagAdapter.getTags().get(i).select){
                tagsBuilder.append(tagAdapter.getTags().get(i).tagName).append(",");
            }
        }
        String tags = tagsBuilder.toString();
        if (!StringUtils.isEmptyString(tags)){
            // Cutting the last character removes the trailing comma, so "A,C," becomes "A,C"; with
            // no tag selected the tags key is left out of the request.
            params.put("tags",tags.substring(0,tags.length()-1)); // 去掉最后一个分割符
        }
        // The dialog is shown before the call is submitted; nothing in this method closes it.
        LoadingDialogUtil.showLoadingWithoutText(this,true);
        Call<HttpResponse> call = ApiFactory.getHttpAPI().commentOrder(params);
        HttpRequestManager.getInstance().submit(this,call,new CommentCallback(this));
    }

    // 返回键
    ImageView backImageView;
    TextView  titleTextView;
    /**
     * Order id as a decimal string, or null when the intent had none.
     */
    String orderId;
    // 评价标签
    GridView tagGridView;
    // 标签的适配器
    CommentTagAdapter tagAdapter;
    // 评分
    AppCompatRatingBar ratingBar;
    // 提交按钮
    Button submitButton;
    // 评论文字
    EditText  commentEditText;
}
