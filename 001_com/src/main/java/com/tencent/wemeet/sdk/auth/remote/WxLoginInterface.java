/*
 * Defines a one-call Binder contract for starting a login, and its stub and proxy. The caller
 * passes a WxLoginCallbackInterface object, which is written as a strong binder. The service
 * process turns it back into a callable object with WxLoginCallbackInterface.Stub.asInterface and
 * can report results by calling into the caller's process. A missing callback travels as a null
 * binder and arrives as null. A fallback implementation, installable once, handles the call only
 * when the service leaves the transaction unhandled.
 */
package com.tencent.wemeet.sdk.auth.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface WxLoginInterface extends IInterface {
    // 微信登录认证
    void login(WxLoginCallbackInterface callbackInterface) throws RemoteException;
    abstract class Stub extends Binder implements WxLoginInterface {
        private static final String DESCRIPTOR = "com.tencent.wemeet.sdk.auth.remote.WxLoginInterface";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when the service runs in this process,
         * and otherwise a Proxy that parcels the call.
         */
        public static WxLoginInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (WxLoginInterface) ((iin != null && iin instanceof WxLoginInterface) ? (WxLoginInterface) iin : new Stub.Proxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Checks the token, converts the received binder back into a callback, then calls login.
         * That callback can be null, since asInterface maps a null binder to null.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_login:
                    data.enforceInterface(DESCRIPTOR);
                    WxLoginCallbackInterface _arg0 = WxLoginCallbackInterface.Stub.asInterface(data.readStrongBinder());
                    this.login(_arg0);
                    reply.writeNoException();
                    return true;

            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements WxLoginInterface {
            public static WxLoginInterface sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void login(WxLoginCallbackInterface callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the callback's binder is sent, so the service calls back into the
                    // object the caller holds, not into a copy of it.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    boolean _status = this.mRemote.transact(TRANSACTION_login, _data, _reply, 0);
                    // Falls back to the installed default only when transact reports the code
                    // unhandled; otherwise any exception thrown by the service's login is rethrown
                    // here.
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().login(callback);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }

        /**
         * Must equal the code used by the service's onTransact.
         */
        static final int TRANSACTION_login = 1;


        /**
         * The fallback can be set once. Null is refused with false, and a second successful
         * install throws IllegalStateException.
         */
        public static boolean setDefaultImpl(WxLoginInterface impl) {
            if (WxLoginInterface.Stub.Proxy.sDefaultImpl == null) {
                if (impl != null) {
                    WxLoginInterface.Stub.Proxy.sDefaultImpl = impl;
                    return true;
                }
                return false;
            } else {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
        }

        public static WxLoginInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

    }

    /**
     * No-op implementation with no binder; its login ignores the callback, so nothing is ever
     * reported back.
     */
    class Default implements WxLoginInterface {
        public IBinder asBinder() {
            return null;
        }

        public void login(WxLoginCallbackInterface callbackInterface) throws RemoteException {
        }
    }
}
