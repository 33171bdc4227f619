/*
 * Shows a paged list of nearby users fetched from a remote endpoint. onActivityCreated builds the
 * adapter, adds the device's last known longitude and latitude when one is available, loads the
 * first page and attaches the adapter to the list. filter later sets the sex parameter on that
 * same adapter and reloads. The adapter is created in onActivityCreated, so filter works only
 * after that callback has run.
 */
package net.duohuo.magappx.chat.fragment;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.NearByUserInfo;
import net.duohuo.magappx.chat.dataview.NearByDataView;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * Users near the device's last known position; filter(sex) narrows the list to one sex (0 all).
 */
public class NearByFragment extends TabFragment {
    @BindView(R.id.listview)
    MagListView listV;

    /**
     * Null until onActivityCreated runs; the first load and every later filter call share it.
     */
    DataPageAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_near_by, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/user/v1/UserNotify/userNearbyList", NearByUserInfo.class, NearByDataView.class);
        Location location = lastLocation();
        // Without a fix, the request goes out with no lng or lat parameter at all.
        if (location != null) {
            adapter.param("lng", location.getLongitude());
            adapter.param("lat", location.getLatitude());
        }
        adapter.next();
        listV.setAdapter(adapter);
    }

    public void filter(int sex) {
        adapter.param("sex", sex);
        adapter.refresh();
    }

    private Location lastLocation() {
        LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        try {
            // Only enabled providers are asked, in the order the manager returns them. The first
            // non-null last fix wins, and that fix may be old.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException e) {
            // without the location permission the list is not narrowed to a place
        }
        return null;
    }
}
