/*
 * Sorts the sensor angles in message 888 into the buckets 0, 90, 180 or 270. It saves the bucket,
 * which the photo and recording classes use for rotation, and animates an ImageView to match.
 */
package net.duohuo.magappx.video.videorecord.handler;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.nineoldandroids.animation.ObjectAnimator;

import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

/**
 * 感应方向的手动处理器
 */
public class GetOrientationHandler extends Handler{
	
	private ImageView imageView;
	private int flag = 0;
	private int rotationTimes = 0;
	private SharedPreferencesUtil sp = new SharedPreferencesUtil();

	public GetOrientationHandler(ImageView mImageView) {
		this.imageView = mImageView;
	}

	public void handleMessage(Message msg) {
		if(msg.what == 888){
			int orientation = msg.arg1;
			 // 根据orientation的取值，就知道用户在哪个方向
			if(orientation>45&&orientation<135){
                sp.saveOrientation(90);
				changeIconOrientation(-90);
                flag = -90;
			}else if (orientation > 135 && orientation < 225) {
                sp.saveOrientation(180);
				changeIconOrientation(180);
                flag = 180;
			} else if (orientation > 225 && orientation < 315) {
                sp.saveOrientation(270);
				changeIconOrientation(90);
                flag = 90;
			} else if ((orientation > 315 && orientation < 360)|| (orientation > 0 && orientation < 45)) {
				//临界处理
                sp.saveOrientation(0);
				changeIconOrientation(0);
                flag = 0;
			}
		}
		super.handleMessage(msg);
	}
	
	/**
	 * 改变图标的方向
	 */
	private void changeIconOrientation(float rotation){
		// flag still holds the previous rotation here, so the animation runs only when the
		// rotation changes, or on the very first call.
		if (flag != rotation || rotationTimes < 1) {
			ObjectAnimator.ofFloat(imageView, "rotation", 0, rotation).setDuration(100).start();
			rotationTimes++;
		}
	}
}
