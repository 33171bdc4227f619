/*
 * Shows a circle section heading and shows or hides a no-mode layout based on the heading's mod
 * count.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.Title;

public class CircleTitleDataView extends DataView<Title> {
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.no_mode_layout)
    LinearLayout noModeLayout;
    public CircleTitleDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.data_view_circle_title,null));
    }

    @Override
    public void bindView(Title title) {
        titleV.setText(title.getTitle());
        // A mod count of -1 shows no_mode_layout; any other value, 0 included, hides it, so each
        // bind sets the visibility one way or the other.
        if(title.getModCount()==-1){
            noModeLayout.setVisibility(View.VISIBLE);
        }else {
            noModeLayout.setVisibility(View.GONE);
        }
    }
}
