/*
 * Adds no methods, so implementers supply only BaseView's members.
 */
package com.jalremex.bsbb.view;

public interface EmptyView extends BaseView {
}
