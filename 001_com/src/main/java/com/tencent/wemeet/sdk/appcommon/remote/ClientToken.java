/*
 * Declares a Binder interface with no methods of its own, so across processes it carries only its
 * identity. Stub is the local side and answers the descriptor query; Proxy wraps a binder that
 * comes from another process. asInterface chooses between returning the local object and building
 * a Proxy. A process-wide default implementation can be set once.
 */
package com.tencent.wemeet.sdk.appcommon.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ClientToken extends IInterface
{
    /** Default implementation for ClientToken. */
    public static class Default implements ClientToken
    {
        @Override
        public IBinder asBinder() {
            // Returns null, so writing a Default to a Parcel through asBinder writes a null
            // binder.
            return null;
        }
    }
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements ClientToken
    {
        private static final String DESCRIPTOR = "com.tencent.wemeet.sdk.appcommon.remote.ClientToken";
        /** Construct the stub at attach it to the interface. */
        public Stub()
        {
            // Registering under DESCRIPTOR lets queryLocalInterface find this object, which is how
            // asInterface avoids building a Proxy within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Cast an IBinder object into an com.tencent.wemeet.sdk.appcommon.remote.ClientToken interface,
         * generating a proxy if needed.
         */
        public static ClientToken asInterface(IBinder obj)
        {
            if ((obj==null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof ClientToken))) {
                return ((ClientToken)iin);
            }
            // Reached when the binder lives in another process or is registered under a different
            // descriptor; the Proxy only keeps the binder.
            return new ClientToken.Stub.Proxy(obj);
        }
        @Override public IBinder asBinder()
        {
            return this;
        }
        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            // Other codes go to Binder.onTransact, which handles the system codes and returns
            // false for unknown ones.
            return super.onTransact(code, data, reply, flags);
        }
        private static class Proxy implements ClientToken
        {
            private IBinder mRemote;
            Proxy(IBinder remote)
            {
                mRemote = remote;
            }
            @Override public IBinder asBinder()
            {
                return mRemote;
            }
            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }
            public static ClientToken sDefaultImpl;
        }
        public static boolean setDefaultImpl(ClientToken impl) {
            // Only one default may exist per process. Any second call throws, even with null; a
            // null first call returns false and leaves the default unset.
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
        public static ClientToken getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }
}
