/*
 * Every setContentView route ends in the View overload, which wraps the view, records it as
 * rootView and runs afterContentView. That step re-reads the navigator bar from the new content,
 * copies the activity title into it and binds ButterKnife views. Fields and events are injected
 * only the first time, and the events are un-injected again in onDestroy. A single Handler backs
 * postDelay; it is cleared on destroy together with any open progress dialog.
 */
package net.duohuo.magappx.common.base;

import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.navibar.NavigatorBar;

/**
 * Base of the app's screens: the content is placed under the shared navigator bar (unless
 * hasNavigatorBar(false) is called before setContentView), then the views are bound, the
 * fields injected and the event listeners registered; the screen can be closed by swiping.
 */
public class MagBaseActivity extends SwipeBackActivity {

    private boolean hasNavigatorBar = true;

    private NavigatorBar navigator;

    private DialogFragment progress;

    private final Handler handler = new Handler();

    private boolean injected = false;

    private View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public MagBaseActivity getActivity() {
        return this;
    }

    /**
     * The view set as content, with the navigator bar around it when there is one.
     */
    public View getRootView() {
        return rootView;
    }

    public void hasNavigatorBar(boolean hasNavigatorBar) {
        this.hasNavigatorBar = hasNavigatorBar;
    }

    public NavigatorBar getNavigator() {
        if (navigator == null) {
            navigator = NavigatorBar.init(this);
        }
        return navigator;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent drops the layout root's params; only the wrapped case gives
        // the view MATCH_PARENT params again.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        // A layout that already contains its own navigator_bar is used as it is, so the bar is
        // never added twice.
        if (hasNavigatorBar && view.findViewById(R.id.navigator_bar) == null) {
            ViewGroup root = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.mag_base_activity, null);
            ((ViewGroup) root.findViewById(R.id.mag_base_content)).addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view = root;
        }
        rootView = view;
        super.setContentView(view);
        afterContentView();
    }

    private void afterContentView() {
        // Re-read after each content change so navigator points at the bar in the current content.
        // The title is copied here because a setTitle made before any content found no bar to
        // update.
        navigator = NavigatorBar.init(this);
        if (hasNavigatorBar && navigator != null && findViewById(R.id.navi_title) != null) {
            navigator.setTitle(getTitle());
        }
        // Binding runs on every setContentView so the bound fields follow the new views, while
        // injection is guarded by injected and runs only once.
        ButterKnife.bind(this);
        if (!injected) {
            injected = true;
            ProxyTool.inject(this);
            ProxyTool.injectEvent(this);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Before any content is set, navigator is null and only the activity title changes;
        // afterContentView copies it into the bar later.
        if (navigator != null && findViewById(R.id.navi_title) != null) {
            navigator.setTitle(title);
        }
    }

    public void showToast(String msg) {
        Ioc.get(IDialog.class).showToastShort(this, msg);
    }

    public void showProgress(String msg) {
        // Any earlier progress dialog is dismissed first, so at most one is tracked at a time.
        hideProgress();
        progress = Ioc.get(IDialog.class).showProgress(this, msg);
    }

    public void hideProgress() {
        if (progress != null) {
            try {
                // Any exception from dismissal is ignored, and the reference is cleared either
                // way.
                progress.dismissAllowingStateLoss();
            } catch (Exception e) {
            }
            progress = null;
        }
    }

    public void postDelay(Runnable runnable, int delayMillis) {
        // Runnables posted here are removed in onDestroy, so a delayed task never runs after the
        // screen is destroyed.
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Full-screen video: the navigator bar is hidden and the swipe back is off; back in normal
     * mode both return.
     */
    public void videoModeChange(boolean full) {
        if (findViewById(R.id.navigator_bar) != null) {
            findViewById(R.id.navigator_bar).setVisibility(full ? View.GONE : View.VISIBLE);
        }
        setSwipeBackEnable(!full);
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        handler.removeCallbacksAndMessages(null);
        if (injected) {
            // Un-injection runs only if injection happened, which requires setContentView to have
            // been called at least once.
            ProxyTool.unInjectEvent(this);
        }
        super.onDestroy();
    }
}
