/*
 * Receives the trimmed amount text once AddAmountDialog's confirm checks pass.
 */
package com.hjq.dialog;

public interface InputCallback {

    void onConfirm(String money);
}
