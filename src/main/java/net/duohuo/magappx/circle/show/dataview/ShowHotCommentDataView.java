/*
 * Lists the hot comments under one header, building a CommentDataView for each comment and
 * stacking their root views in a vertical box. bindView clears the box on every call and then
 * shows or hides the header from the list it is given.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.CommentDataView;
import net.duohuo.magappx.common.dataview.model.Comment;

//热门评论
public class ShowHotCommentDataView extends DataView<List<Comment>> {

    @BindView(R.id.padding)
    View paddingV;
    @BindView(R.id.comment_navi)
    TextView commentNaviV;
    @BindView(R.id.comment_box)
    LinearLayout commentBoxV;


    public ShowHotCommentDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.comment_hot_item, null));
    }

    @Override
    public void bindView(List<Comment> comments) {
        // Clearing first means rebinding replaces earlier comment rows instead of appending to
        // them.
        commentBoxV.removeAllViews();
        // A null or empty list hides only the header; paddingV keeps whatever visibility it had.
        if(comments == null || comments.isEmpty()){
            commentNaviV.setVisibility(View.GONE);
        }else{
            paddingV.setVisibility(View.VISIBLE);
            commentNaviV.setVisibility(View.VISIBLE);
            for (int i = 0; i < comments.size(); i++) {
                // Each comment gets its own CommentDataView that shares this view's adapter, so
                // its events go through the same adapter as the list.
                CommentDataView cv = new CommentDataView(context);
                cv.setAdapter(getAdapter());
                cv.setData(comments.get(i));
                commentBoxV.addView(cv.getRootView());
            }

        }

    }

}
