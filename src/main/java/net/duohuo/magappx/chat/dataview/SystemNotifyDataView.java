/*
 * Shows one system notification row with the sender's avatar, an HTML title, the time, count text,
 * an optional type label, and either an image or a text description. Read rows get a grey title,
 * and rows flagged with video get a play icon. The constructor fixes the image size at 70dp and
 * attaches a Fresco listener that reveals the tag view when the loaded image is animated. bindView
 * hides that tag first, so each row starts without it.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.controller.ControllerListener;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.SystemNotifyDbBean;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class SystemNotifyDataView extends DataView<SystemNotifyDbBean> {
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.notice_avatar)
    FrescoImageView noticeAvatar;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.systeminfo_title)
    TextView systeminfoTitle;
    @BindView(R.id.systeminfo_time)
    TextView systeminfoTime;
    @BindView(R.id.systeminfo_num_str)
    TextView systeminfoNumStr;
    @BindView(R.id.systeminfo_type)
    TextView systeminfoType;
    @BindView(R.id.systeminfo_img)
    FrescoImageView systeminfoImg;
    @BindView(R.id.pic_layout_single_play)
    ImageView picLayoutSinglePlay;
    @BindView(R.id.tv_systeminfo_instru)
    TextView tvSysteminfoInstru;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;

    @Override
    public void bindView(SystemNotifyDbBean data) {
        // Hidden on every bind. The listener set in the constructor shows it again only if the new
        // image turns out to be animated.
        tag.setVisibility(View.GONE);
        noticeAvatar.loadView(data.head, R.drawable.systeminfo_icon_system, true);
        // content is parsed as HTML, so markup in it is rendered rather than shown as text.
        systeminfoTitle.setText(Html.fromHtml(data.content));
        systeminfoTime.setText(data.time);
        systeminfoNumStr.setText(data.from_num_str);


        // The type label is shown only when the bean has a type, and hidden otherwise so a
        // recycled row does not keep an earlier label.
        if (!TextUtils.isEmpty(data.type)) {
            systeminfoType.setVisibility(View.VISIBLE);
            systeminfoType.setText(data.type);
        } else {
            systeminfoType.setVisibility(View.GONE);
        }

        // An empty pic shows the title as text with faces parsed instead of an image. Each branch
        // hides the other view, so recycling leaves nothing stale.
        if (TextUtils.isEmpty(data.pic)) {
            tvSysteminfoInstru.setVisibility(View.VISIBLE);
            systeminfoImg.setVisibility(View.GONE);
            CharSequence text = TextFaceUtil.parseFaceLink(data.title);
            tvSysteminfoInstru.setText(text);

        } else {
            tvSysteminfoInstru.setVisibility(View.GONE);
            systeminfoImg.setVisibility(View.VISIBLE);
            systeminfoImg.loadView(data.pic, R.color.image_def);
        }


        // An isRead of 1 greys the title, and any other value, including 0, shows it in black.
        systeminfoTitle.setTextColor(data.isRead == 1 ? context.getResources().getColor(R.color.grey_light) : Color.BLACK);

        // video_url is compared as a number here: 1 shows the play icon, and any other value hides
        // it.
        picLayoutSinglePlay.setVisibility(data.video_url == 1 ? View.VISIBLE : View.GONE);


    }


    public SystemNotifyDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.systeminfo_notice_item, null));

        // Set once here because every notification image uses the same 70dp square.
        systeminfoImg.setWidthAndHeight(IUtil.dip2px(context, 70), IUtil.dip2px(context, 70));
        systeminfoImg.setControllerListener(new ControllerListener() {
            @Override
            public void onSubmit(String s, Object o) {

            }

            @Override
            public void onFinalImageSet(String s, Object o, Animatable animatable) {
                // Fresco passes a non-null Animatable only for animated images such as GIFs, so
                // the tag marks those rows.
                if (animatable != null) {
                    tag.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onIntermediateImageSet(String s, Object o) {

            }

            @Override
            public void onIntermediateImageFailed(String s, Throwable throwable) {

            }

            @Override
            public void onFailure(String s, Throwable throwable) {

            }

            @Override
            public void onRelease(String s) {

            }
        });


    }
}
