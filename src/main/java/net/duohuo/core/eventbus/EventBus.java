package net.duohuo.core.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Delivers events by name to listeners registered under a name and a tag; a second listener
 * under the same name and tag replaces the first. An event fired while nothing listens under its
 * name waits until a listener registers (clearEvents drops what waits).
 */
public class EventBus {

	/**
	 * Per name, tag to listener in registration order. Replacing a tag keeps its original
	 * position.
	 */
	private final Map<String, Map<String, OnEventListener>> listeners = new HashMap<String, Map<String, OnEventListener>>();

	private final Map<String, List<Event>> pending = new HashMap<String, List<Event>>();

	private final Handler handler = new Handler(Looper.getMainLooper());

	public void registerListener(String name, String tag, OnEventListener listener) {
		List<Event> events;
		synchronized (this) {
			Map<String, OnEventListener> map = listeners.get(name);
			if (map == null) {
				map = new LinkedHashMap<String, OnEventListener>();
				listeners.put(name, map);
			}
			map.put(tag, listener);
			// Waiting events go only to the listener registering now, then are dropped. They are
			// delivered outside the lock.
			events = pending.remove(name);
		}
		if (events != null) {
			for (Event event : events) {
				deliver(listener, event);
			}
		}
	}

	/**
	 * Removing the last tag leaves an empty map. fireEvent treats that as no listener, so events
	 * queue again.
	 */
	public synchronized void unregisterListener(String name, String tag) {
		Map<String, OnEventListener> map = listeners.get(name);
		if (map != null) {
			map.remove(tag);
		}
	}

	/**
	 * Whether any listener is registered under the name.
	 */
	public synchronized boolean checkEvent(String name) {
		Map<String, OnEventListener> map = listeners.get(name);
		return map != null && !map.isEmpty();
	}

	/**
	 * Drops waiting events only; listeners stay.
	 */
	public synchronized void clearEvents(String name) {
		pending.remove(name);
	}

	public void fireEvent(String name, Object... params) {
		Event event = new Event(name, params);
		List<OnEventListener> targets;
		synchronized (this) {
			Map<String, OnEventListener> map = listeners.get(name);
			if (map == null || map.isEmpty()) {
				List<Event> events = pending.get(name);
				if (events == null) {
					events = new ArrayList<Event>();
					pending.put(name, events);
				}
				events.add(event);
				return;
			}
			// A copy taken under the lock. Listeners may register or unregister during delivery
			// without touching the map being iterated.
			targets = new ArrayList<OnEventListener>(map.values());
		}
		for (OnEventListener listener : targets) {
			deliver(listener, event);
		}
	}

	private void deliver(final OnEventListener listener, final Event event) {
		// On the main thread the listener runs before fireEvent returns. From other threads it is
		// posted and runs later.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			listener.doInUI(event);
		} else {
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.doInUI(event);
				}
			});
		}
	}
}
