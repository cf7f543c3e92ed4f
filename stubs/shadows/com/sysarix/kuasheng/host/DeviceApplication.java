// Stands in for the device under Robolectric: a device has an Android id before the app starts
// (the app's device id, read at start-up by the IM login); Robolectric's settings start without one.
// A device also starts a service that the app binds and hands its binder to the connection;
// Robolectric connects with no binder unless given one, so the download library's bound services
// (declared by its manifest) are created here and their binders handed on. A device also creates
// the manifest's content providers before the Application's onCreate; Robolectric creates one only
// when its authority is first used, so the download provider (OkDownload's context) is created here.
// A device has free storage; Robolectric's StatFs reports none for a path it was not given, so the
// app's data directory (where OkDownload checks the space before it writes an app's package) gets 1 GiB.
package com.sysarix.kuasheng.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.sysarix.kuasheng.KsApplication;
import com.tencent.wemeet.tmsdk.ipc.WeMeetBinder;
import com.tencent.wemeet.tmsdk.ipc.WeMeetService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;

import java.util.List;

public class DeviceApplication extends KsApplication {

    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5ea7c0de00000001");
        ShadowStatFs.registerStats(getDataDir(), 262144, 262144, 262144);
        for (Class<? extends Service> bound : List.of(FileDownloadService.SharedMainProcessService.class,
                FileDownloadService.SeparateProcessService.class)) {
            Intent intent = new Intent(this, bound);
            Service service = Robolectric.buildService(bound, intent).create().get();
            shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent,
                    new ComponentName(this, bound), service.onBind(intent));
        }
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.torrelia.im.com.liulishuo.okdownload");
        Intent wemeet = new Intent(this, WeMeetService.class);
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(wemeet,
                new ComponentName(this, WeMeetService.class), WeMeetBinder.Companion.getInstance$kuasheng());
        super.onCreate();
        Robolectric.buildService(WeMeetService.class, wemeet).create().get().onBind(wemeet);
    }
}
