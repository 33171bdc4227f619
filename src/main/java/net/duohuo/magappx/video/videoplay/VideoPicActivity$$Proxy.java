/*
 * Copies string extras from the launching intent into VideoPicActivity's isDelete, urlPic and url
 * fields. For each field the exact camel-case key is tried first. If that key is absent, the key
 * converted by StrUtil.camel2Underline is read instead, so the field stays null when neither key
 * exists. The event hooks do nothing.
 */
package net.duohuo.magappx.video.videoplay;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class VideoPicActivity$$Proxy implements IProxy<VideoPicActivity> {

    public void inject(Context context, VideoPicActivity t) {
        if(t.getIntent().hasExtra("isDelete")){
             t.isDelete = t.getIntent().getStringExtra("isDelete");
        }else{
             t.isDelete = t.getIntent().getStringExtra(StrUtil.camel2Underline("isDelete"));
        }
        if(t.getIntent().hasExtra("urlPic")){
             t.urlPic = t.getIntent().getStringExtra("urlPic");
        }else{
             t.urlPic = t.getIntent().getStringExtra(StrUtil.camel2Underline("urlPic"));
        }
        if(t.getIntent().hasExtra("url")){
             t.url = t.getIntent().getStringExtra("url");
        }else{
             t.url = t.getIntent().getStringExtra(StrUtil.camel2Underline("url"));
        }
    }

    public void injectEvent(VideoPicActivity t) {
    }
    public void unInjectEvent(VideoPicActivity t) {
    }
}
