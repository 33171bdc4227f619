/*
 * Shows one chat room row with a 50dp square avatar, the group name and its description. Tapping
 * the row checks whether the user has joined. Joined rooms open ChatView directly as a group chat
 * keyed by the group id. Other rooms open the group-chat index page through the URL scheme, with
 * the room's id, name, description and picture.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ChatRoomBean;
import net.duohuo.magappx.openimui.chat.ChatView;

public class ChatRoomDataView extends DataView<ChatRoomBean> {

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.sign)
    TextView signV;
    @ClickAlpha()
    @BindView(R.id.itemlayout)
    View itemlayout;

    public ChatRoomDataView(Context context) {
        super(context);
        LayoutInflater factory = LayoutInflater.from(context);
        View view = factory.inflate(R.layout.item_chat_room, null);
        setView(view);
    }

    @Override
    public void bindView(ChatRoomBean bean) {
        // The size is set on every bind before loading; dip2px converts 50dp into pixels for the
        // current screen density.
        headV.setWidthAndHeight(IUtil.dip2px(context, 50), IUtil.dip2px(context, 50));
        headV.loadView(bean.getPicUrl(), R.color.image_def);
        nameV.setText(bean.getGroupname());
        signV.setText(bean.getDesc());
    }

    @OnClick(R.id.itemlayout)
    public void toGroup() {
        // The branch depends on the currently bound bean, so the result follows the latest
        // bindView.
        if (getData().isJoined()) {
            Intent intent = new Intent(context, ChatView.class);
            // The joined path passes getGroupid, while the other path passes getId; the two ids
            // come from different getters.
            intent.putExtra("id", getData().getGroupid());
            intent.putExtra("group", true);
            intent.putExtra("name", getData().getGroupname());
            context.startActivity(intent);
        } else {
            // The builder carries name, description and picture along, so the index page can show
            // them with the id.
            UrlSchemeProxy.groupchatindex(context).id(getData()
                    .getId())
                    .name(getData().getGroupname())
                    .des(getData().getDesc())
                    .picUrl(getData().getPicUrl())
                    .go();
        }

    }

}
