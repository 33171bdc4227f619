// Stand-in for LRecyclerView's ILoadMoreFooter: the row at the end of the list that shows the
// load-more state.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface ILoadMoreFooter {
    void onReset();

    void onLoading();

    void onComplete();

    void onNoMore();

    View getFootView();
}
