package com.torrelia.im.module.event;

/**
 * The events the older screens post on EventBus to each other: close the loading dialog or the screen, refresh the
 * work lists or the unread badge, start or run voice recognition, a login token obtained, an error that ends the flow.
 */
public class ActivityLifecycleHelper {

    public static class CloseEvent {
    }

    public static class CloseActivityEvent {
    }

    public static class RefreshEvent {
    }

    public static class RefreshRedUnMsgEvent {
    }

    public static class InitVoiceEvent {
    }

    public static class VoiceRecognitionEvent {
    }

    public static class LoginTokenEvent {
        public String accessToken;
    }

    public static class ErrorEvent {
    }
}
