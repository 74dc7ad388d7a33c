/*
 * Applies a choice from the dropdown radio group. It hides the dropdown, sets the activity's
 * category filter, resets the arrow icon and the label, and then reloads the list.
 */
package com.app.ui.service;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalremex.bsbb.R;

class ServiceListRadioListener implements RadioGroup.OnCheckedChangeListener {
    final TheUserServiceListActivity outer;

    ServiceListRadioListener(TheUserServiceListActivity activity) {
        this.outer = activity;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        this.outer.radioGroup.setVisibility(View.GONE);
        RadioButton rb = group.findViewById(checkedId);
        // The first button sets the filter to "1" and the second sets it to "2". Any other checked
        // id clears the filter to null.
        if (checkedId == R.id.radiobt1) {
            this.outer.categoryFilter = "1";
        } else if (checkedId == R.id.radiobt2) {
            this.outer.categoryFilter = "2";
        } else {
            this.outer.categoryFilter = null;
        }
        this.outer.view1.setVisibility(View.GONE);
        this.outer.imageView.setImageResource(R.mipmap.ic_triangle_closed);
        // The header label copies the text of the checked button, which is looked up by checkedId
        // within the group.
        this.outer.linearLayout.setText(rb.getText());
        this.outer.loadServices(true);
    }
}
