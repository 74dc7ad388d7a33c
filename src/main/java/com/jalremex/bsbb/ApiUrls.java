/*
 * Holds the addresses of the server endpoints the app calls. Each address is built when the
 * interface is initialised by appending a relative path to ApiHost.baseUrl. As interface fields
 * these are implicitly public static final, so any class can read them, for example as
 * ApiUrls.itemListUrl, without an instance. Changing baseUrl moves every endpoint at once.
 */
package com.jalremex.bsbb;

import com.jalremex.bsbb.model.http.ApiHost;

public interface ApiUrls {

    String itemListUrl = ApiHost.baseUrl + "item/get_listV2";
    String itemDetailUrl = ApiHost.baseUrl + "item/getV2";
    String orderCommentListUrl = ApiHost.baseUrl + "order/comment_listV2";
    String storeSimpleUrl = ApiHost.baseUrl + "store/get_simple_store";
    String orderRenderUrl = ApiHost.baseUrl + "order/order_render";
    String orderSubmitUrl = ApiHost.baseUrl + "order/order_submit";
    String orderListUrl = ApiHost.baseUrl + "order/listV2";
    String storeShopUrl = ApiHost.baseUrl + "store/shop";
    String orderPayUrl = ApiHost.baseUrl + "order/pay";
    String orderDetailUrl = ApiHost.baseUrl + "order/getV2";
    String orderPayMoreUrl = ApiHost.baseUrl + "order/pay_more";
    String applyRefundUrl = ApiHost.baseUrl + "order/apply_refund";
    String orderConfirmUrl = ApiHost.baseUrl + "order/confirmV2";
    String msgRemindUrl = ApiHost.baseUrl + "msg/remind";
    String refundDetailUrl = ApiHost.baseUrl + "order/get_refundV2";
    String editChatExtUrl = ApiHost.baseUrl + "im/edit_chat_ext";
    String itemShareUrl = ApiHost.baseUrl + "item/share_item";
    String orderCancelUrl = ApiHost.baseUrl + "order/order_cancel";
    String orderTransactionListUrl = ApiHost.baseUrl + "order/order_transaction_list";
    String minePageUrl = ApiHost.baseUrl + "page/mine";
    String faqPageUrl = ApiHost.baseUrl + "page/FAQ";
    String itemCommentUrl = ApiHost.baseUrl + "item/comment";
    /**
     * Every path is appended with no leading slash, so a joined address has a separator only if
     * baseUrl ends with one.
     */
    String clickPhoneUrl = ApiHost.baseUrl + "tool/click_phone";
}
