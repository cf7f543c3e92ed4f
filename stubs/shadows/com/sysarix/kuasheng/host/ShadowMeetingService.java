// Stands in for the native side of the meeting SDK's services (Service's natives, in the SDK's core library, not to
// be had): calls and subscriptions reach the service MeetingCore handed out.
package com.sysarix.kuasheng.host;

import com.tencent.wemeet.sdk.appcommon.Service;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Service.class)
public class ShadowMeetingService {

    @Implementation
    protected void nativeCall(long ref, int func, long params, long outParams) {
        MeetingCore.get(ref, MeetingCore.Svc.class).call(func, params, outParams);
    }

    @Implementation
    protected void nativeSubscribe(long ref, int event, long token, Service.OnEventCallback callback) {
        MeetingCore.get(ref, MeetingCore.Svc.class).subscribe(event, token, callback);
    }

    @Implementation
    protected void nativeUnsubscribe(long ref, int event, long token) {
        MeetingCore.get(ref, MeetingCore.Svc.class).unsubscribe(event, token);
    }

    @Implementation
    protected void nativeUnsubscribeEx(long ref, long token) {
        MeetingCore.get(ref, MeetingCore.Svc.class).unsubscribeAll(token);
    }
}
