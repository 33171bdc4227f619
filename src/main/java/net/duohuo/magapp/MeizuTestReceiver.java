/*
 * Subclasses the Meizu push receiver and inherits all of its behaviour unchanged.
 */
package net.duohuo.magapp;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestReceiver extends MeizuPushReceiver {

}
