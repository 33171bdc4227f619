package net.duohuo.magappx.common.view;

/**
 * Something that can be told what to do when its bar is tapped to go back to the top.
 */
public interface ScrollToTopHelper {
    /**
     * Stores the callback that scrolls back to the top when the bar is tapped.
     */
    void setScollerToTopCallback(ScollerTopCallback scollerTopCallback);
}
