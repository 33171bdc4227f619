/*
 * Draws a crop frame: a translucent dark overlay around a centred rectangle with a white border.
 * It can also cut the matching region out of a bitmap. onDraw computes the frame size and
 * clipBitmap reuses it, so clipBitmap needs at least one draw first.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import net.duohuo.core.util.IUtil;

public class ClipView extends View{
	int rectwidth;
	int rectheight;
	int pad;
	/**
	 * Height-to-width ratio of the frame; set through setYtox and read at the next draw.
	 */
	public float ytox = 0.75f;


	public ClipView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ClipView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ClipView(Context context) {
		super(context);
	}

	public void setYtox(float f){
		ytox = f;
	}

	/**
	 * Takes the area just inside the white border, inset 1 px on each side. The y offset adds the
	 * status bar height, so the source is expected to include that bar above this view. Example: a
	 * 960 by 720 frame at top 440 gives x 61, y 441 plus the bar, and size 958 by 718.
	 */
	public Bitmap clipBitmap(Bitmap source){
		return Bitmap.createBitmap(source,pad + 1, (getHeight() - rectheight) / 2 +1
				+IUtil.getStatusHeight(),rectwidth -2 ,rectheight -2);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		// Example: a 1080 px wide view where 20 dp is 60 px gives a 960 px frame, 720 px high at
		// ratio 0.75.
		pad = IUtil.dip2px(getContext(), 20);
		rectwidth = width - 2*pad;
		rectheight = (int) (rectwidth * ytox);

		Paint paintGray=new Paint();
		paintGray.setColor(0xAA000000);

		// Four bands cover the area outside the frame: full-width bands above and below it, and
		// strips to its left and right.
		canvas.drawRect(0, 0, width, (height-rectheight)/2, paintGray);
		canvas.drawRect(0, (height-rectheight)/2,pad , (height+rectheight)/2, paintGray);
		canvas.drawRect(width-pad, (height-rectheight)/2,width , (height+rectheight)/2, paintGray);
		canvas.drawRect(0, (height+rectheight)/2, width, height, paintGray);

		Paint paintWhite=new Paint();
		paintWhite.setColor(0xFFFFFFFF);
		canvas.drawLine(pad , (height-rectheight)/2, width-pad, (height-rectheight)/2, paintWhite);
		canvas.drawLine(pad , (height-rectheight)/2, pad, (height+rectheight)/2, paintWhite);
		canvas.drawLine(pad , (height+rectheight)/2, width-pad, (height+rectheight)/2, paintWhite);
		canvas.drawLine(width-pad , (height-rectheight)/2, width-pad, (height+rectheight)/2, paintWhite);
	}



}
