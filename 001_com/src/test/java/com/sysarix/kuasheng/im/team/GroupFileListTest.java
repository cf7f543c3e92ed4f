package com.sysarix.kuasheng.im.team;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sysarix.kimlib.sdk.models.GroupInfo;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.func.imsdk.RequestCallback;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.router.navigation.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Group files: 张伟 (100001) makes a group with 李娜 and 王强, in which the gateway holds two files
 * sent there. From the group's settings he opens 群文件: both files are listed with their count;
 * from its search he finds one of them by a word of its name.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupFileListTest {

    @Test
    public void groupFilesAreListedFromTheSettingsAndSearched() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f2468");
        Activity home = CoreUi.logIn("100001");
        assertTrue(CoreUi.settleUntil(() -> ImSdkManager.INSTANCE.getLoginUserId() == 10001L));
        long[] group = {0};
        ImSdkManager.INSTANCE.createGroup(new long[]{10002L, 10003L}, new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                group[0] = ((GroupInfo) data).getGroupId();
            }

            @Override
            public void onError(int code, String error) {
            }
        });
        assertTrue(CoreUi.settleUntil(() -> group[0] != 0));
        Gateway gateway = Gateway.shared();
        gateway.list("teamFiles").add(file(1, group[0], "三季度销售报表.xlsx", "李娜"));
        gateway.list("teamFiles").add(file(2, group[0], "仓库盘点说明.docx", "王强"));

        RouterManager.INSTANCE.jumpGroupSetting(home, group[0], 1);
        CoreUi.settleUntil(GroupMemberListTest::skipHomeRestarts);
        Activity settings = Start.follow(home);
        CoreUi.settleUntil(() -> settings.findViewById(R.id.tvGroupFile) != null);
        settings.findViewById(R.id.tvGroupFile).performClick();
        Activity files = Start.follow(settings);
        assertTrue(CoreUi.texts(files).toString(), CoreUi.settleUntil(() -> CoreUi.texts(files)
                .containsAll(java.util.List.of("共2个文件", "三季度销售报表.xlsx", "仓库盘点说明.docx"))));

        files.findViewById(R.id.action_bar).findViewById(com.sysarix.kuasheng.common.ui.R.id.right).performClick(); // search
        Activity search = Start.follow(files);
        CoreUi.settleUntil(() -> search.findViewById(R.id.search_view) != null);
        ((EditText) search.findViewById(R.id.search_view)).setText("盘点");
        assertTrue(CoreUi.texts(search).toString(), CoreUi.settleUntil(() -> CoreUi.texts(search).contains("仓库盘点说明.docx")));
        assertFalse(CoreUi.texts(search).contains("三季度销售报表.xlsx"));

        // Emptying the box before the search for a new word answers drops that search, so its
        // late result does not fill the emptied list.
        EditText box = search.findViewById(R.id.search_view);
        box.setText("报表");
        box.setText("");
        for (int i = 0; i < 60; i++) { // ~2 s, in which the dropped search would have answered
            CoreUi.settleUntil(() -> true);
            Thread.sleep(30);
        }
        assertFalse(CoreUi.texts(search).toString(), CoreUi.texts(search).contains("三季度销售报表.xlsx"));
    }

    /** A file sent in the group, as the gateway keeps it. */
    private static JsonObject file(long id, long tid, String name, String uploader) {
        JsonObject f = new JsonObject();
        f.addProperty("id", id);
        f.addProperty("tid", String.valueOf(tid));
        f.addProperty("gid", "");
        f.addProperty("fileName", name);
        f.addProperty("fileUrl", "http://127.0.0.1:9/files/" + id);
        f.addProperty("fileSize", 20480 * id);
        f.addProperty("fileExt", name.substring(name.lastIndexOf('.') + 1));
        f.addProperty("uploader", uploader);
        f.addProperty("creationDate", System.currentTimeMillis() - 3600_000L * id);
        f.addProperty("enabledFlag", 1);
        return f;
    }
}
