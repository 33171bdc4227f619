/*
 * Binds a MeetLikeItem into a square picture and a name line, and routes clicks on the picture.
 * bindValue stores the item and position for the click handler. A mystical item gets no picture
 * URL and a fixed label in place of nickname and age. Its click starts MysticalPersonActivity for
 * a result, with the user id, remind flag and list position. Other items open FriendIndexActivity
 * with the id and picture URL.
 */
package net.duohuo.magappx.membermakefriends.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.membermakefriends.FriendIndexActivity;
import net.duohuo.magappx.membermakefriends.MysticalPersonActivity;
import net.duohuo.magappx.membermakefriends.model.MeetLikeItem;

/**
 * A member in the likes lists (two to a row). A mystical member (profile not yet complete) opens
 * the page that reminds them to complete it; its answer comes back to the list by position.
 */
public class MeetLikeViewHolder extends DataPageRecycleAdapter.MagViewHolder<MeetLikeItem> {

    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.name)
    TextView nameV;

    final Activity activity;
    MeetLikeItem item;
    int position;

    public MeetLikeViewHolder(Activity activity) {
        // A null parent at inflation drops the layout root's own layout params.
        super(LayoutInflater.from(activity).inflate(R.layout.item_meet_like, null));
        this.activity = activity;
    }

    @Override
    public void bindValue(MeetLikeItem data, int position) {
        this.item = data;
        this.position = position;
        // Two cells share the display width less 30 dp; a 1080 px screen at density 3 gives (1080
        // - 90) / 2 = 495 px per side.
        int width = (IUtil.getDisplayWidth() - IUtil.dip2px(activity, 30)) / 2;
        picV.setWidthAndHeight(width, width);
        boolean mystical = SafeJsonUtil.getBoolean(data.getIsMystical());
        picV.loadView(mystical ? null : data.getPicUrl(), R.color.image_def);
        // String concatenation turns a null nickname or age into the text "null".
        nameV.setText(mystical ? "神秘人" : data.getNickname() + "，" + data.getBirthdayAge());
    }

    @OnClick(R.id.pic)
    public void itemClick() {
        // Ignores clicks that arrive before the first bindValue.
        if (item == null) {
            return;
        }
        if (SafeJsonUtil.getBoolean(item.getIsMystical())) {
            Intent intent = new Intent(activity, MysticalPersonActivity.class);
            intent.putExtra("userId", item.getUserId());
            intent.putExtra("isRemind", item.getIsAlreadyRemind());
            // The position is passed as a String; the answer reaches the activity's
            // onActivityResult under request_code_mystical_person.
            intent.putExtra("itemPosition", String.valueOf(position));
            activity.startActivityForResult(intent, IntentUtils.request_code_mystical_person);
            return;
        }
        Intent intent = new Intent(activity, FriendIndexActivity.class);
        intent.putExtra("userId", item.getUserId());
        intent.putExtra("picUrl", item.getPicUrl());
        activity.startActivity(intent);
    }
}
