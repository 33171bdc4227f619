package net.duohuo.core.eventbus;

/**
 * A named event and the values it was fired with.
 */
public class Event {

	private String name;

	private Object[] params;

	/**
	 * Fired with no params, the array is empty rather than null.
	 */
	public Event(String name, Object... params) {
		this.name = name;
		this.params = params;
	}

	public String getName() {
		return name;
	}

	public Object[] getParams() {
		return params;
	}
}
