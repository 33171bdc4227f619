/*
 * Maps short string keys to page classes and gives each key a fluent launcher that fills an
 * explicit Intent with string extras and then starts it. The static block fills two lookup tables
 * once, when the class is first used: urls for the launchable pages and fragments for a second set
 * of classes, with seven keys present in both. A caller either resolves a key through
 * urlToActivity or urlToFragment, or calls a factory such as userHome(context) to get a builder.
 * It then chains setters and ends with go() or goForResult(requestCode). Each builder owns one
 * Intent made in its constructor, so extras build up until the launch call and stay in the Intent
 * afterwards.
 */
package net.duohuo.core.build;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * url 名与页面的映射，以及各页面的跳转构建器
*/
public abstract class UrlSchemeProxy{

	/**
	 * Key-to-page table read by urlToActivity. Keys are case-sensitive strings, and each entry
	 * names the same class that the builder with the matching factory puts in its Intent; for
	 * example "history" and History both lead to BrowseRecordsActivity. Java class initialisation
	 * makes the entries written by the static block visible to any thread that later uses the
	 * class.
	 */
	static Map<String, Class> urls = new HashMap<String, Class>();

	/**
	 * Key-to-class table read by urlToFragment, kept apart from urls so that one key can resolve
	 * differently in each. "nearby" gives NearByActivity from urls but NearByFragment here. A key
	 * found only here, such as "infolist", gives null from urlToActivity. No builder in this class
	 * targets any class listed in this table.
	 */
	static Map<String, Class> fragments = new HashMap<String, Class>();

	static {
		
		// The static block runs once, on first use of the class, before any factory or lookup can
		// run. HashMap.put replaces an existing value, so if a key were listed twice the later
		// line would win; apart from that, the order of the lines has no effect on lookups.
		urls.put("groupMemberListActivity", net.duohuo.magappx.chat.activity.group.AtGroupMemberListActivity.class);
	
		// "friendTimeline" is also a fragments key, mapped there to FriendDynamicFragment. Which
		// class a caller gets depends on whether it calls urlToActivity or urlToFragment, not on
		// the key.
		urls.put("friendTimeline", net.duohuo.magappx.main.user.FriendDynamicActivity.class);
	
		urls.put("pic_pick_album", net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity.class);
	
		urls.put("activeUserList", net.duohuo.magappx.main.user.MemberListActivity.class);
	
		urls.put("systemNotify", net.duohuo.magappx.chat.activity.SystemNotifyActivity.class);
	
		urls.put("wxBind", net.duohuo.magappx.main.login.WxBindActivity.class);
	
		urls.put("businessMember", net.duohuo.magappx.circle.business.BusinessMemberActivity.class);
	
		urls.put("showList", net.duohuo.magappx.circle.show.ShowListActivity.class);
	
		urls.put("showInfodetail", net.duohuo.magappx.circle.show.ShowInfoActivity.class);
	
		urls.put("friendAboutMe", net.duohuo.magappx.membermakefriends.FriendAboutMeActivity.class);
	
		urls.put("videoAlbum", net.duohuo.magappx.video.VideoAlbumListActivity.class);
	
		urls.put("groupInfoCheck", net.duohuo.magappx.chat.activity.group.GroupInfoCheckActivity.class);
	
		urls.put("columnHome", net.duohuo.magappx.specialcolumn.ColumnInfoActivity.class);
	
		urls.put("allBusiness", net.duohuo.magappx.circle.business.AllBusinessActivity.class);
	
		urls.put("topicrecommendlist", net.duohuo.magappx.circle.show.RecommendTopicListActivity.class);
	
		urls.put("securitySetting", net.duohuo.magappx.main.user.AccountSecurityActivity.class);
	
		urls.put("longcontentPost", net.duohuo.magappx.circle.show.LongContentPostAcitivity.class);
	
		urls.put("draftlist", net.duohuo.magappx.main.user.DraftBoxActivity.class);
	
		urls.put("chatRoomlist", net.duohuo.magappx.chat.activity.group.ChatRoomListActivity.class);
	
		urls.put("groupAddApply", net.duohuo.magappx.chat.activity.group.GroupAddApplyActivity.class);
	
		// "groupDetail" and the later "groupchatdetail" lead to two different classes that are
		// both named GroupDetailActivity, one under chat.activity.group and one under
		// openimui.group. The key string, not the simple class name, picks the page.
		urls.put("groupDetail", net.duohuo.magappx.chat.activity.group.GroupDetailActivity.class);
	
		urls.put("showMember", net.duohuo.magappx.circle.show.ShowMemberActivity.class);
	
		urls.put("threadInfo", net.duohuo.magappx.circle.forum.ThreadInfoActivity.class);
	
		urls.put("visitorlist", net.duohuo.magappx.chat.activity.ResentVisitActivity.class);
	
		urls.put("toollist", net.duohuo.magappx.find.ToolsActivity.class);
	
		urls.put("columnVideoView", net.duohuo.magappx.specialcolumn.VideoCourseDetailActivity.class);
	
		urls.put("columnArticleView", net.duohuo.magappx.specialcolumn.TextCourseDetailActivity.class);
	
		urls.put("clockInRemind", net.duohuo.magappx.circle.clockin.ClockInRemindActivity.class);
	
		urls.put("meetLike", net.duohuo.magappx.membermakefriends.MeetLikeActivity.class);
	
		urls.put("addAccountLogin", net.duohuo.magappx.main.login.AddAccountLoginActivity.class);
	
		urls.put("useredit", net.duohuo.magappx.main.user.UserInformationActivity.class);
	
		urls.put("sellerService", net.duohuo.magappx.main.user.MerchantHomeActivity.class);
	
		urls.put("userCollection", net.duohuo.magappx.main.user.UserCollectActivity.class);
	
		urls.put("seniorShortVideo", net.duohuo.magappx.video.videorecord.ShotVideoActivity.class);
	
		// "groupChatlist" resolves to chat.activity.group.GroupListActivity, "grouplistActivity"
		// resolves to openimui.group.GroupListActivity, and "grouplist" resolves to
		// CircleSortActivity. These are three similar keys leading to three different pages.
		urls.put("groupChatlist", net.duohuo.magappx.chat.activity.group.GroupListActivity.class);
	
		urls.put("jsCallNativeShareCard", net.duohuo.magappx.common.activity.JsCallNativeShareCardActivity.class);
	
		urls.put("cardwallet", net.duohuo.magappx.main.user.CardPackageActivity.class);
	
		urls.put("columnShare", net.duohuo.magappx.specialcolumn.ColumnShareActivity.class);
	
		urls.put("photoActivity", net.duohuo.magappx.circle.business.PhotoShopActivity.class);
	
		urls.put("finduserlist", net.duohuo.magappx.main.user.LabelSearchUserActivity.class);
	
		urls.put("meetEdit", net.duohuo.magappx.membermakefriends.MeetEditInfoActivity.class);
	
		urls.put("mutualConcern", net.duohuo.magappx.main.user.MutualConcernActivity.class);
	
		urls.put("fullScreen", net.duohuo.magappx.video.VideoPlayFullScreenActivity.class);
	
		urls.put("phoneBind", net.duohuo.magappx.main.login.PhoneBindActivity.class);
	
		urls.put("registerPhone", net.duohuo.magappx.main.login.RegisterPhoneActivity.class);
	
		urls.put("systemRemind", net.duohuo.magappx.chat.activity.SystemRemindActivity.class);
	
		urls.put("datingChatPay", net.duohuo.magappx.makefriends.SayHelloActivity.class);
	
		urls.put("groupBlack", net.duohuo.magappx.chat.activity.group.GroupBlackListActivity.class);
	
		urls.put("business_circle", net.duohuo.magappx.circle.business.BusinessCircleActivity.class);
	
		urls.put("filter_activity", net.duohuo.magappx.circle.forum.FilterActivity.class);
	
		urls.put("userAuthentication", net.duohuo.magappx.main.user.UserAuthenticationActivity.class);
	
		urls.put("recordPost", net.duohuo.magappx.circle.clockin.RecordActivity.class);
	
		urls.put("cardRecord", net.duohuo.magappx.main.user.CardRecordActivity.class);
	
		urls.put("showPost", net.duohuo.magappx.circle.show.ShowPostActivity.class);
	
		// "mainIndex" opens IndexTabActivity. The matching MainIndex builder offers only one typed
		// setter, toUrl, which carries a string for that page.
		urls.put("mainIndex", net.duohuo.magappx.main.IndexTabActivity.class);
	
		urls.put("tagedit", net.duohuo.magappx.main.user.UserLabelActivity.class);
	
		urls.put("followlist", net.duohuo.magappx.chat.activity.FollowsActivity.class);
	
		urls.put("userInfo", net.duohuo.magappx.main.user.UserInfoActivity.class);
	
		urls.put("simple_edit", net.duohuo.magappx.main.user.SimpleEditActivity.class);
	
		urls.put("videoAlbumList", net.duohuo.magappx.video.AllVideoAlbumActivity.class);
	
		urls.put("groupQRcode", net.duohuo.magappx.chat.activity.group.GroupQRcodeActivity.class);
	
		urls.put("atFans", net.duohuo.magappx.common.activity.AtFansActivity.class);
	
		urls.put("topiclist", net.duohuo.magappx.circle.show.ShowAllTopicActivity.class);
	
		urls.put("topicContentList", net.duohuo.magappx.circle.show.ShowTopicContentListActivity.class);
	
		urls.put("image_zoom", net.duohuo.magappx.common.comp.picpick.ImageZoomActivity.class);
	
		urls.put("showView", net.duohuo.magappx.circle.show.ShowDetailActivity.class);
	
		urls.put("groupchatindex", net.duohuo.magappx.chat.activity.group.GroupChatHomePageActivity.class);
	
		urls.put("onSiteLetter", net.duohuo.magappx.chat.activity.OnSiteLetterActivity.class);
	
		urls.put("latestcontentlist", net.duohuo.magappx.circle.show.NewPostSquareActivity.class);
	
		urls.put("search_topic", net.duohuo.magappx.circle.show.SearchTopicActivity.class);
	
		urls.put("punchCardContentView", net.duohuo.magappx.circle.clockin.ClockInContentDetailActivity.class);
	
		urls.put("rankList", net.duohuo.magappx.circle.clockin.RankListActivtiy.class);
	
		urls.put("userForumPost", net.duohuo.magappx.main.user.UserForumContentActivity.class);
	
		urls.put("groupMember", net.duohuo.magappx.chat.activity.group.GroupMemberActivity.class);
	
		urls.put("datingIndex", net.duohuo.magappx.makefriends.MakeFriendsActivity.class);
	
		urls.put("threadSort", net.duohuo.magappx.circle.forum.ThreadSortActivity.class);
	
		urls.put("shareCard", net.duohuo.magappx.circle.show.ShareCardActivity.class);
	
		urls.put("topiclistnew", net.duohuo.magappx.circle.show.TopicListNewActivity.class);
	
		urls.put("findtaglist", net.duohuo.magappx.main.user.InterestSearchUserActivity.class);
	
		urls.put("videoRecord", net.duohuo.magappx.video.videorecord.VideoRecordActivity.class);
	
		urls.put("sendApply", net.duohuo.magappx.chat.activity.SendApplyActivity.class);
	
		urls.put("clockInTask", net.duohuo.magappx.circle.clockin.ClockInTaskActivity.class);
	
		urls.put("finisList", net.duohuo.magappx.circle.clockin.FinishListActivity.class);
	
		urls.put("infoNotification", net.duohuo.magappx.main.user.InfoNotificationActivity.class);
	
		urls.put("businessInfo", net.duohuo.magappx.circle.business.BusinessInfoActivity.class);
	
		urls.put("history", net.duohuo.magappx.main.user.BrowseRecordsActivity.class);
	
		urls.put("errorPage", net.duohuo.magappx.common.activity.ErrorActivity.class);
	
		urls.put("groupchatedit", net.duohuo.magappx.chat.activity.group.GroupInforUpdateActivity.class);
	
		urls.put("qqBind", net.duohuo.magappx.main.login.QQBindActivity.class);
	
		urls.put("serviceChat", net.duohuo.magappx.chat.activity.ServiceChatActivity.class);
	
		urls.put("showAllCircle", net.duohuo.magappx.circle.circle.ShowAllCircleActivity.class);
	
		urls.put("assistant", net.duohuo.magappx.chat.activity.CommunityAssistantActivity.class);
	
		urls.put("contactsList", net.duohuo.magappx.main.user.ContactsListActivity.class);
	
		urls.put("change_pwd", net.duohuo.magappx.main.login.ChangePasswordActivity.class);
	
		urls.put("usersearch", net.duohuo.magappx.chat.activity.SearchPeopleActivity.class);
	
		urls.put("rollingNotice", net.duohuo.magappx.common.activity.RollingNoticeActivity.class);
	
		urls.put("ticketlist", net.duohuo.magappx.main.user.TicketlistAcitivity.class);
	
		urls.put("contactIndex", net.duohuo.magappx.chat.activity.SearchPeopleIndexActivity.class);
	
		urls.put("xygBusinessCircle", net.duohuo.magappx.circle.xinyuegou.XinyuegouListAcitivity.class);
	
		urls.put("payVerify", net.duohuo.magappx.main.user.PayVerifyActivity.class);
	
		urls.put("columnPurchased", net.duohuo.magappx.specialcolumn.PurchasedColumnActivity.class);
	
		urls.put("videoSearch", net.duohuo.magappx.video.VideoSearchActivity.class);
	
		urls.put("groupChatCreate", net.duohuo.magappx.chat.activity.group.CreateGroupActivity.class);
	
		urls.put("businessCircle", net.duohuo.magappx.circle.business.BusinessListActivity.class);
	
		urls.put("meetRank", net.duohuo.magappx.membermakefriends.MeetRankListActivity.class);
	
		urls.put("showAllTopics", net.duohuo.magappx.circle.show.ShowAllTopicsActivity.class);
	
		urls.put("mysticalPerson", net.duohuo.magappx.membermakefriends.MysticalPersonActivity.class);
	
		urls.put("groupCateIndex", net.duohuo.magappx.circle.circle.ClassifyAdditionActivity.class);
	
		urls.put("letterChat", net.duohuo.magappx.chat.activity.LetterChatActivity.class);
	
		urls.put("login", net.duohuo.magappx.main.login.LoginActivity.class);
	
		urls.put("grouplist", net.duohuo.magappx.circle.circle.CircleSortActivity.class);
	
		// Here "groupchatdetail" points at the openimui.group class. "groupDetail" above points at
		// the chat.activity.group class with the same simple name.
		urls.put("groupchatdetail", net.duohuo.magappx.openimui.group.GroupDetailActivity.class);
	
		urls.put("recommend", net.duohuo.magappx.circle.circle.RecommendActivity.class);
	
		urls.put("taskDetail", net.duohuo.magappx.circle.clockin.TaskDetailsActivity.class);
	
		urls.put("userHome", net.duohuo.magappx.main.user.UserHomeActivity.class);
	
		urls.put("chatApply", net.duohuo.magappx.chat.activity.ChatApplyActivity.class);
	
		urls.put("setting", net.duohuo.magappx.main.user.SettingActivity.class);
	
		urls.put("nearby", net.duohuo.magappx.chat.activity.NearByActivity.class);
	
		urls.put("forumThreadList", net.duohuo.magappx.circle.forum.ForumStyleListActivity.class);
	
		urls.put("praiseMember", net.duohuo.magappx.circle.circle.PraiseMemberActivity.class);
	
		urls.put("groupchatapplylist", net.duohuo.magappx.chat.activity.group.JoinGroupApplysActivity.class);
	
		urls.put("userBussinessHome", net.duohuo.magappx.circle.business.BusinessHomepageActivity.class);
	
		urls.put("groupContentRank", net.duohuo.magappx.circle.show.ShowHotListActivity.class);
	
		urls.put("privacySetting", net.duohuo.magappx.main.user.PrivacySettingActivity.class);
	
		urls.put("punchCardList", net.duohuo.magappx.circle.clockin.ClockinActivity.class);
	
		urls.put("meetHome", net.duohuo.magappx.membermakefriends.FriendIndexActivity.class);
	
		urls.put("announcementEdit", net.duohuo.magappx.chat.activity.group.GroupAnnouncementEditActivity.class);
	
		urls.put("allCoupon", net.duohuo.magappx.circle.business.AllCouponActivity.class);
	
		urls.put("videoContent", net.duohuo.magappx.video.VideoDetailActivity.class);
	
		urls.put("user_tools", net.duohuo.magappx.find.UserToolActivity.class);
	
		urls.put("activitylist", net.duohuo.magappx.find.AllFindActivity.class);
	
		urls.put("search", net.duohuo.magappx.more.IndexSearchActivity.class);
	
		urls.put("videoPlayer", net.duohuo.magappx.video.videoplay.VideoPlayActivity.class);
	
		// Unlike its neighbours, "NotifyActivity" starts with a capital letter. HashMap lookups
		// compare keys with String.equals, so "notifyActivity" finds nothing and urlToActivity
		// returns null for it.
		urls.put("NotifyActivity", net.duohuo.magappx.chat.activity.NotifyActivity.class);
	
		urls.put("groupShareQRcode", net.duohuo.magappx.chat.activity.group.GroupShareQRActivity.class);
	
		urls.put("animateList", net.duohuo.magappx.circle.show.AnimateListActivity.class);
	
		urls.put("grouplistActivity", net.duohuo.magappx.openimui.group.GroupListActivity.class);
	
		urls.put("groupAnnouncement", net.duohuo.magappx.chat.activity.group.GroupAnnouncementActivity.class);
	
		urls.put("cardlist", net.duohuo.magappx.main.user.CardlistActivity.class);
	
		urls.put("circleSearch", net.duohuo.magappx.circle.circle.SearchActivity.class);
	
		urls.put("storeActivity", net.duohuo.magappx.circle.business.StoreActivity.class);
	
		urls.put("communityInfo", net.duohuo.magappx.chat.activity.CommunityInfoActivity.class);
	
		urls.put("meet", net.duohuo.magappx.membermakefriends.IndexRunIntoSbActivity.class);
	
		urls.put("fanslist", net.duohuo.magappx.chat.activity.FansActivity.class);
	
		urls.put("accountManage", net.duohuo.magappx.main.user.AccountManageActivity.class);
	
		// "chat" maps to ChatView, which the Chat builder also targets. The Intent(Context, Class)
		// constructor takes any Class object, so this entry is resolved exactly like the
		// ...Activity entries.
		urls.put("chat", net.duohuo.magappx.openimui.chat.ChatView.class);
	
		urls.put("threadPost", net.duohuo.magappx.circle.forum.ThreadPostActivity.class);
	
		urls.put("threadMember", net.duohuo.magappx.circle.forum.ThreadMemberActivity.class);
	
		urls.put("comment", net.duohuo.magappx.common.activity.CommentActivity.class);
	
		urls.put("topicsearch", net.duohuo.magappx.circle.show.AllTopicSearchActivity.class);
	
		urls.put("userSharePost", net.duohuo.magappx.main.user.UserReplyActivity.class);
	
		urls.put("lookPicture", net.duohuo.magappx.circle.show.LookPictureActivity.class);
	
		urls.put("phoneToBind", net.duohuo.magappx.main.user.ChangePhoneActivity.class);
	
		urls.put("columnAudioView", net.duohuo.magappx.specialcolumn.VoiceCourseDetailActivity.class);
	
		urls.put("videoHistory", net.duohuo.magappx.video.WatchVideoRecordActivity.class);
	
		// The lines from here fill the fragments table. Seven keys also appear in urls:
		// activitylist, topiclistnew, topicContentList, forumThreadList, showList, friendTimeline
		// and nearby. So urlToFragment("activitylist") gives AllFindActivityFragment, while
		// urlToActivity("activitylist") gives AllFindActivity.
		fragments.put("activitylist", net.duohuo.magappx.find.AllFindActivityFragment.class);

		fragments.put("topiclistnew", net.duohuo.magappx.circle.show.TopicListNewFragment.class);

		fragments.put("videoColumnList", net.duohuo.magappx.video.fragment.MovieListFragment.class);

		fragments.put("forumMultiplelist", net.duohuo.magappx.circle.forum.ForumMultipleFragment.class);

		fragments.put("showStaggeredVideolist", net.duohuo.magappx.circle.show.ShowStaggeredVideoFragment.class);

		fragments.put("stickyList", net.duohuo.magappx.circle.forum.ForumTopListFragment.class);

		fragments.put("subjectlist", net.duohuo.magappx.info.SubjectListFragment.class);

		fragments.put("videoColumnWaterfallList", net.duohuo.magappx.video.fragment.ColumnShortVideoStaggeredFragment.class);

		fragments.put("videoHome", net.duohuo.magappx.video.fragment.VideoGridFragment.class);

		fragments.put("groupTree", net.duohuo.magappx.circle.circle.CircleFragmentTree.class);

		fragments.put("videoColumn", net.duohuo.magappx.video.fragment.VideoContainerFragment.class);

		fragments.put("message", net.duohuo.magappx.chat.fragment.MessageFromIconFragment.class);

		fragments.put("videoColumnCardList", net.duohuo.magappx.video.fragment.VideoDoubleColumnFragment.class);

		fragments.put("channelList", net.duohuo.magappx.info.ChanelListFragment.class);

		fragments.put("topicContentList", net.duohuo.magappx.circle.show.ShowTopicContentFragment.class);

		fragments.put("forumThreadList", net.duohuo.magappx.circle.forum.ForumStyleListFragment.class);

		fragments.put("showMultiplelist", net.duohuo.magappx.circle.show.ShowMultipleFragment.class);

		fragments.put("forumColumn", net.duohuo.magappx.circle.forum.ForumColumnFragment.class);

		fragments.put("showList", net.duohuo.magappx.circle.show.ShowFragment.class);

		fragments.put("forumList", net.duohuo.magappx.circle.forum.ForumListFragment.class);

		fragments.put("friendTimeline", net.duohuo.magappx.main.user.fragment.FriendDynamicFragment.class);

		fragments.put("userPhotoAlbum", net.duohuo.magappx.main.user.fragment.UserPhotoAlbumFragment.class);

		// "showStaggeredVideoListFragment" and the earlier "showStaggeredVideolist" are separate
		// keys with separate classes, ShowStaggeredVideoListFragment and
		// ShowStaggeredVideoFragment. Both the case and the suffix matter in a lookup.
		fragments.put("showStaggeredVideoListFragment", net.duohuo.magappx.circle.show.ShowStaggeredVideoListFragment.class);

		fragments.put("nearby", net.duohuo.magappx.chat.fragment.NearByFragment.class);

		fragments.put("infolist", net.duohuo.magappx.info.InfoListFragment.class);

		fragments.put("infoWaterfallList", net.duohuo.magappx.info.InforStaggeredFragment.class);

	};

	/**
	 * Each factory makes a new builder, and with it a new Intent, on every call, so extras never
	 * carry over from one launch to the next. For example,
	 * groupMemberListActivity(ctx).group_id(42).go() builds an Intent for
	 * AtGroupMemberListActivity with the extra group_id="42" and starts it from ctx. The context
	 * is stored as given and is not checked.
	 */
	public static GroupMemberListActivity groupMemberListActivity(Context context){
		return new GroupMemberListActivity(context);
	}

	public static FriendTimeline friendTimeline(Context context){
		return new FriendTimeline(context);
	}

	public static Pic_pick_album pic_pick_album(Context context){
		return new Pic_pick_album(context);
	}

	public static ActiveUserList activeUserList(Context context){
		return new ActiveUserList(context);
	}

	public static SystemNotify systemNotify(Context context){
		return new SystemNotify(context);
	}

	public static WxBind wxBind(Context context){
		return new WxBind(context);
	}

	public static BusinessMember businessMember(Context context){
		return new BusinessMember(context);
	}

	public static ShowList showList(Context context){
		return new ShowList(context);
	}

	public static ShowInfodetail showInfodetail(Context context){
		return new ShowInfodetail(context);
	}

	public static FriendAboutMe friendAboutMe(Context context){
		return new FriendAboutMe(context);
	}

	public static VideoAlbum videoAlbum(Context context){
		return new VideoAlbum(context);
	}

	public static GroupInfoCheck groupInfoCheck(Context context){
		return new GroupInfoCheck(context);
	}

	public static ColumnHome columnHome(Context context){
		return new ColumnHome(context);
	}

	public static AllBusiness allBusiness(Context context){
		return new AllBusiness(context);
	}

	public static Topicrecommendlist topicrecommendlist(Context context){
		return new Topicrecommendlist(context);
	}

	public static SecuritySetting securitySetting(Context context){
		return new SecuritySetting(context);
	}

	public static LongcontentPost longcontentPost(Context context){
		return new LongcontentPost(context);
	}

	public static Draftlist draftlist(Context context){
		return new Draftlist(context);
	}

	public static ChatRoomlist chatRoomlist(Context context){
		return new ChatRoomlist(context);
	}

	public static GroupAddApply groupAddApply(Context context){
		return new GroupAddApply(context);
	}

	public static GroupDetail groupDetail(Context context){
		return new GroupDetail(context);
	}

	public static ShowMember showMember(Context context){
		return new ShowMember(context);
	}

	public static ThreadInfo threadInfo(Context context){
		return new ThreadInfo(context);
	}

	public static Visitorlist visitorlist(Context context){
		return new Visitorlist(context);
	}

	public static Toollist toollist(Context context){
		return new Toollist(context);
	}

	public static ColumnVideoView columnVideoView(Context context){
		return new ColumnVideoView(context);
	}

	public static ColumnArticleView columnArticleView(Context context){
		return new ColumnArticleView(context);
	}

	public static ClockInRemind clockInRemind(Context context){
		return new ClockInRemind(context);
	}

	public static MeetLike meetLike(Context context){
		return new MeetLike(context);
	}

	public static AddAccountLogin addAccountLogin(Context context){
		return new AddAccountLogin(context);
	}

	public static Useredit useredit(Context context){
		return new Useredit(context);
	}

	public static SellerService sellerService(Context context){
		return new SellerService(context);
	}

	public static UserCollection userCollection(Context context){
		return new UserCollection(context);
	}

	public static SeniorShortVideo seniorShortVideo(Context context){
		return new SeniorShortVideo(context);
	}

	public static GroupChatlist groupChatlist(Context context){
		return new GroupChatlist(context);
	}

	public static JsCallNativeShareCard jsCallNativeShareCard(Context context){
		return new JsCallNativeShareCard(context);
	}

	public static Cardwallet cardwallet(Context context){
		return new Cardwallet(context);
	}

	public static ColumnShare columnShare(Context context){
		return new ColumnShare(context);
	}

	public static PhotoActivity photoActivity(Context context){
		return new PhotoActivity(context);
	}

	public static Finduserlist finduserlist(Context context){
		return new Finduserlist(context);
	}

	public static MeetEdit meetEdit(Context context){
		return new MeetEdit(context);
	}

	public static MutualConcern mutualConcern(Context context){
		return new MutualConcern(context);
	}

	public static FullScreen fullScreen(Context context){
		return new FullScreen(context);
	}

	public static PhoneBind phoneBind(Context context){
		return new PhoneBind(context);
	}

	public static RegisterPhone registerPhone(Context context){
		return new RegisterPhone(context);
	}

	public static SystemRemind systemRemind(Context context){
		return new SystemRemind(context);
	}

	public static DatingChatPay datingChatPay(Context context){
		return new DatingChatPay(context);
	}

	public static GroupBlack groupBlack(Context context){
		return new GroupBlack(context);
	}

	public static Business_circle business_circle(Context context){
		return new Business_circle(context);
	}

	public static Filter_activity filter_activity(Context context){
		return new Filter_activity(context);
	}

	public static UserAuthentication userAuthentication(Context context){
		return new UserAuthentication(context);
	}

	public static RecordPost recordPost(Context context){
		return new RecordPost(context);
	}

	public static CardRecord cardRecord(Context context){
		return new CardRecord(context);
	}

	public static ShowPost showPost(Context context){
		return new ShowPost(context);
	}

	public static MainIndex mainIndex(Context context){
		return new MainIndex(context);
	}

	public static Tagedit tagedit(Context context){
		return new Tagedit(context);
	}

	public static Followlist followlist(Context context){
		return new Followlist(context);
	}

	public static UserInfo userInfo(Context context){
		return new UserInfo(context);
	}

	public static Simple_edit simple_edit(Context context){
		return new Simple_edit(context);
	}

	public static VideoAlbumList videoAlbumList(Context context){
		return new VideoAlbumList(context);
	}

	public static GroupQRcode groupQRcode(Context context){
		return new GroupQRcode(context);
	}

	public static AtFans atFans(Context context){
		return new AtFans(context);
	}

	public static Topiclist topiclist(Context context){
		return new Topiclist(context);
	}

	public static TopicContentList topicContentList(Context context){
		return new TopicContentList(context);
	}

	public static Image_zoom image_zoom(Context context){
		return new Image_zoom(context);
	}

	public static ShowView showView(Context context){
		return new ShowView(context);
	}

	public static Groupchatindex groupchatindex(Context context){
		return new Groupchatindex(context);
	}

	public static OnSiteLetter onSiteLetter(Context context){
		return new OnSiteLetter(context);
	}

	public static Latestcontentlist latestcontentlist(Context context){
		return new Latestcontentlist(context);
	}

	public static Search_topic search_topic(Context context){
		return new Search_topic(context);
	}

	public static PunchCardContentView punchCardContentView(Context context){
		return new PunchCardContentView(context);
	}

	public static RankList rankList(Context context){
		return new RankList(context);
	}

	public static UserForumPost userForumPost(Context context){
		return new UserForumPost(context);
	}

	public static GroupMember groupMember(Context context){
		return new GroupMember(context);
	}

	public static DatingIndex datingIndex(Context context){
		return new DatingIndex(context);
	}

	public static ThreadSort threadSort(Context context){
		return new ThreadSort(context);
	}

	public static ShareCard shareCard(Context context){
		return new ShareCard(context);
	}

	public static Topiclistnew topiclistnew(Context context){
		return new Topiclistnew(context);
	}

	public static Findtaglist findtaglist(Context context){
		return new Findtaglist(context);
	}

	public static VideoRecord videoRecord(Context context){
		return new VideoRecord(context);
	}

	public static SendApply sendApply(Context context){
		return new SendApply(context);
	}

	public static ClockInTask clockInTask(Context context){
		return new ClockInTask(context);
	}

	public static FinisList finisList(Context context){
		return new FinisList(context);
	}

	public static InfoNotification infoNotification(Context context){
		return new InfoNotification(context);
	}

	public static BusinessInfo businessInfo(Context context){
		return new BusinessInfo(context);
	}

	public static History history(Context context){
		return new History(context);
	}

	public static ErrorPage errorPage(Context context){
		return new ErrorPage(context);
	}

	public static Groupchatedit groupchatedit(Context context){
		return new Groupchatedit(context);
	}

	public static QqBind qqBind(Context context){
		return new QqBind(context);
	}

	public static ServiceChat serviceChat(Context context){
		return new ServiceChat(context);
	}

	public static ShowAllCircle showAllCircle(Context context){
		return new ShowAllCircle(context);
	}

	public static Assistant assistant(Context context){
		return new Assistant(context);
	}

	public static ContactsList contactsList(Context context){
		return new ContactsList(context);
	}

	public static Change_pwd change_pwd(Context context){
		return new Change_pwd(context);
	}

	public static Usersearch usersearch(Context context){
		return new Usersearch(context);
	}

	public static RollingNotice rollingNotice(Context context){
		return new RollingNotice(context);
	}

	public static Ticketlist ticketlist(Context context){
		return new Ticketlist(context);
	}

	public static ContactIndex contactIndex(Context context){
		return new ContactIndex(context);
	}

	public static XygBusinessCircle xygBusinessCircle(Context context){
		return new XygBusinessCircle(context);
	}

	public static PayVerify payVerify(Context context){
		return new PayVerify(context);
	}

	public static ColumnPurchased columnPurchased(Context context){
		return new ColumnPurchased(context);
	}

	public static VideoSearch videoSearch(Context context){
		return new VideoSearch(context);
	}

	public static GroupChatCreate groupChatCreate(Context context){
		return new GroupChatCreate(context);
	}

	public static BusinessCircle businessCircle(Context context){
		return new BusinessCircle(context);
	}

	public static MeetRank meetRank(Context context){
		return new MeetRank(context);
	}

	public static ShowAllTopics showAllTopics(Context context){
		return new ShowAllTopics(context);
	}

	public static MysticalPerson mysticalPerson(Context context){
		return new MysticalPerson(context);
	}

	public static GroupCateIndex groupCateIndex(Context context){
		return new GroupCateIndex(context);
	}

	public static LetterChat letterChat(Context context){
		return new LetterChat(context);
	}

	/**
	 * Login is one of the three builders that extend UrlSchemeProxy; the others are PraiseMember
	 * and ShowView. The object returned here can therefore be held as a UrlSchemeProxy and
	 * launched through the abstract go().
	 */
	public static Login login(Context context){
		return new Login(context);
	}

	public static Grouplist grouplist(Context context){
		return new Grouplist(context);
	}

	public static Groupchatdetail groupchatdetail(Context context){
		return new Groupchatdetail(context);
	}

	public static Recommend recommend(Context context){
		return new Recommend(context);
	}

	public static TaskDetail taskDetail(Context context){
		return new TaskDetail(context);
	}

	public static UserHome userHome(Context context){
		return new UserHome(context);
	}

	public static ChatApply chatApply(Context context){
		return new ChatApply(context);
	}

	public static Setting setting(Context context){
		return new Setting(context);
	}

	public static Nearby nearby(Context context){
		return new Nearby(context);
	}

	public static ForumThreadList forumThreadList(Context context){
		return new ForumThreadList(context);
	}

	/**
	 * PraiseMember also extends UrlSchemeProxy, so this factory's result can be stored in a
	 * UrlSchemeProxy variable next to login(ctx) and showView(ctx).
	 */
	public static PraiseMember praiseMember(Context context){
		return new PraiseMember(context);
	}

	public static Groupchatapplylist groupchatapplylist(Context context){
		return new Groupchatapplylist(context);
	}

	public static UserBussinessHome userBussinessHome(Context context){
		return new UserBussinessHome(context);
	}

	public static GroupContentRank groupContentRank(Context context){
		return new GroupContentRank(context);
	}

	public static PrivacySetting privacySetting(Context context){
		return new PrivacySetting(context);
	}

	public static PunchCardList punchCardList(Context context){
		return new PunchCardList(context);
	}

	public static MeetHome meetHome(Context context){
		return new MeetHome(context);
	}

	public static AnnouncementEdit announcementEdit(Context context){
		return new AnnouncementEdit(context);
	}

	public static AllCoupon allCoupon(Context context){
		return new AllCoupon(context);
	}

	public static VideoContent videoContent(Context context){
		return new VideoContent(context);
	}

	public static User_tools user_tools(Context context){
		return new User_tools(context);
	}

	public static Activitylist activitylist(Context context){
		return new Activitylist(context);
	}

	public static Search search(Context context){
		return new Search(context);
	}

	public static VideoPlayer videoPlayer(Context context){
		return new VideoPlayer(context);
	}

	/**
	 * This factory keeps the key's capital letter, so NotifyActivity(ctx) reads like a constructor
	 * call. It is an ordinary static method that returns the nested NotifyActivity builder, not an
	 * instance of chat.activity.NotifyActivity.
	 */
	public static NotifyActivity NotifyActivity(Context context){
		return new NotifyActivity(context);
	}

	public static GroupShareQRcode groupShareQRcode(Context context){
		return new GroupShareQRcode(context);
	}

	public static AnimateList animateList(Context context){
		return new AnimateList(context);
	}

	public static GrouplistActivity grouplistActivity(Context context){
		return new GrouplistActivity(context);
	}

	public static GroupAnnouncement groupAnnouncement(Context context){
		return new GroupAnnouncement(context);
	}

	public static Cardlist cardlist(Context context){
		return new Cardlist(context);
	}

	public static CircleSearch circleSearch(Context context){
		return new CircleSearch(context);
	}

	public static StoreActivity storeActivity(Context context){
		return new StoreActivity(context);
	}

	public static CommunityInfo communityInfo(Context context){
		return new CommunityInfo(context);
	}

	public static Meet meet(Context context){
		return new Meet(context);
	}

	public static Fanslist fanslist(Context context){
		return new Fanslist(context);
	}

	public static AccountManage accountManage(Context context){
		return new AccountManage(context);
	}

	/**
	 * The Chat builder returned here has a single typed setter, type. Any other extra for ChatView
	 * has to go through data(name, value).
	 */
	public static Chat chat(Context context){
		return new Chat(context);
	}

	public static ThreadPost threadPost(Context context){
		return new ThreadPost(context);
	}

	public static ThreadMember threadMember(Context context){
		return new ThreadMember(context);
	}

	public static Comment comment(Context context){
		return new Comment(context);
	}

	public static Topicsearch topicsearch(Context context){
		return new Topicsearch(context);
	}

	public static UserSharePost userSharePost(Context context){
		return new UserSharePost(context);
	}

	public static LookPicture lookPicture(Context context){
		return new LookPicture(context);
	}

	public static PhoneToBind phoneToBind(Context context){
		return new PhoneToBind(context);
	}

	public static ColumnAudioView columnAudioView(Context context){
		return new ColumnAudioView(context);
	}

	public static VideoHistory videoHistory(Context context){
		return new VideoHistory(context);
	}

	/**
	 * Returns the class that urls holds for the key, or null when the key is unknown; a null key
	 * also yields null, because HashMap accepts a null key and none is stored. The match is exact:
	 * "showView" gives ShowDetailActivity, while "showview" gives null. Nothing is started here;
	 * the caller builds its own Intent from the result.
	 */
	public static Class urlToActivity(String url){
		return urls.get(url);
	}

	/**
	 * Same lookup as urlToActivity but in the fragments table. "showList" gives ShowFragment here,
	 * while urlToActivity("showList") gives ShowListActivity, so callers must choose the right
	 * method for the kind of class they need.
	 */
	public static Class urlToFragment(String url){
		return fragments.get(url);
	}

	/**
	 * Starts the page that a builder extending this class names.
	 */
	public abstract void go();
	
	/**
	 * Builder for the "videoHistory" key that targets WatchVideoRecordActivity. It has no typed
	 * setters, so any extra must be added with data(name, value) before go() or goForResult().
	 * Every builder in this class has this same constructor, go, data and goForResult, and they
	 * differ only in target class and setters.
	 */
	public static class VideoHistory{
		/**
		 * Context used for launching. go() uses it as it is, while goForResult() needs it to be an
		 * Activity.
		 */
		Context context;
		/**
		 * The single Intent this builder fills. It is created once in the constructor and changed
		 * by every setter, so values set after go() only affect a later launch from the same
		 * builder.
		 */
		Intent it;
		
		/**
		 * Names the target through the Context/Class constructor, making the Intent explicit. No
		 * intent-filter matching takes part, and the package comes from the context passed in.
		 */
		public VideoHistory(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.video.WatchVideoRecordActivity.class);
		}
		/**
		 * Starts the Intent with whatever extras it holds now. The Intent has no
		 * FLAG_ACTIVITY_NEW_TASK, so the platform can refuse the start when the context is not an
		 * Activity. Calling go() twice opens the page twice with the same extras.
		 */
		public void go(){
			context.startActivity(it);
		}
		/**
		 * Adds any extra as text: value.toString() is stored, so 3 becomes "3" and true becomes
		 * "true". There is no null check here, unlike the typed setters, so a null value throws
		 * NullPointerException. The method returns void, so it cannot sit in the middle of a
		 * chain.
		 */
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		/**
		 * Casts the context to Activity and starts the page for a result, which comes back to that
		 * Activity's onActivityResult with the same requestCode. With a Service or Application
		 * context the cast throws ClassCastException before anything starts.
		 */
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "columnAudioView" that targets VoiceCourseDetailActivity. It has optional
	 * contentId and comment_id extras.
	 */
	public static class ColumnAudioView{
		Context context;
		Intent it;
		
		public ColumnAudioView(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.specialcolumn.VoiceCourseDetailActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		/**
		 * Every typed setter has this shape: a null argument leaves the Intent unchanged and
		 * returns this; otherwise the argument's toString() is stored under a fixed key.
		 * contentId(1001).comment_id(null) leaves only contentId="1001".
		 */
		public ColumnAudioView contentId(Object value){
			// Skipping null instead of storing it means an earlier value under the same key
			// survives: contentId(5).contentId(null) still sends "5". By contrast,
			// data("contentId", 6) after contentId(5) replaces it, because both write the same
			// key.
			if(value == null){
				return this;
			}
			it.putExtra("contentId", value.toString());
			return this;
		}
		/**
		 * comment_id writes the key "comment_id" with an underscore, while contentId above is
		 * written in camel case. Each extra is read back only by its exact spelling.
		 */
		public ColumnAudioView comment_id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("comment_id", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "phoneToBind" that targets ChangePhoneActivity, the class the urls entry names
	 * as well. It carries one optional code extra.
	 */
	public static class PhoneToBind{
		Context context;
		Intent it;
		
		public PhoneToBind(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.ChangePhoneActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		/**
		 * code(4821) stores the string "4821". Because every extra here is a string, a receiver
		 * calling getIntExtra("code", 0) would get its default of 0, and must use getStringExtra
		 * and parse the text.
		 */
		public PhoneToBind code(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("code", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "lookPicture" (LookPictureActivity) with no typed setters, so extras for it have
	 * to go through data().
	 */
	public static class LookPicture{
		Context context;
		Intent it;
		
		public LookPicture(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.show.LookPictureActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "userSharePost". Its target is UserReplyActivity, matching the urls entry, and
	 * it offers no typed extras.
	 */
	public static class UserSharePost{
		Context context;
		Intent it;
		
		public UserSharePost(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.UserReplyActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "topicsearch", aimed at AllTopicSearchActivity. The separate "search_topic" key
	 * and the Search_topic builder target SearchTopicActivity instead.
	 */
	public static class Topicsearch{
		Context context;
		Intent it;
		
		public Topicsearch(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.show.AllTopicSearchActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "comment" (CommentActivity) with four string setters: postUrl, contentKey,
	 * picsKey and hint. A chain such as comment(act).postUrl(u).hint("Say
	 * something").goForResult(7) needs act to be an Activity because of the cast in goForResult.
	 */
	public static class Comment{
		Context context;
		Intent it;
		
		public Comment(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.common.activity.CommentActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		/**
		 * A null URL is dropped, so the receiver finds the extra absent rather than present with a
		 * null value.
		 */
		public Comment postUrl(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("postUrl", value.toString());
			return this;
		}
		public Comment contentKey(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("contentKey", value.toString());
			return this;
		}
		/**
		 * picsKey and contentKey are only stored as text. This builder does not check them against
		 * anything.
		 */
		public Comment picsKey(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("picsKey", value.toString());
			return this;
		}
		/**
		 * The setters can be called in any order: each writes its own key, so calling hint before
		 * or after postUrl gives the same Intent.
		 */
		public Comment hint(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("hint", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "threadMember" (ThreadMemberActivity) that takes circle_id and fid. This builder
	 * writes "circle_id", whereas ThreadPost writes "circleId". They are different strings, so
	 * moving a caller from one builder to the other changes the extra's name.
	 */
	public static class ThreadMember{
		Context context;
		Intent it;
		
		public ThreadMember(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.forum.ThreadMemberActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public ThreadMember circle_id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("circle_id", value.toString());
			return this;
		}
		/**
		 * fid(12) stores "12" under "fid". An Integer, a Long or the String "12" all give the same
		 * text.
		 */
		public ThreadMember fid(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("fid", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "threadPost" (ThreadPostActivity) with eight optional string extras: name,
	 * circleId, fid, predata, sortId, showSort, typeId and jumpTo. They are independent, so a
	 * caller sets only those it has.
	 */
	public static class ThreadPost{
		Context context;
		Intent it;
		
		public ThreadPost(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.forum.ThreadPostActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public ThreadPost name(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("name", value.toString());
			return this;
		}
		public ThreadPost circleId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("circleId", value.toString());
			return this;
		}
		public ThreadPost fid(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("fid", value.toString());
			return this;
		}
		/**
		 * predata stores the toString() of whatever it is given. The argument should be something
		 * whose toString() is the intended text, such as a String or a JSON object; other objects
		 * are sent as their default text.
		 */
		public ThreadPost predata(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("predata", value.toString());
			return this;
		}
		public ThreadPost sortId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("sortId", value.toString());
			return this;
		}
		/**
		 * showSort(true) is stored as the string "true", not as a boolean extra, so
		 * getBooleanExtra on the receiving side would return its default value.
		 */
		public ThreadPost showSort(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("showSort", value.toString());
			return this;
		}
		public ThreadPost typeId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("typeId", value.toString());
			return this;
		}
		/**
		 * jumpTo uses the same key here as in ThreadSort, ShowPost and LongcontentPost. Each
		 * builder still writes only into its own Intent.
		 */
		public ThreadPost jumpTo(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("jumpTo", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "chat" whose target is ChatView in openimui.chat, the class the urls entry also
	 * names. type is its only typed setter.
	 */
	public static class Chat{
		Context context;
		Intent it;
		
		public Chat(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.openimui.chat.ChatView.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		/**
		 * type(2) stores "2" under "type". A later type(null) keeps the 2, because null arguments
		 * are skipped.
		 */
		public Chat type(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("type", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "accountManage" (AccountManageActivity). It has no typed extras, so it is used
	 * as accountManage(ctx).go() or with data() calls first.
	 */
	public static class AccountManage{
		Context context;
		Intent it;
		
		public AccountManage(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.AccountManageActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "fanslist" (FansActivity). Its three setters, fans_count, action_name and
	 * user_id, use the same keys as Followlist's, so the same chain works on either builder and
	 * only the target page changes.
	 */
	public static class Fanslist{
		Context context;
		Intent it;
		
		public Fanslist(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.FansActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		/**
		 * fans_count(120) is sent as "120". No range check is made, so a negative number passes
		 * through unchanged as text such as "-1".
		 */
		public Fanslist fans_count(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("fans_count", value.toString());
			return this;
		}
		public Fanslist action_name(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("action_name", value.toString());
			return this;
		}
		public Fanslist user_id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("user_id", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "meet" that targets IndexRunIntoSbActivity and has no typed setters.
	 */
	public static class Meet{
		Context context;
		Intent it;
		
		public Meet(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.membermakefriends.IndexRunIntoSbActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "communityInfo" (CommunityInfoActivity) with one optional assistantId extra.
	 */
	public static class CommunityInfo{
		Context context;
		Intent it;
		
		public CommunityInfo(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.CommunityInfoActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		/**
		 * assistantId(9) gives the extra assistantId="9". Calling it twice keeps the second value,
		 * because putExtra replaces by key.
		 */
		public CommunityInfo assistantId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("assistantId", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "storeActivity". Its simple name is the same as its target's,
	 * circle.business.StoreActivity. Inside this nested class the plain name StoreActivity means
	 * the builder, so only the fully qualified name in the constructor points at the page.
	 */
	public static class StoreActivity{
		Context context;
		Intent it;
		
		public StoreActivity(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.business.StoreActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		/**
		 * userId(88) stores "88" under "userId", a key that AllCoupon, MeetHome, UserHome and many
		 * other builders also write into their own Intents.
		 */
		public StoreActivity userId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("userId", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "circleSearch" that targets circle.circle.SearchActivity, with no typed extras.
	 */
	public static class CircleSearch{
		Context context;
		Intent it;
		
		public CircleSearch(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.circle.SearchActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "cardlist" (CardlistActivity). "cardwallet" and "cardRecord" are separate keys
	 * that open CardPackageActivity and CardRecordActivity.
	 */
	public static class Cardlist{
		Context context;
		Intent it;
		
		public Cardlist(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.CardlistActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "groupAnnouncement" (GroupAnnouncementActivity) with a group_id setter.
	 * AnnouncementEdit writes the same group_id key for its own page.
	 */
	public static class GroupAnnouncement{
		Context context;
		Intent it;
		
		public GroupAnnouncement(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.group.GroupAnnouncementActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public GroupAnnouncement group_id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("group_id", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "grouplistActivity" that targets openimui.group.GroupListActivity. GroupChatlist
	 * targets the other GroupListActivity, under chat.activity.group.
	 */
	public static class GrouplistActivity{
		Context context;
		Intent it;
		
		public GrouplistActivity(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.openimui.group.GroupListActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "animateList" (AnimateListActivity) with a topicId extra.
	 */
	public static class AnimateList{
		Context context;
		Intent it;
		
		public AnimateList(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.show.AnimateListActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		/**
		 * topicId(77) stores "77". TopicContentList.topicId writes the same key for a different
		 * page.
		 */
		public AnimateList topicId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("topicId", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "groupShareQRcode" (GroupShareQRActivity) with four extras. GroupQRcode writes
	 * the same groupid and qrcode_url keys, and GroupAddApply writes posterIsDefault.
	 */
	public static class GroupShareQRcode{
		Context context;
		Intent it;
		
		public GroupShareQRcode(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.group.GroupShareQRActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public GroupShareQRcode groupid(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("groupid", value.toString());
			return this;
		}
		public GroupShareQRcode qrcode_url(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("qrcode_url", value.toString());
			return this;
		}
		/**
		 * posterIsDefault(false) stores "false". Boolean.FALSE is a non-null object, so it is
		 * always written; only null is skipped.
		 */
		public GroupShareQRcode posterIsDefault(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("posterIsDefault", value.toString());
			return this;
		}
		/**
		 * fromAddApply(1) sends "1". The receiver gets text, not a number or a flag.
		 */
		public GroupShareQRcode fromAddApply(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("fromAddApply", value.toString());
			return this;
		}
	}

	/**
	 * Builder for the "NotifyActivity" key, which starts with a capital letter. Inside this class
	 * the plain name NotifyActivity means the builder, so the Intent names
	 * chat.activity.NotifyActivity in full.
	 */
	public static class NotifyActivity{
		Context context;
		Intent it;
		
		public NotifyActivity(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.NotifyActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public NotifyActivity title(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("title", value.toString());
			return this;
		}
		/**
		 * code writes the key "code", the same key PhoneToBind uses. Each builder has its own
		 * Intent, so the two never affect each other.
		 */
		public NotifyActivity code(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("code", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "videoPlayer" (videoplay.VideoPlayActivity) that takes only contentId.
	 */
	public static class VideoPlayer{
		Context context;
		Intent it;
		
		public VideoPlayer(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.video.videoplay.VideoPlayActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public VideoPlayer contentId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("contentId", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "search" (more.IndexSearchActivity) with url, fid, circleId and
	 * punchCardCircleId. search(ctx).fid(null).circleId(8) sends only circleId="8", because the
	 * null fid is ignored.
	 */
	public static class Search{
		Context context;
		Intent it;
		
		public Search(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.more.IndexSearchActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public Search url(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("url", value.toString());
			return this;
		}
		public Search fid(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("fid", value.toString());
			return this;
		}
		public Search circleId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("circleId", value.toString());
			return this;
		}
		/**
		 * punchCardCircleId and circleId are separate keys. Setting one does not set or clear the
		 * other.
		 */
		public Search punchCardCircleId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("punchCardCircleId", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "activitylist" (find.AllFindActivity). The fragments table maps the same key to
	 * AllFindActivityFragment, which this builder never uses.
	 */
	public static class Activitylist{
		Context context;
		Intent it;
		
		public Activitylist(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.find.AllFindActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "user_tools" (find.UserToolActivity). The "toollist" key opens
	 * find.ToolsActivity instead.
	 */
	public static class User_tools{
		Context context;
		Intent it;
		
		public User_tools(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.find.UserToolActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "videoContent" (VideoDetailActivity) with five extras: contentId, videoPath,
	 * pic, comment_id and jumpToComment.
	 */
	public static class VideoContent{
		Context context;
		Intent it;
		
		public VideoContent(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.video.VideoDetailActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public VideoContent contentId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("contentId", value.toString());
			return this;
		}
		/**
		 * videoPath and pic are stored as the text given. Nothing checks here that the path or
		 * address exists.
		 */
		public VideoContent videoPath(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("videoPath", value.toString());
			return this;
		}
		public VideoContent pic(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("pic", value.toString());
			return this;
		}
		public VideoContent comment_id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("comment_id", value.toString());
			return this;
		}
		/**
		 * jumpToComment(true) becomes "true". ShowView has a setter of the same name writing the
		 * same key.
		 */
		public VideoContent jumpToComment(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("jumpToComment", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "allCoupon" (AllCouponActivity) with circleId and userId. These are two separate
	 * keys, and either can be left out.
	 */
	public static class AllCoupon{
		Context context;
		Intent it;
		
		public AllCoupon(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.business.AllCouponActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public AllCoupon circleId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("circleId", value.toString());
			return this;
		}
		public AllCoupon userId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("userId", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "announcementEdit" (GroupAnnouncementEditActivity) that carries group_id and
	 * group_announcement.
	 */
	public static class AnnouncementEdit{
		Context context;
		Intent it;
		
		public AnnouncementEdit(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.group.GroupAnnouncementEditActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public AnnouncementEdit group_id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("group_id", value.toString());
			return this;
		}
		/**
		 * An empty string is still stored here, because only null is skipped.
		 * group_announcement("") therefore sends an extra whose value is empty text.
		 */
		public AnnouncementEdit group_announcement(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("group_announcement", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "meetHome" (FriendIndexActivity) with userId and picUrl.
	 */
	public static class MeetHome{
		Context context;
		Intent it;
		
		public MeetHome(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.membermakefriends.FriendIndexActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public MeetHome userId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("userId", value.toString());
			return this;
		}
		public MeetHome picUrl(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("picUrl", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "punchCardList", which targets ClockinActivity, with circleId and taskId.
	 */
	public static class PunchCardList{
		Context context;
		Intent it;
		
		public PunchCardList(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.clockin.ClockinActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public PunchCardList circleId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("circleId", value.toString());
			return this;
		}
		public PunchCardList taskId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("taskId", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "privacySetting" (PrivacySettingActivity) with no typed extras.
	 */
	public static class PrivacySetting{
		Context context;
		Intent it;
		
		public PrivacySetting(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.PrivacySettingActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "groupContentRank", which targets ShowHotListActivity, with circleId and title.
	 */
	public static class GroupContentRank{
		Context context;
		Intent it;
		
		public GroupContentRank(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.show.ShowHotListActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public GroupContentRank circleId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("circleId", value.toString());
			return this;
		}
		public GroupContentRank title(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("title", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "userBussinessHome" (BusinessHomepageActivity) with one userId setter. The key
	 * keeps the same spelling as the urls entry.
	 */
	public static class UserBussinessHome{
		Context context;
		Intent it;
		
		public UserBussinessHome(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.business.BusinessHomepageActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public UserBussinessHome userId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("userId", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "groupchatapplylist" (JoinGroupApplysActivity). It writes "groupId", while
	 * GroupAnnouncement and GroupDetail write "group_id".
	 */
	public static class Groupchatapplylist{
		Context context;
		Intent it;
		
		public Groupchatapplylist(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.group.JoinGroupApplysActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public Groupchatapplylist groupId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("groupId", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "praiseMember" (PraiseMemberActivity) and one of three builders that extend
	 * UrlSchemeProxy. Extending the outer class brings no per-instance state: the two maps are
	 * static, and context and it are this class's own fields.
	 */
	public static class PraiseMember extends UrlSchemeProxy{
		Context context;
		Intent it;
		
		public PraiseMember(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.circle.PraiseMemberActivity.class);
		}
		/**
		 * This go() implements the abstract declaration. Code holding a UrlSchemeProxy reference
		 * to this builder reaches startActivity through it.
		 */
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public PraiseMember circle_id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("circle_id", value.toString());
			return this;
		}
		/**
		 * url and des are stored as text next to circle_id. praiseMember(ctx).circle_id(3).url(u)
		 * gives two extras, and des stays absent.
		 */
		public PraiseMember url(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("url", value.toString());
			return this;
		}
		public PraiseMember des(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("des", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "forumThreadList" (ForumStyleListActivity) with fid and circleId. The fragments
	 * table maps the same key to ForumStyleListFragment.
	 */
	public static class ForumThreadList{
		Context context;
		Intent it;
		
		public ForumThreadList(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.forum.ForumStyleListActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public ForumThreadList fid(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("fid", value.toString());
			return this;
		}
		public ForumThreadList circleId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("circleId", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "nearby" (NearByActivity) with no typed extras. The fragments entry for the same
	 * key is NearByFragment.
	 */
	public static class Nearby{
		Context context;
		Intent it;
		
		public Nearby(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.NearByActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "setting" (SettingActivity) with no typed extras.
	 */
	public static class Setting{
		Context context;
		Intent it;
		
		public Setting(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.SettingActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "chatApply" (ChatApplyActivity) with no typed extras; data() is the only way to
	 * send values to it.
	 */
	public static class ChatApply{
		Context context;
		Intent it;
		
		public ChatApply(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.ChatApplyActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "userHome" (UserHomeActivity) with userId, username and openBusinessHome.
	 */
	public static class UserHome{
		Context context;
		Intent it;
		
		public UserHome(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.UserHomeActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		/**
		 * userId(1024) stores "1024" under "userId". Many builders in this class use that key
		 * name, but each writes only into its own Intent.
		 */
		public UserHome userId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("userId", value.toString());
			return this;
		}
		public UserHome username(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("username", value.toString());
			return this;
		}
		/**
		 * openBusinessHome(true) is sent as "true". A caller passing Boolean.FALSE still sets the
		 * extra, to "false", so a receiver that only checks whether the extra exists would treat
		 * both the same.
		 */
		public UserHome openBusinessHome(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("openBusinessHome", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "taskDetail" (TaskDetailsActivity) with link, title, circleId and taskId.
	 */
	public static class TaskDetail{
		Context context;
		Intent it;
		
		public TaskDetail(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.clockin.TaskDetailsActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public TaskDetail link(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("link", value.toString());
			return this;
		}
		public TaskDetail title(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("title", value.toString());
			return this;
		}
		public TaskDetail circleId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("circleId", value.toString());
			return this;
		}
		public TaskDetail taskId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("taskId", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "recommend" (circle.circle.RecommendActivity) with no typed extras.
	 */
	public static class Recommend{
		Context context;
		Intent it;
		
		public Recommend(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.circle.RecommendActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "groupchatdetail" that targets openimui.group.GroupDetailActivity and has no
	 * typed setters. GroupDetail targets the chat.activity.group class of the same simple name and
	 * offers group_id.
	 */
	public static class Groupchatdetail{
		Context context;
		Intent it;
		
		public Groupchatdetail(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.openimui.group.GroupDetailActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "grouplist", which targets CircleSortActivity, with type, cateId and title.
	 */
	public static class Grouplist{
		Context context;
		Intent it;
		
		public Grouplist(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.circle.CircleSortActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public Grouplist type(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("type", value.toString());
			return this;
		}
		public Grouplist cateId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("cateId", value.toString());
			return this;
		}
		public Grouplist title(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("title", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "login" (LoginActivity) that extends UrlSchemeProxy. accountType is its only
	 * typed extra, and RegisterPhone writes that key too.
	 */
	public static class Login extends UrlSchemeProxy{
		Context context;
		Intent it;
		
		public Login(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.login.LoginActivity.class);
		}
		/**
		 * Implements the abstract go(), so a UrlSchemeProxy variable assigned login(ctx) can
		 * launch the page without knowing the concrete builder type.
		 */
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public Login accountType(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("accountType", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "letterChat" (LetterChatActivity) with uid and name.
	 */
	public static class LetterChat{
		Context context;
		Intent it;
		
		public LetterChat(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.LetterChatActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public LetterChat uid(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("uid", value.toString());
			return this;
		}
		public LetterChat name(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("name", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "groupCateIndex", aimed at ClassifyAdditionActivity, with no typed extras.
	 */
	public static class GroupCateIndex{
		Context context;
		Intent it;
		
		public GroupCateIndex(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.circle.ClassifyAdditionActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "mysticalPerson" (MysticalPersonActivity) with userId, isRemind and
	 * itemPosition.
	 */
	public static class MysticalPerson{
		Context context;
		Intent it;
		
		public MysticalPerson(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.membermakefriends.MysticalPersonActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public MysticalPerson userId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("userId", value.toString());
			return this;
		}
		public MysticalPerson isRemind(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("isRemind", value.toString());
			return this;
		}
		/**
		 * itemPosition(0) stores "0". Zero is boxed to a non-null Integer and is written; only
		 * null is skipped.
		 */
		public MysticalPerson itemPosition(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("itemPosition", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "showAllTopics" (ShowAllTopicsActivity). Its four setters use the same keys as
	 * Topiclist's, which targets ShowAllTopicActivity; the two target names differ by one letter.
	 */
	public static class ShowAllTopics{
		Context context;
		Intent it;
		
		public ShowAllTopics(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.show.ShowAllTopicsActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public ShowAllTopics circleId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("circleId", value.toString());
			return this;
		}
		public ShowAllTopics userId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("userId", value.toString());
			return this;
		}
		public ShowAllTopics isAllTopic(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("isAllTopic", value.toString());
			return this;
		}
		public ShowAllTopics isMyTopic(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("isMyTopic", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "meetRank" (MeetRankListActivity) with no typed extras.
	 */
	public static class MeetRank{
		Context context;
		Intent it;
		
		public MeetRank(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.membermakefriends.MeetRankListActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "businessCircle" (BusinessListActivity) with circleId and fid. Business_circle
	 * is a different key and targets BusinessCircleActivity.
	 */
	public static class BusinessCircle{
		Context context;
		Intent it;
		
		public BusinessCircle(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.business.BusinessListActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public BusinessCircle circleId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("circleId", value.toString());
			return this;
		}
		public BusinessCircle fid(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("fid", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "groupChatCreate" (CreateGroupActivity) with createMax and groupsCount.
	 */
	public static class GroupChatCreate{
		Context context;
		Intent it;
		
		public GroupChatCreate(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.group.CreateGroupActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		/**
		 * createMax and groupsCount are both sent as strings, and nothing here compares them:
		 * createMax(5).groupsCount(9) is passed on just as given.
		 */
		public GroupChatCreate createMax(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("createMax", value.toString());
			return this;
		}
		public GroupChatCreate groupsCount(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("groupsCount", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "videoSearch" (VideoSearchActivity) with no typed extras.
	 */
	public static class VideoSearch{
		Context context;
		Intent it;
		
		public VideoSearch(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.video.VideoSearchActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "columnPurchased" (PurchasedColumnActivity) with no typed extras.
	 */
	public static class ColumnPurchased{
		Context context;
		Intent it;
		
		public ColumnPurchased(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.specialcolumn.PurchasedColumnActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "payVerify" (PayVerifyActivity). goForResult is available as on every builder,
	 * and data() is the only way to pass values.
	 */
	public static class PayVerify{
		Context context;
		Intent it;
		
		public PayVerify(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.PayVerifyActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "xygBusinessCircle" that targets circle.xinyuegou.XinyuegouListAcitivity, with
	 * fid and circleId.
	 */
	public static class XygBusinessCircle{
		Context context;
		Intent it;
		
		public XygBusinessCircle(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.xinyuegou.XinyuegouListAcitivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public XygBusinessCircle fid(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("fid", value.toString());
			return this;
		}
		public XygBusinessCircle circleId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("circleId", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "contactIndex", which targets SearchPeopleIndexActivity. "usersearch" opens
	 * SearchPeopleActivity.
	 */
	public static class ContactIndex{
		Context context;
		Intent it;
		
		public ContactIndex(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.SearchPeopleIndexActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "ticketlist" (TicketlistAcitivity) with no typed extras.
	 */
	public static class Ticketlist{
		Context context;
		Intent it;
		
		public Ticketlist(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.TicketlistAcitivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "rollingNotice" (RollingNoticeActivity) with a catId extra.
	 */
	public static class RollingNotice{
		Context context;
		Intent it;
		
		public RollingNotice(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.common.activity.RollingNoticeActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public RollingNotice catId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("catId", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "usersearch" (SearchPeopleActivity) with no typed extras.
	 */
	public static class Usersearch{
		Context context;
		Intent it;
		
		public Usersearch(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.SearchPeopleActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "change_pwd" (ChangePasswordActivity) with one fromWhere extra.
	 */
	public static class Change_pwd{
		Context context;
		Intent it;
		
		public Change_pwd(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.login.ChangePasswordActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		/**
		 * fromWhere(2) sends "2"; a null argument leaves the extra out entirely.
		 */
		public Change_pwd fromWhere(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("fromWhere", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "contactsList" (ContactsListActivity) with a type extra.
	 */
	public static class ContactsList{
		Context context;
		Intent it;
		
		public ContactsList(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.ContactsListActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public ContactsList type(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("type", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "assistant", which targets CommunityAssistantActivity, with id, name, type and
	 * menu.
	 */
	public static class Assistant{
		Context context;
		Intent it;
		
		public Assistant(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.CommunityAssistantActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public Assistant id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("id", value.toString());
			return this;
		}
		public Assistant name(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("name", value.toString());
			return this;
		}
		public Assistant type(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("type", value.toString());
			return this;
		}
		/**
		 * menu takes any object and stores its toString(). A String or a JSON object passes its
		 * text, while other objects are sent as whatever their toString() returns.
		 */
		public Assistant menu(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("menu", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "showAllCircle" (ShowAllCircleActivity) with user_id and mark. It uses the
	 * underscore key user_id rather than userId.
	 */
	public static class ShowAllCircle{
		Context context;
		Intent it;
		
		public ShowAllCircle(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.circle.ShowAllCircleActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public ShowAllCircle user_id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("user_id", value.toString());
			return this;
		}
		public ShowAllCircle mark(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("mark", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "serviceChat" (ServiceChatActivity) with a name extra.
	 */
	public static class ServiceChat{
		Context context;
		Intent it;
		
		public ServiceChat(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.ServiceChatActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public ServiceChat name(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("name", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "qqBind" (QQBindActivity) with no typed extras.
	 */
	public static class QqBind{
		Context context;
		Intent it;
		
		public QqBind(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.login.QQBindActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "groupchatedit", which targets GroupInforUpdateActivity, with an id extra.
	 */
	public static class Groupchatedit{
		Context context;
		Intent it;
		
		public Groupchatedit(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.group.GroupInforUpdateActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public Groupchatedit id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("id", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "errorPage" (common.activity.ErrorActivity) with an errorTips extra.
	 */
	public static class ErrorPage{
		Context context;
		Intent it;
		
		public ErrorPage(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.common.activity.ErrorActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public ErrorPage errorTips(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("errorTips", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "history", which targets BrowseRecordsActivity, with no typed extras.
	 */
	public static class History{
		Context context;
		Intent it;
		
		public History(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.BrowseRecordsActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "businessInfo" (BusinessInfoActivity) with a typeShare extra, the same key that
	 * ShowInfodetail writes.
	 */
	public static class BusinessInfo{
		Context context;
		Intent it;
		
		public BusinessInfo(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.business.BusinessInfoActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public BusinessInfo typeShare(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("typeShare", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "infoNotification" (InfoNotificationActivity) with no typed extras.
	 */
	public static class InfoNotification{
		Context context;
		Intent it;
		
		public InfoNotification(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.InfoNotificationActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "finisList", which targets FinishListActivity, with a circleId extra.
	 */
	public static class FinisList{
		Context context;
		Intent it;
		
		public FinisList(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.clockin.FinishListActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public FinisList circleId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("circleId", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "clockInTask" (ClockInTaskActivity) with typeV and circleId.
	 */
	public static class ClockInTask{
		Context context;
		Intent it;
		
		public ClockInTask(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.clockin.ClockInTaskActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public ClockInTask typeV(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("typeV", value.toString());
			return this;
		}
		public ClockInTask circleId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("circleId", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "sendApply" (SendApplyActivity) with title, content and des.
	 */
	public static class SendApply{
		Context context;
		Intent it;
		
		public SendApply(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.SendApplyActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public SendApply title(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("title", value.toString());
			return this;
		}
		public SendApply content(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("content", value.toString());
			return this;
		}
		public SendApply des(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("des", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "videoRecord" (videorecord.VideoRecordActivity) with an uploadType extra.
	 * SeniorShortVideo writes the same key for ShotVideoActivity.
	 */
	public static class VideoRecord{
		Context context;
		Intent it;
		
		public VideoRecord(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.video.videorecord.VideoRecordActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public VideoRecord uploadType(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("uploadType", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "findtaglist", which targets InterestSearchUserActivity, with tag_group_id and
	 * type.
	 */
	public static class Findtaglist{
		Context context;
		Intent it;
		
		public Findtaglist(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.InterestSearchUserActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public Findtaglist tag_group_id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("tag_group_id", value.toString());
			return this;
		}
		public Findtaglist type(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("type", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "topiclistnew" (TopicListNewActivity) with a type extra. The fragments entry for
	 * the same key is TopicListNewFragment.
	 */
	public static class Topiclistnew{
		Context context;
		Intent it;
		
		public Topiclistnew(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.show.TopicListNewActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public Topiclistnew type(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("type", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "shareCard" (ShareCardActivity) with twelve optional text extras.
	 * JsCallNativeShareCard shares the topicHeadBgUrl, linkUrl and des keys with it.
	 */
	public static class ShareCard{
		Context context;
		Intent it;
		
		public ShareCard(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.show.ShareCardActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		/**
		 * topicHeadBgUrl and topicHeadUrl are separate keys. Setting one leaves the other unset
		 * unless it is called too.
		 */
		public ShareCard topicHeadBgUrl(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("topicHeadBgUrl", value.toString());
			return this;
		}
		public ShareCard topicHeadUrl(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("topicHeadUrl", value.toString());
			return this;
		}
		public ShareCard topicTitle(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("topicTitle", value.toString());
			return this;
		}
		public ShareCard activityRules(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("activityRules", value.toString());
			return this;
		}
		public ShareCard linkUrl(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("linkUrl", value.toString());
			return this;
		}
		public ShareCard des(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("des", value.toString());
			return this;
		}
		/**
		 * topicTag and userTag are stored as given; no length or format check is made.
		 */
		public ShareCard topicTag(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("topicTag", value.toString());
			return this;
		}
		public ShareCard userTag(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("userTag", value.toString());
			return this;
		}
		public ShareCard groupIconSrc(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("groupIconSrc", value.toString());
			return this;
		}
		public ShareCard userId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("userId", value.toString());
			return this;
		}
		public ShareCard certPicUrl(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("certPicUrl", value.toString());
			return this;
		}
		public ShareCard medalPicUrl(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("medalPicUrl", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "threadSort" (ThreadSortActivity) with fid, circleId, jumpTo and predata. These
	 * are the same keys ThreadPost writes for its own page.
	 */
	public static class ThreadSort{
		Context context;
		Intent it;
		
		public ThreadSort(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.forum.ThreadSortActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public ThreadSort fid(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("fid", value.toString());
			return this;
		}
		public ThreadSort circleId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("circleId", value.toString());
			return this;
		}
		public ThreadSort jumpTo(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("jumpTo", value.toString());
			return this;
		}
		public ThreadSort predata(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("predata", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "datingIndex", which targets makefriends.MakeFriendsActivity, with no typed
	 * extras.
	 */
	public static class DatingIndex{
		Context context;
		Intent it;
		
		public DatingIndex(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.makefriends.MakeFriendsActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "groupMember" (GroupMemberActivity) with no typed extras.
	 * GroupMemberListActivity is a different key and targets AtGroupMemberListActivity.
	 */
	public static class GroupMember{
		Context context;
		Intent it;
		
		public GroupMember(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.group.GroupMemberActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "userForumPost" (UserForumContentActivity) with no typed extras.
	 */
	public static class UserForumPost{
		Context context;
		Intent it;
		
		public UserForumPost(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.UserForumContentActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "rankList", which targets RankListActivtiy, with circleId and pushCardNum.
	 */
	public static class RankList{
		Context context;
		Intent it;
		
		public RankList(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.clockin.RankListActivtiy.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public RankList circleId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("circleId", value.toString());
			return this;
		}
		/**
		 * pushCardNum(30) sends "30". No range check is made, so any number, including zero or a
		 * negative, is passed through as text.
		 */
		public RankList pushCardNum(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("pushCardNum", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "punchCardContentView", which targets ClockInContentDetailActivity, with id and
	 * comment_id.
	 */
	public static class PunchCardContentView{
		Context context;
		Intent it;
		
		public PunchCardContentView(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.clockin.ClockInContentDetailActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public PunchCardContentView id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("id", value.toString());
			return this;
		}
		public PunchCardContentView comment_id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("comment_id", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "search_topic" (SearchTopicActivity) with circle_id, user_id, mark and isInput.
	 */
	public static class Search_topic{
		Context context;
		Intent it;
		
		public Search_topic(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.show.SearchTopicActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public Search_topic circle_id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("circle_id", value.toString());
			return this;
		}
		public Search_topic user_id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("user_id", value.toString());
			return this;
		}
		public Search_topic mark(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("mark", value.toString());
			return this;
		}
		/**
		 * isInput(true) stores "true". The receiver gets a string, not a boolean extra.
		 */
		public Search_topic isInput(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("isInput", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "latestcontentlist", which targets NewPostSquareActivity, with title, des,
	 * linkurl and picurl. The keys are all lower case, unlike linkUrl in ShareCard.
	 */
	public static class Latestcontentlist{
		Context context;
		Intent it;
		
		public Latestcontentlist(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.show.NewPostSquareActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public Latestcontentlist title(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("title", value.toString());
			return this;
		}
		public Latestcontentlist des(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("des", value.toString());
			return this;
		}
		public Latestcontentlist linkurl(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("linkurl", value.toString());
			return this;
		}
		public Latestcontentlist picurl(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("picurl", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "onSiteLetter" (OnSiteLetterActivity) with no typed extras.
	 */
	public static class OnSiteLetter{
		Context context;
		Intent it;
		
		public OnSiteLetter(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.OnSiteLetterActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "groupchatindex", which targets GroupChatHomePageActivity, with id, name, des
	 * and picUrl.
	 */
	public static class Groupchatindex{
		Context context;
		Intent it;
		
		public Groupchatindex(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.group.GroupChatHomePageActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public Groupchatindex id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("id", value.toString());
			return this;
		}
		public Groupchatindex name(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("name", value.toString());
			return this;
		}
		public Groupchatindex des(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("des", value.toString());
			return this;
		}
		public Groupchatindex picUrl(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("picUrl", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "showView", which targets ShowDetailActivity. It is the third builder that
	 * extends UrlSchemeProxy, so a UrlSchemeProxy reference to it can call go().
	 */
	public static class ShowView extends UrlSchemeProxy{
		Context context;
		Intent it;
		
		public ShowView(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.show.ShowDetailActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		/**
		 * id(555) stores "555" under "id", the same key name that Groupchatedit and Assistant
		 * write for other pages.
		 */
		public ShowView id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("id", value.toString());
			return this;
		}
		/**
		 * jumpToComment and comment_id are independent. Setting comment_id alone does not set
		 * jumpToComment.
		 */
		public ShowView jumpToComment(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("jumpToComment", value.toString());
			return this;
		}
		public ShowView comment_id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("comment_id", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "image_zoom" (picpick.ImageZoomActivity) with file, topath and compress.
	 */
	public static class Image_zoom{
		Context context;
		Intent it;
		
		public Image_zoom(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.common.comp.picpick.ImageZoomActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public Image_zoom file(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("file", value.toString());
			return this;
		}
		public Image_zoom topath(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("topath", value.toString());
			return this;
		}
		/**
		 * compress(true) stores "true". The receiver must parse the text to get a flag back.
		 */
		public Image_zoom compress(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("compress", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "topicContentList" (ShowTopicContentListActivity) with a topicId extra. The
	 * fragments entry for the same key is ShowTopicContentFragment.
	 */
	public static class TopicContentList{
		Context context;
		Intent it;
		
		public TopicContentList(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.show.ShowTopicContentListActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public TopicContentList topicId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("topicId", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "topiclist", which targets ShowAllTopicActivity, with circleId, userId,
	 * isAllTopic and isMyTopic.
	 */
	public static class Topiclist{
		Context context;
		Intent it;
		
		public Topiclist(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.show.ShowAllTopicActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public Topiclist circleId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("circleId", value.toString());
			return this;
		}
		public Topiclist userId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("userId", value.toString());
			return this;
		}
		/**
		 * isAllTopic and isMyTopic are written separately. Sending "true" for both is allowed
		 * here, because nothing checks that only one is set.
		 */
		public Topiclist isAllTopic(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("isAllTopic", value.toString());
			return this;
		}
		public Topiclist isMyTopic(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("isMyTopic", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "atFans" (AtFansActivity) with a user_id extra.
	 */
	public static class AtFans{
		Context context;
		Intent it;
		
		public AtFans(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.common.activity.AtFansActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public AtFans user_id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("user_id", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "groupQRcode" (GroupQRcodeActivity) with groupid and qrcode_url, the same two
	 * keys that GroupShareQRcode writes.
	 */
	public static class GroupQRcode{
		Context context;
		Intent it;
		
		public GroupQRcode(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.group.GroupQRcodeActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public GroupQRcode groupid(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("groupid", value.toString());
			return this;
		}
		public GroupQRcode qrcode_url(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("qrcode_url", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "videoAlbumList", which targets AllVideoAlbumActivity, with no typed extras.
	 * "videoAlbum" is a different key and targets VideoAlbumListActivity.
	 */
	public static class VideoAlbumList{
		Context context;
		Intent it;
		
		public VideoAlbumList(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.video.AllVideoAlbumActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "simple_edit" (SimpleEditActivity) with seven extras: max, content, hint,
	 * commonJsonStr, title, url and contentKey.
	 */
	public static class Simple_edit{
		Context context;
		Intent it;
		
		public Simple_edit(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.SimpleEditActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		/**
		 * max(30) stores "30". It is text like every other extra, and nothing here checks content
		 * against it.
		 */
		public Simple_edit max(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("max", value.toString());
			return this;
		}
		public Simple_edit content(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("content", value.toString());
			return this;
		}
		public Simple_edit hint(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("hint", value.toString());
			return this;
		}
		/**
		 * commonJsonStr is sent as the argument's toString(). Passing a JSON object yields its
		 * serialised text, and passing a String sends it unchanged.
		 */
		public Simple_edit commonJsonStr(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("commonJsonStr", value.toString());
			return this;
		}
		public Simple_edit title(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("title", value.toString());
			return this;
		}
		public Simple_edit url(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("url", value.toString());
			return this;
		}
		public Simple_edit contentKey(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("contentKey", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "userInfo" (UserInfoActivity) with no typed extras.
	 */
	public static class UserInfo{
		Context context;
		Intent it;
		
		public UserInfo(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.UserInfoActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "followlist", which targets FollowsActivity. Its fans_count, action_name and
	 * user_id setters use the same keys as Fanslist's.
	 */
	public static class Followlist{
		Context context;
		Intent it;
		
		public Followlist(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.FollowsActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public Followlist fans_count(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("fans_count", value.toString());
			return this;
		}
		public Followlist action_name(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("action_name", value.toString());
			return this;
		}
		public Followlist user_id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("user_id", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "tagedit", which targets UserLabelActivity, with no typed extras.
	 */
	public static class Tagedit{
		Context context;
		Intent it;
		
		public Tagedit(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.UserLabelActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "mainIndex" (main.IndexTabActivity) with a single toUrl extra.
	 */
	public static class MainIndex{
		Context context;
		Intent it;
		
		public MainIndex(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.IndexTabActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		/**
		 * toUrl is stored as the argument's text. toUrl("userHome") sends the string "userHome"
		 * and resolves nothing here.
		 */
		public MainIndex toUrl(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("toUrl", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "showPost" (ShowPostActivity) with seventeen optional text extras. Among them
	 * are several add… and show… values, topic data, a token, a type and a coordinate pair.
	 */
	public static class ShowPost{
		Context context;
		Intent it;
		
		public ShowPost(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.show.ShowPostActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		/**
		 * addPicFromPick(true) sends "true" under its own key. addPicFromCamera,
		 * addVideoFromCamera and addVideoFromLocal are separate keys, so several can be set at
		 * once.
		 */
		public ShowPost addPicFromPick(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("addPicFromPick", value.toString());
			return this;
		}
		public ShowPost addPicFromCamera(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("addPicFromCamera", value.toString());
			return this;
		}
		public ShowPost addVideoFromCamera(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("addVideoFromCamera", value.toString());
			return this;
		}
		public ShowPost circle_id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("circle_id", value.toString());
			return this;
		}
		public ShowPost circleTitle(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("circleTitle", value.toString());
			return this;
		}
		public ShowPost jumpTo(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("jumpTo", value.toString());
			return this;
		}
		public ShowPost predata(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("predata", value.toString());
			return this;
		}
		public ShowPost hint(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("hint", value.toString());
			return this;
		}
		public ShowPost topicContentStr(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("topicContentStr", value.toString());
			return this;
		}
		/**
		 * token is stored as a plain string extra like every other value in this builder.
		 */
		public ShowPost token(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("token", value.toString());
			return this;
		}
		public ShowPost topicTitle(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("topicTitle", value.toString());
			return this;
		}
		public ShowPost addVideoFromLocal(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("addVideoFromLocal", value.toString());
			return this;
		}
		public ShowPost showCamera(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("showCamera", value.toString());
			return this;
		}
		public ShowPost showPhotos(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("showPhotos", value.toString());
			return this;
		}
		public ShowPost type(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("type", value.toString());
			return this;
		}
		/**
		 * longitude(116.4) is stored through Double.toString as "116.4". No check against -180 to
		 * 180 is made, and the receiver must parse the text back into a number.
		 */
		public ShowPost longitude(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("longitude", value.toString());
			return this;
		}
		/**
		 * latitude is independent of longitude. Setting only one sends only that key.
		 */
		public ShowPost latitude(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("latitude", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "cardRecord" (CardRecordActivity) with no typed extras.
	 */
	public static class CardRecord{
		Context context;
		Intent it;
		
		public CardRecord(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.CardRecordActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "recordPost", which targets clockin.RecordActivity, with a circleId extra.
	 */
	public static class RecordPost{
		Context context;
		Intent it;
		
		public RecordPost(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.clockin.RecordActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public RecordPost circleId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("circleId", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "userAuthentication" (UserAuthenticationActivity) with no typed extras.
	 */
	public static class UserAuthentication{
		Context context;
		Intent it;
		
		public UserAuthentication(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.UserAuthenticationActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "filter_activity" (forum.FilterActivity) with fid, sortid, firstJsonStr and
	 * secondJsonStr. The key here is the lower-case sortid, while ThreadPost writes sortId.
	 */
	public static class Filter_activity{
		Context context;
		Intent it;
		
		public Filter_activity(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.forum.FilterActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public Filter_activity fid(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("fid", value.toString());
			return this;
		}
		public Filter_activity sortid(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("sortid", value.toString());
			return this;
		}
		/**
		 * firstJsonStr and secondJsonStr each take any object and store its toString(). Two JSON
		 * objects give two independent text extras.
		 */
		public Filter_activity firstJsonStr(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("firstJsonStr", value.toString());
			return this;
		}
		public Filter_activity secondJsonStr(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("secondJsonStr", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "business_circle" (BusinessCircleActivity) with a userId extra. "businessCircle"
	 * is a different key that opens BusinessListActivity.
	 */
	public static class Business_circle{
		Context context;
		Intent it;
		
		public Business_circle(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.business.BusinessCircleActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public Business_circle userId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("userId", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "groupBlack", which targets GroupBlackListActivity, with a groupId extra.
	 */
	public static class GroupBlack{
		Context context;
		Intent it;
		
		public GroupBlack(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.group.GroupBlackListActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public GroupBlack groupId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("groupId", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "datingChatPay", which targets makefriends.SayHelloActivity, with a userId
	 * extra.
	 */
	public static class DatingChatPay{
		Context context;
		Intent it;
		
		public DatingChatPay(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.makefriends.SayHelloActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public DatingChatPay userId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("userId", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "systemRemind" (SystemRemindActivity) with no typed extras. "systemNotify" opens
	 * SystemNotifyActivity.
	 */
	public static class SystemRemind{
		Context context;
		Intent it;
		
		public SystemRemind(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.SystemRemindActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "registerPhone" (RegisterPhoneActivity) with nine extras: type, qqWx, openid,
	 * accessToken, account, password, accountType, name and heardUrl. Each is optional and set on
	 * its own.
	 */
	public static class RegisterPhone{
		Context context;
		Intent it;
		
		public RegisterPhone(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.login.RegisterPhoneActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public RegisterPhone type(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("type", value.toString());
			return this;
		}
		public RegisterPhone qqWx(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("qqWx", value.toString());
			return this;
		}
		public RegisterPhone openid(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("openid", value.toString());
			return this;
		}
		public RegisterPhone accessToken(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("accessToken", value.toString());
			return this;
		}
		public RegisterPhone account(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("account", value.toString());
			return this;
		}
		public RegisterPhone password(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("password", value.toString());
			return this;
		}
		/**
		 * accountType writes the same key as Login.accountType, so a value can be passed on with
		 * identical naming to either page.
		 */
		public RegisterPhone accountType(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("accountType", value.toString());
			return this;
		}
		public RegisterPhone name(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("name", value.toString());
			return this;
		}
		/**
		 * heardUrl keeps this spelling as its key. A receiver looking up "headUrl" would find
		 * nothing.
		 */
		public RegisterPhone heardUrl(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("heardUrl", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "phoneBind" (PhoneBindActivity) with type, key and value.
	 */
	public static class PhoneBind{
		Context context;
		Intent it;
		
		public PhoneBind(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.login.PhoneBindActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public PhoneBind type(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("type", value.toString());
			return this;
		}
		public PhoneBind key(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("key", value.toString());
			return this;
		}
		/**
		 * The parameter is also called value, so value.toString() here reads the argument, and the
		 * extra's key is the literal "value". phoneBind(ctx).key("k").value(7) sends key="k" and
		 * value="7".
		 */
		public PhoneBind value(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("value", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "fullScreen", which targets VideoPlayFullScreenActivity, with videoPath,
	 * videoPross, contentId and picPath.
	 */
	public static class FullScreen{
		Context context;
		Intent it;
		
		public FullScreen(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.video.VideoPlayFullScreenActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public FullScreen videoPath(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("videoPath", value.toString());
			return this;
		}
		/**
		 * videoPross(12345) sends "12345". The number is not converted to any unit here.
		 */
		public FullScreen videoPross(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("videoPross", value.toString());
			return this;
		}
		public FullScreen contentId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("contentId", value.toString());
			return this;
		}
		public FullScreen picPath(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("picPath", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "mutualConcern" (MutualConcernActivity) with no typed extras.
	 */
	public static class MutualConcern{
		Context context;
		Intent it;
		
		public MutualConcern(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.MutualConcernActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "meetEdit", which targets MeetEditInfoActivity, with no typed extras.
	 */
	public static class MeetEdit{
		Context context;
		Intent it;
		
		public MeetEdit(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.membermakefriends.MeetEditInfoActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "finduserlist", which targets LabelSearchUserActivity, with tag_id and type.
	 */
	public static class Finduserlist{
		Context context;
		Intent it;
		
		public Finduserlist(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.LabelSearchUserActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public Finduserlist tag_id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("tag_id", value.toString());
			return this;
		}
		public Finduserlist type(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("type", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "photoActivity", which targets PhotoShopActivity, with title and userId.
	 */
	public static class PhotoActivity{
		Context context;
		Intent it;
		
		public PhotoActivity(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.business.PhotoShopActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public PhotoActivity title(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("title", value.toString());
			return this;
		}
		public PhotoActivity userId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("userId", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "columnShare" (ColumnShareActivity) with one sharedata extra.
	 */
	public static class ColumnShare{
		Context context;
		Intent it;
		
		public ColumnShare(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.specialcolumn.ColumnShareActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		/**
		 * sharedata stores the argument's toString(). A JSON object is sent as its text, so the
		 * receiver must parse it again.
		 */
		public ColumnShare sharedata(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("sharedata", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "cardwallet", which targets CardPackageActivity, with type and from.
	 */
	public static class Cardwallet{
		Context context;
		Intent it;
		
		public Cardwallet(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.CardPackageActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public Cardwallet type(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("type", value.toString());
			return this;
		}
		public Cardwallet from(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("from", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "jsCallNativeShareCard" (JsCallNativeShareCardActivity) with naviTitle, tips,
	 * topicHeadBgUrl, linkUrl, des and mShareStr.
	 */
	public static class JsCallNativeShareCard{
		Context context;
		Intent it;
		
		public JsCallNativeShareCard(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.common.activity.JsCallNativeShareCardActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public JsCallNativeShareCard naviTitle(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("naviTitle", value.toString());
			return this;
		}
		public JsCallNativeShareCard tips(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("tips", value.toString());
			return this;
		}
		public JsCallNativeShareCard topicHeadBgUrl(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("topicHeadBgUrl", value.toString());
			return this;
		}
		public JsCallNativeShareCard linkUrl(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("linkUrl", value.toString());
			return this;
		}
		public JsCallNativeShareCard des(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("des", value.toString());
			return this;
		}
		/**
		 * mShareStr is stored under the key "mShareStr", spelled exactly as the method name.
		 */
		public JsCallNativeShareCard mShareStr(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("mShareStr", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "groupChatlist" that targets chat.activity.group.GroupListActivity, with no
	 * typed extras.
	 */
	public static class GroupChatlist{
		Context context;
		Intent it;
		
		public GroupChatlist(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.group.GroupListActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "seniorShortVideo", which targets ShotVideoActivity, with uploadType.
	 * VideoRecord writes the same key for VideoRecordActivity.
	 */
	public static class SeniorShortVideo{
		Context context;
		Intent it;
		
		public SeniorShortVideo(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.video.videorecord.ShotVideoActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public SeniorShortVideo uploadType(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("uploadType", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "userCollection", which targets UserCollectActivity, with a userId extra.
	 */
	public static class UserCollection{
		Context context;
		Intent it;
		
		public UserCollection(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.UserCollectActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public UserCollection userId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("userId", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "sellerService", which targets MerchantHomeActivity, with no typed extras.
	 */
	public static class SellerService{
		Context context;
		Intent it;
		
		public SellerService(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.MerchantHomeActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "useredit", which targets UserInformationActivity. "userInfo" is a different key
	 * that opens UserInfoActivity.
	 */
	public static class Useredit{
		Context context;
		Intent it;
		
		public Useredit(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.UserInformationActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "addAccountLogin" (AddAccountLoginActivity) with no typed extras. The "login"
	 * key opens LoginActivity.
	 */
	public static class AddAccountLogin{
		Context context;
		Intent it;
		
		public AddAccountLogin(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.login.AddAccountLoginActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "meetLike" (MeetLikeActivity) with a tabType extra.
	 */
	public static class MeetLike{
		Context context;
		Intent it;
		
		public MeetLike(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.membermakefriends.MeetLikeActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public MeetLike tabType(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("tabType", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "clockInRemind" (ClockInRemindActivity) with circleId and remindtime.
	 */
	public static class ClockInRemind{
		Context context;
		Intent it;
		
		public ClockInRemind(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.clockin.ClockInRemindActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public ClockInRemind circleId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("circleId", value.toString());
			return this;
		}
		/**
		 * remindtime is stored as whatever text the argument's toString() returns. Passing a Date,
		 * a long or a String gives three different formats for the same moment.
		 */
		public ClockInRemind remindtime(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("remindtime", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "columnArticleView", which targets TextCourseDetailActivity, with contentId and
	 * comment_id. The keys are the same as ColumnAudioView's and ColumnVideoView's.
	 */
	public static class ColumnArticleView{
		Context context;
		Intent it;
		
		public ColumnArticleView(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.specialcolumn.TextCourseDetailActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public ColumnArticleView contentId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("contentId", value.toString());
			return this;
		}
		public ColumnArticleView comment_id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("comment_id", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "columnVideoView", which targets VideoCourseDetailActivity. Its contentId and
	 * comment_id keys match the other two column builders.
	 */
	public static class ColumnVideoView{
		Context context;
		Intent it;
		
		public ColumnVideoView(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.specialcolumn.VideoCourseDetailActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public ColumnVideoView contentId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("contentId", value.toString());
			return this;
		}
		public ColumnVideoView comment_id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("comment_id", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "toollist" (find.ToolsActivity) with no typed extras.
	 */
	public static class Toollist{
		Context context;
		Intent it;
		
		public Toollist(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.find.ToolsActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "visitorlist", which targets ResentVisitActivity, with no typed extras.
	 */
	public static class Visitorlist{
		Context context;
		Intent it;
		
		public Visitorlist(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.ResentVisitActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "threadInfo" (ThreadInfoActivity) with no typed extras, so values have to be
	 * passed through data().
	 */
	public static class ThreadInfo{
		Context context;
		Intent it;
		
		public ThreadInfo(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.forum.ThreadInfoActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "showMember" (ShowMemberActivity) with a circle_id extra.
	 */
	public static class ShowMember{
		Context context;
		Intent it;
		
		public ShowMember(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.show.ShowMemberActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public ShowMember circle_id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("circle_id", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "groupDetail" that targets chat.activity.group.GroupDetailActivity, with
	 * group_id. It is not the openimui class that Groupchatdetail opens.
	 */
	public static class GroupDetail{
		Context context;
		Intent it;
		
		public GroupDetail(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.group.GroupDetailActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public GroupDetail group_id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("group_id", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "groupAddApply" (GroupAddApplyActivity) with nine extras. It has both id and
	 * groupid as separate keys, and posterIsDefault matches GroupShareQRcode's key.
	 */
	public static class GroupAddApply{
		Context context;
		Intent it;
		
		public GroupAddApply(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.group.GroupAddApplyActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public GroupAddApply id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("id", value.toString());
			return this;
		}
		/**
		 * userCanJoinMax and joinGroupCount are sent as text and are not compared here:
		 * userCanJoinMax(3).joinGroupCount(5) is passed on as given.
		 */
		public GroupAddApply userCanJoinMax(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("userCanJoinMax", value.toString());
			return this;
		}
		public GroupAddApply joinGroupCount(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("joinGroupCount", value.toString());
			return this;
		}
		public GroupAddApply isPoster(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("isPoster", value.toString());
			return this;
		}
		public GroupAddApply needAudit(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("needAudit", value.toString());
			return this;
		}
		public GroupAddApply posterIsDefault(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("posterIsDefault", value.toString());
			return this;
		}
		public GroupAddApply posterPicUrl(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("posterPicUrl", value.toString());
			return this;
		}
		/**
		 * groupid is a separate key from id above. Setting one does not fill the other.
		 */
		public GroupAddApply groupid(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("groupid", value.toString());
			return this;
		}
		public GroupAddApply name(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("name", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "chatRoomlist" (ChatRoomListActivity) with no typed extras.
	 */
	public static class ChatRoomlist{
		Context context;
		Intent it;
		
		public ChatRoomlist(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.group.ChatRoomListActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "draftlist", which targets DraftBoxActivity, with no typed extras.
	 */
	public static class Draftlist{
		Context context;
		Intent it;
		
		public Draftlist(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.DraftBoxActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "longcontentPost", which targets LongContentPostAcitivity, with circleId, title,
	 * topicTitle, predata and jumpTo.
	 */
	public static class LongcontentPost{
		Context context;
		Intent it;
		
		public LongcontentPost(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.show.LongContentPostAcitivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public LongcontentPost circleId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("circleId", value.toString());
			return this;
		}
		public LongcontentPost title(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("title", value.toString());
			return this;
		}
		public LongcontentPost topicTitle(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("topicTitle", value.toString());
			return this;
		}
		public LongcontentPost predata(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("predata", value.toString());
			return this;
		}
		public LongcontentPost jumpTo(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("jumpTo", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "securitySetting", which targets AccountSecurityActivity, with no typed extras.
	 */
	public static class SecuritySetting{
		Context context;
		Intent it;
		
		public SecuritySetting(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.AccountSecurityActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "topicrecommendlist", which targets RecommendTopicListActivity, with circleId.
	 */
	public static class Topicrecommendlist{
		Context context;
		Intent it;
		
		public Topicrecommendlist(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.show.RecommendTopicListActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public Topicrecommendlist circleId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("circleId", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "allBusiness" (AllBusinessActivity) with circleId.
	 */
	public static class AllBusiness{
		Context context;
		Intent it;
		
		public AllBusiness(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.business.AllBusinessActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public AllBusiness circleId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("circleId", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "columnHome", which targets ColumnInfoActivity, with a columnId extra.
	 */
	public static class ColumnHome{
		Context context;
		Intent it;
		
		public ColumnHome(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.specialcolumn.ColumnInfoActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public ColumnHome columnId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("columnId", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "groupInfoCheck" (GroupInfoCheckActivity) with an id extra.
	 */
	public static class GroupInfoCheck{
		Context context;
		Intent it;
		
		public GroupInfoCheck(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.group.GroupInfoCheckActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public GroupInfoCheck id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("id", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "videoAlbum", which targets VideoAlbumListActivity, with title and albumId.
	 */
	public static class VideoAlbum{
		Context context;
		Intent it;
		
		public VideoAlbum(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.video.VideoAlbumListActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public VideoAlbum title(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("title", value.toString());
			return this;
		}
		public VideoAlbum albumId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("albumId", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "friendAboutMe" (FriendAboutMeActivity) with type and text.
	 */
	public static class FriendAboutMe{
		Context context;
		Intent it;
		
		public FriendAboutMe(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.membermakefriends.FriendAboutMeActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public FriendAboutMe type(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("type", value.toString());
			return this;
		}
		public FriendAboutMe text(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("text", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "showInfodetail", which targets ShowInfoActivity, with typeShare. BusinessInfo
	 * writes the same key for its own page.
	 */
	public static class ShowInfodetail{
		Context context;
		Intent it;
		
		public ShowInfodetail(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.show.ShowInfoActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public ShowInfodetail typeShare(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("typeShare", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "showList" (ShowListActivity) with circleId. The fragments entry for the same
	 * key is ShowFragment.
	 */
	public static class ShowList{
		Context context;
		Intent it;
		
		public ShowList(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.show.ShowListActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public ShowList circleId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("circleId", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "businessMember" (BusinessMemberActivity) with circle_id and fid.
	 */
	public static class BusinessMember{
		Context context;
		Intent it;
		
		public BusinessMember(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.circle.business.BusinessMemberActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public BusinessMember circle_id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("circle_id", value.toString());
			return this;
		}
		public BusinessMember fid(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("fid", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "wxBind" (WxBindActivity) with no typed extras.
	 */
	public static class WxBind{
		Context context;
		Intent it;
		
		public WxBind(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.login.WxBindActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "systemNotify" (SystemNotifyActivity) with no typed extras.
	 */
	public static class SystemNotify{
		Context context;
		Intent it;
		
		public SystemNotify(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.SystemNotifyActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "activeUserList", which targets MemberListActivity, with no typed extras.
	 */
	public static class ActiveUserList{
		Context context;
		Intent it;
		
		public ActiveUserList(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.MemberListActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
	}

	/**
	 * Builder for "pic_pick_album" (PicPickAlbumActivity) with a loaderVideo extra.
	 */
	public static class Pic_pick_album{
		Context context;
		Intent it;
		
		public Pic_pick_album(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		/**
		 * loaderVideo(true) sends "true". Calling it with null leaves the extra unset, which is
		 * not the same as sending "false".
		 */
		public Pic_pick_album loaderVideo(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("loaderVideo", value.toString());
			return this;
		}
	}

	/**
	 * Builder for "friendTimeline", which targets FriendDynamicActivity, with userId and title.
	 * The fragments entry for this key is FriendDynamicFragment.
	 */
	public static class FriendTimeline{
		Context context;
		Intent it;
		
		public FriendTimeline(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.main.user.FriendDynamicActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public FriendTimeline userId(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("userId", value.toString());
			return this;
		}
		public FriendTimeline title(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("title", value.toString());
			return this;
		}
	}

	/**
	 * Builder for the "groupMemberListActivity" key, which targets AtGroupMemberListActivity.
	 * Despite its name, this nested class is a builder and not a page.
	 */
	public static class GroupMemberListActivity{
		Context context;
		Intent it;
		
		public GroupMemberListActivity(Context context){
			this.context = context;
			it = new Intent(context, net.duohuo.magappx.chat.activity.group.AtGroupMemberListActivity.class);
		}
		public void go(){
			context.startActivity(it);
		}
		public void data(String name,Object value){
			it.putExtra(name, value.toString());
		}
		public void goForResult(int requestCode){
			((Activity)context).startActivityForResult(it, requestCode);
		}
		public GroupMemberListActivity group_id(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("group_id", value.toString());
			return this;
		}
		/**
		 * isManager(false) still writes "false", because only null is skipped; group_id and
		 * isManager can be set in either order.
		 */
		public GroupMemberListActivity isManager(Object value){
			if(value == null){
				return this;
			}
			it.putExtra("isManager", value.toString());
			return this;
		}
	}

}
