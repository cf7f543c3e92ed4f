package com.elvazo.processmanager;

import android.app.ActivityManager;
import android.content.Context;

import im.yixin.b.qiye.model.account.AccountHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The processes running on the device, as ActivityManager lists them: each with the user it runs as (an app's user is
 * named u{device user}_a{app number}, as b() matches) and its process name.
 */
public class ProcessManager {

    /** the running processes */
    public static List<Process> a() {
        List<Process> processes = new ArrayList<>();
        ActivityManager manager = (ActivityManager) AccountHelper.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> running = manager.getRunningAppProcesses();
        if (running == null) {
            return processes;
        }
        for (ActivityManager.RunningAppProcessInfo info : running) {
            Process process = new Process();
            process.a = "u" + info.uid / 100000 + "_a" + (info.uid % 100000 - 10000);
            process.p = info.processName;
            processes.add(process);
        }
        return processes;
    }

    /** the pattern of an app process's user */
    public static String b() {
        return "u\\d+_a\\d+";
    }

    public static class Process {
        /** the user it runs as */
        public String a;
        /** the process name */
        public String p;
    }
}
