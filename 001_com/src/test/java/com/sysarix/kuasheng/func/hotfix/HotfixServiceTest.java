package com.sysarix.kuasheng.func.hotfix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sysarix.kuasheng.api.IHotfixService;
import com.sysarix.kuasheng.router.PluginService;
import com.taobao.sophix.SophixManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The patch query through /func_hotfix/HotfixServiceImpl. */
@RunWith(RobolectricTestRunner.class)
public class HotfixServiceTest {

    @Test
    public void aPatchQueryReachesTheHotfixSdk() {
        IHotfixService service = PluginService.getService(IHotfixService.class);
        assertNotNull("/func_hotfix/HotfixServiceImpl", service);
        List<Integer> codes = new ArrayList<>();
        SophixManager.getInstance().setPatchLoadStatusStub((mode, code, info, version) -> codes.add(code));
        int before = SophixManager.getInstance().getQueryCount();

        service.queryAndLoadNewPatch();

        assertEquals(before + 1, SophixManager.getInstance().getQueryCount());
        assertEquals(List.of(SophixManager.CODE_REQ_NOUPDATE), codes);
    }
}
