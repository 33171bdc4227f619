/*
 * Shows one push record as a row with the record's title and its timestamp, formatted as
 * year-month-day hours:minutes.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.text.SimpleDateFormat;

import net.duohuo.core.R;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.chat.bean.PushRecordBean;

public class PushRecordDataView extends DataView<PushRecordBean> {

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.time)
    TextView timeV;
    /**
     * Marked so the matching proxy applies the touch-alpha effect to this view.
     */
    @ClickAlpha
    @BindView(net.duohuo.magapp.R.id.layout)
    View layout;

    @Override
    public void bindView(PushRecordBean data) {

      content.setText(data.title);
      SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
      // The format uses the device's default locale and time zone, so the same record can show
      // different clock times on different devices.
      timeV.setText(simpleDateFormat.format(data.timestamp));
    }

    public PushRecordDataView(Context context) {
        super(context);
        setView(View.inflate(context, net.duohuo.magapp.R.layout.pushrecord_item, null));
    }
}
