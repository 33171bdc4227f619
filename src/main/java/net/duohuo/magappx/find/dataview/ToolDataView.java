/*
 * Shows one ToolItem as a tile with a title, an icon and an add/remove badge. Edit mode comes from
 * a shared ToolItem.EditState that the view registers with. Outside edit mode a tap opens the
 * item's link. The badge flips the item's isAdd flag and calls notifyChange.
 */
package net.duohuo.magappx.find.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.find.model.ToolItem;

public class ToolDataView extends DataView<ToolItem> implements View.OnClickListener{

    @BindView(net.duohuo.core.R.id.text)
    TextView textV;

    @BindView(net.duohuo.core.R.id.icon)
    FrescoImageView icon;

    @BindView(R.id.delete_icon)
    ImageView deleteIcon;

    @BindView(R.id.box)
    LinearLayout box;

    /**
     * Shared edit mode; null is treated as not editing.
     */
    ToolItem.EditState state;

    public ToolDataView(Context context) {
        super(context);
        View v = LayoutInflater.from(context).inflate(R.layout.find_tool_item,null);
        setView(v);
        // The whole tile is the click target, so onClick receives taps anywhere outside the badge.
        v.setOnClickListener(this);

    }

    @Override
    public void bindView(ToolItem data) {
        textV.setText(data.title);
        icon.loadView(data.pic, R.color.image_def);
        // An added tool shows the minus icon and others the plus icon.
        deleteIcon.setImageResource(data.isAdd? R.drawable.discover_addon_manage_icon_minus_n:R.drawable.discover_addon_manage_icon_add_n);
        // The badge and the border appear only while state is non-null and isEdit is true.
        deleteIcon.setVisibility((state!=null&&state.isEdit)?View.VISIBLE:View.GONE);
        box.setBackgroundResource((state!=null&&state.isEdit)? R.drawable.line_border: R.color.transparent);

    }

    @Override
    public void onClick(View v) {
        // in edit mode a tap does not open the link
        if(state==null||!state.isEdit){
            UrlScheme.toUrl(context,getData().link);
        }
    }

    @OnClick(R.id.delete_icon)
    public void deleteIconClick(){
        // Toggles membership and leaves the redraw to whatever listens for notifyChange.
        getData().isAdd = !getData().isAdd ;
        getData().notifyChange();
    }

    /**
     * Unregisters from the previous state before registering with the new one, so each view
     * listens to one state at a time. state must not be null, because registerDataChangeCallBack
     * is called on it.
     */
    public void setState(ToolItem.EditState state) {
        if(this.state!=null){
            this.state.unRegisterDataChangeCallBack(this);
        }
        this.state = state;
        state.registerDataChangeCallBack(this);
    }
}
