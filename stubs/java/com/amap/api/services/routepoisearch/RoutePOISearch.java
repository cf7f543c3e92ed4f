// Stand-in for the AMap (Gaode) SDK RoutePOISearch (not served on Maven Central), only the members the app calls.
package com.amap.api.services.routepoisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.AMapException;
import java.util.ArrayList;

public class RoutePOISearch {
    public enum RoutePOISearchType {
        TypeGasStation, TypeMaintenanceStation, TypeATM, TypeToilet, TypeFillingStation, TypeServiceArea
    }

    public interface OnRoutePOISearchListener {
        void onRoutePoiSearched(RoutePOISearchResult routePOISearchResult, int code);
    }

    private final Context context;
    private final RoutePOISearchQuery query;
    private OnRoutePOISearchListener listener;

    public RoutePOISearch(Context context, RoutePOISearchQuery query) {
        this.context = context;
        this.query = query;
    }

    public void setPoiSearchListener(OnRoutePOISearchListener listener) {
        this.listener = listener;
    }

    /** The AMap search service is not reachable here: the search answers on the main thread with no POIs. */
    public void searchRoutePOIAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRoutePoiSearched(new RoutePOISearchResult(new ArrayList<>(), query), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
