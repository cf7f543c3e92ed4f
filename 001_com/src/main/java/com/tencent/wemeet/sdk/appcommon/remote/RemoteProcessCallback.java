package com.tencent.wemeet.sdk.appcommon.remote;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * What the main process asks of another process (the web process) that registered with it: run an
 * action now (result written back into the result bundle), and sync its activity stack.
 */
public interface RemoteProcessCallback extends IInterface {
    void handleActionOnTime(int action, Bundle params, Bundle result) throws RemoteException;

    void handleAcvitivityStack(Bundle params) throws RemoteException;

    abstract class Stub extends Binder implements RemoteProcessCallback {
        private static final String DESCRIPTOR = "com.tencent.wemeet.sdk.appcommon.remote.RemoteProcessCallback";
        static final int TRANSACTION_handleActionOnTime = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_handleAcvitivityStack = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static RemoteProcessCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof RemoteProcessCallback) {
                return (RemoteProcessCallback) iin;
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
                case TRANSACTION_handleActionOnTime: {
                    data.enforceInterface(DESCRIPTOR);
                    int action = data.readInt();
                    Bundle params = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    Bundle result = new Bundle();
                    this.handleActionOnTime(action, params, result);
                    reply.writeNoException();
                    reply.writeInt(1);
                    result.writeToParcel(reply, 0);
                    return true;
                }
                case TRANSACTION_handleAcvitivityStack: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle params = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    this.handleAcvitivityStack(params);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements RemoteProcessCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void handleActionOnTime(int action, Bundle params, Bundle result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(action);
                    writeBundle(data, params);
                    mRemote.transact(TRANSACTION_handleActionOnTime, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0 && result != null) {
                        result.putAll(Bundle.CREATOR.createFromParcel(reply));
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void handleAcvitivityStack(Bundle params) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    writeBundle(data, params);
                    mRemote.transact(TRANSACTION_handleAcvitivityStack, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            private static void writeBundle(Parcel data, Bundle bundle) {
                if (bundle != null) {
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
            }
        }
    }
}
