package com.google.android.play.core.splitinstall;

import com.google.android.play.core.tasks.Task;

/** Installs and loads feature modules (here through the tree's own SplitInstallService). */
public interface SplitInstallManager {
    void registerListener(SplitInstallStateUpdatedListener listener);

    void unregisterListener(SplitInstallStateUpdatedListener listener);

    Task<Integer> startInstall(SplitInstallRequest request);
}
