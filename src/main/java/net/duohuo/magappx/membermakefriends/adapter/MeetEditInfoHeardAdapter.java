/*
 * Drives a RecyclerView of picture slots, one per MeetEditInfoHeardItem, laid out three to a row.
 * A slot with no URL shows an add view, and tapping its box reports the position through
 * PicUpLoadCallback. A slot with a URL shows the image, a delete view that reports through
 * PicDeleteCalback, a loading spinner for local files still loading, and a review-state label.
 * itemMove reorders the shared list and notifies the view. getList returns that same list, so the
 * caller sees the new order.
 */
package net.duohuo.magappx.membermakefriends.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.membermakefriends.model.MeetEditInfoHeardItem;

public class MeetEditInfoHeardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    /**
     * The constructor stores the caller's list reference, so binding and itemMove act on the
     * caller's own list.
     */
    List<MeetEditInfoHeardItem> list;
    LayoutInflater inflater;
    MeetEditInfoHeardCallback meetEditInfoHeardCallback;
    public int separator;
    public boolean isEdit = true;
    public int fix = 0;

    public MeetEditInfoHeardAdapter(Context context, List<MeetEditInfoHeardItem> list, int fix, int separator, MeetEditInfoHeardCallback meetEditInfoHeardCallback) {
        this.mContext = context;
        this.list = list;
        this.meetEditInfoHeardCallback = meetEditInfoHeardCallback;
        this.inflater = LayoutInflater.from(mContext);
        this.separator = separator;
        this.fix = fix;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the holder constructor sets the size of edit_pic_box itself.
        return new MeetEditInfoHeardViewHolder(inflater.inflate(R.layout.meet_editinfo_heard_list_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MeetEditInfoHeardViewHolder viewHolder = (MeetEditInfoHeardViewHolder) holder;
        MeetEditInfoHeardItem  item = list.get(position);
        String picUrl = item.getPicUrl();
        // Spaces are stripped only from non-empty URLs. A URL of only spaces, such as "  ",
        // becomes "" and falls into the empty-slot branch below.
        if (!TextUtils.isEmpty(picUrl)) {
            picUrl = picUrl.replace(" ", "");
        }
        // Only position 0 shows the cover label. Both branches set visibility because holders are
        // recycled between positions.
        if (position == 0) {
            viewHolder.editCoverV.setVisibility(View.VISIBLE);
        } else {
            viewHolder.editCoverV.setVisibility(View.GONE);
        }
        // Empty slot: everything is hidden except the add view, and tapping the box requests an
        // upload for this position.
        if (TextUtils.isEmpty(picUrl)) {
            viewHolder.editStateV.setVisibility(View.GONE);
            viewHolder.cancleV.setVisibility(View.GONE);
            viewHolder.picV.setVisibility(View.GONE);
            viewHolder.loadingV.setVisibility(View.GONE);
            viewHolder.editPicAddV.setVisibility(View.VISIBLE);
            viewHolder.viewGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(picUpLoadCallback != null){
                        picUpLoadCallback.picUpLoadCallback(position);
                    }
                }
            });
        } else {
            viewHolder.cancleV.setVisibility(View.VISIBLE);
            viewHolder.picV.setVisibility(View.VISIBLE);
            viewHolder.editPicAddV.setVisibility(View.GONE);
            // Clears any box listener left from when this recycled holder showed an empty slot.
            viewHolder.viewGroup.setOnClickListener(null);
            // A URL starting with "http" (https included) loads remotely and never shows the
            // spinner. Any other URL is treated as a local path, and the spinner follows
            // item.isLoadding().
            if (picUrl.startsWith("http")) {
                viewHolder.picV.loadView(picUrl, R.color.image_def);
                viewHolder.loadingV.setVisibility(View.GONE);
            } else {
                viewHolder.picV.loadLocalImage(picUrl, R.color.image_def);
                viewHolder.loadingV.setVisibility(item.isLoadding() ? View.VISIBLE : View.GONE);
            }
            viewHolder.editStateV.setVisibility(View.VISIBLE);
            // States 1, 2 and 3 map to pending, approved and rejected review labels. Any other
            // state hides the label.
            if (item.getState() == 1) {
                viewHolder.editStateV.setText("待审核");
            } else if (item.getState() == 2) {
                viewHolder.editStateV.setText("审核通过");
            } else if (item.getState() == 3) {
                viewHolder.editStateV.setText("审核不通过");
            } else {
                viewHolder.editStateV.setVisibility(View.GONE);
            }
        }
        // Set on every bind, including empty slots where cancleV is hidden.
        viewHolder.cancleV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(picDeleteCalback != null){
                    picDeleteCalback.picDeleteCalback(position);
                }
            }
        });
    }


    /**
     * Adjacent swaps shift every item between from and to by one step, the same as a remove
     * followed by an insert. For example, from 0 to 2 on [A,B,C] gives [B,A,C] and then [B,C,A].
     * When from equals to, the loop does not run and only the notify happens.
     */
    public void itemMove(int from, int to) {
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        // Reported as a single move, which matches the net effect of the swaps.
        notifyItemMoved(from, to);
    }

    class MeetEditInfoHeardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.edit_pic_add)
        View editPicAddV;
        @BindView(R.id.pic)
        FrescoImageView picV;
        @BindView(R.id.loading)
        ProgressBar loadingV;
        @BindView(R.id.cancle)
        View cancleV;
        @BindView(R.id.edit_pic_box)
        ViewGroup viewGroup;
        @BindView(R.id.edit_pic_state)
        TextView editStateV;
        @BindView(R.id.edit_pic_cover)
        TextView editCoverV;
        @BindColor(R.color.grey_bg)
        int grey_bg;

        public MeetEditInfoHeardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Gives the box rounded 5dp corners on the bound grey_bg color, which is why this
            // comes after ButterKnife.bind.
            ShapeUtil.shapeRect(viewGroup, IUtil.dip2px(mContext, 5), grey_bg);
            // Three columns fit the display width less 40dp, and the height keeps a 98:127 ratio.
            // For example, a 1080px display at 3x density gives (1080-120)/3 = 320 wide and
            // 320*127/98 = 414 high after integer division.
            int width = (IUtil.getDisplayWidth() - IUtil.dip2px(mContext, 40)) / 3;
            ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width * 127 / 98;
            viewGroup.setLayoutParams(layoutParams);
        }

    }

    public int getSeparator() {
        return separator;
    }

    public List<MeetEditInfoHeardItem> getList() {
        return list;
    }


    /**
     * Both stay null until the add methods are called, and until then taps report nothing.
     */
    PicUpLoadCallback picUpLoadCallback;
    PicDeleteCalback picDeleteCalback;


    public interface PicUpLoadCallback {
        void picUpLoadCallback(int position);
    }

    public interface PicDeleteCalback {
        void picDeleteCalback(int position);
    }


    /**
     * Replaces any earlier callback; only one is held.
     */
    public void addPicUpLoadCallback(PicUpLoadCallback picUpLoadCallback){
        this.picUpLoadCallback = picUpLoadCallback;
    }


    public void addPicDeleteCalback(PicDeleteCalback picDeleteCalback){
        this.picDeleteCalback = picDeleteCalback;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    //点击接口回调
    public interface MeetEditInfoHeardCallback {
        void onSelect(String catid);
    }


}
