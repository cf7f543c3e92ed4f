package com.sysarix.kuasheng.biz.specialaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sysarix.kuasheng.api.ISpecialAccountService;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The special-account service (which home starts) loads the virtual accounts from the
 * gateway; the app then knows them by IM id and job number.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialAccountsTest {

    @Test
    public void specialAccountsLoadFromTheGateway() throws Exception {
        SignedIn.as("100002");
        ISpecialAccountService accounts = PluginService.getService(ISpecialAccountService.class);
        accounts.initSpecialAccounts();
        CoreUi.settleUntil(() -> accounts.getImUserId("V60021") != -1L);

        assertEquals(90021L, accounts.getImUserId("V60021"));
        assertTrue(accounts.isWorkAssistant(90021L));
        assertTrue(accounts.isKyeAccount(90018L));
        assertTrue(accounts.isSpecialAccounts(90001L));
        assertFalse(accounts.isSpecialAccounts(10001L));
    }
}
