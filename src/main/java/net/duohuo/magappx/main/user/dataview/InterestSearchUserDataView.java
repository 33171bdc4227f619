/*
 * Renders one search row: an optional title and up to three labels from the item's list, each
 * opening its link through UrlScheme once the user is logged in. bindView reads extra values
 * through get("type"), get("tag_group_id") and get("cert_id") to decide whether the title or a
 * padding spacer appears. It then resets and fills the labels and chooses each one's colour. Label
 * clicks read the same item list from getData().
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.user.model.InterestSearchUserItem;

public class InterestSearchUserDataView extends DataView<InterestSearchUserItem> {
    @BindView(net.duohuo.core.R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.item)
    View itemV;
    @BindViews({R.id.label_1, R.id.label_2, R.id.label_3})
    TextView[] labels;
    @BindView(R.id.padding_view)
    View paddingView;


    @BindView(net.duohuo.core.R.id.text)
    TextView title;

    @BindColor(R.color.text_link)
    int text_color;

    public InterestSearchUserDataView(Context context) {
        super(context);
        setView(View.inflate(context, R.layout.interest_search_user_item, null));
        // The spacer starts hidden; only bindView can show it, and only when the title is present
        // and the selected id is non-empty.
        paddingView.setVisibility(View.GONE);
    }

    @Override
    public void bindView(InterestSearchUserItem interestSearchUserItem) {
        // A type of "1" makes the title depend on tag_group_id; any other type makes it depend on
        // cert_id.
        String type = this.get("type").toString();
        // With an empty title neither id is read, so paddingView keeps whatever visibility it
        // already had.
        if (TextUtils.isEmpty(interestSearchUserItem.getTitle())) {
            title.setVisibility(View.GONE);
        }else {
            title.setVisibility(View.VISIBLE);
            title.setText(interestSearchUserItem.getTitle());
            if ("1".equals(type)) {
                if (this.get("tag_group_id") != null) {
                    // A non-empty id hides the title and shows the spacer; an empty id keeps the
                    // title and hides the spacer. For example, tag_group_id "" leaves the title
                    // visible.
                    title.setVisibility(TextUtils.isEmpty(this.get("tag_group_id").toString()) ? View.VISIBLE : View.GONE);
                    paddingView.setVisibility(TextUtils.isEmpty(this.get("tag_group_id").toString()) ? View.GONE : View.VISIBLE);
                }
            } else {
                if (this.get("cert_id") != null) {
                    title.setVisibility(TextUtils.isEmpty(this.get("cert_id").toString()) ? View.VISIBLE : View.GONE);
                    paddingView.setVisibility(TextUtils.isEmpty(this.get("cert_id").toString()) ? View.GONE : View.VISIBLE);
                }
            }
        }
        // Capped at three because only three label views exist; for example, 5 items give
        // itemCount 3.
        int itemCount = interestSearchUserItem.getItem().size()>3? 3 : interestSearchUserItem.getItem().size();
        itemV.setVisibility(itemCount != 0 ? View.VISIBLE : View.GONE);
        // With zero items the lines are left as they were, but itemV is GONE in that case anyway.
        if(itemCount == 1) {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.INVISIBLE);
        }else if(itemCount>=2){
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        }

        // All three labels are hidden first so that a reused row with fewer items shows no stale
        // labels from an earlier bind.
        for (int i = 0; i<3; i++){
            labels[i].setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i<itemCount; i++){
            labels[i].setVisibility(View.VISIBLE);
            labels[i].setText(interestSearchUserItem.getItem().get(i).getName());
            // A highlighted item uses its own colour string. Color.parseColor throws
            // IllegalArgumentException on an unknown colour, and that is caught here, so the label
            // keeps its previous text colour.
            if("1".equals(interestSearchUserItem.getItem().get(i).getIs_highlight())){
                try {
                    labels[i].setTextColor(Color.parseColor(interestSearchUserItem.getItem().get(i).getColor()));
                }catch (IllegalArgumentException e){

                }
            }else {
                labels[i].setTextColor(text_color);
            }
        }
    }

    @OnClick(R.id.label_1)
    public void label1Click(){
        // Index 0 matches labels[0].
        toActivity(getData().getItem().get(0).getLink());
    }

    @OnClick(R.id.label_2)
    public void label2Click(){
        // The size checks keep get(1) and get(2) inside the list when the item has fewer entries.
        if(getData().getItem().size()>=2) {
            toActivity(getData().getItem().get(1).getLink());
        }
    }

    @OnClick(R.id.label_3)
    public void label3Click(){
        if(getData().getItem().size()>=3){
            toActivity(getData().getItem().get(2).getLink());
        }
    }

    /**
     * The context is cast to Activity, so this view must be built with an Activity context.
     * Navigation happens only inside the login callback.
     */
    public void toActivity(final String link){
        UserApi.afterLogin((Activity) getContext(),new UserApi.LoginCallBack(){
            @Override
            public void onLogin() {
                UrlScheme.toUrl(getContext(), link);
            }
        });
    }
}
