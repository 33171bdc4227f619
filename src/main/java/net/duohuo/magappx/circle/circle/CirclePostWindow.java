/*
 * A full-height popup that lists the posting actions from SiteConfig.post_config and slides them
 * in from the left. show parses the config, shows the window at the top of the activity's decor
 * view, and rotates the close view. It then adds one item per config entry, with that entry's JSON
 * object as the item's tag. Tapping an item goes through UserApi.afterLogin, then dismisses the
 * window and opens the entry's "link". Tapping the content view elsewhere dismisses the window.
 */
package net.duohuo.magappx.circle.circle;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.login.UserApi;

public class CirclePostWindow extends PopupWindow implements View.OnClickListener{
	LinearLayout actionsV;
	Activity mContext;
	LayoutInflater inflater;
	/**
	 * The width is the display width and the height is MATCH_PARENT. Focusable plus a background
	 * drawable is the PopupWindow setup that lets the back key close it.
	 */
	public CirclePostWindow(Activity context) {
		super(LayoutInflater.from(context).inflate(R.layout.circle_post_pop_window, null), IUtil
				.getDisplayWidth(), WindowManager.LayoutParams.MATCH_PARENT);
		this.mContext = context;
		setFocusable(true);
		setBackgroundDrawable(new BitmapDrawable());
		getContentView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CirclePostWindow.this.dismiss();
			}
		});
		ButterKnife.bind(this, getContentView());
		inflater = LayoutInflater.from(context);
	}


	/**
	 * Animates translationX from form to to over 400 ms with an overshoot. The start is delayed by
	 * i*50 ms, so the third item (i=2) starts after 100 ms. The view becomes VISIBLE only when its
	 * animation starts, so it stays hidden during its delay.
	 */
	public void addInAmin(final ViewGroup action, int i, int form, int to) {
		ObjectAnimator translationX = ObjectAnimator.ofFloat(action, "translationX",
				new float[] { form, to });

		translationX.setStartDelay(i * 50);
		translationX.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {
				action.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});

		translationX.setInterpolator(new OvershootInterpolator());
		translationX.setDuration(400);
		translationX.start();
	}


	public void show(Activity context) {
		JSONArray post_config = JSON.parseArray(Ioc.get(SiteConfig.class).post_config);
		// When post_config parses to null, the method returns before the window is shown, so
		// nothing appears.
		if(post_config == null){
			return;
		}
		showAtLocation(context.getWindow().getDecorView(), Gravity.TOP, 0, 0);

		ObjectAnimator rotation = ObjectAnimator.ofFloat(findViewById(R.id.close), "rotation",
				new float[] { -90, 0 });
		rotation.setDuration(300);
		rotation.start();

		actionsV = (LinearLayout) getContentView().findViewById(net.duohuo.core.R.id.actions);
	
		for (int i = 0; i < post_config.size(); i++) {
			JSONObject jsonObject = post_config.getJSONObject(i);
			View inflate = inflater.inflate(R.layout.circle_post_pop_window_item, null);
			actionsV.addView(inflate);
			// The casts below expect this item layout: child 0 is a FrescoImageView for icon_url
			// with a grey round placeholder, and child 1 is a ViewGroup whose first two children
			// are TextViews for name and des. Changing circle_post_pop_window_item breaks them.
			ViewGroup itemlayout = (ViewGroup) inflate.findViewById(R.id.itemlayout);
			((FrescoImageView) itemlayout.getChildAt(0)).loadView(jsonObject.getString("icon_url"),
					R.drawable.bg_round_grey, true);
			((TextView) ((ViewGroup)itemlayout.getChildAt(1)).getChildAt(0)).setText(jsonObject.getString("name"));
			((TextView) ((ViewGroup)itemlayout.getChildAt(1)).getChildAt(1)).setText(jsonObject.getString("des"));
			// INVISIBLE keeps each item's space in the layout. The start offset of -displayWidth
			// slides each item in from fully off-screen left.
			itemlayout.setVisibility(View.INVISIBLE);
			addInAmin(itemlayout, i, -IUtil.getDisplayWidth(), 0);
			itemlayout.setOnClickListener(this);
			// onClick reads this tag to find the item's link.
			itemlayout.setTag(jsonObject);
			IUtil.touchAlpha(itemlayout);
		}

	}
	

	private View findViewById(int res) {
		return getContentView().findViewById(res);
	}

	/**
	 * Both dismiss and the item click end in superDismiss.
	 */
	@Override
	public void dismiss() {
		superDismiss();
	}

	public void superDismiss() {
		super.dismiss();
	}




	/**
	 * The window closes and the link opens only inside the login callback, so nothing happens
	 * until UserApi.afterLogin reports a login. With a null tag the window still closes but
	 * nothing is opened.
	 */
	@Override
	public void onClick(final View v) {
		UserApi.afterLogin(mContext, new UserApi.LoginCallBack() {
			@Override
			public void onLogin() {
				CirclePostWindow.this.superDismiss();
				JSONObject tag = (JSONObject) v.getTag();
				if(tag != null){
			    	UrlScheme.toUrl(mContext, tag
			    	    .getString("link"));
				}
			}
		});
	}
}
