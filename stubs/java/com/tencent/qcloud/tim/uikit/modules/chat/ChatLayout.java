// Stand-in for Tencent's TUIKit (IM UI kit; not published, and it drives the IM SDK's native
// core): the chat view of one conversation, built in code by initDefault(): the message list
// (MessageLayout), an input bar (常用语 quick phrases, the text field, 发送) and, under it, the
// quick-phrase panel (ReplyFragment). The messages come from the in-process IM store
// (TIMManager) of the signed-in user; the list follows the store while the view is attached,
// and a chat on screen keeps its conversation read.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.component.replyfast.ReplyFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatLayout extends LinearLayout {
    /**
     * Id of the quick-phrase panel, fixed so that a ReplyFragment the activity restores finds its
     * container again (outside the app's 0x7f resource ids and the framework's 0x01 ones).
     */
    private static final int REPLY_PANEL_ID = 0x5EB10001;
    private static final String REPLY_TAG = "ChatLayout.reply";

    private final TIMRefreshListener refreshListener = this::onStoreChanged;

    private MessageLayout messageLayout;
    private EditText inputText;
    private FrameLayout replyPanel;
    private ChatInfo chatInfo;
    private String leftImageUrl;
    private String rightImageUrl;

    public ChatLayout(Context context) {
        super(context);
    }

    public ChatLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds the message list and input bar (once; a later call keeps them and shows the
     * current avatars and messages again).
     */
    public void initDefault() {
        build();
        messageLayout.setAvatarUrls(leftImageUrl, rightImageUrl);
        loadMessages();
    }

    /** Shows the conversation info names (the peer, for C2C) and marks it read. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        build();
        loadMessages();
        markRead();
    }

    /** The message list. */
    public MessageLayout getMessageLayout() {
        build();
        return messageLayout;
    }

    /** The peer's avatar URL, shown beside the peer's messages. */
    public void setLeftImageUrl(String url) {
        leftImageUrl = url;
        if (messageLayout != null) {
            messageLayout.setAvatarUrls(leftImageUrl, rightImageUrl);
        }
    }

    /** The user's own avatar URL, shown beside the user's messages. */
    public void setRightImageUrl(String url) {
        rightImageUrl = url;
        if (messageLayout != null) {
            messageLayout.setAvatarUrls(leftImageUrl, rightImageUrl);
        }
    }

    /** The text field of the input bar (ReplyFragment puts a chosen phrase here). */
    public EditText getInputText() {
        build();
        return inputText;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TIMManager.getInstance().addRefreshListener(refreshListener);
        loadMessages();
        markRead();
    }

    @Override
    protected void onDetachedFromWindow() {
        TIMManager.getInstance().removeRefreshListener(refreshListener);
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            markRead();
        }
    }

    private void build() {
        if (messageLayout != null) {
            return;
        }
        Context context = getContext();
        setOrientation(VERTICAL);

        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.WHITE);
        int pad = dp(6);
        bar.setPadding(pad, pad, pad, pad);

        Button replyButton = new Button(context);
        replyButton.setText("常用语");
        replyButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        replyButton.setOnClickListener(v -> toggleReplyPanel());
        bar.addView(replyButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        inputText = new EditText(context);
        inputText.setHint("请输入消息");
        inputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        inputText.setMaxLines(4);
        LayoutParams inputParams =
                new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        inputParams.leftMargin = pad;
        inputParams.rightMargin = pad;
        bar.addView(inputText, inputParams);

        Button sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        sendButton.setOnClickListener(v -> sendInput());
        bar.addView(sendButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        replyPanel = new FrameLayout(context);
        replyPanel.setId(REPLY_PANEL_ID);
        replyPanel.setBackgroundColor(Color.WHITE);
        replyPanel.setVisibility(GONE);
        addView(replyPanel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(200)));
    }

    /** The signed-in user's conversation with the chat's peer, or null. */
    private TIMConversation conversation() {
        if (chatInfo == null || TextUtils.isEmpty(chatInfo.getId())) {
            return null;
        }
        return TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
    }

    private void loadMessages() {
        if (messageLayout == null) {
            return;
        }
        List<MessageInfo> infos = new ArrayList<>();
        TIMConversation conversation = conversation();
        if (conversation != null) {
            String self = TIMManager.getInstance().getLoginUser();
            for (TIMMessage message : conversation.getLocalMessages()) {
                infos.add(new MessageInfo(message, self.equals(message.getSender())));
            }
        }
        messageLayout.setDataSource(infos);
    }

    private void markRead() {
        TIMConversation conversation = conversation();
        if (conversation != null && conversation.getUnreadMessageNum() > 0) {
            conversation.setReadMessage(null);
        }
    }

    private void onStoreChanged() {
        loadMessages();
        if (isAttachedToWindow() && isShown()) {
            markRead();
        }
    }

    /** Sends the input bar's text to the peer; an empty (or blank) text sends nothing. */
    private void sendInput() {
        String text = inputText.getText().toString();
        if (text.trim().isEmpty() || chatInfo == null) {
            return;
        }
        TIMConversation conversation = conversation();
        if (conversation == null) {
            ToastUtil.toastLongMessage("发送失败：未登录");
            return;
        }
        TIMMessage sent = conversation.sendTextMessage(text, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastLongMessage("发送失败：" + desc);
            }

            @Override
            public void onSuccess(TIMMessage value) {
            }
        });
        if (sent != null) {
            inputText.setText("");
            loadMessages();
        }
    }

    private void toggleReplyPanel() {
        FragmentActivity activity = findActivity();
        if (activity == null) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.isDestroyed()) {
            return;
        }
        if (replyPanel.getVisibility() == VISIBLE) {
            replyPanel.setVisibility(GONE);
            Fragment shown = manager.findFragmentByTag(REPLY_TAG);
            if (shown != null) {
                manager.beginTransaction().remove(shown).commitAllowingStateLoss();
            }
            return;
        }
        replyPanel.setVisibility(VISIBLE);
        manager.beginTransaction()
                .replace(REPLY_PANEL_ID, new ReplyFragment(), REPLY_TAG)
                .commitAllowingStateLoss();
    }

    private FragmentActivity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
