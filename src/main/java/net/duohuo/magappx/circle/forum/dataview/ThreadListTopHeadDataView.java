/*
 * Builds a list header of thread titles as a vertical LinearLayout. bindView inflates one
 * clickable title row per ThreadContent. It then either folds the rows beyond a configured count
 * behind an arrow toggle, or, for one style, adds an arrow that opens a full list screen. setStyle
 * and setMore must be called before bindView for that second branch to apply. viewHolders and
 * foldSize are shared between bindView and foldOrUnFold.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ThreadContent;
import net.duohuo.magappx.main.FragmentDisplayActivity;

public class ThreadListTopHeadDataView extends DataView<List<ThreadContent>> {


    private String style;
    private String circleId;
    private String fid;
    private boolean more;

    public ThreadListTopHeadDataView(Context context) {
        super(context);
        this.layout = new LinearLayout(context);
        this.layout.setOrientation(LinearLayout.VERTICAL);
        this.setView(layout);
    }

    LinearLayout layout;

    static class ViewHolder {
        @BindView(R.id.name)
        TextView nameV;
        @BindView(R.id.line)
        View lineV;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holders are kept in row order, so index i matches contents.get(i), which foldOrUnFold relies
     * on.
     */
    ArrayList<ViewHolder> viewHolders = new ArrayList();
    private boolean isClickOpen = false;
    /**
     * Number of rows left visible when folded; each bind overwrites it from the "topcount" value,
     * and 0 turns folding off.
     */
    private int foldSize = 4;


    @Override
    public void bindView(final List<ThreadContent> contents) {
        // Clearing the views and holders first keeps a rebind from stacking new rows on top of the
        // old ones.
        layout.removeAllViews();
        viewHolders.clear();
        if (contents == null || contents.size() == 0) {
            return;
        }

        for (int i = 0; i < contents.size(); i++) {
            final ThreadContent thread = contents.get(i);
            ViewGroup content = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.forum_head_top_item, null);
            ViewHolder viewHolder = new ViewHolder(content);
            viewHolders.add(viewHolder);
            viewHolder.nameV.setText(thread.getTitleSpannable());
            // The divider is hidden only under the last row; with three threads, rows 0 and 1 show
            // it and row 2 does not.
            viewHolder.lineV.setVisibility((i == contents.size() - 1) ? View.GONE : View.VISIBLE);
            viewHolder.nameV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlScheme.toUrl(context, thread.getLink());
                }
            });
            layout.addView(content);
        }
        foldSize = (int) this.get("topcount");

        if (foldSize != 0) {
            // Starts folded: with topcount 4 and 6 threads, rows 4 and 5 are hidden and the first
            // four stay visible.
            foldOrUnFold(false, contents.size());

            // The arrow is added only when some rows are hidden; with 4 threads and topcount 4
            // nothing folds and no arrow appears.
            if (contents.size() > foldSize) {
                final ImageView imageView = new ImageView(context);
                imageView.setImageResource(isClickOpen ? R.drawable.arrow_up_more3x : R.drawable.arrow_down_more3x);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the state, shows or hides the rows from foldSize onward, and swaps
                        // the arrow between up and down.
                        isClickOpen = !isClickOpen;
                        foldOrUnFold(isClickOpen, contents.size());
                        imageView.setImageResource(isClickOpen ? R.drawable.arrow_up_more3x : R.drawable.arrow_down_more3x);
                    }
                });
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, IUtil.dip2px(context, 20));
                layout.addView(imageView, imageParams);
            }
        } else if ("forumMultiple".equals(style) && more) {
            View lineView = new View(context);
            lineView.setBackgroundResource(R.color.list_line);
            LinearLayout.LayoutParams lineViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            layout.addView(lineView, lineViewParams);

            ImageView moreV = new ImageView(context);
            moreV.setImageResource(R.drawable.arrow_down_more3x);
            moreV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, FragmentDisplayActivity.class);
                    intent.putExtra("url", context.getString(R.string.app_code) + "://stickyList?circleId=" + circleId + "&fid=" + fid);
                    context.startActivity(intent);
                }
            });
            LinearLayout.LayoutParams moreVParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, IUtil.dip2px(context, 22));
            layout.addView(moreV, moreVParams);
        }

        // Every non-empty bind ends with a 5dp grey band, placed after any fold or more arrow.
        View lineView = new View(context);
        lineView.setBackgroundResource(R.color.grey_bg);
        LinearLayout.LayoutParams lineViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, IUtil.dip2px(context, 5));
        layout.addView(lineView, lineViewParams);
    }

    public void setStyle(String style, String circleId, String fid) {
        this.style = style;
        this.circleId = circleId;
        this.fid = fid;

    }

    public void setMore(boolean more) {
        this.more = more;
    }

    /**
     * Sets title and divider visibility for rows foldSize through size minus one; earlier rows are
     * untouched, and when size is not above foldSize the loop does nothing.
     */
    public void foldOrUnFold(boolean isOpen, int size) {
        for (int i = foldSize; i < size; i++) {
            viewHolders.get(i).nameV.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            viewHolders.get(i).lineV.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        }
    }
}
