/*
 * Full-screen image viewer that pages through a list of image URLs. start() packs the URLs under
 * "imgurls" and the opening index under "position". initViews finds the pager and indicator
 * container, then setupViewPager reads those extras into an ImagePagerAdapter. Each page is a
 * PhotoView that Glide fills while a centred ProgressBar shows, which GlideLoadListener hides.
 * Tapping a photo (ImageTapListener) or pressing back finishes the activity, and
 * BigImagePageListener updates indicatorViews as pages change.
 */
package com.jalremex.bsbb.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalremex.bsbb.R;
import com.jalremex.bsbb.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class BigImagePagerActivity extends BaseActivity {

	private LinearLayout indicatorContainer;

	/**
	 * Package-visible so BigImagePageListener can toggle each view's selected state.
	 */
	List<View> indicatorViews = new ArrayList<>();

	private ViewPager viewPager;

	private ArrayList<String> imageUrls;

	private String title = "";

	private String mode = "single";

	public void setupViewPager() {
		// A missing extra falls back to the first image.
		int position = getIntent().getIntExtra("position", 0);
		// May be null when the extra is absent; setImageUrls then keeps the adapter's empty list,
		// so the pager shows no pages.
		imageUrls = getIntent().getStringArrayListExtra("imgurls");
		ImagePagerAdapter adapter = new ImagePagerAdapter(this);
		adapter.setImageUrls(imageUrls);
		viewPager.setAdapter(adapter);
		// Registered before setCurrentItem so that a jump to a non-zero start page can reach the
		// listener.
		viewPager.addOnPageChangeListener(new BigImagePageListener(this));
		viewPager.setCurrentItem(position);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back closes the viewer straight away rather than going through the base class's key
			// handling.
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void initViews() {
		viewPager = findView(R.id.view_pager);

		indicatorContainer = findView(R.id.imagePagerIndicatorContainer);
		// Must come after both lookups, because setupViewPager uses viewPager.
		setupViewPager();
	}

	public static void start(Activity activity, List<String> imageUrls, int position) {
		Intent intent = new Intent(activity, BigImagePagerActivity.class);
		// The list is copied into an ArrayList because putStringArrayListExtra only accepts that
		// type. For example, start(activity, urls, 2) opens on the third URL.
		intent.putStringArrayListExtra("imgurls", new ArrayList<>(imageUrls));
		intent.putExtra("position", position);
		activity.startActivity(intent);
	}

	@Override
	protected void onViewClick(View v) {

	}

	@Override
	protected void initData() {

	}

	class ImagePagerAdapter extends PagerAdapter {

		private Context context;

		private LayoutInflater inflater;

		private List<String> images = new ArrayList<>();

		public ImagePagerAdapter(Context context) {
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		BigImagePagerActivity getActivity() {
			return BigImagePagerActivity.this;
		}

		/**
		 * A null argument leaves the current list in place, so getCount never sees a null from
		 * this path.
		 */
		public void setImageUrls(List<String> imageUrls) {
			if (imageUrls != null) {
				images = imageUrls;
			}
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return null == images ? 0 : images.size();
		}

		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			// Inflated without attaching so the page can be added explicitly further down and
			// returned as the page key.
			View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
			if (imageLayout != null) {
				PhotoView imageView = imageLayout.findViewById(R.id.image);
				imageView.setOnPhotoTapListener(new ImageTapListener(this));
				final ProgressBar progressBar = new ProgressBar(context);
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				params.gravity = Gravity.CENTER;
				progressBar.setLayoutParams(params);
				((FrameLayout) imageLayout).addView(progressBar);

				// The ViewPager only asks for positions below getCount, so the index stays within
				// the list.
				String url = images.get(position);

				progressBar.setVisibility(View.VISIBLE);
				// fitCenter keeps the whole image visible. The placeholder and error drawables
				// cover the loading and failed states, and only the decoded resource is cached on
				// disk.
				RequestOptions options = new RequestOptions().fitCenter().placeholder(R.drawable.ic_img_loading).error(R.drawable.ic_error).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
				RequestBuilder<Drawable> builder = Glide.with(context).load(url);
				// Glide first shows a copy at half the target size while the full image loads.
				builder.thumbnail(0.5f);
				builder.listener(new GlideLoadListener(this, progressBar));
				builder.apply(options);
				builder.into(imageView);

				// The page view itself is returned as the key, which is why destroyItem casts the
				// key back to View and isViewFromObject compares by equality.
				view.addView(imageLayout, 0);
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
			// No pager state is saved or restored across recreation.
			return null;
		}

	}

	@Override
	protected int getLayoutId() {
		return R.layout.big_image_pager_activity;
	}

	@Override
	protected void initListeners() {
	}
}
