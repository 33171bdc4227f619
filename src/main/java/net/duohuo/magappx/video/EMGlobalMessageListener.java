/*
 * Declares an empty public class with no fields or methods.
 */
package net.duohuo.magappx.video;

public class EMGlobalMessageListener {
}
