package net.duohuo.magappx.common.view;

import android.support.v4.app.DialogFragment;

public class VideoWorkProgressFragment extends DialogFragment {
}
