/*
 * Holds app-wide settings as public fields on a Preference subclass, which callers read and assign
 * directly. Fields begin at their initializers: most flags start false, while weatherPush,
 * isFisrtToConfig, hasShortVideoFilter and needShowPrivacy start true. Numbers start at 0, and
 * type, id and key start null.
 */
package net.duohuo.magappx.common.util;

import android.annotation.SuppressLint;

import net.duohuo.core.util.Preference;

/**
 * @Description:应用全局配置
 */
@SuppressLint("ParcelCreator")
public class AppPreference extends Preference {
    /**
     * 是否走过引导页
     */
    public boolean hasShowGuide = false;
    /**
     * 是否开启护眼
     */
    public boolean isProtectEye = false;

    public String type;

    public String id;

    public String key;

	public boolean weatherPush = true;

    public long cache_clear_timestamp = 0;

    public boolean  hasNear = false;

    public boolean  hasNearbyDynamic = false;

    public boolean hasSeeSearchUpdate = false;

    public boolean  hasMakeFriends = false;

    public boolean  hasTopChat = false;

    public boolean hasOpenIndexAd = false;

    public boolean isFisrtToConfig = true;

    public boolean hasShortVideoFilter = true;

	public boolean needShowPrivacy = true;

	public int mapMakers = 0;

    public boolean needCheckAgreeAndPrivac = false;

	public int loginBgVideoVersion;
}
