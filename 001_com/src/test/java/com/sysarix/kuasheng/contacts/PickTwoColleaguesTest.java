package com.sysarix.kuasheng.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.api.ISelectContactsService;
import com.sysarix.kuasheng.api.SelectOption;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.biz.selectcontacts.ui.main.SelectContactsActivity;
import com.sysarix.kuasheng.biz.selectcontacts.ui.organization.dialog.ContactOrganizationWorkTypeDialog;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The contact picker: a screen asks ISelectContactsService for colleagues; the picker lists the caller's
 * recent contacts, two are ticked and "完成" hands both back to the caller. Its other pages:
 * organisation, direct subordinates, groups, the condition picker's organisation, the review.
 */
@RunWith(RobolectricTestRunner.class)
public class PickTwoColleaguesTest {

    @Test
    public void pickingTwoColleaguesReturnsBothToTheCaller() throws Exception {
        SignedIn.as("100001");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> returned = new ArrayList<>();
        PluginService.getService(ISelectContactsService.class).toSelect(SelectOption.Companion.formNormal(), caller, null,
                (context, data, finish) -> {
                    returned.add(data);
                    finish.invoke(true);
                    return Unit.INSTANCE;
                });
        Ui.settle();
        Activity picker = Start.follow(caller);
        assertEquals(SelectContactsActivity.class, picker.getClass());
        Ui.settle();
        assertTrue(Ui.texts(picker).toString(), Ui.texts(picker).containsAll(List.of("组织架构", "李娜", "王强")));

        Ui.tap(picker, "李娜");
        Ui.tap(picker, "王强");
        Ui.tap(picker, "完成");

        assertEquals(1, returned.size());
        assertTrue(returned.get(0), returned.get(0).contains("100002") && returned.get(0).contains("100003"));
    }

    /** 直属下级 lists the colleagues the caller leads (王强); the one ticked there is handed back. */
    @Test
    public void aSubordinatePickedIsReturned() throws Exception {
        List<String> returned = new ArrayList<>();
        Activity picker = openPicker(returned);
        Ui.tap(picker, "直属下级");
        Activity subordinates = Start.follow(picker);
        Ui.settle();
        assertTrue(Ui.texts(subordinates).toString(), Ui.texts(subordinates).contains("王强"));
        Ui.tap(subordinates, "王强");
        Ui.tap(subordinates, "完成");
        assertEquals(1, returned.size());
        assertTrue(returned.get(0), returned.get(0).contains("\"employeeNumber\":\"100003\""));
    }

    /** 群聊选人 lists the caller's groups with their member counts. */
    @Test
    public void theGroupsPageListsMyGroups() throws Exception {
        Activity picker = openPicker(new ArrayList<>());
        Ui.tap(picker, "群聊选人");
        Activity groups = Start.follow(picker);
        Ui.settle();
        assertTrue(Ui.texts(groups).toString(), Ui.texts(groups).containsAll(List.of("移动研发交流群", " (3)", "招聘协作群", " (2)")));
    }

    /** 组织架构 goes down the organisation (跨声科技 → 信息技术中心 → 平台研发部) to a colleague who is handed back. */
    @Test
    public void aColleaguePickedDownTheOrganisationIsReturned() throws Exception {
        List<String> returned = new ArrayList<>();
        Activity picker = openPicker(returned);
        Ui.tap(picker, "组织架构");
        Activity tree = Start.follow(picker);
        Ui.settle();
        assertTrue(Ui.texts(tree).toString(), Ui.texts(tree).containsAll(List.of("跨声科技", "信息技术中心", "人力资源中心")));
        next(tree, "信息技术中心");
        next(tree, "平台研发部");
        Ui.tap(tree, "王强");
        Ui.tap(tree, "完成");
        assertEquals(1, returned.size());
        assertTrue(returned.get(0), returned.get(0).contains("\"employeeNumber\":\"100003\""));
    }

    /**
     * The condition picker (as H5's selectEmployee asks toSelectV2) takes an organisation
     * found by name in the 所属组织 sheet and a duty held there (岗位), and hands both back with the
     * organisation's children included. Its review (已选) lists the organisation with 完成.
     */
    @Test
    public void anOrganisationChosenAsConditionIsReturned() throws Exception {
        SignedIn.as("100001");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> returned = new ArrayList<>();
        PluginService.getService(ISelectContactsService.class).toSelectV2(caller, 1, SelectOption.Companion.condition(), 1,
                (context, data, finish) -> {
                    returned.add(data);
                    finish.invoke(true);
                    return Unit.INSTANCE;
                });
        Ui.settle();
        Activity picker = Start.follow(caller);
        Ui.settle();
        Ui.tap(picker, "从组织中选择");
        Activity conditions = Start.follow(picker);
        Ui.settle();
        Ui.click(conditions, "rl_select_organization");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) sheet.findViewById(id(conditions, "edit_search"))).setText("平台");
        Ui.settle();
        assertTrue(CoreUi.tap(sheet, "信息技术中心/平台研发部"));
        sheet.findViewById(id(conditions, "tv_confirm")).performClick();
        Ui.settle();
        Ui.click(conditions, "rl_select_duty");
        View duties = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(CoreUi.tap(duties, "后端工程师"));
        Ui.settle();
        duties.findViewById(id(conditions, "confirm_button")).performClick();
        Ui.settle();
        assertTrue(Ui.texts(conditions).toString(), Ui.texts(conditions).contains("平台研发部；岗位(后端工程师)"));
        Ui.click(conditions, "confirm_button");
        assertTrue(Ui.texts(picker).toString(), Ui.texts(picker).contains("已选：1 个组织"));
        Ui.tap(picker, "已选：1 个组织");
        Activity review = Start.follow(picker);
        Ui.settle();
        assertTrue(Ui.texts(review).toString(), Ui.texts(review).containsAll(List.of("平台研发部", "完成")));
        review.finish();
        Ui.tap(picker, "完成");
        assertEquals(1, returned.size());
        assertTrue(returned.get(0), returned.get(0).contains("\"deptList\":[{\"departmentId\":\"1120\",\"departmentName\":\"平台研发部\",\"isIncludeChild\":\"1\"")
                && returned.get(0).contains("后端工程师"));
    }

    /** A level holding both departments and colleagues lists its departments first, then its colleagues. */
    @Test
    public void aLevelListsItsDepartmentsBeforeItsColleagues() throws Exception {
        JsonObject head = Gateway.shared().employee("100002").deepCopy();
        head.addProperty("employeeNumber", "100009");
        head.addProperty("name", "赵敏");
        head.addProperty("imUserId", 10009);
        head.addProperty("departmentId", 1100);
        Gateway.shared().list("employees").add(head);
        try {
            Activity picker = openPicker(new ArrayList<>());
            Ui.tap(picker, "组织架构");
            Activity tree = Start.follow(picker);
            Ui.settle();
            next(tree, "信息技术中心");
            List<String> shown = Ui.texts(tree);
            assertTrue(shown.toString(), shown.contains("赵敏") && shown.indexOf("平台研发部") < shown.indexOf("赵敏"));
        } finally {
            Gateway.shared().reset();
        }
    }

    /** The work-type sheet is showing when the screen turns: the screen comes back, without the sheet. */
    @Test
    public void aSheetShowingWhenTheScreenTurnsCloses() throws Exception {
        SignedIn.as("100001");
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        new ContactOrganizationWorkTypeDialog("1120", true, new ArrayList<>(), null).show(screen.get().getSupportFragmentManager());
        Ui.settle();
        screen.recreate();
        Ui.settle();
        assertTrue(screen.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    private static int id(Activity screen, String name) {
        return screen.getResources().getIdentifier(name, "id", screen.getPackageName());
    }

    /** "已选" reviews the selection; a colleague taken out there is not handed back. */
    @Test
    public void aColleagueTakenOutInTheReviewIsNotReturned() throws Exception {
        List<String> returned = new ArrayList<>();
        Activity picker = openPicker(returned);
        Ui.tap(picker, "李娜");
        Ui.tap(picker, "王强");
        Ui.tap(picker, "已选：2 人");
        Activity review = Start.follow(picker);
        Ui.settle();
        assertTrue(Ui.texts(review).toString(), Ui.texts(review).containsAll(List.of("已选 (2人)", "李娜", "王强")));
        View row = find(review.getWindow().getDecorView(), "李娜");
        int cancel = review.getResources().getIdentifier("iv_cancel", "id", review.getPackageName());
        while (row.findViewById(cancel) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(cancel).performClick();
        Ui.settle();
        assertTrue(Ui.texts(review).toString(), !Ui.texts(review).contains("李娜") && Ui.texts(review).contains("已选 (1人)"));
        Ui.tap(review, "完成");
        assertEquals(1, returned.size());
        assertTrue(returned.get(0), returned.get(0).contains("100003") && !returned.get(0).contains("100002"));
    }

    /** Taps the "next level" area of the department row showing this name. */
    private static void next(Activity screen, String department) throws InterruptedException {
        View name = find(screen.getWindow().getDecorView(), department);
        while (name.getId() != screen.getResources().getIdentifier("rootSelectView", "id", screen.getPackageName())) {
            name = (View) name.getParent();
        }
        name.findViewById(screen.getResources().getIdentifier("touch_next", "id", screen.getPackageName())).performClick();
        Ui.settle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity openPicker(List<String> returned) throws Exception {
        SignedIn.as("100001");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PluginService.getService(ISelectContactsService.class).toSelect(SelectOption.Companion.formNormal(), caller, null,
                (context, data, finish) -> {
                    returned.add(data);
                    finish.invoke(true);
                    return Unit.INSTANCE;
                });
        Ui.settle();
        Activity picker = Start.follow(caller);
        Ui.settle();
        return picker;
    }
}
