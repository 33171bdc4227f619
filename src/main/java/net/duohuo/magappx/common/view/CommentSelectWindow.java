/*
 * A bottom popup for jumping to a page: a grid shows the numbers 1 to pageNum and highlights
 * currentPageNum. Tapping a number, "first" or "last" reports a 1-based page number to
 * OnSelectCallback and then closes the popup. The constructor wires the inflated content view,
 * sizes the grid and installs its adapter. show() attaches the popup to the bottom of the
 * activity's decor view and animates the inner panel in. The top view closes the popup without
 * calling the callback.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

public class CommentSelectWindow  extends PopupWindow implements View.OnClickListener{

    /**
     * Read by getView as 1-based: the cell at position currentPageNum-1 is highlighted, so a value
     * of 3 highlights the cell labelled "3".
     */
    int currentPageNum;

    /**
     * Page count: it is the grid's item count and also the number reported by the "last" button.
     */
    int pageNum = 0;

    Activity mContext;

    GridView gridV;

    OnSelectCallback mCallback;

    /**
     * Receives a 1-based page number, whether from a grid cell, "first" or "last".
     */
    public interface OnSelectCallback{
        void select(int num);
    }


    public CommentSelectWindow(Activity context,int currentPageNum, int pageNum,OnSelectCallback callback) {
        // Content spans the display width and fills the parent's height.
        super(LayoutInflater.from(context).inflate(R.layout.common_comment_select_view, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        this.mContext=context;
        this.mCallback=callback;
        this.currentPageNum=currentPageNum;
        this.pageNum = pageNum;
        // Focus together with a non-null background lets the popup take key events such as back to
        // close itself.
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        getContentView().findViewById(net.duohuo.core.R.id.top).setOnClickListener(this);
        getContentView().findViewById(R.id.first).setOnClickListener(this);
        getContentView().findViewById(R.id.last).setOnClickListener(this);
        gridV = (GridView) getContentView().findViewById(R.id.grid);
        LinearLayout.LayoutParams lp= (LinearLayout.LayoutParams) gridV.getLayoutParams();
        // Fixed at four rows of 50dp; at a density of 2 that is 100px * 4 = 400px, and further
        // rows scroll inside the grid.
        lp.height=IUtil.dip2px(this.mContext, 50)*4;
        gridV.setLayoutParams(lp);
        final GridAdapter adapter=new GridAdapter(context,this.pageNum);
        gridV.setAdapter(adapter);
        gridV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommentSelectWindow.this.currentPageNum=position;
                adapter.notifyDataSetChanged();
                if(mCallback !=null){
                    // Positions are 0-based, so the third cell (position 2) reports page 3.
                    mCallback.select(position+1);
                }
                dismiss();
            }
        });
    }


    /**
     * Caches a cell's views on its tag so recycled cells skip findViewById.
     */
    public static class ViewHolder {
        public TextView numV;
        public View bgV;
    }

    /**
     * One item per page; getItem and getItemId both return the position itself.
     */
    class GridAdapter extends BaseAdapter {

        LayoutInflater inflater;
        int pageNum;
        Activity mActivity;
        public GridAdapter(Activity context,int pageNum) {
            inflater = LayoutInflater.from(context);
            this.pageNum = pageNum;
            this.mActivity=context;
        }
        @Override
        public int getCount() {
            return pageNum;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A recycled view keeps its holder, so highlight and colour below are set on every
            // call to clear state left from the cell's earlier position.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_common_comment_select, null);
                holder = new ViewHolder();
                holder.numV = (TextView) convertView.findViewById(R.id.num);
                holder.bgV = convertView.findViewById(R.id.bg);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.bgV.setVisibility(position==currentPageNum-1 ? View.VISIBLE:View.GONE);

            // Label is the 1-based page number, e.g. position 0 shows "1".
            holder.numV.setText((position+1)+"");


            holder.numV.setTextColor(mActivity.getResources().getColor(position==currentPageNum-1 ? R.color.white:R.color.grey_dark));
            return convertView;
        }

    }

    /**
     * The slide-up from 150dp below and the fade from 0 to 1 each run for 200 ms and start
     * together.
     */
    public void show(Activity activity){
        this.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Only the inner panel is animated; the popup window itself appears at once.
        View v= getContentView().findViewById(R.id.layout);
        ObjectAnimator o1= ObjectAnimator.ofFloat(v, "translationY", IUtil.dip2px(mContext,150),0);
        o1.setDuration(200);
        o1.start();
        ObjectAnimator o2=ObjectAnimator.ofFloat(v, "alpha", 0,1);
        o2.setDuration(200);
        o2.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case net.duohuo.core.R.id.top:
                dismiss();
                break;
            // "first" always reports page 1.
            case R.id.first:
                if(mCallback!=null){
                    mCallback.select(1);
                }
                dismiss();
                break;
            case R.id.last:
                if(mCallback!=null){
                    // "last" reports pageNum, e.g. 12 when there are twelve pages.
                    mCallback.select(pageNum);
                }
                dismiss();
                break;
        }
    }
}
