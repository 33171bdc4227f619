/*
 * Shows one FindItem as a card inflated from find_item. bindView fills the title, click count, a
 * status badge chosen by getIsDated, the date and an optional cover picture. A tap on the card
 * opens the item's link through UrlScheme. The @BindView fields are filled by
 * FindItemDataView_ViewBinding, and the @ClickAlpha field by the proxy.
 */
package net.duohuo.magappx.find.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.find.model.FindItem;

public class FindItemDataView extends DataView<FindItem>{

    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.click_count)
    TextView clickCountV;
    @BindView(R.id.process)
    TextView processV;

    @BindView(R.id.date)
    TextView dateV;
    @BindView(R.id.find_layout)
    @ClickAlpha
    View findLayoutV;

    public FindItemDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.find_item,null));
    }

    @Override
    public void bindView(FindItem data) {
        // A null item leaves every view as it was.
        if(data ==null){
            return;
        }
        nameV.setText(data.getTitle());
        // Appending "" turns the count into text, so setText never takes a number as a resource
        // id.
        clickCountV.setText(data.getClickShow()+"");
        // The else branch below hides the badge; showing it first undoes that when the view is
        // bound again.
        processV.setVisibility(View.VISIBLE);
        // Status 1 is shown as ended on grey, 2 as starting soon on red, and 3 as in progress on
        // the link style. Any other value hides the badge.
        if (1 == data.getIsDated()) {
            processV.setText("已经结束");
            processV.setBackgroundResource(R.drawable.btn_rectangle_grey);
        } else if (2 == data.getIsDated()) {
            processV.setText("即将开始");
            processV.setBackgroundResource(R.drawable.btn_rectangle_red);
        } else if (3 == data.getIsDated()) {
            processV.setText("正在进行");
            processV.setBackgroundResource(R.drawable.btn_rectangle_link);
        } else {
            processV.setVisibility(View.GONE);
        }
        dateV.setText(data.getCreateTimeCp());
        // Only null counts as no picture; an empty URL still shows and loads the image view.
        boolean hasPic = data.getCoverPicUrl()!=null;
        picV.setVisibility(hasPic?View.VISIBLE:View.GONE);
        if(!hasPic){
            return;
        }
        picV.setAspectRatio(2.0f);
        picV.loadView(data.getCoverPicUrl(),R.color.grey_bg);
    }

    @OnClick(R.id.find_layout)
    public void findLayoutClick(View v){
        // getData() is the item last bound, so its link is the one opened.
        UrlScheme.toUrl(context,getData().getLink());
    }
}
