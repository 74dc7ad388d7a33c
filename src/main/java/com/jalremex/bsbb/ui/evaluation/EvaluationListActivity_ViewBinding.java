/*
 * Binds the list's RecyclerView and SwipeRefreshLayout into EvaluationListActivity's fields by id
 * and clears them on unbind.
 */
package com.jalremex.bsbb.ui.evaluation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalremex.bsbb.R;

public class EvaluationListActivity_ViewBinding implements Unbinder {
	private EvaluationListActivity target;

	public EvaluationListActivity_ViewBinding(EvaluationListActivity target, View source) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
	}

	@Override
	public void unbind() {
		EvaluationListActivity target = this.target;
		// A second unbind throws, because target was already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		// After this, showToast's null checks skip the refresh layout instead of calling a cleared
		// field.
		target.swipeRefreshLayout = null;
	}
}
