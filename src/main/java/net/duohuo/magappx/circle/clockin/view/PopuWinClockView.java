/*
 * Full-screen reminder popup that shows the given text in a card. Its button opens the record-post
 * page for circleId through UrlSchemeProxy and then dismisses the popup. The constructor inflates
 * the layout and stores the views before setPopuWindow runs, because the touch listener installed
 * there reads view and layoutPopu. A tap released above or below the card also dismisses it.
 */
package net.duohuo.magappx.circle.clockin.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;

/**
 * 签到提醒弹框
 *
 */

public class PopuWinClockView extends PopupWindow {

	private TextView tv_clockin_detail;
	private String text;
	private RelativeLayout btn_clockin;
	private RelativeLayout layoutPopu;
	private View view;
	private Context context;
	private String circleId;
	
	public PopuWinClockView(final Context context,String text,final String circleId){
		this.context = context;
		this.text = text;
		this.circleId = circleId;
		// The view is assigned before setPopuWindow, which attaches its touch listener to this
		// root.
		view = View.inflate(context, R.layout.popuwin_clock, null);
		btn_clockin = (RelativeLayout) view.findViewById(R.id.btn_clockin);
		tv_clockin_detail = (TextView) view.findViewById(R.id.tv_clockin_detail);
		layoutPopu = (RelativeLayout) view.findViewById(R.id.layout_popu);	
		this.setContentView(view);
		setPopuWindow();	
		btn_clockin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UrlSchemeProxy.recordPost(context).circleId(circleId).go();
				dismiss();
			}
		});
		tv_clockin_detail.setText(text);
		
	}
	
	private void setPopuWindow(){
		this.setFocusable(true);
		this.setFocusable(true);
		// Matching the parent in both directions lets the root view cover the screen, so taps
		// outside the card reach its touch listener.
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		
		// 点击内容区域以外时关闭
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only the vertical bounds are checked, so a tap beside the card at the same
				// height keeps the popup open. With top 300 and bottom 800, a release at y=200
				// dismisses and one at y=500 does not.
				int top = layoutPopu.getTop();
				int bottom = layoutPopu.getBottom();
				int Vy = (int) event.getY();
				if(event.getAction() == MotionEvent.ACTION_UP){
					if(Vy<top || Vy>bottom){
						dismiss();
					} 
				}
				// Returning true consumes every touch that reaches the root view, not only the
				// dismissing one.
				return true;
			}
		});
	}
	
}
