/*
 * Binder interface that delivers one callback result across processes: a process id, a call id, an
 * error code, a message and an optional Bundle. Stub is the receiving side. asInterface returns
 * the local object when the binder is in the same process, and otherwise wraps it in a Proxy that
 * writes the arguments into a Parcel. onTransact reads them back in the same order and calls
 * callback. A default implementation can be set once and is used when a transaction is not
 * handled. Default does nothing.
 */
package com.tencent.wemeet.tmsdk.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteCallback extends IInterface {
    void callback(int processId, int id, int errorCode, String message, Bundle args) throws RemoteException;

    abstract class Stub extends Binder implements com.tencent.wemeet.tmsdk.ipc.IRemoteCallback {
        /**
         * Proxy.callback and onTransact both use this code, so the two sides match calls by it.
         */
        static final int TRANSACTION_callback = (Binder.FIRST_CALL_TRANSACTION + 0);
        private static final String DESCRIPTOR = "com.tencent.wemeet.tmsdk.ipc.IRemoteCallback";

        public Stub() {
            // Registering the descriptor lets queryLocalInterface in asInterface find this object
            // for callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.tencent.wemeet.tmsdk.ipc.IRemoteCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
                // A local match is returned directly, with no marshalling. Any other binder is
                // wrapped in a Proxy.
                return (iInterface != null && iInterface instanceof com.tencent.wemeet.tmsdk.ipc.IRemoteCallback) ? (com.tencent.wemeet.tmsdk.ipc.IRemoteCallback) iInterface : new com.tencent.wemeet.tmsdk.ipc.IRemoteCallback.Stub.Proxy(obj);
            }
        }

        public static com.tencent.wemeet.tmsdk.ipc.IRemoteCallback getDefaultImpl() {
            return IRemoteCallback.Stub.Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(com.tencent.wemeet.tmsdk.ipc.IRemoteCallback defaultImpl) {
            // The default can be set only once; a second set throws. A null argument returns false
            // and leaves it unset.
            if (IRemoteCallback.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (defaultImpl != null) {
                IRemoteCallback.Stub.Proxy.sDefaultImpl = defaultImpl;
                return true;
            } else {
                return false;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            } else if (code != TRANSACTION_callback) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // This checks the token that Proxy writes with writeInterfaceToken before any
                // arguments.
                data.enforceInterface(DESCRIPTOR);
                int processId = data.readInt();
                int id = data.readInt();
                int errorCode = data.readInt();
                String message = data.readString();
                Bundle args = null;
                // A leading int marks the Bundle: 0 means null, and any other value means a Bundle
                // follows, as Proxy writes at 241-245.
                if (data.readInt() != 0) {
                    args = Bundle.CREATOR.createFromParcel(data);
                }

                this.callback(processId, id, errorCode, message, args);
                // Writing no exception lets the Proxy's readException return normally.
                reply.writeNoException();
                return true;
            }
        }

        private static class Proxy implements com.tencent.wemeet.tmsdk.ipc.IRemoteCallback {
            public static com.tencent.wemeet.tmsdk.ipc.IRemoteCallback sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public void callback(int processId, int id, int errorCode, String message, Bundle bundle)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(processId);
                    data.writeInt(id);
                    data.writeInt(errorCode);
                    data.writeString(message);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Flags 0 make a two-way call that waits for the reply.
                    boolean status = this.mRemote.transact(Stub.TRANSACTION_callback, data, reply, 0);
                    // If the binder does not handle the call and a default exists, the default
                    // receives the same arguments, and readException is skipped.
                    if (!status && Stub.getDefaultImpl() != null) {
                        com.tencent.wemeet.tmsdk.ipc.IRemoteCallback defImpl = Stub.getDefaultImpl();
                        defImpl.callback(processId, id, errorCode, message, bundle);
                        return;
                    }

                    // This rethrows on the calling side an exception that the receiving side wrote
                    // into the reply.
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool on every exit path, including a thrown
                    // RemoteException.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    class Default implements com.tencent.wemeet.tmsdk.ipc.IRemoteCallback {
        public IBinder asBinder() {
            return null;
        }

        public void callback(int processId, int id, int errorCode, String message, Bundle args)
                throws RemoteException {
        }
    }
}
