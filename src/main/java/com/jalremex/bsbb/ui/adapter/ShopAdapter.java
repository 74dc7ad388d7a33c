/*
 * Lists shops in a RecyclerView with the same placeholder scheme as the services list: one
 * empty-state row only after setItems receives an empty list, with pages appended by addItems.
 * Each bound row shows an image, a title, a rating derived from the star field and an order line
 * with the served count and the price or deposit. Tapping the row goes through
 * PositionClickListener, which also stores the row in clickedPosition. The order button goes
 * through UrlClickListener, and both listeners open the same detail page.
 */
package com.jalremex.bsbb.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.model.bean.ServeItemBean;
import com.jalremex.bsbb.util.ImageLoader;
import com.jalremex.bsbb.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    private LayoutInflater inflater;
    private List<ServeItemBean.ServeItem> items;
    /**
     * Written by PositionClickListener with the position of the last tapped row.
     */
    int clickedPosition;
    /**
     * Set only by setItems; the placeholder shows only while this is true and the list is also
     * empty.
     */
    private boolean isEmpty;

    private int emptyViewType = 1;

    public ShopAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        items = new ArrayList<>();
    }

    public void setItems(List<ServeItemBean.ServeItem> items) {
        this.items = items;
        isEmpty = items.size() <= 0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items.size() == 0 && isEmpty)
            return 1;
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.size() == 0 && isEmpty)
            return emptyViewType;
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ShopViewHolder) {

            final ServeItemBean.ServeItem item = items.get(position);
            ImageLoader.loadImage(context, ((ShopViewHolder) holder).image, item.imgs);
            ((ShopViewHolder) holder).title.setText(item.title);
            // Star is read as an integer in hundredths: "450" gives a rating of 4.5 and the score
            // text "4.5"; an empty value shows 0 and "0.0", and a non-integer string throws.
            if (StringUtils.isEmptyString(item.star)) {
                ((ShopViewHolder) holder).ratingBar.setRating(0.00f);
                ((ShopViewHolder) holder).score.setText("0.0");
            } else {
                ((ShopViewHolder) holder).ratingBar.setRating(Integer.valueOf(item.star) / 100.0f);
                ((ShopViewHolder) holder).score.setText(String.valueOf(Integer.valueOf(item.star) / 100.0f));
            }
            // Price is shown when the deposit is empty or zero, otherwise the deposit; the span
            // runs from the first space up to, not including, the first 元, so for 12 orders and an
            // amount formatted as 30 the accent colour covers " 30".
            if (StringUtils.isEmptyOrZero(item.deposit)) {
                String textTotal = item.orderCount + "人已服务 " + StringUtils.formatPrice(item.price) + "元";
                SpannableStringBuilder ssb = new SpannableStringBuilder(textTotal);

                ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent));
                ssb.setSpan(redSpan, textTotal.indexOf(" "), textTotal.indexOf("元"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((ShopViewHolder) holder).orderInfo.setText(ssb);

            } else {

                String textTotal = item.orderCount + "人已服务 " + StringUtils.formatPrice(item.deposit) + "元";
                SpannableStringBuilder ssb = new SpannableStringBuilder(textTotal);

                ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent));
                ssb.setSpan(redSpan, textTotal.indexOf(" "), textTotal.indexOf("元"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((ShopViewHolder) holder).orderInfo.setText(ssb);
            }
            ((ShopViewHolder)holder).container.setOnClickListener(new PositionClickListener(this, position, item));
            ((ShopViewHolder)holder).orderButton.setOnClickListener(new UrlClickListener(this, item));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == emptyViewType) {
            // The empty row uses a static card layout; its holder binds nothing.
            return new EmptyViewHolder(inflater.inflate(R.layout.card_view_order_empty,parent,false));
        }
        return new ShopViewHolder(inflater.inflate(R.layout.item_shop, parent, false));
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder{
        public EmptyViewHolder(View view) {
            super(view);

        }
    }

    class ShopViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView score;
        TextView orderInfo;
        AppCompatRatingBar ratingBar;
        TextView price;
        ImageView image;
        TextView orderButton;
        ConstraintLayout container;

        public ShopViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.shop_image);
            title = view.findViewById(R.id.title);
            score = view.findViewById(R.id.score);
            orderInfo = view.findViewById(R.id.orderInfo);
            ratingBar = view.findViewById(R.id.ratingBar);
            price = view.findViewById(R.id.shop_price);
            container = view.findViewById(R.id.shop_container);
            orderButton = view.findViewById(R.id.orderButton);
        }
    }

    public List<ServeItemBean.ServeItem> getItems() {
        return items;
    }

    public void addItems(List<ServeItemBean.ServeItem> itemList) {
        // Appends to the same list setItems received; otherwise the new range starts at the old
        // size, so 10 old items and 5 new ones notify positions 10 to 14.
        int startPos = items.size();
        items.addAll(itemList);
        // the placeholder row gives way to the first items
        if (startPos == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(startPos, itemList.size());
        }
    }
}
