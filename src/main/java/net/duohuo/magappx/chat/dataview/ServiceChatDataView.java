/*
 * Renders one message of a customer-service chat as text or as a single image, on either the
 * user's own side or the other side. bindView picks the side from the bean's type and then picks
 * text or image by whether the picture has a URL. It hides the unused parts so a recycled row
 * shows no stale content. Text bubbles get face and link parsing plus a shared touch listener that
 * handles only taps on links, and tapping either image view opens the full picture in
 * PhotoPagerActivity.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.content.Intent;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ServiceChatBean;
import net.duohuo.magappx.chat.util.DimenUtils;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class ServiceChatDataView extends DataView<ServiceChatBean> {

    @BindView(R.id.chat_avatar_other)
    SimpleDraweeView chatAvatarOther;
    @BindView(R.id.chat_tv_other)
    TextView chatTvOther;
    @BindView(R.id.chat_ll_other)
    LinearLayout chatLlOther;
    @BindView(R.id.mail_other_ll)
    LinearLayout mailOtherLl;
    @BindView(R.id.chat_tv_me)
    TextView chatTvMe;
    @BindView(R.id.chat_ll_me)
    LinearLayout chatLlMe;
    @BindView(R.id.chat_avatar_me)
    SimpleDraweeView chatAvatarMe;
    @BindView(R.id.mail_me_ll)
    LinearLayout mailMeLl;
    @BindView(R.id.chat_pic_other)
    FrescoImageView chatPicOtherV;
    @BindView(R.id.chat_pic_me)
    FrescoImageView chatPicMeV;

    public ServiceChatDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_service_chat, null));
    }

    @Override
    public void bindView(ServiceChatBean data) {
        // A null bean leaves the row showing whatever it displayed before.
        if (data == null) {
            return;
        }
        // Type 1 means the message is the user's own. Any other value, including 0, is drawn on
        // the other side.
        boolean isme = data.getType() == 1;
        mailMeLl.setVisibility(isme ? View.VISIBLE : View.GONE);
        mailOtherLl.setVisibility(isme ? View.GONE : View.VISIBLE);

        // A picture object with an empty URL counts as text, so its content is shown instead.
        boolean ispic = data.getPic() != null && !TextUtils.isEmpty(data.getPic().getUrl());

        if (isme) {
            chatPicMeV.setVisibility(ispic ? View.VISIBLE : View.GONE);
            chatLlMe.setVisibility(ispic ? View.GONE : View.VISIBLE);
            chatAvatarMe.setImageURI(data.getHead());
            if (ispic) {
                int maxwidth = DimenUtils.dip2px(context, 120);
                int maxheight = DimenUtils.dip2px(context, 120);
                int width = maxwidth;
                int height = maxheight;
                // If 120dp converts to 240px, a 400x300 picture gives height 300*240/400 = 180,
                // which keeps the aspect ratio at full width. Without a positive size the layout
                // params are left unchanged, but the 240px square is still passed to
                // setWidthAndHeight.
                if (data.getPic().getWidth() > 0 && data.getPic().getHeight() > 0) {
                    height = data.getPic().getHeight() * width / data.getPic().getWidth();
                    // Integer division rounds a very wide picture to 0. For example, 1000x1 at
                    // width 240 gives 0, which falls back to the 120dp height.
                    if (height < 1) {
                        height = DimenUtils.dip2px(context, 120);
                    }
                    android.view.ViewGroup.LayoutParams layoutParams = chatPicMeV.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    chatPicMeV.setLayoutParams(layoutParams);
                }


                chatPicMeV.setWidthAndHeight(width, height);
                // Both the thumbnail URL and the full URL are passed, with grey_light as the
                // colour resource.
                chatPicMeV.loadView(data.getPic().getTburl(), data.getPic().getUrl(), R.color.grey_light);
            } else {
                chatTvMe.setText(TextFaceUtil.parseFaceLink(data.getContent()));
                // Both calls take the TextView rather than the text, so they run after setText to
                // act on the parsed content.
                TextFaceUtil.addLinks(chatTvMe);
                TextFaceUtil.stripUnderlines(chatTvMe);
                //只在点到链接时消费触摸事件
                chatTvMe.setOnTouchListener(ClickMovementMethod.getInstance());
            }

        } else {
            chatPicOtherV.setVisibility(ispic ? View.VISIBLE : View.GONE);
            chatLlOther.setVisibility(ispic ? View.GONE : View.VISIBLE);

            chatAvatarOther.setImageURI(data.getHead());
            if (ispic) {
                int maxwidth = DimenUtils.dip2px(context, 120);
                int maxheight = DimenUtils.dip2px(context, 120);
                int width = maxwidth;
                int height = maxheight;
                if (data.getPic().getWidth() > 0 && data.getPic().getHeight() > 0) {
                    height = data.getPic().getHeight() * width / data.getPic().getWidth();
                    if (height < 1) {
                        height = DimenUtils.dip2px(context, 120);
                    }
                    android.view.ViewGroup.LayoutParams layoutParams = chatPicOtherV.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    chatPicOtherV.setLayoutParams(layoutParams);
                }


                chatPicOtherV.setWidthAndHeight(width, height);
                chatPicOtherV.loadView(data.getPic().getTburl(), data.getPic().getUrl(), R.color.grey_light);
            } else {
                chatTvOther.setText(TextFaceUtil.parseFaceLink(data.getContent()));
                TextFaceUtil.addLinks(chatTvOther);
                TextFaceUtil.stripUnderlines(chatTvOther);
                //只在点到链接时消费触摸事件
                chatTvOther.setOnTouchListener(ClickMovementMethod.getInstance());

            }
        }

    }

    /**
     * Reports a touch as handled only when it lands on a ClickableSpan, so other touches reach the
     * row. One shared instance serves every text bubble because it keeps no per-view state.
     */
    static class ClickMovementMethod implements View.OnTouchListener {


        private static ClickMovementMethod sInstance;

        public static ClickMovementMethod getInstance() {
            if (sInstance == null) {
                sInstance = new ClickMovementMethod();
            }

            return sInstance;
        }

        @Override
        public boolean onTouch(View widget, MotionEvent event) {
            boolean ret = false;
            TextView tv = (TextView) widget;
            CharSequence text = tv.getText();
            Spannable stext = Spannable.Factory.getInstance()
                    .newSpannable(text);
            // A DOWN on a link is consumed so the matching UP arrives here, and only the UP fires
            // the click. MOVE and CANCEL return false.
            if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Converts the touch point from view coordinates to layout coordinates by removing
                // padding and adding scroll, then finds the character offset under it.
                x -= tv.getTotalPaddingLeft();
                y -= tv.getTotalPaddingTop();
                x += tv.getScrollX();
                y += tv.getScrollY();
                Layout layout = tv.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                // A zero-length range at off returns the spans touching that offset. If spans
                // overlap, only the first is clicked.
                ClickableSpan[] link = stext.getSpans(off, off,
                        ClickableSpan.class);
                if (link.length != 0) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        link[0].onClick(tv);
                    }
                    ret = true;
                }
            }
            return ret;
        }
    }


    @OnClick({R.id.chat_pic_other, R.id.chat_pic_me})
    public void picClick() {
        // Reads the bean bound most recently, so the same handler serves both image views.
        if (getData() == null || getData().getPic() == null) {
            return;
        }
        String url = getData().getPic().getUrl();
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(context, PhotoPagerActivity.class);
            // The viewer gets a one-element array holding the full URL, not the thumbnail.
            intent.putExtra("pics", new String[]{url});
            context.startActivity(intent);
        }
    }
}
