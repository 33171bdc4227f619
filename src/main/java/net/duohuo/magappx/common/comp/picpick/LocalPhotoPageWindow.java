/*
 * A full-screen popup that pages through local image files, given as one comma-separated path
 * string, and lets the user tick or untick each one. The ViewPager adapter decodes each page's
 * file on a worker thread and shows it in a zoomable PhotoView. Page changes sync the title
 * counter and the checkbox from the per-picture status array, and checkbox changes write back to
 * that array and recount the picked total. Confirm dismisses with code 1 and back with code 0,
 * after which a caller can read getStatus().
 */
package net.duohuo.magappx.common.comp.picpick;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.thread.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.DhCheckBox;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片查看
 * 
 *
 */
public class LocalPhotoPageWindow extends PopupWindow {
	
	LayoutInflater 		inflater;
	ViewPager 	mViewPager;
	
	TextView pickV;
	TextView titleV;
	String[] pics;
	Context mContext;
	DhCheckBox switchView;
	// per picture: 0 = picked, 1 = not picked
	int[] picstatus;
	
	View naviBar;
	View toolBar;
	
	/**
	 * The width is the display width and the height fills the parent. The status array starts as
	 * Java's default zeros, so every picture begins picked, and the checkbox is set checked before
	 * the pager jumps to startIndex.
	 */
	public LocalPhotoPageWindow(Context context,  String picPaths, int startIndex) {
		super(LayoutInflater.from(context).inflate(R.layout.uikit_g_photo_pop, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
		this.mContext = context;
		this.setFocusable(true);
		setBackgroundDrawable(new BitmapDrawable());
		// With an empty path string, pics, picstatus and every view field stay unset, so
		// getStatus() returns null.
		if(TextUtils.isEmpty(picPaths)) {
			this.dismiss();
			if(onPreviewDismiss != null) {
				onPreviewDismiss.onDismiss(0);
			}
			return;
		}
		this.setAnimationStyle(R.style.AnimFade);
		// Paths are split on commas only. For example, "a.jpg,b.jpg" gives two pages and a
		// starting title of 1/2.
		pics = picPaths.split(",");
		picstatus = new int[pics.length];

    	inflater = LayoutInflater.from(mContext);
		switchView = (DhCheckBox) getContentView().findViewById(R.id.ischecked);
		switchView.setVisibility(View.VISIBLE);
		switchView.setCheckBg(R.drawable.checkbox_f, R.drawable.checkbox_n);
		mViewPager = (ViewPager) getContentView().findViewById(R.id.pagerview);
        mViewPager.setAdapter(new SamplePagerAdapter());
        mViewPager.setPageMargin(IUtil.dip2px(context, 10));
        titleV = (TextView) getContentView().findViewById(R.id.navi_title);
        titleV.setText("1/" + pics.length);
        
        naviBar = getContentView().findViewById(R.id.navi_bar);
        toolBar = getContentView().findViewById(R.id.toolbar);
        pickV = (TextView) getContentView().findViewById(R.id.pick);
        
        switchView.setOnCheckChangeListener(new DhCheckBox.OnCheckChangeListener() {
			@Override
			public void onChange(View view, boolean ischecked) {
				// Here 0 means picked, so the count sums 1 - status over all pictures. For
				// example, statuses {0,1,0} give 确定(2).
				picstatus[mViewPager.getCurrentItem()] = ischecked ? 0 : 1;
				int active = 0;
				for(int i = 0; i < picstatus.length; i++) {
					active += (1 - picstatus[i]);
				}
				pickV.setText("确定(" + active + ")");
			}
		});
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int index) {
				titleV.setText((index + 1) + "/" + pics.length);
				// The checkbox is restored from the stored status, so each page shows its own pick
				// state rather than the last page's.
				int status = picstatus[index];
				switchView.setChecked(status == 0);
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {				
			}
		});
        switchView.setChecked(true);
        mViewPager.setCurrentItem(startIndex);
        pickV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Code 1 tells the listener the user confirmed, and it can then read getStatus()
				// for the choices.
				dismiss();
				if(onPreviewDismiss != null) {
					onPreviewDismiss.onDismiss(1);
				}
			}
		});
        getContentView().findViewById(R.id.navi_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if(onPreviewDismiss != null) {
					onPreviewDismiss.onDismiss(0);
				}
			}
		});
	}
	
	/**
	 * Builds one page per path. Each page inflates the image layout, starts an off-thread decode
	 * and adds itself to the pager, and destroyItem removes that same view.
	 */
	class SamplePagerAdapter extends PagerAdapter {
		
		@Override
		public int getCount() {
			return pics.length;
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			final String url = pics[position];
			View view = inflater.inflate(R.layout.uilit_item_pager_image, container, false);
			
			PhotoView photoView = ((PhotoView) view.findViewById(net.duohuo.core.R.id.image));
			final ImageView imageView = photoView;
			photoView.setOnPhotoTapListener(click);
			photoView.setOnPhotoTapListener(click);
			photoView.setMaxScale(5.0f);

			final ProgressBar spinner = (ProgressBar) view.findViewById(R.id.loading);
	        // The path is stored as the view's tag, and doInUI sets the bitmap only while the tag
	        // still equals this page's path.
	        photoView.setTag(url);
			spinner.setVisibility(View.VISIBLE);
			ThreadWorker.execute(new Task(IocContainer.getShare().getApplicationContext()){
				
				Bitmap bitmap;
				
				@Override
				public void doInBackground() {
					super.doInBackground();
            		File file = new File(url);
            		try{
						// Decodes with 1000, 1000 as the size arguments. If it throws, bitmap
						// stays null.
						bitmap = PhotoUtil.getLocalImage(file, 1000, 1000);
            		}catch (Exception e) {}
				}
				@Override
				public void doInUI(Object result, Integer progress) {
            		// The spinner is hidden whether or not decoding produced a bitmap.
            		spinner.setVisibility(View.GONE);
            		if(url.equals(imageView.getTag())) {
	            		imageView.setImageBitmap(bitmap);
            		}
				}
				
			});
			((ViewPager) container).addView(view, 0);
			view.setId(position);
			return view;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Pages are matched by identity, because instantiateItem returns the page view itself
			// as the key object.
			return arg0 == arg1;
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
	
	/**
	 * A tap on a photo flips both the navigation bar and the toolbar, each from its own current
	 * visibility.
	 */
	PhotoViewAttacher.OnPhotoTapListener click  = new PhotoViewAttacher.OnPhotoTapListener() {
		
		@Override
		public void onPhotoTap(View view, float x, float y) {
			naviBar.setVisibility(naviBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			toolBar.setVisibility(toolBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}
	}; ;
	
	public static interface OnPreviewDismiss {
		public void onDismiss(int id);
	}
	
	OnPreviewDismiss onPreviewDismiss;
	/**
	 * The listener receives 1 from the confirm button and 0 from the back button.
	 */
	public void setOnPreviewDismiss(OnPreviewDismiss previewDismiss) {
		this.onPreviewDismiss = previewDismiss;
	}
	
	/**
	 * Returns the live array, not a copy, so later checkbox changes show up in it: 0 is picked and
	 * 1 is not picked.
	 */
	public int[] getStatus() {
		return picstatus;
	}
}
