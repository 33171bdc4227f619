/*
 * Loads a paged list into a BeanAdapter through a shared Net. next sends p, step 20 and last_time.
 * It drops items whose key appeared on earlier pages, builds the list with a DataBuilder or
 * TypeBean.parseList, and appends it, clearing the adapter first on page 1. isLoading allows one
 * request at a time. onError steps the page counter back, and refresh resets it to 0.
 */
package net.duohuo.core.adapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.net.cache.CachePolicy;

public class DataPage {

	Net net;

	Class type;
	BeanAdapter adapter;
	/**
	 * Last page requested. 0 means nothing is loaded yet; next increments it before sending.
	 */
	int page = 0;

	/**
	 * After each network result, the shared Net's policy becomes POLICY_ON_NET_ERROR while page is
	 * below this value, then POLICY_NOCACHE. With 5, the switch happens on page 5.
	 */
	int cachePage = 5;

	boolean hasMore = true;

	boolean isLoading = false;
	boolean singlePage = false;

	/**
	 * Cursor read from the response's last_time and sent with the next page; cleared whenever page
	 * 1 is requested.
	 */
	public String lastTime = "";

	private final Object lock = new Object();

	public interface DataBuilder {
		List buildList(Result result, int page);
	}

	DataBuilder databuilder;
	OnLoadPageListener onLoadPageListener;
	List<OnLoadSuccessCallBack> onLoadSuccessCallBacks = new ArrayList<DataPage.OnLoadSuccessCallBack>();

	/**
	 * Keys of items from earlier network pages, used to drop repeats; cleared when loading starts
	 * from page 0.
	 */
	List<String> keyList = new ArrayList<String>();
	String keyName = "id";

	public DataPage(Net net, Type type, BeanAdapter adapter) {
		this.adapter = adapter;
		this.net = net;
		this.type = (Class) type;
	}

	public void cachePage(int cachePage) {
		this.cachePage = cachePage;
	}

	public void setKey(String keyName) {
		this.keyName = keyName;

	}
	
	/**
	 * If a load is running, next returns at once. The running request's onResult then sees the
	 * changed page and calls next again.
	 */
	public void refresh() {
		hasMore = true;
		synchronized (lock) {
			page = 0;
			next();
		}
	}

	public Boolean hasMore() {
		return hasMore;
	}

	public boolean isIgnore = false;

	public void singlePage() {
		singlePage = true;
	}

	public void next() {
		if (isLoading) {
			return;
		}
		if (!hasMore) {
			return;
		}
		if(page==0)
			keyList.clear();
		page++;
		if (singlePage) {
			if (page > 1) {
				return;
			}
		}
		if (page == 1) {
			lastTime = "";
		}
		net.param("last_time", lastTime);
		net.param("step", 20);
		isLoading = true;
		// Captured so the callbacks can tell whether page changed while the request was out.
		final int requestPage = page;
		net.param("p", page);
		if (onLoadPageListener != null) {
			onLoadPageListener.onLoadPageListener(page);
		}
		net.get(new Task<List>() {

			@Override
			public void onError() {
				// Steps back only if nothing moved page meanwhile, so the next call asks for the
				// same page again.
				super.onError();
				isLoading = false;
				if (page == requestPage) {
					page--;
				}
			}

			@Override
			public Object buildResult(Result result) {
				if (result.success()) {
					if (net.cachePolicy() != CachePolicy.POLICY_NOCACHE
							&& !result.isCache()) {
						net.cache(page < cachePage ? CachePolicy.POLICY_ON_NET_ERROR
								: CachePolicy.POLICY_NOCACHE);
					}
					JSONArray array = result.getList();
					// hasMore is judged on the raw list, so a page made only of repeats still
					// allows another load.
					hasMore = array != null && array.size() > 0;
					array = new JSONArray();
					// A result without a list is treated as an empty list.
					JSONArray tempArray = result.getList();
					List<String> tempList = new ArrayList<String>();
					for (int i = 0; tempArray != null && i < tempArray.size(); i++) {
						JSONObject object = tempArray.getJSONObject(i);
						// Keeps items without the key, items whose key is unseen, and every item
						// on page 1. Example: page 1 had ids 1, 2 and 3, and page 2 returns 3 and
						// 4; only 4 is kept.
						if (!object.containsKey(keyName)
								|| !keyList.contains(object.getString(keyName))||page==1) {
							array.add(object);
						}
						// Keys are recorded only from network results outside single-page mode, so
						// cached copies add nothing to the filter.
						if (object.containsKey(keyName) && !result.isCache()&&!singlePage) {
							tempList.add(object.getString(keyName));
						}

					}
					keyList.addAll(tempList);
					// The filtered array replaces "list", and the JSON is reparsed so the builder
					// sees only the kept items.
					result.jo.put("list", array);
					Result tempResult = new Result(result.jo.toJSONString());
					List list = null;
					if (databuilder != null) {
						list = databuilder.buildList(tempResult, requestPage);
						if (tempResult.json().containsKey("last_time")) {
							lastTime = tempResult.json().getString("last_time");
						}
					} else {
						if (tempResult.json().containsKey("last_time")) {
							lastTime = tempResult.json().getString("last_time");
						}
						JSONArray jsonArray = tempResult.getList();
						if (jsonArray != null)
							list = TypeBean.parseList(jsonArray.toJSONString(),
									type);
					}
					return list;
				}
				return null;
			}

			@Override
			public void onResult(List result) {
				isLoading = false;
				if (page == requestPage - 1 && getResult().isCache()) {
					// The cached copy that follows a failed request: onError stepped back, but the
					// page is shown now.
					page = requestPage;
				}
				if (page != requestPage) {
					// refresh() ran while this page was loading; load from page 1 instead.
					hasMore = true;
					DataPage.this.next();
					return;
				}
				// Page 1 replaces the adapter contents; later pages append.
				if (page <= 1) {
					adapter.clear();
				}
				for (OnLoadSuccessCallBack onLoadSuccessCallBack : onLoadSuccessCallBacks) {
					onLoadSuccessCallBack.onLoadSuccess(this, requestPage);
				}
				// The temporary callback fires once and is then cleared.
				if (tempCallBack != null) {
					tempCallBack.onLoadSuccess(this, requestPage);
					tempCallBack = null;
				}
				addList(result);

			}

		});
	}
	/**
	 * Single-page mode stops paging once its one list is added.
	 */
	public void addList(List result) {
		if (singlePage) {
			hasMore = false;
		}
		adapter.addAll(result);
	}

	public void setDataBuilder(DataBuilder builder) {
		this.databuilder = builder;
	}

	public interface OnLoadSuccessCallBack {
		public void onLoadSuccess(Task task, int page);
	}

	public void addOnLoadSuccessCallBack(
			OnLoadSuccessCallBack onLoadSuccessCallBack) {
		if (!onLoadSuccessCallBacks.contains(onLoadSuccessCallBack))
			onLoadSuccessCallBacks.add(onLoadSuccessCallBack);
	}

	public interface OnLoadPageListener {
		public void onLoadPageListener(int page);
	}

	public void setOnLoadPageListener(
			OnLoadPageListener onLoadPageListener) {
		this.onLoadPageListener = onLoadPageListener;
	}

	public OnLoadSuccessCallBack tempCallBack;

	public void setTempOnLoadSuccessCallBack(
			OnLoadSuccessCallBack onLoadSuccessCallBack) {
		this.tempCallBack = onLoadSuccessCallBack;
	}

	public void setMore() {
		hasMore =true;
	}
}
