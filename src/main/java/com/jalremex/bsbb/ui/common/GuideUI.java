/*
 * Onboarding pager that shows the guideImages resources one per page, with GuidePageListener
 * handling dots and the enter button. The views must be found before initData runs, because
 * setupViewPager uses viewPager and the adapter reads guideImages. Pressing enter stores the
 * "guide" and "newer" flags in CacheManager and opens LocationUI. On later launches, the stored
 * "guide" value is what sends the splash flow to MainActivity instead of this screen.
 */
package com.jalremex.bsbb.ui.common;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;
import com.jalremex.bsbb.component.CacheManager;
import com.jalremex.bsbb.ui.location.LocationUI;
import com.jalremex.bsbb.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GuideUI extends BaseActivity {

	ViewPager viewPager;

	TextView enterButton;

	/**
	 * Read by both the adapter's getCount and GuidePageListener, so it has to be assigned before
	 * the adapter is set.
	 */
	int[] guideImages;

	/**
	 * Package-visible so GuidePageListener can toggle selection on each dot.
	 */
	List<View> dotViews = new ArrayList<>();

	private GuidePagerAdapter pagerAdapter;

	private void setupViewPager() {
		pagerAdapter = new GuidePagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(new GuidePageListener(this));
		viewPager.setCurrentItem(0);
		// Keeps up to four pages on each side of the current one alive, so swiping back does not
		// re-inflate them.
		viewPager.setOffscreenPageLimit(4);
	}

	@Override
	protected void initData() {
		// Assigned before setupViewPager because the adapter's getCount reads its length.
		guideImages = new int[] { };
		setupViewPager();
	}

	@Override
	protected void initListeners() {
		setOnClick(enterButton);
	}

	@Override
	protected void initViews() {
		viewPager = getView(R.id.guide_view_pager);
		enterButton = findView(R.id.enter_button);
	}

	@Override
	protected void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.enter_button:
			// This "guide" entry is what ConfigCallback and UpdateCheckListener test to skip the
			// guide on later launches.
			CacheManager.getInstance(this).put("guide", "true");
			CacheManager.getInstance(this).put("newer", "true");
			navigateTo(LocationUI.class);
			break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.guide_activity;
	}

	private class GuidePagerAdapter extends PagerAdapter {

		private LayoutInflater inflater;

		private Context context;

		public GuidePagerAdapter(Context context) {
			this.context = context;
			inflater = LayoutInflater.from(this.context);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return guideImages.length;
		}

		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			View imageLayout = inflater.inflate(R.layout.view_guide_image, view, false);
			if (imageLayout != null) {
				ImageView image = imageLayout.findViewById(R.id.image_view);
				// The position stays below getCount, which is guideImages.length, so the array
				// index is in range.
				ImageLoader.loadImageResource(GuideUI.this, image, guideImages[position]);
				view.addView(imageLayout);
			}
			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

	}
}
