/*
 * BeanAdapter that loads its own items. Each constructor creates a Net for the URL with progress
 * off and a DataPage that fills this adapter. The item type comes from TypeBeanRegister by
 * viewType, is left out, or is the caller's type, with that caller's DataView registered under
 * "default". Paging, caching and callback calls forward to the Net or the DataPage.
 */
package net.duohuo.core.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import java.lang.reflect.Type;
import java.util.HashMap;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBeanRegister;
import net.duohuo.core.net.Loading;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.cache.CachePolicy;

@SuppressWarnings("rawtypes")
public class DataPageAdapter extends BeanAdapter {

	public DataPageAdapter(Activity activity, String urlString, String viewType) {
		super(activity, viewType);
		net = Net.url(urlString);
		net.showProgress(false);
		// The same viewType names both the parse type and the view the registry builds.
		Class type = TypeBeanRegister.instance().getType(viewType);
		dataPage = new DataPage(net, type, this);
	}
	public void setUrl(String urlString) {
		net.setUrl(urlString);
	}

	public void setKeyName(String keyName) {
		dataPage.setKey(keyName);
	}

	public DataPageAdapter(Activity activity, String urlString) {
		super(activity, "");
		net = Net.url(urlString);
		net.showProgress(false);
		dataPage = new DataPage(net, null, this);
	}

	public DataPageAdapter(Activity activity, String urlString, Type type,
			Class<? extends DataView> dataView) {
		// "default" is both the adapter's viewType and the key of the given DataView, so untyped
		// items use that view.
		super(activity, "default");
		this.setDataView("default", dataView);
		net = Net.url(urlString);
		net.showProgress(false);
		dataPage = new DataPage(net, type, this);

	}

	Net net;
	/**
	 * Records only the non-null, non-empty values passed to param.
	 */
	public HashMap<String, Object> params = new HashMap<>();

	public void cache() {
		net.cache();
	}

	public void cache(CachePolicy cachePolicy) {
		net.cache(cachePolicy);
	}

	public void singlePage() {
		dataPage.singlePage();
	}

	public void refresh() {
		net.showProgress(false);
		dataPage.refresh();
	}

	/**
	 * Same as refresh, but shows progress for the request.
	 */
	public void refreshWithLoading() {

		net.showProgress(true);
		dataPage.refresh();
	}

	/**
	 * The Net always receives the value, even a null or empty one; only the params map drops it.
	 * Example: param("q", "") is sent to the Net but removes "q" here.
	 */
	public void param(String name, Object value) {
		net.param(name, value);
		if (value == null) {
			params.remove(name);
			return;
		} else if (value instanceof String) {
			if (TextUtils.isEmpty((String) value)) {
				params.remove(name);
				return;
			}
		}
		params.put(name, value);
	}

	public Boolean hasMore() {
		return dataPage.hasMore();
	}

	public void next() {

		// Later pages load without progress.
		net.showProgress(false);
		dataPage.next();
	}

	public void setDataBuilder(DataPage.DataBuilder builder) {
		dataPage.setDataBuilder(builder);
	}

	public void hideProgress() {
		net.showProgress(false);
	}

	public void addOnLoadSuccessCallBack(DataPage.OnLoadSuccessCallBack onLoadSuccessCallBack){
		dataPage.addOnLoadSuccessCallBack(onLoadSuccessCallBack);
	}

	DataPage dataPage;

	public void setTempOnLoadSuccessCallBack(DataPage.OnLoadSuccessCallBack onLoadSuccessCallBack){
		dataPage.setTempOnLoadSuccessCallBack(onLoadSuccessCallBack);
	}

	public void setOnLoadPageListener(DataPage.OnLoadPageListener onLoadPageListener){
		dataPage.setOnLoadPageListener(onLoadPageListener);
	}


	public Loading loadView(View retryView) {
		return net.loadView(retryView);
	}

	public void setMore() {
		dataPage.setMore();
	}

}
