// Stand-in for the AMap (Gaode) SDK INaviInfoCallback (not served on Maven Central), only the members the app calls.
package com.amap.api.navi;

import android.view.View;
import com.amap.api.navi.model.AMapNaviLocation;

public interface INaviInfoCallback {
    void onInitNaviFailure();

    void onGetNavigationText(String s);

    void onStartNavi(int type);

    void onReCalculateRoute(int i);

    void onArrivedWayPoint(int wayID);

    void onCalculateRouteSuccess(int[] ints);

    void onCalculateRouteFailure(int i);

    void onStopSpeaking();

    void onArriveDestination(boolean b);

    View getCustomNaviBottomView();

    View getCustomNaviView();

    View getCustomMiddleView();

    void onScaleAutoChanged(boolean b);

    void onLocationChange(AMapNaviLocation aMapNaviLocation);

    void onMapTypeChanged(int i);

    void onNaviDirectionChanged(int i);

    void onDayAndNightModeChanged(int i);

    void onBroadcastModeChanged(int i);

    void onStrategyChanged(int newStrategy);

    void onExitPage(int i);
}
