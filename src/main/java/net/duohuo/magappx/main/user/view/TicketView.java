/*
 * Shows one Ticket as a list row. The constructor inflates the card and sizes it to the screen,
 * bindView fills it from the Ticket, and a tap either goes to the item click listener or opens the
 * ticket's link through UrlScheme.
 */
package net.duohuo.magappx.main.user.view;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.user.model.Ticket;

public class TicketView extends DataView<Ticket> implements View.OnClickListener {
    @BindView(R.id.shopname)
    TextView shopNameV;

    @BindView(R.id.ticket_des)
    TextView desV;

    @BindView(R.id.num)
    TextView numV;

    @BindView(R.id.endtime)
    TextView endtimeV;

    @BindView(net.duohuo.core.R.id.icon)
    FrescoImageView iconV;
    @BindView(R.id.state)
    TextView statusV;

    public TicketView(Context context) {
        super(context);
        View itemV = LayoutInflater.from(context).inflate(R.layout.item_ticket_view, null);
        View layout = itemV.findViewById(R.id.layout);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // The card spans the display width minus 30 dp and keeps a 600:192 ratio; e.g. a width of
        // 1050 px gives a height of 1050 / 600 * 192 = 336 px.
        params.width = IUtil.getDisplayWidth() - IUtil.dip2px(context, 30);
        params.height = (int) (((float) params.width) / 600 * 192);
        layout.setLayoutParams(params);
        setView(itemV);
    }

    @Override
    public void bindView(Ticket data) {
        getRootView().setOnClickListener(this);
        shopNameV.setText(data.getShoopName());
        desV.setText(data.getTicketDes());
        // The count is drawn with colored markup. It is visible only when the count is above 1;
        // otherwise INVISIBLE hides it but keeps its space.
        numV.setText(Html.fromHtml("<font color='#FFC059'>" + data.getNum() + "</font>张"));
        numV.setVisibility(data.getNum() > 1 ? View.VISIBLE : View.INVISIBLE);
        endtimeV.setText(data.getEndTime() + "过期");
        iconV.asCircle();
        iconV.loadView(data.getIcon(), R.color.image_def);
        statusV.setText(data.getStatus());
        // The status text is yellow when getIsPublish returns 0 and grey for any other value.
        statusV.setTextColor(data.getIsPublish() == 0 ? getContext().getResources().getColor(R.color.yellow_king) : getContext().getResources().getColor(R.color.grey_light));
    }

    @Override
    public void onClick(View v) {
        // A set item click listener takes precedence over opening the link.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(getData(), getPosition());
        } else {
            UrlScheme.toUrl(context, getData().getLink());
        }
    }
}
