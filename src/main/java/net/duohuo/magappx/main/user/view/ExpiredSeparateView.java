/*
 * Shows a separator row whose only content is the title text of a Title item, set on the name view
 * in bindView.
 */
package net.duohuo.magappx.main.user.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.Title;

public class ExpiredSeparateView extends DataView<Title> {

    @BindView(R.id.name)
    TextView nameV;

    public ExpiredSeparateView(Context context) {
        super(context);

        // Inflating without a parent means the layout root's own layout parameters are not applied
        // here.
        View view = LayoutInflater.from(context).inflate(R.layout.view_expired_separate, null);
        setView(view);
    }

    @Override
    public void bindView(Title obj) {
        nameV.setText(obj.getTitle());
    }

}
