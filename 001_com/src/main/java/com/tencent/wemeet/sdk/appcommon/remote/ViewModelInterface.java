package com.tencent.wemeet.sdk.appcommon.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The main process's view models, used from the web process: create one, hand it actions, attach it, bind its props, destroy it. */
public interface ViewModelInterface extends IInterface {
    void createViewModel(int viewType, ViewModelCallbackInterface callback) throws RemoteException;

    void handle(int viewModelId, int action, java.util.Map<Object, Object> params) throws RemoteException;

    void attach(int id, int navigatorContextId) throws RemoteException;

    void onNewIntent(int id, int navigatorContextId) throws RemoteException;

    void bindProp(int id, int prop) throws RemoteException;

    void destroy(int id, int navigatorContextId) throws RemoteException;

    void resume(int id) throws RemoteException;

    abstract class Stub extends Binder implements ViewModelInterface {
        private static final String DESCRIPTOR = "com.tencent.wemeet.sdk.appcommon.remote.ViewModelInterface";
        static final int TRANSACTION_createViewModel = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_handle = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_attach = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onNewIntent = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_bindProp = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_destroy = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_resume = IBinder.FIRST_CALL_TRANSACTION + 6;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ViewModelInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ViewModelInterface) {
                return (ViewModelInterface) iin;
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
                case TRANSACTION_createViewModel: {
                    data.enforceInterface(DESCRIPTOR);
                    int _viewType = data.readInt();
                    ViewModelCallbackInterface _callback = ViewModelCallbackInterface.Stub.asInterface(data.readStrongBinder());
                    this.createViewModel(_viewType, _callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_handle: {
                    data.enforceInterface(DESCRIPTOR);
                    int _viewModelId = data.readInt();
                    int _action = data.readInt();
                    java.util.Map<Object, Object> _params = data.readHashMap(getClass().getClassLoader());
                    this.handle(_viewModelId, _action, _params);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_attach: {
                    data.enforceInterface(DESCRIPTOR);
                    int _id = data.readInt();
                    int _navigatorContextId = data.readInt();
                    this.attach(_id, _navigatorContextId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onNewIntent: {
                    data.enforceInterface(DESCRIPTOR);
                    int _id = data.readInt();
                    int _navigatorContextId = data.readInt();
                    this.onNewIntent(_id, _navigatorContextId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_bindProp: {
                    data.enforceInterface(DESCRIPTOR);
                    int _id = data.readInt();
                    int _prop = data.readInt();
                    this.bindProp(_id, _prop);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_destroy: {
                    data.enforceInterface(DESCRIPTOR);
                    int _id = data.readInt();
                    int _navigatorContextId = data.readInt();
                    this.destroy(_id, _navigatorContextId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_resume: {
                    data.enforceInterface(DESCRIPTOR);
                    int _id = data.readInt();
                    this.resume(_id);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ViewModelInterface {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void createViewModel(int viewType, ViewModelCallbackInterface callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(viewType);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_createViewModel, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void handle(int viewModelId, int action, java.util.Map<Object, Object> params) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(viewModelId);
                    data.writeInt(action);
                    data.writeMap(params);
                    mRemote.transact(Stub.TRANSACTION_handle, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void attach(int id, int navigatorContextId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    data.writeInt(navigatorContextId);
                    mRemote.transact(Stub.TRANSACTION_attach, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onNewIntent(int id, int navigatorContextId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    data.writeInt(navigatorContextId);
                    mRemote.transact(Stub.TRANSACTION_onNewIntent, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void bindProp(int id, int prop) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    data.writeInt(prop);
                    mRemote.transact(Stub.TRANSACTION_bindProp, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void destroy(int id, int navigatorContextId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    data.writeInt(navigatorContextId);
                    mRemote.transact(Stub.TRANSACTION_destroy, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void resume(int id) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    mRemote.transact(Stub.TRANSACTION_resume, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
