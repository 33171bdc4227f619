/*
 * Shows one MakeFriendsListItem as a fixed stack of three identical cards: getItemCount always
 * returns 3 and every position binds the same item. Holders are sized from the screen height
 * exactly as in CardAdapter. Binding fills name, first slide picture, constellation, age, distance
 * and last-login text. It also picks gender colours and hides distance and separator when distance
 * is empty. No click handling is set up here.
 */
package net.duohuo.magappx.makefriends.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.makefriends.model.MakeFriendsListItem;

public class SayHelloCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A single item despite the name; it may be null, in which case the three cards keep whatever
     * the inflated layout shows.
     */
    MakeFriendsListItem mList;
    Context mContext;

    public SayHelloCardAdapter(Context context, MakeFriendsListItem list){
        this.mContext=context;
        this.mList=list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.love_item,viewGroup,
                false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The count stays 3 even when mList is null, so holders are still created and laid out;
        // only the data binding is skipped.
        if (mList!=null){
            CardViewHolder cardViewHolder=(CardViewHolder)viewHolder;
            cardViewHolder.nameV.setText(mList.getNickname());
            // The first slide image is shown. An item with no slide images loads an empty url instead.
            cardViewHolder.picV.loadView(mList.getSlideImageArr() == null || mList.getSlideImageArr().isEmpty()
                    ? "" : mList.getSlideImageArr().get(0).getUrl(),R.color.image_def);
            cardViewHolder.constellationV.setText(mList.getBirthStart());
            // The empty-string append makes this text rather than a string resource id for
            // setText.
            cardViewHolder.ageV.setText(mList.getBirthAge()+"");
            cardViewHolder.distanceV.setText(mList.getDistance());
            cardViewHolder.timeV.setText(mList.getLastLoginStr());

            //2 表示女性
            if(2 == mList.getSex()){
                cardViewHolder.viewV.setBackground(ContextCompat.getDrawable(mContext,R.color.female_sex));
                cardViewHolder.genderV.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_female));
            }else {
                cardViewHolder.viewV.setBackground(ContextCompat.getDrawable(mContext,R.color.male));
                cardViewHolder.genderV.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_male));
            }
            // Null or empty distance hides the distance and its separator together.
            cardViewHolder.distanceV.setVisibility(TextUtils.isEmpty(mList.getDistance())?View.GONE:View.VISIBLE);
            cardViewHolder.lineV.setVisibility(TextUtils.isEmpty(mList.getDistance())?View.GONE:View.VISIBLE);
        }
    }

    //同一张卡片固定显示3层
    @Override
    public int getItemCount() {
        // The position passed to onBindViewHolder is never used, so all three positions show the
        // same item.
        return 3;
    }

    class CardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView nameV;
        @BindView(R.id.pic)
        FrescoImageView picV;
        @BindView(R.id.constellation)
        TextView constellationV;
        @BindView(R.id.age)
        TextView ageV;
        @BindView(R.id.distance)
        TextView distanceV;
        @BindView(net.duohuo.core.R.id.time)
        TextView timeV;
        @BindView(R.id.gender)
        ImageView genderV;
        @BindView(R.id.view)
        LinearLayout viewV;
        @BindView(R.id.line)
        View lineV;
        public CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Same sizing as CardAdapter: a 2000px display at density 3 with a 75px status bar
            // gives 995px height. The width is then 1154px, a 29:25 ratio rounded down. The cast
            // requires a LinearLayout parent for the picture.
            int imageHeight= IUtil.getDisplayHeight() - IUtil.dip2px(mContext, 175f)
                    - IUtil.getStatusHeight()-IUtil.dip2px(mContext,65f) - IUtil.dip2px(mContext, 70f);
            LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) picV.getLayoutParams();
            layoutParams.height=imageHeight;
            //图片宽高比 29:25
            layoutParams.width=imageHeight*29/25;
            picV.setLayoutParams(layoutParams);
        }
    }
}
