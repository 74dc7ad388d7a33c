/*
 * Takes the text entered in the nick dialog, shows it, stores it as the nick and at once submits
 * the profile along with the current avatar URL.
 */
package com.jalremex.bsbb.ui.user;

import com.jalremex.bsbb.widget.datetime.InputDialog;

class NickSelectListener implements InputDialog.SubmitCallback {

    private final UserCompileUI activity;

    NickSelectListener(UserCompileUI userCompileUI){
        activity = userCompileUI;
    }

    @Override
    public void clickListener(String content) {
        activity.nickText.setText(content);
        activity.nick = content;
        activity.submitProfile();
    }
}
