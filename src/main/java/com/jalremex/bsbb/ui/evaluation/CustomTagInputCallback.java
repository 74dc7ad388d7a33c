/*
 * Turns text confirmed in the add-tag dialog into a tag chip styled like the preset tags and
 * inserted before the add chip. The chip is toggled by TagToggleListener.
 */
package com.jalremex.bsbb.ui.evaluation;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hjq.dialog.InputDialogListener;
import com.jalremex.bsbb.R;

class CustomTagInputCallback implements InputDialogListener {
    final AddTagClickListener owner;

    CustomTagInputCallback(AddTagClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(Dialog dialog, String text) {
        // Input that is empty or only whitespace adds nothing.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
        } else {
            TextView textView = new TextView(owner.activity.getBaseActivity());
            textView.setText(text);
            textView.setTextColor(ContextCompat.getColor(owner.activity, R.color.color_tag_text));
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setPadding(owner.activity.paddingHorizontal, owner.activity.paddingVertical, owner.activity.paddingHorizontal, owner.activity.paddingVertical);

            // The new tag starts selected only while fewer than three tags are selected, and it
            // counts toward the cap: at a count of 2 it is selected and the count becomes 3, while
            // at 3 it is added unselected.
            if (owner.activity.selectedTagCount >= 3) {
                textView.setSelected(false);
            } else {
                owner.activity.selectedTagCount++;
                textView.setSelected(true);
            }
            textView.setBackgroundResource(R.drawable.shape_tag_normal);
            // Inserts before the last child so the add chip stays last, which getTags and the
            // show*Tags methods depend on.
            owner.activity.evaluationFloatLayout.addView(textView, owner.activity.evaluationFloatLayout.getChildCount() - 1);
            textView.setOnClickListener(new TagToggleListener(this, textView));
        }
    }

    @Override
    public void onCancel(Dialog dialog) {

    }
}
