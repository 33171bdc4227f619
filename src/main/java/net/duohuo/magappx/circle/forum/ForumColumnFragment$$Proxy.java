/*
 * Supplies a ForumColumnFragment with its dependencies: inject sets the fragment's bus field to
 * the EventBus that Ioc returns for the given context, and both event hooks do nothing.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

/*
* 这里是ProxyTool的自动生成代码，请勿修改
* 这里是实现的IProxy接口
 */
public class ForumColumnFragment$$Proxy implements IProxy<ForumColumnFragment>{

    @Override
    public void inject(Context context, ForumColumnFragment t) {
            t.bus = Ioc.get(context, EventBus.class);
    }

    @Override
    public void injectEvent(ForumColumnFragment t) {
    }

    @Override
    public void unInjectEvent(ForumColumnFragment t) {
    }
}
