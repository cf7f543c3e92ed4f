package com.google.android.play.core.splitinstall;

/** Hears the updates of split-install sessions. */
public interface SplitInstallStateUpdatedListener {
    void onStateUpdate(SplitInstallSessionState state);
}
