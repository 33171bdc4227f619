package net.duohuo.magappx.circle;

import android.app.Activity;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magappx.main.login.UserApi;

/**
 * Opens the post editors of a circle after the user has logged in: shows (ShowPostActivity) and
 * forum threads (ThreadPostActivity).
 */
public class PostHelper {

    Activity activity;
    /**
     * Topic the new post starts with; may be null.
     */
    String topicTitle;

    /**
     * topicTitle may be null.
     */
    public PostHelper(Activity activity, String topicTitle) {
        this.activity = activity;
        this.topicTitle = topicTitle;
    }

    /**
     * Typeid and sortId below zero are left out of the request.
     */
    public void toShow(final String circleId, final String circleTitle, final int typeId, final int sortId, final boolean jumpTo) {
        // The editor opens from the login callback, so it opens only once the user is logged in.
        UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                UrlSchemeProxy.ShowPost post = UrlSchemeProxy.showPost(activity)
                        .circle_id(circleId)
                        .circleTitle(circleTitle)
                        .jumpTo(jumpTo + "")
                        .topicTitle(topicTitle);
                // A negative typeId means none, and it is left out of the request.
                if (typeId >= 0) {
                    post.type(typeId + "");
                }
                post.go();
            }
        });
    }

    public void toDiscuzz(final String fid, final String circleId, final String name, final int typeId, final int sortId, final boolean jumpTo) {
        UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                UrlSchemeProxy.ThreadPost post = UrlSchemeProxy.threadPost(activity)
                        .fid(fid)
                        .circleId(circleId)
                        .name(name)
                        .jumpTo(jumpTo + "");
                // Negative ids mean none. Each one is checked on its own and left out when below
                // zero.
                if (typeId >= 0) {
                    post.typeId(typeId + "");
                }
                if (sortId >= 0) {
                    post.sortId(sortId + "");
                }
                post.go();
            }
        });
    }
}
