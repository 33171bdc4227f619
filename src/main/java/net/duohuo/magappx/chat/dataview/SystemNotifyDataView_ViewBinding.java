/*
 * Connects the views of a system-notification list item to the fields of a SystemNotifyDataView
 * using Butter Knife, and later detaches them. The constructor finds eleven views in the inflated
 * source by id and stores each one on the target. unbind reverses this once, clearing every field
 * and the binding's own reference to the target.
 */
package net.duohuo.magappx.chat.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Typed on the view class, so one binding can serve it or a subclass; target is kept only so
 * unbind can reach the same object later.
 */
public class SystemNotifyDataView_ViewBinding<T extends SystemNotifyDataView> implements Unbinder {
    protected T target;

    @UiThread
    public SystemNotifyDataView_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup checks that the view is present and has the right class. Butter Knife throws
        // IllegalStateException, naming the quoted field, if the id is missing or the view has
        // another type. A layout change therefore fails here instead of leaving a null field.
        target.noticeAvatar = Utils.findRequiredViewAsType(source, R.id.notice_avatar, "field 'noticeAvatar'", FrescoImageView.class);
        target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
        target.systeminfoTitle = Utils.findRequiredViewAsType(source, R.id.systeminfo_title, "field 'systeminfoTitle'", TextView.class);
        target.systeminfoType = Utils.findRequiredViewAsType(source, R.id.systeminfo_type, "field 'systeminfoType'", TextView.class);
        target.systeminfoTime = Utils.findRequiredViewAsType(source, R.id.systeminfo_time, "field 'systeminfoTime'", TextView.class);
        target.tvSysteminfoInstru = Utils.findRequiredViewAsType(source, R.id.tv_systeminfo_instru, "field 'tvSysteminfoInstru'", TextView.class);
        target.systeminfoImg = Utils.findRequiredViewAsType(source, R.id.systeminfo_img, "field 'systeminfoImg'", FrescoImageView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
        target.picLayoutSinglePlay = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play, "field 'picLayoutSinglePlay'", ImageView.class);
        target.systeminfoNumStr = Utils.findRequiredViewAsType(source, R.id.systeminfo_num_str, "field 'systeminfoNumStr'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call fails loudly instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.noticeAvatar = null;
        target.headTag = null;
        target.systeminfoTitle = null;
        target.systeminfoType = null;
        target.systeminfoTime = null;
        target.tvSysteminfoInstru = null;
        target.systeminfoImg = null;
        target.layout = null;
        target.tag = null;
        target.picLayoutSinglePlay = null;
        target.systeminfoNumStr = null;

        // Cleared last, so the check above catches repeat calls and this binding no longer holds
        // on to the item.
        this.target = null;
    }
}
