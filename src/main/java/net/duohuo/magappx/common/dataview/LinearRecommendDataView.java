/*
 * Shows a vertical list of recommended entries. Each entry has a title that may contain clickable
 * topic links, a source line, an optional picture on the right or the left, and an optional label
 * image. bindView first removes the rows left from the previous bind, then inflates one row per
 * entry. A tap on a row records the visit in BrowseRecords and opens the entry's link. The nested
 * touch listener lets taps on link spans inside a title reach those spans.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.LineRecommonderBean;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class LinearRecommendDataView extends DataView<LineRecommonderBean> {

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    private final int width;
    @BindView(R.id.more)
    View moreV;
    private TopBlankDataView topBlankDataView;

    public LinearRecommendDataView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View topView = inflater.inflate(R.layout.dataview_recommend_linear, null);

        setView(topView);
        topBlankDataView = new TopBlankDataView(context, topView.findViewById(R.id.top_blank));
        // Each picture takes a third of the screen width after 30dp of margins: for example, a
        // screen 1080px wide at density 3 gives (1080 − 90) / 3 = 330px.
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
    }

    @OnClick(R.id.more)
    public void toMore(View v) {
        // The link opens only when a more link is set; an empty or null link is ignored.
        if (!TextUtils.isEmpty(getData().getMore_link())) {
            UrlScheme.toUrl(getContext(), getData().getMore_link());
        }
    }

    @Override
    public void bindView(LineRecommonderBean data) {
        // Appending "" converts the top blank value into the String that the spacer view takes.
        topBlankDataView.setData(data.getTop_blank() + "");
        if(data.isTitle_show()){
            titleV.setText(data.getTitle());
            titleV.setVisibility(View.VISIBLE);
        }else {
            titleV.setVisibility(View.GONE);
        }

        moreV.setVisibility(data.isMore_show() ? View.VISIBLE : View.GONE);
        LinearLayout container = ((LinearLayout) getRootView().findViewById(R.id.container));
        // Drop the item rows added by the previous bind, keeping the first two children
        for (int i = 2; i < container.getChildCount(); ) {
            // i never advances: each removal shifts the next row into index 2, so the loop runs
            // until only the first two children remain.
            container.removeView(container.getChildAt(i));
        }

        for (int i = 0; i < data.getItems().size(); i++) {
            LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_recommend_linear, null);
            container.addView(itemLayout);
            final LineRecommonderBean.ItemsBean item = data.getItems().get(i);
            TextView contentV = (TextView) itemLayout.findViewById(net.duohuo.core.R.id.content);
            // Set on each title so that taps on topic links inside it reach their spans.
            contentV.setOnTouchListener(new LinkMovementMethodOverride());
            contentV.setText(TextFaceUtil.parseTopicLink(item.getTitle()));

            ((TextView)itemLayout.findViewById(R.id.des)).setText(item.getFrom());
            itemLayout.setTag(item.getLink());
            List<LineRecommonderBean.ItemsBean.PicsArrBean> picArrBeans = item.getPics_arr();

            FrescoImageView pic = (FrescoImageView) itemLayout.findViewById(R.id.pic);
            FrescoImageView leftPic = (FrescoImageView) itemLayout.findViewById(R.id.pic_left);
            LinearLayout.LayoutParams picLP = (LinearLayout.LayoutParams) pic.getLayoutParams();
            picLP.width = width;
            // The height is three quarters of the width, with the integer division done first: 330
            // / 4 * 3 = 82 * 3 = 246px, not 247.
            picLP.height = width / 4 * 3;
            pic.setLayoutParams(picLP);

            // With no pictures, both image views are hidden. Otherwise only the first picture is
            // shown: on the left when the cover setting is "1", and on the right otherwise.
            if (picArrBeans == null || picArrBeans.size() <= 0) {
                pic.setVisibility(View.GONE);
                leftPic.setVisibility(View.GONE);
            } else if ("1".equals(data.getCoverSet())) {
                PicSetUitl.picWithRadius(leftPic);
                leftPic.setWidthAndHeight(picLP.width, picLP.height);
                leftPic.loadView(API.fixUrl(picArrBeans.get(0).getUrl()), R.color.image_def);
                pic.setVisibility(View.GONE);
                leftPic.setVisibility(View.VISIBLE);
            } else {
                PicSetUitl.picWithRadius(pic);
                pic.setWidthAndHeight(picLP.width, picLP.height);
                pic.loadView(API.fixUrl(picArrBeans.get(0).getUrl()), R.color.image_def);
                pic.setVisibility(View.VISIBLE);
                leftPic.setVisibility(View.GONE);
            }

            // The label image loads only when a label URL is present; an empty label leaves the
            // tag view as it was inflated.
            if(!TextUtils.isEmpty(item.getLabel())){
                FrescoResizeUtil.loadPic((FrescoImageView) itemLayout.findViewById(R.id.tag),API.fixUrl(item.getLabel()));
            }


            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The visit is recorded before the link is opened.
                    BrowseRecords.browseRecords(item.getTitle(), item.getLink());
                    UrlScheme.toUrl(getContext(), item.getLink());
                }
            });
        }
    }


    // Forwards taps on ClickableSpans in the text to their onClick
    public static class LinkMovementMethodOverride implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView textView = (TextView) v;
            CharSequence text = textView.getText();

            if (text instanceof Spanned) {
                Spanned sText = (Spanned) text;
                ClickableSpan[] spans = null;
                int action = event.getAction();

                // Both the down and the up event are claimed over a span, so the up event comes
                // back to this listener. Only the up event runs onClick.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // Padding is removed and scroll is added to turn view coordinates into layout
                    // coordinates: a touch at x = 50 with 10px left padding and no scroll lands at
                    // x = 40.
                    x -= textView.getTotalPaddingLeft();
                    y -= textView.getTotalPaddingTop();

                    x += textView.getScrollX();
                    y += textView.getScrollY();

                    Layout layout = textView.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    // These are the spans covering the character under the finger; when several
                    // overlap, only the first gets the click.
                    spans = sText.getSpans(off, off, ClickableSpan.class);

                    if (spans.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            spans[0].onClick(textView);
                        }
                        return true;
                    }
                }
                // Other actions, and taps that miss a span, return false and are left to the
                // view's normal handling.
                return false;
            }

            return false;
        }
    }

}
