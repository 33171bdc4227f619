/*
 * Full-width popup card that shows an image, a title, a connect text and a third text, all passed
 * to the constructor. Tapping the third text closes the popup and then notifies an optional
 * ClickCallback, while the close button only closes it. ButterKnife.bind must run before the
 * constructor uses the bound views and the white color.
 */
package net.duohuo.magappx.membermakefriends.popuview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.ShapeUtil;

public class IndexRunIntoSbPopwindow extends PopupWindow {

    Context mContext;
    String memberUrl;
    @BindView(R.id.img)
    ImageView picV;
    @BindView(R.id.title)
    TextView titleV;
    @BindView(R.id.text)
    TextView textV;
    @BindView(R.id.connect)
    TextView connectV;
    @BindView(R.id.layout_popu)
    View layoutPopuV;

    /**
     * Filled by the binder from the resources, so it is still 0 until ButterKnife.bind runs.
     */
    @BindColor(R.color.white)
    int white;

    ClickCallback clickCallback;

    public IndexRunIntoSbPopwindow(Context context, Drawable drawable, String title,String connect,String tiemstamput){
        super(LayoutInflater.from(context).inflate(R.layout.index_run_into_sb_popwindow, null),
                IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getContentView());
        setFocusable(true);
        // Passes 10dp converted to pixels and the bound white color to ShapeUtil.shapeRect for the
        // card view. This must follow ButterKnife.bind, which sets white.
        ShapeUtil.shapeRect(layoutPopuV, IUtil.dip2px(context, 10), white);
        this.mContext = context;

        picV.setImageDrawable(drawable);
        titleV.setText(title);
        connectV.setText(connect);
        textV.setText(tiemstamput);

    }


    @OnClick(R.id.text)
    public void textClick(){
        // Dismissing first means the callback runs after the popup has started closing.
        dismiss();
        if(clickCallback != null){
            clickCallback.clickCallback();
        }
    }

    @OnClick(R.id.close)
    public void closeClick(){
        dismiss();
    }

    public interface ClickCallback{
        void clickCallback();
    }


    /**
     * Replaces any earlier callback. Without one, a tap on the text only closes the popup.
     */
    public void addClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

}
