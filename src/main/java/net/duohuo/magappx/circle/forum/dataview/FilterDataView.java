/*
 * Builds a forum filter panel from a list of FilterItems. Up to the first three items become
 * MenuDataView rows of tappable choices in first_box, and any items past the third become
 * SortDataView rows in sort_box that open an ActionSheet. Two JSON objects, shared by all rows,
 * hold the saved value per filter key: firstJson for menu and sort choices, secondJson for child
 * choices. Callers seed them with setFirstData and setSecondData before setData, and resetData
 * blanks them. Selections are reported through the OnActionChange listener set with setOnAction.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.FilterItem;
import net.duohuo.magappx.common.view.ActionSheet;

import org.json.JSONException;
import org.json.JSONObject;

public class FilterDataView extends DataView<List<FilterItem>> {


    @BindView(R.id.first_box)
    ViewGroup firstBoxV;
    @BindView(R.id.line)
    View lineV;
    @BindView(R.id.sort_box)
    ViewGroup sortBoxV;
    private ViewGroup childrenV;
    FilterItem.ChoicesBean choice;
    ViewGroup choiceV = null;
    /**
     * Maps each filter key to its chosen value. Menu rows read it to highlight a choice and sort
     * rows both read and write it. It starts empty, so nothing is preselected until the caller
     * supplies data.
     */
    private JSONObject firstJson = new JSONObject();
    /**
     * Maps a filter key to its chosen child value. MenuDataView also reads a "position" entry from
     * it to rebuild the child rows of that top-level choice.
     */
    private JSONObject secondJson = new JSONObject();
    List<MenuDataView> titleDataViews = new ArrayList<>();
    private OnActionChange mOnActionChange;
    private View firstMoreView;
    public interface OnActionChange {
        void onChoiceChange(FilterItem.ChoicesBean choice);
        void onChildrenChange(FilterItem.ChoicesBean.ChildrenBeanX childrenBeanX);
        void onSortChange(FilterItem.ChoicesBean value);
    }

    public FilterDataView(Context context) {
        super(context);
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.flow_item, null);
        setView(view);
    }

    @Override
    public void setData(List<FilterItem> filterItems) {
        // Items whose choice list is null or empty, or whose first choice is null, are removed in
        // place from the caller's list before binding.
        if (choice == null && filterItems != null) {
            // drop items without a first choice
            List<FilterItem> filterItemRemove = new ArrayList<>();
            for (int i = 0; i < filterItems.size(); i++) {
                if (filterItems.get(i).getChoices() == null || filterItems.get(i).getChoices().isEmpty() || filterItems.get(i).getChoices().get(0) == null) {
                    filterItemRemove.add(filterItems.get(i));
                }
            }
            filterItems.removeAll(filterItemRemove);
        }
        super.setData(filterItems);
    }
    @Override
    public void bindView(List<FilterItem> data) {
        // A null or empty list builds no rows.
        if(data == null || data.size() == 0 ){
            return;
        }
        // Example: with five items, indexes 0 to 2 become menu rows and indexes 3 and 4 become
        // sort rows. With three or fewer items, every item becomes a menu row and no sort row is
        // built.
        if (data.size() > 3) {
            for (int i = 0; i < 3; i++) {
                setFilterItem(data.get(i));
            }
            for (int i = 3; i < data.size(); i++) {
                setFilterSortItem(data.get(i));
            }
        }else {
            for (int i = 0; i < data.size(); i++) {
                setFilterItem(data.get(i));
            }
        }
    }
    private void setFilterSortItem(FilterItem filterItem) {
        SortDataView sortDataView = new SortDataView(context);
        // The row is appended after any rows already in sort_box and is given its data only once
        // it is attached.
        sortBoxV.addView(sortDataView.getRootView());
        sortDataView.setData(filterItem);
    }

    private void setFilterItem(FilterItem filterItem) {
        MenuDataView menuDataView = new MenuDataView(context);
        // The row is appended after any rows already in first_box.
        firstBoxV.addView(menuDataView.getRootView());
        menuDataView.setData(filterItem);
    }


    /**
     * Replaces the map rather than merging into it. It must be called before setData, because the
     * menu and sort rows read it while they are built.
     */
    public void setFirstData(JSONObject firstJson) {
        this.firstJson = firstJson;
    }

    public void setSecondData(JSONObject secondJson) {
        this.secondJson = secondJson;
    }

    /**
     * Keeps every key but sets its value to an empty string. A later SortDataView.setData for such
     * a key therefore falls back to the first choice. Rows already built keep their look until
     * they are bound again.
     */
    public void resetData() {
        Iterator<String> firstKeys = firstJson.keys();
        while (firstKeys.hasNext()) {
            try {
                firstJson.put(firstKeys.next(), "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Iterator<String> stringIterator = secondJson.keys();
        while (stringIterator.hasNext()) {
            try {
                secondJson.put(stringIterator.next(), "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The view must be a button inside a row inside a row container. Starting at index 1 leaves
     * the first row of four alone and reveals every later row of that container.
     */
    private void setFirstMenuVisible(View view) {
        ViewGroup parent = (ViewGroup) view.getParent().getParent();
        for (int i = 1; i < parent.getChildCount(); i++) {
            ViewGroup child = (ViewGroup) parent.getChildAt(i);
            child.setVisibility(View.VISIBLE);
        }
    }

    private void setSecondMenuVisible(View view) {
        ViewGroup parent = (ViewGroup) view.getParent().getParent();
        for (int i = 1; i < parent.getChildCount(); i++) {
            ViewGroup child = (ViewGroup) parent.getChildAt(i);
            child.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One listener is shared by every child button. The tag holds the ChildrenBeanX stored by
     * setSecondMenu, which carries its parent's key and position.
     */
    View.OnClickListener secondListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FilterItem.ChoicesBean.ChildrenBeanX childrenBeanX = (FilterItem.ChoicesBean.ChildrenBeanX) v.getTag();
            setChange(v);
            if (mOnActionChange != null) {
                mOnActionChange.onChildrenChange(childrenBeanX);
            }
        }
    };

    /**
     * Recolours every button in the clicked button's container: the clicked one gets the highlight
     * background and white text, and all others get grey. Each row must hold at least four
     * TextViews, because children 0 to 3 are read. Buttons in other menu rows are not touched.
     */
    private void setChange(View view) {
        ViewGroup parent = (ViewGroup) view.getParent().getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            ViewGroup child = (ViewGroup) parent.getChildAt(i);
            for (int j = 0; j < 4; j++) {
                TextView item = (TextView) child.getChildAt(j);
                item.setBackgroundResource(item.equals(view) ? R.drawable.btn_round_link_n : R.drawable.bg_round_grey);
                item.setTextColor(item.equals(view) ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.grey_dark));
            }
        }
    }


    public void setOnAction(OnActionChange mOnActionChange) {
        this.mOnActionChange = mOnActionChange;
    }

    /**
     * One titled filter row. Its choices fill firstMenuV four per row, a tapped choice fills
     * secondMenuV with its children, and the more view toggles the extra rows.
     */
    class MenuDataView extends DataView<FilterItem> implements View.OnClickListener {

        @BindView(net.duohuo.core.R.id.title)
        TextView titleV;
        @BindView(R.id.first_menu)
        ViewGroup firstMenuV;
        @BindView(R.id.second_menu)
        ViewGroup secondMenuV;
        @BindView(R.id.line)
        View lineV;
        @BindView(R.id.more)
        View moreV;
        private List<FilterItem.ChoicesBean> choicesBeans;
        private View currentV;
        /**
         * The text colours are resolved once in the constructor and reused for every button.
         */
        int white;
        int grey_dark;

        public MenuDataView(Context context) {
            super(context);
            ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.menu_item, null);
            setView(view);
            white = getContext().getResources().getColor(R.color.white);
            grey_dark = getContext().getResources().getColor(R.color.grey_dark);
        }

        @Override
        public void bindView(FilterItem data) {
            titleV.setText(data.getTitle());
            choicesBeans = data.getChoices();
            // An item without choices shows only its title and leaves the buttons as the layout
            // has them.
            if (choicesBeans == null || choicesBeans.size() <= 0) {
                return;
            }
            // The more toggle appears only from five choices up, since four fit in the first row
            // and a fifth needs a hidden second row.
            moreV.setVisibility(choicesBeans.size() < 5 ? View.GONE : View.VISIBLE);
            String currentId = "";
            if (firstJson.has(data.getKey())) {
                currentId = firstJson.optString(data.getKey());
            }
            // Steps four choices at a time. The first group reuses the row already at index 0 of
            // firstMenuV, and each later group inflates a new row that starts hidden. Example:
            // seven choices fill the existing row with indexes 0 to 3, and one hidden row with
            // indexes 4 to 6 plus one invisible slot.
            for (int i = 0; i < choicesBeans.size(); i = i + 4) {
                if (i < 4) {
                    choiceV = (ViewGroup) firstMenuV.getChildAt(0);
                } else {
                    choiceV = (ViewGroup) View.inflate(getContext(), R.layout.discuss_cat_form_pick_top_item, null);
                    firstMenuV.addView(choiceV);
                    choiceV.setVisibility(View.GONE);
                }
                for (int j = 0; j < 4; j++) {
                    TextView item = (TextView) choiceV.getChildAt(j);
                    int num = i + j;
                    if (num < choicesBeans.size()) {
                        FilterItem.ChoicesBean itemBean = choicesBeans.get(num);
                        // Each choice is stamped with the item's key and its index so that
                        // listeners and the child rows can locate it.
                        itemBean.setKey(data.getKey());
                        itemBean.setPosition(num);

                        // When secondJson holds this item's key and a position, the child rows of
                        // the choice at that position are rebuilt and the extra top rows are
                        // revealed. This repeats for every choice, and each pass clears and
                        // rebuilds the child rows. Passing null leaves currentV unset.
                        if (secondJson.has(itemBean.getKey()) && secondJson.has("position")){
                            int position = secondJson.optInt("position");
                            FilterItem.ChoicesBean childrenBeans = data.getChoices().get(position);
                            setSecondMenu(null,childrenBeans);
                            setFirstMenuVisible(item);
                        }
                        item.setText(itemBean.getName());
                        item.setTag(itemBean);
                        // A button is highlighted only when the saved value for this item's key
                        // equals the choice's value.
                        item.setBackgroundResource(currentId.equals(itemBean.getValue()) ? R.drawable.btn_round_link_n : R.drawable.bg_round_grey);
                        item.setTextColor(currentId.equals(itemBean.getValue()) ? white : grey_dark);
                        item.setOnClickListener(this);
                    } else {
                        // INVISIBLE keeps the empty slot's space in the last row.
                        item.setVisibility(View.INVISIBLE);
                    }
                }
            }
            // The line is hidden after building, even if setSecondMenu showed it while restoring
            // child rows above.
            lineV.setVisibility(View.GONE);
        }

        /**
         * Flips every extra top row and every child row between shown and hidden. Each row toggles
         * on its own current state, so rows revealed by setFirstMenuVisible are hidden by the
         * first tap. The line is toggled only when child rows exist.
         */
        @OnClick(R.id.more)
        public
        void setMoreView(View view) {
            for (int i = 1; i < firstMenuV.getChildCount(); i++) {
                ViewGroup child = (ViewGroup) firstMenuV.getChildAt(i);
                child.setVisibility(child.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            for (int i = 0; i < secondMenuV.getChildCount(); i++) {
                ViewGroup child = (ViewGroup) secondMenuV.getChildAt(i);
                child.setVisibility(child.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            if (secondMenuV.getChildCount() != 0) {
                lineV.setVisibility(lineV.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            FilterItem.ChoicesBean itemBean = (FilterItem.ChoicesBean) v.getTag();
            // Tapping the current button again does nothing, so listeners are not told twice about
            // the same choice.
            if (currentV != v) {
                setFirstMenuVisible(v);
                setSecondMenu(v, itemBean);
                setChange(v);
                if (mOnActionChange != null) {
                    mOnActionChange.onChoiceChange(itemBean);
                }
                currentV = v;
            }
        }

        /**
         * Replaces all child rows with rows for the given choice's children, four per row, and
         * highlights the child whose value matches secondJson under the shared key. With no
         * children the area stays empty and the line is hidden.
         */
        private void setSecondMenu(View view, FilterItem.ChoicesBean choicesBean) {
            secondMenuV.removeAllViews();
            List<FilterItem.ChoicesBean.ChildrenBeanX> childrenBeans = choicesBean.getChildren();
            if (childrenBeans == null || childrenBeans.size() <= 0) {
                lineV.setVisibility(View.GONE);
            } else {
                String currentId = "";
                boolean isHas = secondJson.has(choicesBean.getKey());
                if (isHas) {
                    currentId = secondJson.optString(choicesBean.getKey());
                }
                lineV.setVisibility(View.VISIBLE);
                for (int i = 0; i < childrenBeans.size(); i = i + 4) {
                    childrenV = (ViewGroup) View.inflate(getContext(), R.layout.discuss_cat_form_pick_top_item, null);
                    secondMenuV.addView(childrenV);
                    for (int j = 0; j < 4; j++) {
                        TextView item = (TextView) childrenV.getChildAt(j);

                        // When a saved child value exists, this reveals every child row from the
                        // second onward. The first row is inflated visible and is never hidden
                        // here.
                        if (isHas) setSecondMenuVisible(item);
                        int num = i + j;
                        if (num < childrenBeans.size()) {
                            FilterItem.ChoicesBean.ChildrenBeanX itemBean = childrenBeans.get(num);
                            // Children carry their parent's key and position, which is what the
                            // position entry in secondJson refers to.
                            itemBean.setKey(choicesBean.getKey());
                            itemBean.setPosition(choicesBean.getPosition());
                            item.setText(itemBean.getName());
                            item.setTag(itemBean);
                            item.setBackgroundResource(currentId.equals(itemBean.getValue()) ? R.drawable.btn_round_link_n : R.drawable.bg_round_grey);
                            item.setTextColor(currentId.equals(itemBean.getValue()) ? white : grey_dark);
                            item.setOnClickListener(secondListener);
                        } else {
                            item.setVisibility(View.INVISIBLE);
                        }
                    }
                }

            }
            // Only a real tap passes a view, and that view becomes currentV. A restore from
            // bindView passes null and leaves currentV unchanged.
            if (view == null) {
                return;
            }
            currentV = view;
        }
    }

    /**
     * One sort row that shows the name of the current order. Tapping it lists the item's choices
     * in an ActionSheet and stores the pick in firstJson.
     */
    class SortDataView extends DataView<FilterItem> {

        @BindView(net.duohuo.core.R.id.title)
        TextView titleV;
        @BindView(R.id.order_box)
        LinearLayout orderBox;
        @BindView(R.id.order_item)
        LinearLayout orderItemV;
        @BindView(R.id.order_text)
        TextView orderTextV;
        FilterItem.ChoicesBean choicesBean, order;

        public SortDataView(Context context) {
            super(context);
            ViewGroup view = (ViewGroup) View.inflate(context, R.layout.flow_sort_item, null);
            setView(view);

        }

        @Override
        public void bindView(FilterItem data) {
            titleV.setText(data.getTitle());
            // Relies on order having been chosen in setData before this runs.
            order.setKey(data.getKey());
            orderTextV.setText(order.getName());
        }

        @Override
        public void setData(FilterItem data) {
            // A saved but empty value falls back to the first choice. A saved value picks the
            // matching choice, and with no match the earlier order, or else the first choice, is kept. With no saved key, the
            // first choice is used only if nothing was chosen yet.
            if (firstJson.has(data.getKey())) {
                String currentId = firstJson.optString(data.getKey());
                if (TextUtils.isEmpty(currentId)) {
                    order = data.getChoices().get(0);
                } else {
                    List<FilterItem.ChoicesBean> orders = data.getChoices();
                    // Returning here skips super.setData, so the row keeps its previous data.
                    if (orders == null || orders.size() == 0) return;
                    // Example: if the saved value equals the second choice's value, order becomes
                    // that choice. If several choices match, the last one wins, since the loop
                    // does not stop at the first match.
                    for (int i = 0; i < data.getChoices().size(); i++) {
                        if (currentId.equals(orders.get(i).getValue())) {
                            order = orders.get(i);
                        }
                    }
                    if (order == null) {
                        order = orders.get(0);
                    }
                }
            } else {
                if (order == null) {
                    order = data.getChoices().get(0);
                }
            }
            super.setData(data);
        }

        @OnClick(R.id.order_box)
        public void orderClick(View view) {
            final FilterItem filterItem = getData();
            List<FilterItem.ChoicesBean> orders = filterItem.getChoices();
            // A tap does nothing when the item has no choices.
            boolean isClick = orders != null && orders.size() > 0;
            if (isClick) {
                ActionSheet actionSheet = new ActionSheet(context);
                actionSheet.setItems(orders);
                // The context must be an Activity, because it is cast for show.
                actionSheet.show((Activity) context);
                actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener() {
                    @Override
                    public void onAction(Object data) {
                        order = (FilterItem.ChoicesBean) data;
                        try {
                            // The pick is saved under the item's key so that the next setData for
                            // this row selects it. This happens before the row is refreshed and
                            // the listener is told.
                            firstJson.put(filterItem.getKey(),order.getValue());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        notifyChange();
                        if (mOnActionChange != null){
                            mOnActionChange.onSortChange(order);
                        }
                    }
                });
            }
        }
    }
}
