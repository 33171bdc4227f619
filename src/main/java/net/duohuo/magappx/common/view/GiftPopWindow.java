package net.duohuo.magappx.common.view;

import android.widget.PopupWindow;

public class GiftPopWindow extends PopupWindow {
}
