/*
 * Shows one circle category as a row with a rounded icon, a name and a description, and opens the
 * category's group list when the row is tapped. The constructor inflates the layout and hands it
 * to setView. bindView then fills the views from a CircleClassifyItem, and clickItem reads the
 * bound item back through getData to build the navigation.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.R;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.circle.circle.model.CircleClassifyItem;

public class CircleClassifyView extends DataView<CircleClassifyItem> {
    @BindView(R.id.icon)
    FrescoImageView iconV;
    @BindView(net.duohuo.magapp.R.id.name)
    TextView nameV;
    @BindView(net.duohuo.magapp.R.id.des)
    TextView desV;
    @BindView(R.id.add)
    ImageView addV;
    @BindView(net.duohuo.magapp.R.id.circle_classify)
    @ClickAlpha   // 自定义的控制点击透明
    View circleClassifyV;
    public CircleClassifyView(Context context) {
        super(context);
        setView((ViewGroup) LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.circle_classify_item,null));
    }

    @Override
    public void bindView(CircleClassifyItem data) {
        // The radius is 5dp converted to pixels for the current screen density, and it is
        // reapplied on every bind.
        iconV.asCircle(IUtil.dip2px(context,5)); //圆角
        iconV.loadView(data.getIcon_tburl(),net.duohuo.magapp.R.color.grey_bg);
        nameV.setText(data.getName());
        desV.setText(data.getDes());

    }

    @OnClick(net.duohuo.magapp.R.id.circle_classify)
    public void clickItem(View v){
        CircleClassifyItem circleClassifyItem = getData();
        // A tap before any item is bound does nothing instead of dereferencing null.
        if(circleClassifyItem==null){
            return;
        }
        // The numeric id is passed as text by concatenating it with an empty string, so id 12
        // becomes "12".
        UrlSchemeProxy.grouplist(context).type(circleClassifyItem.getType()).title(circleClassifyItem.getName())
                .cateId(circleClassifyItem.getId()+"").go();
    }

}
