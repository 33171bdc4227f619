/*
 * Renders a list of recommended show posts as rows inside one container. bindView inflates one
 * item layout per entry, fills the cover, picture count, video marker, title, author and applaud
 * state, and wires clicks for the author, the post and the applaud box. Title and item clicks
 * share one listener that reads the row position from the view tag and opens the post's link. The
 * applaud box runs after login and posts to an add or cancel endpoint, then updates the item and
 * its row in place. A null or empty list hides the container, the heading and layout.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowInterestedItem;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;

public class ShowInterestedDataView extends DataView<List<ShowInterestedItem>> {


    @BindView(R.id.recomments)
    LinearLayout recommentsLine;

    @BindView(R.id.text_interested)
    TextView textInterested;

    /**
     * Kept so each bindView can inflate item rows without fetching an inflater per row.
     */
    LayoutInflater inflater;

    public ShowInterestedDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.interested_data_view, null));
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void bindView(final List<ShowInterestedItem> showInterestedItem) {
        // Rows are cleared first so rebinding the same view does not stack old rows under new
        // ones.
        recommentsLine.removeAllViews();
        if (null != showInterestedItem && showInterestedItem.size() > 0) {
            recommentsLine.setVisibility(View.VISIBLE);
            textInterested.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
            for (int i = 0; i < showInterestedItem.size(); i++) {
                View view = inflater.inflate(R.layout.show_detail_interested_item, null);
                FrescoImageView covermap = view.findViewById(R.id.covermap);
                TextView pic_number = view.findViewById(R.id.pic_number);
                ImageView video_play = view.findViewById(R.id.video_play);
                TextView title = view.findViewById(net.duohuo.core.R.id.title);
                FrescoImageView head = view.findViewById(R.id.head);
                FrescoImageView head_tag = view.findViewById(R.id.head_tag);
                // The certification badge is shown only when the author has a non-empty cert
                // picture URL.
                if (TextUtils.isEmpty(showInterestedItem.get(i).getUser().getCertPicUrl())) {
                    head_tag.setVisibility(View.GONE);
                } else {
                    head_tag.setVisibility(View.VISIBLE);
                    head_tag.loadView(showInterestedItem.get(i).getUser().getCertPicUrl(), R.color.image_def);
                }
                TextView user_name = view.findViewById(R.id.user_name);
                final ImageView applaudiconIcon = view.findViewById(R.id.applaudicon);
                final TextView applaudsCount=view.findViewById(R.id.applauds_count);

                covermap.setControllerListener(new GifsControllerListener(covermap,context));
                // The cover is fixed at 110 dp square, converted to pixels through the application
                // context.
                covermap.setWidthAndHeight(IUtil.dip2px(Ioc.getApplicationContext(), 110), IUtil.dip2px(Ioc.getApplicationContext(), 110));
                // Each item must carry at least one picture, since the cover always uses the first
                // one's thumbnail.
                covermap.loadView(showInterestedItem.get(i).getPics().get(0).getTburl(), R.color.image_def);
                // The count label appears only for two or more pictures: a count of 3 shows 3
                // followed by a unit character, and a count of 1 hides it.
                pic_number.setVisibility((showInterestedItem.get(i).getPicsCount() == 0 || showInterestedItem.get(i).getPicsCount() == 1) ? View.GONE : View.VISIBLE);
                pic_number.setText(showInterestedItem.get(i).getPicsCount() + "图");
                video_play.setVisibility(showInterestedItem.get(i).isVideo() ? View.VISIBLE : View.GONE);
                title.setText(TextFaceUtil.parseFaceLink(showInterestedItem.get(i).getContent()));
                head.loadView(showInterestedItem.get(i).getUser().getHead(), R.color.image_def, true);
                user_name.setText(showInterestedItem.get(i).getUser().getName());
                // Zero applauds shows a placeholder word instead of "0"; any other count shows the
                // number itself.
                applaudsCount.setText(showInterestedItem.get(i).getApplaud_count()==0?"赞":showInterestedItem.get(i).getApplaud_count()+"");
                applaudiconIcon.setImageResource(showInterestedItem.get(i).isApplaud() ? R.drawable.recommend_zan_f : R.drawable.recommend_zan_n);
                recommentsLine.addView(view);
                title.setOnClickListener(listener);
                // The tag stores the row index that the shared listener parses back;
                // recommend_item gets the same tag below.
                title.setTag(i);
                // A final copy of i is needed by the anonymous listeners, which run after the loop
                // has moved on.
                final int index = i;
                view.findViewById(R.id.headView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlSchemeProxy.userHome(getContext())
                                .userId(showInterestedItem.get(index).getUser().getId())
                                .username(showInterestedItem.get(index).getUser().getName())
                                .go();
                    }
                });
                view.findViewById(R.id.recommend_item).setTag(i);
                view.findViewById(R.id.recommend_item).setOnClickListener(listener);
                view.findViewById(R.id.applaudbox).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request starts only once UserApi.afterLogin reports a logged-in
                        // user; the context must be an Activity for this cast.
                        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
                            @Override
                            public void onLogin() {
                                // The endpoint is chosen from the current flag: true means cancel
                                // the applaud, false means add one.
                                Net request = Net.url(showInterestedItem.get(index).isApplaud() ? "http://app.example/mag/circle/v1/show/contentCancelApplaud" : "http://app.example/mag/circle/v1/show/contentAddApplaud");
                                request.param("content_id", showInterestedItem.get(index).getId());
                                request.showProgress(false);
                                request.post(new Task<Result>() {
                                    @Override
                                    public void onResult(Result obj) {
                                        // The count and flag change only when the server accepted the change.
                                        if (!obj.success()) {
                                            return;
                                        }
                                        // The count moves with the old flag: 4 with applaud off
                                        // becomes 5 and the flag turns on, while 1 with applaud on
                                        // becomes 0 and shows the placeholder word. The flag flip
                                        // must come after this branch, which reads the old value.
                                        if (showInterestedItem.get(index).isApplaud()) {
                                            showInterestedItem.get(index).setApplaud_count(showInterestedItem.get(index).getApplaud_count() - 1);
                                        } else {
                                            showInterestedItem.get(index).setApplaud_count(showInterestedItem.get(index).getApplaud_count() + 1);
                                        }
                                        showInterestedItem.get(index).setApplaud(!showInterestedItem.get(index).isApplaud());
                                        applaudiconIcon.setImageResource(showInterestedItem.get(index).isApplaud() ? R.drawable.recommend_zan_f : R.drawable.recommend_zan_n);
                                        applaudsCount.setText(showInterestedItem.get(index).getApplaud_count()==0?"赞":showInterestedItem.get(index).getApplaud_count()+"");
                                    }
                                });

                            }
                        });
                    }
                });
            }
        } else {
            recommentsLine.setVisibility(View.GONE);
            textInterested.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
        }

    }

    /**
     * Reads items through getData() rather than the bound list, parsing the Integer tag back
     * through toString and Integer.valueOf to get the row index.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        public void onClick(View v) {
            int index = Integer.valueOf(v.getTag().toString());
            // Items with no link URL ignore the click. Empty content is replaced by a video or
            // picture placeholder title, chosen by isVideo, before the browse record is written
            // and the link is opened.
            if (!TextUtils.isEmpty(getData().get(index).getLinkurl())) {
                String title = getData().get(index).getContent();
                if (TextUtils.isEmpty(title)) {
                    if (getData().get(index).isVideo()) {
                        title = "[视频]";
                    } else {
                        title = "[图片]";
                    }
                }
                BrowseRecords.browseRecords(title, getData().get(index).getLinkurl());
                UrlScheme.toUrl(context, getData().get(index).getLinkurl());
            }

        }
    };


}
