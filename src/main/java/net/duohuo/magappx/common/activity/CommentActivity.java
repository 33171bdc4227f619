package net.duohuo.magappx.common.activity;

import net.duohuo.magappx.common.view.RichContent;

/**
 * The plain comment editor: the same screen as CommonCommentActivity, handing only the text and
 * the picture ids to its own static commentCallBack.
 */
public class CommentActivity extends CommonCommentActivity {

    /**
     * Hides the parent's static commentCallBack. The opener must set this one, because the
     * parent's is never called from this screen.
     */
    public static CommentCallBack commentCallBack;

    public interface CommentCallBack {
        void onCommentSuccess(String content, String pics);
    }

    @Override
    void deliver(String content, String pics, String users, int type, RichContent.Pic pic) {
        if (commentCallBack != null) {
            commentCallBack.onCommentSuccess(content, pics);
        }
    }
}
