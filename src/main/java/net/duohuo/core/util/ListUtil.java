package net.duohuo.core.util;

import java.util.List;

public class ListUtil {

	/**
	 * Adds all of from to to; a null list on either side adds nothing.
	 */
	public static void addAll(List to, List from) {
		if (to == null || from == null) {
			return;
		}
		// Raw lists, so element types are not checked.
		to.addAll(from);
	}
}
