/*
 * A full-height popup that shows a red packet's sender head, name and description. It calls the
 * server when the open view is tapped. The reply's data code decides the outcome: 1 notifies the
 * listener, follows the packet link and closes; -1 follows the link and closes; 0 switches the
 * popup to its "no packets left" state with the detail link. show and dismiss animate the inner
 * layout in and out over the same duration, and dismiss only closes the window once its animation
 * ends.
 */
package net.duohuo.magappx.common.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.animation.Animator;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.model.RedPacketItem;

public class RedPacketPopupWindow extends PopupWindow{
	private Context mContext;
	@BindView(R.id.open)
	View openV;
	@BindView(R.id.subtitle)
	TextView subtitleV;
	@BindView(R.id.des)
	TextView desV;
	@BindView(R.id.detail)
	TextView detailV;
	@BindView(R.id.head)
	FrescoImageView headV;
	@BindView(R.id.name)
	TextView nameV;
	RedPacketItem redPacketItem;
	/**
	 * Duration in milliseconds shared by the show and dismiss scale and alpha animations.
	 */
	private int time = 300;
	private OnClickRedPacketListener onClickRedPacketListener;
	
	public RedPacketPopupWindow(Context context,RedPacketItem redPacketItem) { 
		super(LayoutInflater.from(context).inflate(R.layout.red_packet_popup,
		          null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT); 
		ButterKnife.bind(this,getContentView());
		mContext = context;
		setFocusable(true);
		this.redPacketItem = redPacketItem;
	
		// With no item, setup stops before the header views are filled in.
		if(redPacketItem == null){
			dismiss();
			return;
		}
		
		headV.loadCircleView(redPacketItem.user_head,R.color.transparent,true);
		nameV.setText(redPacketItem.user_name);
		desV.setText(redPacketItem.des);
	}
	
	@OnClick(R.id.open)
	public void onClick(){
		// A Y-axis flip lasting 500 ms and repeated up to 100 more times keeps spinning while the
		// request is in flight.
		final ObjectAnimator anim = ObjectAnimator.ofFloat(openV, "rotationY", 0F, 360F).setDuration(500);
		anim.setRepeatCount(100);
		anim.start();
		Net request = Net.url(API.Common.openRedPacket);
		request.param("type", redPacketItem.type);
		request.param("type_value", redPacketItem.type_value);
		request.post(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				if(result.success()){
					// data is read as text and parsed, so the value 1 arrives as "1" and matches
					// this branch.
					if(Integer.valueOf(result.get("data").toString())==1){
						if(onClickRedPacketListener != null){
							onClickRedPacketListener.onClickRedPacket();
						}
						UrlScheme.toUrl(mContext,redPacketItem.link);
						RedPacketPopupWindow.this.dismiss();
					} else if(Integer.valueOf(result.get("data").toString())==-1){
						UrlScheme.toUrl(mContext,redPacketItem.link);
						RedPacketPopupWindow.this.dismiss();
					} else if(Integer.valueOf(result.get("data").toString())==0){
						subtitleV.setVisibility(View.INVISIBLE);
						desV.setText("\u624b\u6162\u4e86\uff0c\u7ea2\u5305\u6d3e\u5b8c\u4e86");
						detailV.setVisibility(View.VISIBLE);
						openV.setVisibility(View.GONE);
					}
					// The spin is cancelled only inside the success branch, after whichever code
					// branch ran.
					anim.cancel();
				}

			}
		});
	}
	
	@OnClick(R.id.detail)
	public void toDetail(){
		UrlScheme.toUrl(mContext,redPacketItem.link);
		dismiss();
	}
	
	/**
	 * Registering even an empty handler makes the red background clickable.
	 */
	@OnClick(R.id.red_bg)
	public void boxClick(){
		
	}

	public void setOnClickRedPacketListener(OnClickRedPacketListener onClickRedPacketListener) {
		this.onClickRedPacketListener = onClickRedPacketListener;
	}

	public interface OnClickRedPacketListener{
		public void onClickRedPacket();
	}
	
	/**
	 * Scale Y, scale X and alpha all run from 0 to 1 at once over time ms, so the layout grows
	 * from its centre as it fades in.
	 */
	public void show(Activity c){
		showAtLocation(c.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		View view = getContentView().findViewById(R.id.layout);
		com.nineoldandroids.animation.ObjectAnimator animation = com.nineoldandroids.animation.ObjectAnimator.ofFloat(view,"scaleY",0f,1f);
		animation.setDuration(time).start();
		com.nineoldandroids.animation.ObjectAnimator.ofFloat(view,"scaleX",0f,1f).setDuration(time).start();
		com.nineoldandroids.animation.ObjectAnimator.ofFloat(view,"alpha",0f,1f).setDuration(time).start();
	}
	
	@Override
	public void dismiss() {
		// The reverse animation runs over the same time ms, and only the scaleY animator carries
		// the end listener that really closes the window.
		View view = getContentView().findViewById(R.id.layout);
		com.nineoldandroids.animation.ObjectAnimator animation = com.nineoldandroids.animation.ObjectAnimator.ofFloat(view,"scaleY",1f,0f);
		animation.setDuration(time);
		com.nineoldandroids.animation.ObjectAnimator.ofFloat(view,"scaleX",1f,0f).setDuration(time).start();
		com.nineoldandroids.animation.ObjectAnimator.ofFloat(view,"alpha",1f,0f).setDuration(time).start();
		animation.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator arg0) {}
			@Override
			public void onAnimationRepeat(Animator arg0) {}
			@Override
			public void onAnimationEnd(Animator arg0) {
				superDismiss();
			}
			@Override
			public void onAnimationCancel(Animator arg0) {}
		});
		animation.start();
		
	}
	
	/**
	 * Reaches PopupWindow.dismiss from the listener, because calling dismiss() there would start
	 * the closing animation again.
	 */
	private void superDismiss(){
		super.dismiss();
	}
}
