package com.sysarix.kuasheng.contacts;

import android.app.Activity;
import android.widget.EditText;
import android.view.View;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.Gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {

    static void p(String tag, Activity a) {
        System.out.println("P> " + tag + " " + a.getClass().getSimpleName() + " " + CoreUi.texts(a));
    }

    @Test
    public void orgSearchAndSort() throws Exception {
        Activity home = CoreUi.logIn("100001");
        Ui.tap(home, "通讯录");
        Activity tree = Start.follow(home);
        Ui.settle();
        p("tree", tree);
        Ui.click(tree, "tv_search");
        Activity search = Start.follow(tree);
        Ui.settle();
        p("search", search);
        EditText box = firstEdit(search.getWindow().getDecorView());
        box.setText("王");
        Ui.settle(); Ui.settle();
        p("search2", search);
        Ui.tap(tree, "排序");
        Activity sort = Start.follow(tree);
        Ui.settle();
        p("sort", sort);
    }

    @Test
    public void corp() throws Exception {
        Activity home = CoreUi.logIn("100001");
        Ui.tap(home, "企业群");
        Activity corp = Start.follow(home);
        Ui.settle();
        p("corp", corp);
    }

    @Test
    public void pickerParts() throws Exception {
        Activity home = CoreUi.logIn("100001");
        Ui.tap(home, "Contacts item name");
        Activity picker = Start.follow(home);
        Ui.settle();
        for (String entry : new String[]{"组织架构", "直属下级", "群聊选人"}) {
            try {
                Ui.tap(picker, entry);
                Activity next = Start.follow(picker);
                Ui.settle();
                p(entry, next);
                if (next != picker) next.finish();
            } catch (Throwable t) {
                System.out.println("P> " + entry + " FAILED " + t);
                t.printStackTrace(System.out);
            }
        }
    }

    static EditText firstEdit(View v) {
        if (v instanceof EditText && v.isShown()) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEdit(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
