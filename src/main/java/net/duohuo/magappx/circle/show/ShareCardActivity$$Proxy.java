/*
 * Fills a ShareCardActivity's fields before it uses them: the user preference comes from Ioc, then
 * each string field is read from the activity's launching intent. Every field first uses its
 * camelCase extra key and, only when that key is absent, the key produced by
 * StrUtil.camel2Underline. linkUrl is the only field given a fallback value. The event hooks do
 * nothing, so inject is the only call with an effect, and it needs the activity's intent to be set
 * already.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Proxy tied to one activity class, with one assignment per injected field.
 */
public class ShareCardActivity$$Proxy implements IProxy<net.duohuo.magappx.circle.show.ShareCardActivity>{

    @Override
    public void inject(Context context, net.duohuo.magappx.circle.show.ShareCardActivity t) {
        // The preference is resolved through Ioc with the supplied context rather than read from
        // the intent.
        t.preference = Ioc.get(context,UserPreference.class);
        // hasExtra rather than a null check chooses the key, so a camelCase key that is present
        // wins even when its value is null. If neither key exists, getStringExtra returns null and
        // the field stays null.
        if (t.getIntent().hasExtra("topicHeadBgUrl")) {
            t.topicHeadBgUrl = t.getIntent().getStringExtra("topicHeadBgUrl");
        } else {
            t.topicHeadBgUrl = t.getIntent().getStringExtra(net.duohuo.core.util.StrUtil.camel2Underline("topicHeadBgUrl"));
        }
        if (t.getIntent().hasExtra("des")) {
            t.des = t.getIntent().getStringExtra("des");
        } else {
            t.des = t.getIntent().getStringExtra(net.duohuo.core.util.StrUtil.camel2Underline("des"));
        }
        if (t.getIntent().hasExtra("activityRules")) {
            t.activityRules = t.getIntent().getStringExtra("activityRules");
        } else {
            t.activityRules = t.getIntent().getStringExtra(net.duohuo.core.util.StrUtil.camel2Underline("activityRules"));
        }
        if (t.getIntent().hasExtra("groupIconSrc")) {
            t.groupIconSrc = t.getIntent().getStringExtra("groupIconSrc");
        } else {
            t.groupIconSrc = t.getIntent().getStringExtra(net.duohuo.core.util.StrUtil.camel2Underline("groupIconSrc"));
        }
        if (t.getIntent().hasExtra("userId")) {
            t.userId = t.getIntent().getStringExtra("userId");
        } else {
            t.userId = t.getIntent().getStringExtra(net.duohuo.core.util.StrUtil.camel2Underline("userId"));
        }
        if (t.getIntent().hasExtra("linkUrl")) {
            t.linkUrl = t.getIntent().getStringExtra("linkUrl");
        } else {
            t.linkUrl = t.getIntent().getStringExtra(net.duohuo.core.util.StrUtil.camel2Underline("linkUrl"));
        }
        // After both lookups, a null or zero-length linkUrl becomes "hello". An empty string under
        // the camelCase key also ends up here, because the second key is never tried once the
        // first one exists.
        if (t.linkUrl == null || t.linkUrl.length() == 0) {
            t.linkUrl = "hello";
        }
        if (t.getIntent().hasExtra("topicTitle")) {
            t.topicTitle = t.getIntent().getStringExtra("topicTitle");
        } else {
            t.topicTitle = t.getIntent().getStringExtra(net.duohuo.core.util.StrUtil.camel2Underline("topicTitle"));
        }
        if (t.getIntent().hasExtra("userTag")) {
            t.userTag = t.getIntent().getStringExtra("userTag");
        } else {
            t.userTag = t.getIntent().getStringExtra(net.duohuo.core.util.StrUtil.camel2Underline("userTag"));
        }
        if (t.getIntent().hasExtra("medalPicUrl")) {
            t.medalPicUrl = t.getIntent().getStringExtra("medalPicUrl");
        } else {
            t.medalPicUrl = t.getIntent().getStringExtra(net.duohuo.core.util.StrUtil.camel2Underline("medalPicUrl"));
        }
        if (t.getIntent().hasExtra("topicHeadUrl")) {
            t.topicHeadUrl = t.getIntent().getStringExtra("topicHeadUrl");
        } else {
            t.topicHeadUrl = t.getIntent().getStringExtra(net.duohuo.core.util.StrUtil.camel2Underline("topicHeadUrl"));
        }
        if (t.getIntent().hasExtra("topicTag")) {
            t.topicTag = t.getIntent().getStringExtra("topicTag");
        } else {
            t.topicTag = t.getIntent().getStringExtra(net.duohuo.core.util.StrUtil.camel2Underline("topicTag"));
        }
        if (t.getIntent().hasExtra("certPicUrl")) {
            t.certPicUrl = t.getIntent().getStringExtra("certPicUrl");
        } else {
            t.certPicUrl = t.getIntent().getStringExtra(net.duohuo.core.util.StrUtil.camel2Underline("certPicUrl"));
        }
    }

    /**
     * Both event methods are empty, so binding and unbinding events through this proxy have no
     * effect on the activity.
     */
    @Override
    public void injectEvent(net.duohuo.magappx.circle.show.ShareCardActivity t) {

    }

    @Override
    public void unInjectEvent(net.duohuo.magappx.circle.show.ShareCardActivity t) {

    }
}
