package com.torrelia.im.module.event;

/**
 * The friend screens' EventBus events.
 */
public class FriendEvents {

    /**
     * A friend application was sent (the add-friend screen posts it; the profile card and the
     * chat then show the application as waiting).
     */
    public static class ApplyFriendEvent {
    }
}
