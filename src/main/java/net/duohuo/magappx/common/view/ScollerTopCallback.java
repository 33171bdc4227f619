package net.duohuo.magappx.common.view;

/**
 * Told when the user taps a navigation bar to go back to the top of its list.
 */
public interface ScollerTopCallback {
    /**
     * Called on a tap of the bar; the implementer scrolls its own list.
     */
    void scollToTop();
}
