package com.dalsabex.opensdk.play.bean;

import com.dalsabex.opensdk.play.PlayerI;

/**
 * What a player's create() gives back: the player and a code (0 = created).
 */
public class CreatePlayResult {

    private final PlayerI basePlayer;
    private final int code;

    public CreatePlayResult(PlayerI basePlayer, int code) {
        this.basePlayer = basePlayer;
        this.code = code;
    }

    public PlayerI getBasePlayer() {
        return basePlayer;
    }

    public int getCode() {
        return code;
    }
}
