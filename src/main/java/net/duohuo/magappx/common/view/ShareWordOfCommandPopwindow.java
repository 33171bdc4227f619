package net.duohuo.magappx.common.view;

import android.widget.PopupWindow;

public class ShareWordOfCommandPopwindow extends PopupWindow {
}
