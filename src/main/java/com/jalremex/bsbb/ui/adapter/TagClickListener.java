package com.jalremex.bsbb.ui.adapter;

import android.view.View;

class TagClickListener implements View.OnClickListener {
    final CommentTagAdapter adapter;

    final int position;

    TagClickListener(CommentTagAdapter commentTagAdapter, int i) {
        this.adapter = commentTagAdapter;

        this.position = i;
    }

    public void onClick(View view) {
        adapter.tags.get(this.position).select = !adapter.tags.get(this.position).select;
        adapter.notifyDataSetChanged();
    }
}
