/*
 * Connects FroumDataViewStyleFriend's view fields to the views inside a given layout and routes
 * taps to its click method, then undoes both in unbind. The constructor looks up each required
 * view, casts it to the field's type and assigns it to the target. For the eight clickable views
 * it also keeps the view in a field of its own and attaches a DebouncingOnClickListener that calls
 * target.click. unbind may run once, after the constructor: it clears every field it set, detaches
 * the eight listeners and drops the target, and a second call throws IllegalStateException.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class FroumDataViewStyleFriend_ViewBinding<T extends FroumDataViewStyleFriend> implements Unbinder {

    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    protected T target;
    /**
     * The view2131232771 to view2131232698 fields keep the eight clickable views so unbind can
     * detach their listeners after the target's own fields are cleared.
     */
    private View view2131232771;
    private View view2131231527;
    private View view2131232149;
    private View view2131232169;
    private View view2131232137;
    private View view2131232139;
    private View view2131232141;
    private View view2131232698;

    @UiThread
    public FroumDataViewStyleFriend_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted field and method description when the layout
        // lacks the id, and castView fails the same way when the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.top, "field 'topV' and method 'click'");
        target.topV = Utils.castView(view, R.id.top, "field 'topV'", LinearLayout.class);
        view2131232771 = view;
        // The debouncing listener suppresses repeated taps delivered in quick succession before
        // forwarding the tapped view to target.click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The avatar is both a field and a click source, so it follows the same find, cast, keep
        // and listen steps as the top bar.
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.head, "field 'headV' and method 'click'");
        target.headV = Utils.castView(view, net.duohuo.magapp.R.id.head, "field 'headV'", FrescoImageView.class);
        view2131231527 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Views without a click handler are found and cast in one step and are not kept here,
        // since unbind only clears their field.
        target.headTag = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.head_tag, "field 'headTag'", FrescoImageView.class);
        target.timeV = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeV'", TextView.class);
        target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
        // The picture box and the large single picture each get their own listener, so click can
        // tell them apart by view id.
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_box, "field 'layoutPicBoxV' and method 'click'");
        target.layoutPicBoxV = Utils.castView(view, net.duohuo.magapp.R.id.pic_box, "field 'layoutPicBoxV'", LinearLayout.class);
        view2131232149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_layout_single_pic, "field 'bigPicV' and method 'click'");
        target.bigPicV = Utils.castView(view, net.duohuo.magapp.R.id.pic_layout_single_pic, "field 'bigPicV'", FrescoImageView.class);
        view2131232169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.picBoxV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_layout_picboxs, "field 'picBoxV'", LinearLayout.class);
        target.imageViewV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.video_play, "field 'imageViewV'", ImageView.class);
        target.imageView1V = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_layout_single_play_1, "field 'imageView1V'", ImageView.class);
        target.imageView2V = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_layout_single_play_2, "field 'imageView2V'", ImageView.class);
        target.imageView3V = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_layout_single_play_3, "field 'imageView3V'", ImageView.class);
        // Each thumbnail forwards taps separately; click decodes which picture was hit from the
        // tag set in bindView.
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic1, "field 'pic1V' and method 'click'");
        target.pic1V = Utils.castView(view, net.duohuo.magapp.R.id.pic1, "field 'pic1V'", FrescoImageView.class);
        view2131232137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic2, "field 'pic2V' and method 'click'");
        target.pic2V = Utils.castView(view, net.duohuo.magapp.R.id.pic2, "field 'pic2V'", FrescoImageView.class);
        view2131232139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic3, "field 'pic3V' and method 'click'");
        target.pic3V = Utils.castView(view, net.duohuo.magapp.R.id.pic3, "field 'pic3V'", FrescoImageView.class);
        view2131232141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.clickNumberV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.click_number, "field 'clickNumberV'", TextView.class);
        // The applaud container is the click source for the thumbs-up; its icon and label below
        // are plain fields.
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.thumbs_up, "field 'thumbsUp' and method 'click'");
        target.thumbsUp = Utils.castView(view, net.duohuo.magapp.R.id.thumbs_up, "field 'thumbsUp'", LinearLayout.class);
        view2131232698 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.zanV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.applaudicon, "field 'zanV'", ImageView.class);
        target.numnberZan = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_zan, "field 'numnberZan'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local lets the null check and the clearing work on one consistent
        // reference.
        T target = this.target;
        // A second unbind, or one on cleared bindings, fails here before anything is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields releases the views from the target, so later code on the target must
        // not reach them.
        target.topV = null;
        target.headV = null;
        target.headTag = null;
        target.timeV = null;
        target.titleV = null;
        target.layoutPicBoxV = null;
        target.bigPicV = null;
        target.picBoxV = null;
        target.imageViewV = null;
        target.imageView1V = null;
        target.imageView2V = null;
        target.imageView3V = null;
        target.pic1V = null;
        target.pic2V = null;
        target.pic3V = null;
        target.clickNumberV = null;
        target.thumbsUp = null;
        target.zanV = null;
        target.numnberZan = null;

        // Each kept view gets its listener removed before its reference is dropped, so no listener
        // on a living view still points at the target.
        view2131232771.setOnClickListener(null);
        view2131232771 = null;
        view2131231527.setOnClickListener(null);
        view2131231527 = null;
        view2131232149.setOnClickListener(null);
        view2131232149 = null;
        view2131232169.setOnClickListener(null);
        view2131232169 = null;
        view2131232137.setOnClickListener(null);
        view2131232137 = null;
        view2131232139.setOnClickListener(null);
        view2131232139 = null;
        view2131232141.setOnClickListener(null);
        view2131232141 = null;
        view2131232698.setOnClickListener(null);
        view2131232698 = null;

        // Clearing the target last is what the guard at the top checks on the next call.
        this.target = null;
    }
}
