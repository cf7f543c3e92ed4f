package com.google.android.play.core.splitinstall;

import android.content.Context;

import com.google.android.play.core.tasks.Task;

/**
 * Gives the split-install manager: one backed by the tree's SplitInstallService, which installs and
 * loads the SDK's dynamic modules itself instead of through Google Play.
 */
public class SplitInstallManagerFactory {
    public static SplitInstallManager create(Context context) {
        final SplitInstallService service = new SplitInstallService(context);
        return new SplitInstallManager() {
            @Override
            public void registerListener(SplitInstallStateUpdatedListener listener) {
                service.registerListener(listener);
            }

            @Override
            public void unregisterListener(SplitInstallStateUpdatedListener listener) {
                service.unRegisterListener(listener);
            }

            @Override
            public Task<Integer> startInstall(SplitInstallRequest request) {
                return service.startInstall(request.getModuleNames());
            }
        };
    }
}
