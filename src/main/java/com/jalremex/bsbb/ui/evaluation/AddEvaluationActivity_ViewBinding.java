/*
 * View binder for AddEvaluationActivity. The constructor finds each required view in source by id,
 * casts it and stores it in the activity's package-private fields, then attaches the submit view's
 * click listener. unbind reverses all of this once.
 */
package com.jalremex.bsbb.ui.evaluation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.widget.qmui.QMUIFloatLayout;
import com.jalremex.bsbb.R;
import com.willy.ratingbar.ScaleRatingBar;

public class AddEvaluationActivity_ViewBinding implements Unbinder {
	private AddEvaluationActivity target;

	/**
	 * Holds on to the submit view so that unbind can remove the click listener it set.
	 */
	private View commentClickListener;

	public AddEvaluationActivity_ViewBinding(final AddEvaluationActivity target, View source) {
		this.target = target;

		// Each required lookup fails at bind time if the id is missing or the view has the wrong
		// type, and the message string names the field.
		target.serviceNameTextView = Utils.findRequiredViewAsType(source, R.id.serviceNameTextView, "field 'serviceNameTextView'", TextView.class);
		target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar, "field 'simpleRatingBar'", ScaleRatingBar.class);
		target.contentEditext = Utils.findRequiredViewAsType(source, R.id.contentEditext, "field 'contentEditext'", EditText.class);
		target.numberofwords = Utils.findRequiredViewAsType(source, R.id.numberofwords, "field 'numberofwords'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
		target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", TextView.class);
		target.evaluationFloatLayout = Utils.findRequiredViewAsType(source, R.id.evaluationFloatLayout, "field 'evaluationFloatLayout'", QMUIFloatLayout.class);
		View view;
		// The description names both the field and the click method, so a missing view reports
		// both.
		view = Utils.findRequiredView(source, R.id.commentTextView, "field 'commentTextView' and method 'onViewClicked'");
		target.commentTextView = Utils.castView(view, R.id.commentTextView, "field 'commentTextView'", TextView.class);
		commentClickListener = view;
		// The click listener is given the binder and the target, and it is the only listener this
		// binder sets.
		view.setOnClickListener(new AddEvaluationClickListener(
				this, target));
		target.messageTextView = Utils.findRequiredViewAsType(source, R.id.messageTextView, "field 'messageTextView'", TextView.class);
	}

	@Override
	public void unbind() {
		AddEvaluationActivity target = this.target;
		// A second unbind throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clears the binder's reference before nulling the activity's fields.
		this.target = null;

		target.serviceNameTextView = null;
		target.simpleRatingBar = null;
		target.contentEditext = null;
		target.numberofwords = null;
		target.recyclerView = null;
		target.view = null;
		target.view3 = null;
		target.evaluationFloatLayout = null;
		target.commentTextView = null;
		target.messageTextView = null;

		// Removes the listener from the submit view, so the view no longer holds the listener
		// created in the constructor.
		commentClickListener.setOnClickListener(null);
		commentClickListener = null;
	}
}
