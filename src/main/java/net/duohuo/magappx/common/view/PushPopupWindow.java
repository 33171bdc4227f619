/*
 * A popup the width of the display and the height of its parent that inflates the push layout and
 * binds its views with ButterKnife. It forwards taps on the open view to a listener that the
 * caller registers through setListener. show centres it over the activity's decor view. With the
 * binding shown, the handler is wired only to the open view, so the listener always receives true.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

public class PushPopupWindow extends PopupWindow{
	Context mContext;  
	private PushPopupClickListener listener;
	@BindView(R.id.box)
	View boxV;
	public PushPopupWindow(Context context) { 
		// The layout is inflated with a null parent and passed straight to PopupWindow, so it
		// becomes the content view.
		super(LayoutInflater.from(context).inflate(R.layout.push_pop_layout,
		          null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT); 
		// Binding must come after super, because only then does getContentView return the inflated
		// layout.
		ButterKnife.bind(this,getContentView());
		mContext = context;  
		setFocusable(true);  
		// ColorDrawable(0) is a fully transparent background, so only the inflated layout is
		// visible.
		setBackgroundDrawable(new ColorDrawable(0));  
	}
	public void show(Activity c){
		showAtLocation(c.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
	}

	@OnClick(R.id.open)
	public void openAndCloseClick(View view){
		// Taps before setListener is called are ignored.
		if(listener != null){
			listener.openNotification(view.getId() == R.id.open);
		}
	}
	
	public interface PushPopupClickListener {
		void openNotification(boolean open);
    }
	
	public void setListener(PushPopupClickListener listener) {
		this.listener = listener;
	}
}
