package com.tencent.wemeet.sdk.appcommon.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** What the main process tells a view model's client in the web process: the view model was created, a prop changed, a toast is to be shown. */
public interface ViewModelCallbackInterface extends IInterface {
    void onViewModelCreated(int viewModelId) throws RemoteException;

    void onPropChanged(int name, java.util.Map<Object, Object> newValue) throws RemoteException;

    void showToast(java.util.Map<Object, Object> param) throws RemoteException;

    abstract class Stub extends Binder implements ViewModelCallbackInterface {
        private static final String DESCRIPTOR = "com.tencent.wemeet.sdk.appcommon.remote.ViewModelCallbackInterface";
        static final int TRANSACTION_onViewModelCreated = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onPropChanged = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_showToast = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ViewModelCallbackInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ViewModelCallbackInterface) {
                return (ViewModelCallbackInterface) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onViewModelCreated: {
                    data.enforceInterface(DESCRIPTOR);
                    int _viewModelId = data.readInt();
                    this.onViewModelCreated(_viewModelId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPropChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    int _name = data.readInt();
                    java.util.Map<Object, Object> _newValue = data.readHashMap(getClass().getClassLoader());
                    this.onPropChanged(_name, _newValue);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_showToast: {
                    data.enforceInterface(DESCRIPTOR);
                    java.util.Map<Object, Object> _param = data.readHashMap(getClass().getClassLoader());
                    this.showToast(_param);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ViewModelCallbackInterface {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onViewModelCreated(int viewModelId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(viewModelId);
                    mRemote.transact(Stub.TRANSACTION_onViewModelCreated, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPropChanged(int name, java.util.Map<Object, Object> newValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(name);
                    data.writeMap(newValue);
                    mRemote.transact(Stub.TRANSACTION_onPropChanged, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void showToast(java.util.Map<Object, Object> param) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeMap(param);
                    mRemote.transact(Stub.TRANSACTION_showToast, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
