/*
 * Shows one reply: the reply info, the quoted reply text, a body with face images and links, a
 * picture grid, a time label and the forum name. Tapping the reply_layout view opens the item's
 * link. The constructor inflates reply_item and hands its pic_box view to a PicBoxDataView, sized
 * to the screen width minus 110dp. In bindView the body view gets a link movement method plus a
 * touch listener that fires clickable spans itself.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.R;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.PicBoxDataView;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.user.model.ReplyModel;

public class ReplyDataView extends DataView<ReplyModel> {
    @BindView(net.duohuo.magapp.R.id.reply_info)
    TextView replyInfoV;
    @BindView(net.duohuo.magapp.R.id.reply_content)
    TextView replyContentV;
    @BindView(R.id.content)
    TextView contentV;
    @BindView(net.duohuo.magapp.R.id.timeTips)
    TextView timeTipsV;
    @BindView(net.duohuo.magapp.R.id.fromName)
    TextView fromNameV;
    
    private final PicBoxDataView picBoxDataView;

    public ReplyDataView(Context context) {
        super(context);
        View v = LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.reply_item, null);
        setView(v);
        picBoxDataView = new PicBoxDataView(context, v.findViewById(net.duohuo.magapp.R.id.pic_box));
        // For example, a 1080px-wide screen at a density of 3 gives about 1080 minus 330, or
        // 750px, for the grid.
        picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 110));
    }

    @Override
    public void bindView(ReplyModel data) {
        if (data == null) {
            return;
        }
        // 内容
        replyInfoV.setText(data.replyInfo);
        replyContentV.setText(data.replyContent);
        // The parsed text is what the touch listener later searches for ClickableSpan ranges; a
        // plain String is not Spanned, so its touches pass straight through.
        contentV.setText(TextFaceUtil.parseImgFaceLink(data.getContent()));
        contentV.setMovementMethod(LinkMovementMethod.getInstance());
        contentV.setOnTouchListener(new LinkMovementMethodOverride());
        // Hidden when the raw content is null or empty, so no blank line remains.
        contentV.setVisibility(TextUtils.isEmpty(data.getContent()) ? View.GONE : View.VISIBLE);
        // Pictures are passed to the grid on every bind, so a reused row shows this reply's
        // pictures and not the previous reply's.
        picBoxDataView.setData(data.pics);
        timeTipsV.setText(data.pubdateStr);
        fromNameV.setText(data.forumName);
    }
    
    @OnClick(net.duohuo.magapp.R.id.reply_layout)
    public void replyLayoutClick() {
    	UrlScheme.toUrl(context, getData().getLink());
    }

    /**
     * Turns a touch point into a character offset and runs the ClickableSpan found there directly.
     */
    public class LinkMovementMethodOverride implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView textView = (TextView) v;
            CharSequence text = textView.getText();
            if (text instanceof Spanned) {
                Spanned spanned = (Spanned) text;

                int action = event.getAction();

                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // The touch point is made relative to the text layout by subtracting padding
                    // and adding scroll; a touch at x 50 with 20px left padding and no scroll
                    // looks up x 30.
                    x -= textView.getTotalPaddingLeft();
                    y -= textView.getTotalPaddingTop();

                    x += textView.getScrollX();
                    y += textView.getScrollY();

                    Layout layout = textView.getLayout();
                    // Finds the character under the point; a point past the end of a line maps to
                    // the nearest offset on that line, so it can still hit a link that ends there.
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    ClickableSpan[] link = spanned.getSpans(off, off, ClickableSpan.class);
                    // DOWN and UP on a link both return true, which consumes the gesture, and only
                    // UP runs the first span found. MOVE and other actions fall through to false.
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(textView);
                        }
                        return true;
                    }
                }
            }
            // Returning false lets the TextView's own handling run for touches off links and for
            // text that is not Spanned.
            return false;
        }
    }

}
