/*
 * Crop screen for a local image whose path, output path and compression level come from Intent
 * extras. The user drags, pinches, rotates in 90-degree steps and mirrors the image beneath a
 * ClipView frame, and each change edits the ImageView's Matrix. Moves rebuild matrix from
 * savedMatrix, the snapshot taken at the start of each gesture, and CheckView bounds the zoom. On
 * confirm, the whole window is captured, ClipView cuts out the result, and it is compressed into
 * topath before RESULT_OK is returned.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.LyeahActivity;
import net.duohuo.magappx.common.view.ClipView;

/**
 * 图片缩放
 */
@SchemeName("image_zoom")
public class ImageZoomActivity extends LyeahActivity  implements
		View.OnClickListener, View.OnTouchListener{

	
	private ImageView screenshotImageView;
	
	private View rotateBtn; 
	
	private ClipView clipView;
	
	/**
	 * Counts rotate taps. rotation keeps the count modulo 4, and center uses it to reapply the
	 * turn after a reset.
	 */
	private int rotateCount = 0;
	
	private int rotation = 0;
	
	private static final String TAG="11";
	
	DisplayMetrics displayMetrics;
	
	Matrix matrix = new Matrix();
	
	/**
	 * Copy of matrix taken at the first or second finger's press. Moves apply their total offset
	 * or scale to this copy rather than adding step by step.
	 */
	Matrix savedMatrix = new Matrix();
	
	static final int NONE = 0;

	static final int DRAG = 1;

	static final int ZOOM = 2;

	int mode = NONE;

	PointF prev = new PointF();
	
	PointF mid = new PointF();
	
	/**
	 * Finger spacing when a pinch starts, used as the divisor of the zoom factor.
	 */
	float oldDist = 1f;
	
	static final float MAX_SCALE = 10.0f;
	
	float minScaleR;
	
	@Extra
	String file;
	
	@Extra
	String compress;
	
	@Extra	
	String topath;  
	
	private Bitmap bitmap;
	
	private Rect imageBounds;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_image_zoom);
		IUtil.init(this);
		// Must run before file is read, because injection fills it from the Intent.
		ProxyTool.inject(this);
		TextView title_tv = (TextView)findViewById(R.id.navi_title);
		title_tv.setText("图片裁切");
		
		setUpViews();
		setUpListeners();
		String file = this.file;
		if (TextUtils.isEmpty(file)) {
			this.finish();
			return;
		}
		File f = new File(file);
		if(!f.exists()) {
			this.finish();
			return;
		}
		// The ytox extra defaults to 1 and is passed to the clip frame unchanged.
		float ytox = this.getIntent().getFloatExtra("ytox", 1f);
		clipView.setYtox(ytox);
		bitmap = PhotoUtil.getLocalImage(new File(file), 1500, 1500);
		if(bitmap!=null){
			screenshotImageView.setImageBitmap(bitmap);
			imageBounds=screenshotImageView.getDrawable().getBounds();
			// minZoom needs displayMetrics from setUpViews, and center needs the already scaled
			// matrix, so this order matters.
			minZoom();
			center();
			screenshotImageView.setImageMatrix(matrix);
			
			findViewById(R.id.navi_back).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			findViewById(R.id.scale_btn).setOnClickListener(this);
			TextView actionText = (TextView)findViewById(R.id.navi_action_text);
			actionText.setText("确定");
			actionText.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// An unparsable compress, a null topath and out-of-memory errors all end in
					// the same toast, and the screen stays open.
					try{
					Bitmap result=getBitmap();
					File f = new File(topath);
					if(!f.exists()){
						try {
							f.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					PhotoUtil.compressImage(result, f, Integer.parseInt(compress));
					setResult(RESULT_OK);
					ImageZoomActivity.this.finish();
					ImageZoomActivity.this.overridePendingTransition(R.anim.alpha_in,R.anim.push_right_out);
					
					}catch(Exception e){
						showToast("手机内存不足");
					}catch(Error e){
						showToast("手机内存不足");
					}
				}
			});
			} else {
			showToast("图片不存在");
		}

	}
	
	
	public void showToast(String toast) {
		Ioc.get(IDialog.class).showToastShort(this,toast);
	}

	/**
	 * 初始化视图
	 */
	private void setUpViews() {
		screenshotImageView = (ImageView) findViewById(R.id.imageView);
		rotateBtn = findViewById(R.id.rotate_btn);
		clipView = (ClipView) findViewById(R.id.clipview);
		this.displayMetrics=new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenshotImageView.setImageMatrix(matrix);
	}
	
	/**
	 * 初始化事件
	 */
	private void setUpListeners() {
		rotateBtn.setOnClickListener(this);
		screenshotImageView.setOnTouchListener(this);
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rotate_btn:
			rotateCount ++;
			rotation = rotateCount % 4;
			// Rotates by -90 degrees about the view centre. For example, five taps leave rotation
			// at 1.
			matrix.postRotate(-90, screenshotImageView.getWidth() / 2, screenshotImageView.getHeight() / 2);
			savedMatrix.postRotate(-90);
			screenshotImageView.setImageMatrix(matrix);
			break;
		case R.id.scale_btn:
			// Mirrors left to right about the view centre.
			savedMatrix.postScale(-1, 1);
			matrix.postScale(-1, 1, screenshotImageView.getWidth() / 2, screenshotImageView.getHeight() / 2);
			screenshotImageView.setImageMatrix(matrix);
			break;
			
		}
	}

	
	/**
	 * 图片控制方法
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageView imageView=(ImageView) v;
		// Masking drops the pointer index, so second-finger events match ACTION_POINTER_DOWN and
		// ACTION_POINTER_UP.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			savedMatrix.set(matrix);
			prev.set(event.getX(), event.getY());
			// isOnCP returns true for every point, so each press starts a drag.
			if(isOnCP(event.getX(), event.getY())){
				Log.d(TAG, "mode=DRAG");
				mode = DRAG;
			}else{
				mode = NONE;
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(event);
			boolean onCP=isOnCP(event.getX(), event.getY());
			Log.d(TAG, "oldDist=" + oldDist);
			// Spacing of 10 pixels or less is ignored, which keeps a tiny divisor from producing
			// huge scale factors.
			if (oldDist > 10f&&onCP) {
				savedMatrix.set(matrix);
				midPoint(mid, event);
				mode = ZOOM;
				Log.d(TAG, "mode=ZOOM");
			}
			break;
		case MotionEvent.ACTION_UP:
		// Lifting either finger ends the gesture, and the remaining finger does nothing until a
		// new press.
		case MotionEvent.ACTION_POINTER_UP:
			mode = NONE;
			Log.d(TAG, "mode=NONE");
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				// Offsets are measured from the press point, not from the previous move.
				matrix.set(savedMatrix);
				matrix.postTranslate(event.getX() - prev.x, event.getY() - prev.y); // create the transformation in the matrix of points
			}
			else if (mode == ZOOM) {
				float newDist = spacing(event);
				Log.d(TAG, "newDist=" + newDist);
				if (newDist > 10f) {
					matrix.set(savedMatrix);
					// For example, fingers moving from 100 to 200 pixels apart give 2, which
					// doubles the snapshot's scale about mid.
					float scale = (newDist / oldDist); 
					matrix.postScale(scale, scale, mid.x, mid.y);
				}
			}
			break;
		}
		imageView.setImageMatrix(matrix);
		CheckView();
		// Returning true for every event keeps the move and up events coming to this listener.
		return true;
	}
	/**
	 * 触碰两点间距离
	 */
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	
	/**
	 * 取手势中心点
	 */
	private void midPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}
	//最小缩放比例
	private void minZoom() {
		// For example, a 1080-pixel-wide screen and a 2000x1000 bitmap give minScaleR = min(0.27,
		// 0.54) = 0.27 and an initial scale of max(0.54, 1.08) = 1.08, so the shorter side fills
		// the screen width.
		minScaleR=Math.min(
				(float)displayMetrics.widthPixels / (float)bitmap.getWidth()/2, (float)displayMetrics.widthPixels / (float)bitmap.getHeight()/2);
		float scale=	Math.max(
				(float)displayMetrics.widthPixels / (float)bitmap.getWidth(), (float)displayMetrics.widthPixels / (float)bitmap.getHeight());
         matrix.postScale(scale,scale);
	}
	

	//缩放越界时重置图片位置
	 private  void CheckView() {
		 float[] scale=new float[9];
         matrix.getValues(scale);
         // After a 90-degree turn the scale sits in the skew entry, and mirroring makes it
         // negative, hence the absolute values of both.
         float _scale=Math.max(Math.abs(scale[Matrix.MSCALE_X]),Math.abs(scale[Matrix.MSKEW_X]));
         if (mode == ZOOM) {  
             if( _scale< minScaleR)  
             {   
     			// setScale replaces the whole matrix, so center then recentres the image and
     			// reapplies the rotation.
     			matrix.setScale(minScaleR,minScaleR);
     			center();
             }  
             if (_scale > MAX_SCALE) {
				// A pinch that goes past MAX_SCALE returns to its starting matrix.
				matrix.set(savedMatrix);

             }  
         }	
         
	 }

         
	
	
     private void center() {  
           center(true, true);  
      }  

    /**
     * 图片自适应中心方法
     * @param horizontal
     * @param vertical
     */
	protected void center(boolean horizontal, boolean vertical) {
		  
		  Matrix m = new Matrix();  
          m.set(matrix);  
          RectF rect = new RectF(0, 0, 
        		  bitmap.getWidth(),  
        		  bitmap.getHeight());  
          // Maps the bitmap's rectangle through the current matrix to get its on-screen box.
          m.mapRect(rect);  
            
          float height = rect.height();  
          float width = rect.width();  
            
          float deltaX = 0, deltaY = 0;  
            
          if (vertical) {  
  
              float screenHeight = displayMetrics.heightPixels;  
              if (height < screenHeight) { 
            	  
                  // For example, a 1920-pixel-tall screen and an image 1080 tall with top 0 give
                  // deltaY = 420, which centres it. A taller image is pulled up to close a gap at
                  // the top, or moved so its bottom meets the view's bottom.
                  deltaY = (screenHeight - height) / 2 - rect.top;  

              } else if (rect.top > 0) { 
            	
                  deltaY = -rect.top;  
              } else if (rect.bottom < screenHeight) {   
                  deltaY = screenshotImageView.getHeight() - rect.bottom;  
              }  
          }  
            
          if (horizontal) {  
              float screenWidth =displayMetrics.widthPixels;  
              if (width < screenWidth) {   
                  deltaX = (screenWidth - width) / 2 - rect.left;  
              } else if (rect.left > 0) {   
                  deltaX = -rect.left;  
              } else if (rect.right > screenWidth) {   
            	  deltaX= (screenWidth - width) / 2 - rect.left; 
              }  
          }  
          matrix.postTranslate(deltaX, deltaY);  
          
          //旋转的角度为90的倍数时，使图片保持居中，图片中心自适应到屏幕中心显示
          if(rotation % 4 != 0){
        	  // For example, rotation 3 turns the image by -270 degrees about the view centre.
        	  matrix.postRotate((rotation % 4) * - 90, screenshotImageView.getWidth() / 2, screenshotImageView.getHeight() / 2);
          }
          
		    
	}  
	 
	
	private Bitmap getBitmap(){
		// The decor view's drawing cache captures the whole window, including the ClipView frame,
		// and clipView.clipBitmap derives the crop from it.
		Bitmap bitmap = takeScreenShot();
		return clipView.clipBitmap(bitmap);
	}
	
	
	/**
     * 获取设备截屏
     * @return
     */
    private Bitmap takeScreenShot() {
        // View是你需要截图的View
        View view = this.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        return view.getDrawingCache();
    }
  
	
	private boolean isOnCP(float x,float y){
		return true;
	}
	
}
