/*
 * Connects VideoEditerActivity's view fields to the views in its layout and routes clicks on four
 * views to its handler methods. The constructor looks up each view by id in source and assigns it,
 * failing with the quoted field or method name if an id is absent. Each clickable view is kept in
 * a field so that unbind can later detach its listener. unbind nulls the activity's view fields,
 * the listeners and target, and a second call throws.
 */
package net.duohuo.magappx.video.videoedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class VideoEditerActivity_ViewBinding<T extends VideoEditerActivity> implements Unbinder {
    protected T target;

    /**
     * Clickable views are held only so that unbind can clear their listeners.
     */
    private View view2131232970;

    private View view2131232297;

    private View view2131232989;

    private View view2131231177;

    @UiThread
    public VideoEditerActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.naviLineV = Utils.findRequiredView(source, R.id.navi_line, "field 'naviLineV'");
        target.iconNaviBackV = Utils.findRequiredViewAsType(source, R.id.icon_navi_back, "field 'iconNaviBackV'", ImageView.class);
        target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", VideoView.class);
        // video_play is both a field and a click target, so it is found once, cast to ImageView
        // and then given a listener.
        view = Utils.findRequiredView(source, R.id.video_play, "field 'videoPlayV' and method 'videoPlayClick'");
        target.videoPlayV = Utils.castView(view, R.id.video_play, "field 'videoPlayV'", ImageView.class);
        view2131232970 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a single tap does not fire the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.videoPlayClick();
            }
        });
        target.previewVideoImgV = Utils.findRequiredViewAsType(source, R.id.preview_video_img, "field 'previewVideoImgV'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.radioButton_male, "field 'radioButton' and method 'radioButtonCheck'");
        target.radioButton = Utils.castView(view, R.id.radioButton_male, "field 'radioButton'", RadioButton.class);
        view2131232297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.radioButtonCheck();
            }
        });
        // video_trim and complete are not stored on the activity; only their click handlers are
        // wired.
        view = Utils.findRequiredView(source, R.id.video_trim, "method 'videoTrimClick'");
        view2131232989 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.videoTrimClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.complete, "method 'completeClick'");
        view2131231177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.completeClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag and is null after the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.naviLineV = null;
        target.iconNaviBackV = null;
        target.mPreview = null;
        target.videoPlayV = null;
        target.previewVideoImgV = null;
        target.radioButton = null;

        view2131232970.setOnClickListener(null);
        view2131232970 = null;
        view2131232297.setOnClickListener(null);
        view2131232297 = null;
        view2131232989.setOnClickListener(null);
        view2131232989 = null;
        view2131231177.setOnClickListener(null);
        view2131231177 = null;

        this.target = null;
    }
}
