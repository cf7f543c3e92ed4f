/*
 * Declares five void notifications that one process calls on an object living in another, and the
 * Binder stub and proxy that carry them. WxLoginInterface.login receives an object of this type as
 * its argument, so the login service holds a Proxy to it and calls back into the caller. Each
 * Proxy method writes the interface token and any arguments (one string, or an int followed by a
 * string) into a Parcel. It then sends them synchronously under a numbered code. In the receiving
 * process, Stub.onTransact verifies the token, reads the arguments in the same order and
 * dispatches to the subclass. A once-only fallback implementation handles calls the remote side
 * reports as unhandled.
 */
package com.tencent.wemeet.sdk.auth.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface WxLoginCallbackInterface extends IInterface {
    // 发起微信认证
    void onAuth() throws RemoteException;
    // 微信认证成功回调
    void onAuthSuccess(String code) throws RemoteException;
    // 微信取消认证
    void onAuthCancel() throws RemoteException;
    // 微信未认证
    void onUnauthorized() throws RemoteException;
    // 微信认证失败的错误回调
    void onAuthError(int errCode, String errStr) throws RemoteException;
    /**
     * A subclass of Stub receives the five notifications. Its constructor registers it under
     * DESCRIPTOR, so a same-process holder gets the object itself from asInterface instead of a
     * Proxy.
     */
    abstract class Stub extends Binder implements WxLoginCallbackInterface {
        private static final String DESCRIPTOR = "com.tencent.wemeet.sdk.auth.remote.WxLoginCallbackInterface";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, so a caller that sent no callback gets null here. It
         * returns the local object when the binder was attached in this process, and otherwise a
         * Proxy that parcels every call.
         */
        public static WxLoginCallbackInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (WxLoginCallbackInterface) ((iin != null && iin instanceof WxLoginCallbackInterface) ? (WxLoginCallbackInterface) iin : new Stub.Proxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }
        /**
         * Stands in for a callback object in another process. Each call blocks until the reply
         * arrives because transact is given flags 0. Exceptions thrown by the receiving method
         * reach the caller through readException.
         */
        private static class Proxy implements WxLoginCallbackInterface {
            /**
             * One fallback shared by all proxies of this interface. It is only consulted when
             * transact returns false, and it is set only by Stub.setDefaultImpl.
             */
            public static WxLoginCallbackInterface sDefaultImpl;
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

            /**
             * This call and onAuthCancel and onUnauthorized send nothing but the interface token;
             * they differ only in their transaction codes.
             */
            public void onAuth() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_onAuth, _data, _reply, 0);
                    // A false return means the receiver did not handle this code. The call then
                    // goes to the fallback if one exists; otherwise readException still runs.
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onAuth();
                } finally {
                    // Both parcels are recycled in finally, so they return to the pool even when
                    // the transaction throws.
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void onAuthSuccess(String code) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Parcel.writeString accepts null, and readString on the receiving side then
                    // yields null, so a null code reaches onAuthSuccess unchanged.
                    _data.writeString(code);
                    boolean _status = this.mRemote.transact(TRANSACTION_onAuthSuccess, _data, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onAuthSuccess(code);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void onAuthCancel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_onAuthCancel, _data, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onAuthCancel();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            public void onUnauthorized() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_onUnauthorized, _data, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onUnauthorized();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onAuthError(int errCode, String errStr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The error number is written before the text. onTransact reads them back in
                    // the same order, so the two sides must change together.
                    _data.writeInt(errCode);
                    _data.writeString(errStr);
                    boolean _status = this.mRemote.transact(TRANSACTION_onAuthError, _data, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onAuthError(errCode, errStr);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }

        /**
         * Verifies the token before reading anything, then unpacks arguments in Proxy write order
         * and invokes the matching method. The empty reply header tells the caller that no
         * exception occurred. Codes not listed go to Binder.onTransact.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Answers the framework's descriptor query without an interface check.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onAuth:
                    data.enforceInterface(DESCRIPTOR);
                    this.onAuth();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onAuthSuccess:
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    this.onAuthSuccess(_arg0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onAuthCancel:
                    data.enforceInterface(DESCRIPTOR);
                    this.onAuthCancel();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onUnauthorized:
                    data.enforceInterface(DESCRIPTOR);
                    this.onUnauthorized();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onAuthError:
                    data.enforceInterface(DESCRIPTOR);
                    // The int is read first, matching the write order in Proxy.onAuthError.
                    int _arg01 = data.readInt();
                    String _arg1 = data.readString();
                    this.onAuthError(_arg01, _arg1);
                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }


        /**
         * These five codes must agree between caller and receiver, or a call runs the wrong
         * method. onUnauthorized keeps code 4 and onAuthError code 5 even though they are declared
         * after onAuthCancel.
         */
        static final int TRANSACTION_onAuth = 1;
        static final int TRANSACTION_onAuthSuccess = 2;
        static final int TRANSACTION_onAuthCancel = 3;

        static final int TRANSACTION_onUnauthorized = 4;
        static final int TRANSACTION_onAuthError = 5;

        /**
         * The fallback can be installed once. A null argument returns false and leaves it unset,
         * and a second call after success throws IllegalStateException.
         */
        public static boolean setDefaultImpl(WxLoginCallbackInterface impl) {
            if (WxLoginCallbackInterface.Stub.Proxy.sDefaultImpl == null) {
                if (impl != null) {
                    WxLoginCallbackInterface.Stub.Proxy.sDefaultImpl = impl;
                    return true;
                }
                return false;
            } else {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
        }

        public static WxLoginCallbackInterface getDefaultImpl() {
            return WxLoginCallbackInterface.Stub.Proxy.sDefaultImpl;
        }

    }

    /**
     * No-op implementation: asBinder returns null and all five notifications do nothing.
     */
    class Default implements WxLoginCallbackInterface {
        public IBinder asBinder() {
            return null;
        }

        public void onAuth() throws RemoteException {
        }

        public void onAuthCancel() throws RemoteException {
        }

        public void onAuthError(int errCode, String errStr) throws RemoteException {
        }

        public void onAuthSuccess(String code) throws RemoteException {
        }

        public void onUnauthorized() throws RemoteException {
        }
    }
}
