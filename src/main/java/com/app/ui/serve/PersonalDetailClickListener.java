package com.app.ui.serve;

import com.jalremex.bsbb.widget.datetime.InputDialog;

/**
 * Passes the submitted dialog text unchanged to updateAbout.
 */
class PersonalDetailClickListener implements InputDialog.SubmitCallback {
    final PersonalDetailUI ui;

    PersonalDetailClickListener(PersonalDetailUI ui) {
        this.ui = ui;
    }

    @Override
    public void clickListener(String content) {
        ui.updateAbout(content);
    }
}
