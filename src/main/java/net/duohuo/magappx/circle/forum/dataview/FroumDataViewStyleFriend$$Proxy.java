/*
 * Supplies FroumDataViewStyleFriend's @Inject UserPreference field from the Ioc container; it has
 * no events to register, so injectEvent and unInjectEvent leave the target untouched.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.login.model.UserPreference;

public class FroumDataViewStyleFriend$$Proxy implements IProxy<FroumDataViewStyleFriend> {

    public void inject(Context context, FroumDataViewStyleFriend target) {
        // The instance is looked up by class through Ioc with the given context.
        target.preference = Ioc.get(context,UserPreference.class);
    }

    @Override
    public void injectEvent(FroumDataViewStyleFriend target) {

    }
    public void unInjectEvent(FroumDataViewStyleFriend target) {

    }
}
