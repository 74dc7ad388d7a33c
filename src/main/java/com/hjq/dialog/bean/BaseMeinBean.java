/*
 * Carries one href string, readable only through getHref since the class has no setter.
 */
package com.hjq.dialog.bean;

/**
 * 帮助中心页面的地址
 */
public class BaseMeinBean {

    private String href;

    public String getHref() {
        return href;
    }
}
