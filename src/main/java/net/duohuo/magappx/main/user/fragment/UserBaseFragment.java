/*
 * Turns setUserVisibleHint calls into two hooks that subclasses override. onFragmentVisibleChange
 * fires on every real change of visibility while the view exists; onFragmentFirstVisible fires the
 * first time only. Three flags carry this state between the lifecycle calls.
 */
package net.duohuo.magappx.main.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment for pager pages that reports when the page becomes shown or hidden to the user
 * (setUserVisibleHint), once its view exists, and the first time it is shown.
 */
public class UserBaseFragment extends Fragment {

    private boolean viewCreated = false;
    private boolean visible = false;
    private boolean shownOnce = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // A hint that arrived before the view existed was ignored, so the current hint is read
        // here.
        if (getUserVisibleHint()) {
            visible = true;
            visibleChange(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Ignored before the view exists and when the value has not changed, so each change is
        // reported once.
        if (!viewCreated || visible == isVisibleToUser) return;
        visible = isVisibleToUser;
        visibleChange(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // The reset lets a recreated view report visibility again. shownOnce is kept, so the
        // first-visible hook fires once per fragment instance.
        visible = false;
    }

    private void visibleChange(boolean isVisible) {
        onFragmentVisibleChange(isVisible);
        if (isVisible && !shownOnce) {
            shownOnce = true;
            onFragmentFirstVisible();
        }
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    protected void onFragmentFirstVisible() {
    }
}
