/*
 * Forwards the text submitted in an InputDialog to PersonalDetailUI.updateAbout, passing the
 * submitted content through unchanged.
 */
package com.app.ui.serve;

import com.jalremex.bsbb.widget.datetime.InputDialog;

class AboutSubmitCallback implements InputDialog.SubmitCallback {
    final PersonalDetailUI ui;

    AboutSubmitCallback(PersonalDetailUI ui) {
        this.ui = ui;
    }

    @Override
    public void clickListener(String content) {
        ui.updateAbout(content);
    }
}
