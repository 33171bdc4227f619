package net.duohuo.magappx.video.fragment;

public class ShortVideoListFragment extends android.support.v4.app.Fragment {
}
