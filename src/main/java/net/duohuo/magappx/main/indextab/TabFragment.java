package net.duohuo.magappx.main.indextab;

import net.duohuo.magappx.common.base.BaseFragment;

/**
 * A page of the home tabs. TabGroup creates it with the argument "homePosition", the index of its
 * tab in TabConfig; refresh() is called when its tab is tapped again.
 */
public class TabFragment extends BaseFragment {
}
