/*
 * Toggles a user-added tag under the same activity-wide selectedTagCount and three-tag cap as the
 * preset tags. It reaches the activity through the callback that created the tag and that
 * callback's owner.
 */
package com.jalremex.bsbb.ui.evaluation;

import android.view.View;
import android.widget.TextView;

class TagToggleListener implements View.OnClickListener {
    final CustomTagInputCallback owner;
    final TextView tagView;

    TagToggleListener(CustomTagInputCallback owner, TextView tagView) {
        this.owner = owner;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        boolean currentSelected = tagView.isSelected();
        // Only selecting a fourth tag is refused; deselecting always goes through and lowers the
        // shared count.
        if (owner.owner.activity.selectedTagCount >= 3 && !currentSelected) {
            owner.owner.activity.toast("最多选择三个标签");
            return;
        }
        tagView.setSelected(!tagView.isSelected());
        if (tagView.isSelected()) {
            owner.owner.activity.selectedTagCount++;
        } else {
            owner.owner.activity.selectedTagCount--;
        }
    }
}
