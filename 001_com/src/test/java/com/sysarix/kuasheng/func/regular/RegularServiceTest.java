package com.sysarix.kuasheng.func.regular;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sysarix.kuasheng.api.IRegularService;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.func.regular.utils.KvRegularUtils;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * P02 job 14: HomeFragment's requestKsRegulars fetches the recognition rules, keeps them, and hands
 * the patterns to the IM service (needs /module_im/ImKitServiceImpl, P03).
 */
@RunWith(RobolectricTestRunner.class)
public class RegularServiceTest {

    @Test
    public void theRulesOfTheGatewayAreKept() throws Exception {
        SignedIn.as("100001");
        KvRegularUtils.INSTANCE.setRegularInfo("");
        IRegularService service = PluginService.getService(IRegularService.class);
        assertNotNull("/func_regular/IRegularServiceImpl", service);
        service.requestKsRegulars();
        String kept = "";
        for (int i = 0; i < 300 && (kept == null || kept.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            kept = KvRegularUtils.INSTANCE.getRegularInfo();
        }
        assertTrue(kept, kept.contains("\"regularId\":\"waybill\"") && kept.contains("查询运单号"));
    }
}
