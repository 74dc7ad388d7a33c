// Stand-in for Tencent's TUIKit (IM UI kit; not published, and it drives the IM SDK's native
// core): the message list of a chat, a RecyclerView of bubbles (see MessageListAdapter). A long
// press on a bubble and a tap on an avatar go to the OnItemClickListener; with none set, a long
// press opens the message menu (showItemPopMenu).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

public class MessageLayout extends RecyclerView {

    public interface OnItemClickListener {
        /** A bubble was long-pressed; position is its row in the list. */
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        /** The avatar beside a bubble was tapped; position is its row in the list. */
        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    /** The actions of the message menu, in its order. */
    static final String ACTION_COPY = "复制";
    static final String ACTION_DELETE = "删除";

    private final MessageListAdapter adapter = new MessageListAdapter(this);
    private OnItemClickListener onItemClickListener;

    public MessageLayout(Context context) {
        super(context);
        init();
    }

    public MessageLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setStackFromEnd(true);
        setLayoutManager(manager);
        setBackgroundColor(Color.rgb(0xF2, 0xF2, 0xF2));
        setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Shows the messages (oldest first) and scrolls to the latest when there are new ones. Used
     * by ChatLayout.
     */
    public void setDataSource(List<MessageInfo> messages) {
        if (adapter.setData(messages) && adapter.getItemCount() > 0) {
            scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /** The peer's (left) and the user's (right) avatar URLs. Used by ChatLayout. */
    public void setAvatarUrls(String leftImageUrl, String rightImageUrl) {
        adapter.setAvatarUrls(leftImageUrl, rightImageUrl);
    }

    /**
     * Opens the menu of one message: copy its text, or delete it from the user's conversation.
     * The message is messageInfo; index (its row, as the caller counts) is used only when
     * messageInfo is null. view is the pressed bubble.
     */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        final MessageInfo info = messageInfo != null ? messageInfo : adapter.getItem(index);
        if (info == null) {
            return;
        }
        new AlertDialog.Builder(getContext())
                .setItems(new String[]{ACTION_COPY, ACTION_DELETE}, (dialog, which) -> {
                    if (which == 0) {
                        copy(info);
                    } else {
                        delete(info);
                    }
                    dialog.dismiss();
                })
                .show();
    }

    private void copy(MessageInfo info) {
        ClipboardManager clipboard =
                (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("message", info.getExtra()));
        ToastUtil.toastLongMessage("已复制");
    }

    private void delete(MessageInfo info) {
        TIMConversation conversation =
                TIMManager.getInstance().getConversation(TIMConversationType.C2C, info.getPeer());
        long msgId = info.getTIMMessage().getMsgId();
        if (conversation != null && conversation.removeMessage(msgId)) {
            adapter.remove(msgId);
        }
    }
}
