/*
 * Applies the chat-init response to ChatActivity. It stores the quick-reply phrases in
 * ReplyFragment.replyList and, when an item is present, stores it in activity.item and fills the
 * item card. The item's style picks the rows shown: 1 shows only the price row, 2 only the arrival
 * row, and 3 both. Failures are ignored, so item stays null and the card keeps its layout
 * visibility.
 */
package com.jalremex.bsbb.chat;

import com.jalremex.bsbb.util.ImageLoader;

import android.text.TextUtils;
import android.view.View;

import com.tencent.qcloud.tim.uikit.component.replyfast.ReplyFragment;
import com.jalremex.bsbb.model.bean.ChatInitBean;
import com.jalremex.bsbb.model.http.HttpCallback;
import com.jalremex.bsbb.util.StringUtils;


import java.util.Arrays;
import java.util.List;

class ChatInitCallback implements HttpCallback<ChatInitBean> {
    final ChatActivity activity;

    ChatInitCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ChatInitBean data) {
        List<String> replyList = data.phraseList;
        // A null phrase list leaves any earlier list in place.
        if (replyList != null) {
            ReplyFragment.replyList = replyList;

        }
        if (data.item != null) {
            activity.item = data.item;
            // The card is made visible only when an item exists.
            activity.itemLayout.setVisibility(View.VISIBLE);
            activity.itemTitleText.setText(data.item.getTitle());
            // Style values other than 1, 2 or 3 change no row visibility or text; only the title
            // and image are set.
            if (data.item.getStyle() == 1) {
                activity.priceLabel.setVisibility(View.VISIBLE);
                activity.priceUnit.setVisibility(View.VISIBLE);
                activity.priceValue.setVisibility(View.VISIBLE);
                // A non-empty price is shown under the price label. Otherwise the deposit label is
                // used, and an empty or "0" deposit shows as ￥0 without calling formatPrice.
                if (!TextUtils.isEmpty(data.item.getPrice())) {
                    activity.priceLabel.setText("上门价格：");
                    activity.priceValue.setText("￥" + StringUtils.formatPrice(data.item.getPrice()));

                } else {
                    activity.priceLabel.setText("上门定金：");
                    if (TextUtils.isEmpty(data.item.getDeposit())||"0".equals(data.item.getDeposit())) {
                        activity.priceValue.setText("￥0");
                    } else {
                        activity.priceValue.setText("￥" + StringUtils.formatPrice(data.item.getDeposit()));
                    }

                }
                // Unit 1 selects the per-time text; every other value, including 0, selects the
                // per-hour text.
                activity.priceUnit.setText(data.item.getUnit() == 1 ? "元/次" : "元/小时");
                activity.arrivalValue.setVisibility(View.GONE);
                activity.arrivalLabel.setVisibility(View.GONE);
                activity.arrivalUnit.setVisibility(View.GONE);

            } else if (data.item.getStyle() == 2) {
                activity.priceLabel.setVisibility(View.GONE);
                activity.priceUnit.setVisibility(View.GONE);
                activity.priceValue.setVisibility(View.GONE);
                activity.arrivalValue.setVisibility(View.VISIBLE);
                activity.arrivalLabel.setVisibility(View.VISIBLE);
                activity.arrivalUnit.setVisibility(View.VISIBLE);
                // The arrival row uses arrivalPrice if it is non-empty, otherwise arrivalDeposit,
                // with an empty or "0" deposit shown as ￥0.
                if (!TextUtils.isEmpty(data.item.getArrivalPrice())) {
                    activity.arrivalLabel.setText("到店价格：");
                    activity.arrivalValue.setText("￥" + StringUtils.formatPrice(data.item.getArrivalPrice()));

                } else {
                    activity.arrivalLabel.setText("到店定金：");
                    if (TextUtils.isEmpty(data.item.getArrivalDeposit()) || "0".equals(data.item.getArrivalDeposit())) {
                        activity.arrivalValue.setText("￥0");
                    } else {
                        activity.arrivalValue.setText("￥" + StringUtils.formatPrice(data.item.getArrivalDeposit()));
                    }

                }
                activity.arrivalUnit.setText(data.item.getArrivalUnit() == 1 ? "元/次" : "元/小时");

            } else if (data.item.getStyle() == 3) {
                // Style 3 shows both rows and fills each with the same rules used for styles 1 and
                // 2.
                activity.priceLabel.setVisibility(View.VISIBLE);
                activity.priceUnit.setVisibility(View.VISIBLE);
                activity.priceValue.setVisibility(View.VISIBLE);
                activity.arrivalValue.setVisibility(View.VISIBLE);
                activity.arrivalLabel.setVisibility(View.VISIBLE);
                activity.arrivalUnit.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.item.getArrivalPrice())) {
                    activity.arrivalLabel.setText("到店价格：");
                    activity.arrivalValue.setText("￥" + StringUtils.formatPrice(data.item.getArrivalPrice()));

                } else {
                    activity.arrivalLabel.setText("到店定金：");
                    if (TextUtils.isEmpty(data.item.getArrivalDeposit()) || "0".equals(data.item.getArrivalDeposit())) {
                        activity.arrivalValue.setText("￥0");
                    } else {
                        activity.arrivalValue.setText("￥" + StringUtils.formatPrice(data.item.getArrivalDeposit()));
                    }

                }
                if (!TextUtils.isEmpty(data.item.getPrice())) {
                    activity.priceLabel.setText("上门价格：");
                    activity.priceValue.setText("￥" + StringUtils.formatPrice(data.item.getPrice()));

                } else {
                    activity.priceLabel.setText("上门定金：");
                    if (TextUtils.isEmpty(data.item.getDeposit())||"0".equals(data.item.getDeposit())) {
                        activity.priceValue.setText("￥0");
                    } else {
                        activity.priceValue.setText("￥" + StringUtils.formatPrice(data.item.getDeposit()));
                    }

                }
                activity.priceUnit.setText(data.item.getUnit() == 1 ? "元/次" : "元/小时");
                activity.arrivalUnit.setText(data.item.getArrivalUnit() == 1 ? "元/次" : "元/小时");

            }
            // img holds comma-separated URLs and only the first is loaded into the avatar view;
            // for example "a.jpg,b.jpg" loads a.jpg.
            if (!TextUtils.isEmpty(data.item.getImg())) {
                List<String> images = Arrays.asList(data.item.getImg().split(","));
                if (images.size() >= 1)
                    ImageLoader.loadImage(activity.avatarView, images.get(0));

            }

        }
    }

    /**
     * Nothing is shown on failure. item stays null, so the detail and avatar clicks do nothing and
     * phone clicks are not reported.
     */
    @Override
    public void onFailure(String message) {
    }
}
