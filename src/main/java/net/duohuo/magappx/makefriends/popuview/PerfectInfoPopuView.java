/*
 * Full-screen `PopupWindow` that shows one of two prompt cards, chosen by an int flag when it is
 * built. The card's content comes from a `MakeFriendsIndexBean`. Flag 0 shows an image and a
 * button that opens the bean's home link through `UrlScheme`. Flag 1 shows a pay message with the
 * amount in red, and its button reports to a caller-registered `payCallBack`. Touches anywhere in
 * the window go to a listener that may dismiss it on release.
 */
package net.duohuo.magappx.makefriends.popuview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.makefriends.model.MakeFriendsIndexBean;

public class PerfectInfoPopuView extends PopupWindow {

    private Context context;
    private View view;

    private TextView text;
    private TextView connect;
    private ImageView img;

    /**
     * Stays null until `payCallBck(callBack)` is called, so it may be registered after
     * construction, as long as that happens before the pay button is tapped.
     */
    private payCallBack payCallBack;

    public PerfectInfoPopuView(Context context,MakeFriendsIndexBean makeFriendsIndexBean,int flag) {
        this.context = context;
        this.view = LayoutInflater.from(context).inflate(R.layout.prompt_popwindow, null);
        setContentView(view);
        text = view.findViewById(R.id.perfect);
        connect = view.findViewById(R.id.connect);
        img = view.findViewById(R.id.img);
        img.setVisibility(View.GONE);
        connect.setVisibility(View.GONE);
        // Must be assigned before `setPopuWindow()` runs, because the touch listener set up there
        // reads this layout's edges.
        layoutPopu = view.findViewById(R.id.layout_popu);
        ViewGroup.LayoutParams layoutParams = layoutPopu.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The card is 25/32 of the display width, using integer math, for example 1080 * 25 / 32 =
        // 843 px. The window itself fills the screen.
        layoutParams.width = IUtil.getDisplayWidth()*25/32;
        layoutPopu.setLayoutParams(layoutParams);
        setPopuWindow();
        // The hide calls above are the defaults, so any flag other than 0 or 1 leaves both the
        // image and the connect text hidden, and the button keeps its layout text with no click
        // listener.
        if(flag == 0){
            img.setVisibility(View.VISIBLE);
            connect.setVisibility(View.GONE);
            text.setText("完善资料看更多");
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.i("mkf","完善资料");
                    UrlScheme.toUrl(context,makeFriendsIndexBean.getHomeLink());
                }
            });
        }else if(flag == 1){
            img.setVisibility(View.GONE);
            connect.setVisibility(View.VISIBLE);
            // The amount comes right after the fixed prefix, and the unit is the bean's `goldName`
            // only when `payType` is "1".
            SpannableString ss = new SpannableString("土豪任性，打赏"+makeFriendsIndexBean.getPayValue
                    ()+(("1").equals(makeFriendsIndexBean.getPayType())?makeFriendsIndexBean
                    .getGoldName():"元")+"，即可直接与TA对话");
            // Colours just the amount: with a prefix of 7 characters and `payValue` "10", the span
            // covers indices 7 to 9. `payValue` must be non-null here, because `length()` is
            // called on it.
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)),
                    "土豪任性，打赏".length(),
                    "土豪任性，打赏".length() + makeFriendsIndexBean
                            .getPayValue().length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            connect.setText(ss);

            text.setText("果断支付");
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap with no registered callback does nothing.
                    if (payCallBack!=null){
                        payCallBack.payCallBck(true);
                    }
                }
            });
        }
    }

    private ViewGroup layoutPopu;

    private void setPopuWindow() {
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Returning true consumes every touch, so the views underneath never receive it.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int left = layoutPopu.getLeft();
                int bottom = layoutPopu.getBottom();
                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (x < left || y > bottom || y < bottom) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    /**
     * Registers the listener that the flag-1 pay button notifies. A later call replaces the
     * earlier one.
     */
    public void payCallBck(payCallBack callBack){
        this.payCallBack = callBack;
    }
    public interface payCallBack{
        void payCallBck(boolean isPay);
    }
}
