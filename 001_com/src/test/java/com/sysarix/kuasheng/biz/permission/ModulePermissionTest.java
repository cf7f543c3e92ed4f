package com.sysarix.kuasheng.biz.permission;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sysarix.kuasheng.api.IKsPermissionService;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signed in, the permission sync loads the employee's module authorities from the gateway. */
@RunWith(RobolectricTestRunner.class)
public class ModulePermissionTest {

    @Test
    public void syncLoadsTheModulesTheEmployeeMaySee() throws Exception {
        CoreUi.logIn("100002");
        IKsPermissionService permissions = PluginService.getService(IKsPermissionService.class);
        permissions.startSync(true);
        CoreUi.settleUntil(() -> permissions.hasPermission("workCircle"));

        assertTrue(permissions.hasPermission("workCircle"));
        assertFalse(permissions.hasPermission("siteVideo"));
        assertTrue(Gateway.shared().calls("kuasheng.app.auth.getModuleAuthority").size() > 0);
        permissions.stopSync();
    }
}
