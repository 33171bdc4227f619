/*
 * A clickable text span that draws in a fixed color with no underline. When tapped, it opens the
 * user home page for the stored id through the UrlSchemeProxy builder, using the context given at
 * construction.
 */
package net.duohuo.magappx.common.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import net.duohuo.core.build.UrlSchemeProxy;

public class TextHomeClickableSpan extends ClickableSpan {
    private Context context;
    private String id;
    public TextHomeClickableSpan(Context context,String id){
        this.context=context;
        this.id=id;
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#586b94")); // 设置文本颜色
        // 去掉下划线
        ds.setUnderlineText(false);
    }
    @Override
    public void onClick(View widget) {
        UrlSchemeProxy.userHome(context).userId(id).go();
    }
}
