/*
 * Wires a ShowItenWeiBoDataView to its inflated layout. The constructor looks up each view by id,
 * stores it in the target's fields and attaches click listeners that call the target's handlers;
 * unbind later reverses all of it. The nine private View fields keep the clickable views so that
 * unbind can detach their listeners. The four picture views share picClick and pass the tapped
 * view through, while the comment row and the top area both call itemClick. unbind may run once; a
 * second call throws because target is already null.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowItenWeiBoDataView_ViewBinding<T extends ShowItenWeiBoDataView> implements Unbinder {

    /**
     * Non-null only while the binding is live.
     */
    protected T target;
    private View headClickView;
    private View bigPicClickView;
    private View pic1ClickView;
    private View pic2ClickView;
    private View pic3ClickView;
    private View shareClickView;
    private View commentClickView;
    private View thumbsUpClickView;
    private View topClickView;


    @UiThread
    public ShowItenWeiBoDataView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, so a layout missing any of these views
        // fails here at construction rather than later with a null field; the description string
        // appears in that error.
        view = Utils.findRequiredView(source, R.id.head, "field 'headV' and method 'headClick'");
        target.headV = Utils.castView(view, R.id.head, "field 'headV'", FrescoImageView.class);
        headClickView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap on the avatar opens the user page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.headClick();
            }
        });
        target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
        target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
        target.layoutPicBoxV = Utils.findRequiredViewAsType(source, R.id.pic_box, "field 'layoutPicBoxV'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.pic_layout_single_pic, "field 'bigPicV' and method 'picClick'");
        target.bigPicV = Utils.castView(view, R.id.pic_layout_single_pic, "field 'bigPicV'", FrescoImageView.class);
        bigPicClickView = view;
        // The view itself is passed to picClick, which reads its tag to tell a picture index from
        // a video index.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.picClick(v);
            }
        });
        target.picBoxV = Utils.findRequiredViewAsType(source, R.id.pic_layout_picboxs, "field 'picBoxV'", LinearLayout.class);
        target.imageViewV = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'imageViewV'", ImageView.class);
        target.imageView1V = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_1, "field 'imageView1V'", ImageView.class);
        target.imageView2V = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_2, "field 'imageView2V'", ImageView.class);
        target.imageView3V = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_3, "field 'imageView3V'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.pic1, "field 'pic1V' and method 'picClick'");
        target.pic1V = Utils.castView(view, R.id.pic1, "field 'pic1V'", FrescoImageView.class);
        pic1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.picClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pic2, "field 'pic2V' and method 'picClick'");
        target.pic2V = Utils.castView(view, R.id.pic2, "field 'pic2V'", FrescoImageView.class);
        pic2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.picClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pic3, "field 'pic3V' and method 'picClick'");
        target.pic3V = Utils.castView(view, R.id.pic3, "field 'pic3V'", FrescoImageView.class);
        pic3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.picClick(v);
            }
        });
        target.clickNumberV = Utils.findRequiredViewAsType(source, R.id.click_number, "field 'clickNumberV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.share, "field 'shareV' and method 'shareClick'");
        target.shareV = Utils.castView(view, R.id.share, "field 'shareV'", LinearLayout.class);
        shareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'itemClick'");
        target.comment = Utils.castView(view, R.id.comment, "field 'comment'", LinearLayout.class);
        commentClickView = view;
        // The comment row has no handler of its own; it opens the same detail page as the top
        // area.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.thumbs_up, "field 'thumbsUp' and method 'applaudClick'");
        target.thumbsUp = Utils.castView(view, R.id.thumbs_up, "field 'thumbsUp'", LinearLayout.class);
        thumbsUpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.applaudClick();
            }
        });
        target.zanV = Utils.findRequiredViewAsType(source, R.id.applaudicon, "field 'zanV'", ImageView.class);
        target.numnberZan = Utils.findRequiredViewAsType(source, R.id.pic_zan, "field 'numnberZan'", TextView.class);
        // The top area is looked up from the core library's R and gets only a listener; the target
        // has no field for it.
        topClickView = view = Utils.findRequiredView(source, net.duohuo.core.R.id.top, "method 'itemClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since every field below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Drops the target's references to the layout views; any handler in the target that reads
        // them after this sees null.
        target.headV = null;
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
        target.shareV = null;
        target.comment = null;
        target.thumbsUp = null;
        target.zanV = null;
        target.numnberZan = null;

        // Each anonymous listener captures target, so detaching them stops taps on these views
        // from reaching the target after unbind.
        headClickView.setOnClickListener(null);
        headClickView = null;
        bigPicClickView.setOnClickListener(null);
        bigPicClickView = null;
        pic1ClickView.setOnClickListener(null);
        pic1ClickView = null;
        pic2ClickView.setOnClickListener(null);
        pic2ClickView = null;
        pic3ClickView.setOnClickListener(null);
        pic3ClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;
        commentClickView.setOnClickListener(null);
        commentClickView = null;
        thumbsUpClickView.setOnClickListener(null);
        thumbsUpClickView = null;
        topClickView.setOnClickListener(null);
        topClickView = null;

        this.target = null;
    }
}
