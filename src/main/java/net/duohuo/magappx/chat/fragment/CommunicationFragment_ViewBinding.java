/*
 * Binds the contact list view of a CommunicationFragment with Butter Knife and releases it on
 * unbind, which may be called only once.
 */
package net.duohuo.magappx.chat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class CommunicationFragment_ViewBinding<T extends CommunicationFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CommunicationFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws IllegalStateException if friend_listView is missing or is not a MagListView.
        target.friendListView = Utils.findRequiredViewAsType(source, R.id.friend_listView, "field 'friendListView'", MagListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Clearing the target last lets this check reject a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.friendListView = null;

        this.target = null;
    }
}
