/*
 * List adapter over a mixed item list. String items show fixed views registered with setView;
 * other items are drawn by DataView objects. getView asks getItemLayout to build a DataView, keeps
 * it in the root view's tag for recycling, and binds position, adapter, listener and data.
 * TypeBean items are unwrapped to their data first. List changes are synchronized on lock, and
 * each change calls notifyDataSetChanged.
 */
package net.duohuo.core.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.dataview.TypeBeanRegister;

public class BeanAdapter extends BaseAdapter {
	// 数据集合
	public List vaules;
	private final Object lock = new Object();
	/**
	 * Type keys in first-seen order. A key's index plus one is its view-type id, and 0 is kept for
	 * untyped items. Keys are never removed, so the ids stay stable.
	 */
	private Stack<String> types;

	protected LayoutInflater inflater;
	protected Activity context;
	/**
	 * DataView classes per key, tried before the shared registry in getItemLayout.
	 */
	Map<String, Class<? extends DataView>> dataViews = new HashMap<String, Class<? extends DataView>>();

	Map<String, View> keyViews = new HashMap<String, View>();

	/**
	 * Wrapping applies only when both this and targetId are nonzero.
	 */
	int wrapLayoutId = 0;
	int targetId = 0;

	/**
	 * Shared map handed to each DataView when it is first created.
	 */
	Map<String, Object> extras = new HashMap<String, Object>();
	String viewType;

	public BeanAdapter(Activity context) {
		types = new Stack<String>();
		inflater = LayoutInflater.from(context);
		vaules = new ArrayList();
		this.context = context;
		this.viewType = "";
	}

	public BeanAdapter(Activity context, String viewType) {
		types = new Stack<String>();
		inflater = LayoutInflater.from(context);
		vaules = new ArrayList();
		this.context = context;
		this.viewType = viewType;
	}

	private OnItemClickListener onItemClickListener;

	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		this.onItemClickListener = itemClickListener;
	}

	public List getValues() {
		return vaules;
	}

	public void setDataView(String key, Class<? extends DataView> dataView) {
		dataViews.put(key, dataView);
	}

	public void setView(String key, View view) {
		keyViews.put(key, view);
	}

	public void setView(String key, int layoutId) {
		setView(key,inflater.inflate(layoutId, null));
	}
	// 将指定对象添加到数据集合中
	public void add(Object value) {
		if (value == null) {
			return;
		}
		synchronized (lock) {
			vaules.add(value);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
		Object obj = getItem(position);
		String type = "";
		if (obj instanceof String) {
			type = "_" + type;
		}
		if (obj instanceof TypeBean) {
			type = ((TypeBean) obj).getType();
		}
		if (TextUtils.isEmpty(type))
			return 0;
		int imdex = types.indexOf(type);
		if (imdex > -1)
			return imdex + 1;
		types.add(type);
		return types.size();
	}

	@SuppressLint("NewApi")
	public DataView getItemLayout(int position) {
		Object obj = getItem(position);
		String viewType = this.viewType;
		if (obj instanceof TypeBean) {
			String type = ((TypeBean) obj).getType();
			if (!TextUtils.isEmpty(type))
				viewType = type;
		}
		Class<? extends DataView> dataView = dataViews.get(viewType);
		if (dataView != null) {
			try {
				Constructor constructor = dataView
						.getDeclaredConstructor(Context.class);
				constructor.setAccessible(true);
				return (DataView) constructor.newInstance(context);
			} catch (Exception e) {
			}
		}
		DataView view = TypeBeanRegister.instance().buildView(context, viewType);
		// Moves the DataView's root into the targetId container of a newly inflated wrap layout
		// and makes the wrap, set INVISIBLE, the new root.
		if(view!=null&& view.isAddWrapLayoutAble()&&wrapLayoutId!=0&&targetId!=0){
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			ViewGroup wrap=(ViewGroup) LayoutInflater.from(context).inflate(wrapLayoutId, null);
			ViewGroup targetContainer = (ViewGroup) wrap.findViewById(targetId);
			View rootView = view.getRootView();
			rootView.setVisibility(View.VISIBLE);
			targetContainer.addView(rootView, lp);
			wrap.setVisibility(View.INVISIBLE);
			view.setRootView(wrap);
		}
		if (view == null) {
			return TypeBeanRegister.instance().buildView(context,"test_empty_view");
		}
		return view;
	}
	public void setWrapLayout(int wrapLayoutId, int targetId) {
		this.wrapLayoutId = wrapLayoutId;
		this.targetId = targetId;
	}
	public int getWrapLayoutId() {
		return wrapLayoutId;
	}
	public void addAll(List values) {
		if (values == null) {
			return;
		}
		synchronized (lock) {
			vaules.addAll(values);
		}
		notifyDataSetChanged();
	}
	// 将指定对象插入到指定位置
	public void insert(int location, Object value) {
		if (value == null) {
			return;
		}
		synchronized (lock) {
			// Negative locations are clamped to 0; a location past the end is not clamped.
			if (location < 0) {
				location = 0;
			}
			vaules.add(location, value);
		}
		notifyDataSetChanged();
	}

	public void remove(int location) {
		synchronized (lock) {
			// Out-of-range locations are ignored, but observers are still notified.
			if (location < vaules.size() && location >= 0) {
				vaules.remove(location);
			}
		}
		notifyDataSetChanged();
	}

	public void clear() {
		synchronized (lock) {
			vaules.clear();
		}
		notifyDataSetChanged();
	}

	@Override
	public int getViewTypeCount() {
		// Fixed ceiling for the ids from getItemViewType, so at most 29 distinct type keys fit.
		return 30;
	}

	@Override
	public int getCount() {
		return vaules.size();
	}
	@Override
	public Object getItem(int position) {
		if (position < vaules.size() && position >= 0) {
			return vaules.get(position);
		}
		return null;
	}
	@SuppressWarnings("unchecked")
	public <T> T getTItem(int position) {
		return (T) getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Object obj = getItem(position);
		if (obj instanceof String) {
			return keyViews.get(obj.toString());
		}
		DataView view;
		if (convertView == null) {
			view = getItemLayout(position);
			view.setExtras(extras);
			view.getRootView().setTag(view);
		} else {
			view = DataView.fromViewTag(convertView);
			if (view == null) {
				view = getItemLayout(position);
				view.setExtras(extras);
				view.getRootView().setTag(view);
			} else
				view.reset();
		}
		view.setPosition(position);
		view.setAdapter(this);
		if (obj instanceof TypeBean) {
			obj = ((TypeBean) obj).getData();
		}
		view.setOnItemClickListener(onItemClickListener);
		view.setData(obj);
		return view.getRootView();
	}

	/**
	 * Stores a value in the extras map that every created DataView receives.
	 */
	public <M> void set(String key, M value) {
		extras.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public <M> M get(String key) {
		return (M) extras.get(key);
	}

	public interface OnItemClickListener {
		public void onItemClick(Object object, int position);
	}
}
