/*
 * Fills a reused list row from one ShowItem: the spannable text, creation time, location (its box
 * hidden when empty) and praise count (its box hidden at zero), while the comment area is hidden
 * on every bind. The row's onClick and a tap on the location box both go through itemClick, which
 * opens the record by the item's id.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowItem;

/**
 * One clock-in record in a clock-in circle: its text, time, place and praise count; a tap opens
 * the record.
 */
public class ClockInContentDataView extends DataView<ShowItem> {

    TextView content;
    TextView contentMore;
    TextView locationName;
    LinearLayout locationBox;
    TextView time;
    ImageView commentboxtop;
    TextView applaudsCount;
    LinearLayout applaudbox;
    TextView firstComment;
    TextView secondComment;
    TextView thirdComment;
    TextView forthComment;
    TextView fifthComment;
    TextView commentMore;
    LinearLayout commentBox;
    LinearLayout llBox;
    View commentLine;

    public ClockInContentDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.clockin_content_item, null));
    }

    @Override
    public void bindView(ShowItem data) {
        content.setText(data.getContentSpannable());
        time.setText(data.getCreateTimeStr());
        // Visibility and text are both set on each bind because the row is reused; a null or empty
        // location hides the box.
        locationBox.setVisibility(TextUtils.isEmpty(data.getLocation()) ? View.GONE : View.VISIBLE);
        locationName.setText(data.getLocation());
        applaudbox.setVisibility(data.getApplaudCount() > 0 ? View.VISIBLE : View.GONE);
        applaudsCount.setText(data.getApplaudCount() + "");
        // Comment rows are not filled here, so the box and its divider line are hidden whatever
        // the item holds.
        commentBox.setVisibility(View.GONE);
        commentLine.setVisibility(View.GONE);
    }

    public void itemClick() {
        UrlSchemeProxy.punchCardContentView(context).id(getData().getId()).go();
    }

    public void onClick(View v) {
        itemClick();
    }

    public void locationBoxClick() {
        itemClick();
    }
}
