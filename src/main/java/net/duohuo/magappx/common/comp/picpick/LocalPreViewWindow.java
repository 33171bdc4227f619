/*
 * A full-screen popup that previews local images from a comma-separated path string and lets the
 * user delete them one by one after a confirmation dialog. Two lists are kept: pics holds the
 * paths still shown and drives the pager, while originPics keeps the original order so that
 * picstatus can mark deleted entries by their original index. Each deletion rebuilds the pager
 * adapter and moves to a nearby page, and removing the last picture dismisses the window. Closing
 * goes through the overridden dismiss(), which reports code 0 to the listener before the popup
 * closes.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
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
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.thread.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片查看
 * 
 *
 */
public class LocalPreViewWindow extends PopupWindow {
	
	private SamplePagerAdapter mSimplePagerAdapter;
	ViewPager mViewPager;
	/**
	 * Holds the paths still shown, in order. Deletions remove entries only from this list.
	 */
	List<String> pics = new ArrayList<String>(20);
	/**
	 * An unchanged copy of the split paths, used to map a shown path back to its original slot in
	 * picstatus.
	 */
	List<String> originPics = new ArrayList<String>(20);
	Context mContext;
	ImageView switchView;
	// per original picture: 1 = deleted
	int[] picstatus;
	
	View naviBar;
	
	/**
	 * An empty path string dismisses at once and leaves both lists empty and picstatus null.
	 */
	public LocalPreViewWindow(Context context,  String picPaths, int startIndex) {
		super(LayoutInflater.from(context).inflate(R.layout.pop_local_preview, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
		this.mContext = context;
		this.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0);
		setBackgroundDrawable(dw);
		if(TextUtils.isEmpty(picPaths)) {
			this.dismiss();
			return;
		}
		this.setAnimationStyle(R.style.AnimFade);
		String[] temp = picPaths.split(",");
		for(int i= 0 ; i < temp.length ; i++) {
			pics.add(temp[i]);
			originPics.add(temp[i]);
		}
		picstatus = new int[temp.length];

		switchView = (ImageView) getContentView().findViewById(R.id.navi_action);
		switchView.setImageResource(R.drawable.release_picture_preview_delete);
		switchView.setVisibility(View.VISIBLE);
		mViewPager = (ViewPager) getContentView().findViewById(R.id.pagerview);
		mSimplePagerAdapter = new SamplePagerAdapter();
        mViewPager.setAdapter(mSimplePagerAdapter);
        mViewPager.setPageMargin(IUtil.dip2px(context, 10));
        final TextView titleV = (TextView) getContentView().findViewById(R.id.navi_title);
        titleV.setText("1/" + pics.size());
        
        naviBar = getContentView().findViewById(R.id.navi_bar);
        
        switchView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Ioc.get(IDialog.class).showDialog(mContext, "提示", "要删除这张图片吗？", new DialogCallBack() {
					@Override
					public void onClick(int result) {
						if(result == DialogInterface.BUTTON_POSITIVE) {
							int index = mViewPager.getCurrentItem();
							// indexOf returns the first matching path, so with duplicates the
							// first copy's slot is marked. For example, with paths a,b,a, deleting
							// the third page marks slot 0.
							picstatus[originPics.indexOf(pics.get(index))] = 1;
							pics.remove(index);
							// Deleting the only remaining picture closes the window instead of
							// leaving an empty pager.
							if(pics.size() == 0) {
								LocalPreViewWindow.this.dismiss();
								return;
							}
							// When the deleted page was the last one, the view steps back one
							// page. For example, with 3 pictures, deleting index 2 leaves 2
							// pictures and shows index 1.
							if(index == pics.size()) {
								index = index -1;
							}
							titleV.setText((index == 0 ? "1" : index) + "/" + pics.size());
							// The adapter is replaced rather than notified, so every page is
							// rebuilt and decoded again.
							notifyRefreshAdapter(index);
   						}
					}
				});
			}
		});
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int index) {
				titleV.setText((index + 1) + "/" + pics.size());
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {				
			}
		});
        mViewPager.setCurrentItem(startIndex);
        getContentView().findViewById(R.id.navi_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
	
	/**
	 * Attaches a fresh adapter, so the pager drops its old page views and reads getCount from the
	 * shortened pics list. It then jumps to index without animation.
	 */
	private void notifyRefreshAdapter(int index) {
		if(mSimplePagerAdapter != null) {
			mSimplePagerAdapter = null;
		}
		mSimplePagerAdapter = new SamplePagerAdapter();
		mViewPager.setAdapter(mSimplePagerAdapter);
		mViewPager.setCurrentItem(index, false);
	}
	

	/**
	 * Reads pics live, so once a new instance is attached its count and pages reflect all
	 * deletions made so far.
	 */
	class SamplePagerAdapter extends PagerAdapter {
		
		@Override
		public int getCount() {
			return pics.size();
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			final String url = pics.get(position);
			View view = LayoutInflater.from(mContext).inflate(R.layout.uilit_item_pager_image, container, false);
			
			PhotoView photoView = ((PhotoView) view.findViewById(net.duohuo.core.R.id.image));
			final ImageView imageView = photoView;
			photoView.setOnPhotoTapListener(click);
			photoView.setOnPhotoTapListener(click);
			photoView.setMaximumScale(5.0f);

			final ProgressBar spinner = (ProgressBar) view.findViewById(R.id.loading);
	        // The path is kept as the tag, and doInUI sets the bitmap only while the tag still
	        // equals this page's path.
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
						// stays null, and the spinner is still hidden in doInUI.
						bitmap = PhotoUtil.getLocalImage(file, 1000, 1000);
            		}catch (Exception e) {}
				}
				@Override
				public void doInUI(Object result, Integer progress) {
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
			return arg0 == arg1;
		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
	
	/**
	 * A tap on a photo flips the navigation bar between visible and gone.
	 */
	PhotoViewAttacher.OnPhotoTapListener click  = new PhotoViewAttacher.OnPhotoTapListener() {
		
		@Override
		public void onPhotoTap(View view, float x, float y) {
			naviBar.setVisibility(naviBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}
	}; ;
	
	public static interface OnPreviewDismiss {
		public void onDismiss(int id);
	}
	
	OnPreviewDismiss onPreviewDismiss;
	/**
	 * The listener only ever receives 0, from the overridden dismiss().
	 */
	public void setOnPreviewDismiss(OnPreviewDismiss previewDismiss) {
		this.onPreviewDismiss = previewDismiss;
	}
	
	/**
	 * Returns the live array indexed by original position, where 1 marks a deleted picture and 0 a
	 * kept one. It is null if the input was empty.
	 */
	public int[] getStatus() {
		return picstatus;
	}
	
	@Override
	public void dismiss() {
		if(onPreviewDismiss != null) {
			onPreviewDismiss.onDismiss(0);
		}
		super.dismiss();
	}
}
