/*
 * Binds each HomeBean.CategoryList to an item_mall_category_list row made of a banner image and up
 * to two named category entries with images. Taps on the four category slots and on the banner go
 * to the adapter's item-child click listener and are not handled here.
 */
package com.jalremex.bsbb.ui.adapter;

import com.jalremex.bsbb.util.ImageLoader;


import com.jalremex.bsbb.R;
import com.jalremex.bsbb.model.bean.HomeBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CategoryAdapter extends BaseQuickAdapter<HomeBean.CategoryList, BaseViewHolder> {
    public CategoryAdapter(List<HomeBean.CategoryList> list) {
        super(R.layout.item_mall_category_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.CategoryList item) {
        ImageLoader.loadImage(helper.getView(R.id.iv_gif), item.img);
        int size = item.list.size();

        // Only the first two entries of item.list are bound, to slots 1 and 2; any later entry
        // matches no case and is skipped.
        for(int i = 0; i < size; i++) {
            HomeBean.CateItem cate = item.list.get(i);
            switch(i) {
                case 0:
                    helper.setText(R.id.tv_name_1, cate.name);
                    ImageLoader.loadImage(helper.getView(R.id.iv_1), cate.img);
                    break;
                case 1:
                    helper.setText(R.id.tv_name_2, cate.name);
                    ImageLoader.loadImage(helper.getView(R.id.iv_2), cate.img);
                    break;
            }
        }
        helper.addOnClickListener(R.id.cl_category_1);
        helper.addOnClickListener(R.id.cl_category_2);
        helper.addOnClickListener(R.id.cl_category_3);
        helper.addOnClickListener(R.id.cl_category_4);
        helper.addOnClickListener(R.id.iv_gif);
    }
}
