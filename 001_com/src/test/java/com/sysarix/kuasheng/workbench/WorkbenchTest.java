package com.sysarix.kuasheng.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.my.SettingsTest;
import com.sysarix.kuasheng.workbench.manager.WorkAppModelManager;
import com.sysarix.kuasheng.workbench.model.AppCategoryDetailModel;
import com.sysarix.kuasheng.workbench.model.AppModel;
import com.sysarix.kuasheng.workbench.model.WorkbenchEntity;
import com.sysarix.kuasheng.workbench.net.res.WorkAppRes;
import com.sysarix.kuasheng.workbench.ui.activity.SearchAppActivity;
import com.sysarix.kuasheng.workbench.ui.activity.WorkbenchEditActivity;
import com.sysarix.kuasheng.workbench.ui.widget.PullDrawerLayout;
import com.sysarix.kuasheng.workbench.viewmodel.WorkbenchViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * After logging in as 张伟 (100001): the Work tab lists the gateway
 * stand-in's apps by category (办公: 考勤打卡, 请假申请, 报销审批; 业务: 运单查询, 车辆调度) under his
 * followed app (车辆调度); a move saved in the editor is the Work tab's order; searching finds an
 * app by name; the pull-down panel above the conversation list shows his apps; the culture wall
 * pulled down above the Work tab shows the gateway's culture text of today once the tab has fetched it;
 * an app released to 王强 (100003) is announced on his Work tab, and once opened from there it is not again.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest {

    @After
    public void freshData() throws Exception {
        JsonArray sessions = Gateway.shared().snapshot("sessions");
        Gateway.shared().reset(); // the editor's test saves an order in the shared stand-in
        // but the ended test's app still calls with its session: refused, it would log the next test out
        Gateway.shared().list("sessions").addAll(sessions);
        WorkAppModelManager.getInstance().clean(); // and the app keeps the list it got in memory
    }

    /** Opens home's Work tab; returns the tab's view. */
    private static View workTab(Activity home) throws Exception {
        assertTrue(CoreUi.tap(home.getWindow().getDecorView(), "工作"));
        View tab = find(home.getWindow().getDecorView(), PullDrawerLayout.class);
        CoreUi.settleUntil(() -> texts(tab).contains("报销审批"));
        // What home asked for on its way up (e.g. a permission) is not the screen the tab opens.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // dropped
        }
        return tab;
    }

    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts shown in a view, in screen order. */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.isShown() && v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The tab grid's titles and app names as shown (without the layout's placeholder texts). */
    private static List<String> grid(View tab) {
        List<String> shown = texts(tab.findViewById(R.id.rv));
        shown.removeIf(text -> text.startsWith("Tv "));
        return shown;
    }

    /** The cell of the grid whose app name is the given one. */
    private static View cell(RecyclerView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView tv = grid.getChildAt(i).findViewById(R.id.tv_name);
            if (tv != null && name.contentEquals(tv.getText())) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no cell " + name + " in " + texts(grid));
    }

    @Test
    public void workTabShowsTheAppsByCategory() throws Exception {
        View tab = workTab(CoreUi.logIn("100001"));
        List<String> first = grid(tab);
        assertEquals(first.toString(), List.of("我的关注", "车辆调度", "添加关注", "办公", "考勤打卡", "请假申请", "报销审批", "业务"),
                first.subList(0, Math.min(8, first.size())));

        RecyclerView grid = tab.findViewById(R.id.rv);
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        CoreUi.settleUntil(() -> texts(tab).contains("运单查询"));
        List<String> shown = grid(tab);
        assertEquals(List.of("业务", "运单查询", "车辆调度"), shown.subList(shown.indexOf("业务"), shown.size()));
    }

    @Test
    public void anAppMovedInTheEditorAndSavedIsTheWorkTabsOrder() throws Exception {
        Activity home = CoreUi.logIn("100001");
        View tab = workTab(home);
        assertTrue(CoreUi.tap(tab, "添加关注"));
        Activity editor = Start.follow(home);
        assertEquals(WorkbenchEditActivity.class, editor.getClass());
        CoreUi.settleUntil(() -> CoreUi.texts(editor).contains("报销审批"));

        // Press on 报销审批, hold it (the long press lifts it) and drag it onto 请假申请.
        RecyclerView grid = editor.findViewById(R.id.rv);
        View from = cell(grid, "报销审批");
        View to = cell(grid, "请假申请");
        float x0 = from.getX() + from.getWidth() / 2f, y0 = from.getY() + from.getHeight() / 2f;
        // A dragged cell takes another's place once it has passed that cell's edge: end a little past its centre.
        float x1 = to.getX() + to.getWidth() / 2f + (to.getX() - from.getX()) / 4, y1 = to.getY() + to.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        from.performLongClick();
        for (int i = 1; i <= 10; i++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x1, y1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        editor.findViewById(R.id.tv_edit_finish).performClick();
        CoreUi.settleUntil(editor::isFinishing);
        assertTrue(editor.isFinishing());
        // The tab takes the list the gateway now answers (its md5 changed with the saved order).
        CoreUi.settleUntil(() -> texts(tab).indexOf("报销审批") < texts(tab).indexOf("请假申请"));
        List<String> shown = grid(tab);
        assertEquals(List.of("办公", "考勤打卡", "报销审批", "请假申请", "业务"), shown.subList(shown.indexOf("办公"), shown.indexOf("业务") + 1));
    }

    private static WorkbenchEntity cellOf(String menuCode) {
        AppModel app = new AppModel();
        app.setMenuCode(menuCode);
        WorkbenchEntity entity = new WorkbenchEntity();
        entity.setType(1);
        entity.setWorkAppModel(app);
        return entity;
    }

    private static List<String> codes(AppCategoryDetailModel category) {
        List<String> out = new ArrayList<>();
        category.getAppList().forEach(app -> out.add(app.getMenuCode()));
        return out;
    }

    @Test
    public void anAppDraggedWithinItsCategoryKeepsItsPlaceInAnEarlierOne() {
        WorkbenchEntity dragged = cellOf("X"), target = cellOf("Y");
        AppCategoryDetailModel office = new AppCategoryDetailModel();
        office.setAppList(new ArrayList<>(List.of(cellOf("A").getWorkAppModel(), cellOf("X").getWorkAppModel())));
        AppCategoryDetailModel business = new AppCategoryDetailModel();
        business.setAppList(new ArrayList<>(List.of(dragged.getWorkAppModel(), target.getWorkAppModel())));
        WorkAppRes res = new WorkAppRes();
        res.setCategoryList(new ArrayList<>(List.of(office, business)));
        WorkAppModelManager.getInstance().setWorkAppRes(res);

        new WorkbenchViewModel().updateAppRes(dragged, target, 5, 6); // X dropped past Y, inside 业务

        assertEquals(List.of("A", "X"), codes(office));
        assertEquals(List.of("Y", "X"), codes(business));
    }

    /** Opens app search from the Work tab's search bar and types the name. */
    private static Activity search(String name) throws Exception {
        Activity home = CoreUi.logIn("100001");
        workTab(home).findViewById(R.id.layout_search_container).performClick();
        Activity search = Start.follow(home);
        assertEquals(SearchAppActivity.class, search.getClass());
        ((EditText) search.findViewById(R.id.et_search)).setText(name);
        CoreUi.settleUntil(() -> CoreUi.texts(search).stream().anyMatch(s -> s.contains(name) && !s.equals(name)));
        return search;
    }

    @Test
    public void searchingAnAppsNameFindsIt() throws Exception {
        Activity search = search("考勤");
        View results = search.findViewById(R.id.fragment_search);
        assertEquals(List.of("办公/考勤打卡", "打开"), texts(results));
    }

    @Test
    public void searchingANameThatIsNotThereFindsNothing() throws Exception {
        Activity search = search("飞行");
        View results = search.findViewById(R.id.fragment_search);
        assertEquals(List.of("未找到“飞行”相关应用"), texts(results));
    }

    @Test
    public void pullDownPanelAboveTheConversationListShowsMyApps() throws Exception {
        Activity home = CoreUi.logIn("100001");
        View panel = home.findViewById(com.sysarix.kuasheng.common.ui.R.id.rvRecent);
        CoreUi.settleUntil(() -> texts(panel).contains("车辆调度"));
        assertTrue(texts(panel).toString(), texts(panel).containsAll(List.of("我的关注", "车辆调度")));
    }

    @Test
    public void theCultureWallShowsTheCultureTextOfTodayOncePulledAndClosed() throws Exception {
        View tab = workTab(CoreUi.logIn("100001"));
        TextView slogan = tab.findViewById(R.id.tv_enterprise_slogan);
        assertEquals("唯有勇敢者才能，一往无前，所向披靡！", slogan.getText().toString());

        // Pull the wall down all the way, let go, then flick it up closed: closing shows the kept text.
        long t = SystemClock.uptimeMillis();
        float y = 10;
        tab.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 20; i++) {
            tab.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 100, y += 100, 0));
        }
        tab.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 100, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        t = SystemClock.uptimeMillis();
        tab.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        tab.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_MOVE, 100, y - 300, 0));
        tab.dispatchTouchEvent(MotionEvent.obtain(t, t + 32, MotionEvent.ACTION_UP, 100, y - 300, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("客户为先 协作共赢", slogan.getText().toString());
    }

    @Test
    public void aReleasedAppIsAnnouncedOnTheWorkTabUntilOpenedFromThere() throws Exception {
        Activity home = CoreUi.logIn("100003");
        workTab(home);
        CoreUi.settleUntil(() -> CoreUi.dialogWith(R.id.vp_work_apps_notify) != null);
        Dialog notice = CoreUi.dialogWith(R.id.vp_work_apps_notify);
        assertTrue(texts(notice.getWindow().getDecorView()).contains("新应用运单查询已发布"));

        SettingsTest.readyToTap(home);
        assertTrue(CoreUi.tapInDialogs("去看看"));
        Gateway gateway = Gateway.shared();
        CoreUi.settleUntil(() -> gateway.snapshot("appPopups").get(0).getAsJsonObject().get("shown").getAsBoolean());
        assertTrue(gateway.snapshot("appPopups").get(0).getAsJsonObject().get("shown").getAsBoolean());
        assertFalse(notice.isShowing());
    }
}
