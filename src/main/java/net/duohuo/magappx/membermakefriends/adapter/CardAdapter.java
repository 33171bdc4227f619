/*
 * Binds a list of MakeFriendsListItem to swipe cards inflated from index_runintosb_item. Creating
 * a holder sizes the card from the display size and the isFragment flag. It also writes the
 * adapter's width and height fields, which onBindViewHolder then uses to size the picture.
 * RecyclerView always creates a holder before binding it, so those fields are set by the time they
 * are read. Binding fills in the name, the info line and the member-group icons. Tapping the
 * picture goes through UserApi.afterLogin, and its callback opens FriendIndexActivity.
 */
package net.duohuo.magappx.membermakefriends.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.membermakefriends.FriendIndexActivity;
import net.duohuo.magappx.membermakefriends.model.MakeFriendsListItem;

public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private clickCallBack clickCallBack;

    Context mContext;
    List<MakeFriendsListItem> mList;
    boolean isFragment;
    /**
     * The list is kept by reference, not copied. mContext must be an Activity, because the picture
     * click handler casts it to one.
     */
    public CardAdapter(Context mContext , List<MakeFriendsListItem> mList,boolean isFragment){
        this.mContext = mContext;
        this.mList = mList;
        this.isFragment = isFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // attachToRoot is false, so RecyclerView attaches the view itself while the parent's
         // layout params still apply.
         return new CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.index_runintosb_item,parent,false));

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if(mList !=null){
            final MakeFriendsListItem item = mList.get(position);
            CardViewHolder cardViewHolder = (CardViewHolder) holder;
            // These three action icons are hidden on every bind, so a reused holder never keeps
            // them.
            cardViewHolder.disLikeV.setVisibility(View.GONE);
            cardViewHolder.likeV.setVisibility(View.GONE);
            cardViewHolder.supperLikeV.setVisibility(View.GONE);
            // "1" marks a user who super-liked the viewer. Calling equals on the literal also
            // covers a null value.
            if("1".equals(item.getIsSuperLikeMe())){
                cardViewHolder.taSupperLikeV.setVisibility(View.VISIBLE);
            }else {
                cardViewHolder.taSupperLikeV.setVisibility(View.GONE);
            }

            // Icon views already in llMemberGroup are reused by index, and a new one is added only
            // when the list is longer than the child count. Example: a holder bound earlier with 3
            // icons and now given 1 reuses child 0 and hides children 1 and 2 in the loop below.
            if(item.getMemberGroupIco() != null && item.getMemberGroupIco().size() > 0){
                cardViewHolder.llMemberGroup.setVisibility(View.VISIBLE);
                for(int i = 0;i < item.getMemberGroupIco().size();i++){
                    String url = item.getMemberGroupIco().get(i);
                    if(!TextUtils.isEmpty(url)){
                        if(i < cardViewHolder.llMemberGroup.getChildCount()){
                            SimpleDraweeView view = (SimpleDraweeView) cardViewHolder.llMemberGroup.getChildAt(i);
                            view.setVisibility(View.VISIBLE);
                            FrescoResizeUtil.loadPic(view,url);
                        }else {
                            SimpleDraweeView view = new SimpleDraweeView(mContext);
                            // Each new icon is wrap-content wide, 13dp high and set 5dp from the
                            // one before it, using the sizes worked out in the holder.
                            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, cardViewHolder.memberHeight);
                            p.leftMargin = cardViewHolder.leftMargin;
                            FrescoResizeUtil.loadPic(view,url);
                            cardViewHolder.llMemberGroup.addView(view,p);
                        }
                    }
                }
                for(int j = item.getMemberGroupIco().size();j < cardViewHolder.llMemberGroup.getChildCount();j ++){
                    cardViewHolder.llMemberGroup.getChildAt(j).setVisibility(View.GONE);
                }
            }else {
                cardViewHolder.llMemberGroup.setVisibility(View.GONE);
            }

            cardViewHolder.picV.setWidthAndHeight(width,height);
            cardViewHolder.picV.loadView(item.getPicUrl(), R.color.image_def);
            // Joined with a full-width comma, as in the rest of the card text.
            cardViewHolder.nameAgeV.setText(item.getNickname()+"，"+item.getBirthdayAge());

            String h ;
            String w ;
            String distance ;
            String activeTimeStr = item.getActiveTimeStr();


            // A height or weight that is empty or "0" is left out. Example: height "170", weight
            // "0", distance "2km" and active text "now" give "170cm，2km，now". The weight piece
            // carries an extra space after its comma.
            if(TextUtils.isEmpty(item.getHeight())||"0".equals(item.getHeight())){
                h="";
            }else {
                h=item.getHeight()+"cm，";
            }
            if(TextUtils.isEmpty(item.getWeight())||"0".equals(item.getWeight())){
                w="";
            }else{
                w=item.getWeight()+"kg， ";
            }
            if(TextUtils.isEmpty(item.getDistance())){
                distance="";
            }else{
                distance=item.getDistance()+"，";
            }
            cardViewHolder.otherInfoV.setText(h+w+distance+activeTimeStr);

            // Set on each bind, replacing the last listener, so the click always uses the item
            // bound most recently.
            cardViewHolder.picV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserApi.afterLogin((Activity) mContext, new UserApi.LoginCallBack() {
                            @Override
                            public void onLogin() {
                                Intent intent=new Intent();
                                intent.setClass(mContext, FriendIndexActivity.class);
                                intent.putExtra("picUrl",item.getPicUrl());
                                // The user id is turned into a String before it goes into the
                                // Intent.
                                intent.putExtra("userId",""+item.getUserId());
                                mContext.startActivity(intent);
                                ((Activity)mContext).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                        });

                    }

                });
        }
    }

    /**
     * Stores the callback that callers register.
     */
    public void clickCallBack(CardAdapter.clickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }


    public interface clickCallBack{
        void clickCallBck();
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * An inner class, not static, so the constructor can read mContext and isFragment and write
     * the adapter's shared width and height.
     */
    class CardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view)
        ViewGroup viewV;
        @BindView(R.id.layout)
        ViewGroup layoutV;
        @BindView(R.id.pic)
        FrescoImageView picV;
        @BindView(R.id.name_age)
        TextView nameAgeV;
        @BindView(R.id.other_info)
        TextView otherInfoV;
        @BindView(R.id.dislike)
        ImageView disLikeV;
        @BindView(R.id.like)
        ImageView likeV;
        @BindView(R.id.supper_like)
        ImageView supperLikeV;
        @BindView(R.id.ta_supper_like)
        ImageView taSupperLikeV;
        @BindView(R.id.ll_member_group)
        LinearLayout llMemberGroup;
        @BindColor(R.color.white)
        int white;
        private int leftMargin;
        private int memberHeight;

        public CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            leftMargin = IUtil.dip2px(mContext,5);
            memberHeight = IUtil.dip2px(mContext,13);
            // Example at 3 px per dp on a 1920px-high display: the fragment case takes away 245dp
            // (735px), giving 1185. The other case takes away 193dp (579px), giving 1341.
            if(isFragment){
                int s = IUtil.dip2px(mContext,115);
                int s1 = IUtil.dip2px(mContext,48);
                int s2 = IUtil.dip2px(mContext,52);
                int s3 = IUtil.dip2px(mContext,30);
                height=IUtil.getDisplayHeight()-s-s1-s2-s3;
            }else {
                int s = IUtil.dip2px(mContext,115);
                int s1 = IUtil.dip2px(mContext,48);
                int s2 = IUtil.dip2px(mContext,30);
                height=IUtil.getDisplayHeight()-s-s1-s2;
            }

            // The outer layout gets only the height. The inner view gets both height and width:
            // the display width less 20dp, so 1080 − 60 = 1020 at 3 px per dp.
            ViewGroup.LayoutParams params = layoutV.getLayoutParams();
            params.height = height;
            layoutV.setLayoutParams(params);

           width=IUtil.getDisplayWidth()-(IUtil.dip2px(mContext,20));
            ViewGroup.LayoutParams params1 = viewV.getLayoutParams();
            params1.height = height;
            params1.width = width;
            viewV.setLayoutParams(params1);

        }
    }
    /**
     * Shared by every holder and overwritten each time a holder is created. They stay the same
     * only while the display size and isFragment do.
     */
    int width;
    int height;
}
