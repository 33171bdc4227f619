/*
 * Screen that lists chat groups in a paged list, with a grey background, an empty-state view and a
 * search header added to the navigator bar. onCreate inflates the empty view first, then builds a
 * DataPageAdapter on API.Chat.chatRoomList, loads its first page, and then wires the search header
 * through searchChatGroup. Search works like a filter: typing only stores the keyword, the
 * keyboard's search action reloads, and clearing the box drops the keyword and reloads the full
 * list.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.ChatRoomBean;
import net.duohuo.magappx.chat.dataview.ChatRoomDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("chatRoomlist")
public class ChatRoomListActivity extends MagBaseActivity{
	
	@BindView(R.id.listview)
	MagListView listV;
	
	@BindView(R.id.navigator_bar)
	LinearLayout navigatorBarV;
	
	/**
	 * Colour resource resolved by the view binding, used as the list background.
	 */
	@BindColor(R.color.grey_bg)
	int grey_bg;
	
	DataPageAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);
		// Runs right after setContentView, so the empty_box stub exists and listV is already
		// bound.
		initEmpty();
		
		setTitle("群聊列表");
		listV.setBackgroundColor(grey_bg);
		
		View headV = LayoutInflater.from(this).inflate(R.layout.search_head_item, null);
		// index -1 appends the header at the end of the bar
		navigatorBarV.addView(headV, -1);
		
		// The adapter is created before searchChatGroup, so the search listeners always find it
		// set.
		adapter  = new DataPageAdapter(getActivity(), API.Chat.chatRoomList, ChatRoomBean.class, ChatRoomDataView.class);
		adapter.next();
		listV.setAdapter(adapter);
		searchChatGroup(headV);
	}
	
	
	/**
	 * Inflates the empty_box ViewStub, sets its image and text, and makes it the list's empty
	 * view; inflating a ViewStub a second time fails, so this runs once per activity.
	 */
	public void initEmpty() {
			ViewStub emptyV = (ViewStub) findViewById(R.id.empty_box);
				emptyV.inflate();
				View emptyBoxV = findViewById(R.id.listview_empty);
				ImageView empty_iv = (ImageView) findViewById(R.id.list_empty_image);
				TextView tv = ((TextView) emptyBoxV.findViewById(R.id.list_empty_text));
				empty_iv.setImageResource(R.drawable.exception_empty);;
				tv.setText("暂无群聊");
				listV.setEmptyView(emptyBoxV);
			}

	/**
	 * Hooks up the search header: tapping it hides the icon and label and shows the edit box, and
	 * the text and editor listeners drive the adapter's keywords parameter.
	 */
	private void searchChatGroup(View headV) {
			final View iconV = headV.findViewById(net.duohuo.core.R.id.icon);
			final View searchV = headV.findViewById(R.id.search);
			final EditText serarEditV = (EditText) headV.findViewById(R.id.friend_search_edit);
			serarEditV.setFocusable(true);
			serarEditV.setFocusableInTouchMode(true);
			serarEditV.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// A non-empty text only stores the keyword; the list reloads on the search
					// action, not on every keystroke.
					if(serarEditV.getText().toString().length() > 0){
						adapter.param("keywords", serarEditV.getText().toString());
					}else{
						// An empty box removes the keyword and reloads at once, bringing back the
						// unfiltered list.
						adapter.param("keywords", null);
						adapter.refresh();
					}
				}
			});
			serarEditV.setOnEditorActionListener(new TextView.OnEditorActionListener() {

				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					if(actionId == EditorInfo.IME_ACTION_SEARCH){
						adapter.refresh();
					}
					// Returning false leaves the editor action unconsumed so the default handling
					// still runs.
					return false;
				}
			});
			headV.findViewById(R.id.friend_search).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					iconV.setVisibility(View.GONE);
					searchV.setVisibility(View.GONE);
					serarEditV.setVisibility(View.VISIBLE);
					// Shows the keyboard 500 ms after the edit box is made visible.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							IUtil.showSoftInput(serarEditV);
						}
					}, 500);
				}
			});
		}
}
