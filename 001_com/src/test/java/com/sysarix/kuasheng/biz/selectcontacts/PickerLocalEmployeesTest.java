package com.sysarix.kuasheng.biz.selectcontacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.api.ISelectContactsService;
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.EmployeeSyncItem;
import com.sysarix.kuasheng.biz.selectcontacts.db.SelContactsRoomDatabase;
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsDBHelper;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The picker's local employee database: a full sync through ISelectContactsService (as the IM
 * system notices ask for it) stores the gateway's employees, and the picker's lookup by IM id
 * (SelContactEmployeeDao.getEmployeeListByImId) finds a colleague with her department path.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerLocalEmployeesTest {

    @Test
    public void fullSyncFillsThePickersEmployeeDatabase() throws Exception {
        SignedIn.as("100001");
        Start.bindRouter(RuntimeEnvironment.getApplication());
        PluginService.getService(ISelectContactsService.class).syncContactsAllFromRemote();
        for (int i = 0; i < 100 && SelContactsDBHelper.INSTANCE.getStatus() != SelContactsDBHelper.SyncStatus.Complete; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(SelContactsDBHelper.SyncStatus.Complete, SelContactsDBHelper.INSTANCE.getStatus());

        List<EmployeeSyncItem> found = SelContactsRoomDatabase.getDatabase(RuntimeEnvironment.getApplication())
                .employeeDao().getEmployeeListByImId(List.of(10002L));
        assertEquals(1, found.size());
        assertEquals("李娜", found.get(0).getEmployeeName());
        assertEquals("1000,1200,1210", found.get(0).getDepartmentCode());
    }
}
