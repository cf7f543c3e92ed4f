/*
 * Finds gas stations along a route with the AMap route POI search. searchGas cuts the points into
 * groups of 100, prepends the previous group's last point so the segments join, and starts one
 * asynchronous search per segment. onRoutePoiSearched counts the replies, keeps the POIs from
 * successful ones, and hands the merged list to the listener once the reply count equals the
 * segment count. searchGasNoSplist sends the whole point list as a single query through the same
 * callback.
 */
package com.sysarix.navilibrary.api.gasStation;

import android.content.Context;
import android.util.Log;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.routepoisearch.RoutePOIItem;
import com.amap.api.services.routepoisearch.RoutePOISearch;
import com.amap.api.services.routepoisearch.RoutePOISearchQuery;
import com.amap.api.services.routepoisearch.RoutePOISearchResult;
import com.sysarix.navilibrary.api.GasSearchLineSplitListener;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

/**
 * 沿线搜索
 */
public class GasPoISearch implements RoutePOISearch.OnRoutePOISearchListener {
    private static final String TAG = "GasPoISearch";
    private RoutePOISearch search;
    private RoutePOISearchQuery query;
    /**
     * Number of segment searches started by the current searchGas call.
     */
    private int searchNum;
    /**
     * Replies received so far for the current batch.
     */
    private int reasultNum;
    private GasSearchLineSplitListener gasSearchLineSplitListener;
    private Context mContext;
    /**
     * 存储 过程中的加油站数据
     */
    private List<RoutePOIItem> routePOIItemList = new ArrayList<>();

    public GasPoISearch(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 搜索沿途加油站
     */
    @SneakyThrows
    public void searchGas(List<LatLonPoint> points, GasSearchLineSplitListener listener) {

        // Counters and the result list are reset per call, so each batch reports only its own
        // POIs.
        gasSearchLineSplitListener = listener;
        reasultNum = 0;
        routePOIItemList = new ArrayList<>();
        // For example, 250 points give groups of 0–99, 100–199 and 200–249, so searchNum is 3. An
        // empty list gives 0 groups, no search, and no listener call.
        List<List<LatLonPoint>> pointList = splistList(points, 100);
        searchNum = pointList.size();

        //记录线路 上一段的最后一个点  给下一条当第一个点
        LatLonPoint lastLatLonPoint = null;
        for (int i = 0; i < pointList.size(); i++) {
            List<LatLonPoint> list = pointList.get(i);
            List<LatLonPoint> cacheList = new ArrayList<>();
            if (i != 0) {
                List<LatLonPoint> oldLists = pointList.get(i - 1);
                lastLatLonPoint = oldLists.get(oldLists.size() - 1);
            }
            cacheList.addAll(list);
            if (i > 0) {
                // For example, the second segment becomes point 99 followed by points 100–199,
                // which is 101 points.
                cacheList.add(0, lastLatLonPoint);
            }

            Log.e(TAG, "查询线段的起终点  start: " + cacheList.get(0).getLongitude() + ","
                    + cacheList.get(0).getLatitude() + ";end:"
                    + cacheList.get(cacheList.size() - 1).getLongitude() + ","
                    + cacheList.get(cacheList.size() - 1).getLatitude());

            query = new RoutePOISearchQuery(cacheList, RoutePOISearch.RoutePOISearchType.TypeGasStation, 50);
            // A new search object is built per segment, and the fields hold only the last one.
            // Each search has this object as its listener, so every reply reaches
            // onRoutePoiSearched.
            search = new RoutePOISearch(mContext, query);
            search.setPoiSearchListener(this);
            search.searchRoutePOIAsyn();
        }
    }

    /**
     * 不分段  直接搜索
     */
    @SneakyThrows
    public void searchGasNoSplist(List<LatLonPoint> points) {
        query = new RoutePOISearchQuery(points, RoutePOISearch.RoutePOISearchType.TypeGasStation, 50);
        search = new RoutePOISearch(mContext, query);
        search.setPoiSearchListener(this);
        search.searchRoutePOIAsyn();
    }


    @Override
    public void onRoutePoiSearched(RoutePOISearchResult routePOISearchResult, int code) {
        reasultNum++;
        // This count is used only for the log line and tolerates a null result or list.
        int poiCount = routePOISearchResult == null || routePOISearchResult.getRoutePois() == null
                ? 0 : routePOISearchResult.getRoutePois().size();
        Log.e(TAG, "onRoutePoiSearched 沿途加油站数量: " + poiCount + ", errorCode " + code);
        // Failed or empty replies still advance reasultNum, so the listener fires with whatever
        // the successful segments returned.
        if (code == 1000 && routePOISearchResult != null) {
            List<RoutePOIItem> routePOIList = routePOISearchResult.getRoutePois();
            if (routePOIList != null && routePOIList.size() > 0) {
                routePOIItemList.addAll(routePOIList);
            }
        }
        // routePOIItemList and reasultNum are reset at the start of each searchGas call.
        if (reasultNum == searchNum) {
            if (gasSearchLineSplitListener != null) {
                gasSearchLineSplitListener.searchSuccess(routePOIItemList);
            }
        }

    }

    /**
     * 定位点 按 splitLength 个一组拆分
     */
    public static <LatLonPoint> List<List<LatLonPoint>> splistList(List<LatLonPoint> latLonPointList, int splitLength) {
        List<List<LatLonPoint>> subLists = new ArrayList<List<LatLonPoint>>();
        // The loop runs size + 1 times and the last pass takes the remainder. For 200 points, size
        // is 2 and the third sublist is empty and dropped. A splitLength of 0 throws
        // ArithmeticException.
        int size = latLonPointList.size() / splitLength;
        List<LatLonPoint> subLatLonList = new ArrayList();
        for (int i = 0; i <= size; i++) {
            int splitNum = i * splitLength;
            List<LatLonPoint> subList;
            if (i == size) {
                // Sublists are views of the input list; searchGas copies each one into cacheList
                // before building a query.
                subList = latLonPointList.subList(splitNum, latLonPointList.size());
            } else {
                subList = latLonPointList.subList(splitNum, splitNum + splitLength);
            }

            if (subList.size() > 0) {
                subLists.add(subList);
            }
        }
        return subLists;
    }
}
