/*
 * Screen for rating a finished service: the user sets a star rating, picks up to three tags, types
 * text and adds up to five photos, and the CommentView getters expose those values to the
 * presenter. The tag area is a float layout whose last child is the add chip built in initData.
 * The rating listener swaps the positive or negative preset tags in before that chip, and every
 * tag listener shares selectedTagCount to enforce the three-tag cap. The photo grid is backed by
 * selectedMedia, which ends with an empty LocalMedia acting as the plus cell while fewer than five
 * photos are chosen. AddPictureClickListener strips that placeholder before opening the picker,
 * and onActivityResult puts it back. After a successful submit, a "refresh" event is posted on
 * EventBus.
 */
package com.jalremex.bsbb.ui.evaluation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.widget.qmui.QMUIFloatLayout;
import com.luck.picture.lib.PictureSelector;
import com.jalremex.bsbb.R;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.willy.ratingbar.ScaleRatingBar;
import com.jalremex.bsbb.base.BaseMvpHttpActivity;
import com.jalremex.bsbb.request.CommentPresenter;
import com.jalremex.bsbb.ui.adapter.MediaAdapter;
import com.jalremex.bsbb.util.AppToast;
import com.jalremex.bsbb.view.CommentView;
import com.jalremex.bsbb.widget.datetime.MessageDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AddEvaluationActivity extends BaseMvpHttpActivity<CommentPresenter> implements CommentView {

    @Override
    protected int getTitleBarId() {
        return R.id.baseTopBar;
    }

    @BindView(R.id.serviceNameTextView)
    TextView serviceNameTextView;

    @BindView(R.id.simpleRatingBar)
    ScaleRatingBar simpleRatingBar;
    @BindView(R.id.contentEditext)
    EditText contentEditext;
    @BindView(R.id.numberofwords)
    TextView numberofwords;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view3)
    TextView view3;

    @BindView(R.id.evaluationFloatLayout)
    QMUIFloatLayout evaluationFloatLayout;
    @BindView(R.id.commentTextView)
    TextView commentTextView;
    @BindView(R.id.messageTextView)
    TextView messageTextView;
    //选中的媒体文件集合
    List<LocalMedia> selectedMedia;
    //图片的适配器
    private MediaAdapter pictureAdapter;
    /**
     * Preset tag texts, inserted in array order: the first array by showNegativeTags, which
     * RatingChangeListener uses for ratings of 3 or less, and the second by showPositiveTags for
     * higher ratings.
     */
    private String[] negativeTags = new String[]{"态度不好", "技术欠佳", "粗心大意", "迟到", "乱收费", "宣传不实", "问题未解决"};
    private String[] positiveTags = new String[]{"态度很好", "技术出色", "细心周到", "很准时", "效果超级赞", "货真价实", "诚信履约"};
    /**
     * Count of tag views currently selected, shared by all tag listeners to keep the three-tag
     * cap; RatingChangeListener resets it to 0 each time it rebuilds the tags.
     */
    int selectedTagCount = 0;
    /**
     * Tag padding in pixels, converted from 8dp and 6dp in setupViews; initData and
     * CustomTagInputCallback read these values, so setupViews must run first.
     */
    int paddingHorizontal;
    int paddingVertical;

    @Override
    protected void setupViews() {
        selectedMedia = new ArrayList<>();
        serviceNameTextView.setText(getIntent().getStringExtra("serviceName"));
        paddingHorizontal = QMUIDisplayHelper.dp2px(this.getBaseActivity(), 8);
        paddingVertical = QMUIDisplayHelper.dp2px(this.getBaseActivity(), 6);
        simpleRatingBar.setOnRatingChangeListener(new RatingChangeListener(this));
        //添加一个空的占位项,用于显示图片的加号按钮
        selectedMedia.add(new LocalMedia());
        pictureAdapter = new MediaAdapter(selectedMedia);
        // Five columns match the picker's five-photo limit, so photos plus the plus cell never
        // need more than one row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(5, ScreenUtils.dip2px(this, 10), false));
        pictureAdapter.setOnItemClickListener(new AddPictureClickListener(this));
        recyclerView.setAdapter(pictureAdapter);
    }

    final void showNegativeTags() {
        // Removes every child except the last one, which is the add chip, so custom tags and the
        // previous preset set are dropped along with their selection.
        if (evaluationFloatLayout.getChildCount() >= 1) {
            evaluationFloatLayout.removeViews(0, evaluationFloatLayout.getChildCount() - 1);
        }
        for (int i = 0; i < negativeTags.length; i++) {
            TextView textView = new TextView(getBaseActivity());
            textView.setText(negativeTags[i]);
            textView.setTextColor(ContextCompat.getColor(this, R.color.color_tag_text));
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
            textView.setBackgroundResource(R.drawable.shape_tag_normal);
            // Inserting at childCount - 1 puts each tag just before the add chip, so the chip
            // stays last and the tags keep their array order.
            evaluationFloatLayout.addView(textView, evaluationFloatLayout.getChildCount() - 1);
            textView.setOnClickListener(new NegativeTagClickListener(this, textView));
        }
    }

    final void showPositiveTags() {
        // Same clearing as in showNegativeTags: everything goes except the add chip at the end.
        if (evaluationFloatLayout.getChildCount() >= 1) {
            evaluationFloatLayout.removeViews(0, evaluationFloatLayout.getChildCount() - 1);
        }
        for (int i = 0; i < positiveTags.length; i++) {
            TextView textView = new TextView(getBaseActivity());
            textView.setText(positiveTags[i]);
            textView.setTextColor(ContextCompat.getColor(this, R.color.color_tag_text));
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
            textView.setBackgroundResource(R.drawable.shape_tag_normal);
            evaluationFloatLayout.addView(textView, evaluationFloatLayout.getChildCount() - 1);
            textView.setOnClickListener(new PositiveTagClickListener(this, textView));
        }
    }


    @Override
    protected void initData() {
        // Builds the add chip as a horizontal row of "+" and then the label, added as the float
        // layout's last child; every tag inserted later goes in front of it, and getTags skips it.
        LinearLayout linearLayout = new LinearLayout(this);
        ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams2);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundResource(R.drawable.bg_tag_add);
        TextView textView1 = new TextView(getBaseActivity());
        textView1.setText("添加");
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView1.setLayoutParams(layoutParams);
        textView1.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        textView1.setTextColor(ContextCompat.getColor(this, R.color.color_tag_text));

        TextView textView2 = new TextView(getBaseActivity());
        textView2.setText("+");
        textView2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView2.setPadding(paddingHorizontal, paddingVertical, 0, paddingVertical);
        textView2.setTextColor(ContextCompat.getColor(this, R.color.color_tag_text));
        linearLayout.addView(textView2);
        linearLayout.addView(textView1);
        evaluationFloatLayout.addView(linearLayout);
        // Only the label text opens the input dialog; the "+" and the row itself have no click
        // listener.
        textView1.setOnClickListener(new AddTagClickListener(this));
        // Shows the positive set before any rating change has fired.
        showPositiveTags();
    }

    @OnClick(R.id.commentTextView)
    public void onViewClicked() {
        // The CommentView getters below supply the form's values and read the intent extras and
        // views at the moment they are called.
        presenter.submitComment();
    }

    @Override
    public String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    @Override
    public String getComment() {
        return contentEditext.getText().toString();
    }

    @Override
    public String getCommentStyle() {
        return getIntent().getStringExtra("commentStyle");
    }

    @Override
    public String getItemId() {
        return getIntent().getStringExtra("itemId");
    }

    @Override
    public String getRating() {
        // Multiplies the star value by 100 and rounds it, so 4.5 stars gives "450" and 3 stars
        // gives "300".
        return "" + Math.round(simpleRatingBar.getRating() * 100);
    }

    @Override
    public String getTags() {
        StringBuffer sb = new StringBuffer();
        // Stops one short of the last child, because that child is the add chip's LinearLayout and
        // the TextView cast would throw on it.
        for (int i = 0; i < evaluationFloatLayout.getChildCount() - 1; i++) {
            TextView childAt = (TextView) evaluationFloatLayout.getChildAt(i);
            if (childAt.isSelected()) {
                sb.append(childAt.getText());
                sb.append(",");
            }
        }
        // With nothing selected the buffer is empty, so the method returns an empty string.
        if (sb.length() <= 1) {
            return "";
        }
        // Drops the trailing comma, so "迟到,乱收费," becomes "迟到,乱收费".
        return sb.substring(0, sb.length() - 1);
    }

    // 处理图片选择结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // 1001 is the request code that AddPictureClickListener passes to the picker.
            if (requestCode == 1001) {
                // Adds the empty placeholder back as the plus cell only while there are fewer than
                // five photos; with five photos there is no plus cell.
                if (list.size() < 5) {
                    list.add(new LocalMedia());
                }
                // The field is reassigned rather than refilled, so AddPictureClickListener works
                // on this new list the next time it runs.
                selectedMedia = list;
                pictureAdapter.setNewData(list);
                presenter.compressAndUpload(list);
            }
        }
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    @Override
    public void onCommentSuccess() {
        // Posts the plain string "refresh" on the default EventBus, where any subscriber for
        // String events receives it.
        EventBus.getDefault().post("refresh");
        AppToast.showToast("服务评论成功", false);
        //判断评星是否为最高星星
        if (simpleRatingBar.getRating() == 5.0f) {
            MessageDialog messageDialog = new MessageDialog(this);
            messageDialog.setCallback(new FinishDialogCallback(this));
            messageDialog.show();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_evaluation;
    }
}
