/*
 * Feeds a RecyclerView with TestItem rows, each a vertical box built in code with an image above a
 * text. Binding sizes the image to the item's own height, loads the picture and text, and routes a
 * click to the item's link through UrlScheme. The list is kept as given, not copied. Binding the
 * last position calls OnLoadMore, if one is set, to ask for more items.
 */
package net.duohuo.magappx.circle.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.TestItem;

/**
 * Staggered cells of video shows: a picture of the item's own height with its text under it.
 * Showing the last cell asks for the next page through OnLoadMore.
 */
public class TestRecyclerViewAdapter extends RecyclerView.Adapter<TestRecyclerViewAdapter.Holder> {

    public interface OnLoadMore {
        void onLoadMore();
    }

    Context context;
    List<TestItem> items;
    /**
     * Stays null until setOnLoadMore is called; while it is null, reaching the end does nothing.
     */
    OnLoadMore onLoadMore;

    public TestRecyclerViewAdapter(Context context, List<TestItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnLoadMore(OnLoadMore onLoadMore) {
        this.onLoadMore = onLoadMore;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrescoImageView picV = new FrescoImageView(context);
        // The image starts at height 0 and gets its real height per item in onBindViewHolder, so
        // each cell is as tall as its item: an item with height 300 gets a 300 px image.
        box.addView(picV, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        TextView contentV = new TextView(context);
        box.addView(contentV);
        return new Holder(box, picV, contentV);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final TestItem item = items.get(position);
        // The view's existing params are reused so that the MATCH_PARENT width set at creation is
        // kept and only the height changes.
        ViewGroup.LayoutParams params = holder.picV.getLayoutParams();
        params.height = item.getHeight();
        holder.picV.setLayoutParams(params);
        holder.picV.loadView(item.getPic(), R.color.image_def);
        holder.contentV.setText(item.getContent());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(context, item.getLink());
            }
        });
        // This fires on every bind of the last position, rebinds after scrolling back included;
        // with a single item, binding position 0 already fires it.
        if (position == items.size() - 1 && onLoadMore != null) {
            onLoadMore.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the two child views so that binding never has to search the box for them.
     */
    static class Holder extends RecyclerView.ViewHolder {
        FrescoImageView picV;
        TextView contentV;

        Holder(View itemView, FrescoImageView picV, TextView contentV) {
            super(itemView);
            this.picV = picV;
            this.contentV = contentV;
        }
    }
}
