/*
 * Shows a view and spins it endlessly, one full turn every 500 ms, while a request runs;
 * stopLoading hides it and drops the animator, and a non-null animator is what makes isLoading
 * true.
 */
package net.duohuo.core.net;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class LoadingIcon implements Loading {

	private View v;
	ObjectAnimator animator;

	public LoadingIcon(View v) {
		this.v = v;
	}

	@Override
	public void loading() {
		
	     v.setVisibility(View.VISIBLE);
	     animator = ObjectAnimator.ofFloat(v, "rotation",
				new float[] { 0, 360 });
		 animator.setDuration(500);   
		 animator.setRepeatCount(ObjectAnimator.INFINITE);
		 animator.setRepeatMode(ObjectAnimator.RESTART);
		 animator.start();
		    
	}

	@Override
	public void stopLoading() {
		// When stopLoading runs before loading, animator is still null; the empty catch swallows
		// that failure after the view is already hidden.
		try {
			v.setVisibility(View.GONE);
			animator.cancel();
			animator=null;
		} catch (Exception e) {
		}
	}

	@Override
	public boolean isLoading() {
		return animator!=null;
	}

}
