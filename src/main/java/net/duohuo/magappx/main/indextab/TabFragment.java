package net.duohuo.magappx.main.indextab;

import android.text.TextUtils;

import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.main.FragmentDisplayActivity;

/**
 * A page of the home tabs. TabGroup creates it with the argument "homePosition", the index of its
 * tab in TabConfig; refresh() is called when its tab is tapped again.
 */
public class TabFragment extends BaseFragment {

    /**
     * A page shown alone (FragmentDisplayActivity) takes as its title the one that its first page
     * of data names.
     */
    public void setFragmentTitle(int page, String title) {
        // Only the title from page 1 is used, so later pages do not overwrite it. Inside the home
        // tabs the activity title is left alone.
        if (page == 1 && !TextUtils.isEmpty(title) && getActivity() instanceof FragmentDisplayActivity) {
            getActivity().setTitle(title);
        }
    }
}
