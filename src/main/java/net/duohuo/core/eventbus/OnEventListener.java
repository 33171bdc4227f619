package net.duohuo.core.eventbus;

/**
 * Receives the events of the name it is registered under; doInUI runs on the UI thread.
 */
public abstract class OnEventListener {

	/**
	 * EventBus does not read the returned value.
	 */
	public boolean doInUI(Event event) {
		return true;
	}
}
