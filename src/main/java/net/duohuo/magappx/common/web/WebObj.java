/*
 * Implements the JavaScript bridge that pages inside the app's web views call to reach native
 * features: location, media picking, dialogs, login, chat, comments, sharing, payment and social
 * binding. Almost every bridge method is invoked off the UI thread, so it reposts its work through
 * activity.runOnUiThread. Many methods first check the current page address with UrlUtils before
 * acting. Results go back to the page through jsCallBack, which runs mag.jsCallBack(api, value) in
 * the web view. State set by one call is read by later calls: setData stores the page config,
 * getShare and report read it, and share may ask the page for its HTML so that onSharePage can
 * build share data.
 */
package net.duohuo.magappx.common.web;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import cn.tongdun.android.shell.FMAgent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ta.utdid2.device.UTDevice;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.zxing.activity.CaptureActivity;

import java.util.Locale;
import java.util.Map;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.AppUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.show.model.GpsItem;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.activity.FileDownLoadActivity;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Collect;
import net.duohuo.magappx.common.comp.share.JsSharePopWindow;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.model.RedPacketItem;
import net.duohuo.magappx.common.net.NetParams;
import net.duohuo.magappx.common.pay.MagPayer;
import net.duohuo.magappx.common.pay.PayInfo;
import net.duohuo.magappx.common.pay.PayPopWindow;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.util.NetWorkType;
import net.duohuo.magappx.common.util.PositionUtil;
import net.duohuo.magappx.common.util.UrlUtils;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.GiftPopWindow;
import net.duohuo.magappx.common.view.RedPacketPopupWindow;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.ChangePhoneActivity;
import net.duohuo.magappx.main.user.UserHomeActivity;
import net.duohuo.magappx.openimui.chat.ChatView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Subclasses supply getLocation; everything else is shared. An instance is bound to one host
 * activity, and to a standalone web view through setWebView when the host is not a
 * BaseWebActivity. Behaviour differs by host type: many methods do nothing unless the host is a
 * BaseWebActivity or CommonWebActivity.
 */
public abstract class WebObj {

	public static final int WEB_FOR_JSLOCATION_CODE = 4000;
	/**
	 * Host activity for UI work, dialogs, intents and activity results. Its concrete type decides
	 * which web view jsCallBack targets and which host-specific features are available.
	 */
	MagBaseActivity activity;
	DialogFragment dialog;
	/**
	 * Fallback web view, used for callbacks and page-address checks only when the host is not a
	 * BaseWebActivity.
	 */
	WebView mwebView;
	/**
	 * Share data last built by getShare from configJo. It is returned as is when configJo is null,
	 * and clearShareInfo resets it.
	 */
	private Share share;
	/**
	 * One-shot receiver for share data built by onSharePage. share replaces it with a callback
	 * that shares to the requested platform.
	 */
	public JsShareDataCallback shareDataCallback;
	/**
	 * Last title the page set through setTitle.
	 */
	public String mtitle = "";
	/**
	 * Page configuration from the last successful setData call. Its keys include shareData,
	 * red_packet, type, toUserId, circleId, contentId, url and commentId.
	 */
	JSONObject configJo;
	/**
	 * Filled by collect from the JSON the page passes in; it is not used anywhere else in this
	 * class.
	 */
	public Collect collect;
	/**
	 * Trust level of the page, as classified by toLogin and newExternalWin: 0 means not allowed, 1
	 * means a whitelisted domain (or an IP host) and 2 means a cooperation domain. toLogin reads
	 * it again later, inside the login callback.
	 */
	int urlType = 0;// 默认不能

	public WebObj(MagBaseActivity activity) {
		super();
		this.activity = activity;
		// NetParams supplies the longitude, latitude, MAC address and network state that toComment
		// attaches to a posted comment.
		netParams = new NetParams(activity);
	}


	/**
	 * Each subclass decides how a page's location request is handled. setLocation below reports
	 * its result under the same getLocation callback name.
	 */
	@JavascriptInterface
	public abstract void getLocation();

	/**
	 * 设置原生控件
	 * @param webView
	 */
	public void setWebView(WebView webView) {
		// Needed only when the host is not a BaseWebActivity; jsCallBack and the page-address
		// checks then fall back to this view. With neither kind of view present, callbacks are
		// dropped.
		this.mwebView = webView;
	}

	/**
	 * Reports to the page, as {"platforms":[...]} under availableSharePlatform, which share
	 * targets this build can use.
	 */
	public void sharePlatform() {
		JSONObject json=new JSONObject();
		JSONArray platforms=new JSONArray();

		// A platform is listed only when its app id and secret string resources are both non-empty
		// and its client package is installed. For example, if only WeChat is configured and
		// installed, the page receives {"platforms":["WEIXIN","WEIXIN_CIRCLE"]}.
		if(!TextUtils.isEmpty(activity.getResources().getString(R.string.wx_appid))&&
                !TextUtils.isEmpty(activity.getResources().getString(R.string.wx_secret))&&
                AppUtil.isInstalled(activity, "com.tencent.mm")) {
			platforms.add("WEIXIN");
			platforms.add("WEIXIN_CIRCLE");
		}
		if(!TextUtils.isEmpty(activity.getResources().getString(R.string.qq_appid))&&
                !TextUtils.isEmpty(activity.getResources().getString(R.string.qq_secret))&&
                AppUtil.isInstalled(activity, "com.tencent.mobileqq")){
			platforms.add("QQ");
			platforms.add("QZONE");
		}
		if(!TextUtils.isEmpty(activity.getResources().getString(R.string.sina_appid))&&
                !TextUtils.isEmpty(activity.getResources().getString(R.string.sina_secret)) &&
                AppUtil.isInstalled(activity,"com.sina.weibo")){
			platforms.add("WEIBO");
			platforms.add("WEIXIN_CIRCLE");
		}
		json.put("platforms",platforms);
		jsCallBack("availableSharePlatform",json.toJSONString());

	}

	/**
	 * Sends a result to the page by loading a javascript: URL that calls mag.jsCallBack with two
	 * single-quoted string arguments. Only the value is escaped, so api must be a plain name
	 * without quotes. The value is sent as its toString(): a JSONObject becomes JSON text, an
	 * Integer becomes its digits, and null becomes an empty string.
	 */
	public void jsCallBack(String api,Object value) {
		String returnValueing="";
		if(null!=value){
			returnValueing=escapeJsString(value.toString());
		}
		// The host's own web view takes priority over mwebView. If neither exists, the callback is
		// silently skipped.
		if (activity instanceof BaseWebActivity) {
			((BaseWebActivity) activity).webView.loadUrl("javascript:mag.jsCallBack('" + api + "','" +returnValueing+ "');");
		} else if (mwebView != null) {
			mwebView.loadUrl("javascript:mag.jsCallBack('" + api + "','" +returnValueing+ "');");
		}
	}

	/**
	 * Escapes text so it stays a single JavaScript single-quoted string literal inside a
	 * javascript: URL. For example, it's "ok" becomes it\'s \"ok\" and a newline becomes \n. The
	 * builder starts 16 characters larger to leave room for a few escapes.
	 */
	private static String escapeJsString(String s) {
		StringBuilder sb = new StringBuilder(s.length() + 16);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '\\': sb.append("\\\\"); break;
				case '\'': sb.append("\\'"); break;
				case '"': sb.append("\\\""); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '\t': sb.append("\\t"); break;
				// A literal percent sign is sent as \x25 so it cannot be read as a percent-escape
				// in the javascript: URL, while still evaluating to % inside the string.
				case '%': sb.append("\\x25"); break;
				// Angle brackets are written as hex escapes, so no literal < or > appears in the
				// generated script.
				case '<': sb.append("\\x3c"); break;
				case '>': sb.append("\\x3e"); break;
				// U+2028 and U+2029 end a line in older JavaScript string literals, so they are
				// written as escapes to keep the literal on one line.
				case '\u2028': sb.append("\\u2028"); break;
				case '\u2029': sb.append("\\u2029"); break;
				default:
					if (c < 0x20) {
						sb.append(String.format(Locale.US, "\\u%04x", (int) c));
					} else {
						sb.append(c);
					}
			}
		}
		return sb.toString();
	}



	/**
	 * 获取可分享的平台
	 */
	@JavascriptInterface
	public void availableSharePlatform() {
		// Only BaseWebActivity hosts answer this request; on other hosts the page never receives
		// availableSharePlatform.
		if (!(activity instanceof BaseWebActivity)) {
			return;
		}
		// The bridge call arrives off the UI thread, and sharePlatform reads resources and loads a
		// URL into the web view, so it is posted to the UI thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
               sharePlatform();
			}
		});
	}

	@JavascriptInterface
	public void setSwipeBackEnable() {
		if (!(activity instanceof BaseWebActivity)) {
			return;
		}
		// Turns swipe-to-go-back on for the host; setSwipeBackDisable below is the matching off
		// switch. Both are ignored on hosts that are not a BaseWebActivity.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				((BaseWebActivity) activity).setSwipeBackEnable(true);
			}
		});
	}

	@JavascriptInterface
	public void setSwipeBackDisable() {
		if (!(activity instanceof BaseWebActivity)) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				((BaseWebActivity) activity).setSwipeBackEnable(false);
			}
		});
	}

	@JavascriptInterface
	public void addRefreshComponent() {
		// Only CommonWebActivity hosts have the refresh and load-more component. The call asks it
		// to load more with the flag set to true.
		if (!(activity instanceof CommonWebActivity)) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				((CommonWebActivity) activity).loadMoreMessage(true);
			}
		});
	}

	@JavascriptInterface
	public void showNaviAuthor() {
		if (!(activity instanceof BaseWebActivity)) {
			return;
		}
		// Shows the author bar in the host's navigation; hideNaviAuthor reverses it.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				((BaseWebActivity) activity).showNaviAuthor();
			}
		});
	}

	@JavascriptInterface
	public void hideNaviAuthor() {
		if (!(activity instanceof BaseWebActivity)) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				((BaseWebActivity) activity).hideNaviAuthor();
			}
		});
	}

	@JavascriptInterface
	public void followAuthorFromWeb(int isFans) {
		if (!(activity instanceof BaseWebActivity)) {
			return;
		}
		// Passes the page's follow state for the author straight to the host's attention display.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				((BaseWebActivity) activity).setAttention(isFans);
			}
		});
	}

	@JavascriptInterface
	public void followAuthorFromNative(int isFans) {
		if (!(activity instanceof BaseWebActivity)) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

			}
		});
	}

	/**
	 * 获取位置
	 */
	public void setLocation(final boolean needLocation) {
		// The page address is cut to its base URL, taken from the host web view, else from
		// mwebView, else an empty string. UrlUtils.limitUrlVisit decides whether that page may use
		// this feature. The same check guards picPick, camera, toChat, chat, pay and alipay.
		final String url = activity instanceof BaseWebActivity ? UrlUtils.getBaseUrl(((BaseWebActivity) activity).webView.getUrl()) : mwebView != null ? UrlUtils.getBaseUrl(mwebView.getUrl()) : "";
		if (!UrlUtils.limitUrlVisit(url)) {
			Ioc.get(IDialog.class).showToastLong(activity, "该网页未受信任，请联系站长处理！");
			return;
		}
		// With needLocation false, the page still gets a getLocation callback, with an empty
		// value, so it is not left waiting.
		if (!needLocation) {
			jsCallBack("getLocation","");
		} else {
			// A new LocationClient is created for each request: GPS on, high-accuracy mode, bd09ll
			// coordinates, and address details requested.
			final LocationClient locationClient = new LocationClient(Ioc.getApplicationContext());
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true);// 打开gps
			option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度
			option.setCoorType("bd09ll");
			option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
			option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
			option.setIsNeedLocationDescribe(true);//可选，是否需要地址描述
			locationClient.setLocOption(option);
			locationClient.start();
			locationClient.registerLocationListener(new BDAbstractLocationListener() {
				@Override
				public void onReceiveLocation(BDLocation bdlocation) {
					try {
						// The client is stopped on the first fix, so each request produces exactly
						// one getLocation callback.
						locationClient.stop();
						// Double.MIN_VALUE in either coordinate is treated as "no fix", and the
						// page then gets an empty getLocation value.
						if(bdlocation == null || bdlocation.getLatitude() == Double.MIN_VALUE || bdlocation.getLongitude() == Double.MIN_VALUE){
							jsCallBack("getLocation","");
						}else {
							JSONObject jo = new JSONObject();
							// The Baidu coordinates are converted by PositionUtil. The flag passed
							// in is whether a Google map key string is configured. The converted
							// WGS values are sent as lat and lng, for example
							// {"lat":30.1,"lng":120.2,"location":"..."}.
							GpsItem gpsItem = PositionUtil.convertLatLongFromBD(!TextUtils.isEmpty(activity.getResources().getString(R.string.googleMapKey)), bdlocation.getLatitude(), bdlocation.getLongitude());
							jo.put("lat", gpsItem.getWgLat());
							jo.put("lng", gpsItem.getWgLon());
							// A missing address is sent as an empty string rather than being left
							// out, so the page always finds the location key.
							jo.put("location", TextUtils.isEmpty(bdlocation.getAddrStr()) ? "" : bdlocation.getAddrStr());
							jsCallBack("getLocation",jo.toJSONString());
						}
					} catch (Exception e) {
						jsCallBack("getLocation","");
					}
				}
			});
		}
	}

	/**
	 * 地图取点
	 */
	@JavascriptInterface
	public void mapPick() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(activity, ChatMapActivity.class);
				// The webpick flag asks the map screen for pick mode. The chosen point returns to
				// the host's onActivityResult under CommonWebActivity.map_Pick_code.
				intent.putExtra("webpick", true);
				activity.startActivityForResult(intent, CommonWebActivity.map_Pick_code);
			}
		});
	}

	/**
	 * 设置配置
	 */
	@JavascriptInterface
	public void setData(final String config) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// Replaces the stored page config. If parsing throws, the exception is
					// swallowed and the previous configJo stays in place.
					configJo = JSON.parseObject(config);
					// The dotted key is passed as is to SafeJsonUtil.getBoolean. Its result
					// decides whether the red-packet badge on the share icon is shown.
					boolean has_red_packet = SafeJsonUtil.getBoolean(configJo, "red_packet.has_red_packet");
					ImageView iv_red = (ImageView) activity.findViewById(R.id.share_icon_red);
					// Hosts without the share_icon_red view simply skip the badge.
					if (iv_red != null) {
						iv_red.setVisibility(has_red_packet ? View.VISIBLE : View.GONE);
					}
				} catch (Exception e) {

				}
			}
		});
	}

	/**
	 * 显示分享卡片弹窗
	 */
	@JavascriptInterface
	public void shareCard(final String share) {
		// An empty share string, or no host activity, returns immediately without showing anything
		// or calling back.
		if (TextUtils.isEmpty(share) || activity==null) return;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final JsSharePopWindow jsSharePopWindow = new JsSharePopWindow(activity, share);
				jsSharePopWindow.setCallBack(new JsSharePopWindow.CallBack(){
					@Override
					public void onShareSuccess(String platform) {
						// On success the page gets shareSuccess with the platform name and the
						// window closes. A cancel sends shareFailed but leaves the window open, so
						// the user can pick another platform.
						super.onShareSuccess(platform);
						jsCallBack("shareSuccess", platform);
						jsSharePopWindow.dismiss();
					}
					@Override
					public void onShareCancle(String platform) {
						super.onShareCancle(platform);
						jsCallBack("shareFailed", platform);
					}

				});
				jsSharePopWindow.show(activity);
			}
		});
	}

	/**
	 * Returns the config stored by setData, or null before the first successful call. doShare
	 * reads the red-packet settings through it.
	 */
	public JSONObject getConfigJo() {
		return configJo;
	}

	@JavascriptInterface
	public void report(final String report) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Opens a report for the page's content. Values passed in this call take priority,
				// and the config stored by setData fills in whatever is missing.
				JSONObject reportJo = JSON.parseObject(report);
				// Without a prior setData, an empty object is used, so every config value reads as
				// null.
				JSONObject configJo = WebObj.this.configJo != null ? WebObj.this.configJo : new JSONObject();
				String config_toUserId = configJo.getString("toUserId");
				String config_circleId = configJo.getString("circleId");
				String config_contentId = configJo.getString("contentId");
				String config_url = configJo.getString("url");
				String config_commentId = configJo.getString("commentId");

				// The type comes from this call when non-empty, otherwise from the config; if both
				// are empty, nothing is reported.
				String type = TextUtils.isEmpty(reportJo.getString("type")) ? TextUtils
						.isEmpty(configJo.getString("type")) ? "" : configJo
								.getString("type") : reportJo.getString("type");
				if (TextUtils.isEmpty(type)) {
					return;
				}

				// A key present in this call wins even when its value is null; otherwise the
				// config value is used. For example, config
				// {"type":"1","circleId":"7","contentId":"9"} with call data {"contentId":"12"}
				// ends in reportThreadDetail("7","12").
				String toUserId = reportJo.containsKey("toUserId") ? reportJo
						.getString("toUserId") : config_toUserId;
				String circleId = reportJo.containsKey("circleId") ? reportJo
						.getString("circleId") : config_circleId;
				String contentId = reportJo.containsKey("contentId") ? reportJo
						.getString("contentId") : config_contentId;
				String url = reportJo.containsKey("url") ? reportJo
						.getString("url") : config_url;
				String commentId = reportJo.containsKey("commentId") ? reportJo
						.getString("commentId") : config_commentId;

				ReportComp reportComp = new ReportComp(activity, toUserId);
				// Only types 1, 4 and 5 lead to a report; any other type builds the ReportComp and
				// then does nothing with it.
				if ("1".equals(type)) {
					// 圈子的微页详情
					reportComp.reportThreadDetail(circleId, contentId);
				} else if ("4".equals(type)) {
					// 微站
					reportComp.reportWeb(url);
				} else if ("5".equals(type)) {
					// 圈子的微页评论
					reportComp.reportThreadComment(circleId, contentId,
							commentId);
				}
			}
		});

	}

	@JavascriptInterface
	public void getDeviceId() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The device identifier comes from UTDevice and is returned to the page as plain
				// text under getDeviceId.
				String session = UTDevice.getUtdid(Ioc.getApplicationContext());
                jsCallBack("getDeviceId",session);
			}
		});

	}

	@JavascriptInterface
	public void getAppAuthKey() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				JSONObject json=new JSONObject();
				// auth defaults to an empty string. Only when the android_partner_key string is
				// configured is it replaced by the token from FMAgent.onEvent.
				json.put("auth","");
				if(!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
					String onEvent = FMAgent.onEvent(Ioc.getApplicationContext());
					json.put("auth",onEvent);
				}
				jsCallBack("getAppAuthKey",json.toJSONString());
			}
		});
	}

	@JavascriptInterface
	public void closeWin() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// CommonWebActivity hosts close through their own closeWin. IndexTabActivity is
				// never finished here, and any other host activity is finished.
				if (activity instanceof CommonWebActivity) {
					((CommonWebActivity) activity).closeWin();
				} else if (!(activity instanceof IndexTabActivity)) {
					activity.finish();
				}
			}
		});
	}

	@JavascriptInterface
	public void previewImage(final String configStr) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The config has the form {"pics":["url1","url2"],"current":1}. The array is
				// copied into a String[] for the intent.
				JSONObject configJo = JSONObject.parseObject(configStr);
				Intent intent = new Intent(activity, PhotoPagerActivity.class);
				JSONArray picsJs = configJo.getJSONArray("pics");
				String[] pics = new String[picsJs.size()];
				for (int i = 0; i < picsJs.size(); i++) {
					pics[i] = picsJs.getString(i);
				}
				intent.putExtra("pics", pics);
				// getIntValue returns 0 when current is missing, so the viewer then opens on the
				// first picture.
				intent.putExtra("index", configJo.getIntValue("current"));
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.zoomin,
						R.anim.alpha_out);
			}
		});
	}

	@JavascriptInterface
	public void picPick(final String configStr) {
		// Only BaseWebActivity hosts own the picUpload component that performs the pick.
		if (!(activity instanceof BaseWebActivity)) {
			return;
		}

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final String url = activity instanceof BaseWebActivity ? UrlUtils.getBaseUrl(((BaseWebActivity) activity).webView.getUrl()) : mwebView != null ? UrlUtils.getBaseUrl(mwebView.getUrl()) : "";
				if (UrlUtils.limitUrlVisit(url)) {
					JSONObject configJo = JSONObject.parseObject(configStr);
					// limit_count caps how many images may be chosen. Video is offered only when
					// allow_video is the integer 1.
					int limitCount = SafeJsonUtil.getInteger(configJo, "limit_count");//可选的图片个数
					boolean isShowVideo = SafeJsonUtil.getInteger(configJo, "allow_video") == 1 ? true : false;//是否可选视频
					((BaseWebActivity) activity).picUpload().getPicFromPhoto(limitCount, isShowVideo);
				} else {
					Ioc.get(IDialog.class).showToastLong(activity, "该网页未受信任，请联系站长处理！");
				}
			}
		});
	}

	@JavascriptInterface
	public void camera(final String configStr) {
		if (!(activity instanceof BaseWebActivity)) {
			return;
		}

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final String url = activity instanceof BaseWebActivity ? UrlUtils.getBaseUrl(((BaseWebActivity) activity).webView.getUrl()) : mwebView != null ? UrlUtils.getBaseUrl(mwebView.getUrl()) : "";
				if (UrlUtils.limitUrlVisit(url)) {
					LogUtil.i("xsx", "configStr: " + configStr);
					JSONObject configJo = JSONObject.parseObject(configStr);
					String allow_video = SafeJsonUtil.getString(configJo, "allow_video");
					// A video capture starts only if the page sets allow_video to "1" and
					// FileUploaderUtil.isVideable("1") agrees; otherwise a still photo is taken.
					if("1".equals(allow_video) && FileUploaderUtil.isVideable("1")){
						((BaseWebActivity) activity).picUpload().getVideoPicFromCamera();
					}else {
						((BaseWebActivity) activity).picUpload().getPicFromCamera();
					}
				} else {
					Ioc.get(IDialog.class).showToastLong(activity, "该网页未受信任，请联系站长处理！");
				}
			}
		});
	}

	public void collect(String data) {
		// Parses the page's JSON into a Collect bean. Malformed input throws from the parser, and
		// the previous value is then kept.
		collect = JSON.parseObject(data, Collect.class);
	}

	@JavascriptInterface
	public void scanQR() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(activity, CaptureActivity.class);
				// The deal extra is passed as "false", and the scan result returns to the host's
				// onActivityResult under request code 4100.
				intent.putExtra("deal", "false");
				activity.startActivityForResult(intent, 4100);
			}
		});
	}

	/**
	 * 显示选择列表
	 */
	@JavascriptInterface
	public void actionSheet(final String config) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ActionSheet actionSheet = new ActionSheet(activity);
				// The config must be a JSON array of strings; each string becomes one row of the
				// sheet.
				actionSheet.setItems(JSON.parseArray(config, String.class));
				actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener() {
					@Override
					public void onAction(Object item) {
						// The clicked item is sent back under actionSheet as its string form, so
						// the page receives the exact text it supplied.
						jsCallBack("actionSheet", item);
					}

				});
				actionSheet.show(activity);
			}
		});

	}

	@JavascriptInterface
	public void toast(final String msg) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.showToast(msg);
			}
		});

	}

	/**
	 * 显示对话框
	 */
	@JavascriptInterface
	public void dialog(final String confingStr) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				JSONObject configJo = JSONObject.parseObject(confingStr);
				// title defaults to 提示 and content to an empty string when the key is absent.
				String title = configJo.containsKey("title") ? configJo.getString("title") : "提示";
				String content = configJo.containsKey("content") ? configJo.getString("content") : "";
				String negative_str = "取消";
				String positive_str = "确定";
				// buttons[0] labels the negative button and buttons[1] the positive one. For
				// example, ["No","Yes"] gives No on the negative side and Yes on the positive
				// side, and a missing entry keeps its default label.
				if (configJo.containsKey("buttons")) {
					JSONArray buttons = configJo.getJSONArray("buttons");
					if (buttons.size() > 0) {
						negative_str = buttons.getString(0);
					}
					if (buttons.size() > 1) {
						positive_str = buttons.getString(1);
					}
				}
				Ioc.get(IDialog.class).showDialog(activity, title, content, negative_str, positive_str, new DialogCallBack() {

					@Override
					public void onClick(int which) {
						// Only the positive button sends dialogSuccess; any other dismissal sends
						// dialogCancel. Both are sent with an empty value.
						jsCallBack(which == DialogInterface.BUTTON_POSITIVE ? "dialogSuccess" : "dialogCancel",null);
					}
				});
			}
		});

	}

	@JavascriptInterface
	public void progress() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				 // Shows the host's progress indicator with no message; hideProgress below removes
				 // it.
				 activity.showProgress("");
			}
		});
	}

	@JavascriptInterface
	public void hideProgress() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.hideProgress();
			}
		});
	}

	/**
	 * 设置标题
	 */
	@JavascriptInterface
	public void setTitle(final String title) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The title is kept in mtitle as well as shown on the activity, so code that needs
				// the page title later can read it.
				mtitle = title;
				activity.setTitle(title);
			}
		});

	}

	@JavascriptInterface
	public void showNavigation() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Hosts without a navigator ignore showNavigation and hideNavigation.
				if (activity.getNavigator() != null) {
					activity.getNavigator().show();
				}

			}
		});
	}

	@JavascriptInterface
	public void hideNavigation() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (activity.getNavigator() != null) {
					activity.getNavigator().hide();
				}

			}
		});
	}

	@JavascriptInterface
	public void setNavigationColor(final String color) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					if (activity.getNavigator() != null) {
						// Color.parseColor throws on an unrecognised colour string; the catch
						// below swallows this, so a bad colour leaves the bar unchanged.
						activity.getNavigator().setBackgroundColor(Color.parseColor(color));
					}
					activity.getNavigator().setNaviLineBackgroundColor(Color.parseColor(color));
				} catch (Exception e) {
				}
			}
		});

	}

	@JavascriptInterface
	public void hideMore() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					if (activity.getNavigator() != null) {
						// Hides the navigator's action button; showMore brings it back. Any
						// exception is swallowed.
						activity.getNavigator().hideAction();
					}
				} catch (Exception e) {
				}
			}
		});

	}

	@JavascriptInterface
	public void showMore() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					if (activity.getNavigator() != null) {
						activity.getNavigator().showAction();
					}
				} catch (Exception e) {
				}

			}
		});

	}

	@JavascriptInterface
	public void tel(final String phone) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// ACTION_DIAL only opens the dialer with the number filled in, so no call is
					// placed without the user.
					Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
					activity.startActivity(callIntent);
				} catch (java.lang.SecurityException e) {
				}
			}
		});

	}

	@JavascriptInterface
	public void sms(final String confingStr) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					JSONObject configJo = JSONObject.parseObject(confingStr);
					// Opens the SMS app addressed to the given phone, with the content placed in
					// the sms_body extra. Malformed config is ignored through the catch.
					String smsToUri = "smsto:" + configJo.getString("phone");
					Uri smsUri = Uri.parse(smsToUri);
					Intent intent = new Intent(Intent.ACTION_SENDTO, smsUri);
					intent.putExtra("sms_body", configJo.getString("content"));
					activity.startActivity(intent);
				} catch (Exception e) {
				}
			}
		});

	}

	@JavascriptInterface
	public void toLogin() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The page address is cut to its base URL from the host web view or mwebView. With
				// no address, nothing happens and no callback is sent.
				String url = "";
				if (activity instanceof BaseWebActivity) {
					url = UrlUtils.getBaseUrl(((BaseWebActivity) activity).webView.getUrl());
				} else if (mwebView != null) {
					url = UrlUtils.getBaseUrl(mwebView.getUrl());
				}
				if (!TextUtils.isEmpty(url)) {
					SiteConfig siteConfig = Ioc.get(SiteConfig.class);
					urlType = 0;//默认不能
					// IP hosts, whitelisted domains, MallHelper-approved URLs and one fixed cloud
					// host count as type 1. Hosts in the cooperation list count as type 2, and
					// anything else stays 0, which shows the untrusted-page toast instead.
					if (UrlUtils.isHostIP(url) || UrlUtils.isWhiteDomain(siteConfig.domainWhite, UrlUtils.getHost(url)) || MallHelper.isMallSafeUrl(url) || "paycontent.sapp.magcloud.net".equals(UrlUtils.getHost(url))) {
						urlType = 1;
					} else if (UrlUtils.isWhiteDomain(siteConfig.domainCooperation, UrlUtils.getHost(url))) {
						urlType = 2;
					}

					if (urlType > 0) {
						// afterLogin either runs onLogin right away or after the user logs in.
						// Cancelling the login sends loginCancelled instead.
						UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
							@Override
							public void onLogin() {
								// Trusted pages receive the app's own token together with name,
								// sex, user_id and head, as JSON under loginSuccess.
								if (urlType == 1) {
									JSONObject jsonObject = new JSONObject();
									UserPreference userPreference = Ioc.get(UserPreference.class);
									jsonObject.put("token", userPreference.getToken());
									jsonObject.put("name", userPreference.getName());
									jsonObject.put("sex", userPreference.getSex());
									jsonObject.put("user_id", userPreference.getUserId());
									jsonObject.put("head", userPreference.getHead());
									jsCallBack("loginSuccess", jsonObject.toJSONString());
								} else {
									// Cooperation pages get a union token fetched from the server
									// in place of the app token. The other user fields are the
									// same as for type 1.
									Net net = Net.url("https://app.farmsite.example/mag/cloud/cloud/getUnionToken");
									net.showProgress(false);
									net.get(new Task<Result>() {
										@Override
										public void onResult(Result v) {
											// The token is read from the data field of the JSON
											// response.
											String token = v.json().getString("data");
											JSONObject jsonObject = new JSONObject();
											UserPreference userPreference = Ioc.get(UserPreference.class);
											jsonObject.put("token", token);
											jsonObject.put("name", userPreference.getName());
											jsonObject.put("sex", userPreference.getSex());
											jsonObject.put("user_id", userPreference.getUserId());
											jsonObject.put("head", userPreference.getHead());
											jsCallBack("loginSuccess", jsonObject.toJSONString());
										}
									});
								}
							}

							@Override
							public void onLoginCanceled() {
								super.onLoginCanceled();
								jsCallBack("loginCancelled", "");
							}

						});
					} else {
						Ioc.get(IDialog.class).showToastLong(activity, "该网页未受信任，请联系站长处理！");
					}
				}
			}
		});
	}

	@JavascriptInterface
	public void toUserHome(final String user_id) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Opens a user profile by id; toUserHomeByName below does the same by username.
				Intent intent = new Intent(activity, UserHomeActivity.class);
				intent.putExtra("user_id", user_id);
				activity.startActivity(intent);
			}
		});
	}

	@JavascriptInterface
	public void toUserHomeByName(final String username) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(activity, UserHomeActivity.class);
				intent.putExtra("username", username);
				activity.startActivity(intent);
			}
		});
	}

	@JavascriptInterface
	public void toChat(final String user_id) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Opens a chat with the given id after the page-address check. Unlike chat below,
				// it does not require login first.
				final String url = activity instanceof BaseWebActivity ? UrlUtils.getBaseUrl(((BaseWebActivity) activity).webView.getUrl()) : mwebView != null ? UrlUtils.getBaseUrl(mwebView.getUrl()) : "";
				if (UrlUtils.limitUrlVisit(url)) {
					Intent intent = new Intent(activity,
							ChatView.class);
					intent.putExtra("id", user_id);
					activity.startActivity(intent);
				} else {
					Ioc.get(IDialog.class).showToastLong(activity, "该网页未受信任，请联系站长处理！");
				}
			}
		});

	}

	@JavascriptInterface
	public void chat(final String text) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final String url = activity instanceof BaseWebActivity ? UrlUtils.getBaseUrl(((BaseWebActivity) activity).webView.getUrl()) : mwebView != null ? UrlUtils.getBaseUrl(mwebView.getUrl()) : "";
				if (UrlUtils.limitUrlVisit(url)) {
					// Requires login. The config supplies user_id and user_name, and the raw text
					// is passed along as the goods extra so the chat can show the item.
					UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
						@Override
						public void onLogin() {
							JSONObject configJo = JSON.parseObject(text);
							Intent intent = new Intent(activity,
									ChatView.class);
							// The page sends a bare user id, and MagappChatCore.user_prefix is
							// added in front to form the chat id.
							intent.putExtra("id", MagappChatCore.user_prefix + configJo.getString("user_id"));
							intent.putExtra("name", configJo.getString("user_name"));
							intent.putExtra("goods", text);
							activity.startActivity(intent);
						}
					});
				} else {
					Ioc.get(IDialog.class).showToastLong(activity, "该网页未受信任，请联系站长处理！");
				}
			}
		});
	}

	@JavascriptInterface
	public void sappHome(final String sappConfig) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Passes the page's config straight to MallHelper.removeToLast.
				MallHelper.removeToLast(sappConfig);
			}
		});
	}

	/**
	 * Raw config from the last commentBar call, kept for getCommentBar. It is stored before any
	 * option is applied.
	 */
	JSONObject commentBar;

	/**
	 * 设置评论bar数据
	 */
	@JavascriptInterface
	public void commentBar(final String config) {
		// Only BaseWebActivity hosts have a comment bar.
		if (!(activity instanceof BaseWebActivity)) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					CommentBar commentBar = ((BaseWebActivity) activity).commentBar();
					JSONObject configJo = JSONObject.parseObject(config);
					WebObj.this.commentBar = configJo;
					// Each option is applied only when its key is present, so a later call can
					// change one field and leave the rest of the bar as it was.
					if (configJo.containsKey("show_page")) {
						commentBar.showPage(configJo.getBoolean("show_page"));
					}
					if (configJo.containsKey("show_applaud")) {
						commentBar.showApplaud(configJo.getBoolean("show_applaud"));
					}
					if (configJo.containsKey("show_share")) {
						commentBar.showShare(configJo.getBoolean("show_share"));
					}
					if (configJo.containsKey("hint")) {
						commentBar.hint(configJo.getString("hint"));
					}
					if (configJo.containsKey("currentPage")) {
						commentBar.currentPage(configJo.getInteger("currentPage"));
					}
					if (configJo.containsKey("totalPage")) {
						commentBar.totalPage(configJo.getInteger("totalPage"));
					}
					if (configJo.containsKey("applaud")) {
						commentBar.applaud(configJo.getBoolean("applaud"));
					}
					if (configJo.containsKey("reply_count")) {
						commentBar.replyCount(configJo.getInteger("reply_count"));
					}
					if (configJo.containsKey("applaud_count")) {
						commentBar.zanNumber(configJo.getInteger("applaud_count"));
					}
					if (configJo.containsKey("default_text")) {
						commentBar.defaultText(configJo.getString("default_text"));
					}
					if (configJo.containsKey("allow_type")) {
						commentBar.allowType(configJo.getString("allow_type"));
					}
					if (configJo.containsKey("to_user_name")) {
						commentBar.setToUserName(configJo.getString("to_user_name"));
					}
					// Only the presence of bottom_style matters; its value is never read.
					if (configJo.containsKey("bottom_style")) {
						commentBar.setBottomStyle();
					}
				} catch (Exception e) {

				}
			}
		});

	}

	/**
	 * Returns the raw config from the last commentBar call, or null before any call.
	 */
	public JSONObject getCommentBar() {
		return commentBar;
	}

	/**
	 * 跳转到评论页
	 */
	@JavascriptInterface
	public void toComment(final String config) {
		// Only BaseWebActivity hosts can open the comment screen; other hosts ignore the call.
		if (!(activity instanceof BaseWebActivity)) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The comment screen opens only after login, and the config is parsed inside the
				// login callback.
				UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
					@Override
					public void onLogin() {
						final JSONObject data = JSONObject.parseObject(config);

						// The callback is stored in a static field of CommonCommentActivity, so
						// each call replaces the previous one. Only the most recently opened
						// comment screen reports back to this object.
						CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {
							@Override
							public void onCommentSuccess(String content, String pics,
														 String users, int type,RichContent.Pic pic) {
								JSONObject json = new JSONObject();
								// Bare http(s) links in the comment text are wrapped as [url=...]
								// tags before being sent to the page.
								content=webAddALabel(content);
								// Type 3 means an audio comment; it carries no text content, only
								// audio_url and audio_duration.
								if(type!=3){
									json.put("content", content);
								}
								// The upload source depends on the type in the stored setData
								// config (configJo), not in this call's data: type 1 maps to "2",
								// anything else to "1". The same mapping sets the uploadType extra
								// below.
								json.put("source",FileUploaderUtil.getUploaderString(SafeJsonUtil.getInteger(configJo, "type") ==1? "2": "1"));
								// Pictures are attached only for type 1. Type 2 sends a video
								// object with its thumbnail and video ids as a JSON string.
								if(!TextUtils.isEmpty(pics)&&type==1){
									json.put("pics", pics);
								}
								if(!TextUtils.isEmpty(users)){
									json.put("users", users);
								}
								if(pic!=null){
									if(type==2){
										JSONObject videoJo = new JSONObject();
										videoJo.put("pic_aid", pic.thumbAid);
										videoJo.put("video_aid", pic.videoAid);
										json.put("video", videoJo.toJSONString());
									}else if(type==3){
										json.put("audio_url", pic.audio_url);
										json.put("audio_duration", pic.duration);
									}
								}
								// Location, MAC address and network state from NetParams are added
								// so the page can send them with the comment.
								if(netParams!=null){
									json.put("lng",netParams.getLongitude());
									json.put("lat",netParams.getLatitude());
									json.put("mac_address",netParams.getMacAddress());
									json.put("network_state",netParams.getNetworkState());
								}
								// The JSONObject is sent as JSON text, for example
								// {"content":"hi","source":"...","lng":...}.
								jsCallBack("comment",json);
								// The cached draft text and at-user list are cleared only after a
								// successful post, so an abandoned comment keeps its draft.
								CacheUtils.putString(activity, CacheUtils.commentKey, "");
								CacheUtils.putString(activity, CacheUtils.commentAtUsers, "");
							}
						};

						Intent intent = new Intent(activity,
								CommonCommentActivity.class);
						// default_text, allow_type, to_user_name and hint come from this call's
						// config. A missing key is passed as whatever SafeJsonUtil returns for it.
						intent.putExtra("commentContent", SafeJsonUtil.getString(data, "default_text"));
						intent.putExtra("picupload", "open");
						intent.putExtra("uploadType", SafeJsonUtil.getInteger(configJo, "type") == 1 ? "2" : "1");
						intent.putExtra("allowType", SafeJsonUtil.getString(data, "allow_type"));
						intent.putExtra("toUserName", SafeJsonUtil.getString(data, "to_user_name"));
						intent.putExtra("magCommentHint", SafeJsonUtil.getString(data, "hint"));
						intent.putExtra("magCommentType", 1);
						activity.startActivity(intent);
						activity.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
					}
				});
			}
		});
	}

	@JavascriptInterface
	public void newWin(final String link) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Any link goes through UrlScheme.toUrl, which chooses the native screen or web
				// page that opens it.
				UrlScheme.toUrl(activity, link);
			}
		});
	}

	@JavascriptInterface
	public void modelWin(final String link) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Same as newWin, but with a slide-up animation, which has to be set right after
				// the new screen starts.
				UrlScheme.toUrl(activity, link);
				activity.overridePendingTransition(R.anim.push_bottom_in,
						R.anim.alpha_out);
			}
		});
	}

	/**
	 * 手机绑定
	 */
	@JavascriptInterface
	public void phoneBind() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(activity, ChangePhoneActivity.class);
				// The code extra 1004 is passed to the phone-change screen. The result returns to
				// the host under CommonWebActivity.phone_bind_code.
				intent.putExtra("code", "1004");
				activity.startActivityForResult(intent, CommonWebActivity.phone_bind_code);
			}
		});
	}

	/**
	 * 从页面内容中生成分享数据
	 */
	@JavascriptInterface
	public void onSharePage(final String html) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Builds share data from the page's body HTML, which share asks the page to send.
				Share share = new Share();
				Document document = Jsoup.parse(html);
				// The first <img> src becomes the share picture, or an empty string when the HTML
				// has none.
				share.pic = document.select("img").size() > 0 ? document.select("img").get(0).attr("src") : "";
				// Title and URL are read from the host web view, so only BaseWebActivity hosts
				// fill them here.
				if (activity instanceof BaseWebActivity) {
					share.title = ((BaseWebActivity) activity).webView.getTitle();
					share.url = ((BaseWebActivity) activity).webView.getUrl();
				}
				share.description = "点击查看详情";
				// Without a URL there is nothing to share, so the pending callback is not called.
				if (TextUtils.isEmpty(share.url)) {
					return;
				}
				if (shareDataCallback != null) {
					shareDataCallback.onComplete(share);
				}
			}
		});
	}

	/**
	 * Sets the receiver for onSharePage. share overwrites it whenever it has to ask the page for
	 * its HTML.
	 */
	public void setShareDataCallback(JsShareDataCallback shareDataCallback) {
		this.shareDataCallback = shareDataCallback;
	}

	/**
	 * Builds share data from the shareData object in the setData config and caches it in the share
	 * field. It returns null when the host is not a BaseWebActivity, or when config exists without
	 * shareData or without a usable URL.
	 */
	public Share getShare(){
		if (!(activity instanceof BaseWebActivity)) {
			return null;
		}
		/**
		 * 从配置中解析分享数据
		 */
		if (this.configJo != null) {
			// Without shareData the share is made from the page itself (onSharePage).
			if (SafeJsonUtil.getJSONObject(this.configJo, "shareData") == null) {
				return null;
			}
			// shareData is round-tripped through JSON text to bind it to the Share bean. The
			// current page URL is kept as originalUrl.
			this.share = JSON.parseObject(SafeJsonUtil.getJSONObject(this.configJo, "shareData").toJSONString(), Share.class);
			this.share.originalUrl = ((BaseWebActivity) activity).webView.getUrl();

			// A missing share URL falls back to the current page URL. The picture and title
			// default to empty strings and the description to 点击查看详情.
			if (TextUtils.isEmpty(this.share.url) && activity instanceof BaseWebActivity) {
				this.share.url = ((BaseWebActivity) activity).webView.getUrl();
			}
			if (TextUtils.isEmpty(share.pic)) {
				this.share.pic = "";
			}
			if (TextUtils.isEmpty(share.description)) {
				this.share.description = "点击查看详情";
			}
			if (TextUtils.isEmpty(share.title)) {
				this.share.title = "";
			}
			if (TextUtils.isEmpty(share.url)) {
				return null;
			}
		}
		// When configJo is null, this returns whatever an earlier call cached, or null after
		// clearShareInfo.
		return this.share;
	}

	/**
	 * Drops the cached share so the next getShare rebuilds it from config.
	 */
	public void clearShareInfo(){
		this.share = null;
	}

	@JavascriptInterface
	public void share(final String plat) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Uses config-based share data when available. Otherwise it asks the page for its
				// HTML and shares once onSharePage has built the data.
				Share share = getShare();
				if(share!=null) {
					doShare(share, plat);
				}else{
					// The callback keeps plat so the deferred share goes to the platform the page
					// asked for.
					shareDataCallback = new JsShareDataCallback(){
						@Override
						public void onComplete(Share share) {
							doShare(share, plat);
						}
					};
					// The injected script sends document.body.innerHTML back through
					// window.MagAndroidClient.onSharePage, which then calls the callback set
					// above.
					if (activity instanceof BaseWebActivity) {
						((BaseWebActivity) activity).webView.loadUrl("javascript:window.MagAndroidClient.onSharePage(document.body.innerHTML);");
					}
				}
			}
		});
	}

	/**
	 * Performs one share. plat is a SHARE_MEDIA name in any letter case, WEIBO, or ALL. An empty
	 * plat does nothing.
	 */
	public void doShare(Share share, String plat) {
		if (TextUtils.isEmpty(plat)) {
			return;
		}
		// The name is upper-cased with Locale.US, so "weixin_circle" becomes WEIXIN_CIRCLE
		// regardless of the device language.
		plat = plat.toUpperCase(Locale.US);

		// 如果没有安装微博 则不处理
		if ("WEIBO".equals(plat)) {
			// WEIBO is mapped to the SINA name, and the share stops silently when the Weibo client
			// is not installed.
			plat = "SINA";
			if (!AppUtil.isInstalled(activity, "com.sina.weibo")) {
				return;
			}
		}

		// ALL opens the host's own share window, on CommonWebActivity and MallWebActivity only.
		// Other hosts do nothing, and errors are only printed.
		if ("ALL".equals(plat)) {
			share.platforms = "ALL";
			try {
				if (activity instanceof CommonWebActivity) {
					((CommonWebActivity) activity).showWindow(share);
				} else if (activity instanceof MallWebActivity) {
					((MallWebActivity) activity).showWindow(share);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}

		final UMImage image;

		// Enum.valueOf throws IllegalArgumentException for a name that is not a SHARE_MEDIA
		// constant.
		SHARE_MEDIA platform = Enum.valueOf(SHARE_MEDIA.class, plat);

		// A picture starting with data:image/png is decoded from base64 after the
		// data:image/png;base64, prefix is removed.
		boolean isBackground = !TextUtils.isEmpty(share.pic)&&share.pic.startsWith("data:image/png");
		// With no picture, the app's 256px icon is used. Otherwise, type 1 shares use imageurl and
		// all others use pic.
		if (TextUtils.isEmpty(share.pic)) {
			image = new UMImage(activity, R.drawable.icon_256x256);
		} else if(isBackground){
			image = new UMImage(activity, ImageUtil.base64ToBitmap(share.pic.replaceFirst("data:image/png;base64,","")));
		} else {
			image = new UMImage(activity, share.type == 1 ? share.imageurl : share.pic);
		}
		// Every outcome hides the progress shown in onStart. Exceptions inside the listener are
		// swallowed so the share result cannot crash the host.
		UMShareListener umShareListener = new UMShareListener() {
			@Override
			public void onResult(SHARE_MEDIA share_media) {
				// Success reports the requested platform's name; the failure paths below pass the
				// SHARE_MEDIA value the SDK reports.
				jsCallBack("shareSuccess",platform.toString());
				try {
					activity.hideProgress();
					// A red-packet popup appears only for circle content (contentId and circleId
					// set in the config), a WEIXIN_CIRCLE share, has_red_packet true and a
					// logged-in user.
					boolean isComment = !TextUtils.isEmpty(SafeJsonUtil.getString(getConfigJo(), "contentId")) && !TextUtils.isEmpty(SafeJsonUtil.getString(getConfigJo(), "circleId"));
					boolean has_red_packet = SafeJsonUtil.getBoolean(getConfigJo(), "red_packet.has_red_packet");
					if (isComment && share_media == SHARE_MEDIA.WEIXIN_CIRCLE && has_red_packet) {
						if (UserApi.checkLogin()) {
							JSONObject red_packet_jo = SafeJsonUtil.getJSONObject(getConfigJo(), "red_packet");
							final RedPacketItem redPacketItem = SafeJsonUtil.parseBean(red_packet_jo, RedPacketItem.class);
							RedPacketPopupWindow redPacketPopupWindow = new RedPacketPopupWindow(activity, redPacketItem);
							redPacketPopupWindow.show(activity);
						}
					}
				} catch (Exception e) {
				}
			}

			@Override
			public void onError(SHARE_MEDIA share_media, Throwable throwable) {
				try {
					activity.hideProgress();
					jsCallBack("shareFailed",share_media);
				} catch (Exception e) {
				}
			}

			@Override
			public void onCancel(SHARE_MEDIA share_media) {
				try {
					activity.hideProgress();
					jsCallBack("shareFailed",share_media);
				} catch (Exception e) {
				}
			}

			@Override
			public void onStart(SHARE_MEDIA platform) {
				try {
					activity.showProgress("分享中");
				} catch (Exception e) {
				}
			}
		};
		// Type 1 shares the image alone, with no link.
		if (share.type == 1) {
			new ShareAction(activity).withMedia(image).
					setPlatform(platform).setCallback(umShareListener).
					share();

		} else {
			// A WeChat share becomes a mini-program card only when wxapplet has both a path and a
			// ghId; otherwise it falls back to a web link card.
			if(platform==SHARE_MEDIA.WEIXIN&&share.wxapplet!=null&&!TextUtils.isEmpty(share.wxapplet.path)&& !TextUtils.isEmpty(share.wxapplet.ghId))
			{
				UMMin umMin = new UMMin(share.url);
				umMin.setThumb(image);
				umMin.setTitle(share.title);
				if(TextUtils.isEmpty(share.description)){
					share.description="点击查看详情";
				}
				umMin.setDescription(share.description);
				umMin.setPath(share.wxapplet.path);
				umMin.setUserName(share.wxapplet.ghId);
				new ShareAction(activity).withMedia(umMin).
						setPlatform(platform).setCallback(umShareListener).
						share();
			}else {
				UMWeb web = new UMWeb(share.url);
				web.setThumb(image);
				if (TextUtils.isEmpty(share.description)) {
					share.description = "点击查看详情";
				}
				web.setDescription(share.description);
				web.setTitle(share.title);
				new ShareAction(activity).withMedia(web).
						setPlatform(platform).setCallback(umShareListener).
						share();
			}
		}
	}

	@JavascriptInterface
	public void pay(final String params) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// Goes through the same page-address check as other sensitive calls. Any
					// exception during setup is swallowed without a callback.
					final String url = activity instanceof BaseWebActivity ? UrlUtils.getBaseUrl(((BaseWebActivity) activity).webView.getUrl()) : mwebView != null ? UrlUtils.getBaseUrl(mwebView.getUrl()) : "";
					if (UrlUtils.limitUrlVisit(url)) {
						JSONObject json = JSON.parseObject(params);
						JSONObject payWay = SafeJsonUtil.getJSONObject(json, "payWay");
						SiteConfig siteConfig = Ioc.get(SiteConfig.class);
						String appId = siteConfig.by_app_secret;
						String alipay = siteConfig.cms_oc_tip;
						// wallet is set to 1 only when the page sent an empty payWay. This check
						// must come before the weixin and alipay entries are added, because after
						// that payWay is never empty.
						if (payWay.size() == 0) {
							json.put("wallet", 1);
						}
						// weixin and alipay get the site config values by_app_secret and
						// cms_oc_tip, or "1" when those are empty.
						payWay.put("weixin", TextUtils.isEmpty(appId) ? "1" : appId);
						payWay.put("alipay", TextUtils.isEmpty(alipay) ? "1" : alipay);
						// The adjusted JSON is serialized and parsed into PayInfo for the payment
						// popup. Success and failure are reported as payOnSuccess and payOnFail,
						// with an empty value.
						PayInfo payInfo = JSONObject.parseObject(json.toJSONString(), PayInfo.class);
						PayPopWindow popWindow = new PayPopWindow(activity, payInfo);
						popWindow.setPayCallBack(new MagPayer.PayCallBack() {
							@Override
							public void onSuccess() {
								jsCallBack("payOnSuccess","");
							}

							@Override
							public void onFail(int code, String msg) {
								jsCallBack("payOnFail","");
							}
						});
						popWindow.show(activity);
					} else {
						Ioc.get(IDialog.class).showToastLong(activity, "该网页未受信任，请联系站长处理！");
					}
				} catch (Exception e) {
				}
			}
		});

	}

	@JavascriptInterface
	public void alipay(final String params) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final String url = activity instanceof BaseWebActivity ? UrlUtils.getBaseUrl(((BaseWebActivity) activity).webView.getUrl()) : mwebView != null ? UrlUtils.getBaseUrl(mwebView.getUrl()) : "";
				if (UrlUtils.limitUrlVisit(url)) {
					// The raw params go straight to MagPayer.alipay, and the result is reported as
					// alipayOnSuccess or alipayOnFail.
					MagPayer.alipay(activity, params, new MagPayer.PayCallBack() {
						@Override
						public void onSuccess() {
							jsCallBack("alipayOnSuccess","");
						}

						@Override
						public void onFail(int code, String msg) {
							jsCallBack("alipayOnFail","");
						}
					});
				} else {
					Ioc.get(IDialog.class).showToastLong(activity, "该网页未受信任，请联系站长处理！");
				}
			}
		});
	}

	@JavascriptInterface
	public void socialBind(final String data) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Starts WeChat OAuth and binds the returned openid and access token to the
				// current account.
				UMShareAPI umShareAPI = UMShareAPI.get(activity);
				umShareAPI.doOauthVerify(activity,
						SHARE_MEDIA.WEIXIN, new UMAuthListener() {
							@Override
							public void onStart(SHARE_MEDIA media) {

							}

							@Override
							public void onError(SHARE_MEDIA media, int code,
												Throwable throwable) {
							}

							@Override
							public void onComplete(SHARE_MEDIA media, int code,
												   Map<String, String> authData) {

								// Without an openid the bind fails at once with bindOnFail. Auth
								// errors and cancels send no callback.
								if (authData != null && !TextUtils.isEmpty(authData.get("openid"))) {
									String auth_token = authData.get("access_token");
									String openid = authData.get("openid");
									new UserApi(activity).bindWx(openid, auth_token, new Task<Result>() {
										@Override
										public void onResult(Result v) {
											// The page receives bindOnSuccess or bindOnFail, with
											// no value, depending on the server result.
											if (v.success()) {
												jsCallBack("bindOnSuccess",null);
											} else {
												jsCallBack("bindOnFail",null);
											}

										}

									});
								} else {
									jsCallBack("bindOnFail",null);
								}
							}

							@Override
							public void onCancel(SHARE_MEDIA media, int code) {

							}

						});

			}
		});

	}

	/**
	 * qq互联登录
	 */
	@JavascriptInterface
	public void qqConnectLogin(final String token) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The union type comes from CommonWebActivity.accountType and is empty on other
				// hosts.
				String f9_union_type = "";
				if (activity instanceof CommonWebActivity) {
					f9_union_type = ((CommonWebActivity) activity).accountType;
				}
				new UserApi(activity).qqConnectLogin(token, f9_union_type, new UserApi.LoginCallBack() {
					@Override
					public void onLogin() {
						// RESULT_OK is set before closing, so the screen that opened this web page
						// sees the login as successful.
						activity.setResult(Activity.RESULT_OK);
						if (activity instanceof CommonWebActivity) {
							((CommonWebActivity) activity).closeWin();
						} else {
							activity.finish();
						}
					}
				});
			}
		});
	}

	/**
	 * 打开外部应用，未安装时跳转链接
	 */
	@JavascriptInterface
	public void newExternalWin(final String jump) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (activity instanceof BaseWebActivity) {
					// Classifies the page by the host's baseUrl using contains on the domainWhite
					// and domainCooperation lists, unlike toLogin's host-based check. Hosts that
					// are not a BaseWebActivity ignore the call.
					final String baseUrl = ((BaseWebActivity) activity).baseUrl;
					SiteConfig siteConfig = Ioc.get(SiteConfig.class);
					urlType = 0;//默认不能
					if (UrlUtils.isHostIP(baseUrl) || (siteConfig.domainWhite != null && siteConfig.domainWhite.contains(baseUrl))) {
						urlType = 1;
					} else if (siteConfig.domainCooperation != null && siteConfig.domainCooperation.contains(baseUrl)) {
						urlType = 2;
					}

					if (urlType > 0) {
						JSONObject jsonJump = SafeJsonUtil.parseJSONObject(jump);
						Intent intent = activity.getPackageManager().getLaunchIntentForPackage(SafeJsonUtil.getString(jsonJump, "package"));
						if (intent != null) {
							activity.startActivity(intent);
						} else {
							UrlScheme.toUrl(activity, SafeJsonUtil.getString(jsonJump, "link"));
						}
					} else {
						Ioc.get(IDialog.class).showToastLong(activity, "该网页未受信任，请联系站长处理！");
					}
				}
			}
		});

	}

	@JavascriptInterface
	public void sendGift(final String config) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only BaseWebActivity hosts can open the gift window, and only after login.
				if (!(activity instanceof BaseWebActivity)) {
					return;
				}
				UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
					@Override
					public void onLogin() {
						JSONObject configJson = JSON.parseObject(config);
						String user_id = configJson.getString("userId");
						String source_id = configJson.getString("sourceId");
						String source = configJson.getString("source");
						// source must be a numeric string; new Integer throws
						// NumberFormatException for anything else.
						GiftPopWindow giftPopWindow = new GiftPopWindow(activity, user_id, source_id, new Integer(source));
						giftPopWindow.show(activity);
						giftPopWindow.setOnUserGivingGiftListener(new GiftPopWindow.OnUserGivingGiftListener() {
							@Override
							public void onUserGivingGiftListener(JSONObject jsonObject) {
							}

							@Override
							public void onGivingGiftListener(JSONObject obj) {
								// Only the gift-sent event is reported to the page, as
								// giftSendSuccess with the returned object.
								jsCallBack("giftSendSuccess", obj);
							}
						});
					}
				});
			}
		});
	}

	@JavascriptInterface
	public void downloadAttachment(final String downLoadstr) {
		// Both checks run on the bridge thread before anything is posted. A logged-out user or a
		// repeated tap returns with no callback.
		if (!UserApi.checkLogin()) {
			return;
		}
		if (OnClickUtil.isFastDoubleClick()) {
			return ;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// url, filename and encryptAid are passed to the download screen as given.
				JSONObject downJson = SafeJsonUtil.parseJSONObject(downLoadstr);
				Intent intent = new Intent(activity, FileDownLoadActivity.class);
				intent.putExtra("url", SafeJsonUtil.getString(downJson, "url"));
				intent.putExtra("filename", SafeJsonUtil.getString(downJson, "filename"));
				intent.putExtra("encryptAid", SafeJsonUtil.getString(downJson, "encryptAid"));
				activity.startActivity(intent);
			}
		});
	}

	/**
	 * 获取当前网络状态并回调
	 */
	@JavascriptInterface
	public void getNetworkState(){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// NetWorkType values 1 and 2 are passed through. -1 and any other value become 0,
				// so the page always receives 0, 1 or 2 as text under getNetworkState.
				int succeed =0;
				if(NetWorkType.getNetWorkType(activity)!=-1){
					if(NetWorkType.getNetWorkType(activity)==1){
						succeed =1;
					}else if(NetWorkType.getNetWorkType(activity)==2){
						succeed =2;
					}
				}
				jsCallBack("getNetworkState",succeed);
			}
		});
	}


	/**
	 * Escapes text for use inside a JSON string: quotes, backslashes, forward slashes and the \b,
	 * \f, \n, \r, \t controls.
	 */
	public  String string2Json(String s) {
		StringBuffer sb = new StringBuffer();
		for (int i=0; i<s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '\"':
					sb.append("\\\"");
					break;
				case '\\':
					sb.append("\\\\");
					break;
				// A forward slash is escaped too, so a/b becomes a\/b.
				case '/':
					sb.append("\\/");
					break;
				case '\b':
					sb.append("\\b");
					break;
				case '\f':
					sb.append("\\f");
					break;
				case '\n':
					sb.append("\\n");
					break;
				case '\r':
					sb.append("\\r");
					break;
				case '\t':
					sb.append("\\t");
					break;
				default:
					sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Wraps bare http(s) links in [url=link]link[/url] tags. Null input gives an empty string.
	 */
	public static String webAddALabel(String text){
		if(text ==null){
			return "";
		}
		text=text.replaceAll("(?is)(?<!')(http[s]{0,1}://[a-zA-Z0-9\\.\\-]+(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)", "[url=$1]$1[/url]");
		if(TextUtils.isEmpty(text)){
			return "";
		}
		return text;
	}

	/**
	 * Receives share data that was built asynchronously from the page's HTML.
	 */
	interface JsShareDataCallback {
		void onComplete(Share data);
	}

	/**
	 * Created in the constructor; toComment reads it while building the comment payload.
	 */
	NetParams netParams;

}
