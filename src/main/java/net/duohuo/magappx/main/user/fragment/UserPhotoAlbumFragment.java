/*
 * Lists a user's album from userPhotoAlbum, with each UserPhotoAlbumItem drawn by
 * UserPhotoAlbumDataView. It uses the "userId" argument or, when that is missing or empty, the
 * signed-in user's id. The adapter is made in onActivityCreated, which also starts the first load,
 * so refresh and getAdapter see null until then. Unlike the friend feed, it sends only user_id and
 * sets no cache.
 */
package net.duohuo.magappx.main.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.UserPhotoAlbumDataView;
import net.duohuo.magappx.main.user.model.UserPhotoAlbumItem;

/**
 * A user's photo album ("userPhotoAlbum"), one row of photos per day, for the "userId" argument
 * or the signed-in user; a photo opens UserPhotoDetailActivity over all loaded photos.
 */
public class UserPhotoAlbumFragment extends TabFragment {

    MagListView listView;
    DataPageAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_find_activity_fragment, container, false);
        listView = (MagListView) view.findViewById(R.id.listview);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String userId = getArguments() == null ? null : getArguments().getString("userId");
        // The stored id is turned into a string for the request parameter.
        if (TextUtils.isEmpty(userId)) userId = Ioc.get(UserPreference.class).getUserId() + "";
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/user/v1/User/userPhotoAlbum", UserPhotoAlbumItem.class, UserPhotoAlbumDataView.class);
        adapter.param("user_id", userId);
        // next() loads page one; the adapter is attached right after.
        adapter.next();
        listView.setAdapter(adapter);
    }

    @Override
    public void refresh() {
        // Does nothing while the adapter is still null.
        if (adapter != null) adapter.refresh();
    }

    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }
}
