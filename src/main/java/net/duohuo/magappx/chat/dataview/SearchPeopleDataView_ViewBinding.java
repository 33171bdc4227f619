/*
 * Finds the avatar, name, item container and level badge views of a search result row and stores
 * them in the target, then clears them on unbind.
 */
package net.duohuo.magappx.chat.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

public class SearchPeopleDataView_ViewBinding<T extends SearchPeopleDataView> implements Unbinder {

    protected T target;

    @UiThread
    public SearchPeopleDataView_ViewBinding(T target, View source) {
        this.target = target;
        target.peopleSearchAvatar = Utils.findRequiredViewAsType(source, R.id.people_search_avatar, "field 'peopleSearchAvatar'", SimpleDraweeView.class);
        target.peopleSearchName = Utils.findRequiredViewAsType(source, R.id.people_search_name, "field 'peopleSearchName'", TextView.class);
        target.searchItem = Utils.findRequiredViewAsType(source, R.id.search_item, "field 'searchItem'", LinearLayout.class);
        // levelV is typed as SimpleDraweeView here, so a different view class under this id makes
        // the constructor throw.
        target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of passing silently, because target is null after the
        // first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.peopleSearchAvatar = null;
        target.peopleSearchName = null;
        target.searchItem = null;
        target.levelV = null;
        // The target is dropped last so the check above catches any later call.
        this.target = null;
    }
}
