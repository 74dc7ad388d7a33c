/*
 * Shows the "me" page: the user's avatar, nickname and id, a settings entry and a fixed menu list.
 * HelpPresenter returns its data through showUserInfo and showFaq, which keep the last non-null
 * bean in the package-visible fields user and faq. User info is requested again on every onResume
 * while the fragment is visible, and the FAQ once in initData. A tap on the avatar, name or id
 * opens the profile editor with the current nick and avatar, but only after user has been loaded.
 */
package com.jalremex.bsbb.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.dialog.bean.FAQ;
import com.hjq.widget.QMUIRadiusImageView;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseMvpFragment;
import com.jalremex.bsbb.model.bean.UserBean;
import com.jalremex.bsbb.request.HelpPresenter;
import com.jalremex.bsbb.ui.MainActivity;
import com.jalremex.bsbb.ui.adapter.IconTextAdapter;
import com.jalremex.bsbb.ui.common.SettingUI;
import com.jalremex.bsbb.ui.user.UserCompileUI;
import com.jalremex.bsbb.util.ImageLoader;
import com.jalremex.bsbb.view.UserInfoView;

public class Fragment_Me extends BaseMvpFragment<MainActivity, HelpPresenter> implements UserInfoView {
    @BindView(R.id.logoImageView)
    QMUIRadiusImageView logoImageView;
    @BindView(R.id.tv_setting)
    LinearLayout tvSetting;
    @BindView(R.id.user_name_textView)
    TextView userNameTextView;
    @BindView(R.id.userId)
    TextView userId;
    @BindView(R.id.lv_meAction)
    ListView lvMeAction;

    IconTextAdapter menuAdapter;
    /**
     * The menu list shows its rows in this array's order.
     */
    private String[] menuItems = new String[]{"约到哪里", "分享应用", "客服", "我的建议", "帮助中心"};
    FAQ faq;
    UserBean user;

    @Override
    public boolean isTopBarEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected int getTopBarId() {
        return R.id.base_top_bar_me;
    }

    @Override
    protected void initListener() {
    }

    private void refreshData() {
            presenter.loadUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible() is false while the fragment is hidden or has no attached view, so no request
        // is made then.
        if(isVisible()) {
            refreshData();
        }
    }

    @OnClick({R.id.logoImageView, R.id.tv_setting, R.id.user_name_textView, R.id.userId})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The three profile views fall through to the same case.
            case R.id.logoImageView:
            case R.id.user_name_textView:
            case R.id.userId:
                // Until showUserInfo has stored a bean there is nothing to edit, so the tap is
                // ignored.
                if(user == null) {
                    return;
                }
                // The editor receives the current values under the keys "nick" and "avatar".
                Bundle bundle = new Bundle();
                bundle.putString("nick", user.nick);
                bundle.putString("avatar", user.avatar);
                startActivity(new Intent(getBaseActivity(), UserCompileUI.class).putExtras(bundle));
                break;
            case R.id.tv_setting:
                // This startActivity takes a Class, so it is the base fragment's helper, not the
                // platform method that takes an Intent.
                startActivity(SettingUI.class);
                break;
        }

    }

    @Override
    protected void initData() {
        menuAdapter = new IconTextAdapter(getActivity(), menuItems);
        lvMeAction.setAdapter(menuAdapter);
        lvMeAction.setOnItemClickListener(new MeMenuItemClickListener(this));
        presenter.loadFaq();
    }

    @Override
    protected HelpPresenter createPresenter() {
        return new HelpPresenter(this);
    }

    @Override
    public void showUserInfo(UserBean user) {
        // A null bean leaves the previously shown data and the stored user as they were.
        if(user == null) {
            return;
        }
        this.user = user;
        ImageLoader.loadCenterCropImage(getActivity(), logoImageView, user.avatar);
        userNameTextView.setText(user.nick);
        // Shown as "ID:" followed by the id, for example "ID:1024".
        userId.setText("ID:" + user.id);
    }

    @Override
    public void showFaq(FAQ faq) {
        if(faq == null) {
            return;
        }
        this.faq = faq;
    }
}
