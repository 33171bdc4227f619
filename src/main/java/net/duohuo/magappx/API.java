/*
 * Holds the app server's request URLs as string constants, grouped into one nested class per
 * module, plus two helpers for building request data. Every constant is HOST joined to a path of
 * the form /mag/<module>/v1/<controller>/<action>. fixUrl turns relative resource paths from the
 * server into absolute URLs and leaves other values as they are. getUserAgent joins the request
 * agent from RequestInterceptor with the signed-in user's token. The class keeps no state beyond
 * these constants, so its members can be used in any order.
 */
package net.duohuo.magappx;

import net.duohuo.magappx.common.net.RequestInterceptor;

/**
 * Request URLs of the app server, one nested class per module, and URL helpers.
 */
public class API {

    /**
     * Every URL constant below begins with this value. Because HOST and each sum are compile-time
     * constant strings, the compiler copies the final URLs into the classes that use them, so
     * those classes must be recompiled after HOST changes.
     */
    public static final String HOST = "http://app.example";

    /**
     * Paths under /mag/circle/v1/Business. Fans and managers each have an add or list action and a
     * matching delete action.
     */
    public static class Business {
        public static final String addManager = HOST + "/mag/circle/v1/Business/addManager";
        public static final String businessCircle = HOST + "/mag/circle/v1/Business/businessCircle";
        public static final String businessFans = HOST + "/mag/circle/v1/Business/businessFans";
        public static final String businessHomePage = HOST + "/mag/circle/v1/Business/businessHomePage";
        public static final String delBusinessFans = HOST + "/mag/circle/v1/Business/delBusinessFans";
        public static final String delManager = HOST + "/mag/circle/v1/Business/delManager";
    }

    /**
     * Group chat endpoints under /mag/easemob/v1/ChatGroups. deleteNotify here is a different
     * endpoint from Event.deleteNotify, so callers must name the nested class.
     */
    public static class Chat {
        public static final String applyChatGroup = HOST + "/mag/easemob/v1/ChatGroups/applyChatGroup";
        public static final String chatRoomList = HOST + "/mag/easemob/v1/ChatGroups/chatRoomList";
        public static final String checkCreateGroup = HOST + "/mag/easemob/v1/ChatGroups/checkCreateGroup";
        public static final String createGroup = HOST + "/mag/easemob/v1/ChatGroups/createGroup";
        public static final String deleteNotify = HOST + "/mag/easemob/v1/ChatGroups/deleteNotify";
        public static final String editOrCreateChatGroup = HOST + "/mag/easemob/v1/ChatGroups/editOrCreateChatGroup";
        public static final String getGroupAudit = HOST + "/mag/easemob/v1/ChatGroups/getGroupAudit";
        public static final String groupMsg = HOST + "/mag/easemob/v1/ChatGroups/groupMsg";
        public static final String groupMsgCount = HOST + "/mag/easemob/v1/ChatGroups/groupMsgCount";
        public static final String historyNotifyList = HOST + "/mag/easemob/v1/ChatGroups/historyNotifyList";
        public static final String msgHistory = HOST + "/mag/easemob/v1/ChatGroups/msgHistory";
        public static final String noDisturb = HOST + "/mag/easemob/v1/ChatGroups/noDisturb";
        public static final String removeGroupsUser = HOST + "/mag/easemob/v1/ChatGroups/removeGroupsUser";
        public static final String sendMsg = HOST + "/mag/easemob/v1/ChatGroups/sendMsg";
        public static final String unReadMsg = HOST + "/mag/easemob/v1/ChatGroups/unReadMsg";
    }

    /**
     * Most of these are under /mag/operative/v1/common, but uploadFile is under
     * /mag/core/v1/upload, so its path has a different module segment.
     */
    public static class Common {
        public static final String checkPaySuccess = HOST + "/mag/operative/v1/common/checkPaySuccess";
        public static final String openRedPacket = HOST + "/mag/operative/v1/common/openRedPacket";
        public static final String shareCallBack = HOST + "/mag/operative/v1/common/shareCallBack";
        public static final String showForumRedPacket = HOST + "/mag/operative/v1/common/showForumRedPacket";
        public static final String uploadFile = HOST + "/mag/core/v1/upload/uploadFile";
    }

    public static class Download {
        public static final String delAttachment = HOST + "/mag/info/v1/download/delAttachment";
    }

    /**
     * Uses the user module path, unlike the chat endpoint of the same name.
     */
    public static class Event {
        public static final String deleteNotify = HOST + "/mag/user/v1/event/deleteNotify";
    }

    public static class Forum {
        public static final String forumConfig = HOST + "/mag/circle/v1/Forum/forumConfig";
        public static final String threadMultiple = HOST + "/mag/circle/v1/Forum/threadMultiple";
    }

    /**
     * Actions under /mag/user/v1/MakeFriends. They differ from MemberMakeFriends, which has its
     * own controller path and its own list actions.
     */
    public static class MakeFriends {
        public static final String chatPay = HOST + "/mag/user/v1/MakeFriends/chatPay";
        public static final String makeFriendsList = HOST + "/mag/user/v1/MakeFriends/makeFriendsList";
        public static final String likeUser = HOST + "/mag/user/v1/MakeFriends/likeUser";
    }

    public static class MemberMakeFriends {
        public static final String cardList = HOST + "/mag/user/v1/MemberMakeFriends/cardList";
        public static final String latelyOnline = HOST + "/mag/user/v1/MemberMakeFriends/latelyOnline";
        public static final String listLikeMe = HOST + "/mag/user/v1/MemberMakeFriends/listLikeMe";
        public static final String listMatching = HOST + "/mag/user/v1/MemberMakeFriends/listMatching";
        public static final String listMyLike = HOST + "/mag/user/v1/MemberMakeFriends/listMyLike";
        public static final String makeFriendList = HOST + "/mag/user/v1/MemberMakeFriends/makeFriendList";
        public static final String makeFriendsStyleList = HOST + "/mag/user/v1/MemberMakeFriends/makeFriendsStyleList";
        public static final String queryConditions = HOST + "/mag/user/v1/MemberMakeFriends/queryConditions";
        public static final String remindUserPerfectInfo = HOST + "/mag/user/v1/MemberMakeFriends/remindUserPerfectInfo";
        public static final String savePrivacySet = HOST + "/mag/user/v1/MemberMakeFriends/savePrivacySet";
    }

    /**
     * Circle "show" endpoints, such as topic lists, topic search, comment detail and the circle
     * configuration.
     */
    public static class Show {
        public static final String allTopic = HOST + "/mag/circle/v1/show/allTopic";
        public static final String allTopicSearch = HOST + "/mag/circle/v1/show/allTopicSearch";
        public static final String circleConfig = HOST + "/mag/circle/v1/show/circleConfig";
        public static final String commentDetail = HOST + "/mag/circle/v1/show/commentDetail";
        public static final String limitCommentHot = HOST + "/mag/circle/v1/show/limitCommentHot";
        public static final String myTopic = HOST + "/mag/circle/v1/show/myTopic";
        public static final String recommendTopicPage = HOST + "/mag/circle/v1/show/recommendTopicPage";
    }

    /**
     * Paid column content under /mag/column/v1/SpecialColumn. It covers buying, recharge, redeem,
     * applaud and comments.
     */
    public static class SpecialColumn {
        public static final String applaud = HOST + "/mag/column/v1/SpecialColumn/applaud";
        public static final String buyContent = HOST + "/mag/column/v1/SpecialColumn/buyContent";
        public static final String cancelApplaud = HOST + "/mag/column/v1/SpecialColumn/cancelApplaud";
        public static final String commentDelete = HOST + "/mag/column/v1/SpecialColumn/commentDelete";
        public static final String commentList = HOST + "/mag/column/v1/SpecialColumn/commentList";
        public static final String commentReply = HOST + "/mag/column/v1/SpecialColumn/commentReply";
        public static final String contentView = HOST + "/mag/column/v1/SpecialColumn/contentView";
        public static final String pageBuyColumn = HOST + "/mag/column/v1/SpecialColumn/pageBuyColumn";
        public static final String pageBuyContent = HOST + "/mag/column/v1/SpecialColumn/pageBuyContent";
        public static final String pageContent = HOST + "/mag/column/v1/SpecialColumn/pageContent";
        public static final String recharge = HOST + "/mag/column/v1/SpecialColumn/recharge";
        public static final String redeemUrl = HOST + "/mag/column/v1/SpecialColumn/redeemUrl";
        public static final String replyList = HOST + "/mag/column/v1/SpecialColumn/replyList";
    }

    /**
     * Account actions under /mag/user/v1/User, including child accounts, the blacklist and
     * privacy.
     */
    public static class User {
        public static final String addChildrenAccount = HOST + "/mag/user/v1/User/addChildrenAccount";
        public static final String addUserToBlack = HOST + "/mag/user/v1/User/addUserToBlack";
        public static final String childAccountLogin = HOST + "/mag/user/v1/User/childAccountLogin";
        public static final String delAccount = HOST + "/mag/user/v1/User/delAccount";
        public static final String listAccount = HOST + "/mag/user/v1/User/listAccount";
        public static final String privacy = HOST + "/mag/user/v1/User/privacy";
        public static final String toTopAccount = HOST + "/mag/user/v1/User/toTopAccount";
    }

    /**
     * All video, album, column, comment and count endpoints share the /mag/video/v1/video prefix.
     */
    public static class Video {
        public static final String albumDetail = HOST + "/mag/video/v1/video/albumDetail";
        public static final String albumList = HOST + "/mag/video/v1/video/albumList";
        public static final String applaudComment = HOST + "/mag/video/v1/video/applaudComment";
        public static final String cancelApplaudComment = HOST + "/mag/video/v1/video/cancelApplaudComment";
        public static final String columnList = HOST + "/mag/video/v1/video/columnList";
        public static final String columnVideoList = HOST + "/mag/video/v1/video/columnVideoList";
        public static final String contentAddApplaud = HOST + "/mag/video/v1/video/contentAddApplaud";
        public static final String contentAddComment = HOST + "/mag/video/v1/video/contentAddComment";
        public static final String contentCancelApplaud = HOST + "/mag/video/v1/video/contentCancelApplaud";
        public static final String deleteComment = HOST + "/mag/video/v1/video/deleteComment";
        public static final String friendSmallVideoList = HOST + "/mag/video/v1/video/friendSmallVideoList";
        public static final String nearbySmallVideoList = HOST + "/mag/video/v1/video/nearbySmallVideoList";
        public static final String playNumCount = HOST + "/mag/video/v1/video/playNumCount";
        public static final String showCommentv2 = HOST + "/mag/video/v1/video/showCommentv2";
        public static final String smallVideoList = HOST + "/mag/video/v1/video/smallVideoList";
        public static final String videoDetail2 = HOST + "/mag/video/v1/video/videoDetail2";
        public static final String videoDownloadCount = HOST + "/mag/video/v1/video/videoDownloadCount";
        public static final String videoHome = HOST + "/mag/video/v1/video/videoHome";
        public static final String videoReplyList = HOST + "/mag/video/v1/video/videoReplyList";
        public static final String videoSearch = HOST + "/mag/video/v1/video/videoSearch";
        public static final String voiceList = HOST + "/mag/video/v1/video/voiceList";
    }

    public static class XinYueGou {
        public static final String xygCircleHome = HOST + "/mag/circle/v1/XinYueGou/xygCircleHome";
        public static final String xygNearByStore = HOST + "/mag/circle/v1/XinYueGou/xygNearByStore";
    }

    /**
     * Token and login actions under the cloud module path.
     */
    public static class YouZan {
        public static final String initToken = HOST + "/mag/cloud/v1/YouZan/initToken";
        public static final String loginOutYouZan = HOST + "/mag/cloud/v1/YouZan/loginOutYouZan";
        public static final String loginYouZan = HOST + "/mag/cloud/v1/YouZan/loginYouZan";
    }
    /**
     * Relative paths ("/upload/a.jpg", "upload/a.jpg") are completed with the host; full URLs,
     * local files and empty values are returned unchanged.
     */
    public static String fixUrl(String url) {
        // Null and "" come back as they are, so callers must still check for empty values
        // themselves.
        if (url == null || url.length() == 0) {
            return url;
        }
        // Any value that contains a scheme separator, or that starts with a device storage prefix
        // such as "/storage/emulated/0/a.jpg", is treated as already complete.
        if (url.startsWith("http://") || url.startsWith("https://") || url.contains("://") || url.startsWith("/storage") || url.startsWith("/data")) {
            return url;
        }
        if (url.startsWith("//")) {
            return "http:" + url;
        }
        return HOST + (url.startsWith("/") ? "" : "/") + url;
    }

    /**
     * Appended to the web view's user agent so pages know the app, its version and the signed-in
     * user's token.
     */
    public static String getUserAgent(String token) {
        // A null token becomes an empty string, so the result always ends with the separator. For
        // an agent "A" and no token, the result is "A|".
        return RequestInterceptor.getAppAgent() + "|" + (token == null ? "" : token);
    }
}
