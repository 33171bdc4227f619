/*
 * Copies two services from the Ioc container and eight string extras from the launching intent
 * into ThreadPostActivity's fields. Each extra is read under its camelCase key when the intent has
 * that key, and otherwise under the key StrUtil.camel2Underline derives from it. Only jumpTo and
 * showSort get a fallback value, so the other six fields can be left null. injectEvent and
 * unInjectEvent do nothing.
 */
package net.duohuo.magappx.circle.forum;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.service.file.FileUploader;

public class ThreadPostActivity$$Proxy  implements IProxy<ThreadPostActivity> {


    @Override
    public void inject(Context context, ThreadPostActivity activity) {
        activity.siteConfig = Ioc.get(context, SiteConfig.class);
        activity.fileUploader = Ioc.get(context, FileUploader.class);
        // hasExtra is tested rather than the returned value, so a camelCase key that is present
        // but mapped to null still wins, and the underscore key is not consulted.
        if (activity.getIntent().hasExtra("fid")) {
            activity.fid = activity.getIntent().getStringExtra("fid");
        } else {
            activity.fid = activity.getIntent().getStringExtra(StrUtil.camel2Underline("fid"));
        }
        if (activity.getIntent().hasExtra("typeId")) {
            activity.typeId = activity.getIntent().getStringExtra("typeId");
        } else {
            activity.typeId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("typeId"));
        }
        if (activity.getIntent().hasExtra("circleId")) {
            activity.circleId = activity.getIntent().getStringExtra("circleId");
        } else {
            activity.circleId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
        }
        if (activity.getIntent().hasExtra("jumpTo")) {
            activity.jumpTo = activity.getIntent().getStringExtra("jumpTo");
        } else {
            activity.jumpTo = activity.getIntent().getStringExtra(StrUtil.camel2Underline("jumpTo"));
        }
        // A missing key and an empty string both end up as the literal "false". The field keeps a
        // String rather than a boolean.
        if (activity.jumpTo == null || activity.jumpTo.length() == 0) {
            activity.jumpTo = "false";
        }
        if (activity.getIntent().hasExtra("name")) {
            activity.name = activity.getIntent().getStringExtra("name");
        } else {
            activity.name = activity.getIntent().getStringExtra(StrUtil.camel2Underline("name"));
        }
        if (activity.getIntent().hasExtra("sortId")) {
            activity.sortId = activity.getIntent().getStringExtra("sortId");
        } else {
            activity.sortId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("sortId"));
        }
        // predata gets no default here, so it stays null when neither key is present.
        if (activity.getIntent().hasExtra("predata")) {
            activity.predata = activity.getIntent().getStringExtra("predata");
        } else {
            activity.predata = activity.getIntent().getStringExtra(StrUtil.camel2Underline("predata"));
        }
        if (activity.getIntent().hasExtra("showSort")) {
            activity.showSort = activity.getIntent().getStringExtra("showSort");
        } else {
            activity.showSort = activity.getIntent().getStringExtra(StrUtil.camel2Underline("showSort"));
        }
        // showSort follows the same rule as jumpTo: null or "" becomes "false".
        if (activity.showSort == null || activity.showSort.length() == 0) {
            activity.showSort = "false";
        }
    }

    /**
     * Nothing is registered in inject, so this hook and unInjectEvent have nothing to set up or
     * undo.
     */
    @Override
    public void injectEvent(ThreadPostActivity activity) {

    }

    @Override
    public void unInjectEvent(ThreadPostActivity activity) {

    }
}
