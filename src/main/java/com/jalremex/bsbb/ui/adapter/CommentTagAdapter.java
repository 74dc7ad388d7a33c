/*
 * Shows selectable comment tags as grid items, drawn from a fixed array of eleven names: either
 * the first five or the remaining six. Each item's TagClickListener flips that tag's select flag
 * and refreshes the grid, and getView paints a selected tag with the selected background and white
 * text. Switching between the two sets rebuilds the list, so every selection is lost.
 */
package com.jalremex.bsbb.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.model.bean.CommentTagBean;

import java.util.ArrayList;
import java.util.List;

public class CommentTagAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Package-private so TagClickListener can toggle entries in place.
     */
    List<CommentTagBean> tags;
    private String[] tagNames = {"", "", "", "", "", "", "", "", "", "", ""};

    public CommentTagAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.tags = new ArrayList();
        // Called from the constructor so the grid shows the first five tags at once.
        showDefaultTags();
    }

    /**
     * Adds tagNames[5] through tagNames[10], which is six unselected tags with the eleven-name
     * array.
     */
    public void showExtraTags() {
        this.tags.clear();
        for (int i = 5; i < this.tagNames.length; i++) {
            CommentTagBean bean = new CommentTagBean();
            bean.select = false;
            bean.tagName = this.tagNames[i];
            this.tags.add(bean);
        }
        notifyDataSetChanged();
    }

    public void showDefaultTags() {
        this.tags.clear();
        // The bound 5 splits the array: indices 0 to 4 are shown here and 5 onward in
        // showExtraTags.
        for (int i = 0; i < 5; i++) {
            CommentTagBean bean = new CommentTagBean();
            bean.select = false;
            bean.tagName = this.tagNames[i];
            this.tags.add(bean);
        }
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.tags.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        TagViewHolder viewHolder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.comment_tag_grid_item, null);
            viewHolder = new TagViewHolder();
            viewHolder.tagView = view.findViewById(R.id.tag_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (TagViewHolder) view.getTag();
        }
        CommentTagBean tagBean = this.tags.get(position);
        viewHolder.tagView.setText(tagBean.tagName);
        // Both branches set the background and the text color because a recycled view may carry
        // the other state.
        if (tagBean.select) {
            viewHolder.tagView.setBackgroundResource(R.drawable.normal_green_less_radius_button_bg_selector);
            viewHolder.tagView.setTextColor(this.context.getResources().getColor(com.jalremex.bsbb.R.color.white));
        } else {
            viewHolder.tagView.setBackgroundResource(R.drawable.button_less_radius_bg_selector);
            viewHolder.tagView.setTextColor(this.context.getResources().getColor(R.color.light_grey));
        }
        viewHolder.tagView.setOnClickListener(new TagClickListener(this, position));
        return view;
    }

    public List<CommentTagBean> getTags() {
        return this.tags;
    }

    class TagViewHolder {
        TextView tagView;

        TagViewHolder() {
        }
    }
}
