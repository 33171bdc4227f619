package net.duohuo.core.ioc;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.duohuo.core.dialog.DialogImpl;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.net.SimpleCookieJar;
import net.duohuo.core.util.Preference;

import okhttp3.CookieJar;

/**
 * Holds one instance per class. System services come from the application; interfaces are served
 * through bindings (null when unbound); a concrete class is built on first request with its
 * no-argument constructor (a Preference is loaded right after).
 */
public class IocContainer {

	/**
	 * Created when the class loads; every caller shares it.
	 */
	private static IocContainer share = new IocContainer();

	private Application application;

	private final Map<Class, Object> instances = new HashMap<Class, Object>();

	private final Map<Class, Class> bindings = new HashMap<Class, Class>();

	public static IocContainer getShare() {
		return share;
	}

	private IocContainer() {
		// Default bindings. bind replaces them.
		bindings.put(IDialog.class, DialogImpl.class);
		bindings.put(CookieJar.class, SimpleCookieJar.class);
	}

	/**
	 * The instances handed out belong to the application: a new application starts with none.
	 */
	public void initApplication(Application application) {
		synchronized (instances) {
			// Initialising again with the same application keeps the instances.
			if (this.application != application) {
				instances.clear();
			}
		}
		this.application = application;
		// Fetched through get, so it is the same ActivityManager that Ioc.getCurrentActivity
		// reads.
		application.registerActivityLifecycleCallbacks(get(ActivityManager.class));
	}

	public Application getApplication() {
		return application;
	}

	public Context getApplicationContext() {
		return application;
	}

	/**
	 * type is served by a new instance of impl on first request.
	 */
	public void bind(Class type, Class impl) {
		synchronized (instances) {
			bindings.put(type, impl);
			// The cached instance is dropped, so the next get builds impl.
			instances.remove(type);
		}
	}

	/**
	 * type is served by the given instance.
	 */
	public <T> void bind(Class<T> type, T instance) {
		synchronized (instances) {
			// Served until the type is bound to a class or a new application is set.
			instances.put(type, instance);
		}
	}

	@SuppressWarnings("unchecked")
	public <T> T get(Class<T> type) {
		synchronized (instances) {
			Object obj = instances.get(type);
			if (obj != null) {
				return (T) obj;
			}
			// System services are not cached; they are asked from the application on every call.
			if (application != null && application.getSystemServiceName(type) != null) {
				return application.getSystemService(type);
			}
			// An unbound concrete class is its own implementation.
			Class impl = bindings.containsKey(type) ? bindings.get(type) : type;
			if (impl.isInterface() || java.lang.reflect.Modifier.isAbstract(impl.getModifiers())) {
				return null;
			}
			try {
				java.lang.reflect.Constructor con = impl.getDeclaredConstructor();
				con.setAccessible(true);
				obj = con.newInstance();
			} catch (Exception e) {
				throw new RuntimeException("can not create " + impl.getName(), e);
			}
			// Cached under the requested type, not impl. Two types bound to one impl get separate
			// instances.
			instances.put(type, obj);
			// load runs after caching, with the lock still held.
			if (obj instanceof Preference) {
				((Preference) obj).load();
			}
			return (T) obj;
		}
	}
}
