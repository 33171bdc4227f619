/*
 * Shows a horizontal strip of user avatars from a list of MeetUserItem. Tapping an avatar requires
 * login and then opens FriendIndexActivity for that user. The constructor inflates the layout,
 * sets a horizontal LinearLayoutManager and hides the title. bindView then either hides the whole
 * block for a null list, or builds the adapter on the first call and afterwards only swaps its
 * data.
 */
package net.duohuo.magappx.membermakefriends.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.membermakefriends.FriendIndexActivity;
import net.duohuo.magappx.membermakefriends.model.MeetUserItem;

public class RecentOnlineUserDataView extends DataView<List<MeetUserItem>> {

    @BindView(R.id.layout)
    View layoutV;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    @BindView(net.duohuo.core.R.id.title)
    View titleV;

    private RecyclerCommonAdapter recyclerCommonAdapter;

    boolean isTitleShow;

    /**
     * context must be an Activity, since the item click handler casts it to one for login and for
     * the transition animation.
     */
    public RecentOnlineUserDataView(Context context, boolean isTitleShow) {
        super(context);
        this.isTitleShow = isTitleShow;
        setView(LayoutInflater.from(context).inflate(R.layout.item_online_recyclerview, null));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(layoutManager);
        titleV.setVisibility(View.GONE);
    }


    @Override
    public void bindView(final List<MeetUserItem> items) {
        // A null list hides the whole block, while an empty list still shows it, just with no
        // avatars.
        if (items == null) {
            layoutV.setVisibility(View.GONE);
            return;
        }
        layoutV.setVisibility(View.VISIBLE);
        // The first call builds the adapter around this list and later calls reuse it, so the
        // RecyclerView keeps a single adapter and only its data changes.
        if (recyclerCommonAdapter == null) {
            recyclerCommonAdapter = new RecyclerCommonAdapter<MeetUserItem>(context, R.layout.item_recent_online_user, items) {
                @Override
                protected void convert(RecyclerViewHolder holder, MeetUserItem item, int position) {
                    FrescoImageView headV = (FrescoImageView) holder.getView(R.id.head);
                    holder.getView(R.id.bg_view);
                    // Forces each avatar to a 60dp square, converted to pixels for the device.
                    headV.setWidthAndHeight(IUtil.dip2px(context, 60), IUtil.dip2px(context, 60));
                    headV.loadView(item.getPicUrl(), R.color.image_def, true);
                }
            };
            mRecyclerview.setAdapter(recyclerCommonAdapter);
        } else {
            recyclerCommonAdapter.setmDatas(items);
            recyclerCommonAdapter.notifyDataSetChanged();
        }

        // The listener is replaced on every bindView call, so its closure reads the latest items
        // list, which position indexes directly.
        recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // onLogin runs only once the user is logged in, so opening the profile is gated on
                // login.
                UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        Intent intent = new Intent(context, FriendIndexActivity.class);
                        // picUrl and userId are the extras FriendIndexActivity receives for the
                        // tapped user.
                        intent.putExtra("picUrl", items.get(position).getPicUrl());
                        intent.putExtra("userId", items.get(position).getUserId());//用户Id
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                });
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
    }
}
