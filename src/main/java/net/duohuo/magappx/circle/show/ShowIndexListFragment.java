package net.duohuo.magappx.circle.show;

import net.duohuo.magappx.main.indextab.TabFragment;

public class ShowIndexListFragment extends TabFragment {
}
