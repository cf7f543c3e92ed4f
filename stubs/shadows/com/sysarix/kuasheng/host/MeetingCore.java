// Stands in for the meeting SDK's native core (libwemeet_app_sdk and the module libraries, not to be had): the
// state behind the Shadow*ViewModel/Service/ModuleRuntime/... shadows of com.tencent.wemeet.sdk.appcommon.
package com.sysarix.kuasheng.host;

import com.tencent.wemeet.sdk.appcommon.Service;
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel;
import com.tencent.wemeet.sdk.appcommon.Variant;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The meeting core, kept in this process instead of in the SDK's native libraries. It holds no meetings, users or
 * results of its own: it builds the module runtimes, services and view models the SDK's Java side asks for and keeps
 * what it is handed.
 * <ul>
 * <li>Module runtimes: loading a module's library ({@code <name>_module}) starts that module's runtime (the Kotlin
 * object {@code com.tencent.wemeet.module.<name without _>.modules.<Name>ModuleRuntime}); the app's library
 * ({@code wemeet_app_sdk}) starts the app runtime ({@code com.tencent.wemeet.sdk.modules.AppModuleRuntime}), which
 * every other module needs first. Each runtime gets its router, navigator and extension-view services, a service
 * provider and a view-model provider, handed over through {@code initFromNative} as the core does. At its start
 * (the application view model's start-up action) the core loads the modules the SDK installed whose runtime is in
 * this build, through the SDK's {@code ModuleLoadApi}.</li>
 * <li>Services: one per runtime and type. A call is kept (function, parameters); event subscriptions are kept by
 * event and token, and {@link Svc#publish} reaches them. The routers form the core's router: a call 0 with
 * {"scheme", "params", "action_flags"} to any module's router is event 0 of every module's router.</li>
 * <li>View models: each keeps its properties, the actions it was handed with their parameters, its lifecycle
 * (created, attached with the router parameters, visible, paused, destroyed) and its bound handlers. An action sets
 * the property of its id to its parameters, so a property set by an action reads back; a web view model's action 11
 * (the page's user agent) is answered with the user-agent property 130004, holding the user agent it was told; {@link Vm#setProp} is the
 * core changing a property; bound handlers hear each change (new value, old value), and a handler bound to a
 * property that holds a value hears it at once.</li>
 * <li>Statistics events and the common statistics parameters are kept ({@link #statEvents()}).</li>
 * </ul>
 */
public final class MeetingCore {
    private MeetingCore() {
    }

    private static final AtomicLong nextRef = new AtomicLong(0x10000);
    private static final Map<Long, Object> objects = new ConcurrentHashMap<>();
    private static final Map<String, Runtime> runtimes = new ConcurrentHashMap<>();
    private static final List<Vm> viewModels = new ArrayList<>();
    private static final List<Map<String, Object>> statEvents = new ArrayList<>();
    private static final Map<String, Object> statParams = new LinkedHashMap<>();
    private static final List<Map<String, Object>> interactions = new ArrayList<>();
    static volatile String logDir;

    static long register(Object o) {
        long ref = nextRef.incrementAndGet();
        objects.put(ref, o);
        return ref;
    }

    @SuppressWarnings("unchecked")
    static <T> T get(long ref, Class<T> type) {
        Object o = objects.get(ref);
        if (!type.isInstance(o)) {
            throw new IllegalStateException("no " + type.getSimpleName() + " at " + ref);
        }
        return (T) o;
    }

    /** The value behind a Variant pointer the SDK hands over (0: none), copied as plain Kotlin data. */
    static Object valueAt(long ptr) {
        return ptr == 0 ? null : new Variant(ptr, false).toAny();
    }

    // ---- module runtimes ----

    /** A module runtime of the core, with the handles of what it gives the Java runtime object. */
    public static final class Runtime {
        public final String name;
        final Object javaRuntime;
        final long router, navigator, extensionView, serviceProvider, viewModelProvider;
        final Map<Integer, Svc> services = new ConcurrentHashMap<>();

        Runtime(String name, Object javaRuntime) {
            this.name = name;
            this.javaRuntime = javaRuntime;
            router = register(new Svc(this, -1, true));
            navigator = register(new Svc(this, -2, false));
            extensionView = register(new Svc(this, -3, false));
            serviceProvider = register(this);
            viewModelProvider = register(new VmProvider(this));
        }

        long service(int type) {
            Svc s = services.computeIfAbsent(type, t -> new Svc(this, t, false));
            if (s.ref == 0) {
                s.ref = register(s);
            }
            return s.ref;
        }
    }

    static final class VmProvider {
        final Runtime runtime;

        VmProvider(Runtime runtime) {
            this.runtime = runtime;
        }
    }

    /** What the loaded library starts: the module runtime of a "<name>_module" library, the app's of wemeet_app_sdk. */
    static void libraryLoaded(String library) {
        if (library.equals("wemeet_app_sdk")) {
            startModule("app");
        } else if (library.endsWith("_module")) {
            startModule(library.substring(0, library.length() - "_module".length()));
        }
    }

    /** Starts the runtime of module [name] (the app's first), as the core does when the module's library loads. */
    static synchronized void startModule(String name) {
        if (runtimes.containsKey(name)) {
            return;
        }
        if (!name.equals("app")) {
            startModule("app");
        }
        Object javaRuntime = runtimeObject(name);
        Runtime rt = new Runtime(name, javaRuntime);
        runtimes.put(name, rt);
        try {
            Class<?> c = Class.forName("com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime");
            Method init = c.getDeclaredMethod("initFromNative", String.class, long.class);
            init.setAccessible(true);
            init.invoke(javaRuntime, name, register(rt));
        } catch (ReflectiveOperationException e) {
            runtimes.remove(name);
            throw new IllegalStateException("module " + name + " failed to start", e.getCause() != null ? e.getCause() : e);
        }
    }

    /**
     * The core's start (the application view model's start-up action 1): it loads each module the SDK installed
     * (ModuleManager.internal, filled by ModuleInstallTask) through the SDK's ModuleLoadApi, as the core does. Only the
     * modules whose runtime is in this build have a library to load; the others are left, as a module not packaged.
     */
    static void loadInstalledModules() {
        com.tencent.wemeet.sdk.module.ModuleManager internal;
        try {
            internal = com.tencent.wemeet.sdk.module.ModuleManager.Companion.getInternal();
        } catch (NullPointerException notInstalled) {
            return;
        }
        for (String name : new ArrayList<>(internal.getModules().keySet())) {
            if (!runtimes.containsKey(name) && hasRuntime(name)) {
                com.tencent.wemeet.module.loader.ModuleLoadApi.INSTANCE.load(name, "");
            }
        }
    }

    private static boolean hasRuntime(String name) {
        try {
            runtimeObject(name);
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    private static Object runtimeObject(String name) {
        String className;
        if (name.equals("app")) {
            className = "com.tencent.wemeet.sdk.modules.AppModuleRuntime";
        } else {
            StringBuilder camel = new StringBuilder();
            for (String part : name.split("_")) {
                camel.append(part.substring(0, 1).toUpperCase(Locale.ROOT)).append(part.substring(1));
            }
            className = "com.tencent.wemeet.module." + name.replace("_", "") + ".modules." + camel + "ModuleRuntime";
        }
        try {
            return Class.forName(className).getField("INSTANCE").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("module " + name + ": its runtime " + className + " is not in the build", e);
        }
    }

    /** The started runtime of module [name], or null. */
    public static Runtime runtime(String name) {
        return runtimes.get(name);
    }

    // ---- services ----

    /** A service of the core: the calls it was handed and the subscriptions it keeps. */
    public static final class Svc {
        public final Runtime runtime;
        public final int type;
        final boolean router;
        long ref;
        private final List<Call> calls = new ArrayList<>();
        private final Map<Integer, Map<Long, Service.OnEventCallback>> subscriptions = new ConcurrentHashMap<>();

        Svc(Runtime runtime, int type, boolean router) {
            this.runtime = runtime;
            this.type = type;
            this.router = router;
        }

        void call(int func, long params, long out) {
            Call c = new Call(func, valueAt(params));
            synchronized (calls) {
                calls.add(c);
            }
            if (runtime.name.equals(TmSdkCore.MODULE)) {
                TmSdkCore.answer(this, c, out);
            }
            if (router && func == 0) {
                for (Runtime rt : runtimes.values()) {
                    get(rt.router, Svc.class).publish(0, c.params);
                }
            }
        }

        void subscribe(int event, long token, Service.OnEventCallback cb) {
            subscriptions.computeIfAbsent(event, e -> new ConcurrentHashMap<>()).put(token, cb);
        }

        void unsubscribe(int event, long token) {
            Map<Long, Service.OnEventCallback> m = subscriptions.get(event);
            if (m != null) {
                m.remove(token);
            }
        }

        void unsubscribeAll(long token) {
            for (Map<Long, Service.OnEventCallback> m : subscriptions.values()) {
                m.remove(token);
            }
        }

        /** The calls handed to this service, in order. */
        public List<Call> calls() {
            synchronized (calls) {
                return new ArrayList<>(calls);
            }
        }

        /** Whether anyone listens to [event]. */
        public boolean subscribed(int event) {
            Map<Long, Service.OnEventCallback> m = subscriptions.get(event);
            return m != null && !m.isEmpty();
        }

        /**
         * The core raising [event] of this service with [params] (a Map of plain values); returns the parameters as
         * the listeners left them (a listener may answer into them, as the navigator's "top_scheme").
         */
        public Object publish(int event, Object params) {
            Variant.Map p = Variant.ofAny(params).asMap();
            Map<Long, Service.OnEventCallback> m = subscriptions.get(event);
            if (m != null) {
                for (Service.OnEventCallback cb : new ArrayList<>(m.values())) {
                    cb.onEvent(p);
                }
            }
            return p.getVariant().toAny();
        }
    }

    /** A call handed to a service or a view model: function (or action) and its parameters as plain values. */
    public static final class Call {
        public final int func;
        public final Object params;

        Call(int func, Object params) {
            this.func = func;
            this.params = params;
        }

        @Override
        public String toString() {
            return func + ":" + params;
        }
    }

    /** The service of [type] that module [module]'s provider handed out, or null (-1: its router, -3: its extension-view service). */
    public static Svc service(String module, int type) {
        Runtime rt = runtimes.get(module);
        if (rt == null) {
            return null;
        }
        if (type == -1) {
            return get(rt.router, Svc.class);
        }
        if (type == -3) {
            return get(rt.extensionView, Svc.class);
        }
        return rt.services.get(type);
    }

    // ---- view models ----

    /** A view model of the core. */
    public static final class Vm {
        public final Runtime runtime;
        public final int type;
        long ref;
        StatefulViewModel javaVm;
        final Map<Integer, Variant> props = new ConcurrentHashMap<>();
        final Map<Integer, List<StatefulViewModel.PropChangedHandler>> handlers = new ConcurrentHashMap<>();
        final Map<Integer, Integer> viewModelCalls = new ConcurrentHashMap<>();
        final Map<Integer, Object> callResults = new ConcurrentHashMap<>();
        private final List<Call> actions = new ArrayList<>();
        Object createdParams, attachedParams, routerParams;
        boolean visible, attached, paused, stopped, disposed, released;
        Object alertUI, loadingUI, toastUI, wmToastUI;

        Vm(Runtime runtime, int type) {
            this.runtime = runtime;
            this.type = type;
        }

        void handle(int action, long params) {
            Call c = new Call(action, valueAt(params));
            synchronized (actions) {
                actions.add(c);
            }
            setProp(action, c.params);
            if (action == 11 && c.params instanceof Map && ((Map<?, ?>) c.params).get("user_agent") instanceof String) {
                // a web view model told its page's user agent answers with the user agent to load with (130004), which
                // the SDK's web screens wait for before loading their page; the core here keeps the one it was told
                setProp(130004, ((Map<?, ?>) c.params).get("user_agent"));
            }
            if (type == 1 && action == 1 && runtime != null && runtime.name.equals("app")) {
                loadInstalledModules();
            }
        }

        void bind(int prop, StatefulViewModel.PropChangedHandler h) {
            handlers.computeIfAbsent(prop, p -> new ArrayList<>()).add(h);
            Variant v = props.get(prop);
            if (v != null) {
                h.handlePropChanged(v.copy(), Variant.empty());
            }
        }

        /** The core setting property [prop] to [value] (plain values); the bound handlers hear it. */
        public void setProp(int prop, Object value) {
            Variant now = Variant.ofAny(value);
            Variant old = props.put(prop, now);
            List<StatefulViewModel.PropChangedHandler> hs = handlers.get(prop);
            if (hs == null || released) {
                return;
            }
            for (StatefulViewModel.PropChangedHandler h : new ArrayList<>(hs)) {
                h.handlePropChanged(now.copy(), old == null ? Variant.empty() : old.copy());
            }
        }

        /** Property [prop] as plain values, or null when it holds none. */
        public Object prop(int prop) {
            Variant v = props.get(prop);
            return v == null ? null : v.toAny();
        }

        /** The actions handed to this view model, in order. */
        public List<Call> actions() {
            synchronized (actions) {
                return new ArrayList<>(actions);
            }
        }

        /** Whether a view has bound property [prop]. */
        public boolean bound(int prop) {
            return handlers.containsKey(prop);
        }

        /** The core calling the view's handler bound for [prop] (VMCall) with [params]; returns what it returned. */
        public Object callView(int prop, Object params) {
            Integer id = viewModelCalls.get(prop);
            if (id == null || javaVm == null) {
                throw new IllegalStateException("no view call bound for " + prop);
            }
            callResults.remove(id);
            try {
                Method m = StatefulViewModel.class.getDeclaredMethod("onNativeViewModelCall", int.class, Variant.class);
                m.setAccessible(true);
                m.invoke(javaVm, id, Variant.ofAny(params));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
            }
            return callResults.get(id);
        }

        public boolean attached() {
            return attached;
        }

        public boolean visible() {
            return visible;
        }

        public boolean released() {
            return released;
        }

        /** The router parameters the view model was attached with (updated by setUpdateRouterParams). */
        public Object routerParams() {
            return routerParams;
        }

        public Object createdParams() {
            return createdParams;
        }

        /** What the view model was attached with (the view's navigator context, "view_params", "view_context"). */
        public Object attachedParams() {
            return attachedParams;
        }
    }

    static long buildViewModel(Runtime rt, int type) {
        Vm vm = new Vm(rt, type);
        vm.ref = register(vm);
        synchronized (viewModels) {
            viewModels.add(vm);
        }
        return vm.ref;
    }

    /** What a call on a view model already destroyed (pointer 0) reaches: nothing the core keeps. */
    private static final Vm NONE = new Vm(null, 0);

    static Vm vm(long ref, StatefulViewModel javaVm) {
        if (ref == 0) {
            return NONE;
        }
        Vm vm = get(ref, Vm.class);
        if (vm.javaVm == null) {
            vm.javaVm = javaVm;
        }
        return vm;
    }

    static void release(Vm vm) {
        vm.released = true;
        objects.remove(vm.ref);
        synchronized (viewModels) {
            viewModels.remove(vm);
        }
    }

    /** The live view models of [type] (a ViewModelDefine id), oldest first. */
    public static List<Vm> viewModels(int type) {
        List<Vm> out = new ArrayList<>();
        synchronized (viewModels) {
            for (Vm vm : viewModels) {
                if (vm.type == type) {
                    out.add(vm);
                }
            }
        }
        return out;
    }

    /** The newest live view model of [type], or null. */
    public static Vm viewModel(int type) {
        List<Vm> l = viewModels(type);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    // ---- statistics, interactions ----

    @SuppressWarnings("unchecked")
    static void stat(long params) {
        Object v = valueAt(params);
        synchronized (statEvents) {
            statEvents.add(v instanceof Map ? (Map<String, Object>) v : new LinkedHashMap<>());
        }
    }

    @SuppressWarnings("unchecked")
    static void statParams(long params) {
        Object v = valueAt(params);
        if (v instanceof Map && ((Map<String, Object>) v).get("data") instanceof Map) {
            synchronized (statParams) {
                statParams.putAll((Map<String, Object>) ((Map<String, Object>) v).get("data"));
            }
        }
    }

    /** The statistics events handed to the core ({"event": key, "data": {...}}), in order. */
    public static List<Map<String, Object>> statEvents() {
        synchronized (statEvents) {
            return new ArrayList<>(statEvents);
        }
    }

    /** The common parameters statistics were given. */
    public static Map<String, Object> statParams() {
        synchronized (statParams) {
            return new LinkedHashMap<>(statParams);
        }
    }

    static void interaction(long ref, int target, int action, long params) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ref", ref);
        m.put("target", target);
        m.put("action", action);
        m.put("params", valueAt(params));
        synchronized (interactions) {
            interactions.add(m);
        }
    }

    /** What the user did with a dialog or toast the core asked for ({"ref", "target", "action", "params"}). */
    public static List<Map<String, Object>> interactions() {
        synchronized (interactions) {
            return new ArrayList<>(interactions);
        }
    }
}
