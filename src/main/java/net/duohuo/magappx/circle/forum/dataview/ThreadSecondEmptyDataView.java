/*
 * Shows or hides an empty-state box for a thread list, driven by a SecondEmptyItem. The box
 * appears only when the item reports no list, and the essence flag picks its text and image.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.SecondEmptyItem;

public class ThreadSecondEmptyDataView extends DataView<SecondEmptyItem> {

    @BindView(R.id.second_empty)
    View emptyBoxV;
    @BindView(R.id.second_empty_text)
    TextView emptyTextV;
    @BindView(R.id.second_empty_image)
    ImageView emptyImageV;

    public ThreadSecondEmptyDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.second_empty,null));
    }

    @Override
    public void bindView(SecondEmptyItem item) {
        // A null item leaves the views exactly as they were.
        if(item==null){
            return;
        }
        emptyBoxV.setVisibility(item.isHasList()?View.GONE:View.VISIBLE);
        // Essence items get a fixed message and the no-content image; others get empty text and
        // the general empty image.
        emptyTextV.setText(item.isEssence()?"暂无精华帖":"");
        emptyImageV.setImageResource(item.isEssence()?R.drawable.exception_no_content:R.drawable.exception_empty);

    }
}
