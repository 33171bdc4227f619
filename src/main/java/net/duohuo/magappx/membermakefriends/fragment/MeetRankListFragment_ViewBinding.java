/*
 * Connects MeetRankListFragment to its layout: the constructor looks up three views by ID into the
 * fragment's fields, and unbind clears them.
 */
package net.duohuo.magappx.membermakefriends.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;

public class MeetRankListFragment_ViewBinding<T extends MeetRankListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MeetRankListFragment_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws, naming the field, if the ID is missing from source or the view has a
        // different type.
        target.viewPargentV = Utils.findRequiredViewAsType(source, R.id.view_pargent, "field 'viewPargentV'", ViewGroup.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", MagScollerRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind works once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewPargentV = null;
        target.listView = null;
        target.list = null;

        this.target = null;
    }
}
