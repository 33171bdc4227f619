/*
 * Holds one click handler for picuploadlayout, which applies IUtil.touchAlpha to the tapped view;
 * CommentView_ViewBinding wires it up.
 */
package net.duohuo.magappx.common.comp.comment;

import android.app.Activity;
import android.view.View;

import butterknife.OnClick;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

public class CommentView {

    @OnClick(R.id.picuploadlayout)
    public void picupLoadLayoutCilck(View view) {
        IUtil.touchAlpha(view);
    }

    public static CommentView init(Activity activity) {
        return null;
    }

}
