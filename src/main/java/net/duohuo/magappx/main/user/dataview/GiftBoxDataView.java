/*
 * Shows a user's gift box: a horizontal list of received gifts, a fans label tied to the rank
 * list, and an empty placeholder when there are no gifts. bindView builds a new list adapter from
 * each GiftBean. The left area, the right area and every gift cell open the bean's rank link or
 * gift link. The outer icon and each cell's square are sized from the display width at the same
 * 52/320 ratio.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.GiftBean;

public class GiftBoxDataView extends DataView<GiftBean> {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    /**
     * All three head images are set to gone on every bind, and nothing in this class makes them
     * visible.
     */
    @BindViews({R.id.user1, R.id.user2, R.id.user3})
    FrescoImageView[] heads;

    @BindView(R.id.fans)
    TextView fansV;

    @BindView(R.id.empty_view)
    View emptyView;

    @BindView(net.duohuo.core.R.id.icon)
    ImageView iconV;

    /**
     * Set in bindView and read by onClick, so the rank link opens only when the last bound bean
     * had rank entries.
     */
    private boolean showFans;

    public GiftBoxDataView(Context context) {
        super(context);
        View v = LayoutInflater.from(context).inflate(R.layout.gift_box_data_view, null);
        setView(v);
        // Multiplying before dividing keeps precision: on a 1080-px screen 1080*52/320 gives 175,
        // where dividing first would give 156.
        int iconWidth = IUtil.getDisplayWidth() * 52 / 320;
        iconV.getLayoutParams().width = iconWidth;

    }


    @Override
    public void bindView(GiftBean data) {
        if (data == null) return;

        for (int i = 0; i < heads.length; i++) heads[i].setVisibility(View.GONE);

        // True only for a non-null, non-empty rank list; the fans label is shown or hidden to
        // match.
        showFans = (data.getRankList() != null && data.getRankList().size() > 0);

        fansV.setVisibility(showFans ? View.VISIBLE : View.GONE);
        // The wording depends on UserPreference.isSelf and on nothing in the bean.
        fansV.setText(Ioc.get(UserPreference.class).isSelf ? "我的真爱粉" : "TA的真爱粉");

        // A new adapter and a horizontal layout manager are built on every bind, so the list
        // always draws from this bean's gift list.
        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.setAdapter(recyclerViewAdapter);

        // An empty or null gift list shows the empty view instead. The adapter is still attached,
        // and its getItemCount reports no items for a null list.
        if (data.getGiftList() != null && data.getGiftList().size() > 0) {
            mRecyclerview.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            iconV.setVisibility(View.VISIBLE);
        } else {
            mRecyclerview.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            iconV.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.left)
    public void onClick() {
        if (getData() != null) {
            // The left tap does nothing unless a bean is bound and that bean had rank entries.
            if(showFans)
                UrlScheme.toUrl(getContext(), getData().getRank_link());
        }
    }

    @OnClick(R.id.right)
    public void moreClick() {
        // The right tap, and any gift cell tap, opens the gift link of the bound bean.
        if (getData() != null) {
            UrlScheme.toUrl(getContext(), getData().getGift_link());
        }
    }


    /**
     * RecyclerviewAdapter
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter {

        LayoutInflater inflater;
        GiftBean mBean;

        public RecyclerViewAdapter(GiftBean bean) {
            this.inflater = LayoutInflater.from(context);
            this.mBean = bean;
        }

        @Override
        public int getItemCount() {
            // A null gift list counts as zero items, so the adapter can be attached to a bean that
            // has no gifts.
            return mBean.getGiftList() == null ? 0 : mBean.getGiftList().size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent; ReViewHolder sets the cell sizes in code.
            View convertView = inflater.inflate(R.layout.gift_box_list_item, null);
            return new ReViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ReViewHolder viewHolder = (ReViewHolder) holder;

            viewHolder.picV.loadView(mBean.getGiftList().get(position).getPic_url(), R.color.image_def);
            int count = mBean.getGiftList().get(position).getCount_gift_user();
            // Counts above 99 show as "99+", so 150 shows "99+" and 42 shows "42"; a count of 0 or
            // less hides the badge.
            viewHolder.numberV.setText(count > 99 ? "99+" : "" + count);
            viewHolder.numberV.setVisibility(mBean.getGiftList().get(position).getCount_gift_user() > 0 ? View.VISIBLE : View.GONE);
            // Each cell forwards to moreClick, so every gift opens the same gift link.
            viewHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moreClick();
                }
            });
        }
    }

    class ReViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        View item;
        @BindView(R.id.pic)
        FrescoImageView picV;
        @BindView(R.id.number)
        TextView numberV;
        @BindView(R.id.view)
        ViewGroup viewV;


        public ReViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The cell square uses the same ratio as the outer icon; on a 1080-px screen it is 175
            // px.
            int size = IUtil.getDisplayWidth() * 52 / 320;

            ViewGroup.LayoutParams params = viewV.getLayoutParams();
            params.width = size;
            params.height = size;
            viewV.setLayoutParams(params);

            ViewGroup.LayoutParams picParams = picV.getLayoutParams();
            // The picture is 42/52 of the square, so a 175-px square gives 7350/52 = 141 px.
            picParams.width = picParams.height = size * 42 / 52;
            picV.setLayoutParams(picParams);
        }
    }


}
