/*
 * Fills ThreadSelectActivity's choice field from the launching intent. It reads the camelCase key
 * "choice" when present and otherwise its camel2Underline form. No default is applied here, and
 * the event hooks are empty.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ThreadSelectActivity$$Proxy  implements IProxy<ThreadSelectActivity> {


    @Override
    public void inject(Context context, ThreadSelectActivity activity) {
        if (activity.getIntent().hasExtra("choice")) {
            activity.choice = activity.getIntent().getStringExtra("choice");
        } else {
            activity.choice = activity.getIntent().getStringExtra(StrUtil.camel2Underline("choice"));
        }
    }

    @Override
    public void injectEvent(ThreadSelectActivity activity) {

    }

    @Override
    public void unInjectEvent(ThreadSelectActivity activity) {

    }
}
