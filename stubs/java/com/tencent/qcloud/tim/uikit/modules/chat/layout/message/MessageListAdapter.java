// Stand-in for Tencent's TUIKit (IM UI kit; not published, and it drives the IM SDK's native
// core): the rows of a chat's message list, one bubble a message with the sender's avatar on
// its side (the peer's on the left, the user's own on the right) and the time it was sent.
// The app sets the static field type to pick the bubble style.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Bubble style of every message list, read each time a row is drawn: 0 (the default) the
     * kit's own (light blue bubbles for the user's messages), 1 the app's (its orange, #FF5E45,
     * with white text). The peer's bubbles are white in both.
     */
    public static int type;

    private static final int VIEW_PEER = 0;
    private static final int VIEW_SELF = 1;

    private final MessageLayout layout;
    private List<MessageInfo> data = new ArrayList<>();
    private String leftImageUrl;
    private String rightImageUrl;

    MessageListAdapter(MessageLayout layout) {
        this.layout = layout;
    }

    /** Replaces the messages; false when they are the same messages as before. */
    boolean setData(List<MessageInfo> messages) {
        List<MessageInfo> next = messages == null ? new ArrayList<>() : new ArrayList<>(messages);
        boolean same = next.size() == data.size();
        for (int i = 0; same && i < next.size(); i++) {
            same = next.get(i).getTIMMessage().getMsgId() == data.get(i).getTIMMessage().getMsgId()
                    && next.get(i).isSelf() == data.get(i).isSelf();
        }
        data = next;
        if (!same) {
            notifyDataSetChanged();
        }
        return !same;
    }

    void setAvatarUrls(String left, String right) {
        if (TextUtils.equals(left, leftImageUrl) && TextUtils.equals(right, rightImageUrl)) {
            return;
        }
        leftImageUrl = left;
        rightImageUrl = right;
        notifyDataSetChanged();
    }

    List<MessageInfo> getData() {
        return data;
    }

    void remove(long msgId) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getTIMMessage().getMsgId() == msgId) {
                data.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    MessageInfo getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).isSelf() ? VIEW_SELF : VIEW_PEER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BubbleHolder(parent.getContext(), viewType == VIEW_SELF);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final BubbleHolder row = (BubbleHolder) holder;
        MessageInfo info = data.get(position);
        row.bubble.setText(info.getExtra());
        row.time.setText(formatTime(info.getMsgTime()));
        styleBubble(row.bubble, info.isSelf());
        loadAvatar(row.avatar, info.isSelf() ? rightImageUrl : leftImageUrl);
        row.avatar.setOnClickListener(v -> {
            int at = row.getAdapterPosition();
            MessageInfo clicked = getItem(at);
            MessageLayout.OnItemClickListener listener = layout.getOnItemClickListener();
            if (clicked != null && listener != null) {
                listener.onUserIconClick(v, at, clicked);
            }
        });
        row.bubble.setOnLongClickListener(v -> {
            int at = row.getAdapterPosition();
            MessageInfo clicked = getItem(at);
            if (clicked == null) {
                return false;
            }
            MessageLayout.OnItemClickListener listener = layout.getOnItemClickListener();
            if (listener != null) {
                listener.onMessageLongClick(v, at, clicked);
            } else {
                layout.showItemPopMenu(at, clicked, v);
            }
            return true;
        });
    }

    private void styleBubble(TextView bubble, boolean self) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(bubble.getContext(), 8));
        if (self && type == 1) {
            background.setColor(Color.rgb(0xFF, 0x5E, 0x45));
            bubble.setTextColor(Color.WHITE);
        } else if (self) {
            background.setColor(Color.rgb(0xC5, 0xE1, 0xFF));
            bubble.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        } else {
            background.setColor(Color.WHITE);
            bubble.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        }
        bubble.setBackground(background);
    }

    /** Loads url into an avatar view; a grey disc when there is none or it cannot load. */
    public static void loadAvatar(ImageView view, String url) {
        GradientDrawable placeholder = new GradientDrawable();
        placeholder.setShape(GradientDrawable.OVAL);
        placeholder.setColor(Color.rgb(0xD8, 0xD8, 0xD8));
        try {
            if (TextUtils.isEmpty(url)) {
                Glide.with(view).clear(view);
                view.setImageDrawable(placeholder);
            } else {
                Glide.with(view).load(url).placeholder(placeholder).error(placeholder)
                        .circleCrop().into(view);
            }
        } catch (RuntimeException e) {
            // no image loading for a view whose screen is gone: the plain disc stays
            view.setImageDrawable(placeholder);
        }
    }

    /** "HH:mm" today, "MM-dd HH:mm" this year, else "yyyy-MM-dd HH:mm". */
    static String formatTime(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /** One message row, built in code: avatar and a column of bubble over time. */
    static final class BubbleHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView bubble;
        final TextView time;

        BubbleHolder(Context context, boolean self) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.TOP | (self ? Gravity.END : Gravity.START));
            row.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = dp(context, 10);
            row.setPadding(pad, pad / 2, pad, pad / 2);

            avatar = new ImageView(context);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            avatar.setClickable(true);
            LinearLayout.LayoutParams avatarParams =
                    new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40));

            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(self ? Gravity.END : Gravity.START);

            bubble = new TextView(context);
            bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            bubble.setMaxWidth(dp(context, 240));
            bubble.setPadding(dp(context, 10), dp(context, 8), dp(context, 10), dp(context, 8));
            column.addView(bubble, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            time = new TextView(context);
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            time.setTextColor(Color.rgb(0x99, 0x99, 0x99));
            LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            timeParams.topMargin = dp(context, 2);
            column.addView(time, timeParams);

            LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (self) {
                columnParams.rightMargin = dp(context, 8);
                row.addView(column, columnParams);
                row.addView(avatar, avatarParams);
            } else {
                columnParams.leftMargin = dp(context, 8);
                row.addView(avatar, avatarParams);
                row.addView(column, columnParams);
            }
        }
    }
}
