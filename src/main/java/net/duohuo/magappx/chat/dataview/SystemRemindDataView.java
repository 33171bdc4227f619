/*
 * Shows one system reminder row in a list. bindView renders the bean's content as HTML, shows its
 * time as given, and greys the content once the reminder has been read. The three annotated fields
 * are set by SystemRemindDataView_ViewBinding.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.SystemRemindDbBean;

public class SystemRemindDataView extends DataView<SystemRemindDbBean> {

    @BindView(R.id.system_inform_content)
    TextView systemInformContent;
    @BindView(R.id.system_inform_time)
    TextView systemInformTime;
    @BindView(R.id.layout)
    LinearLayout layout;

    public SystemRemindDataView(Context context) {
        super(context);
        // Inflated with no parent, so the root's layout params come from whatever list later hosts
        // it.
        View view = View.inflate(context, R.layout.systemremind_item, null);
        setView(view);
    }

    @Override
    public void bindView(SystemRemindDbBean d) {
        systemInformContent.setText(Html.fromHtml(d.content));
        systemInformTime.setText(d.time);
        // Only isRead == 1 counts as read and gets the grey_light resource colour. Any other
        // value, such as 0 or 2, gets black.
        systemInformContent.setTextColor(d.isRead == 1 ? context.getResources().getColor(R.color.grey_light) : Color.BLACK);
    }
}
