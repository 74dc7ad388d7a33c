/*
 * Lists nearby services in a RecyclerView, switching to a single placeholder row when a load
 * returned nothing. setItems replaces the list and records whether it was empty, and addItems
 * appends further pages. onCreateViewHolder picks the layout by view type, and onBindViewHolder
 * fills a row's image, title, price or deposit, distance and provider tag. It also attaches a
 * ServeItemClickListener that receives the adapter and the item.
 */
package com.jalremex.bsbb.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.model.bean.ServeItemBean;
import com.jalremex.bsbb.util.ImageLoader;
import com.jalremex.bsbb.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ServeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    private LayoutInflater inflater;
    private List<ServeItemBean.ServeItem> items;
    /**
     * Set only by setItems; because the placeholder also needs an empty list, a fresh adapter
     * shows no rows at all, not the placeholder, until setItems runs.
     */
    boolean isEmpty;

    // 数据为空时的布局，或者其他特殊布局
    private int emptyViewType = 1;


    public ServeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        items = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, so later addItems calls append to it; a null list throws at
     * size().
     */
    public void setItems(List<ServeItemBean.ServeItem> items) {
        this.items = items;
        isEmpty = items.size() <= 0;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // Returns one row for the placeholder only while the list is empty and the last setItems
        // call was also given an empty list.
        if (items.size() == 0 && isEmpty)
            return 1;
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.size() == 0 && isEmpty)
            return emptyViewType;
        // The default view type is 0, so real rows never collide with the placeholder type 1.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof EmptyViewHolder) {

            // 空布局
            ((EmptyViewHolder) holder).emptyText.setText("周边暂未找到您需要的服务，\n 我们会继续努力！");
            return;
        }

        if (holder instanceof ServeViewHolder) {

            final ServeItemBean.ServeItem item = items.get(position);
            ImageLoader.loadImage(context, ((ServeViewHolder) holder).image, item.imgs);
            ((ServeViewHolder) holder).title.setText(item.title);
            ((ServeViewHolder) holder).nick.setText(item.nick);
            ((ServeViewHolder) holder).heat.setText(item.heat);
            // With no deposit the full price is shown: unit 1 is priced per visit (元/次), any other
            // unit per hour (元/小时), and the formatted number goes with size 18 to applySizeSpan.
            if (StringUtils.isEmptyString(item.deposit)) {
                ((ServeViewHolder) holder).depositLabel.setText("价格");
                ((ServeViewHolder) holder).depositLabel.setVisibility(View.VISIBLE);
                if (item.unit == 1) {
                    ((ServeViewHolder) holder).price.setText(StringUtils.applySizeSpan(StringUtils.formatPrice(item.price) + "元/次", StringUtils.formatPrice(item.price), 18));
                } else {
                    ((ServeViewHolder) holder).price.setText(StringUtils.applySizeSpan(StringUtils.formatPrice(item.price) + "元/小时", StringUtils.formatPrice(item.price), 18));
                }
            } else {
                // The deposit must parse as a number here; zero or less hides the label and shows
                // the no-deposit text, while a positive deposit shows the amount in 元, the same
                // for either unit.
                if (Double.valueOf(item.deposit) <= 0) {
                    ((ServeViewHolder) holder).depositLabel.setVisibility(View.GONE);
                    ((ServeViewHolder) holder).price.setText(StringUtils.applySizeSpan("无定金上门", "无定金上门", 18));
                } else {
                    ((ServeViewHolder) holder).depositLabel.setText("上门定金");
                    ((ServeViewHolder) holder).depositLabel.setVisibility(View.VISIBLE);
                    if (item.unit == 1) {
                        ((ServeViewHolder) holder).price.setText(StringUtils.applySizeSpan(StringUtils.formatPrice(item.deposit) + "元", StringUtils.formatPrice(item.deposit), 18));
                    } else {
                        ((ServeViewHolder) holder).price.setText(StringUtils.applySizeSpan(StringUtils.formatPrice(item.deposit) + "元", StringUtils.formatPrice(item.deposit), 18));
                    }
                }
            }
            // Distance is an integer count of metres; only values above 1000 switch to km, so
            // "1000" still shows as "1000m", and a non-integer string throws.
            if (Integer.valueOf(item.distance) > 1000)
                ((ServeViewHolder) holder).distance.setText(StringUtils.formatDecimal(item.distance) + "km");
            else
                ((ServeViewHolder) holder).distance.setText(item.distance + "m");
            // Type 1 gets the blue personal tag; every other type, including unknown ones, is
            // tagged as a business.
            if (item.type == 1) {
                ((ServeViewHolder) holder).typeTag.setBackgroundResource(R.drawable.oval_solid_blue_tag);
                ((ServeViewHolder) holder).typeTag.setText("个人");
            } else {
                ((ServeViewHolder) holder).typeTag.setBackgroundResource(R.drawable.oval_solid_primary_tag);
                ((ServeViewHolder) holder).typeTag.setText("企业");
            }
            ((ServeViewHolder) holder).container.setOnClickListener(new ServeItemClickListener(this, item));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 is only ever returned for the placeholder, so it gets the empty layout.
        if (viewType == emptyViewType) {
            return new EmptyViewHolder(inflater.inflate(R.layout.layout_empty_view, parent, false));
        }
        return new ServeViewHolder(inflater.inflate(R.layout.item_serve_hot, parent, false));
    }

    class ServeViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView nick;
        TextView heat;
        TextView price;
        TextView depositLabel;
        TextView distance;
        TextView typeTag;
        ConstraintLayout container;

        public ServeViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
            heat = view.findViewById(R.id.heat);
            nick = view.findViewById(R.id.nick);
            price = view.findViewById(R.id.price);
            depositLabel = view.findViewById(R.id.depositLabel);
            distance = view.findViewById(R.id.distance);
            typeTag = view.findViewById(R.id.typeTag);
            container = view.findViewById(R.id.container);
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        TextView emptyText;

        public EmptyViewHolder(View view) {
            super(view);
            emptyText = view.findViewById(R.id.empty_text);
        }
    }

    public void addItems(List<ServeItemBean.ServeItem> itemList) {
        // isEmpty is left as it was; once the list is non-empty the size checks alone hide the
        // placeholder, and the full refresh lets RecyclerView drop that row instead of treating it
        // as item 0.
        int startPos = items.size();
        items.addAll(itemList);
        // the placeholder row gives way to the first items
        if (startPos == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(startPos, itemList.size());
        }
    }

    /**
     * Returns the field itself, so changes made through it reach the adapter without any notify
     * call.
     */
    public List<ServeItemBean.ServeItem> getItems() {
        return items;
    }
}
