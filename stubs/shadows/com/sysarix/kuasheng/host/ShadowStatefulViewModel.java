// Stands in for the native side of the meeting SDK's view models (StatefulViewModel's natives, in the SDK's core
// library, not to be had): each call reaches the view model MeetingCore built.
package com.sysarix.kuasheng.host;

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel;
import com.tencent.wemeet.sdk.appcommon.Variant;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(StatefulViewModel.class)
public class ShadowStatefulViewModel {
    @RealObject
    private StatefulViewModel real;

    private MeetingCore.Vm vm(long ref) {
        return MeetingCore.vm(ref, real);
    }

    @Implementation
    protected boolean nativeBindProp(long ref, int prop, StatefulViewModel.PropChangedHandler handler) {
        vm(ref).bind(prop, handler);
        return true;
    }

    @Implementation
    protected void nativeHandle(long ref, int action, long params) {
        vm(ref).handle(action, params);
    }

    @Implementation
    protected void nativeBindAlertUI(long ref, StatefulViewModel.UIAlertHandler handler) {
        vm(ref).alertUI = handler;
    }

    @Implementation
    protected void nativeBindLoadingUI(long ref, StatefulViewModel.UILoadingHandler handler) {
        vm(ref).loadingUI = handler;
    }

    @Implementation
    protected void nativeBindToastUI(long ref, StatefulViewModel.UIAlertHandler handler) {
        vm(ref).toastUI = handler;
    }

    @Implementation
    protected void nativeBindWmToastUI(long ref, StatefulViewModel.UIToastHandler handler) {
        vm(ref).wmToastUI = handler;
    }

    @Implementation
    protected void nativeRelease(long ref) {
        MeetingCore.release(vm(ref));
    }

    @Implementation
    protected void nativeDidCreated(long ref, long params) {
        vm(ref).createdParams = MeetingCore.valueAt(params);
    }

    @Implementation
    protected void nativeDidAttached(long ref, long params) {
        MeetingCore.Vm vm = vm(ref);
        vm.attached = true;
        vm.attachedParams = MeetingCore.valueAt(params);
        vm.routerParams = vm.attachedParams instanceof java.util.Map
                ? ((java.util.Map<?, ?>) vm.attachedParams).get("router_params") : null;
    }

    @Implementation
    protected void nativeDidDetached(long ref) {
        vm(ref).attached = false;
    }

    @Implementation
    protected void nativeResume(long ref) {
        MeetingCore.Vm vm = vm(ref);
        vm.paused = false;
        vm.stopped = false;
    }

    @Implementation
    protected void nativePause(long ref) {
        vm(ref).paused = true;
    }

    @Implementation
    protected void nativeStop(long ref) {
        vm(ref).stopped = true;
    }

    @Implementation
    protected void nativeDispose(long ref) {
        vm(ref).disposed = true;
    }

    @Implementation
    protected void nativeSetUpdateRouterParams(long ref, long params) {
        vm(ref).routerParams = MeetingCore.valueAt(params);
    }

    @Implementation
    protected void nativeSetVisible(long ref, boolean visible) {
        vm(ref).visible = visible;
    }

    @Implementation
    protected boolean nativeVisible(long ref) {
        return vm(ref).visible;
    }

    @Implementation
    protected void nativeBindViewModelCall(long ref, int id, int prop) {
        vm(ref).viewModelCalls.put(prop, id);
    }

    @Implementation
    protected void nativeReturnsViewModelCall(long ref, int id, Variant result) {
        MeetingCore.Vm vm = vm(ref);
        Object value = result == null ? null : result.toAny();
        if (value != null) {
            vm.callResults.put(id, value);
        }
    }
}
