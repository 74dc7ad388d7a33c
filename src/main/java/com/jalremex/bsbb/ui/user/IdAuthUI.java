/*
 * Identity verification screen where two radio buttons swap a personal fragment and a company
 * fragment inside one container. initData gets the fragment manager, shows tab 0 and then attaches
 * IdAuthCheckListener, which calls switchTab on each radio change. Each switchTab call builds one
 * transaction that hides the visible fragment, adds the chosen one on first use, shows it and
 * commits. Both fragments are created once by hideFragments and then reused, so they keep their
 * state across switches.
 */
package com.jalremex.bsbb.ui.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;
import com.jalremex.bsbb.ui.fragment.BlankFragment;
import com.jalremex.bsbb.ui.fragment.PlaceholderFragment;

/**
 * DESC: 实名认证
 */

public class IdAuthUI extends BaseActivity {

    ImageView backIcon;
    TextView titleText;
    RadioGroup typeGroup;
    RadioButton idCardRadio;
    RadioButton companyRadio;
    FrameLayout container;

    /**
     * Null until the first switchTab call, when hideFragments creates it; the same instance is
     * then reused.
     */
    PlaceholderFragment personalFragment;
    BlankFragment companyFragment;
    FragmentManager fragmentManager;
    /**
     * Reassigned by every switchTab call and holds only the latest transaction.
     */
    FragmentTransaction transaction;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_id_auth;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            goBack();
        }
    }

    /**
     * Index 0 shows the personal fragment and 1 the company fragment. Any other index commits a
     * transaction that only hides the visible fragment, which leaves the container empty.
     */
    public void switchTab(int index) {
        transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Must run before the switch, because on the first call it is what creates both fragments
        // that showFragment then uses.
        hideFragments(transaction);
        switch (index) {
            case 0:
                showFragment(personalFragment, transaction);
                break;

            case 1:
                showFragment(companyFragment, transaction);
                break;

            default:

                break;
        }
        transaction.commit();
    }

    private void showFragment(Fragment fragment, FragmentTransaction transaction) {
        // A fragment is added to the container only once; later calls just show the existing
        // instance.
        if (!fragment.isAdded()) {
            transaction.add(R.id.id_auth_container, fragment);
        }
        transaction.show(fragment);
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (personalFragment == null) {
            personalFragment = new PlaceholderFragment();
        } else {
            if (personalFragment.isVisible()) {
                transaction.hide(personalFragment);
            }
        }
        if (companyFragment == null) {
            companyFragment = new BlankFragment();
        } else {
            if (companyFragment.isVisible()) {
                transaction.hide(companyFragment);
            }
        }
    }

    @Override
    protected void initData() {

        fragmentManager = getSupportFragmentManager();
        // Runs before the listener is attached, so the first tab comes from this call and not from
        // a radio change event.
        switchTab(0);
        typeGroup.setOnCheckedChangeListener(new IdAuthCheckListener(this));
    }

    @Override
    protected void setListeners() {
        setOnClick(backIcon);
    }

    @Override
    protected void initViews() {
        backIcon = (ImageView) findView(R.id.btn_back);
        titleText = (TextView) findView(R.id.text_view_title);
        titleText.setText("身份认证");
        typeGroup = (RadioGroup) findView(R.id.type_group);
        idCardRadio = (RadioButton) findView(R.id.radio_id_card);
        companyRadio = (RadioButton) findView(R.id.radio_company);
        container = (FrameLayout) findView(R.id.id_auth_container);
    }

}
