package com.sysarix.kuasheng.func.umanalyse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sysarix.kuasheng.api.IUmAnalyseService;
import com.sysarix.kuasheng.router.PluginService;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The analytics profile that HomeFragment sets, and the H5 script it injects. */
@RunWith(RobolectricTestRunner.class)
public class UmAnalyseServiceTest {

    @Test
    public void theAccountProfileReachesTheAnalyticsSdkAndSignOffClearsIt() {
        IUmAnalyseService service = PluginService.getService(IUmAnalyseService.class);
        assertNotNull("/func_umanalyse/IUmAnalyseService", service);
        Context context = RuntimeEnvironment.getApplication();
        service.setUmAccountProfile(context, "100001", "notLogin", "张伟", 1110, "移动研发部", "1000/1100/1110", "test");

        assertEquals("100001", MobclickAgent.getProfileId());
        List<MobclickAgent.Event> events = MobclickAgent.getEvents();
        MobclickAgent.Event profile = events.get(events.size() - 1);
        assertEquals("$$_user_profile", profile.id);
        assertEquals("移动研发部", profile.values.get("department_name"));
        assertEquals(1110, MobclickAgent.getGlobalProperties().get("department_id"));

        service.onProfileSignOff();
        assertNull(MobclickAgent.getProfileId());
    }

    @Test
    public void theH5ScriptCarriesTheUser() {
        String js = PluginService.getService(IUmAnalyseService.class).getQtH5JS("menu-1", "考勤", "100001", "notLogin",
                "张伟", "Android工程师", 301, 1110, "移动研发部", "1000/1100/1110", "test");
        assertTrue(js, js.contains("100001"));
        assertTrue(js, js.contains("menu-1"));
    }
}
