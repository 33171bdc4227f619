package net.duohuo.magappx.common.view.popup;

import android.widget.PopupWindow;

public class AdvertPopupWindow extends PopupWindow {
}
