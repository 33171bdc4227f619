/*
 * Fills FilterActivity's fid, firstJsonStr, sortid and secondJsonStr fields from its launch
 * intent. Each value is read under its exact key when the intent has that key, otherwise under the
 * key converted by StrUtil.camel2Underline. When neither key is present, getStringExtra yields
 * null. The reset and submit views get the press alpha effect, so they must already be bound when
 * inject runs.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class FilterActivity$$Proxy implements IProxy<FilterActivity> {
    @Override
    public void inject(Context context, FilterActivity activity) {
        //按下透明效果
        IUtil.touchAlpha(activity.submitV);
        //按下透明效果
        IUtil.touchAlpha(activity.resetV);
        //获取Extra注入
        if (activity.getIntent().hasExtra("fid")) {
            // The exact-name lookup wins whenever that key is present, even if its value is null.
            activity.fid = activity.getIntent().getStringExtra("fid");
        } else {
            activity.fid = activity.getIntent().getStringExtra(StrUtil.camel2Underline("fid"));
        }
        //获取Extra注入
        if (activity.getIntent().hasExtra("firstJsonStr")) {
            activity.firstJsonStr = activity.getIntent().getStringExtra("firstJsonStr");
        } else {
            activity.firstJsonStr = activity.getIntent().getStringExtra(StrUtil.camel2Underline("firstJsonStr"));
        }
        //获取Extra注入
        if (activity.getIntent().hasExtra("sortid")) {
            activity.sortid = activity.getIntent().getStringExtra("sortid");
        } else {
            activity.sortid = activity.getIntent().getStringExtra(StrUtil.camel2Underline("sortid"));
        }
        //获取Extra注入
        if (activity.getIntent().hasExtra("secondJsonStr")) {
            activity.secondJsonStr = activity.getIntent().getStringExtra("secondJsonStr");
        } else {
            activity.secondJsonStr = activity.getIntent().getStringExtra(StrUtil.camel2Underline("secondJsonStr"));
        }
    }

    /**
     * No events are registered, so injectEvent and unInjectEvent do nothing.
     */
    @Override
    public void injectEvent(FilterActivity activity) {
    }

    @Override
    public void unInjectEvent(FilterActivity activity) {
    }
}
