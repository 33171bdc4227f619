/*
 * Drives a four-column photo and video picker grid, with an optional live camera preview cell in
 * front of the album items. The isCamera value (0 or 1) is added to the item count and subtracted
 * from each position, so album items are addressed one slot later when the camera cell is shown.
 * changeChecked enforces the selection rules, updates the tapped cell, animates its badge and then
 * calls notifyDataSetChanged so bindView renumbers badges and greys out items that can no longer
 * be picked. The surface callbacks open and release the camera on background tasks, onPause
 * releases it directly, and getSelected serializes the selection in pick order.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.hardware.Camera;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.zxing.camera.CameraManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.thread.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.dataview.model.PhotoInfo;

public class PhotoAdapter extends PickPicAdapter<PhotoInfo> implements
		SurfaceHolder.Callback {
	View cameraPreV;
	SurfaceView surfaceView;
	SurfaceHolder surfaceHolder;
	Camera camera;
	int picwidth;
	/**
	 * Selection in pick order; bindView numbers each badge from its index here plus one.
	 */
	List<PhotoInfo> checked = new ArrayList<PhotoInfo>();
	Activity mContext;
	boolean single = false;
	/**
	 * Used both as a flag and as a position offset, so it must stay 0 or 1.
	 */
	int iscamera = 0;
	boolean hasSelectVideo = false;
	SiteConfig config = Ioc.get(SiteConfig.class);
	public int limitNum = 9;

	public PhotoAdapter(Activity context, int isCamera) {
		super(context, R.layout.pick_pick_item_photo_pick);
		this.mContext = context;
		this.iscamera = isCamera;
		// Cell side for four columns after 2dp of spacing; for example, a 1080px screen where 2dp
		// is 6px gives 1074 / 4 = 268px with integer division.
		picwidth = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 2)) / 4;
		if (isCamera == 1) {
			cameraPreV = LayoutInflater.from(context).inflate(
					R.layout.pic_pick_item_camera, null);
			surfaceView = (SurfaceView) (cameraPreV
					.findViewById(R.id.preview_view));
			surfaceHolder = surfaceView.getHolder();
			surfaceHolder.addCallback(this);
			surfaceHolder
					.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
	}

	public boolean isSelectVideo() {
		return hasSelectVideo;
	}

	public void setSingleChecked() {
		this.single = true;
	}
	
	public void setLimitNum(int limiNum){
		this.limitNum=limiNum;
	}

	public String getSelected() {
		// Builds an array such as [{"path":...,"type":2,"duration":...}] in the same order as
		// checked.
		JSONArray array = new JSONArray();
		for (Iterator iterator = checked.iterator(); iterator.hasNext();) {
			JSONObject object = new JSONObject();
			PhotoInfo info = (PhotoInfo) iterator.next();
			object.put("path", info.getName());
			object.put("type", info.type);
			object.put("duration", info.duration);
			array.add(object);
		}
		return array.toJSONString();
	}

	@Override
	public int getViewTypeCount() {
		// With the camera cell there are two view types, so recycled album views never reach
		// position 0.
		return 1 + iscamera;
	}

	@Override
	public int getCount() {
		return super.getCount() + iscamera;
	}

	@Override
	public int getItemViewType(int position) {
		// Position 0 is type 0 whether or not it is the camera cell; the other positions take type
		// iscamera, which is 1 for album items when the camera is shown and 0 otherwise.
		if (position == 0) {
			return 0;
		}
		return iscamera;
	}

	@Override
	public String getTItemId(int position) {
		return super.getTItemId(position - iscamera);
	}

	/**
	 * Attached to every badge in bindView; its body is empty, so a click on the badge does nothing
	 * here.
	 */
	View.OnClickListener onClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		}
	};

	public void changeChecked(View view, int position) {
		// The list position is shifted back by the camera offset to reach the album item.
		PhotoInfo info = getTItem(position - iscamera);
		// While a video is picked, nothing else may be added, but a checked item can still be
		// unchecked.
		if (hasSelectVideo && !info.checked) {
			IDialog iDialog = IocContainer.getShare().get(IDialog.class);
			iDialog.showToastShort(mContext, "已经选择了一段视频，不能再添加了");

			return;
		}
		// type 2 is a video
		if (checked.size() > 0 && info.type == 2
				&& !info.checked) {
			IDialog iDialog = IocContainer.getShare().get(IDialog.class);
			iDialog.showToastShort(mContext, " 不能同时选择图片和视频");
			return;
		}
		// Rejects an add once the count reaches the limit: with limitNum 9 and 9 items checked, a
		// tenth is refused, while unchecking always gets through.
		if (checked.size() > limitNum - 1 && !info.checked) {
			IDialog iDialog = IocContainer.getShare().get(IDialog.class);
			iDialog.showToastShort(mContext, "一次最多选中" + limitNum + "张图片");
			return;
		}
		info.checked = !info.checked;
		if (info.type == 2) {
			hasSelectVideo = info.checked;
		}
		// In single mode the previous pick is unchecked and dropped, so checked holds at most one
		// item afterwards.
		if (single && checked.size() > 0) {
			checked.get(0).checked = false;
			checked.clear();
		}
		if (info.checked) {
			checked.add(info);
		} else {
			checked.remove(info);
		}
		// A check shrinks the badge from 1.0 to 0.8 linearly; an uncheck shrinks it from 0.8 to
		// 0.1 with an overshoot.
		float formScale;
		float tos;
		if (info.checked) {
			formScale = 1.0f;
			tos = 0.8f;
		} else {
			formScale = 0.8f;
			tos = 0.1f;
		}

		TextView t = ((TextView) view.findViewById((R.id.check)));
		// The number is set only on a badge that was hidden; a freshly added item is last in
		// checked, so its number equals the list size.
		if (t.getVisibility() == View.GONE) {
			t.setText(checked.size() + "");
		}
		view.findViewById(R.id.mark).setVisibility(
				info.checked ? View.VISIBLE : View.GONE);
		t.setVisibility(View.VISIBLE);
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(t, "scaleX", formScale,
				tos).setDuration(300);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(t, "scaleY", formScale,
				tos).setDuration(300);
		if (!info.checked) {
			scaleX.setInterpolator(new OvershootInterpolator());
			scaleY.setInterpolator(new OvershootInterpolator());
		} else {
			scaleX.setInterpolator(new LinearInterpolator());
			scaleY.setInterpolator(new LinearInterpolator());
		}
		scaleX.start();
		scaleY.start();

		scaleY.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Rebinding after the animation refreshes every badge number and the greyed state
				// of all cells.
				notifyDataSetChanged();
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});
		if (info.type == 2) {
			// Requires the context to be a PicPickAlbumActivity, since this cast runs whenever a
			// video is checked or unchecked.
			PicPickAlbumActivity activity = (PicPickAlbumActivity) mContext;
			activity.PickClick();
		}
	}

	public List<PhotoInfo> getChecked() {
		return checked;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (iscamera == 1) {
			View v = convertView;
			// Position 0 gets the preview view and a square height only when no view is passed in;
			// a passed-in view is returned unchanged.
			if (convertView == null && position == 0) {
				v = cameraPreV;
				View item = ((ViewGroup) v).getChildAt(0);
				ViewGroup.LayoutParams layoutParams = item.getLayoutParams();
				layoutParams.height = picwidth;
				item.setLayoutParams(layoutParams);
			}
			if (position == 0) {
				return v;
			}
		}
		return super.getView(position - iscamera, convertView, parent);
	}

	/**
	 * Inflates or reuses an item view and shows a text icon on a colored background instead of a
	 * photo.
	 */
	View bindPostText(View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(mResource, null);
		}
		View item = ((ViewGroup) convertView).getChildAt(0);
		ViewGroup.LayoutParams layoutParams = item.getLayoutParams();
		layoutParams.height = picwidth;
		item.setLayoutParams(layoutParams);
		ImageView pic = (ImageView) convertView.findViewById(R.id.pic);
		convertView.findViewById(R.id.mark).setVisibility(View.GONE);
		pic.setBackgroundResource(R.color.link);
		pic.setImageResource(R.drawable.icon_text);
		return convertView;
	}

	@Override
	public void bindView(View convertView, int position, PhotoInfo t) {
		ViewGroup group = (ViewGroup) (convertView);
		View item = group.getChildAt(0);
		ViewGroup.LayoutParams layoutParams = item.getLayoutParams();
		layoutParams.height = picwidth;
		item.setLayoutParams(layoutParams);

		ImageView pic = (ImageView) convertView.findViewById(R.id.pic);
		// Clears the image left by a recycled view before the item loads its own bitmap into it.
		pic.setImageBitmap(null);
		t.getBitmap(pic);

		View videotag = convertView.findViewById(R.id.videotag);
		TextView videotime = (TextView) convertView
				.findViewById(R.id.videotime);
		if (t.type == 2) {
			videotag.setVisibility(View.VISIBLE);
			videotime.setText(t.getMinuteAndSecond());
			videotime.setVisibility(View.VISIBLE);
		} else {
			videotag.setVisibility(View.GONE);
			videotime.setVisibility(View.GONE);
		}

		// type 1 is an image, type 2 a video; the other kind is greyed out
		View uncheckable = convertView.findViewById(R.id.uncheckable);
		// If a video is picked, every non-video is greyed; if pictures are picked, every item that
		// is not type 1 is greyed; with nothing picked, nothing is greyed.
		if (hasSelectVideo) {
			uncheckable
					.setVisibility(t.type == 2 ? View.GONE
							: View.VISIBLE);
		} else if (checked.size() > 0) {
			uncheckable
					.setVisibility(t.type == 1 ? View.GONE
							: View.VISIBLE);
		} else {
			uncheckable.setVisibility(View.GONE);
		}

		convertView.findViewById(R.id.mark).setVisibility(
				t.checked ? View.VISIBLE : View.GONE);
		TextView checkTv = (TextView) convertView.findViewById(R.id.check);
		if (t.checked) {
			checkTv.setText((checked.indexOf(t) + 1) + "");
		}
		checkTv.setVisibility(t.checked ? View.VISIBLE : View.GONE);
		checkTv.setTag(position);
		checkTv.setOnClickListener(onClick);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(final SurfaceHolder holder) {
		// Opening the camera runs in a background task; any camera that is still open is stopped
		// and released first, so a second surface creation does not fail to open it.
		ThreadWorker.execute(new Task(mContext) {

			@Override
			public void doInBackground() {
				super.doInBackground();
				if (camera != null) {
					try {
						camera.stopPreview();
						camera.release();
					} catch (Exception e) {
					}
				}
				camera = Camera.open();
				// Rotates the preview by 90 degrees for a portrait grid.
				camera.setDisplayOrientation(90);
				try {
					camera.setPreviewDisplay(holder);
					camera.startPreview();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void doInUI(Object result, Integer what) {

			}
		});
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Releases the camera in the background; if it is already null, the resulting exception is
		// swallowed.
		ThreadWorker.execute(new Task(mContext) {

			@Override
			public void doInBackground() {
				super.doInBackground();
				try {
					camera.stopPreview();
					camera.release();
					camera = null;
				} catch (Exception e) {
				}

			}

			@Override
			public void doInUI(Object result, Integer what) {

			}
		});
	}

	/**
	 * Releases the camera on the caller's thread; the empty catch also covers a camera that is
	 * already null.
	 */
	public void onPause() {
		try {
			camera.stopPreview();
			camera.release();
			camera = null;
		} catch (Exception e) {
		}
	}

	@SuppressLint("NewApi")
	private void initCamera() {

		try {
			CameraManager.get().openDriver(surfaceHolder);
			surfaceHolder
					.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				Camera camera = Camera.open(0);
				camera.startPreview();
			}
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}

	}

}
