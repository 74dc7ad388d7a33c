/*
 * Lists system messages in a RecyclerView, with one empty-state card whenever the list is null or
 * empty. Each message row shows the title, the content and the creation time formatted with the
 * date-time pattern. A tap hands the message to MsgLinkClickListener, which opens the order
 * details when its app URL carries an id.
 */
package com.jalremex.bsbb.ui.adapter;

import lib.common.util.date.DateUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.model.bean.SystemMsgBean;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    private LayoutInflater inflater;
    private List<SystemMsgBean.Msg> items;

    // 数据为空时的布局，或者其他特殊布局
    private int emptyViewType = 1;

    public SystemMsgAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        items = new ArrayList<>();
    }

    /**
     * Accepts null, which the counts treat as empty, but addItems afterwards needs a non-null
     * list.
     */
    public void setItems(List<SystemMsgBean.Msg> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // There is no empty flag here, unlike in the other list adapters, so the placeholder
        // already shows for the fresh adapter's empty list before any load.
        if (items == null  || items.size() == 0)
            return 1;
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items == null || items.size() == 0)
            return emptyViewType;
        // Real rows use the default type 0, distinct from the placeholder type 1.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Placeholder holders fail this check and are left as inflated.
        if (holder instanceof MsgViewHolder) {
            final SystemMsgBean.Msg msg = items.get(position);
            ((MsgViewHolder) holder).title.setText(msg.getTitle());
            ((MsgViewHolder) holder).content.setText(msg.getContent());
            ((MsgViewHolder) holder).time.setText(DateUtils.formatTime(DateUtils.PATTERN_DATE_TIME, msg.getCreateTime()));
            ((MsgViewHolder) holder).container.setOnClickListener(new MsgLinkClickListener(this, msg));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == emptyViewType) {
            return new EmptyViewHolder(inflater.inflate(R.layout.card_view_order_empty, parent, false));
        }
        return new MsgViewHolder(inflater.inflate(R.layout.item_system_msg, parent, false));
    }

    class MsgViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView content;
        ConstraintLayout container;
        TextView time;

        public MsgViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.msg_title);
            content = view.findViewById(R.id.content);
            container = view.findViewById(R.id.msg_container);
            time = view.findViewById(R.id.time);
        }
    }

    /**
     * Its card layout is static, so the holder keeps no views.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    public void addItems(List<SystemMsgBean.Msg> itemList) {
        // With 3 messages present and 2 appended, positions 3 and 4 are reported as inserted.
        int startPos = items.size();
        items.addAll(itemList);
        // the placeholder row gives way to the first messages
        if (startPos == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(startPos, itemList.size());
        }
    }
}
