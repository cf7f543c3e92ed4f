package com.sysarix.kuasheng.func.tms_nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.amap.api.maps.MapView;
import com.sysarix.kuasheng.Start;
import com.sysarix.navilibrary.R;
import com.sysarix.navilibrary.activity.NaviActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TMS navigation as the web app's navigation action starts it: the truck route page opens for the request. */
@RunWith(RobolectricTestRunner.class)
public class TmsNavigationTest {

    @Test
    public void toNaviOpensTheRoutePageForTheRequest() throws Exception {
        Activity app = Start.launch("");
        String request = "{\"taskNumber\":\"T100\",\"carInfo\":{\"mCarNumber\":\"粤B12345\"},"
                + "\"startPoint\":{\"name\":\"深圳\",\"lat\":22.54,\"lon\":114.05},"
                + "\"endPoint\":{\"name\":\"广州\",\"lat\":23.13,\"lon\":113.26}}";
        TmsNavigationHelper.INSTANCE.toNavi(app, "token-100001", request, true);

        Activity page = Start.follow(app);
        assertEquals(NaviActivity.class, page.getClass());
        assertFalse(page.isFinishing());
        assertTrue(page.findViewById(R.id.tn_map_view) instanceof MapView);
        assertEquals("token-100001", page.getIntent().getStringExtra("Token"));
    }
}
