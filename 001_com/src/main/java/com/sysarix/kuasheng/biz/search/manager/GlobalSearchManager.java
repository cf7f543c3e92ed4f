/*
 * Keeps one lazily created shared instance that owns the global search keyword observable and
 * forwards observer registration to it.
 */
package com.sysarix.kuasheng.biz.search.manager;

import com.sysarix.kuasheng.biz.search.ui.search.GlobalSearchKeywordObservable;
import com.sysarix.kuasheng.biz.search.ui.search.GlobalSearchObserver;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;

public class GlobalSearchManager {

    private static GlobalSearchManager instance;

    private GlobalSearchManager() {
    }

    public static GlobalSearchManager getInstance() {
        // Created on first call and reused afterwards, so every caller registers with the same
        // observable.
        if (instance == null) {
            instance = new GlobalSearchManager();
        }
        return instance;
    }

    public GlobalSearchKeywordObservable globalSearchKeywordObservable = new GlobalSearchKeywordObservable(AppGlobals.get());

    /**
     * The observer and the registered flag are passed through unchanged; the observable decides
     * what the flag means.
     */
    public void registerGlobalSearchKeywordObserver(GlobalSearchObserver globalSearchObserver, Boolean registered) {
        globalSearchKeywordObservable.registerObserver(globalSearchObserver, registered);
    }
}
