/*
 * Shows a comment filter bar and reports each change through an optional callback. The bar has a
 * poster-only toggle, a hot sort and an order sort that flips between ascending and descending.
 * Hot and order are exclusive: choosing hot highlights it and sets isAsc to false, and choosing
 * order clears isHot. bindView changes only visibility, from the item it is given.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;

public class ShowCommentChoiceDataView extends DataView {

    /**
     * Starting state: all comments, not sorted by hot, ascending order.
     */
    boolean  posterOnly = false;
    boolean  isHot = false;
    boolean  isAsc = true;

    @BindView(R.id.poster) TextView posterV;

    @BindView(R.id.hotline) View hotlineV;
    @BindView(R.id.orderline) View orderlineV;

    /**升序降序View**/
    @BindView(R.id.order) TextView orderV;

    /**最热View**/
    @BindView(R.id.hot) TextView hotV;

    @BindView(R.id.ordericon) ImageView ordericonV;
    @BindView(R.id.hoticon) ImageView hoticonV;

    @BindColor(R.color.link) int link;
    @BindColor(R.color.grey_light) int grey_light;
    @BindColor(R.color.grey_dark) int grey_dark;
    /**
     * May stay null; every handler checks it before calling.
     */
    CommentChoiceCallback commentChoiceCallback;
    public interface CommentChoiceCallback{
        public void isPoster(boolean posterOnly);
        public void isHot(boolean isHot);
        public void order(boolean isAsc);
    }

    /**
     * Inflates its own layout; the second constructor uses a view that already exists instead.
     */
    public ShowCommentChoiceDataView(Context context) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_show_comment_choice, null);
        setView(rootView);
    }



    public ShowCommentChoiceDataView(Context context, View view) {
        super(context, view);
    }

    @Override
    public void bindView(Object item) {
        // A null item hides the whole choice layout.
        if(item == null){
            getRootView().findViewById(R.id.choicelayout).setVisibility(View.GONE);
        }else {
            getRootView().findViewById(R.id.choicelayout).setVisibility(View.VISIBLE);
            // The item is compared through toString(); "video" hides the poster toggle, and later
            // calls never make it visible again.
            if(item.toString().equals("video")){
                getRootView().findViewById(R.id.poster).setVisibility(View.INVISIBLE);
            }

        }
    }


    @OnClick(R.id.poster)
    public void onSelectPoster(){
        // Each tap inverts the flag, so two taps return to showing all comments; color and
        // background follow the new value.
        posterOnly = !posterOnly;
        posterV.setTextColor(posterOnly ? grey_dark : grey_light);
        posterV.setBackgroundResource(posterOnly ? R.drawable.btn_rectangle_grey_dark_border : R.drawable.btn_rectangle_grey_border);
        if(commentChoiceCallback != null){
            commentChoiceCallback.isPoster(posterOnly);
        }
    }
    @OnClick(R.id.hotlayout)
    public void onSelectHot(){
        hotlineV.setVisibility(View.VISIBLE);
        hotV.setTextColor(grey_dark);


        orderlineV.setVisibility(View.INVISIBLE);
        orderV.setTextColor(grey_light);
        orderV.setText(!isAsc ? "最早":"最早");
        ordericonV.setImageResource(R.drawable.icon_down_n);
        // With isAsc now false, the next tap on order flips it to true, which is ascending.
        isAsc = false;
        isHot = true;

        if(commentChoiceCallback != null){
            // Reports that hot sorting is selected.
            commentChoiceCallback.isHot(isHot);
        }
    }
    @OnClick(R.id.orderlayout)
    public void onSeclectOrder(){
        // The flag flips first, so the text and icon set below show the new direction.
        isAsc = !isAsc;

        orderlineV.setVisibility(View.VISIBLE);
        orderV.setTextColor(grey_dark);
        orderV.setText(!isAsc ? "最新":"最早");
        ordericonV.setImageResource(!isAsc ? R.drawable.icon_up_f : R.drawable.icon_down_f);


        hotlineV.setVisibility(View.INVISIBLE);
        hotV.setTextColor(grey_light);
        isHot = false;

        if(commentChoiceCallback != null){
            commentChoiceCallback.order(isAsc);
        }

    }


    /**
     * Replaces any earlier callback; passing null stops the reports.
     */
    public void setCommentChoiceCallback(CommentChoiceCallback commentChoiceCallback) {
        this.commentChoiceCallback = commentChoiceCallback;
    }
}
