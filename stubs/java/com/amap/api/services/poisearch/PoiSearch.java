// Stand-in for the AMap (Gaode) SDK PoiSearch (not served on Maven Central), only the members the app calls.
// A keyword search asks the platform Geocoder for places of that name; a search with a bound and no keyword asks it for
// the places around the bound's centre, keeping those within the radius (see PlatformGeocoder).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Location;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlatformGeocoder;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private boolean cityLimit;
        private int pageSize = 20;
        private int pageNum;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return query;
        }

        public boolean getCityLimit() {
            return cityLimit;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;
        private final boolean isDistanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.isDistanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radiusInMeters;
        }
    }

    private final Context context;
    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        final int wanted = (q.getPageNum() + 1) * q.getPageSize();
        PlatformGeocoder.ask(context, geocoder -> {
            String keyword = q.getQueryString();
            if (keyword != null && !keyword.isEmpty()) {
                return geocoder.getFromLocationName(keyword, wanted);
            }
            if (b == null) {
                throw new IllegalArgumentException("no keyword and no bound");
            }
            return geocoder.getFromLocation(b.getCenter().getLatitude(), b.getCenter().getLongitude(), wanted);
        }, (List<Address> addresses, int code) -> {
            if (listener == null) {
                return;
            }
            if (code != AMapException.CODE_AMAP_SUCCESS) {
                listener.onPoiSearched(null, code);
                return;
            }
            ArrayList<PoiItem> page = new ArrayList<>();
            List<PoiItem> all = PlatformGeocoder.pois(addresses);
            int from = q.getPageNum() * q.getPageSize();
            for (int i = 0; i < all.size(); i++) {
                PoiItem item = all.get(i);
                if (b != null && (q.getQueryString() == null || q.getQueryString().isEmpty())
                        && distance(b.getCenter(), item.getLatLonPoint()) > b.getRange()) {
                    continue;
                }
                if (i >= from && page.size() < q.getPageSize()) {
                    page.add(item);
                }
            }
            listener.onPoiSearched(new PoiResult(q, page), code);
        });
    }

    private static float distance(LatLonPoint a, LatLonPoint b) {
        float[] result = new float[1];
        Location.distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), result);
        return result[0];
    }
}
