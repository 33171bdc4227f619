/*
 * Declares SettingView as an empty class with no declared fields or methods.
 */
package net.duohuo.magappx.main.user.view;

public class SettingView {
}
