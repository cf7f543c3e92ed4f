package com.tencent.wemeet.sdk.appcommon.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The main process's services, used from the web process: calls (with or without an answer), event subscriptions, results handed back, permission wording. */
public interface ServiceInterface extends IInterface {
    void onWebViewActivityLanunch() throws RemoteException;

    void call(int serviceType, int func, java.util.Map<Object, Object> params) throws RemoteException;

    java.util.Map<Object, Object> callSync(int serviceType, int func, java.util.Map<Object, Object> params) throws RemoteException;

    void subscribe(int serviceType, int event_id, ServiceEventCallback event_callback) throws RemoteException;

    void unsubscribe(int serviceType, int event_id) throws RemoteException;

    void returnToMainProcess(android.os.Bundle result) throws RemoteException;

    java.util.Map<Object, Object> queryPermissionString(String permission) throws RemoteException;

    abstract class Stub extends Binder implements ServiceInterface {
        private static final String DESCRIPTOR = "com.tencent.wemeet.sdk.appcommon.remote.ServiceInterface";
        static final int TRANSACTION_onWebViewActivityLanunch = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_call = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_callSync = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_subscribe = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_unsubscribe = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_returnToMainProcess = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_queryPermissionString = IBinder.FIRST_CALL_TRANSACTION + 6;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ServiceInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ServiceInterface) {
                return (ServiceInterface) iin;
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
                case TRANSACTION_onWebViewActivityLanunch: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onWebViewActivityLanunch();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_call: {
                    data.enforceInterface(DESCRIPTOR);
                    int _serviceType = data.readInt();
                    int _func = data.readInt();
                    java.util.Map<Object, Object> _params = data.readHashMap(getClass().getClassLoader());
                    this.call(_serviceType, _func, _params);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_callSync: {
                    data.enforceInterface(DESCRIPTOR);
                    int _serviceType = data.readInt();
                    int _func = data.readInt();
                    java.util.Map<Object, Object> _params = data.readHashMap(getClass().getClassLoader());
                    java.util.Map<Object, Object> _result = this.callSync(_serviceType, _func, _params);
                    reply.writeNoException();
                    reply.writeMap(_result);
                    return true;
                }
                case TRANSACTION_subscribe: {
                    data.enforceInterface(DESCRIPTOR);
                    int _serviceType = data.readInt();
                    int _event_id = data.readInt();
                    ServiceEventCallback _event_callback = ServiceEventCallback.Stub.asInterface(data.readStrongBinder());
                    this.subscribe(_serviceType, _event_id, _event_callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unsubscribe: {
                    data.enforceInterface(DESCRIPTOR);
                    int _serviceType = data.readInt();
                    int _event_id = data.readInt();
                    this.unsubscribe(_serviceType, _event_id);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_returnToMainProcess: {
                    data.enforceInterface(DESCRIPTOR);
                    android.os.Bundle _result = data.readInt() != 0 ? android.os.Bundle.CREATOR.createFromParcel(data) : null;
                    this.returnToMainProcess(_result);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_queryPermissionString: {
                    data.enforceInterface(DESCRIPTOR);
                    String _permission = data.readString();
                    java.util.Map<Object, Object> _result = this.queryPermissionString(_permission);
                    reply.writeNoException();
                    reply.writeMap(_result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ServiceInterface {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onWebViewActivityLanunch() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onWebViewActivityLanunch, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void call(int serviceType, int func, java.util.Map<Object, Object> params) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(serviceType);
                    data.writeInt(func);
                    data.writeMap(params);
                    mRemote.transact(Stub.TRANSACTION_call, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public java.util.Map<Object, Object> callSync(int serviceType, int func, java.util.Map<Object, Object> params) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(serviceType);
                    data.writeInt(func);
                    data.writeMap(params);
                    mRemote.transact(Stub.TRANSACTION_callSync, data, reply, 0);
                    reply.readException();
                    return reply.readHashMap(getClass().getClassLoader());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void subscribe(int serviceType, int event_id, ServiceEventCallback event_callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(serviceType);
                    data.writeInt(event_id);
                    data.writeStrongBinder(event_callback != null ? event_callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_subscribe, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unsubscribe(int serviceType, int event_id) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(serviceType);
                    data.writeInt(event_id);
                    mRemote.transact(Stub.TRANSACTION_unsubscribe, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void returnToMainProcess(android.os.Bundle result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (result != null) { data.writeInt(1); result.writeToParcel(data, 0); } else { data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_returnToMainProcess, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public java.util.Map<Object, Object> queryPermissionString(String permission) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(permission);
                    mRemote.transact(Stub.TRANSACTION_queryPermissionString, data, reply, 0);
                    reply.readException();
                    return reply.readHashMap(getClass().getClassLoader());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
