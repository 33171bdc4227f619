/*
 * Shows nearby members as a swipeable card stack inside a tab. onCreateView inflates the layout
 * and binds its views through Butter Knife. It then builds an IndexRunIntoSbActivity.Page from the
 * list, the wave, the card box, the no-card and perfect-info boxes and the shared locationBean.
 * The rest of the fragment delegates to that page. A logged-in user's page starts at once;
 * otherwise the login box shows and the page waits for visitClick. The click methods either hide a
 * tip box, open another screen through UrlSchemeProxy, or pass a swipe choice to the page.
 */
package net.duohuo.magappx.membermakefriends.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.LocationBean;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.membermakefriends.IndexRunIntoSbActivity;
import net.duohuo.magappx.membermakefriends.view.WaveView;

/**
 * The "meet" tab of the meeting index: the card stack of members nearby (see IndexRunIntoSbActivity
 * for the screen of its own). Its located position is what the rank tabs send as theirs.
 */
public class IndexRunIntoSbFragment extends TabFragment {

    /**
     * A static copy of the reference, taken when this class is first initialised; it does not
     * follow later assignments to the activity's field.
     */
    public static LocationBean locationBean = IndexRunIntoSbActivity.locationBean;
    /**
     * Set only when onCreateView starts the page for a logged-in user; visitClick starts the page
     * without setting it.
     */
    public boolean isLoaction;

    View visitBoxV;
    View loginBoxV;
    ImageView emptyImageV;
    LinearLayout tipBoxV;
    ImageView tipPicV;
    TextView tipTitleV;
    TextView tipDesV;
    TextView tipTextV;
    LinearLayout lookupBoxV;
    FrescoImageView heardPicV;
    LinearLayout noCardBoxV;
    LinearLayout perfectInfoBoxV;
    View cardboxV;
    RecyclerView recyclerV;
    WaveView wave;
    View leibo1V;
    FrescoImageView heardPic2V;
    int white;

    /**
     * Built once per view creation, so a recreated view gets a new Page bound to the new views.
     */
    IndexRunIntoSbActivity.Page page;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index_run_into_sb, container, false);
        // Must run before the Page is built, since the Page takes the bound views as constructor
        // arguments.
        ButterKnife.bind(this, view);
        page = new IndexRunIntoSbActivity.Page(getActivity(), recyclerV, wave, cardboxV, noCardBoxV, perfectInfoBoxV, locationBean, true);
        boolean login = UserApi.checkLogin();
        // The login box and the page start are driven by the same check, so the box is never left
        // visible over a started page here.
        loginBoxV.setVisibility(login ? View.GONE : View.VISIBLE);
        if (login) {
            isLoaction = true;
            page.start();
        }
        return view;
    }

    public void onLoginClick() {
        UrlSchemeProxy.login(getActivity()).go();
    }

    public void lookUpTextviewClick() {
        lookupBoxV.setVisibility(View.GONE);
    }

    public void perfectInfoTextviewClick() {
        // The box is hidden before the editor opens; nothing in this fragment shows it again.
        perfectInfoBoxV.setVisibility(View.GONE);
        UrlSchemeProxy.meetEdit(getActivity()).go();
    }

    public void tipTextClick() {
        tipBoxV.setVisibility(View.GONE);
    }

    public void giftClick() {
        UrlSchemeProxy.meetLike(getActivity()).go();
    }

    public void unlikeClick() {
        // unlikeClick, likeClick and superlikeClick hand passTop -1, 1 and 2 respectively.
        page.passTop(-1);
    }

    public void likeClick() {
        page.passTop(1);
    }

    public void superlikeClick() {
        page.passTop(2);
    }

    public void visitClick() {
        // Starts the page without checking login, which is how the stack starts for a user who was
        // logged out when the view was created.
        page.start();
    }
}
