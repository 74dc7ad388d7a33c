/*
 * Shows a one-to-one IM chat with a header card about the other party and an offered item. The
 * conversation id comes from the "chatId" intent extra, which initViews reads into chatId.
 * initData then starts two paths that both need it. One is the permission check, which may log in
 * to IM first and then calls loadUserInfo, whose UserImCallback fills avatars, nickname, phone and
 * gender. The other is loadChatInit, whose ChatInitCallback fills the item card and sets item.
 * These callbacks write the package-visible view fields, item and phone directly, so the views
 * must be bound before any response arrives.
 */
package com.jalremex.bsbb.chat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.replyfast.ReplyFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.jalremex.bsbb.ApiUrls;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.component.permission.PermissionDialog;
import com.jalremex.bsbb.component.permission.PermissionHelper;
import com.jalremex.bsbb.component.permission.PermissionRequestCode;
import com.jalremex.bsbb.model.bean.ChatInitBean;
import com.jalremex.bsbb.model.http.ApiFactory;
import com.jalremex.bsbb.model.http.HttpRequestManager;
import com.app.ui.service.TheUserServiceDetailsActivity;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.util.AppToast;
import com.jalremex.bsbb.widget.LoadingDialogUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import retrofit2.Call;

public class ChatActivity extends BaseActivity implements PermissionHelper.PermissionCallback {
    ImageView backButton;
    TextView titleText, priceLabel, priceValue, priceUnit, detailButton, itemTitleText, nickNameText;
    ImageView avatarView, callButton, genderIcon;
    /**
     * Checked and requested as one set under request code 125 by requestChatPermissions.
     */
    String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE};
    /**
     * Peer id from the intent, e.g. "1-42". loadUserInfo takes the second dash-separated part as
     * the peer's user id, and initChatHeader picks the title by the "1-" prefix.
     */
    String chatId;
    ConstraintLayout itemLayout;
    TextView arrivalLabel, arrivalValue, arrivalUnit;
    /**
     * Peer phone number, set only by UserImCallback. It stays null until that response arrives,
     * and while it is empty the call button only shows a toast.
     */
    String phone;
    ChatLayout chatLayout;
    /**
     * True only when the screen is started through startChatFromMessage with true; it changes what
     * the detail button does.
     */
    private boolean fromMessage;
    /**
     * Item shown in the header card, set by ChatInitCallback. It is null until then, or when the
     * response has no item, and the click handlers check for that.
     */
    ChatInitBean.Item item;

    /**
     * With all three permissions held, it loads user info directly if the IM SDK's login user
     * already matches the app user. Otherwise it logs in first, and ImLoginCallback continues with
     * loadUserInfo. Without the permissions it asks for them under code 125, the same code
     * onPermissionsDenied filters on.
     */
    @PermissionRequestCode(125)
    private void requestChatPermissions() {
        if (PermissionHelper.hasPermissions(this, permissions)) {
            if (TIMManager.getInstance().getLoginUser().equals(StringUtils.getUserId())) {
                loadUserInfo();

            } else {
                loginIm();
            }

        } else {
            PermissionHelper.requestPermissions(this,
                    getString(R.string.permission_rationale_message), 125,
                    permissions);
        }

    }

    private void loginIm() {
        // The IM signature is read from the cache under "user_im_sign"; a successful login is what
        // triggers loadUserInfo.
        String userImSign = CacheManager.getInstance(this).getString("user_im_sign");
        TUIKit.login(StringUtils.getUserId(), userImSign, new ImLoginCallback(this));

    }

    /**
     * Requires chatId to be set. For a chatId without an underscore, e.g. "1-42", it sends ids
     * {"42", cached user_id} to getUserImInfo, and UserImCallback relies on that order: peer
     * first, self second. Ids containing an underscore send no request.
     */
    final void loadUserInfo() {
        LoadingDialogUtil.showLoadingWithoutText(this, true);
        if (!chatId.contains("_") && !StringUtils.isEmptyString(chatId.split("-")[1])) {
            String[] ids = new String[]{chatId.split("-")[1], CacheManager.getInstance(ChatActivity.this).getString("user_id")};
            Call api = ApiFactory.getHttpAPI().getUserImInfo(ids);
            HttpRequestManager.getInstance().execute(this, api, new UserImCallback(this, ids));
        }
    }



    @Override
    protected void initData() {
        // Copies the cached user_token into ReplyFragment.TK before either request starts.
        ReplyFragment.TK = CacheManager.getInstance(this).getString("user_token");
        // Both calls read chatId, so initChatHeader must already have run.
        requestChatPermissions();
        loadChatInit();

    }

    private void loadChatInit() {
        Call call = ApiFactory.getHttpAPI().getChatInit(StringUtils.getUserId(), chatId);
        HttpRequestManager.getInstance().execute(this, call, new ChatInitCallback(this));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionHelper with this activity as its PermissionCallback.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    protected void initClickListeners() {
        setOnClick(backButton);
        setOnClick(detailButton);
        setOnClick(callButton);

    }


    @Override
    protected void initViews() {
        // Static field on MessageListAdapter, so the value is set on the class, not on this
        // screen's adapter alone.
        MessageListAdapter.type = 1;
        // Defaults to false, which is what startChat produces because it sets no "message" extra.
        fromMessage = getIntent().getBooleanExtra("message", false);
        backButton = findView(R.id.title_back);
        nickNameText = findView(R.id.nick_name);
        titleText = findView(R.id.title_tv);
        titleText.setVisibility(View.VISIBLE);
        avatarView = getView(R.id.item_avatar);
        itemTitleText = getView(R.id.title_id);
        priceValue = getView(R.id.price_value);
        detailButton = getView(R.id.detail);
        itemLayout = findView(R.id.item_layout);
        genderIcon = findView(R.id.gender_icon);
        callButton = findView(R.id.call);
        priceLabel = findView(R.id.price_label);
        arrivalLabel = findView(R.id.arrival_label);
        arrivalValue = findView(R.id.arrival_value);
        priceUnit = findView(R.id.price_unit);
        arrivalUnit = findView(R.id.arrival_unit);
        chatLayout = findView(R.id.message_layout);
        // initDefault runs here and again in UserImCallback after the avatar URLs are set.
        chatLayout.initDefault();
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        // The conversation id comes from the same extra that initChatHeader stores in chatId.
        chatInfo.setId(getIntent().getStringExtra("chatId"));
        chatLayout.setChatInfo(chatInfo);
        // MessageItemClickListener reads chatLayout, chatId and item from this activity when
        // messages are clicked.
        chatLayout.getMessageLayout().setOnItemClickListener(new MessageItemClickListener(this));

        initChatHeader();

    }

    /**
     * Sets chatId and the header title. A chat with the cached "serveId" hides the title and
     * gender icon; otherwise ids starting with "1-" get one role title and all others get the
     * other.
     */
    private void initChatHeader() {
        chatId = getIntent().getStringExtra("chatId");
        if (chatId.equals(CacheManager.getInstance(this).getString("serveId"))) {
            titleText.setVisibility(View.GONE);
            genderIcon.setVisibility(View.GONE);
        } else {
            if (chatId.startsWith("1-")) {
                titleText.setText("客户");
            } else {
                titleText.setText("服务者");
            }
        }
    }

    /**
     * Maps gender 1, 2 and 0 to their icons; any other value leaves the icon as it was.
     */
    public void setGenderIcon(int gender) {
        switch (gender) {
            case 1:
                genderIcon.setImageResource(R.mipmap.man);
                break;
            case 2:
                genderIcon.setImageResource(R.mipmap.woman);
                break;
            case 0:
                genderIcon.setImageResource(R.mipmap.unknow);
                break;
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.frag_chat;
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                goBack();
                break;
            case R.id.detail:
                // When opened from a message entry, the button opens the item's details and does
                // nothing until item has loaded. Otherwise it posts the "order" event on EventBus
                // and closes this screen.
                if (fromMessage) {
                    if (item == null) return;
                    startActivity(new Intent(this, TheUserServiceDetailsActivity.class).putExtra("id", item.getId()).putExtra("userId", item.getUserId()));

                } else {
                    EventBus.getDefault().post("order");
                    finish();
                }

                break;
            case R.id.call:
                // phone is filled only by UserImCallback, so a press before that response shows a
                // toast and dials nothing.
                if (StringUtils.isEmptyString(phone)) {
                    AppToast.showToast("未获取到手机号", false);
                    return;
                }
                // The click is reported only once item has loaded, but dialing goes ahead either
                // way.
                if (item != null) {
                    reportPhoneClick(item.getUserId(), phone, item.getId());
                }
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call.
                Intent intent2 = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent2.setData(data);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only the chat permission request is handled; other codes are ignored.
        if (requestCode != 125) {
            return;
        }
        PermissionDialog.PermissionDialogBuilder builder =
                new PermissionDialog.PermissionDialogBuilder(this, getString(R.string.permission_chat));

        builder.setPositiveButton("设置");
        // Declining returns through BackDialogClickListener, which calls goBack.
        builder.setNegativeButton("暂不设置", new BackDialogClickListener(this));

        PermissionDialog permissionDialog = builder.build();
        permissionDialog.show();
    }

    /**
     * Empty, so nothing resumes here when permissions are granted.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * The report's response is not used, because PhoneClickCallback has an empty handler.
     */
    public void reportPhoneClick(String toUserId, String phone, String id
    ) {
        // Posts toUserId, phone and itemId as request parameters to clickPhoneUrl.
        PostRequest request = OkGo.post(ApiUrls.clickPhoneUrl)
                .params("toUserId", toUserId)
                .params("phone", phone)
                .params("itemId", id);
        request.execute(new PhoneClickCallback(this));
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets any Context, not only an Activity, start the screen. No
     * "message" extra is added, so fromMessage ends up false.
     */
    public static void startChat(Context context, String chatId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatId", chatId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    /**
     * Same as startChat but also passes fromMessage, which selects how the detail button behaves.
     */
    public static void startChatFromMessage(Context context, String chatId,
                                            boolean fromMessage) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatId", chatId);
        intent.putExtra("message", fromMessage);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

}
