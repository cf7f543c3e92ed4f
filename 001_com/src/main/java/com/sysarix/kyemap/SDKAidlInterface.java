package com.sysarix.kyemap;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The location service's binder interface (as aidl generates it): one call that hands the service the employee's
 * work (job number, start of work, the app, the last position) to start uploading, or tells it to stop.
 */
public interface SDKAidlInterface extends IInterface {
    void AIDL_Meth(String jobNum, long startWorkTime, long endWorkTime, String message, boolean stop, String appVersion,
                   double longitude, double latitude, long locationTime, String appName, String channelId, String signKey,
                   boolean stopService) throws RemoteException;

    abstract class Stub extends Binder implements SDKAidlInterface {
        private static final String DESCRIPTOR = "com.sysarix.kyemap.SDKAidlInterface";
        static final int TRANSACTION_AIDL_Meth = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static SDKAidlInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof SDKAidlInterface) {
                return (SDKAidlInterface) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_AIDL_Meth) {
                data.enforceInterface(DESCRIPTOR);
                AIDL_Meth(data.readString(), data.readLong(), data.readLong(), data.readString(), data.readInt() != 0,
                        data.readString(), data.readDouble(), data.readDouble(), data.readLong(), data.readString(),
                        data.readString(), data.readString(), data.readInt() != 0);
                reply.writeNoException();
                return true;
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements SDKAidlInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void AIDL_Meth(String jobNum, long startWorkTime, long endWorkTime, String message, boolean stop,
                                  String appVersion, double longitude, double latitude, long locationTime, String appName,
                                  String channelId, String signKey, boolean stopService) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(jobNum);
                    data.writeLong(startWorkTime);
                    data.writeLong(endWorkTime);
                    data.writeString(message);
                    data.writeInt(stop ? 1 : 0);
                    data.writeString(appVersion);
                    data.writeDouble(longitude);
                    data.writeDouble(latitude);
                    data.writeLong(locationTime);
                    data.writeString(appName);
                    data.writeString(channelId);
                    data.writeString(signKey);
                    data.writeInt(stopService ? 1 : 0);
                    remote.transact(TRANSACTION_AIDL_Meth, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
