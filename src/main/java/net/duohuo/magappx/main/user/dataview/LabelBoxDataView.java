/*
 * Shows a user's labels in rows of four, with colours that cycle through six text and background
 * pairs, or an empty placeholder when the array is empty. bindView reads each label's name and
 * link from the JSON array and stores the link in the view's tag. A shared click listener then
 * opens that link through UrlScheme. setUserid switches the title and the edit button between the
 * viewer's own profile and another user's. onEdit starts UserLabelActivity for a result using
 * REQUEST_CODE_LABEL.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.UserLabelActivity;

public class LabelBoxDataView extends DataView<JSONArray> {

  /**
   * The host Activity gets this code back in onActivityResult after the label editor closes.
   */
  public static final int REQUEST_CODE_LABEL = 10003;

  @BindView(R.id.labellayout)
  LinearLayout labellayoutV;

  @BindView(net.duohuo.core.R.id.title)
  TextView titleV;
  @BindView(R.id.edit)
  TextView editV;

  @BindColor(R.color.label_bule)
  int label_bule;
  @BindColor(R.color.label_green)
  int label_green;
  @BindColor(R.color.label_yellow)
  int label_yellow;
  @BindColor(R.color.label_orange)
  int label_orange;
  @BindColor(R.color.label_purple)
  int label_purple;
  @BindColor(R.color.label_pink)
  int label_pink;

  /**
   * Same order as textColors, so label n always gets a matching text and background pair at index
   * n % 6.
   */
  int backGroundColors[]
      = new int[]{R.drawable.label_blue_shape, R.drawable.label_green_shape, R.drawable.label_yellow_shape,
      R.drawable.label_orange_shape, R.drawable.label_purple_shape, R.drawable.label_pink_shape};
  int textColors[] = new int[6];

  public LabelBoxDataView(Context context) {
    super(context);
    setView(LayoutInflater.from(context).inflate(R.layout.view_label_box, null));
    // Copies the bound colour ints into the cycle in the same order as backGroundColors.
    textColors[0] = label_bule;
    textColors[1] = label_green;
    textColors[2] = label_yellow;
    textColors[3] = label_orange;
    textColors[4] = label_purple;
    textColors[5] = label_pink;
  }

  @Override
  public void bindView(JSONArray jsonArray) {
    if (jsonArray.size() == 0) {
      getRootView().findViewById(R.id.emptylayout).setVisibility(View.VISIBLE);
      getRootView().findViewById(R.id.labellayout).setVisibility(View.GONE);
    }
    else {
      getRootView().findViewById(R.id.emptylayout).setVisibility(View.GONE);
      getRootView().findViewById(R.id.labellayout).setVisibility(View.VISIBLE);
      // Each child of labellayout is cast to a LinearLayout row, and each row's children are cast
      // to TextViews. Row i starts at index i*4 whatever its child count. For example, 6 labels
      // show row 0 with indices 0 to 3, row 1 with 4 and 5 (slots 2 and 3 INVISIBLE), and rows
      // from 2 on GONE because 6 > 8 is false.
      for (int i = 0; i < labellayoutV.getChildCount(); i++) {
        LinearLayout childElem = (LinearLayout) labellayoutV.getChildAt(i);
        if (jsonArray.size() > i * 4) {
          childElem.setVisibility(View.VISIBLE);
          for (int j = 0; j < childElem.getChildCount(); j++) {
            TextView teView = (TextView) childElem.getChildAt(j);
            if (jsonArray.size() > i * 4 + j) {
              teView.setVisibility(View.VISIBLE);
              teView.setText(SafeJsonUtil.getString(jsonArray, (i * 4 + j) + ".name"));
              // The link is kept in the tag so that the shared clickListener can read it without
              // knowing the index.
              teView.setTag(SafeJsonUtil.getString(jsonArray, (i * 4 + j) + ".link"));
              teView.setOnClickListener(clickListener);
              // The colour cycles by absolute index; for example, label 7 gets 7 % 6 = 1, the
              // green pair.
              teView.setTextColor(textColors[(i * 4 + j) % 6]);
              teView.setBackgroundResource(backGroundColors[(i * 4 + j) % 6]);
            }
            else {
              teView.setVisibility(View.INVISIBLE);
            }
          }
        }
        else {
          childElem.setVisibility(View.GONE);
        }
      }
    }
  }

  View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // The tag is cast to String, so it must be a String or null.
      UrlScheme.toUrl(getContext(), (String) v.getTag());
    }
  };

  public void setUserid(String userid){
    // The stored user id is turned into a string and compared with the argument; any mismatch,
    // including a null userid, shows the other-user title and hides edit.
    if((Ioc.get(UserPreference.class).getUserId() + "").equals(userid)){
      titleV.setText("我的标签");
      editV.setVisibility(View.VISIBLE);
    }else {
      titleV.setText("ta的标签");
      editV.setVisibility(View.GONE);
    }
  }

  @OnClick(R.id.edit)
  public void onEdit(View view) {
    // The context must be an Activity, because the result goes back to it.
    Intent intent = new Intent(getContext(), UserLabelActivity.class);
    ((Activity)getContext()).startActivityForResult(intent, REQUEST_CODE_LABEL);
  }
}
