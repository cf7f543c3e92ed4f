/*
 * Parses a destination from the bridge parameters and hands it to the map service to start
 * navigation. Coordinates arrive as strings and are converted to doubles. Nothing is reported back
 * to the page.
 */
package com.sysarix.kuasheng.biz.h5.action;

import com.sysarix.kuasheng.api.IMapService;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.common.kit.util.StringUtils;
import com.sysarix.kuasheng.router.PluginService;

import org.json.JSONObject;

public class OpenNavigationByThirdAction extends JsAction {
    @Override
    public void execute() {
        String json = jsMessage.params;
        try {
            JSONObject jsonObject = new JSONObject(json);

            String longitudeStr = jsonObject.optString("longitude");
            String latitudeStr = jsonObject.optString("latitude");
            String titleStr = jsonObject.optString("address");

            double longitude = 0;
            double latitude = 0;
            // An absent or empty coordinate string leaves that coordinate at 0.
            if (!StringUtils.isNullOrEmpty(longitudeStr)) {
                // A non-numeric value such as "abc" throws NumberFormatException. The catch below
                // absorbs it and skips navigation.
                longitude = Double.parseDouble(longitudeStr);
            }

            if (!StringUtils.isNullOrEmpty(latitudeStr)) {
                latitude = Double.parseDouble(latitudeStr);
            }

            IMapService mapService = PluginService.getService(IMapService.class);
            // The service takes latitude before longitude, the reverse of the order read above.
            mapService.locationNavigation(activity, latitude, longitude, titleStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
