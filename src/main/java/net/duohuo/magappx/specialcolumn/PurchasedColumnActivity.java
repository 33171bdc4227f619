/*
 * Shows purchases as two ViewPager pages, BuyColumnFragment first and BuyContentFragment second.
 * Two tab labels inside an outlined box switch between them. The chosen tab gets a red_shadow
 * background with white text, and the other tab gets the reverse. A navigator action labelled for
 * redeeming opens API.SpecialColumn.redeemUrl through UrlScheme.
 */
package net.duohuo.magappx.specialcolumn;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.main.user.adapter.UserHomeFragmentAdapter;
import net.duohuo.magappx.specialcolumn.fragment.BuyColumnFragment;
import net.duohuo.magappx.specialcolumn.fragment.BuyContentFragment;

@SchemeName("columnPurchased")
public class PurchasedColumnActivity extends MagBaseActivity {

    @BindView(R.id.navi_box)
    View naviBoxV;

    @BindView(R.id.column_album)
    TextView columnAlbumV;
    @BindView(R.id.column_single)
    TextView columnSingleV;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchased_column);
        setTitle("已购");
        getNavigator().setActionText("兑换", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UrlScheme.toUrl(getActivity(), API.SpecialColumn.redeemUrl);
            }
        });
        // Outline around both tabs, drawn in the same color as the selected tab's fill.
        ShapeUtil.shapeRectStroke(naviBoxV, IUtil.dip2px(this,2), ContextCompat.getColor(getActivity(),R.color.red_shadow));
        // At start only the album tab is restyled as selected; the single tab keeps its layout
        // styling until the first tap.
        turnColorView(columnAlbumV,ContextCompat.getColor(getActivity(),R.color.red_shadow), ContextCompat.getColor(getActivity(),R.color.white));

        BuyColumnFragment buyColumnFragment = new BuyColumnFragment();
        BuyContentFragment buyContentFragment = new BuyContentFragment();
        // List order sets the page indices: 0 is BuyColumnFragment and 1 is BuyContentFragment,
        // the indices columnListClick passes to setCurrentItem.
        List<Fragment> list = new ArrayList<>(2);
        list.add(buyColumnFragment);
        list.add(buyContentFragment);
        UserHomeFragmentAdapter fragmentAdapter=new UserHomeFragmentAdapter(getSupportFragmentManager(),list);
        viewPager.setAdapter(fragmentAdapter);
    }

    @OnClick({R.id.column_album, R.id.column_single})
    public void columnListClick(View view) {
        switch (view.getId()){
            case R.id.column_album:
                // false jumps without the scroll animation. No page-change listener is set here,
                // so tab colors change only on taps.
                viewPager.setCurrentItem(0,false);
                turnColorView(columnAlbumV,ContextCompat.getColor(getActivity(),R.color.red_shadow), ContextCompat.getColor(getActivity(),R.color.white));
                turnColorView(columnSingleV,ContextCompat.getColor(getActivity(),R.color.white), ContextCompat.getColor(getActivity(),R.color.red_shadow));
                break;
            case R.id.column_single:
                viewPager.setCurrentItem(1,false);
                turnColorView(columnSingleV,ContextCompat.getColor(getActivity(),R.color.red_shadow), ContextCompat.getColor(getActivity(),R.color.white));
                turnColorView(columnAlbumV,ContextCompat.getColor(getActivity(),R.color.white), ContextCompat.getColor(getActivity(),R.color.red_shadow));
                break;
        }
    }


    /**
     * Restyles one tab through ShapeUtil.shapeRect with bgColor and sets its text color; both the
     * selected and unselected looks go through here.
     */
    public void turnColorView(TextView columnV,int bgColor,int fontColor){
        ShapeUtil.shapeRect(columnV,IUtil.dip2px(this,2),bgColor);
        columnV.setTextColor(fontColor);
    }

}
