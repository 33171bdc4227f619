/*
 * Names the two screen modes, Small and Full, as enum constants.
 */
package net.duohuo.magappx.common.widget;

public enum ScreenMode {
    Small, Full
}
