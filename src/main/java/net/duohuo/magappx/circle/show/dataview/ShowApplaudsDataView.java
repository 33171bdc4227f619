/*
 * Shows a post's applaud list as clickable text, limited to four lines, with an arrow icon that
 * expands or collapses it when the text runs longer. bindView sets the spannable text and a touch
 * listener. After layout, it decides from the line count whether the arrow is needed and applies
 * the open state stored on ShowDetail, so the state survives rebinding. onSwich switches between
 * four lines and the full line count and writes the new state back to the data. The two nested
 * classes map a touch point to a ClickableSpan; only LinkMovementMethodOverride is attached here.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.BaseMovementMethod;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowDetail;

public class ShowApplaudsDataView extends DataView<ShowDetail>{

    public ShowApplaudsDataView(Context context) {
        super(context);

        setView(LayoutInflater.from(context).inflate(R.layout.include_showdetail_applauds, null));

    }

    @BindView(R.id.applauds)
    TextView applaudsV;

    @BindView(R.id.applaud_more_icon)
    ImageView applaudMoreV;

    @Override
    public void bindView(final ShowDetail showDetail) {
        // With null data nothing is bound, and no line-count check is posted.
        if(showDetail==null){
            return;
        }

        // An applaud count of zero or less hides the text view altogether.
        if(showDetail.getApplaudCount()>0){
            applaudsV.setVisibility(View.VISIBLE);
            applaudsV.setMovementMethod(LinkMovementMethod.getInstance());
            applaudsV.setText( showDetail.getApplaudSpannable());
            // The touch listener runs before the TextView's own touch handling. It consumes a
            // touch only when it lands on a span, so other touches still reach the TextView and
            // its LinkMovementMethod.
            applaudsV.setOnTouchListener(new LinkMovementMethodOverride());
        }else{
            applaudsV.setVisibility(View.GONE);
        }

        // Every bind starts collapsed at four lines. The posted runnable then widens the text
        // again when the data is marked open.
        applaudsV.setMaxLines(4);
        // The line count is only known after layout, so the check is deferred with post. The arrow
        // shows only when the text needs more than four lines.
        applaudsV.post(new Runnable() {

            @Override
            public void run() {
                applaudMoreV.setVisibility(applaudsV.getLineCount()>4?View.VISIBLE:View.GONE);
                if(showDetail.isOpen()){
                    //点赞已经展开
                    applaudsV.setMaxLines(applaudsV.getLineCount());
                    applaudMoreV.setImageResource(R.drawable.arrow_small_up);
                }else{
                    //点赞已经收起
                    applaudsV.setMaxLines(4);
                    applaudMoreV.setImageResource(R.drawable.arrow_small_down);
                }
            }
        });

    }


    /**
     * Works from the data's current state and then flips it. For example, with isOpen false and 7
     * lines, maxLines becomes 7, the arrow points up and isOpen becomes true.
     */
    @OnClick(R.id.applaud_more_icon)
    public void onSwich(){
        //点赞展开
        if(getData().isOpen()){
            applaudsV.setMaxLines(4);
            applaudMoreV.setImageResource(R.drawable.arrow_small_down);
        }else{//点赞收起
            applaudsV.setMaxLines(applaudsV.getLineCount());
            applaudMoreV.setImageResource(R.drawable.arrow_small_up);
        }
        getData().setOpen(!getData().isOpen());
    }

    /**
     * A lazily created singleton movement method. Its onTouchEvent returns true for every action,
     * so a TextView using it consumes all touches.
     */
    public static class CustomMovementMethod extends BaseMovementMethod {
        private static CustomMovementMethod customMovementMethod;

        public static CustomMovementMethod getInstance() {
            if (customMovementMethod == null) {
                synchronized (CustomMovementMethod.class) {
                    if (customMovementMethod == null) {
                        customMovementMethod = new CustomMovementMethod();
                    }
                }
            }
            return customMovementMethod;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts the touch point into text-layout coordinates by removing padding and
                // adding scroll. For example, x = 50 with 10px left padding and no scroll gives
                // 40.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // A zero-length range at the touch offset returns the spans covering that
                // character. Only the first span is run, and only on ACTION_UP, so a tap fires
                // once.
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        //手指抬起的时候 如果有ClickSpan执行onClick事件
                        link[0].onClick(widget);
                    }
                }
                return true;//截断了事件
            }

            return true;
        }

        private CustomMovementMethod() {
        }
    }


    /**
     * Inner touch listener that finds the ClickableSpan under the finger, using the same
     * coordinate mapping as CustomMovementMethod. It returns true only for DOWN or UP on a span,
     * and false for any other action or point, so the normal handling proceeds.
     */
    public class LinkMovementMethodOverride implements View.OnTouchListener {

        @Override
        public boolean onTouch(View arg0, MotionEvent arg1) {
            TextView widget = (TextView) arg0;
            CharSequence text = widget.getText();
            // Plain text without spans cannot hold ClickableSpans, so the touch falls through.
            if (text instanceof Spanned) {
                Spanned buffer = (Spanned) text;
                int action = arg1.getAction();
                if (action == MotionEvent.ACTION_DOWN ||
                        action == MotionEvent.ACTION_UP) {
                    int x = (int) arg1.getX();
                    int y = (int) arg1.getY();

                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }
                        return true;//截断了事件 不往下传
                    } else {
                        return false;
                    }
                }
            }
            // 如果无效的 可点击的 就直接 走默认的
            return false;
        }

    }

}
