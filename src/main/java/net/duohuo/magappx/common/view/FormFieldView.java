/*
 * Builds one row of a post form from a JSON field descriptor inside a ThreadPostActivity and later
 * reads and checks the value entered there. The constructor inflates R.layout.form_text, picks
 * either the EditText or the read-only TextView as contentV, and attaches a click handler that
 * depends on "type": an ActionSheet for radio and flat select, a date dialog for calendar, or a
 * launched screen for checkbox, textarea and select with children. Before launching a screen,
 * setCurrent registers this field with the host, and the returned data comes back through
 * onActivityResult, which branches on type only. getValue prefers the tag on contentV over its
 * text, and validate checks that value.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.FormCheckBoxActivity;
import net.duohuo.magappx.circle.forum.ThreadPostActivity;
import net.duohuo.magappx.circle.forum.ThreadSelectActivity;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.common.dataview.model.ActionItem;
import net.duohuo.magappx.main.user.SimpleEditActivity;

public class FormFieldView {

	/***
	 * 类型
	 */
	String type;

	/**
	 * Copied from the descriptor's "key" and only exposed through getKey.
	 */
	private String key;

	/***
	 * 名称
	 */
	String name;
	/***
	 * 描述
	 */
	String description;
	/***
	 * 标题
	 */
	String title;
	/***
	 * 是否必填
	 */
	boolean requrie = false;

	/**
	 * Stays null for type "image", for which the constructor builds no view, so contentV also
	 * stays null and getValue returns null.
	 */
	ViewGroup viewGroup;

	/**
	 * After editable() runs, this is the visible EditText or TextView; for select, radio and
	 * checkbox, the tag on it carries the submitted value while the text shows names.
	 */
	TextView contentV;

	/***
	 * 最大长度, 不大于0表示不限
	 */
	int maxlength;

	/**
	 * Together with minnum, this bounds number and range fields only when the two differ; both
	 * default to 0, which disables the range check.
	 */
	int maxnum;

	int minnum;
	
	ThreadPostActivity activity;

	//选项列表
	List<ActionItem> actionItems = new ArrayList<ActionItem>();
	
	/**
	 * Holds every checkbox choice with a "magapp_check" flag; it is sent to FormCheckBoxActivity
	 * and replaced by the array that comes back.
	 */
	JSONArray checkArr = new JSONArray();
	
	/**
	 * Integer values of the checked options, rebuilt in onActivityResult and set as the tag.
	 */
	private JSONArray checkUpLoadJsonArr = new JSONArray();
	
	List<ActionItem> actionItem = new ArrayList<ActionItem>();

	/**
	 * Turned off for good by listChildren once any choice has "children"; select then opens
	 * ThreadSelectActivity instead of a sheet.
	 */
	boolean isShowActionSheet = true;
	
	public FormFieldView(final ThreadPostActivity activity,LinearLayout parent, JSONObject jo) {

		this.activity = activity;

		type = jo.getString("type");
		
		name = jo.getString("optionid");
		
		key = jo.getString("key");

		switch (type) {
		case "image":
			break;
		default:

			viewGroup = (ViewGroup) LayoutInflater.from(activity.getActivity()).inflate(R.layout.form_text, null);
			contentV = (TextView) viewGroup.findViewById(net.duohuo.core.R.id.content);
			parent.addView(viewGroup);

			// Free-text types edit in place and hide the arrow; all other types show read-only
			// text with the arrow and are set through a picker or another screen.
			if (type.equals("text") || type.equals("number") || type.equals("range") || type.equals("url")
					|| type.equals("email")) {
				editable(true);
				// The initial text is read from key "defaultvalue", as the other types use.
				String value = jo.getString("defaultvalue");
				text(value);
				if (type.equals("url")) {
					if (TextUtils.isEmpty(value)) {
						 contentV.setText("http://");
					}
				}
				array(false);
			} else {
				editable(false);
				array(true);
			}

			requrie(SafeJsonUtil.getBoolean(jo, "required"));
			
			title = jo.getString("title");
			
			title(title);

			description = jo.getString("description");

			hint(description);

			// Without this key maxlength stays 0, which validate treats as no limit.
			if (jo.containsKey("maxlength")) {
				maxlength = jo.getInteger("maxlength");
			}

			// The default is matched against each choice's "id" and the tag is set to that id,
			// while a pick from the sheet later tags the choice's "value"; if no id matches, no
			// tag is set and getValue falls back to the text.
			if (type.equals("select")) {
				JSONArray array = jo.getJSONArray("choices");
				select(jo.getJSONArray("choices"));
				String defaultChoose = jo.getString("defaultvalue");

				if (!TextUtils.isEmpty(defaultChoose)) {
					for (int i = 0; i < array.size(); i++) {
						JSONObject joValue = array.getJSONObject(i);
						if (joValue.getString("id").equals(defaultChoose)) {
							text(joValue.getString("name"));
							contentV.setTag(defaultChoose);
						}
					}
				}
			}
			
			

			
			if("radio".equals(type)){
				JSONArray array = jo.getJSONArray("choices");
				setRadio(jo.getJSONArray("choices"));
				String defaultChoose = jo.getString("defaultvalue");
				if (!TextUtils.isEmpty(defaultChoose)) {
					for (int i = 0; i < array.size(); i++) {
						JSONObject joValue = array.getJSONObject(i);
						if (joValue.getString("id").equals(defaultChoose)) {
							text(joValue.getString("name"));
							contentV.setTag(defaultChoose);
						}
					}
				}
			}

			// Applied after editable(true), so it changes the keyboard of the EditText.
			if (type.equals("number") || type.equals("range")) {
				contentV.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			}
			
			if (type.equals("calendar")) {
				text(jo.getString("defaultvalue"));
				calendar();
			}

			// Default ids are comma-separated and shown in their given order; with choices {id 2,
			// name A} and {id 5, name B} and default "5,2", the text becomes "B,A" and the tag
			// stays the raw string "5,2".
			if (type.equals("checkbox")) {
				JSONArray array = jo.getJSONArray("choices");
				checkbox(jo.getString("title"),array);
				//赋值默认值
				String ids = "";
				if(jo.containsKey("defaultvalue")){
					ids = jo.getString("defaultvalue");
				}
				contentV.setTag(ids);
				String name = "";
				if(!TextUtils.isEmpty(ids)){
					String numsArr[] = ids.split(",");
					if(numsArr != null){
						for (int i = 0; i < numsArr.length; i++) {
							String id = numsArr[i];
							for (int j = 0; j <jo.getJSONArray("choices").size(); j++) {
								JSONObject joValue = array.getJSONObject(j);
								if(id.equals(joValue.getString("id"))){
									if(name.length() > 0){
										name = name + ",";
									}
									name = name + joValue.getString("name");
								}
							}
						}
					}
				}
				contentV.setText(name);
			}


			if (type.equals("textarea")) {
				text(jo.getString("defaultvalue"));
				textarea();
			}

			// Every non-image row sets the unit label, even when "unit" is absent.
			TextView unitV = (TextView) viewGroup.findViewById(R.id.formunit);
			unitV.setText(jo.getString("unit"));

			if (jo.containsKey("maxnum")) {
				maxnum = jo.getInteger("maxnum");
			}

			if (jo.containsKey("minnum")) {
				minnum = jo.getInteger("minnum");
			}
			break;
		}

	}
	/**
	 * With no choices, no click listener is attached, so tapping the row does nothing.
	 */
	private void setRadio(final JSONArray choices) {
		if(choices==null||choices.size()==0)return;
		final List<ActionItem> actionItems  =    buildChoice(choices);
		viewGroup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setCurrent();
				IUtil.hideSoftInput(contentV);
				final ActionSheet actionSheet = new ActionSheet(activity.getActivity());
				actionSheet.setItems(actionItems);
				actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<ActionItem>() {
					@Override
					public void onAction(ActionItem action) {
						contentV.setText(action.getName());
						contentV.setTag(action.getValue());
					}
				});

				actionSheet.show(activity.getActivity());

			}
		});
	}

	/**
	 * Clears and refills the shared actionItems field and returns that same list, so a later call
	 * overwrites what an earlier sheet holds; labels come from "name" and values from "value".
	 */
	private List<ActionItem> buildChoice(JSONArray jsonArray) {

		actionItems.clear();
		for (int i = 0; i < jsonArray.size(); i++) {
			ActionItem ai = new ActionItem();
			JSONObject joValue = jsonArray.getJSONObject(i);
			ai.setName(joValue.getString("name"));
			ai.setValue(joValue.getString("value"));
			actionItems.add(ai);
		}
		return actionItems;
	}
	
	
	/**
	 * Sends checkArr as both "items" and "checkeds"; the result is read from "result_checked".
	 */
	public void checkbox(final String title,JSONArray array) {
		buildChecked(array);
		viewGroup.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setCurrent();
				IUtil.hideSoftInput(contentV);
				Intent intent = new Intent(activity.getActivity(),FormCheckBoxActivity.class);
				intent.putExtra("items", checkArr.toJSONString());
				intent.putExtra("title", title);
				intent.putExtra("checkeds", checkArr.toJSONString());
				activity.getActivity().startActivityForResult(intent, 4103);
			}
		});
	}
	
	/**
	 * Mutates the incoming choice objects by adding "magapp_check" false when absent, and appends
	 * them to checkArr without clearing it first.
	 */
	private JSONArray buildChecked(JSONArray jsonArray) {
		
		for (int i = 0; i <jsonArray.size(); i++) {
			JSONObject object = jsonArray.getJSONObject(i);
			if(object.containsKey("magapp_check")){
				checkArr.add(object);
			}else{
				object.put("magapp_check", false);
				checkArr.add(object);
			}
		}
		return checkArr;
	}

	public void setCurrent(){
		activity.setCurrentField(this);
	}
	/**
	 * Opens SimpleEditActivity with the current text and a three-line minimum; onActivityResult
	 * reads the edited text from "content".
	 */
	public void textarea() {
		viewGroup.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setCurrent();
				IUtil.hideSoftInput(contentV);
				Intent intent = new Intent(activity.getActivity(),SimpleEditActivity.class);
				intent.putExtra("hint", description);
				intent.putExtra("content", contentV.getText().toString());
				intent.putExtra("minlines", 3);
				intent.putExtra("title", title);
				activity.getActivity().startActivityForResult(intent, 4103);
			}
		});
	}

	/**
	 * Unlike the other pickers, this does not call setCurrent, since the result comes from the
	 * dialog callback rather than onActivityResult.
	 */
	public void calendar() {
		viewGroup.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				IUtil.hideSoftInput(contentV);
				// 当前时间的Calendar对象
				Calendar calendar = Calendar.getInstance();
				Object value = getValue();
				// The dialog opens only when getValue returns a String; a value that fails to
				// parse as yyyy-MM-dd leaves the calendar at the current day.
				if (value instanceof String) {
					String valueString = (String) value;
					if (!TextUtils.isEmpty(valueString)) {
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
						try {
							calendar.setTime(sdf.parse(valueString));
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
					DatePickerDialog dialog = new DatePickerDialog(activity.getActivity(),
							DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

								@Override
								public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
									// monthOfYear is 0-based, hence the +1; neither month nor day
									// is zero-padded in the stored text.
									String theDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
									contentV.setText(theDate);
								}
							}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
					dialog.show();
				}

			}
		});
	}

	public interface FormActivity {

		public void setPicupload(PicUploadLayout picUploadLayout);
		public void setCurrentField(FormFieldView formfield);
		public Activity getActivity();
	}

	/**
	 * Starts as valid with an empty message; validate only flips it on the first failing rule.
	 */
	public class ValidateInfo {
		public Boolean validate = true;
		public String msg = "";
	}
	/**
	 * The request code is ignored; the branch is chosen by type, so the host must deliver the
	 * result to the field recorded by setCurrent.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {  
		if(resultCode == Activity.RESULT_OK){
			if("checkbox".equals(type)){ 
				StringBuilder checked = new StringBuilder("");
				String result = data.getStringExtra("result_checked");
				// When the result is empty, the text becomes empty but the tag keeps the previous
				// checkUpLoadJsonArr contents.
				if(!TextUtils.isEmpty(result)){
				checkUpLoadJsonArr.clear();
					JSONArray resultJsonArr = JSONArray.parseArray(result);
					checkArr = resultJsonArr; 
					for (int i = 0; i < resultJsonArr.size(); i++) {
						JSONObject object = resultJsonArr.getJSONObject(i);
						// A null entry stops the scan, so checked options after it are neither
						// shown nor tagged.
						if(object == null)break;
						if(SafeJsonUtil.getBoolean(object, "magapp_check")){
							String intValue = object.getString("value");
							// Each checked option's "value" must be an integer string, or
							// Integer.parseInt throws NumberFormatException.
							checkUpLoadJsonArr.add(Integer.parseInt(intValue));
							if(checked.length() > 0){
								checked.append(",");
							}
							checked.append(object.getString("name"));
						}
					}
				}
				contentV.setText(checked.toString());
				contentV.setTag(checkUpLoadJsonArr);
			}
			if("textarea".equals(type)){
				String content = data.getStringExtra("content");
				contentV.setText(content);
			}
			if("select".equals(type)){
				// ThreadSelectActivity returns the chosen node as JSON with "name" for display and
				// "value" for the tag.
				JSONObject objValue = JSON.parseObject(data.getStringExtra("result_children"));
				contentV.setText(objValue.getString("name"));
				contentV.setTag(objValue.getString("value"));
			}
		}
    }  
	// 有任一选项带子集时不使用ActionSheet
	public void listChildren(JSONArray jsonArray) {
		for (int i = 0; i < jsonArray.size(); i++) {
			JSONObject object = jsonArray.getJSONObject(i);
			if(object.containsKey("children")){
				isShowActionSheet = false;
				return;
			}
		}
	}
    
	/**
	 * Empty or null choices leave the row without a click handler.
	 */
	public void select(final JSONArray jsonArray) {

		if(jsonArray== null ||jsonArray.size() == 0)return;
		//验证有无子集合
		listChildren(jsonArray);
		//是否显示列表
		if(isShowActionSheet){
			actionItems = buildChoice(jsonArray);
		}
		
		viewGroup.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

					if(isShowActionSheet){
						setCurrent();
						IUtil.hideSoftInput(contentV);
						final ActionSheet actionSheet = new ActionSheet(activity.getActivity());
						actionSheet.setListItems(actionItems);
						actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<ActionItem>() {
							@Override
							public void onAction(ActionItem action) {
								contentV.setText(action.getName());
								contentV.setTag(action.getValue());
							}
						});

						actionSheet.show(activity.getActivity());
					}else{
						setCurrent();
						// Uses the host activity directly as the Context and the launcher, where
						// other handlers go through getActivity().
						Intent intent = new Intent(activity,ThreadSelectActivity.class);
						intent.putExtra("choice",jsonArray.toJSONString());
						activity.startActivityForResult(intent,4103);
					}
			
			}
		});
	}
	/**
	 * An empty String tag yields "" even when text is shown; with no tag, or a tag of any other
	 * type, the trimmed text is returned.
	 */
	public Object getValue() {
		if(contentV == null){
			return null;
		}
		Object tag = contentV.getTag();
		if(tag instanceof String){
			String tagString = (String) tag;
			if(!TextUtils.isEmpty(tagString)){
				return tagString;
			}
			return "";
		}
		if(tag instanceof JSONArray){
			if(tag != null){
				return (JSONArray) tag;
			}
		}
		if(contentV.getText().toString() == null){
			return "";
		}
		return contentV.getText().toString().trim();
	}

	public String geName() {
		
		return name;
	}
	
	public String getKey() {
		
		return key;
	}

	/**
	 * Rules run in this order: required, empty accepted, maxlength, numeric range, url prefix;
	 * each failure returns at once except a number that fails to parse, which only marks the
	 * result invalid.
	 */
	public ValidateInfo validate() {
		ValidateInfo validateInfo = new ValidateInfo();
		Object value = getValue();

		if (value instanceof String) {
			String valueString = (String) value;

			if (requrie) {
				if (TextUtils.isEmpty(valueString)) {
					validateInfo.validate = false;
					validateInfo.msg = title + "不可为空";
					return validateInfo;
				}
			}
			if (TextUtils.isEmpty(valueString)) {
				return validateInfo;
			}

			if (maxlength > 0) {
				if (valueString.length() > maxlength) {
					validateInfo.validate = false;
					validateInfo.msg = title + "的长度不可超过" + maxlength;
					return validateInfo;
				}
			}

			if ("number".equals(type) || "range".equals(type)) {
				try {
					double numV = Double.parseDouble(valueString);
					if(maxnum != minnum){
						// With minnum 1 and maxnum 10, "12" parses to 12.0, lies outside [1, 10],
						// and yields the message with "1到10".
						if(numV < minnum || numV > maxnum){
							validateInfo.validate = false;
							validateInfo.msg = title + "的范围是" + minnum + "到" + maxnum;
							return validateInfo;
						}
					}

				} catch (Exception e) {
					validateInfo.validate = false;
					validateInfo.msg = "输入有误,请您仔细检查";
				}
			}

			if ("url".equals(type)) {
				if (!valueString.startsWith("http://")) {
					validateInfo.validate = false;
					validateInfo.msg = title + "为网址,需要以http://开头";
					return validateInfo;
				}
			}

			if ("email".equals(type)) {

			}

		} else if (value instanceof JSONArray) {
			JSONArray valueArray = (JSONArray) value;

			if (requrie)
				if (valueArray == null || valueArray.size() == 0) {
					validateInfo.validate = false;
					validateInfo.msg = title + "不可为空";
					return validateInfo;
				}
			if (valueArray == null) {
				return validateInfo;
			}
		}

		return validateInfo;
	}

	/**
	 * INVISIBLE rather than GONE keeps the marker's space, so titles line up whether or not a
	 * field is required.
	 */
	public void requrie(Boolean isRequire) {
		View requrieV = viewGroup.findViewById(R.id.requrie);
		requrieV.setVisibility(isRequire ? View.VISIBLE : View.INVISIBLE);
		this.requrie = isRequire;
	}

	public void title(String title) {
		TextView titleV = (TextView) viewGroup.findViewById(net.duohuo.core.R.id.title);
		titleV.setText(title);
		this.title = title;
	}

	public void hint(String hint) {

		contentV.setHint(hint);
	}

	public void text(String text) {

		contentV.setText(text);
	}

	/**
	 * Both views exist in the layout; the one not chosen is hidden, and contentV is repointed, so
	 * this must run before text(), hint() or any tag use.
	 */
	public void editable(Boolean editable) {

		TextView contentTextV = (TextView) viewGroup.findViewById(net.duohuo.core.R.id.content);
		EditText contentEditV = (EditText) viewGroup.findViewById(R.id.contentedit);
		if (!editable) {
			contentEditV.setVisibility(View.GONE);
			contentV = contentTextV;
		} else {
			contentV = contentEditV;
			contentTextV.setVisibility(View.GONE);
		}

	}

	/**
	 * INVISIBLE keeps the arrow's width, so rows with and without it share the same layout.
	 */
	public void array(Boolean array) {

		View arrayV = viewGroup.findViewById(R.id.array);
		arrayV.setVisibility(array ? View.VISIBLE : View.INVISIBLE);

	}

}
