/*
 * Quick adapter over strings that passes layout id 0 and binds nothing in convert.
 */
package com.hjq.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RecyclerViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    protected RecyclerViewAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
