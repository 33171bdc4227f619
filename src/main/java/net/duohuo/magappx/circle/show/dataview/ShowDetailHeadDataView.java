/*
 * Binds a ShowDetail into a header view showing the author, circle, time, counters, pictures or
 * long-form content, location, a goods card, applauds and a follow button. The constructor
 * inflates the layout, builds the head and name sub-views, and enlarges the user label box for
 * larger font settings. bindView first picks one of two picture boxes by typeV, so type("pintu")
 * has to be called before binding to get the tiled box. It then either flattens type-2 JSON
 * content into a list shown by LongContentAdapter, or shows plain text and pictures. Several
 * pieces of state are shared across callbacks: the pics array is used by the list click handlers,
 * x and y are filled by the touch listener and read by the copy popup, and isFans is flipped by
 * attentionToNet and drawn by openState.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.ChatMapActivity;
import net.duohuo.magappx.circle.show.model.ShowDetail;
import net.duohuo.magappx.circle.show.view.CoupPopWin;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.PicBoxDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.RecognitionUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.LinearListView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

public class ShowDetailHeadDataView extends DataView<ShowDetail> {
    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;
    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;
    @BindView(R.id.click_number)
    TextView clickNumberV;
    @BindView(R.id.click)
    TextView clickV;
    @BindView(R.id.comment)
    TextView commentV;
    @BindView(R.id.circle_name)
    TextView circleNameV;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.location_name)
    TextView locationNameV;
    @BindView(R.id.location_box)
    LinearLayout locationBoxV;
    @BindView(R.id.attention)
    TextView attentionV;
    @BindView(R.id.applauds)
    TextView applaudsV;
    @BindView(R.id.linearlayout)
    LinearListView linearListV;
    @BindView(R.id.ll_goods)
    LinearLayout llGoodsV;
    @BindView(R.id.good_pic)
    FrescoImageView goodPicV;
    @BindView(R.id.good_title)
    TextView goodTitleV;
    @BindView(R.id.good_des_hint)
    TextView goodDesHintV;
    @BindView(R.id.good_cost)
    TextView goodCostV;
    @BindView(R.id.purchase)
    View purchaseV;
    @BindView(R.id.user_label_box)
    View userLabelBoxV;
    @BindView(R.id.circle_name_bottom)
    TextView circleNameBottomV;
    /**
     * Divider above the applauds line; it is hidden together with applaudsV when there are no
     * applauds.
     */
    @BindView(R.id.commentboxtop)
    View smallTopV;
    @BindView(R.id.circle_box)
    View cirlceBoxV;
    @BindView(R.id.circle_view)
    View circleView;
    @BindView(R.id.titleline)
    View titleLineV;
    @BindView(R.id.goods_pic)
    FrescoImageView goodsPicV;
    @BindView(R.id.goods_title)
    TextView goodsTitlev;
    @BindView(R.id.goods_price)
    TextView goodsPriceV;
    @BindView(R.id.goods_like_num)
    TextView goodsLikeNumV;
    @BindView(R.id.goods_content_box)
    View goodsContentBoxV;

    /**
     * Text colour of the follow button in the followed state; white is used for the not-followed
     * state.
     */
    @BindColor(R.color.link)
    int link;
    @BindColor(R.color.white)
    int white;

    @BindView(R.id.pic_box)
    View picBox;
    /**
     * Built anew on each bindView call, only when typeV is not "pintu".
     */
    PicBoxDataView picBoxDataView;
    @BindView(R.id.pic_box_show)
    View showPicBox;
    /**
     * Built anew on each bindView call, only when typeV is "pintu".
     */
    ShowPicBoxDataView showPicBoxDataView;

    /**
     * Stores the mode string and returns it. bindView compares the result against "pintu" to
     * choose which picture box to use.
     */
    public String type(String type) {
        return typeV = type;
    }

    /**
     * Starts empty, so bindView uses the regular PicBoxDataView unless type("pintu") was called
     * first.
     */
    String typeV = "";


    /**
     * Local follow state. It is set from the data on bind and flipped on each follow or unfollow
     * request.
     */
    private boolean isFans = false;


    Context mContext;

    View item;
    HeadDataView headDataView;
    UserNameDataView nameDataView;

    public ShowDetailHeadDataView(Context context) {
        super(context);
        mContext = context;
        setView(LayoutInflater.from(context).inflate(R.layout.show_detail_head, null));
        item = getRootView();
        headDataView = new HeadDataView(context, item.findViewById(R.id.head_box));
        nameDataView = new UserNameDataView(context, item.findViewById(R.id.name_box));
        // The font index defaults to getFont_size() - 1 and is only applied above 1. For example,
        // index 3 gives 48dp * (0.9 + 0.1 * 3) = 57.6dp, converted to pixels. At index 0 or 1 the
        // layout height is left unchanged.
        if (CacheUtils.getInt(context, CacheUtils.fontCurrentIndex, TabConfig.getInstance().getFont_size() - 1) > 1) {
            //动态改变高度
            ViewGroup.LayoutParams layoutParams = userLabelBoxV.getLayoutParams();
            layoutParams.height = (int) (IUtil.dip2px(context, 48) * (0.9f + 0.1f * CacheUtils.getInt(context, CacheUtils.fontCurrentIndex, TabConfig.getInstance().getFont_size() - 1)));
            userLabelBoxV.setLayoutParams(layoutParams);
        }
    }

    private void showToast(String message) {
        Ioc.get(IDialog.class).showToastShort(context, message);
    }


    /**
     * Fills every part of the header from one ShowDetail. getCircle() is dereferenced without a
     * null check, so the data is expected to carry a circle.
     */
    @Override
    public void bindView(ShowDetail data) {
        // type(typeV) writes typeV back to itself, so this reads as a plain check of the current
        // mode.
        if (type(typeV).equals("pintu")) {
            picBox.setVisibility(View.GONE);
            showPicBox.setVisibility(View.VISIBLE);
            showPicBoxDataView = new ShowPicBoxDataView(context, item.findViewById(R.id.pic_box_show));
            showPicBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 20));
            showPicBoxDataView.detailMode(true);
            showPicBoxDataView.setContentId(data.getId());
            showPicBoxDataView.fullWidth(true);
        } else {
            showPicBox.setVisibility(View.GONE);
            picBox.setVisibility(View.VISIBLE);
            picBoxDataView = new PicBoxDataView(context, item.findViewById(R.id.pic_box));
            picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 20));
            picBoxDataView.detailMode(true);
            picBoxDataView.setContentId(data.getId());
            picBoxDataView.fullWidth(true);
        }
        headDataView.setData(data.getUser());
        nameDataView.setData(data.getUser());
        circleNameV.setText(data.getCircle().getName());
        circleNameBottomV.setText(data.getCircle().getName());
        circleNameBottomV.setVisibility(TextUtils.isEmpty(data.getCircle().getName()) ? View.GONE : View.VISIBLE);
        // The certification text is appended after the time only when the user exists, the cert
        // flag is true and the description is non-empty.
        if (data.getUser() != null && SafeJsonUtil.getBoolean(data.getUser().getShowCertInfo()) && !TextUtils.isEmpty(data.getUser().getCertDes())) {
            timeV.setText(data.getCreateTimeStrOnly() + " · " + data.getUser().getCertDes());
        } else {
            timeV.setText(data.getCreateTimeStrOnly());
        }
        commentV.setText("评论 " + data.getCommentCount());
        clickNumberV.setText("阅读 " + data.getClick());
        clickV.setText(data.getClick() + " 阅读");
        // Type 2 is long-form content whose content string is a JSON array of blocks with a "type"
        // of text, img or video.
        if (data.getType() == 2) {
            JSONArray total = JSON.parseArray(data.getContent());
            JSONArray array = new JSONArray();
            // First pass flattens the blocks into one list. Each image gets a running "postion"
            // index and each video item is tagged "video". Example: blocks [text, img(2 items),
            // video(1), img(1)] become text, img postion 0, img postion 1, video, img postion 2,
            // and hang ends at 3.
            int hang = 0;
            for (int i = 0; i < total.size(); i++) {
                JSONObject object = total.getJSONObject(i);
                if ("text".equals(object.getString("type"))) {
                    array.add(object);
                } else if ("img".equals(object.getString("type"))) {
                    JSONArray childs = object.getJSONArray("list");
                    for (int j = 0; j < childs.size(); j++) {
                        JSONObject child = childs.getJSONObject(j);
                        child.put("type", "img");
                        child.put("postion", hang);
                        hang++;
                        array.add(child);
                    }
                } else if ("video".equals(object.getString("type"))) {
                    JSONArray childs = object.getJSONArray("list");
                    for (int j = 0; j < childs.size(); j++) {
                        JSONObject child = childs.getJSONObject(j);
                        child.put("type", "video");
                        array.add(child);
                    }
                }
            }
            // Second pass fills pics in the same order as the postion numbers, so pics[postion] is
            // the URL of that image. In the example above pics has length 3.
            pics = new String[hang];
            hang = 0;
            for (int i = 0; i < total.size(); i++) {
                JSONObject object = total.getJSONObject(i);
                if ("img".equals(object.getString("type"))) {
                    JSONArray childs = object.getJSONArray("list");
                    for (int j = 0; j < childs.size(); j++) {
                        JSONObject child = childs.getJSONObject(j);
                        pics[hang] = child.getString("pic_url");
                        hang++;
                    }
                }
            }

            LongContentAdapter adapter = new LongContentAdapter(getContext(), array);
            linearListV.setAdapter(adapter);
            contentV.setVisibility(View.GONE);
            // Images are shown inline in the list, so the chosen picture box is hidden here.
            if (type(typeV).equals("pintu")) {
                showPicBoxDataView.getRootView().setVisibility(View.GONE);
            } else {
                picBoxDataView.getRootView().setVisibility(View.GONE);
            }
            linearListV.setVisibility(View.VISIBLE);
            linearListV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    JSONObject object = adapter.getItem(position);
                    int type = adapter.getItemViewType(position);
                    // Type 1 opens the photo pager at this image's index within pics. Type 2 opens
                    // the video player with video_aid and the pic_aid thumbnail. Text rows do
                    // nothing on click.
                    if (type == 1) {
                        Intent intent = new Intent(context, PhotoPagerActivity.class);
                        intent.putExtra("pics", pics);
                        intent.putExtra("index", object.getIntValue("postion"));
                        context.startActivity(intent);
                        if (context instanceof Activity) {
                            ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
                        }
                    } else if (type == 2) {
                        Intent intent = new Intent(context, VideoPicActivity.class);
                        intent.putExtra("url", object.getString("video_aid"));
                        intent.putExtra("urlPic", object.getString("pic_aid"));
                        context.startActivity(intent);
                        if (context instanceof Activity) {
                            ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
                        }
                    }

                }
            });

            linearListV.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    JSONObject object = adapter.getItem(position);
                    int type = adapter.getItemViewType(position);
                    // Long-pressing an image passes its URL to RecognitionUtil.decode and consumes
                    // the event. Other rows return false, so the press is not consumed.
                    if (type == 1) {
                        String url = pics[object.getIntValue("postion")];
                        RecognitionUtil.decode(context, url);
                        return true;
                    }
                    return false;
                }
            });


            if (TextUtils.isEmpty(data.getTitle())) {
                titleV.setVisibility(View.GONE);
                titleLineV.setVisibility(View.GONE);
                circleView.setVisibility(View.GONE);
            } else {
                titleV.setVisibility(View.VISIBLE);
                circleView.setVisibility(View.VISIBLE);

                titleV.setText(data.getTitle());
                // The title is rebuilt as a spannable that includes the digest flag, the top flag
                // and the red-packet flag, and LinkMovementMethod makes its spans clickable.
                CharSequence charSequence = TextFaceUtil.parseTopicDigestAndTop(data.getTitle(), null, getData().getDigest(), getData().getTop(), SafeJsonUtil.getInteger(data.getRed_packet(), "has_red_packet"));
                titleV.setMovementMethod(LinkMovementMethod.getInstance());
                titleV.setText(charSequence);
            }
        } else {
            titleV.setVisibility(View.GONE);
            titleLineV.setVisibility(View.GONE);
            linearListV.setVisibility(View.GONE);
            circleView.setVisibility(View.GONE);
            contentV.setVisibility(View.VISIBLE);
            // Plain content path: the picture box chosen at the top of bindView is shown and fed
            // the post's pictures below.
            if (typeV.equals("pintu")) {
                showPicBoxDataView.getRootView().setVisibility(View.VISIBLE);
            } else {
                picBoxDataView.getRootView().setVisibility(View.VISIBLE);
            }
            contentV.setMovementMethod(LinkMovementMethod.getInstance());
            contentV.setText(data.getContentSpannable());
            // Visibility follows the raw content string, not the spannable that was just set.
            contentV.setVisibility(!TextUtils.isEmpty(data.getContent()) ? View.VISIBLE : View.GONE);
            // Copy support is wired only when text is shown. The touch listener records the last
            // touch point for the popup and returns false, so links and the long-click still
            // receive the event.
            if (!TextUtils.isEmpty(contentV.getText().toString())) {
                contentV.setOnLongClickListener(onLongClickListener);
                contentV.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        x = (int) event.getX();
                        y = (int) event.getY();
                        return false;
                    }
                });
            }
            // When the post has a video URL, it is set as the video thumbnail on every picture
            // before the pictures are handed to the box.
            String video = data.getVideoUrl();
            if (!TextUtils.isEmpty(video)) {
                List<Pic> pics = data.getPics();
                if (pics != null && pics.size() > 0) {
                    for (int k = 0; k < pics.size(); k++) {
                        Pic pic = pics.get(k);
                        pic.setVideoThumbnail(video);
                    }
                }
            }
            if (typeV.equals("pintu")) {
                showPicBoxDataView.setData(data.getPics());
            } else {
                picBoxDataView.setData(data.getPics());
            }
        }

        // Runs on both paths. On the long-form path it acts on the hidden contentV.
        TextFaceUtil.addLinks(contentV);
        TextFaceUtil.stripUnderlines(contentV);
        locationNameV.setText(data.getLocation());
        locationBoxV.setVisibility(TextUtils.isEmpty(data.getLocation()) ? View.GONE : View.VISIBLE);

        // llGoodsV is always hidden. Only goodsContentBoxV is shown, and only when the goods JSON
        // parses to a non-empty object.
        final JSONObject goodsJo = SafeJsonUtil.parseJSONObject(data.getGoods_info());
        llGoodsV.setVisibility(View.GONE);
        if (goodsJo != null && goodsJo.size() > 0) {
            goodsContentBoxV.setVisibility(View.VISIBLE);
            goodsPicV.loadView(SafeJsonUtil.getString(goodsJo, "cover"), R.color.image_def);
            goodsTitlev.setText(SafeJsonUtil.getString(goodsJo, "title"));
            goodsPriceV.setText(SafeJsonUtil.getString(goodsJo, "price"));
            goodsLikeNumV.setText(SafeJsonUtil.getString(goodsJo, "click_str"));
            goodsContentBoxV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlScheme.toUrl(context, SafeJsonUtil.getString(goodsJo, "linkurl"));
                }
            });
        } else {
            goodsContentBoxV.setVisibility(View.GONE);
        }

        // When the count is positive, the views are not explicitly made visible; they keep
        // whatever state the layout gives them.
        if (data.getApplaudCount() > 0) {
            applaudsV.setText(data.getApplaudSpannable());
        } else {
            smallTopV.setVisibility(View.GONE);
            applaudsV.setVisibility(View.GONE);
        }
        isFans = data.isFans();
        // The follow button is hidden when the viewer is the author. If the user is null, its
        // visibility is left as is.
        int uid = Ioc.get(UserPreference.class).getUserId();
        User user = data.getUser();
        if (user != null) {
            attentionV.setVisibility(user.getId() == uid ? View.GONE : View.VISIBLE);
        }
        openState(isFans);
    }

    /**
     * Opens the map screen at the post's coordinates in watch-only mode, with the location name as
     * the title.
     */
    @OnClick(R.id.location_box)
    public void locationBoxClick() {
        Intent intent = new Intent(context, ChatMapActivity.class);
        intent.putExtra("latitude", SafeJsonUtil.getDouble(getData().getLat()));
        intent.putExtra("longitude", SafeJsonUtil.getDouble(getData().getLng()));
        intent.putExtra("title", getData().getLocation());
        intent.putExtra("isWatching", true);
        context.startActivity(intent);
    }

    /**
     * Sets the local follow flag and redraws the button: outlined with link-coloured text when
     * following, filled with white text when not.
     */
    public void openState(boolean open) {
        isFans = open;
        attentionV.setText(isFans ? "已关注" : "关注ta");
        attentionV.setTextColor(isFans ? link : white);
        attentionV.setBackgroundResource(isFans ? R.drawable.btn_round_link_border : R.drawable.btn_round_link_f);
    }


    /**
     * Image URLs of a long-form post, indexed by each image row's "postion" value.
     */
    String[] pics;

    /**
     * Lists the flattened long-form rows: text rows use the text cell layout, while image and
     * video rows share the picture cell layout.
     */
    class LongContentAdapter extends BaseAdapter {
        LayoutInflater inflater;
        JSONArray array;

        public LongContentAdapter(Context context, JSONArray array) {
            this.inflater = LayoutInflater.from(context);
            this.array = array;
        }


        @Override
        public int getViewTypeCount() {
            // Three row types: 0 for text, 1 for img, 2 for anything else, which here is video.
            return 3;
        }

        @Override
        public int getCount() {
            return array.size();
        }

        @Override
        public JSONObject getItem(int i) {
            return array.getJSONObject(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0; click handlers look rows up by position.
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            JSONObject object = getItem(position);
            if ("text".equals(object.getString("type"))) {
                return 0;
            } else if ("img".equals(object.getString("type"))) {
                return 1;
            }
            return 2;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Views are recycled per view type, so a reused view always has the matching layout.
            if (view == null) {
                if (getItemViewType(i) == 0) {
                    view = inflater.inflate(R.layout.cell_show_longcontent_text, null);
                } else {
                    view = inflater.inflate(R.layout.cell_show_longcontent_pic, null);
                }
            }
            int type = getItemViewType(i);
            if (type == 0) {
                // Text rows get clickable topic spans from the post's topic, with the digest and
                // top flags off.
                CharSequence charSequence = TextFaceUtil.parseTopicDigestAndTop(getItem(i).getString("content"), getData().getTopic(), 0, 0);
                TextView titleV = ((TextView) view.findViewById(net.duohuo.core.R.id.content));
                titleV.setMovementMethod(LinkMovementMethod.getInstance());
                titleV.setText(charSequence);
                TextFaceUtil.addLinks(titleV);
                TextFaceUtil.stripUnderlines(titleV);
            } else {
                JSONObject object = getItem(i);

                FrescoImageView pic = (FrescoImageView) view.findViewById(R.id.pic);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) pic.getLayoutParams();
                // The image spans the screen width minus 20dp, and its height keeps the source
                // aspect ratio with integer maths. For example, a 1060px width with pic_width 800
                // and pic_height 600 gives 1060 * 600 / 800 = 795px. When either size reads as 0,
                // the height falls back to 500px.
                lp.width = IUtil.getDisplayWidth() - IUtil.dip2px(getContext(), 20);
                if (SafeJsonUtil.getInteger(object, "pic_height") != 0 && SafeJsonUtil.getInteger(object, "pic_width") != 0) {
                    lp.height = lp.width * object.getInteger("pic_height") / object.getInteger("pic_width");
                } else {
                    lp.height = 500;
                }
                pic.setLayoutParams(lp);
                pic.setControllerListener(new GifControllerListener(pic));
                pic.setWidthAndHeight(lp.width, lp.height);
                View videoView = view.findViewById(R.id.videoplay);
                // Image rows load pic_url and hide the play icon. Video rows load the pic_aid
                // thumbnail and leave the icon as the layout sets it.
                if (type == 1) {
                    pic.loadView(object.getString("pic_url"), R.color.image_def);
                    videoView.setVisibility(View.GONE);
                } else {
                    pic.loadView(object.getString("pic_aid"), R.color.image_def);
                }
            }
            return view;
        }
    }

    /**
     * Last touch point on contentV, recorded by the touch listener and used to place the copy
     * popup.
     */
    int x;
    int y;
    /**
     * Shows a popup at the last touch point. Choosing copy puts the trimmed text, captured at
     * press time, on the clipboard, shows a toast and closes the popup. Returning false leaves the
     * long-click unconsumed.
     */
    View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            String textC = contentV.getText().toString();
            CoupPopWin win = new CoupPopWin(mContext, x, y);
            win.setOnClickCallback(() -> {
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                CharSequence text = textC.trim();
                clipboardManager.setText(text);
                clipboardManager.getText();
                showToast("复制成功");
                win.dismiss();
            });
            win.show(view);
            return false;
        }
    };

    /**
     * Opens the in-app show list filtered by this post's circle id.
     */
    @OnClick(R.id.circle_box)
    public void circleClick() {
        UrlScheme.toUrl(context, UrlScheme.appcode + "://showList?circleId=" + getData().getCircle().getId());
    }

    /**
     * Opens whatever link the circle itself carries.
     */
    @OnClick(R.id.circle_name)
    public void circleNameClick() {
        UrlScheme.toUrl(context, getData().getCircle().getLink());
    }

    /**
     * Users who are not logged in are sent to login. Following happens right away, while
     * unfollowing needs the positive button of a confirmation dialog. The second argument becomes
     * the remove_his request parameter.
     */
    @OnClick(R.id.attention)
    public void attionV(View v) {
        if (getData() == null) return;

        if (UserApi.checkLogin()) {
            if (!isFans) {
                attentionToNet("http://server.example/mag/user/v1/UserRelation/fansAdd", false);
            } else {
                Ioc.get(IDialog.class).showDialog(context, "提示", "是否取消关注好友?", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            attentionToNet("http://server.example/mag/user/v1/UserRelation/removeRelation", true);
                        }
                    }
                });

            }
        } else {
            UrlSchemeProxy.login(context).go();
        }
    }


    /**
     * Sums the current heights of the title, the circle box and the circle view. Before layout,
     * each of these reads as 0.
     */
    public int getViewHeight() {
        return titleV.getHeight() + cirlceBoxV.getHeight() + circleView.getHeight();
    }


    /**
     * Flips isFans, redraws the button and tells the listener at once, while the request runs in
     * the background. The result callback only calls task.success(), so the UI state does not
     * depend on the server reply.
     */
    public void attentionToNet(String url, boolean remove_his) {
        isFans = !isFans;
        Net net = Net.url(url);
        net.param("remove_his", remove_his);
        net.param("user_id", getData().getUser().getId());
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result task) {
                task.success();
            }
        });
        openState(isFans);
        if (showHeadListener != null) {
            showHeadListener.attentionClick(isFans);
        }
    }

    /**
     * Adds a GIF badge overlay on the picture once the final image turns out to be animated (anim
     * non-null). The other callbacks are left empty.
     */
    class GifControllerListener implements ControllerListener {
        SimpleDraweeView draweeView;

        public GifControllerListener(SimpleDraweeView draweeView) {
            this.draweeView = draweeView;
        }

        @Override
        public void onSubmit(String id, Object callerContext) {

        }

        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
            if (anim != null) {
                // 设置 GIF 等类型的Drawable 将一个 GIF 标识覆盖层添加到图片上
                draweeView.getHierarchy().setControllerOverlay(context.getResources().getDrawable(R.drawable.gif));
            }
        }

        @Override
        public void onIntermediateImageSet(String id, Object imageInfo) {

        }

        @Override
        public void onIntermediateImageFailed(String id, Throwable throwable) {

        }

        @Override
        public void onFailure(String id, Throwable throwable) {

        }

        @Override
        public void onRelease(String id) {

        }

    }

    /**
     * Optional listener; when it is set, it receives the new follow state after every follow or
     * unfollow.
     */
    private ShowHeadListener showHeadListener;


    /**
     * Callback that tells the host which follow state was just applied.
     */
    public interface ShowHeadListener {
        public void attentionClick(boolean open);
    }

    public void setShowHeadListener(ShowHeadListener showHeadListener) {
        this.showHeadListener = showHeadListener;
    }
}
