/*
 * Callback that receives the merged gas station POIs from all route segment searches.
 */
package com.sysarix.navilibrary.api;

import com.amap.api.services.routepoisearch.RoutePOIItem;

import java.util.List;

public interface GasSearchLineSplitListener {
    void searchSuccess(List<RoutePOIItem> routePOIItemList);
}
