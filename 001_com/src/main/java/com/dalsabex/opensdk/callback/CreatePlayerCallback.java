package com.dalsabex.opensdk.callback;

import com.dalsabex.opensdk.play.PlayerI;

/**
 * Told whether BasePlayer could create a player for the camera.
 */
public interface CreatePlayerCallback {

    void onCreatePlayerSuccess(PlayerI player);

    void onCreatePlayerFail(int error, String msg);
}
