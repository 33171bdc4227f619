package net.duohuo.magappx.common.web;

import net.duohuo.magappx.common.base.MagBaseActivity;

public class BaseWebActivity extends MagBaseActivity {
}
