/*
 * Copies the userId and title string extras from the activity's intent into its @Extra fields. The
 * event hooks are empty.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class FriendDynamicActivity$$Proxy implements IProxy<FriendDynamicActivity> {

    @Override
    public void injectEvent(FriendDynamicActivity entry) {

    }

    @Override
    public void inject(Context ctx, FriendDynamicActivity entry) {
        // Each extra is read first by its camel-case key. When that key is absent, the value is
        // read by the name camel2Underline produces from it. If neither key is present,
        // getStringExtra returns null and the field stays null.
        if(entry.getIntent().hasExtra("userId")){
            entry.userId=(java.lang.String)entry.getIntent().getStringExtra("userId");
        }else{
            entry.userId = entry.getIntent().getStringExtra(
                    StrUtil.camel2Underline("userId"));
        }
        if(entry.getIntent().hasExtra("title")){
            entry.title=(java.lang.String)entry.getIntent().getStringExtra("title");
        }else{
            entry.title = entry.getIntent().getStringExtra(
                    StrUtil.camel2Underline("title"));
        }
    }

    @Override
    public void unInjectEvent(FriendDynamicActivity entry) {

    }
}
