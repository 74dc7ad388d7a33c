/*
 * Holds one BaseMeinBean under faq, with a plain getter and setter.
 */
package com.hjq.dialog.bean;

public class FAQ {

    private BaseMeinBean faq;

    public BaseMeinBean getFaq() {
        return faq;
    }

    public void setFaq(BaseMeinBean faq) {
        this.faq = faq;
    }
}
