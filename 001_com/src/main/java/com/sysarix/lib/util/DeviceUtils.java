package com.sysarix.lib.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Process;

import java.io.RandomAccessFile;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * What the older React Native pages may read of the device: its IP address, the app's package and
 * version, the CPU load and the memory.
 */
public class DeviceUtils {
    /** the first IPv4 address of an interface that is up and not loopback, "" when none */
    public static String getIpAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.logException(e);
        }
        return "";
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static long getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.getLongVersionCode();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /** the share of the CPU this process used since it started, in percent (0 when unreadable) */
    public static float getCpuUsage() {
        try {
            RandomAccessFile stat = new RandomAccessFile("/proc/" + Process.myPid() + "/stat", "r");
            String[] fields = stat.readLine().split(" ");
            stat.close();
            long ticks = Long.parseLong(fields[13]) + Long.parseLong(fields[14]);
            long uptimeMs = android.os.SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
            return uptimeMs <= 0 ? 0 : ticks * 10f * 100f / uptimeMs / Runtime.getRuntime().availableProcessors();
        } catch (Exception e) {
            return 0;
        }
    }

    /** free memory of the device, in bytes, as text */
    public static String getAvailableMemory(Context context) {
        return String.valueOf(memory(context).availMem);
    }

    /** memory of the device in use, in bytes, as text */
    public static String getUsedMemory(Context context) {
        ActivityManager.MemoryInfo info = memory(context);
        return String.valueOf(info.totalMem - info.availMem);
    }

    private static ActivityManager.MemoryInfo memory(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }
}
