/*
 * Gives names to fixed integer image resource ids, written in hexadecimal. Most fields are
 * constants set where declared; ic_dialog_error, ic_dialog_finish and ic_dialog_warning are blank
 * finals assigned in their own static blocks.
 */
package com.hjq.dialog;

/**
 * 图片资源Id
 */
public final class MipmapIds {

    /**
     * Mipmap ids. A field with an initializer is a constant copied into its callers at compile
     * time, so a changed value needs those callers recompiled.
     */
    public static final int bar_icon_back_black = 0x7f0e0000;

    public static final int bar_icon_back_white = 0x7f0e0001;

    public static final int bg = 0x7f0e0002;

    public static final int bsbb_logo = 0x7f0e0003;

    /**
     * Values are not contiguous: bsbb_logo is 0x7f0e0003 and this is 0x7f0e0008, so an id cannot
     * be worked out from its position.
     */
    public static final int ic_customer_service = 0x7f0e0008;

    public static final int ic_dialog_close = 0x7f0e0009;

    public static final int ic_dialog_delete = 0x7f0e000a;

    /**
     * Set in a static block, so it is not a constant: callers read it at runtime, and it cannot
     * serve as a switch case label.
     */
    public static final int ic_dialog_error;
    static {
        ic_dialog_error = 0x7f0e000b;
    }

    public static final int ic_dialog_error_dark = 0x7f0e000c;

    public static final int ic_dialog_finish;
    static {
        ic_dialog_finish = 0x7f0e000d;
    }

    public static final int ic_dialog_finish_dark = 0x7f0e000e;

    public static final int ic_dialog_warning;
    static {
        ic_dialog_warning = 0x7f0e000f;
    }

    public static final int ic_dialog_warning_dark = 0x7f0e0010;

    public static final int ic_service_message = 0x7f0e0015;

    public static final int ic_the_bitmap = 0x7f0e0016;

    public static final int icon_base_share = 0x7f0e0019;

    public static final int icon_more_operation_share_friend = 0x7f0e001e;

    public static final int icon_more_operation_share_moment = 0x7f0e001f;

    public static final int img_upload_bg = 0x7f0e0028;

    public static final int widget_input_delete = 0x7f0e002d;

}
