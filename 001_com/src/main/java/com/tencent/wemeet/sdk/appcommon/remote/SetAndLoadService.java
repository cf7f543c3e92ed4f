/*
 * Defines a Binder contract of four void calls and the stub and proxy that carry them between
 * processes. A caller gets a SetAndLoadService from Stub.asInterface. When the binder is remote,
 * each Proxy method writes the interface token and its arguments into a Parcel and sends them
 * under a fixed transaction code. In the serving process, Stub.onTransact checks the token, reads
 * the arguments back in the same order and calls the concrete subclass. Binder-typed arguments
 * travel as strong binders and are rewrapped on arrival with their own type's Stub.asInterface. A
 * fallback implementation, installable once, is used only when the remote side leaves a
 * transaction unhandled.
 */
package com.tencent.wemeet.sdk.appcommon.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SetAndLoadService extends IInterface {
    void setMainService(LoadMainService service) throws RemoteException;

    public void registerRemoteCallbacks(int remote, RemoteProcessCallback callback) throws RemoteException;

    public void unregisterRemoteCallbacks(int remoteId, RemoteProcessCallback callback) throws RemoteException;

    public void registerClientToken(int remoteId, ClientToken token) throws RemoteException;

    /**
     * Receiving side of the contract: a concrete subclass implements the four calls, and incoming
     * transactions reach them through onTransact. The constructor's attachInterface records this
     * object under DESCRIPTOR, which is what lets asInterface return the object itself when caller
     * and service share a process.
     */
    abstract class Stub extends Binder implements SetAndLoadService {
        /**
         * Acts as the interface token: every Proxy request starts with it and onTransact verifies
         * it with enforceInterface, so both processes must use the identical string or calls are
         * rejected.
         */
        private static final String DESCRIPTOR = "com.tencent.wemeet.sdk.appcommon.remote.SetAndLoadService";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. If the binder was attached in this process under DESCRIPTOR,
         * the local object comes back and calls become plain method calls with no parceling;
         * otherwise the binder is wrapped in a new Proxy.
         */
        public static SetAndLoadService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (SetAndLoadService) ((iin != null && iin instanceof SetAndLoadService) ? (SetAndLoadService) iin : new Stub.Proxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs for each incoming transaction. Each case checks the token, reads arguments in
         * exactly the order the matching Proxy method wrote them, calls the implementation and
         * writes the success header that the caller's readException consumes.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_setMainService:
                    data.enforceInterface(DESCRIPTOR);
                    LoadMainService _arg0 = LoadMainService.Stub.asInterface(data.readStrongBinder());
                    this.setMainService(_arg0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_registerRemoteCallbacks:
                    data.enforceInterface(DESCRIPTOR);
                    // The int is read before the binder, mirroring the write order in
                    // Proxy.registerRemoteCallbacks; changing either side alone would misread the
                    // parcel.
                    int _arg01 = data.readInt();
                    RemoteProcessCallback _arg1 = RemoteProcessCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerRemoteCallbacks(_arg01, _arg1);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterRemoteCallbacks:
                    data.enforceInterface(DESCRIPTOR);
                    _arg01 = data.readInt();
                    _arg1 = RemoteProcessCallback.Stub.asInterface(data.readStrongBinder());
                    this.unregisterRemoteCallbacks(_arg01, _arg1);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_registerClientToken:
                    data.enforceInterface(DESCRIPTOR);
                    _arg01 = data.readInt();
                    ClientToken _arg2 = ClientToken.Stub.asInterface(data.readStrongBinder());
                    this.registerClientToken(_arg01, _arg2);
                    reply.writeNoException();
                    return true;
            }
            // Codes not listed here go to Binder.onTransact, which returns false for codes it does
            // not handle; the caller's transact then sees false.
            return super.onTransact(code, data, reply, flags);
        }
        private static class Proxy implements SetAndLoadService {
            public static SetAndLoadService sDefaultImpl;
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

            public void setMainService(LoadMainService service) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(service != null ? service.asBinder() : null);
                    boolean _status = this.mRemote.transact(TRANSACTION_setMainService, _data, _reply, 0);
                    // transact returns false when the service did not handle the code. Only in
                    // that case, and only if a fallback was installed, is the call redirected to
                    // the fallback. Otherwise readException runs and throws any exception the
                    // remote method wrote into the reply.
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().setMainService(service);
                } finally {
                    // Recycling in finally releases both parcels even when transact or
                    // readException throws; they must not be used after this.
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void registerRemoteCallbacks(int remote, RemoteProcessCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(remote);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    boolean _status = this.mRemote.transact(TRANSACTION_registerRemoteCallbacks, _data, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().registerRemoteCallbacks(remote, callback);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void unregisterRemoteCallbacks(int remoteId, RemoteProcessCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(remoteId);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    boolean _status = this.mRemote.transact(TRANSACTION_unregisterRemoteCallbacks, _data, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().unregisterRemoteCallbacks(remoteId, callback);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void registerClientToken(int remoteId, ClientToken token) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(remoteId);
                    _data.writeStrongBinder(token != null ? token.asBinder() : null);
                    boolean _status = this.mRemote.transact(TRANSACTION_registerClientToken, _data, _reply, 0);
                    if (_status || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().registerClientToken(remoteId, token);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }

        /**
         * Codes shared by Proxy and onTransact, starting at 1 (Binder.FIRST_CALL_TRANSACTION);
         * caller and service must agree on them or the wrong method runs.
         */
        static final int TRANSACTION_setMainService = 1;
        static final int TRANSACTION_registerRemoteCallbacks = 2;
        static final int TRANSACTION_unregisterRemoteCallbacks = 3;
        static final int TRANSACTION_registerClientToken = 4;


        /**
         * A null argument returns false and leaves the fallback unset. A second call after a
         * successful install throws IllegalStateException, so the fallback cannot be replaced or
         * cleared.
         */
        public static boolean setDefaultImpl(SetAndLoadService impl) {
            if (Stub.Proxy.sDefaultImpl == null) {
                if (impl != null) {
                    Stub.Proxy.sDefaultImpl = impl;
                    return true;
                }
                return false;
            } else {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
        }

        public static SetAndLoadService getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

    }

    /**
     * No-op implementation: asBinder returns null, so it has no Binder identity, and every call
     * does nothing.
     */
    class Default implements SetAndLoadService {
        public IBinder asBinder() {
            return null;
        }

        public void registerClientToken(int remoteId, ClientToken token) throws RemoteException {
        }

        public void registerRemoteCallbacks(int remote, RemoteProcessCallback callback) throws RemoteException {
        }

        public void setMainService(LoadMainService service) throws RemoteException {
        }

        public void unregisterRemoteCallbacks(int remoteId, RemoteProcessCallback callback) throws RemoteException {
        }
    }
}
