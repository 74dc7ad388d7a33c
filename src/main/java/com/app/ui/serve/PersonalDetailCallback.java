/*
 * Fills a user's profile page from the shop response: header text, distance, about text, online
 * badge, auth and gender marks, photos, and up to ten service rows. Each row gets an order-button
 * listener and a card listener, both holding this callback to reach the activity.
 */
package com.app.ui.serve;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.model.bean.UserShopBean;
import com.jalremex.bsbb.model.http.HttpCallback;
import com.jalremex.bsbb.util.ImageLoader;
import com.jalremex.bsbb.util.StringUtils;
import lib.common.util.date.DateUtils;

class PersonalDetailCallback implements HttpCallback<UserShopBean> {
    final PersonalDetailUI ui;

    PersonalDetailCallback(PersonalDetailUI ui) {
        this.ui = ui;
    }

    @Override
    public void onSuccess(UserShopBean result) {
        ImageLoader.loadCenterCropImage(ui, ui.avatarImageView, result.user.avatar);

        ui.nameTextView.setText(result.user.nick);
        // Only the nick inside each title is colored, because applyColorSpan is given the nick as
        // the part to color.
        ui.photoTitleTextView.setText(StringUtils.applyColorSpan(result.user.nick + "的照片", result.user.nick, ui.getResources().getColor(R.color.color_FF5E45)));
        ui.serviceTitleText.setText(StringUtils.applyColorSpan(result.user.nick + "的服务", result.user.nick, ui.getResources().getColor(R.color.color_FF5E45)));

        ui.cityTextView.setText(result.user.city);
        ui.heatTextView.setText(result.user.heat);

        // distance must be 未知 or an integer string. 850 shows 850m, while 1000 or more goes
        // through formatDecimal and gets km. Integer.valueOf throws for any other text.
        if (result.user.distance.equals("未知")) {
            ui.distanceTextView.setText(result.user.distance);
        } else {
            if (Integer.valueOf(result.user.distance) < 1000) {
                ui.distanceTextView.setText(result.user.distance + "m");
            } else {
                ui.distanceTextView.setText(StringUtils.formatDecimal(result.user.distance) + "km");
            }
        }

        // An empty about keeps whatever aboutTextView already shows.
        if (!StringUtils.isEmptyString(result.user.about)) {
            ui.aboutTextView.setText(result.user.about);
        }

        // The online badge is shown only when the user was active within the last 24 hours
        int hours = DateUtils.hoursBetween(System.currentTimeMillis(), result.user.touchTime);
        // Exactly 24 hours still shows the badge, since only more than 24 hides it.
        if (hours > 24) {
            ui.onlineView.setVisibility(View.GONE);
        } else {
            ui.onlineView.setVisibility(View.VISIBLE);
        }

        // Any authType other than 1, including 0, gets the 企业 style.
        if (result.user.authType == 1) {
            ui.authTextView.setBackgroundResource(R.drawable.bg_auth);
            ui.authTextView.setText("个人");
        } else {
            ui.authTextView.setBackgroundResource(R.drawable.bg_auth_2);
            ui.authTextView.setText("企业");
        }

        // Any gender other than 2 shows the male icon.
        if (result.user.gender == 2) {
            ui.genderImageView.setImageResource(R.drawable.icon_female);
        } else {
            ui.genderImageView.setImageResource(R.drawable.icon_male);
        }

        // photoUrls is replaced before showPhotos so the new list is rendered, and
        // PhotoClickListener later reads this same field.
        ui.photoUrls = result.user.imgList;
        ui.showPhotos();

        // Old rows are removed first so a repeated load does not append a second set.
        ui.serviceContainer.removeAllViews();

        // At most 10 services are listed; the "more" button appears when there are more
        int count = result.itemList.size();
        // With 11 items the button shows and rows 0 to 9 are built; with exactly 10 it hides and
        // all 10 are built.
        if (count <= 10) {
            ui.moreButton.setVisibility(View.GONE);
        } else {
            ui.moreButton.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < count; i++) {
            if (i == 10) {
                break;
            }

            UserShopBean.ItemList item = result.itemList.get(i);

            // Each row is inflated without a parent, so its layout params are set by hand to full
            // width and wrapped height.
            View itemView = LayoutInflater.from(ui).inflate(R.layout.layout_serve_item, null);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView avatarImageView = itemView.findViewById(R.id.item_image);
            TextView titleTextView = itemView.findViewById(R.id.item_title);
            AppCompatRatingBar ratingBar = itemView.findViewById(R.id.item_rating);
            TextView starTextView = itemView.findViewById(R.id.item_star);
            TextView serviceTextView = itemView.findViewById(R.id.item_service);
            TextView orderButton = itemView.findViewById(R.id.button_order);
            ImageLoader.loadImage(ui, avatarImageView, item.img);
            titleTextView.setText(item.title);
            if (StringUtils.isEmptyString(item.star)) {
                ratingBar.setRating(0.0f);
                starTextView.setText("0.0");
            } else {
                // star is in hundredths: 450 gives a rating of 4.5 and the text 4.5.
                ratingBar.setRating(Integer.valueOf(item.star) / 100f);
                starTextView.setText(String.valueOf(Integer.valueOf(item.star) / 100f));
            }
            // A missing or zero count is written back into the item as 0, so the bean itself
            // changes.
            if (StringUtils.isEmptyOrZero(item.orderCount)) {
                item.orderCount = "0";
            }
            // A deposit that is empty or zero shows the price; otherwise the deposit is the amount
            // shown.
            if (StringUtils.isEmptyOrZero(item.deposit)) {
                serviceTextView.setText(item.orderCount + "人已服务 " + StringUtils.formatPrice(item.price) + "元");
            } else {
                serviceTextView.setText(item.orderCount + "人已服务 " + StringUtils.formatPrice(item.deposit) + "元");
            }

            ui.serviceContainer.addView(itemView);

            orderButton.setOnClickListener(new ItemOrderClickListener(this, item));
            itemView.setOnClickListener(new ItemCardClickListener(this, item));
        }
    }

    @Override
    public void onFailure(String errorMessage) {

    }
}
