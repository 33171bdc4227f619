package net.duohuo.magappx.video;

public class VideoPlayFullScreenActivity extends net.duohuo.magappx.common.base.MagBaseActivity {
}
