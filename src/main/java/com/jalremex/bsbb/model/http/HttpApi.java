/*
 * Declares the backend's HTTP endpoints as Retrofit calls; ApiFactory builds them against
 * RetrofitClient's base URL. Each method returns a Call wrapping HttpResponse. Typed methods carry
 * a data bean, while the raw HttpResponse ones (page config, user edit, address edit, chat ext,
 * order comment) go through HttpRequestManager's enqueueRaw path. GET methods send their arguments
 * as query parameters, the @FormUrlEncoded POSTs send them as form fields, and uploadFile sends
 * one multipart part. Nothing is sent until a caller enqueues the returned Call.
 */
package com.jalremex.bsbb.model.http;

import com.jalremex.bsbb.model.bean.AddrItemBean;
import com.jalremex.bsbb.model.bean.AddressListBean;
import com.jalremex.bsbb.model.bean.BindWxBean;
import com.jalremex.bsbb.model.bean.ChatInitBean;
import com.jalremex.bsbb.model.bean.CityListBean;
import com.jalremex.bsbb.model.bean.ClassChildBean;
import com.jalremex.bsbb.model.bean.ConfigBean;
import com.jalremex.bsbb.model.bean.CustomBean;
import com.jalremex.bsbb.model.bean.HomeBean;
import com.jalremex.bsbb.model.bean.LocationBean;
import com.jalremex.bsbb.model.bean.LoginInBean;
import com.jalremex.bsbb.model.bean.OrderCreateBean;
import com.jalremex.bsbb.model.bean.OrderInitBean;
import com.jalremex.bsbb.model.bean.OrderPayBean;
import com.jalremex.bsbb.model.bean.PageCheckBean;
import com.jalremex.bsbb.model.bean.ServeItemBean;
import com.jalremex.bsbb.model.bean.SmsBean;
import com.jalremex.bsbb.model.bean.SystemMsgBean;
import com.jalremex.bsbb.model.bean.UploadBean;
import com.jalremex.bsbb.model.bean.UserImBean;
import com.jalremex.bsbb.model.bean.UserShopBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface HttpApi {
    //微信登陆
    @FormUrlEncoded
    @POST("user/login_app")
    Call<HttpResponse<BindWxBean>> loginByWxCode(@Field("code") String code);

    /**
     * Returns a raw HttpResponse, so through HttpRequestManager the caller's onSuccess receives
     * null. Any payload can only be read by handling the Call directly.
     */
    @GET("page/config")
    Call<HttpResponse> getPageConfig(@Query("regId") String regId, @Query("deviceType") int deviceType);

    //查看系统消息
    @GET("msg/get_list")
    Call<HttpResponse<SystemMsgBean>> getMessageList(@QueryMap Map<String, Object> map);

    //获取新消息
    @GET("msg/get_new_msg")
    Call<HttpResponse<SystemMsgBean>> getNewMessage();

    //获取配置信息
    @GET("page/init")
    Call<HttpResponse<ConfigBean>> getPageInit();

    /**
     * Takes no parameters. Through HttpRequestManager.enqueue, the PageCheckBean reaches onSuccess
     * as the body's getData().
     */
    @GET("page/check")
    Call<HttpResponse<PageCheckBean>> getPageCheck();

    //获取IM用户签名
    @GET("im/user_sig")
    Call<HttpResponse<UserImBean>> getImUserSig(@Query("id") String id);

    //发送验证码
    @GET("user/send_sms")
    Call<HttpResponse<SmsBean>> sendSms(@Query("phone") long phone);

    //绑定手机号
    @FormUrlEncoded
    @POST("user/bind_mobile")
    Call<HttpResponse<LoginInBean>> bindMobile(@Field("phone") String phone, @Field("code") String code);

    //编辑用户信息
    @FormUrlEncoded
    @POST("user/edit")
    Call<HttpResponse> editUser(@FieldMap Map<String, Object> map);

    //上传文件
    @Multipart
    @POST("tool/upload")
    Call<HttpResponse<UploadBean>> uploadFile(@Part MultipartBody.Part file);

    //获取地址列表
    @GET("user/get_address_list")
    Call<HttpResponse<AddressListBean>> getAddressList(@Query("type") int type);

    //获取地址详情
    @GET("user/get_address")
    Call<HttpResponse<AddrItemBean>> getAddress(@Query("id") long id);

    //编辑地址
    @FormUrlEncoded
    @POST("user/edit_address")
    Call<HttpResponse> editAddress(@FieldMap Map<String, Object> map);

    //获取地址列表
    @GET("user/get_address_list")
    Call<HttpResponse<AddressListBean>> getAddressListByType(@Query("type") int type);

    //获取位置
    @GET("lbs/get_location")
    Call<HttpResponse<LocationBean>> getLocation(@QueryMap Map<String, Object> map);

    //搜索地点
    @GET("lbs/search_poi")
    Call<HttpResponse<LocationBean>> searchPoi(@QueryMap Map<String, Object> map);

    //获取聊天初始信息
    @GET("im/chat_init")
    Call<HttpResponse<ChatInitBean>> getChatInit(@Query("id") String id, @Query("toId") String toId);

    //编辑聊天附加信息
    @FormUrlEncoded
    @POST("im/edit_chat_ext")
    Call<HttpResponse> editChatExt(@Field("id") String id, @Field("toId") String toId, @Field("itemId") String itemId);

    //获取IM用户信息
    @GET("im/user_info")
    Call<HttpResponse<UserImBean>> getUserImInfo(@Query("ids") String[] ids);

    //获取项目列表
    @GET("item/get_list")
    Call<HttpResponse<ServeItemBean>> getItemList(@QueryMap Map<String, Object> map);

    //获取项目分类
    @GET("item/get_item_category")
    Call<HttpResponse<ClassChildBean>> getItemCategory(@Query("categoryId") int id);

    //用户主页
    @GET("page/shop")
    Call<HttpResponse<UserShopBean>> getShopPage(@QueryMap Map<String, Object> map);

    //获取城市列表
    @GET("page/city_list")
    Call<HttpResponse<List<CityListBean>>> getCityList();

    //获取首页相关
    @GET("page/index")
    Call<HttpResponse<HomeBean>> getHomePage(@Query("cityName") String cityName);

    //获取客服信息
    @GET("im/customer_service")
    Call<HttpResponse<CustomBean>> getCustomerService();

    //创建订单
    @FormUrlEncoded
    @POST("order/create")
    Call<HttpResponse<OrderCreateBean>> createOrder(@FieldMap Map<String, Object> map);

    //初始化订单
    @GET("order/init")
    Call<HttpResponse<OrderInitBean>> initOrder(@Query("itemId") int itemId, @Query("itemNum") int itemNum);

    //支付订单
    @FormUrlEncoded
    @POST("order/pay")
    Call<HttpResponse<OrderPayBean>> payOrder(@Field("orderId") long orderId);

    //追加支付
    @FormUrlEncoded
    @POST("order/pay_more")
    Call<HttpResponse<OrderPayBean>> payMore(@Field("orderId") long orderId, @Field("amount") long amount);

    //评价订单
    @FormUrlEncoded
    @POST("order/comment")
    Call<HttpResponse> commentOrder(@FieldMap Map<String, Object> map);
}
