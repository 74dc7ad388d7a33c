/*
 * Binds the holder's text field to the row view's text child when constructed and clears it again
 * on unbind, which may run only once.
 */
package com.jalremex.bsbb.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.jalremex.bsbb.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListDropDownViewHolder_ViewBinding implements Unbinder {
  private ListDropDownViewHolder target;

  public ListDropDownViewHolder_ViewBinding(ListDropDownViewHolder target,
      View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    ListDropDownViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any second unbind throw.
    this.target = null;

    target.mText = null;
  }
}
