/*
 * Shows one user found by a people search, with avatar, name and level badge, and opens that
 * user's home page when the row is tapped. bindView records the user id in a field that the click
 * handler reads later, so a tap always goes to the user bound most recently.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.SearchPeopleData;
import net.duohuo.magappx.common.util.FrescoResizeUtil;

public class SearchPeopleDataView extends DataView<SearchPeopleData> implements View.OnClickListener{

    @BindView(R.id.people_search_avatar)
    SimpleDraweeView peopleSearchAvatar;
    @BindView(R.id.people_search_name)
    TextView peopleSearchName;
    @BindView(R.id.search_item)
    LinearLayout searchItem;

    @BindView(R.id.level)
    SimpleDraweeView levelV;

    /**
     * Copied from the bound data so onClick does not need the bean. It stays 0 until the first
     * bindView.
     */
    private int userId;

    public SearchPeopleDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.dataview_people_searched,null));
        // One listener is attached for the whole life of the view, so rebinding a recycled row
        // only changes userId.
        searchItem.setOnClickListener(this);
    }

    @Override
    public void bindView(SearchPeopleData data) {
        peopleSearchAvatar.setImageURI(data.getUser_head());
        peopleSearchName.setText(data.getUser_name());
        userId=data.getUser_id();
        FrescoResizeUtil.loadPic(levelV,data.getLevel());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.search_item:
                UrlSchemeProxy.userHome(context).userId(userId).go();
                break;
        }
    }
}
