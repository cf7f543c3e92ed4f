/*
 * A React Native view manager, registered as "PullLayout", that creates a SmartRefreshLayout with
 * a ClassicsHeader. When the layout's listener fires it sends an empty "onRefresh" direct event to
 * JavaScript. It also accepts two commands, closeRefresh and autoRefresh, and maps each to a call
 * on the layout.
 */
package com.torrelia.im.module.widget.refresh;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.c.c_2;

import java.util.Map;

public class PullLayout extends ViewGroupManager<SmartRefreshLayout> {
    private static final String TAG = "PullLayout";
    private static final String EVENT_NAME_CLOSE_REFRESH = "closeRefresh";
    private static final String EVENT_NAME_REFRESH = "onRefresh";
    private static final String EVENT_NAME_AUTO_REFRESH = "autoRefresh";
    private static final int EVENT_NAME_CLOSE_REFRESH_ID = 1;
    private static final int EVENT_NAME_AUTO_REFRESH_ID = 2;

    @Override
    protected SmartRefreshLayout createViewInstance(ThemedReactContext reactContext) {
        SmartRefreshLayout refreshLayout = new SmartRefreshLayout(reactContext);
        ClassicsHeader classicsHeader = new ClassicsHeader(reactContext);
        refreshLayout.a(classicsHeader);
        refreshLayout.f();
        refreshLayout.h();
        return refreshLayout;
    }

    @Override
    protected void addEventEmitters(final ThemedReactContext reactContext, final SmartRefreshLayout view) {
        super.addEventEmitters(reactContext, view);
        // The emitter is looked up once per view and captured by the listener below.
        final RCTEventEmitter eventEmitter = reactContext.getJSModule(RCTEventEmitter.class);
        view.a(new c_2() {
            @Override
            public void a_(i refreshLayout) {
                WritableMap event = Arguments.createMap();
                // The event is addressed by the view's id, so only the matching JS component
                // receives it; its payload is an empty map.
                eventEmitter.receiveEvent(view.getId(), EVENT_NAME_REFRESH, event);
            }
        });
    }

    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        // The registrationName entry links the native event name to the JS prop of the same name,
        // onRefresh.
        return MapBuilder.of(EVENT_NAME_REFRESH, MapBuilder.of("registrationName", EVENT_NAME_REFRESH));
    }

    @Override
    public Map getCommandsMap() {
        // The command names map to ids 1 and 2, which receiveCommand switches on.
        return MapBuilder.of(
                EVENT_NAME_CLOSE_REFRESH, EVENT_NAME_CLOSE_REFRESH_ID,
                EVENT_NAME_AUTO_REFRESH, EVENT_NAME_AUTO_REFRESH_ID);
    }

    @Override
    public void receiveCommand(SmartRefreshLayout root, int commandId, ReadableArray args) {
        // Ids other than 1 and 2 are ignored, and args is never read.
        switch (commandId) {
            case EVENT_NAME_CLOSE_REFRESH_ID:
                root.j();
                break;
            case EVENT_NAME_AUTO_REFRESH_ID:
                root.b(150);
                break;
        }
    }

    @Override
    public String getName() {
        // TAG is the component name that JavaScript uses to look up this manager.
        return TAG;
    }
}
