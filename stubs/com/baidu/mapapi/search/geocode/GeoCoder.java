// Stand-in for the Baidu map search SDK's GeoCoder. Baidu's search service is not reachable, so a
// reverse geocode asks Android's android.location.Geocoder (where the device has one) for the
// addresses around the point and hands them back as places, on the main thread.
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.CoordinateConverter;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;
import java.util.Locale;

public class GeoCoder {
    private static final int MAX_PLACES = 10;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private volatile boolean destroyed;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ReverseGeoCodeResult result = lookUp(option.location);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!destroyed && listener != null) {
                            listener.onGetReverseGeoCodeResult(result);
                        }
                    }
                });
            }
        }, "GeoCoder").start();
        return true;
    }

    private ReverseGeoCodeResult lookUp(LatLng point) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        Object application;
        try {
            application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            application = null;
        }
        if (application == null || !Geocoder.isPresent()) {
            return result;
        }
        try {
            double[] wgs = CoordinateConverter.bd09ToWgs84(point.latitude, point.longitude);
            List<Address> addresses = new Geocoder((android.content.Context) application, Locale.getDefault())
                    .getFromLocation(wgs[0], wgs[1], MAX_PLACES);
            if (addresses == null) {
                return result;
            }
            for (Address address : addresses) {
                PoiInfo info = new PoiInfo();
                // Each entry is an Android address named by its feature name, not a nearby place
                // from Baidu's search, and at most MAX_PLACES of them come back.
                info.name = address.getFeatureName();
                info.address = address.getAddressLine(0);
                info.location = address.hasLatitude()
                        ? toBd09(address.getLatitude(), address.getLongitude()) : point;
                result.getPoiList().add(info);
            }
            result.error = result.getPoiList().isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        } catch (Exception e) {
            result.error = SearchResult.ERRORNO.NETWORK_ERROR;
        }
        return result;
    }

    private static LatLng toBd09(double lat, double lng) {
        double[] bd = CoordinateConverter.fromWgs84(lat, lng, "bd09ll");
        return new LatLng(bd[0], bd[1]);
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
