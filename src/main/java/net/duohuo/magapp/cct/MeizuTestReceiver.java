/*
 * Adds nothing to the Meizu push receiver; every handler comes from the parent.
 */
package net.duohuo.magapp.cct;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestReceiver extends MeizuPushReceiver {

}
