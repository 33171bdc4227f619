/*
 * A comment-list header row that shows an "all replies" hint and lets the user switch reply order
 * between earliest-first and newest-first. Each tap on the order area toggles isAsc, styles the
 * order label, icon and underline as the active choice, dims the hot label, and reports the new
 * direction through the registered CommentChoiceCallback. bindView only shows or hides the choice
 * bar, depending on whether it was given a non-null object.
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

   public class ShowCommentDetailChoiceDataView extends DataView {

   
    @BindView(R.id.poster)
    TextView posterV;
    @BindView(R.id.hotline)
    View hotlineV;
    @BindView(R.id.orderline)
    View orderlineV;
    @BindView(R.id.order)
    TextView orderV;
    @BindView(R.id.hot)
    TextView hotV;
    @BindView(R.id.ordericon)
    ImageView ordericonV;
    @BindView(R.id.hoticon)
    ImageView hoticonV;
    @BindView(R.id.comment_hint)
    TextView commentHintV;
    @BindColor(R.color.link)
    int link;
    @BindColor(R.color.grey_light)
    int grey_light;
    @BindColor(R.color.grey_dark)
    int grey_dark;
    boolean posterOnly=false;
    boolean isHot=false;
    boolean isAsc=true;

    public ShowCommentDetailChoiceDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.item_show_comment_choice, null));
        // The poster and hot labels start invisible, and no method in this class sets them visible
        // again.
        posterV.setVisibility(View.INVISIBLE);
        hotV.setVisibility(View.INVISIBLE);
    }

    @Override
    public void bindView(Object object) {
        // The bound object's contents are never read; only null versus non-null matters. Null
        // collapses the whole choice bar with GONE, so it takes no space in the list.
        if(object ==null){
            getRootView().findViewById(R.id.choicelayout).setVisibility(View.GONE);
        }else{
            getRootView().findViewById(R.id.choicelayout).setVisibility(View.VISIBLE);
        }

        commentHintV.setText("I 全部回复");
    }

    @OnClick(R.id.orderlayout)
    public void onSeclectOrder(){
        // isAsc starts true, so the first tap switches to newest-first ("最新") with the down icon,
        // and the second tap returns to earliest-first ("最早") with the up icon.
        isAsc=!isAsc;
        orderlineV.setVisibility(View.VISIBLE);
        orderV.setTextColor(grey_dark);
        orderV.setText(isAsc?"最早":"最新");
        ordericonV.setImageResource(isAsc?R.drawable.icon_up_f:R.drawable.icon_down_f);
        hotlineV.setVisibility(View.INVISIBLE);
        hotV.setTextColor(grey_light);
        // Choosing an order visually deselects the hot option, so its flag is cleared too; the
        // callback receives only the order direction.
        isHot=false;
        // The callback is optional; without one, a tap only changes the visuals.
        if(commentChoiceCallback!=null) {
            commentChoiceCallback.order(isAsc);
        }
    }

    CommentChoiceCallback commentChoiceCallback;
    public void setCommentChoiceCallback(CommentChoiceCallback commentChoiceCallback){
        this.commentChoiceCallback=commentChoiceCallback;
    }

    /**
     * Receiver for the three filter choices; this class only ever calls order().
     */
    public interface CommentChoiceCallback{
        public void isPoster(boolean isPoster);
        public void isHot(boolean isHot);
        public void order(boolean isAsc);
    }

}
