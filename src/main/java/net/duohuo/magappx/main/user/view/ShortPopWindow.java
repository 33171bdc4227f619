/*
 * Shows a bottom popup where the user picks either a beauty level (type 1) or a video filter (type
 * 2) from a horizontal RecyclerView, and reports each pick through AddOnClickListener. The
 * constructor fills beautyArray with one JSONObject per option and then attaches the matching
 * adapter. Both adapters hold that same array, and each pick rewrites every item's selection flag
 * so that only one item holds 1. In filter mode the index selceted is shared by taps on items and
 * by left or right flings on the area above the list; both paths mark the item, call the listener
 * and fade the name label. show and dismiss animate the content panel in and out, and
 * PopupWindow's own dismissal runs only when the closing slide ends.
 */
package net.duohuo.magappx.main.user.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.animation.Animator;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.AppPreference;

/**
 * @描述 筛选窗口菜单
 */
public class ShortPopWindow extends PopupWindow {

    Activity mContext;
    LayoutInflater inflater;

    RecyclerView recyclerView;
    TextView filterNameV;

    /**
     * Backing data for whichever adapter is shown. Each entry has a name and a selection flag of 1
     * (selected) or -1; in filter mode it also has filter_name and pic.
     */
    JSONArray beautyArray = new JSONArray();

    /**
     * Set only by filterView; scrollToPositionClick refreshes this adapter.
     */
    FilterRecyclerViewAdapter filterRecyclerViewAdapter;
    /**
     * Parallel arrays: index i of filterName, name and icon describe one option. They must keep
     * the same length (34), because the constructor loops over filterName.length and indexes the
     * other two arrays with the same i.
     */
    static final String[] filterName = new String[]{"无", "normal", "1960s", "camomile", "candy", "cold", "dark", "dreamy", "elegance", "frog", "funky", "good", "gray", "habana", "happy", "harvest", "kc", "lyon", "lzp", "miss", "misty", "pailide", "pink", "pld", "print", "purple", "railway", "red", "retro", "sunny", "tasty", "turkish", "waltz", "west"};
    /**
     * Display labels. The label "无" at index 0 is shown as empty text on the name label.
     */
    static final String[] name = new String[]{"无", "原色", "黑白", "甘菊", "糖果", "冷色", "暗色", "梦幻", "优雅", "青涩", "时髦", "漂亮", "灰色", "哈瓦那", "快乐", "收获", "旅行", "蓝紫色", "零点", "心念", "模糊", "拍立得", "粉红", "拍立", "胶片", "紫色", "旅行", "红色", "怀旧", "和煦", "高雅", "青花瓷", "华尔兹", "西方"};
    /**
     * Drawable thumbnails. icon.length - 1 (33) is the highest index a left fling can reach.
     */
    static final int[] icon = new int[]{R.drawable.video_icon_no_n, R.drawable.thumb21, R.drawable.thumb1, R.drawable.thumb2, R.drawable.thumb3, R.drawable.thumb4, R.drawable.thumb5, R.drawable.thumb6, R.drawable.thumb7, R.drawable.thumb8, R.drawable.thumb9, R.drawable.thumb10, R.drawable.thumb11, R.drawable.thumb12, R.drawable.thumb13, R.drawable.thumb14, R.drawable.thumb15, R.drawable.thumb16, R.drawable.thumb17, R.drawable.thumb18, R.drawable.thumb19, R.drawable.thumb20, R.drawable.thumb22, R.drawable.thumb23, R.drawable.thumb24, R.drawable.thumb25, R.drawable.thumb26, R.drawable.thumb27, R.drawable.thumb28, R.drawable.thumb29, R.drawable.thumb30, R.drawable.thumb31, R.drawable.thumb32, R.drawable.thumb33};

    AppPreference appPreference;

    // type：1为美颜，2为滤镜
    public ShortPopWindow(Activity mContext, int type, int selceted) {
        super(LayoutInflater.from(mContext).inflate(R.layout.beauty_short_pop_window, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);

        // Focusable so the popup window takes focus and key input.
        setFocusable(true);
        inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;

        // Preference object obtained from the Ioc container; filter mode reads and clears its
        // hasShortVideoFilter flag.
        appPreference = Ioc.get(AppPreference.class);

        recyclerView = (RecyclerView) getContentView().findViewById(R.id.recyclerview);
        View topV = getContentView().findViewById(net.duohuo.core.R.id.top);

        View toastV = getContentView().findViewById(R.id.toast);
        filterNameV = (TextView) getContentView().findViewById(R.id.filter_name);
        TextView toastTextV = (TextView) getContentView().findViewById(R.id.toast_text);
        beautyArray.clear();

        filterNameV.setShadowLayer(8f,3f,3f, color);
        toastTextV.setShadowLayer(8f,3f,3f, color);

        TextView tvOptionTip = (TextView) getContentView().findViewById(R.id.tv_option_tip);
        tvOptionTip.setText(type == 1 ? "请选择你喜欢的美颜效果" : "请选择你喜欢的滤镜效果");
        // Beauty mode hides the toast and the filter label. It builds 11 levels whose name is the
        // integer 0 to 10, with level 1 flagged as selected at the start.
        if (type == 1) {
            toastV.setVisibility(View.GONE);
            filterNameV.setVisibility(View.GONE);
            for(int i=0; i< 11; i++) {
                JSONObject json = new JSONObject();
                json.put("name", i);
                if(i == 1){
                    json.put("selection", 1);
                }else{
                    json.put("selection", -1);
                }
                beautyArray.add(json);
            }

            beautyView();
        } else {
            // A passed value of 0 is raised to 1, so the filter list opens on index 1 rather than
            // index 0. For example, 0 becomes 1 and 5 stays 5.
            this.selceted = selceted;
            if(selceted == 0){
                this.selceted = 1;
            }
            // The toast appears only once: the first time filter mode opens with the flag set, the
            // flag is cleared and committed.
            if(appPreference.hasShortVideoFilter){
                toastV.setVisibility(View.VISIBLE);
                appPreference.hasShortVideoFilter = false;
                appPreference.commit();
            }else{
                toastV.setVisibility(View.GONE);
            }
            // The selection flag set on index 1 here is replaced when filterView calls
            // scrollToPositionClick with selceted.
            for(int i=0; i< filterName.length; i++) {
                JSONObject json = new JSONObject();
                json.put("name", name[i]);
                json.put("filter_name", filterName[i]);
                json.put("pic", icon[i]);
                if(i == 1){
                    json.put("selection", 1);
                }else{
                    json.put("selection", -1);
                }
                beautyArray.add(json);
            }
            filterView();
        }

        // In filter mode every touch on the area above the list goes to a gesture detector. A
        // confirmed single tap closes the popup, and a horizontal fling moves the selection by
        // one.
        if(type == 2) {
            final GestureDetectorCompat gestureDetectorCompat = new GestureDetectorCompat(mContext, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    dismiss();
                    return super.onSingleTapConfirmed(e);
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // A left fling of more than FLIP_DISTANCE (15 px) along x moves to the next
                    // option, capped at the last index: 4 becomes 5, and 33 stays 33. A right
                    // fling moves back one, floored at 0: 1 becomes 0, and 0 stays 0. Only the x
                    // distance is compared, so a mostly vertical drag with enough sideways travel
                    // still counts.
                    if(e1.getX() - e2.getX() > FLIP_DISTANCE) {
                        // 监测到向左滑动
                        if(ShortPopWindow.this.selceted >= icon.length - 1){
                            ShortPopWindow.this.selceted = icon.length - 1;
                        }else{
                            ShortPopWindow.this.selceted += 1;
                        }

                        // Scrolls the list so the new item is visible, then runs the same
                        // selection, callback and label steps as a tap.
                        recyclerView.scrollToPosition(ShortPopWindow.this.selceted);
                        scrollToPositionClick(ShortPopWindow.this.selceted);

                        return true;
                    } else if(e2.getX() - e1.getX() > FLIP_DISTANCE) {
                        // 监测到向右滑动
                        if(ShortPopWindow.this.selceted <= 0){
                            ShortPopWindow.this.selceted = 0;
                        }else{
                            ShortPopWindow.this.selceted -= 1;
                        }

                        recyclerView.scrollToPosition(ShortPopWindow.this.selceted);
                        scrollToPositionClick(ShortPopWindow.this.selceted);
                        return true;
                    }
                    // A fling of 15 px or less either way is left unhandled.
                    return false;
                }

            });

            topV.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    gestureDetectorCompat.onTouchEvent(event);

                    // Returning true consumes every touch, so views behind this area never receive
                    // them; the detector alone decides whether a tap or a fling happened.
                    return true;
                }

            });
        }else{
            // In beauty mode a plain click on the area above the list closes the popup.
            topV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

    }

    /**
     * Shows the beauty levels in a horizontal list, with no scrolling to a start position and no
     * name label.
     */
    public void beautyView(){

        BeautyRecyclerViewAdapter beautyRecyclerViewAdapter = new BeautyRecyclerViewAdapter(beautyArray);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(beautyRecyclerViewAdapter);
    }

    /**
     * Creates the filter adapter, scrolls to selceted and runs scrollToPositionClick so that the
     * starting option is highlighted and named. Because this runs inside the constructor, before
     * setAddOnClickListener can be called, the listener is still null here and the starting option
     * is not reported.
     */
    public void filterView(){

        filterRecyclerViewAdapter = new FilterRecyclerViewAdapter(beautyArray);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(filterRecyclerViewAdapter);

        recyclerView.scrollToPosition(selceted);
        scrollToPositionClick(selceted);
    }

    /**
     * Marks the item at the given index as the only selected one, refreshes the filter adapter,
     * reports that item's filter_name and shows its name on the label. An index outside 0..size-1
     * matches no item, so every item is cleared and an empty filter string is reported. The
     * parameter shadows the field, and the field is not changed here.
     */
    public void scrollToPositionClick(int selceted){
        // Starts a 100 ms alpha animation from 0 to 1 on the label; the 2000 ms animation from 1
        // to 0 at the end is started right after, on the same property.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(filterNameV, "alpha", 0f, 1f);
        alpha.setDuration(100);
        alpha.start();
        String filter = "";
        String filterName = "";
        for (int i = 0; i < beautyArray.size(); i++) {
            JSONObject item = beautyArray.getJSONObject(i);
            if(i == selceted){
                item.put("selection", 1);
                filter = item.getString("filter_name");
                filterName = item.getString("name");
            }else{
                item.put("selection", -1);
            }
        }
        filterRecyclerViewAdapter.notifyDataSetChanged();
        if(addOnClickListener != null){
            addOnClickListener.addOnClickListener(filter);
        }

        // The "无" option leaves the label empty.
        filterNameV.setText(filterName.equals("无") ? "" : filterName);

        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(filterNameV, "alpha", 1f, 0f);
        alpha2.setDuration(2000);
        alpha2.start();
    }

    /**
     * Minimum x travel in pixels for a fling to change the filter.
     */
    private float FLIP_DISTANCE = 15; //触发切换的最小距离
    float mPosX, mPosY, mCurPosX, mCurPosY;
    /**
     * Adapter for filter mode. It holds the same array object as beautyArray, so changes made
     * through either reference show on the next refresh.
     */
    public class FilterRecyclerViewAdapter extends RecyclerView.Adapter {

        LayoutInflater inflater;
        JSONArray mBean;

        public FilterRecyclerViewAdapter(JSONArray mBean) {
            this.mBean = mBean;
            inflater = LayoutInflater.from(mContext);
        }

        /**
         * 获取item数量
         */
        @Override
        public int getItemCount() {
            return mBean.size();
        }

        /**
         * 创建ViewHolder并绑定布局，相当于getView中的创建convertView部分
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the row root's layout params are not taken from the
            // RecyclerView.
            return new FilterReViewHolder(inflater.inflate(R.layout.filter_short_item, null));
        }

        /**
         * 相当于getView中绑定View的部分
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            FilterReViewHolder holder1 = (FilterReViewHolder) holder;

            final JSONObject object = mBean.getJSONObject(position);
            holder1.nameV.setText(object.getString("name"));

            // A selected row gets red text and a red frame behind the thumbnail; every other row
            // gets white text and a transparent background.
            if(object.getIntValue("selection") == 1){
                holder1.nameV.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                holder1.picV.setBackgroundResource(R.drawable.bg_short_filter_red);
            }else {
                holder1.nameV.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder1.picV.setBackgroundResource(R.color.transparent);
            }

            holder1.picV.loadView("", object.getIntValue("pic"), true);

            // A new listener is set on every bind, and it captures this row's object and position.
            holder1.itemV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ObjectAnimator alpha = ObjectAnimator.ofFloat(filterNameV, "alpha", 0f, 1f);
                    alpha.setDuration(100);
                    alpha.start();
                    String filter = object.getString("filter_name");
                    String filterName = "";
                    // Storing the tapped index lets later flings continue from this item. The
                    // selection flags, label and callback are updated only when a listener is set.
                    selceted = position;

                    if(addOnClickListener != null){
                        for (int i = 0; i < beautyArray.size(); i++) {
                            JSONObject item = beautyArray.getJSONObject(i);
                            if(i == position){
                                item.put("selection", 1);
                                filterName = item.getString("name");
                            }else{
                                item.put("selection", -1);
                            }
                        }
                        notifyDataSetChanged();
                        addOnClickListener.addOnClickListener(filter);
                        filterNameV.setText(filterName.equals("无") ? "" : filterName);


                        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(filterNameV, "alpha", 1f, 0f);
                        alpha2.setDuration(2000);
                        alpha2.start();

                    }
                }
            });
        }

    }

    /**
     * Holds the views of one filter row; ButterKnife.bind fills its fields through the matching
     * ViewBinding class.
     */
    class FilterReViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView nameV;

        @BindView(R.id.pic)
        FrescoImageView picV;


        @BindView(R.id.item)
        View itemV;

        public FilterReViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

    }



    /**
     * Adapter for beauty mode over the same shared array. The selected level gets a round
     * background and every other level a different one.
     */
    public class BeautyRecyclerViewAdapter extends RecyclerView.Adapter {

        LayoutInflater inflater;
        JSONArray mBean;

        public BeautyRecyclerViewAdapter(JSONArray mBean) {
            this.mBean = mBean;
            inflater = LayoutInflater.from(mContext);
        }

        /**
         * 获取item数量
         */
        @Override
        public int getItemCount() {
            return mBean.size();
        }

        /**
         * 创建ViewHolder并绑定布局，相当于getView中的创建convertView部分
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ReViewHolder(inflater.inflate(R.layout.beauty_short_item, null));
        }

        /**
         * 相当于getView中绑定View的部分
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ReViewHolder holder1 = (ReViewHolder) holder;

            final JSONObject object = mBean.getJSONObject(position);
            int selection = object.getIntValue("selection");

            holder1.nameV.setText(object.getString("name"));

            if(selection == 1){
                holder1.nameV.setBackgroundResource(R.drawable.bg_short_beauty_round);
            }else{
                holder1.nameV.setBackgroundResource(R.drawable.bg_touming_b);
            }

            holder1.itemV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(addOnClickListener != null){
                        for (int i = 0; i < beautyArray.size(); i++) {
                            JSONObject item = beautyArray.getJSONObject(i);
                            if(i == position){
                                item.put("selection", 1);
                            }else{
                                item.put("selection", -1);
                            }
                        }
                        notifyDataSetChanged();
                        // Reports the level number as text, e.g. "3" for the fourth item, because
                        // names in beauty mode are the integers 0 to 10. Beauty taps do not change
                        // selceted.
                        addOnClickListener.addOnClickListener(object.getString("name"));
                    }
                }
            });
        }
    }
    /**
     * Holds the name and item views of one beauty row, bound through ButterKnife.
     */
    class ReViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView nameV;

        @BindView(R.id.item)
        View itemV;

        public ReViewHolder(View view) {

            super(view);
            ButterKnife.bind(this,view);
        }

    }


    /**
     * Receiver of each pick. While it is null, taps change nothing, and flings still move the
     * selection but report nothing.
     */
    AddOnClickListener addOnClickListener;

    public void setAddOnClickListener(AddOnClickListener addOnClickListener) {
        this.addOnClickListener = addOnClickListener;
    }

    /**
     * Called with a filter_name string in filter mode, or with the level number as text in beauty
     * mode.
     */
    public interface AddOnClickListener {
        void addOnClickListener(String filter);
    }

    /**
     * Index of the current filter option, set by the constructor, by taps and by flings. A left
     * fling at or past icon.length - 1 sets it to icon.length - 1, and a right fling at or below 0
     * sets it to 0.
     */
    int selceted = 0;

    public void show(Activity activity) {
        // Shows the popup at the bottom of the activity's window. The content panel then slides up
        // from 250 dp below and fades in over 200 ms.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        View contentView = getContentView().findViewById(R.id.layout);
        com.nineoldandroids.animation.ObjectAnimator animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(contentView, "translationY", IUtil.dip2px(mContext, 250), 0).setDuration(200);
        com.nineoldandroids.animation.ObjectAnimator.ofFloat(contentView, "alpha", 0.0f, 1.0f).setDuration(200).start();
        animator.start();
    }

    @Override
    public void dismiss() {

        // Plays the reverse slide and fade over 200 ms, and closes the window only when the slide
        // ends. The fade runs alongside it without a listener.
        View contentView = getContentView().findViewById(R.id.layout);
        com.nineoldandroids.animation.ObjectAnimator animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(contentView, "translationY", 0, IUtil.dip2px(mContext, 250)).setDuration(200);
        com.nineoldandroids.animation.ObjectAnimator.ofFloat(contentView, "alpha", 1f, 0f).setDuration(200).start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Goes through superDismiss so that PopupWindow.dismiss runs, not this override,
                // which would start the animation again.
                superDismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        animator.start();
    }

    int color = R.color.grey_shallow;

    private void superDismiss() {
        super.dismiss();
    }
}
