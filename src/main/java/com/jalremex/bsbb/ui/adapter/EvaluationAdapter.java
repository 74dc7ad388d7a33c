/*
 * Binds each EvaluationListBean to an item_evaluation row with avatar, nickname, comment text,
 * formatted time, star rating, a flow of tag labels, and a five-column photo grid. The tag labels
 * are rebuilt as new TextViews on every bind. The photo grid gets a fresh ImageAdapter whose item
 * clicks open PhotoActivity through EvaluationPhotoClickListener. The label padding is converted
 * from dp once, in the constructor.
 */
package com.jalremex.bsbb.ui.adapter;

import util.text.number.format.NumberUtils;

import lib.common.util.date.DateUtils;

import com.jalremex.bsbb.util.ImageLoader;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.widget.qmui.QMUIFloatLayout;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.willy.ratingbar.ScaleRatingBar;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.model.bean.EvaluationListBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EvaluationAdapter extends BaseQuickAdapter<EvaluationListBean, BaseViewHolder> {
    /**
     * Label padding in pixels, 7 dp horizontally and 3 dp vertically, converted with the
     * constructor's context.
     */
    private int horizontalPadding;
    private int verticalPadding;

    public EvaluationAdapter(List<EvaluationListBean> list, Context context) {
        super(R.layout.item_evaluation, list);
        this.horizontalPadding = com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 7);
        this.verticalPadding = com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 3);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationListBean item) {
        ImageLoader.loadImage(helper.getView(R.id.iv_avatar), item.getAvatar());
        QMUIFloatLayout layout = helper.getView(R.id.mFlLabel);
        // Cleared first because a recycled row still holds the labels of its previous item.
        layout.removeAllViews();
        if (item.getTagList() != null && item.getTagList().size() > 0) {
            for (int i = 0; i < item.getTagList().size(); i++) {
                TextView tvLabel = new TextView(mContext);
                tvLabel.setPadding(this.horizontalPadding, this.verticalPadding, this.horizontalPadding, this.verticalPadding);
                // Each label is 9 sp text in color_FF5E45 on the shape_tag_yellow_bg background,
                // padded by the stored pixel values.
                tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9.0f);
                tvLabel.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.color_FF5E45));
                tvLabel.setBackgroundResource(R.drawable.shape_tag_yellow_bg);
                tvLabel.setText(item.getTagList().get(i));
                layout.addView(tvLabel);
            }
        }

        helper.setText(R.id.name, item.getNick());
        helper.setText(R.id.content, item.getComment());
        // With BaseQuickAdapter's setGone, true keeps the view visible, so the comment view is
        // gone only when the comment is empty or null.
        helper.setGone(R.id.content, !TextUtils.isEmpty(item.getComment()));
        helper.setText(R.id.time, DateUtils.formatTime(DateUtils.PATTERN_DATE_TIME, item.getCommentCreateTime()));
        ScaleRatingBar ratingBar = helper.getView(R.id.ratingBar);
        // An empty star value, or a quotient that comes back empty, resets the bar to 0 so a
        // recycled row does not keep the previous rating; a stored "450", for example, stands for
        // 4.5 stars.
        if (TextUtils.isEmpty(item.getStar())) {
            if (ratingBar != null) {
                ratingBar.setRating(0.0f);
            }
        } else {
            if (ratingBar != null) {
                // star is stored scaled by 100
                String score = NumberUtils.divide(item.getStar(), "100", 1);
                if (!TextUtils.isEmpty(score)) {
                    ratingBar.setRating(Float.parseFloat(score));
                } else {
                    ratingBar.setRating(0.0f);
                }
            }
        }

        RecyclerView recy = helper.getView(R.id.recyclerView);
        // A new GridLayoutManager and ImageAdapter are set on every bind and replace those of the
        // item this row showed before.
        recy.setLayoutManager(new GridLayoutManager(mContext, 5));
        // recycled rows already carry the spacing decoration
        if (recy.getItemDecorationCount() == 0) {
            recy.addItemDecoration(new GridSpacingItemDecoration(5, ScreenUtils.dip2px(mContext, 5), false));
        }
        final ImageAdapter adapterItem = new ImageAdapter(R.layout.item_grid_photo, item.getImgList());
        recy.setAdapter(adapterItem);
        adapterItem.setOnItemClickListener(new EvaluationPhotoClickListener(this, item));
    }
}
