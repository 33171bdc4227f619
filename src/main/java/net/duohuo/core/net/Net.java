/*
 * Fluent HTTP request builder over OkHttp: a caller creates one with url(...), adds params,
 * headers, a cache policy and busy indicators, then fires get, post, postJSON, upload, uploadLog
 * or a download method. The request methods first consult the cache policy, then hand a
 * Request.Builder to request. That method starts the indicators, may show a progress dialog,
 * applies the global NetInterceptor and the headers, and enqueues the call on the OkHttpClient
 * taken from Ioc. A response becomes a Result and passes through handlerResult, which writes the
 * cache, logs, fills the Task and delivers the result. Each Net holds a single task, and every
 * request method replaces it.
 */
package net.duohuo.core.net;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.core.Const;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.cache.CacheManager;
import net.duohuo.core.net.cache.CachePolicy;
import net.duohuo.core.util.LogUtil;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Net {

	private String url = null;

	/**
	 * Request parameters. They are also passed with url to CacheManager on both lookup and store,
	 * so the same url with different params is cached separately.
	 */
	private Map<String, Object> params = new HashMap<String, Object>();
	private Map<String, String> headers = new HashMap<String, String>();
	/**
	 * Starts true. useCache turns it off after delivering a cached copy, so the network request
	 * that follows shows no dialog.
	 */
	private boolean showProgress = true;
	private String progressMsg = "加载中...";
	/**
	 * With the default NOCACHE policy, nothing is read from the cache before a request and nothing
	 * is written after it.
	 */
	private CachePolicy policy = CachePolicy.POLICY_NOCACHE;
	/**
	 * Dialog returned by IDialog.showProgress. The callbacks dismiss it when a call ends, and it
	 * stays null when no dialog was shown.
	 */
	private DialogFragment dialog;
	/**
	 * Only upload and uploadLog read this flag.
	 */
	private boolean progress = false;


	/**
	 * Receives the outcome. get, post, postJSON, upload and uploadLog overwrite it, and
	 * breakPointDownload replaces it with its own probe task.
	 */
	private Task task;

	/**
	 * Combined with the interceptor's answer in handlerResult before it is handed to the task.
	 */
	private boolean showToast=true;
	
	/**
	 * request starts every entry and passes the list to the task.
	 */
	List<Loading> loadings=new ArrayList<Loading>();

	
	public static Net url(String url) {
		Net net = new Net();
		net.url = url;
		return net;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * A null value or an empty string removes the key instead of storing it, so param("a", "")
	 * clears an earlier value of "a".
	 */
	public Net param(String key, Object value) {
		if (value == null) {
			params.remove(key);
			return this;
		}
		if (value instanceof String && TextUtils.isEmpty((String) value)) {
			params.remove(key);
			return this;
		}

		params.put(key, value);
		return this;
	}

	public Map<String, Object> getParams() {
		return params;
	}

	public void setParams(Map<String, Object> params) {
		this.params = params;
	}

	/**
	 * A second call with the same key replaces the first value, because headers is a map.
	 */
	public  Net  header(String key, String value) {
		headers.put(key, value);
		 return this;
	}

	public  Net showProgress(boolean showProgress) {
		this.showProgress = showProgress;
		return this;
	}

	public  Net  progressMsg(String progressMsg) {
		this.progressMsg = progressMsg;
		return this;
	}

	public  CachePolicy cachePolicy() {
		return policy;
	}

	/**
	 * Shorthand for POLICY_BEFORE_AND_AFTER_NET: a cached copy is delivered at once, then the
	 * network result follows and refreshes the cache.
	 */
	public  Net cache() {
		policy = CachePolicy.POLICY_BEFORE_AND_AFTER_NET;
		return this;
	}

	/**
	 * 按照制定的缓存策略
	 * 
	 * @param policy
	 */
	public   Net cache(CachePolicy policy) {
		this.policy = policy;
		return this;
	}

	/**
	 * The task is set before the cache check, so a cached result can reach it even if the url is
	 * then rejected.
	 */
	public  void get(final Task task) {
		this.task = task;
		// A true return means the cache fully answered the request, so no network call is made.
		if (checkCacheBeforRequest())
			return;
		if (TextUtils.isEmpty(url)) {
			return;
		}
		// Other schemes are ignored silently, and the task receives nothing.
		if (url.startsWith("http://") || url.startsWith("https://")) {
			Request.Builder builder = new Request.Builder();
			// The params are encoded into the query string, because a GET has no body.
			builder.url(encodeUrl(url, params));
			request(builder);
		}
	}

	/**
	 * Only CACHE_ONLY and BEFORE_AND_AFTER_NET look at the cache before the network; ON_NET_ERROR
	 * looks only after a failure. The result is true only on a CACHE_ONLY hit, so a CACHE_ONLY
	 * miss still goes to the network.
	 */
	private boolean checkCacheBeforRequest() {
		if (policy == CachePolicy.POLICY_CACHE_ONLY
				|| policy == CachePolicy.POLICY_BEFORE_AND_AFTER_NET) {
			return useCache();
		}
		return false;
	}

	/**
	 * An empty or null cached string counts as a miss and returns false.
	 */
	private boolean useCache() {
		try {
			CacheManager cacheManager = Ioc.get(CacheManager.class);
			String plain = cacheManager.get(url, params);
			if (!TextUtils.isEmpty(plain)) {
				Result result = new Result(plain);
				result.setCache(true);
				handlerResult(result);
				showProgress = false;
				if (policy == CachePolicy.POLICY_BEFORE_AND_AFTER_NET) {
					return false;
				}
				return true;
			}
		} catch (Exception e) {
			// When Const.net_error_try is false, the exception reaches the caller. Otherwise it is
			// swallowed and treated as a miss.
			if(!Const.net_error_try){
				throw e;
			}
		}
		return false;
	}

	public  void post(Task task) {
		this.task = task;
		if (checkCacheBeforRequest())
			return;
		if (TextUtils.isEmpty(url)) {
			return;
		}
		if (url.startsWith("http://") || url.startsWith("https://")) {
			Request.Builder builder = new Request.Builder();
			builder.url(url);
			FormBody.Builder body = new FormBody.Builder();
			// Null values are skipped. For example, ids=[1,2] with name="x" produces the fields
			// ids[]=1, ids[]=2 and name=x.
			for (String key : params.keySet()) {
				if (params.get(key) != null) {
					Object obj = params.get(key);
					if (obj instanceof List) {
						for (Object val : (List) obj) {
							body.add(key + "[]", val.toString());
						}
					} else if (obj.getClass().isArray()) {
						// Object arrays expand the same way as lists, into repeated key[] fields.
						for (Object val : (Object[]) obj) {
							body.add(key + "[]", val.toString());
						}
					} else {
						body.add(key, params.get(key).toString());
					}
				}
			}
			builder.post(body.build());
			request(builder);

		}
	}

	public  void postJSON(Task task) {
		this.task = task;
		if (checkCacheBeforRequest())
			return;
		if (TextUtils.isEmpty(url)) {
			return;
		}
		if (url.startsWith("http://") || url.startsWith("https://")) {

			// The whole params map becomes the JSON body; nothing goes into the query string.
			JSONObject json = new JSONObject(params);

			Request.Builder builder = new Request.Builder();
			builder.url(url);

			RequestBody body = RequestBody.create(
					MediaType.parse("application/json; charset=utf-8"),
					json.toJSONString());

			builder.post(body);
			request(builder);

		}
	}

	/**
	 * The order matters: the indicators and dialog start first, then the interceptor edits the
	 * builder, and only then are Net's own headers added. OkHttp's addHeader appends, so a name
	 * set in both places is sent twice.
	 */
	private  Call request(Request.Builder builder) {   
		task.loadings=loadings;
		task.setShowToast(showToast);
		for (Loading loading : loadings) {
			loading.loading();
		}
		Activity activity = Ioc.getCurrentActivity();
		// The dialog is skipped when there is no current activity or it is finishing.
		if (showProgress && activity != null && !activity.isFinishing()) {
			IDialog dialog = Ioc.get(IDialog.class);
			this.dialog = dialog.showProgress(activity, progressMsg);
		}
		NetInterceptor interceptor = Ioc.get(NetInterceptor.class);
		if (interceptor != null) {
			interceptor.onRequest(builder);
		}
		for (String key : headers.keySet()) {
			if (headers.get(key) != null) {
				builder.addHeader(key, headers.get(key));
			}
		}
		OkHttpClient client = Ioc.get(OkHttpClient.class);
		Call call = client.newCall(builder.build());
		// OkHttp runs these callbacks on its own thread, so handlerResult takes the task.transfer
		// branch for network results.
		call.enqueue(new okhttp3.Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// The error is reported first. Under ON_NET_ERROR, a cached copy is then delivered
				// through useCache, whose handlerResult also dismisses the dialog.
				task.transfer(null, Task.TRANSFER_ERROR);
				if (policy == CachePolicy.POLICY_ON_NET_ERROR) {
					useCache();
				}
				if (dialog != null) {
					try {
						dialog.dismissAllowingStateLoss();
					} catch (Exception e2) {
					}
				}

			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				try {
					// The body is read as text whatever the HTTP status; whether it counts as
					// success is decided later from its JSON.
					String plain=response.body().string();
					Result result = new Result(plain);
					result.setResponse(response);
					handlerResult(result);
				} catch (Exception e) {
					// Any failure while reading or handling the response is reported as an error
					// and the dialog is dismissed.
					task.transfer(null, Task.TRANSFER_ERROR);
					if (dialog != null) {
						try {
							dialog.dismissAllowingStateLoss();
						} catch (Exception e2) {
						}
					}
					if(!Const.net_error_try){
						throw e;
					}
				}
			}
		
		});
		return call;

	}

	/**
	 * Shared by network and cache results. It stores fresh results, logs, fills the task, then
	 * delivers and dismisses the dialog.
	 */
	private void handlerResult(Result result) {
		// Only fresh results that success() accepts are stored, and only when a cache policy is
		// set. A cached result is never written back.
		if(!result.isCache()&&result.success()&&policy!= CachePolicy.POLICY_NOCACHE){
			CacheManager cacheManager = Ioc.get(CacheManager.class);
			cacheManager.create(url, params, result.plain());
		}
		if(LogUtil.isLog()){
			LogUtil.d("net","url:"+url+" params:"+params.toString()+" cache:"+result.isCache()+" result:"+result.plain());
		}
		Object obj = null;
		// The result is set before buildResult runs; url, params and policy are set only
		// afterwards.
		task.setResult(result);
		obj = task.buildResult(result);
		task.setUrl(url);
		task.setParams(params);
		task.setPolicy(policy);
		// The interceptor sees every result; one it takes shows no failure message.
		NetInterceptor interceptor = Ioc.get(NetInterceptor.class);
		task.setShowToast(showToast && (interceptor == null || !interceptor.onResult(result)));
		// On the main thread, onResult is called directly and its exceptions are swallowed. This
		// happens when get, post or postJSON is called from the UI thread and a cached copy is
		// delivered before the network call starts.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			try {
				task.onResult(obj);
			} catch (Exception e) {
			}
		} else {
			task.transfer(obj, Task.TRANSFER_RESULT);
		}
		// 当使用缓存的时候 网络请求完毕后 进度条是显示的 这里需要让进度条消失
		if (dialog != null) {
			dialog.dismissAllowingStateLoss();
		}
	}

	private static String encodeUrl(String baseUrl,
			Map<String, Object> parameters) {
		if ((parameters != null && parameters.size() != 0) || Const.add_mag_dev) {
			StringBuilder sb = new StringBuilder(baseUrl);
			// A base that already has a query gets "&" unless it already ends with one.
			if (!baseUrl.contains("?")) {
				sb.append("?");
			} else {
				if (!baseUrl.endsWith("&")) {
					sb.append("&");
				}
			}
			// The params are a HashMap, so the order of keys in the query is not fixed.
			for (String key : parameters.keySet()) {
				if (parameters.get(key) != null) {
					try {
						// The key is trimmed and only the value is URL-encoded. An encoding
						// failure drops just that pair.
						sb.append(key.trim())
								.append("=")
								.append(URLEncoder.encode(parameters.get(key)
										.toString(), "utf8")).append("&");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			if (Const.add_mag_dev) {
				sb.append("magdev=magapp");
			}
			return sb.toString();
		}
		// With no params and the flag off, the url is returned unchanged.
		return baseUrl;
	}

	/**
	 * Must be called before upload or uploadLog, since those read the flag when they build the
	 * body.
	 */
	public void progress() {
		progress = true;
	}

	/**
	 * 上传 文件
	 * 
	 * @param task
	 */
	public Call upload(final Task task) {
		// Multipart POST. It skips the cache check and the url checks that get and post make.
		this.task = task;
		OkHttpClient client = Ioc.get(OkHttpClient.class);
		MultipartBody.Builder body = new MultipartBody.Builder()
				.setType(MultipartBody.FORM);
		for (String key : params.keySet()) {
			Object value = params.get(key);
			if (value != null) {
				// A File value becomes an octet-stream part named after the file; any other value
				// is sent as its toString text.
				if (value instanceof File) {
					MediaType mediaType = MediaType
							.parse("application/octet-stream");
					File file = (File) value;
					RequestBody fileBody = RequestBody.create(mediaType, file);
					body.addFormDataPart(key, file.getName(), fileBody);
				} else {
					body.addFormDataPart(key, value.toString());
				}
			}
		}
		RequestBody requestBody = body.build();
		// The body is wrapped in ProgressRequestBody with the task.
		if (progress) {
			requestBody = new ProgressRequestBody(
					requestBody, task);
		}
		// Going through request gives uploads the same indicators, dialog, interceptor and headers
		// as other requests.
		return request(new Request.Builder().url(url).post(requestBody));
	}

	/**
	 * Fire-and-forget variant: no dialog and no callback.
	 */
	public void download(String path) {
		showProgress(false);
		download(path, null);
	}

	public Call download(final String path, final Task task) {
		File file = new File(path);
		// Any existing file is removed first, so a failed download never leaves old content under
		// the path.
		if (file.exists()) {
			file.delete();
		}
		Activity activity = Ioc.getCurrentActivity();
		// Unlike request, this does not check whether the activity is finishing.
		if (showProgress && activity != null) {
			IDialog dialog = Ioc.get(IDialog.class);
			this.dialog = dialog.showProgress(activity, progressMsg);
		}
		OkHttpClient client = Ioc.get(OkHttpClient.class);
		// Plain GET. Only the headers are applied; params, the interceptor, the loadings and the
		// cache are not used here.
		Request.Builder builder = new Request.Builder();
		builder.url(url);
		for (String key : headers.keySet()) {
			if (headers.get(key) != null) {
				builder.addHeader(key, headers.get(key));
			}
		}
		Call call = client.newCall(builder.build());
		call.enqueue(new okhttp3.Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				if (task != null) {
					task.transfer(null, Task.TRANSFER_ERROR);
				}
				if (dialog != null) {
					dialog.dismissAllowingStateLoss();
				}
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				byte[] bytes = new byte[8192];
				InputStream is = null;
				FileOutputStream fos = null;
				try {
					// A non-2xx status is thrown into the catch block, which deletes the file and
					// reports an error.
					if (!response.isSuccessful()) {
						throw new IOException("HTTP " + response.code());
					}
					is = response.body().byteStream();
					File file = null;
					long total = 0;
					// contentLength is -1 when the server gives no length, and it is passed to
					// onProgress as it is.
					long sum = response.body().contentLength();
					file = new File(path);
					file.createNewFile();
					fos = new FileOutputStream(file);
					int len = 0;
					// Progress is reported once per read, before the chunk is written. For
					// example, a 20000-byte body read in full buffers reports 8192, 16384, then
					// 20000.
					while ((len = is.read(bytes)) != -1) {
						total += len;
						if (task != null) {
							task.onProgress(total, sum);
						}
						fos.write(bytes, 0, len);
					}
					fos.flush();
					if (task != null) {
						task.transfer(file, Task.TRANSFER_RESULT);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Removes the partly written file, so the next download starts from scratch.
					new File(path).delete();
					if (task != null) {
						task.transfer(null, Task.TRANSFER_ERROR);
					}
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				// The dialog is dismissed after the streams are closed, on both success and error.
				if (dialog != null) {
					dialog.dismissAllowingStateLoss();
				}
			}
		});
		return call;
	}

	/**
	 * Resumes a download from the current length of the local file, given the full size sum taken
	 * from an earlier response.
	 */
	private void doBreakPointDownload(final String path, final long sum,
			final Task task) {
		File file = new File(path);
		long downloadSize = 0;
		if (file.exists()) {
			downloadSize = file.length();
		}
		// A local file already at or beyond sum is treated as complete and returned without a
		// request.
		if (downloadSize >= sum) {
			if (task != null) {
				task.transfer(file, Task.TRANSFER_RESULT);
			}
			return;
		}
		OkHttpClient client = Ioc.get(OkHttpClient.class);
		Request.Builder builder = new Request.Builder();
		builder.url(url);
		for (String key : headers.keySet()) {
			if (headers.get(key) != null) {
				builder.addHeader(key, headers.get(key));
			}
		}
		// Asks only for the missing bytes. For example, a 400-byte local file with sum 1000 sends
		// "bytes=400-1000".
		builder.addHeader("RANGE", "bytes=" + downloadSize + "-" + sum);
		client.newCall(builder.build()).enqueue(new okhttp3.Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				if (task != null) {
					task.transfer(null, Task.TRANSFER_ERROR);
				}
				if (dialog != null) {
					dialog.dismissAllowingStateLoss();
				}
			}

			@Override
			public void onResponse(Call call, Response response)
					throws IOException {
				byte[] bytes = new byte[8192];
				InputStream is = null;
				FileOutputStream fos = null;
				try {
					if (!response.isSuccessful()) {
						throw new IOException("HTTP " + response.code());
					}
					is = response.body().byteStream();
					File file = null;
					long total = 0;
					long sum = response.body().contentLength();
					file = new File(path);
					if (!file.exists()) {
						file.createNewFile();
					}
					// Opened in append mode, so the new bytes follow the part already on disk.
					fos = new FileOutputStream(file, true);
					// 合并的时候记得加上本地文件长度
					total += file.length();
					int len = 0;
					while ((len = is.read(bytes)) != -1) {
						total += len;
						if (task != null) {
							task.onProgress(total, sum);
						}
						fos.write(bytes, 0, len);
					}
					fos.flush();
					if (task != null) {
						task.transfer(file, Task.TRANSFER_RESULT);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// The partial file is kept on error, so a later call can resume from its
					// length.
					if (task != null) {
						task.transfer(null, Task.TRANSFER_ERROR);
					}
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				if (dialog != null) {
					dialog.dismissAllowingStateLoss();
				}
			}
		});
	}

	/**
	 * 断点下载
	 * 
	 * @param filePath
	 * @param callback
	 */
	public void breakPointDownload(final String filePath, final Task callback) {
		// A private probe task replaces this.task. The caller's callback only hears about the real
		// download, never about the probe.
		task = new Task<Result>() {

			@Override
			public void onResult(Result result) {
				// response is set in onResponse, so the length comes from the probe GET's
				// response.
				Response response = result.response;
				long sum = response.body().contentLength();
				// A size of zero or -1 (unknown) makes resuming impossible, so a full download
				// runs instead.
				if (sum > 0) {
					doBreakPointDownload(filePath, sum, callback);
				} else {
					download(filePath, callback);
				}
			}
		};
		// With an empty url it returns before the probe, and the callback is never called.
		if (TextUtils.isEmpty(url)) {
			return;
		}
		Request.Builder builder = new Request.Builder();
		builder.url(url);
		// The probe goes through request, so it also shows the dialog and indicators and passes
		// the interceptor.
		request(builder);

	}
	
	/**
	 * 上传 文件
	 * 
	 * @param task
	 */
	public Call uploadLog(final Task task) {
		// Same as upload, except the part file names are made unique.
		this.task = task;
		OkHttpClient client = Ioc.get(OkHttpClient.class);
		MultipartBody.Builder body = new MultipartBody.Builder()
				.setType(MultipartBody.FORM);
		for (String key : params.keySet()) {
			Object value = params.get(key);
			if (value != null) {
				if (value instanceof File) {
					MediaType mediaType = MediaType
							.parse("application/octet-stream");
					File file = (File) value;
					RequestBody fileBody = RequestBody.create(mediaType, file);
					// For a file "a.log", the part's file name becomes "a.log", then the current
					// milliseconds, then "new".
					body.addFormDataPart(key, file.getName()
							+ System.currentTimeMillis() + "new", fileBody);
				} else {
					body.addFormDataPart(key, value.toString());
				}
			}
		}
		RequestBody requestBody = body.build();
		if (progress) {
			requestBody = new ProgressRequestBody(
					requestBody, task);
		}
		return request(new Request.Builder().url(url).post(requestBody));
	}

	/**
	 * Wraps the view in a LoadingIcon, registers it for the next request and returns it.
	 */
	public  Loading loadView(View v) {
		LoadingIcon icon = new LoadingIcon(v);
		this.loadings.add(icon);
		return icon;
	}
	
	/**
	 * Registers a custom indicator; request starts it together with the others.
	 */
	public  void loading(Loading loading) {
		this.loadings.add(loading);
	}

	/**
	 * false stops this request's failure message whatever the interceptor returns.
	 */
	public void showToast(boolean value){
		this.showToast=value;
	}

}
