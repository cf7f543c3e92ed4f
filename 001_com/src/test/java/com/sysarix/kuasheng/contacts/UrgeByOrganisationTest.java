package com.sysarix.kuasheng.contacts;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.sysarix.kuasheng.api.ISelectContactsService;
import com.sysarix.kuasheng.api.SelOrganizationFragment;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The organisation the urge page's search (GroupMessageUrgeSearchActivity, 组织) takes from the
 * picker service (ISelectContactsService.selOrganizationFragment), driven as that page drives it:
 * the tree shows the company's departments; a department found by name is handed back with its
 * routes of ids and names, which open its read statistics.
 */
@RunWith(RobolectricTestRunner.class)
public class UrgeByOrganisationTest {

    @Test
    public void aDepartmentFoundByNameIsHandedBackWithItsRoute() throws Exception {
        SignedIn.as("100001");
        SelOrganizationFragment organisation = PluginService.getService(ISelectContactsService.class).getSelOrganizationFragment();
        List<String> chosen = new ArrayList<>();
        organisation.setOnResultCallback(value -> {
            chosen.add(value);
            return kotlin.Unit.INSTANCE;
        });
        Activity page = Ui.host((Fragment) organisation);
        assertTrue(Ui.texts(page).toString(), Ui.texts(page).containsAll(List.of("跨声科技", "信息技术中心", "人力资源中心")));

        organisation.setSearchStatus(true);
        organisation.onSearch("平台");
        Ui.settle();
        Ui.tap(page, "跨声科技/信息技术中心/平台研发部");
        assertTrue(chosen.toString(), chosen.size() == 1 && chosen.get(0).contains("\"departmentIdRoute\":\"1000/1100/1120\"")
                && chosen.get(0).contains("\"departmentRoute\":\"跨声科技/信息技术中心/平台研发部\""));
    }
}
