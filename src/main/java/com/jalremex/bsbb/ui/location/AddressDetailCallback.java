/*
 * Fills the address edit form from a loaded address record. onSuccess copies the text fields into
 * the views, styles the gender buttons, then copies gender, coordinates and region fields into the
 * owner. A failed load leaves the form as it was.
 */
package com.jalremex.bsbb.ui.location;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.model.bean.AddrItemBean;
import com.jalremex.bsbb.model.http.HttpCallback;

class AddressDetailCallback implements HttpCallback<AddrItemBean> {
    final AddressAddUI owner;

    AddressDetailCallback(AddressAddUI ui) {
        owner = ui;
    }


    @Override
    public void onSuccess(AddrItemBean bean) {
        owner.nameEdit.setText(bean.name);
        owner.phoneEdit.setText(bean.phone);
        owner.addressText.setText(bean.fullAddress);
        owner.detailEdit.setText(bean.detail);
        // Only gender 1 picks the male styling; every other value, 0 included, picks the female
        // one.
        if (bean.gender == 1) {
            owner.maleButton.setBackgroundResource(R.drawable.bg_gender_male_checked);
            owner.femaleButton.setBackgroundResource(R.drawable.bg_gender_normal);
            owner.maleButton.setTextColor(owner.getResources().getColor(R.color.white));
            owner.femaleButton.setTextColor(owner.getResources().getColor(R.color.color_gender_normal));
        } else {
            owner.maleButton.setBackgroundResource(R.drawable.bg_gender_normal);
            owner.femaleButton.setBackgroundResource(R.drawable.bg_gender_female_checked);
            owner.femaleButton.setTextColor(owner.getResources().getColor(R.color.white));
            owner.maleButton.setTextColor(owner.getResources().getColor(R.color.color_gender_normal));
        }
        // The hidden location fields are stored on the owner as well as the visible text, so the
        // form holds the full record and not just what is shown.
        owner.gender = bean.gender;
        owner.lat = bean.lat;
        owner.lng = bean.lng;
        owner.city = bean.city;
        owner.district = bean.district;
        owner.province = bean.province;
    }

    @Override
    public void onFailure(String errMsg) {

    }
}
