/*
 * Binds one ForumDataItem into a reused weibo-style row and handles its clicks. bindView picks the
 * picture layout from the picture count: none hides the picture area, one fills the large picture,
 * two or more fill a grid of up to three slots. click dispatches on the view id: the head opens
 * the user home, the praise button posts an add or cancel request and updates the item on success,
 * and anything else opens the item link, as moreClick does.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;

/**
 * A forum thread in weibo style: head, title, up to three pictures, reads and praises.
 */
public class FroumDataViewStyleWeiBo extends DataView<ForumDataItem> {

    FrescoImageView headV;
    FrescoImageView headTag;
    TextView timeV;
    TextView titleV;
    LinearLayout layoutPicBoxV;
    FrescoImageView bigPicV;
    LinearLayout picBoxV;
    ImageView imageViewV;
    ImageView imageView1V;
    ImageView imageView2V;
    ImageView imageView3V;
    FrescoImageView pic1V;
    FrescoImageView pic2V;
    FrescoImageView pic3V;
    TextView clickNumberV;
    LinearLayout shareV;
    LinearLayout comment;
    LinearLayout thumbsUp;
    ImageView zanV;
    TextView numnberZan;

    public FroumDataViewStyleWeiBo(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.weibo_style_show, null));
    }

    @Override
    public void bindView(ForumDataItem data) {
        headV.loadView(data.getUserHead(), R.drawable.default_avatar, true);
        // The badge shows only when the user and a non-empty certification picture URL are both
        // present; otherwise it is hidden so a reused row keeps no old badge.
        if (data.getUser() == null || TextUtils.isEmpty(data.getUser().getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getUser().getCertPicUrl(), R.color.image_def);
        }
        timeV.setText(data.getLastpost());
        titleV.setText(data.getTitleSpannable());
        clickNumberV.setText(data.getClick());
        List<ForumDataItem.PicsData> pics = data.getPics();
        // A null picture list counts as zero, so every pics.get below is reached only when the
        // list exists.
        int size = pics == null ? 0 : pics.size();
        layoutPicBoxV.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        bigPicV.setVisibility(size == 1 ? View.VISIBLE : View.GONE);
        // The play icon marks a single picture that has a video URL.
        imageViewV.setVisibility(size == 1 && !TextUtils.isEmpty(pics.get(0).getVideoUrl()) ? View.VISIBLE : View.GONE);
        picBoxV.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        if (size == 1) {
            bigPicV.loadView(pics.get(0).getTburl(), R.color.image_def);
        }
        FrescoImageView[] picVs = {pic1V, pic2V, pic3V};
        ImageView[] playVs = {imageView1V, imageView2V, imageView3V};
        for (int i = 0; i < picVs.length; i++) {
            // Grid slots show only with two or more pictures: with 2, slots 0 and 1 are filled and
            // slot 2 is INVISIBLE, keeping its space; pictures after the third are not shown.
            boolean has = size > 1 && i < size;
            picVs[i].setVisibility(has ? View.VISIBLE : View.INVISIBLE);
            playVs[i].setVisibility(has && !TextUtils.isEmpty(pics.get(i).getVideoUrl()) ? View.VISIBLE : View.GONE);
            if (has) {
                picVs[i].loadView(pics.get(i).getTburl(), R.color.image_def);
            }
        }
        zanV.setImageResource(data.isApplaud() ? R.drawable.list_weibo_icon_zan_f : R.drawable.list_weibo_icon_zan_n);
        // A zero count shows the label 赞 in place of 0.
        numnberZan.setText(data.getApplaudCount() == 0 ? "赞" : data.getApplaudCount() + "");
    }

    public void click(View v) {
        if (v.getId() == R.id.head) {
            UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
        } else if (v.getId() == R.id.thumbs_up) {
            final ForumDataItem item = getData();
            Net net = Net.url(item.isApplaud() ? "http://app.example/mag/circle/v1/Forum/contentCancelApplaud"
                    : "http://app.example/mag/circle/v1/Forum/contentAddApplaud");
            net.param("content_id", item.getTid());
            net.post(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        // The count changes before the flag flips, so it uses the old flag:
                        // praised with 5 becomes 4 and unpraised, unpraised with 5 becomes 6 and
                        // praised.
                        item.setApplaudCount(item.getApplaudCount() + (item.isApplaud() ? -1 : 1));
                        item.setApplaud(!item.isApplaud());
                        notifyChange();
                    }
                }
            });
        } else {
            UrlScheme.toUrl(context, getData().getLink());
        }
    }

    public void moreClick() {
        UrlScheme.toUrl(context, getData().getLink());
    }
}
