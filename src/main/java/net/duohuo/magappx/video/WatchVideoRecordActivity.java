package net.duohuo.magappx.video;

public class WatchVideoRecordActivity extends net.duohuo.magappx.common.base.MagBaseActivity {
}
