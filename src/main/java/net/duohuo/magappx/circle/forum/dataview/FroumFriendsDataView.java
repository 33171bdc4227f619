/*
 * Binds one ForumDataItem into a reused friends-circle row: head and certification badge, text,
 * time, pictures and praise count, with the comment area hidden on each bind. The picture layout
 * follows the picture count as in the weibo-style row, but its grid slots come from the picsV and
 * videoPlay arrays. Taps open the user home, the photo pager at the tapped picture, or the item
 * link.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;

/**
 * A forum thread in friends-circle style: head, text, pictures and praise count.
 */
public class FroumFriendsDataView extends DataView<ForumDataItem> {

    FrescoImageView[] picsV;
    ImageView[] videoPlay;
    FrescoImageView headV;
    FrescoImageView headTag;
    TextView contentV;
    LinearLayout layoutPicBoxV;
    FrescoImageView bigPicV;
    LinearLayout picBoxV;
    ImageView imageViewV;
    TextView timeV;
    TextView applaudsCount;
    LinearLayout applaudboxs;
    TextView firstComment;
    TextView secondComment;
    TextView thirdComment;
    TextView forthComment;
    TextView fifthComment;
    TextView commentMore;
    LinearLayout commentBox;
    View commentLineV;
    View llBoxV;

    public FroumFriendsDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.friend_circle_style_show, null));
    }

    @Override
    public void bindView(ForumDataItem data) {
        headV.loadView(data.getUserHead(), R.drawable.default_avatar, true);
        if (data.getUser() == null || TextUtils.isEmpty(data.getUser().getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getUser().getCertPicUrl(), R.color.image_def);
        }
        contentV.setText(data.getTitleSpannable());
        timeV.setText(data.getLastpost());
        List<ForumDataItem.PicsData> pics = data.getPics();
        int size = pics == null ? 0 : pics.size();
        layoutPicBoxV.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        bigPicV.setVisibility(size == 1 ? View.VISIBLE : View.GONE);
        imageViewV.setVisibility(size == 1 && !TextUtils.isEmpty(pics.get(0).getVideoUrl()) ? View.VISIBLE : View.GONE);
        picBoxV.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        if (size == 1) {
            bigPicV.loadView(pics.get(0).getTburl(), R.color.image_def);
        }
        for (int i = 0; i < picsV.length; i++) {
            // With two or more pictures, slot i shows picture i and slots past the end are
            // INVISIBLE; with one picture has is false everywhere, so only the large picture
            // shows.
            boolean has = size > 1 && i < size;
            picsV[i].setVisibility(has ? View.VISIBLE : View.INVISIBLE);
            // This check lets videoPlay be shorter than picsV without an index error.
            if (i < videoPlay.length) {
                videoPlay[i].setVisibility(has && !TextUtils.isEmpty(pics.get(i).getVideoUrl()) ? View.VISIBLE : View.GONE);
            }
            if (has) {
                picsV[i].loadView(pics.get(i).getTburl(), R.color.image_def);
            }
        }
        // Zero praise hides the whole praise box.
        applaudboxs.setVisibility(data.getApplaudCount() > 0 ? View.VISIBLE : View.GONE);
        applaudsCount.setText(data.getApplaudCount() + "");
        commentBox.setVisibility(View.GONE);
        commentLineV.setVisibility(View.GONE);
    }

    public void toUserHomeClick(View v) {
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }

    public void picClick(View v) {
        List<ForumDataItem.PicsData> pics = getData().getPics();
        // Nothing opens for a null or empty list, which also keeps urls.length - 1 from reaching
        // -1.
        if (pics == null || pics.isEmpty()) {
            return;
        }
        // Stays 0 when v is none of the grid slots, such as the large single picture.
        int index = 0;
        for (int i = 0; i < picsV.length; i++) {
            if (picsV[i] == v) {
                index = i;
            }
        }
        // The pager gets the full url of every picture, not the thumbnail shown in the row.
        String[] urls = new String[pics.size()];
        for (int i = 0; i < urls.length; i++) {
            urls[i] = pics.get(i).getUrl();
        }
        Intent intent = new Intent(context, PhotoPagerActivity.class);
        intent.putExtra("pics", urls);
        // Clamped so the index never passes the last url; for example 2 with two urls becomes 1.
        intent.putExtra("index", Math.min(index, urls.length - 1));
        context.startActivity(intent);
    }

    public void linkClick(View v) {
        // linkClick and moreClick both open the same item link.
        UrlScheme.toUrl(context, getData().getLink());
    }

    public void moreClick(View v) {
        UrlScheme.toUrl(context, getData().getLink());
    }
}
