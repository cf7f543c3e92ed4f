package com.tencent.wemeet.sdk.appcommon.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The main process's log, written to from the web process (level, src, line, func, content). */
public interface LogInterface extends IInterface {
    void log(java.util.Map<Object, Object> params) throws RemoteException;

    abstract class Stub extends Binder implements LogInterface {
        private static final String DESCRIPTOR = "com.tencent.wemeet.sdk.appcommon.remote.LogInterface";
        static final int TRANSACTION_log = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static LogInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof LogInterface) {
                return (LogInterface) iin;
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
                case TRANSACTION_log: {
                    data.enforceInterface(DESCRIPTOR);
                    java.util.Map<Object, Object> _params = data.readHashMap(getClass().getClassLoader());
                    this.log(_params);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements LogInterface {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void log(java.util.Map<Object, Object> params) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeMap(params);
                    mRemote.transact(Stub.TRANSACTION_log, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
