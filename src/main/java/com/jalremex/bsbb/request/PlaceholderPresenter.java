/*
 * Presenter built with a null view; only subclasses or classes in this package can construct it.
 */
package com.jalremex.bsbb.request;

import com.jalremex.bsbb.view.EmptyView;

public class PlaceholderPresenter extends BasePresenter<EmptyView> {
    protected PlaceholderPresenter() {
        super(null);
    }
}
