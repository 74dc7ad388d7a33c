/*
 * Holds the text view that ButterKnife binds into each drop-down row.
 */
package com.jalremex.bsbb.ui.adapter;

import android.widget.TextView;

import butterknife.BindView;
import com.jalremex.bsbb.R;

class ListDropDownViewHolder {
    @BindView(R.id.text)
    TextView mText;
}
