/*
 * A footer view for a load-more list that inflates list_more_view and maps the ILoadMoreFooter
 * callbacks onto four states. onLoading, onComplete and onNoMore each go through setState, which
 * ignores a repeat of the current state. Otherwise setState toggles the box, the tip text and the
 * frame animation on the array image. onReset behaves the same as onComplete.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.ILoadMoreFooter;
import com.github.jdsjlzx.view.LoadingFooter;

import net.duohuo.magapp.R;

/**
 * 底部加载公用footer
 */

public class MagLoadingFooter extends RelativeLayout implements ILoadMoreFooter {

    /**
     * Starts as Normal, so the onReset call made during init hits the early return in setState and
     * leaves the inflated layout untouched.
     */
    protected LoadingFooter.State mState = LoadingFooter.State.Normal;

    public MagLoadingFooter(Context context) {
        super(context);
        init();
    }

    public MagLoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MagLoadingFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        inflate(getContext(), R.layout.list_more_view, this);
        setOnClickListener(null);
        onReset();
    }

    public void setState(LoadingFooter.State state) {
        setState(state, true);
    }

    public void setState(LoadingFooter.State status, boolean showView) {
        // A repeated state returns here, so an animation that is already running is not restarted.
        if (mState == status) {
            return;
        }
        mState = status;
        ImageView imageView = (ImageView) findViewById(R.id.array);
        switch (status) {
            case Normal:
                setOnClickListener(null);
                stopAnimation(imageView);

                break;
            case Loading:
                setOnClickListener(null);
                findViewById(R.id.box).setVisibility(View.VISIBLE);
                // While loading, the tip text is hidden and only the animated image shows.
                findViewById(R.id.tips).setVisibility(View.GONE);
                startAnimation(imageView);
                break;
            case NoMore:
                setOnClickListener(null);
                findViewById(R.id.box).setVisibility(View.VISIBLE);
                findViewById(R.id.tips).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tips)).setText(R.string.list_no_more);
                stopAnimation(imageView);

                break;
            case NetWorkError:
                // Shows the same list_no_more text as NoMore.
                findViewById(R.id.box).setVisibility(View.VISIBLE);
                findViewById(R.id.tips).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tips)).setText(R.string.list_no_more);
                stopAnimation(imageView);
                break;
        }
    }

    public void startAnimation(ImageView imageView) {
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            // The cast below relies on pull_refresh_loading_anim resolving to an
            // AnimationDrawable.
            imageView.setImageResource(R.drawable.pull_refresh_loading_anim);
            ((AnimationDrawable) imageView.getDrawable()).start();
        }
    }

    public void stopAnimation(ImageView imageView) {
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
            // The image may still hold a static drawable, so the drawable is stopped only when it
            // is an AnimationDrawable.
            if (imageView.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) imageView.getDrawable()).stop();
            }
        }
    }

    @Override
    public void onReset() {
        onComplete();
    }

    @Override
    public void onLoading() {
        setState(LoadingFooter.State.Loading);
    }

    @Override
    public void onComplete() {
        setState(LoadingFooter.State.Normal);
    }

    @Override
    public void onNoMore() {
        setState(LoadingFooter.State.NoMore);
    }

    @Override
    public View getFootView() {
        return this;
    }
}
