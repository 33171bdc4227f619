/*
 * Fills the userId field of SayHelloActivity from its launching Intent. inject reads the extra,
 * and the two event hooks are empty.
 */
package net.duohuo.magappx.makefriends;

import android.content.Context;
import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class SayHelloActivity$$Proxy implements IProxy<SayHelloActivity> {

    public void inject(Context context, final SayHelloActivity target) {
        // The camelCase key wins when it is present. Otherwise the key as converted by
        // StrUtil.camel2Underline is read, and if that is absent too, getStringExtra leaves userId
        // null.
        if(target.getIntent().hasExtra("userId")) {
            target.userId = target.getIntent().getStringExtra("userId");
        }else {
            target.userId = target.getIntent().getStringExtra(StrUtil.camel2Underline("userId"));
        }
    }

    /**
     * Registers no handlers, and unInjectEvent likewise removes none.
     */
    public void injectEvent(SayHelloActivity target) {
    }

    @Override
    public void unInjectEvent(SayHelloActivity target) {

    }
}
