// Stand-in for the AMap (Gaode) SDK MyNaviListener (not served on Maven Central), only the members the app calls.
package com.amap.api.navi;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviCongestionInfo;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviPath;

public interface MyNaviListener {
    void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos);

    void onUpdateTmcStatus(NaviCongestionInfo naviCongestionInfo);

    void showCross(AMapNaviCross aMapNaviCross);

    void hideCross();

    void showModeCross(AMapModelCross aMapModelCross);

    void hideModeCross();

    void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1);

    void showLaneInfo(AMapLaneInfo aMapLaneInfo);

    void hideLaneInfo();

    void onStopNavi();

    void onStartNavi(int type);

    void onCalculateRouteSuccess(int[] ints);

    void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult);

    void onCalculateRouteFailure(int i);

    void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult);

    void onArrivedWayPoint(int wayID);

    void onGpsOpenStatus(boolean enabled);

    void onNaviInfoUpdate(NaviInfo naviinfo);

    void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos);

    void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i);

    void onInitNaviSuccess();

    void onEndEmulatorNavi();

    void onArriveDestination();

    void onGpsSignalWeak(boolean b);

    void onGetNavigationText(String s);

    void onGetNavigationText(int type, String text);

    void onInitNaviFailure();

    void onLocationChange(AMapNaviLocation aMapNaviLocation);

    void onReCalculateRouteForYaw();

    void onReCalculateRouteForTrafficJam();

    void onTrafficStatusUpdate();

    void onUpdateNaviPath();

    void onSuggestChangePath(long l, long l1, int i, String s);

    void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat);

    void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo);

    void updateBackupPath(NaviPath[] naviPaths);

    void onPlayRing(int i);

    void onUpdateGpsSignalStrength(int i);

    void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo);

    void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos);

    void onInnerNaviInfoUpdate(InnerNaviInfo innerNaviInfo);

    void onInnerNaviInfoUpdate(InnerNaviInfo[] innerNaviInfos);

    void onSelectRouteId(int i);

    void notifyParallelRoad(int i);

    void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData);
}
