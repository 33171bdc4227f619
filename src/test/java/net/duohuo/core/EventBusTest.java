/*
 * Checks how EventBus routes events by name to listeners registered under a tag. Each listener
 * records who got which event with its first parameter, and marks calls that did not run on the
 * main looper. The tests cover firing from another thread, replacing and removing a tagged
 * listener, and events fired before any listener exists.
 */
package net.duohuo.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

	private final EventBus bus = new EventBus();

	private final List<String> got = new ArrayList<String>();

	private OnEventListener listener(final String who) {
		return new OnEventListener() {
			@Override
			public boolean doInUI(Event event) {
				// "!offUi" appears in the record only if doInUI ran off the main thread.
				got.add(who + ":" + event.getName() + (event.getParams().length > 0 ? event.getParams()[0] : "")
						+ (Looper.myLooper() == Looper.getMainLooper() ? "" : "!offUi"));
				return super.doInUI(event);
			}
		};
	}

	@Test
	public void listenersGetTheirEventsByName() throws Exception {
		bus.registerListener("login", "A", listener("A"));
		bus.registerListener("login", "B", listener("B"));
		bus.registerListener("logout", "A", listener("A"));
		bus.fireEvent("login", 7);
		// Fired from a background thread; idling the main looper afterwards runs the delivery, and
		// the expected record has no "!offUi".
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				bus.fireEvent("logout");
			}
		});
		thread.start();
		thread.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[A:login7, B:login7, A:logout]", got.toString());
	}

	@Test
	public void sameTagReplacesAndUnregisterStops() {
		bus.registerListener("e", "A", listener("old"));
		// Same name and tag, so the second listener replaces the first and only "new" receives.
		bus.registerListener("e", "A", listener("new"));
		bus.fireEvent("e");
		bus.unregisterListener("e", "A");
		bus.registerListener("e", "B", listener("B"));
		bus.fireEvent("e");
		assertEquals("[new:e, B:e]", got.toString());
	}

	@Test
	public void eventWithoutListenerWaitsUnlessCleared() {
		// With no listener yet, events are held and delivered on registration; b is cleared first,
		// so only a arrives.
		bus.fireEvent("a", 1);
		bus.fireEvent("b", 2);
		bus.clearEvents("b");
		bus.registerListener("a", "A", listener("A"));
		bus.registerListener("b", "A", listener("A"));
		assertEquals("[A:a1]", got.toString());
	}
}
