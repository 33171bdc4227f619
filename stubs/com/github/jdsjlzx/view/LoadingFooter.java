// Stand-in for LRecyclerView's LoadingFooter: the default load-more row, a line of text telling
// the state.
package com.github.jdsjlzx.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.ILoadMoreFooter;

public class LoadingFooter extends TextView implements ILoadMoreFooter {
    public enum State {
        Normal, NoMore, Loading, NetWorkError
    }

    public LoadingFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        onReset();
    }

    public void setState(State state) {
        switch (state) {
            case Loading:
                setText("正在加载...");
                break;
            case NoMore:
                setText("没有更多了");
                break;
            case NetWorkError:
                setText("网络不给力");
                break;
            default:
                setText("");
        }
    }

    @Override
    public void onReset() {
        setState(State.Normal);
    }

    @Override
    public void onLoading() {
        setState(State.Loading);
    }

    @Override
    public void onComplete() {
        setState(State.Normal);
    }

    @Override
    public void onNoMore() {
        setState(State.NoMore);
    }

    @Override
    public View getFootView() {
        return this;
    }
}
