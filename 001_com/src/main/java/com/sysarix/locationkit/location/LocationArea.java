/*
 * Turns an AMap location fix into an administrative-area result by posting the fix's latitude and
 * longitude to a district lookup service and publishing a KyeLocation on RxBus. On success the
 * published KyeLocation pairs the fix with the returned Area and the continuous-location flag.
 * Each failure path goes through districtError instead: a null fix, a nonzero AMap error code, an
 * unparsable response, a nonzero service code, empty data or a request failure. That path
 * publishes the fix with an Area holding only an error code and message. The result is never
 * returned, so subscribers such as LocationCatch learn of it from the bus.
 */
package com.sysarix.locationkit.location;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.sysarix.contans.Constans;
import com.sysarix.kyemapjobkit.bus.RxBus;
import com.sysarix.locationkit.bean.district.Area;
import com.sysarix.locationkit.bean.district.DistrictInfoByXyReq;
import com.sysarix.locationkit.bean.district.KyeDistrictInfoRes;
import com.sysarix.locationkit.bean.district.KyeLocation;
import com.sysarix.net.http.HttpHelper;
import com.sysarix.net.http.ICallback;
import com.sysarix.sdkcontext.AppContext;
import com.sysarix.utils.JsonUtil;

public class LocationArea {
    /**
     * Area from the latest successful lookup, written only in onSuccess; error results never
     * overwrite it.
     */
    private Area proTowCitCoun;
    /**
     * Static, so it is shared by every LocationArea instance; it starts null and is filled from
     * the first fix whose error code is 0.
     */
    private static volatile String streetNum;

    /**
     * isContinueLocation is only carried through to the published KyeLocation. The call returns at
     * once, and the outcome arrives on RxBus either from the HTTP callback or directly from
     * districtError.
     */
    public void district(AMapLocation aMapLocation, final boolean isContinueLocation) {
        if (aMapLocation != null) {
            // Only error code 0 counts as a usable fix; any other code skips the lookup and is
            // reported as -1.
            if (aMapLocation.getErrorCode() == 0) {
                if (streetNum == null) {
                    streetNum = aMapLocation.getStreetNum();
                }
                if (aMapLocation.getStreetNum() != null && aMapLocation.getStreetNum().equals(streetNum) && proTowCitCoun != null) {
                    streetNum = aMapLocation.getStreetNum();
                    KyeLocation kyeAmapLocation = new KyeLocation();
                    kyeAmapLocation.setaMapLocation(aMapLocation);
                    kyeAmapLocation.setArea(proTowCitCoun);
                }
                // Final copy so the anonymous callback can capture the fix and attach it to
                // whatever it publishes.
                final AMapLocation finalALocation = aMapLocation;
                DistrictInfoByXyReq districtInfoByXyReq = new DistrictInfoByXyReq();
                districtInfoByXyReq.setDepth(0);
                districtInfoByXyReq.setLat(aMapLocation.getLatitude());
                districtInfoByXyReq.setLng(aMapLocation.getLongitude());
                // The request carries the AppContext token. With overlapping calls, proTowCitCoun
                // ends up holding whichever success is handled last.
                HttpHelper.getInstance().post(Constans.GetDistrictInfoByXy_Url, AppContext.getToken(), districtInfoByXyReq, new ICallback() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e("tag", "HttpHelper onSuccess: threadId" + Thread.currentThread().getName() + "," + Thread.currentThread().getId());
                        KyeDistrictInfoRes kyeDistrictInfoRes = JsonUtil.toBean(s, KyeDistrictInfoRes.class);
                        // A null parse result is reported as code 1.
                        if (kyeDistrictInfoRes == null) {
                            districtError(finalALocation, 1, "行政区信息为空", isContinueLocation);
                            return;
                        }
                        // Service code 0 is success; any other code and message are forwarded
                        // unchanged, so a response with code 500 yields an error Area with code
                        // 500.
                        if (kyeDistrictInfoRes.getCode() == 0) {
                            Area area = kyeDistrictInfoRes.getData();
                            if (area == null) {
                                districtError(finalALocation, 2, "行政区四级信息为空", isContinueLocation);
                            } else {
                                // Cached before publishing so the next fix can reuse it.
                                proTowCitCoun = area;
                                KyeLocation kyeLocation = new KyeLocation();
                                kyeLocation.setaMapLocation(finalALocation);
                                kyeLocation.setArea(area);
                                kyeLocation.setContinueLocation(isContinueLocation);
                                RxBus.getInstance().post(kyeLocation);
                            }
                        } else {
                            districtError(finalALocation, kyeDistrictInfoRes.getCode(), kyeDistrictInfoRes.getMessage(), isContinueLocation);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Transport failures use code 3 with the exception's message.
                        districtError(finalALocation, 3, e.getMessage(), isContinueLocation);
                    }
                });
            } else {
                KyeLocation kyeAmapLocation = new KyeLocation();
                AMapLocation aMapLocation1 = new AMapLocation("");
                aMapLocation1.setErrorCode(-1);
                aMapLocation1.setErrorInfo("获取定位信息失败");
                // The original fix is passed on, so subscribers still see AMap's own error code
                // and info.
                districtError(aMapLocation, -1, "获取定位信息失败", isContinueLocation);
            }
        } else {
            KyeLocation kyeAmapLocation = new KyeLocation();
            AMapLocation aMapLocation1 = new AMapLocation("");
            aMapLocation1.setErrorCode(-1);
            aMapLocation1.setErrorInfo("获取定位信息失败");
            // A synthetic fix with error code -1 stands in for the null input, so subscribers are
            // never handed a null AMapLocation.
            districtError(aMapLocation1, -1, "获取定位信息失败", isContinueLocation);
        }
    }

    /**
     * Error codes used here: -1 no usable fix, 1 empty response, 2 missing area data, 3 request
     * failure, otherwise the service's own code.
     */
    private void districtError(AMapLocation finalALocation, int i, String s, boolean isContinueLocation) {
        Log.e("tag", "districtError = " + i + s);
        KyeLocation kyeLocation = new KyeLocation();
        kyeLocation.setaMapLocation(finalALocation);
        Area errorArea = new Area();
        errorArea.setErrorCode(i);
        errorArea.setErrorMessage(s);
        kyeLocation.setArea(errorArea);
        kyeLocation.setContinueLocation(isContinueLocation);
        RxBus.getInstance().post(kyeLocation);
    }

}
