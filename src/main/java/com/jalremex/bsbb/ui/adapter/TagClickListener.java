/*
 * Toggles the select flag of the comment tag at the position captured at bind time, then refreshes
 * the adapter so getView repaints that tag.
 */
package com.jalremex.bsbb.ui.adapter;

import android.view.View;

class TagClickListener implements View.OnClickListener {
    final CommentTagAdapter adapter;

    final int position;

    TagClickListener(CommentTagAdapter commentTagAdapter, int position) {
        this.adapter = commentTagAdapter;

        this.position = position;
    }

    public void onClick(View view) {
        adapter.tags.get(this.position).select = !adapter.tags.get(this.position).select;
        adapter.notifyDataSetChanged();
    }
}
