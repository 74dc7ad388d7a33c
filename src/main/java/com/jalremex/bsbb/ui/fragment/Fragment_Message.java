/*
 * Message tab screen showing a system-message entry, a customer-service entry and the IM
 * conversation list, where a long press opens a pop menu to pin, unpin or delete a conversation.
 * On first view, and whenever the tab is shown again, it compares the IM SDK's logged-in user with
 * the app's user id. On a mismatch it starts a login, first asking the server for a signature when
 * none is cached; otherwise it loads conversations. Unread system-message state is fetched over
 * HTTP when the tab is shown, or on resume while visible. Pop-menu actions live in one shared list
 * whose labels are rewritten for each long-pressed conversation.
 */
package com.jalremex.bsbb.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.imsdk.TIMManager;
import com.jalremex.bsbb.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;
import com.jalremex.bsbb.base.BaseHttpFragment;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.model.http.ApiFactory;
import com.jalremex.bsbb.model.http.HttpRequestManager;
import com.jalremex.bsbb.ui.MainActivity;
import com.jalremex.bsbb.ui.adapter.ConversationInfoAdapter;
import com.jalremex.bsbb.ui.common.SystemMsgUI;
import com.jalremex.bsbb.util.StringUtils;
import com.jalremex.bsbb.util.WxHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class Fragment_Message extends BaseHttpFragment<MainActivity> {

    @BindView(R.id.cl_system_msg)
    ConstraintLayout cl_system_msg;
    @BindView(R.id.tv_system_msg)
    TextView tv_system_msg;
    @BindView(R.id.tv_msg_content)
    TextView tv_msg_content;
    @BindView(R.id.iv_red_warn)
    ImageView iv_red_warn;

    @BindView(R.id.lv_conversion)
    ConversationListLayout lv_conversion;
//通知
    boolean isRed;

    @Override
    protected void initView() {

        conversationAdapter = new ConversationInfoAdapter(getActivity());
        lv_conversion.setAdapter(conversationAdapter);
        lv_conversion.setOnItemClickListener(new ConversationClickListener(this));
        lv_conversion.setOnItemLongClickListener(new ConversationLongClickListener(this));
        // equals is called on the app user id, so that id must not be null; a null IM login user
        // fails the match and leads to login.
        if (!StringUtils.getUserId().equals(TIMManager.getInstance().getLoginUser())) {
            loginIm();
        } else {
            ConversationManagerKit.getInstance().loadConversation(new ConversationLoadCallback(this));
        }
        initPopMenuActions();


    }

    @Override
    protected void initListeners() {

    }

    /**
     * Adapter behind the conversation list, created in initView.
     */
    ConversationInfoAdapter conversationAdapter;
    /**
     * Holds the most recent pop menu; each showPopMenu call overwrites it.
     */
    PopupWindow popupWindow;
    // 会话界面上长按后弹出的自定义提示框
    List<PopMenuAction> popMenuActions = new ArrayList<>();
    private PopDialogAdapter popDialogAdapter;
    private ListView popMenuListView;

    /**
     * Builds the pin action first and the delete action second; showPopMenu later switches the pin
     * label between "置顶聊天" and "取消置顶" in place.
     */
    private void initPopMenuActions() {
        List<PopMenuAction> menuActionList = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionName("置顶聊天");
        action.setActionClickListener(new TopConversationListener(this));
        menuActionList.add(action);
        action = new PopMenuAction();
        action.setActionClickListener(new DeleteConversationListener(this));
        action.setActionName("删除聊天");
        menuActionList.add(action);
        // Clearing before addAll keeps repeated calls from duplicating the two actions.
        popMenuActions.clear();
        popMenuActions.addAll(menuActionList);
    }

    void showConversationMenu(View conversationLayout, int position, ConversationInfo conversationInfo) {
        // Anchors the menu at the row's left edge and vertical middle; integer division halves the
        // height, so a row at y 200 with height 121 gives y 260.
        showPopMenu(position, conversationInfo, conversationLayout.getX(), conversationLayout.getY() + conversationLayout.getHeight() / 2);

    }


    private void showPopMenu(int position, ConversationInfo conversationInfo, float xPos, float yPos) {
        // With no actions there is nothing to show; the null test cannot pass because the field is
        // initialised.
        if (popMenuActions == null || popMenuActions.size() == 0) {
            return;
        }
        // A fresh content view and list are inflated on every long press.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
        popMenuListView = contentView.findViewById(R.id.pop_menu_list);
        // The item listener is given the pressed row's position and conversation.
        popMenuListView.setOnItemClickListener(new PopMenuItemClickListener(this, position, conversationInfo));
        for (int i = 0; i < popMenuActions.size(); i++) {
            PopMenuAction action = popMenuActions.get(i);
            // Labels are changed on the shared action objects, so the menu matches the pin state
            // of the conversation pressed most recently: "取消置顶" for a pinned row, "置顶聊天"
            // otherwise.
            if (conversationInfo.isTop()) {
                if (action.getActionName().equals("置顶聊天")) {
                    action.setActionName("取消置顶");
                }
            } else {
                if (action.getActionName().equals("取消置顶")) {
                    action.setActionName("置顶聊天");
                }
            }
        }
        // A new adapter is made for each popup, fed the same shared action list.
        popDialogAdapter = new PopDialogAdapter();
        popMenuListView.setAdapter(popDialogAdapter);
        popDialogAdapter.setDataSource(popMenuActions);

        // The float coordinates are truncated to int and the popup is placed relative to the
        // fragment's root view.
        popupWindow = PopWindowUtil.popupWindow(contentView, getView(), (int) xPos, (int) yPos);
        // Posts a DismissPopupRunnable to run 10 s (10 × 1000 ms) later; each long press posts
        // another one.
        getView().postDelayed(new DismissPopupRunnable(this), 10 * 1000);
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    /**
     * Uses the signature cached under "user_im_sign" unless isEmptyString rejects it, in which
     * case the server is asked for one first.
     */
    private void loginIm() {
        String userSig = CacheManager.getInstance(getActivity()).getString("user_im_sign");
        if (StringUtils.isEmptyString(userSig)) {
            //没有
            loadUserInfo();
        } else {
            loginTim(userSig);
        }
    }

    private void loadUserInfo() {
        // The account id sent is the cached "user_id" with a "1-" prefix, so user 42 becomes
        // "1-42"; UserSigCallback receives the reply.
        Call call = ApiFactory.getHttpAPI().getImUserSig("1-" + CacheManager.getInstance(getActivity()).getString("user_id"));
        HttpRequestManager.getInstance().request(getActivity(), call, new UserSigCallback(this));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only when the tab becomes visible: it refreshes unread state, then repeats
        // initView's login-or-load check with a different conversation callback.
        if (!hidden) {
            loadUnreadCount();
            if (!StringUtils.getUserId().equals(TIMManager.getInstance().getLoginUser())) {
                loginIm();
            } else {
                ConversationManagerKit.getInstance().loadConversation(new ConversationViewProviderCallback(this));
            }
        }
    }


    /**
     * Logs into TUIKit with the app user id and the given signature; it is package-visible, so
     * other classes in this package can call it.
     */
    final void loginTim(String sig) {
        TUIKit.login(StringUtils.getUserId(), sig, new ImLoginCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        // The isVisible check skips the fetch for a hidden tab; onHiddenChanged fetches when the
        // tab is shown.
        if (isVisible()) {
            loadUnreadCount();
        }
    }

    /**
     * Requests new system messages; SystemMsgCallback handles the response.
     */
    private void loadUnreadCount() {

        Call call = ApiFactory.getHttpAPI().getNewMessage();
        HttpRequestManager.getInstance().request(getActivity(), call, new SystemMsgCallback(this));
    }


    @Override
    protected int getLayoutResId() {
        return com.jalremex.bsbb.R.layout.fragment_message;
    }

    @Override
    protected int getToolbarId() {
        return com.jalremex.bsbb.R.id.view_common_title;
    }

    /**
     * Called by the binding's debounced listeners, and dispatches on the clicked view's id.
     */
    @OnClick({R.id.cl_system_msg, R.id.cl_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.jalremex.bsbb.R.id.cl_system_msg:
                Bundle bundle = new Bundle();
                // Passes the current isRed flag to SystemMsgUI in the intent extras.
                bundle.putBoolean("isRed", isRed);
                startActivity(new Intent(getBaseActivity(), SystemMsgUI.class).putExtras(bundle));
                break;
            case com.jalremex.bsbb.R.id.cl_customer_service:
                // Opens the URL cached under "customUrl" through WxHelper.
                WxHelper.openUrl(getActivity(), CacheManager.getInstance(getActivity()).getString("customUrl"));
                break;
        }
    }

}
