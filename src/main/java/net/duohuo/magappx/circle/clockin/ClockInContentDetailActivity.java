package net.duohuo.magappx.circle.clockin;

import net.duohuo.magappx.common.base.MagBaseActivity;

public class ClockInContentDetailActivity extends MagBaseActivity {
}
