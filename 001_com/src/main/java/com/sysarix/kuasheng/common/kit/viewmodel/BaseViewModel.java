/*
 * Base view model that hands subclasses the Application, runs ARouter injection on itself when
 * built, and gathers RxJava subscriptions. Subclasses pass each Disposable to addSubscribe, which
 * creates the container on first use; all are disposed when the view model is cleared or
 * clearDisposable is called.
 */
package com.sysarix.kuasheng.common.kit.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {

    private static final String TAG = "BaseViewModel";
    public Application context;
    private CompositeDisposable mCompositeDisposable;

    public BaseViewModel(@NonNull Application application) {
        super( application );
        ARouter.getInstance().inject(this);
        this.context = application;
    }

    protected void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    protected void clearDisposable(){
        if (mCompositeDisposable != null) {
            // clear() rather than dispose() keeps the container usable, so later addSubscribe
            // calls still hold their subscriptions.
            mCompositeDisposable.clear();
        }
    }
}
