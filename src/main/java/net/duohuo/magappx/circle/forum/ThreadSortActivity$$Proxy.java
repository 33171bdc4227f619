package net.duohuo.magappx.circle.forum;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Injects ThreadSortActivity's extras, using the camelCase key first and then the underscore form
 * from StrUtil.camel2Underline.
 */
public class ThreadSortActivity$$Proxy  implements IProxy<ThreadSortActivity> {


    @Override
    public void inject(Context context, ThreadSortActivity activity) {
        if (activity.getIntent().hasExtra("circleId")) {
            activity.circleId = activity.getIntent().getStringExtra("circleId");
        } else {
            activity.circleId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
        }
        if (activity.getIntent().hasExtra("fid")) {
            activity.fid = activity.getIntent().getStringExtra("fid");
        } else {
            activity.fid = activity.getIntent().getStringExtra(StrUtil.camel2Underline("fid"));
        }
        // jumpTo falls back to "false" when null or empty, and is then passed on unchanged to
        // ThreadPostActivity.
        if (activity.getIntent().hasExtra("jumpTo")) {
            activity.jumpTo = activity.getIntent().getStringExtra("jumpTo");
        } else {
            activity.jumpTo = activity.getIntent().getStringExtra(StrUtil.camel2Underline("jumpTo"));
        }
        if (activity.jumpTo == null || activity.jumpTo.length() == 0) {
            activity.jumpTo = "false";
        }
        // predata stays null when neither key is present, so it is passed on as null rather than
        // empty.
        if (activity.getIntent().hasExtra("predata")) {
            activity.predata = activity.getIntent().getStringExtra("predata");
        } else {
            activity.predata = activity.getIntent().getStringExtra(StrUtil.camel2Underline("predata"));
        }
    }

    @Override
    public void injectEvent(ThreadSortActivity activity) {

    }

    @Override
    public void unInjectEvent(ThreadSortActivity activity) {

    }
}
