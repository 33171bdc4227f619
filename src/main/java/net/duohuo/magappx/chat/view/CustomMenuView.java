/*
 * Shows up to three top-level menu entries from a JSON array in an inflated bar, and each entry
 * either opens a link or drops down a list of sub-entries. The constructor inflates the bar and
 * binds the three entry layouts, which must happen before setData can index them. setData fills
 * the entries, stores each JSON object as the view tag and installs click handlers that read the
 * tag back. On every tap, sub-entries are rebuilt into one shared popup layout and shown in a new
 * CustomMenuPopupWindow under the tapped entry; taps on sub-entries go through itemClick.
 */
package net.duohuo.magappx.chat.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;

/**
 * 自定义菜单
 */

public class CustomMenuView extends LinearLayout {


    /**
     * Inflated bar; its child at 2*i+1 is treated as the divider after entry i.
     */
    private final ViewGroup menuLayoutV;

    @BindViews({R.id.menu_first,R.id.menu_second,R.id.menu_third})
    LinearLayout[] menuViews;
    /**
     * Shared by every sub-entry view, whose tag is that sub-entry's JSON object; an empty or
     * missing link makes the tap do nothing.
     */
    View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JSONObject  menu= (JSONObject) v.getTag();
            String link = menu.getString("link");
            if(TextUtils.isEmpty(link)){
                return;
            }
            UrlScheme.toUrl(mContext,link);
        }
    };

    ScrollView scrollV;
    private View contentView;
    Context mContext;
    public CustomMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        menuLayoutV = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.text_community_item, null);
        menuLayoutV.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1));
        addView(menuLayoutV);
        // Binding has to follow addView, because the bound ids are looked up inside the bar that
        // is now attached to this view.
        ButterKnife.bind(this);
        // Popup content is inflated once and refilled on each tap, so its row container and scroll
        // view are reused across popups.
        contentView = View.inflate(mContext, R.layout.custom_popwindow, null);
    }



    /**
     * Entries past the third are ignored, and unused slots are hidden at the end. The divider
     * after the last shown entry is hidden too: with two items, child 1 stays visible, child 3
     * goes, and the final loop hides the third slot and child 5.
     */
    public void setData(final JSONArray array){
        int length;
        if (array.size()>3){
            length = 3;
        } else {
            length = array.size();
        }
        for (int i=0;i<length;i++){
            JSONObject item = array.getJSONObject(i);
            final JSONArray child = item.getJSONArray("child");
            final LinearLayout layout = menuViews[i];
            layout.setVisibility(View.VISIBLE);
            menuLayoutV.getChildAt(2*i+1).setVisibility(i==length-1?GONE:VISIBLE);
            // The first child marks entries that have sub-entries; this method only ever makes it
            // visible, never hides it.
            if (child!=null&&child.size()>0){
                layout.getChildAt(0).setVisibility(VISIBLE);
            }
            TextView click = (TextView) layout.getChildAt(1);
            click.setText(item.getString("name"));
            layout.setTag(item);

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu is read from the tag rather than from the captured item, so the
                    // handler uses whatever object is tagged at tap time.
                    JSONObject menu = (JSONObject) v.getTag();
                    JSONArray childJa = menu.getJSONArray("child");
                    if (childJa!=null&&childJa.size()>0){ //有子菜单
                        LinearLayout popLayout = (LinearLayout) contentView.findViewById(R.id.layout_pop);
                        popLayout.removeAllViews();
                        for (int i=0;i<childJa.size();i++){
                            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.custom_popwindow_item, null);
                            TextView text = (TextView) inflate.findViewById(net.duohuo.core.R.id.text);
                            text.setText(childJa.getJSONObject(i).getString("name"));
                            popLayout.addView(inflate);
                            text.setTag(childJa.get(i));
                            text.setOnClickListener(itemClick);
                        }
                        // Caps the popup at five rows and lets the rest scroll; e.g. 45dp at
                        // density 2 gives (90+1)*5 = 455px. A shorter list wraps its content.
                        if (childJa.size()>5){
                            ScrollView scrollView = (ScrollView) contentView.findViewById(R.id.scroll);
                            ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                            layoutParams.height = (IUtil.dip2px(getContext(),45)+1)*5;//45是单个Item的高度   +1 是线Item间的高度 最多显示5个选项
                        } else {
                            ((ScrollView) contentView.findViewById(R.id.scroll)).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }

                        // Measuring with 0 for both specs means UNSPECIFIED, so getMeasuredHeight
                        // gives the content height after the scroll view height above has been
                        // set; the popup is one third of the display wide.
                        contentView.measure(0, 0);
                        CustomMenuPopupWindow popupWindow = new CustomMenuPopupWindow(contentView, IUtil.getDisplayWidth() / 3, contentView.getMeasuredHeight(), false);
                        popupWindow.showAsDropDown(layout);
                    } else {
                        String link = menu.getString("link");
                        UrlScheme.toUrl(mContext,link);
                    }
                }
            });
        }
        for (int i=length;i<menuViews.length;i++){
            menuViews[i].setVisibility(GONE);
            menuLayoutV.getChildAt(2*i+1).setVisibility(GONE);
        }

    }
}
