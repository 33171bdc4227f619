package net.duohuo.magappx.common.view.dialog;

import android.app.Dialog;

public class PrivacyDialog extends Dialog {
}
