/*
 * ButterKnife binder for PhotoActivity. The constructor looks up the three views by id under the
 * given root and stores them in the activity's fields, and unbind clears them again. Each lookup
 * is required, so a missing id or a wrong view type fails at bind time.
 */
package com.jalremex.bsbb.ui.photo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.widget.PhotoViewPager;
import com.jalremex.bsbb.R;

public class PhotoActivity_ViewBinding implements Unbinder {
  private PhotoActivity target;

  public PhotoActivity_ViewBinding(PhotoActivity target, View source) {
    this.target = target;

    target.photoViewPager = Utils.findRequiredViewAsType(source, R.id.vp_photo_view, "field 'photoViewPager'", PhotoViewPager.class);
    target.indexTextVeiw = Utils.findRequiredViewAsType(source, R.id.tv_photo_index, "field 'indexTextVeiw'", TextView.class);
    target.sizeTextView = Utils.findRequiredViewAsType(source, R.id.tv_photo_size, "field 'sizeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoViewPager = null;
    target.indexTextVeiw = null;
    target.sizeTextView = null;
  }
}
