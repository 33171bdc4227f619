/*
 * Adapts a list of MakeFriendsListItem to love_item cards, one card per entry, for use with a
 * stacking layout manager. Each holder sizes its picture from the screen height when created. On
 * bind it fills name, first slide picture, constellation, age, distance and last-login text. It
 * also picks gender colours and hides the distance and its separator when no distance is given. A
 * picture tap is forwarded to one optional callback. The list is stored by reference, not copied.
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

import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.makefriends.model.MakeFriendsListItem;

public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; getItemCount then reports 0 and onBindViewHolder does nothing.
     */
    List<MakeFriendsListItem> mList;
    Context mContext;
    /**
     * Null until clickCallBack(...) is called; taps before that are ignored.
     */
    private clickCallBack clickCallBack;

    public CardAdapter(Context context, List<MakeFriendsListItem> list){
        this.mContext=context;
        this.mList=list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is passed
        // only so layout params are resolved.
        return new CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.love_item,viewGroup,
                false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Only guards a null list; an index past the list's end would still throw from get(i).
        if (mList!=null){
            CardViewHolder cardViewHolder=(CardViewHolder)viewHolder;
            cardViewHolder.nameV.setText(mList.get(i).getNickname());
            // The first slide image is shown. An item with no slide images loads an empty url instead.
            cardViewHolder.picV.loadView(mList.get(i).getSlideImageArr() == null || mList.get(i).getSlideImageArr().isEmpty()
                    ? "" : mList.get(i).getSlideImageArr().get(0).getUrl(),R.color.image_def);
            cardViewHolder.constellationV.setText(mList.get(i).getBirthStart());
            // Appending "" turns the int into text, so setText does not treat it as a string
            // resource id.
            cardViewHolder.ageV.setText(mList.get(i).getBirthAge()+"");
            cardViewHolder.distanceV.setText(mList.get(i).getDistance());
            cardViewHolder.timeV.setText(mList.get(i).getLastLoginStr());

            //2 表示女性
            if(2 == mList.get(i).getSex()){
                cardViewHolder.viewV.setBackground(ContextCompat.getDrawable(mContext,R.color.female_sex));
                cardViewHolder.genderV.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_female));
            }else {
                cardViewHolder.viewV.setBackground(ContextCompat.getDrawable(mContext,R.color.male));
                cardViewHolder.genderV.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_male));
            }
            // A null or empty distance hides both the distance text and its separator line; any
            // other value shows both.
            cardViewHolder.distanceV.setVisibility(TextUtils.isEmpty(mList.get(i).getDistance())?View.GONE:View.VISIBLE);
            cardViewHolder.lineV.setVisibility(TextUtils.isEmpty(mList.get(i).getDistance())?View.GONE:View.VISIBLE);
            // A new listener is set on each bind. It reads the field at tap time, so a callback
            // registered after binding is still used, but it is not told which card was tapped.
            cardViewHolder.picV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickCallBack!=null){
                        clickCallBack.clickCallBck();
                    }
                }
            });
        }
    }

    /**
     * Replaces any earlier callback; passing null turns tap handling off.
     */
    public void clickCallBack(clickCallBack clickCallBack){
        this.clickCallBack = clickCallBack;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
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
            // Example: a 2000px display at density 3 with a 75px status bar gives
            // 2000-525-75-195-210 = 995px. The width below is then 995*29/25 = 1154px, rounded
            // down by integer division. The cast requires the picture's parent to be a
            // LinearLayout.
            int imageHeight=IUtil.getDisplayHeight() - IUtil.dip2px(mContext, 175f)
                    - IUtil.getStatusHeight()-IUtil.dip2px(mContext,65f) - IUtil.dip2px(mContext, 70f);
            LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) picV.getLayoutParams();
            layoutParams.height=imageHeight;
            //图片宽高比 29:25
            layoutParams.width=imageHeight*29/25;
            picV.setLayoutParams(layoutParams);
        }
    }

    /**
     * The single method takes no arguments, so a listener only learns that some picture was
     * tapped.
     */
    public interface clickCallBack {
        void clickCallBck();
    }
}
