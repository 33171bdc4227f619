package net.duohuo.magappx.common.web;

import butterknife.Unbinder;

public class BaseWebActivity_ViewBinding<T extends BaseWebActivity> implements Unbinder {
}
