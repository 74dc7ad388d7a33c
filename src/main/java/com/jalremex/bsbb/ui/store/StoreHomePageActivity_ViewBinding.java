/*
 * ButterKnife binding for the activity's two @BindView fields. The constructor looks up
 * linearLayout and recyclerView in the source view and casts them to their field types; unbind
 * clears both. Each instance can be unbound only once.
 */
package com.jalremex.bsbb.ui.store;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalremex.bsbb.R;

public class StoreHomePageActivity_ViewBinding implements Unbinder {
  private StoreHomePageActivity target;

  public StoreHomePageActivity_ViewBinding(StoreHomePageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout; the string names the
    // field in that error.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreHomePageActivity target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.recyclerView = null;
  }
}
