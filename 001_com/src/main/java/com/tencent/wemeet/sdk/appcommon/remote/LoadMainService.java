/*
 * Defines a Binder interface through which a caller hands over three callback objects (a
 * view-model interface, a service interface and a log interface), each crossing processes as a
 * binder. On the calling side, Proxy writes the interface token and the binder into a Parcel and
 * makes a blocking transact. On the receiving side, Stub.onTransact checks the token, rebuilds the
 * object with the matching Stub.asInterface and calls the abstract setter. Default does nothing
 * and can be registered once as the fallback that Proxy uses when transact returns false.
 */
package com.tencent.wemeet.sdk.appcommon.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LoadMainService extends IInterface
{
    /** Default implementation for LoadMainService. */
    public static class Default implements LoadMainService
    {
        /**
         * The setters of Default ignore their argument, so a call routed to it has no effect.
         */
        @Override public void setViewModelInterface(ViewModelInterface vmi) throws RemoteException
        {
        }
        @Override public void setServiceInterface(ServiceInterface si) throws RemoteException
        {
        }
        @Override public void setLogInterface(LogInterface li) throws RemoteException
        {
        }
        @Override
        public IBinder asBinder() {
            return null;
        }
    }
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements LoadMainService
    {
        private static final String DESCRIPTOR = "com.tencent.wemeet.sdk.appcommon.remote.LoadMainService";
        /** Construct the stub at attach it to the interface. */
        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Cast an IBinder object into an com.tencent.wemeet.sdk.appcommon.remote.LoadMainService interface,
         * generating a proxy if needed.
         */
        public static LoadMainService asInterface(IBinder obj)
        {
            // A null binder yields null; a binder from this process is cast directly, and any
            // other binder is wrapped in a Proxy.
            if ((obj==null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof LoadMainService))) {
                return ((LoadMainService)iin);
            }
            return new LoadMainService.Stub.Proxy(obj);
        }
        @Override public IBinder asBinder()
        {
            return this;
        }
        /**
         * The codes are FIRST_CALL_TRANSACTION plus 0, 1 and 2. Both sides must use the same
         * numbering, so renumbering one constant breaks calls between processes that use different
         * builds of this file.
         */
        static final int TRANSACTION_setViewModelInterface = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_setServiceInterface = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_setLogInterface = (IBinder.FIRST_CALL_TRANSACTION + 2);
        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_setViewModelInterface:
                {
                    // enforceInterface throws if the token written by the Proxy does not match
                    // DESCRIPTOR, so a Parcel meant for another interface never reaches the
                    // setter.
                    data.enforceInterface(DESCRIPTOR);
                    ViewModelInterface _arg0;
                    _arg0 = ViewModelInterface.Stub.asInterface(data.readStrongBinder());
                    this.setViewModelInterface(_arg0);
                    // Marks success so that the Proxy's readException returns normally; an
                    // exception thrown by the setter skips this line.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setServiceInterface:
                {
                    data.enforceInterface(DESCRIPTOR);
                    ServiceInterface _arg0;
                    _arg0 = ServiceInterface.Stub.asInterface(data.readStrongBinder());
                    this.setServiceInterface(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setLogInterface:
                {
                    data.enforceInterface(DESCRIPTOR);
                    LogInterface _arg0;
                    _arg0 = LogInterface.Stub.asInterface(data.readStrongBinder());
                    this.setLogInterface(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }
        private static class Proxy implements LoadMainService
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
            @Override public void setViewModelInterface(ViewModelInterface vmi) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null argument is sent as a null binder instead of failing on asBinder.
                    _data.writeStrongBinder((((vmi!=null))?(vmi.asBinder()):(null)));
                    // Flags of 0 make this a two-way call: the thread blocks until the other side
                    // has run the setter and written the reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setViewModelInterface, _data, _reply, 0);
                    // transact returns false when the remote side did not handle the code. In that
                    // case a registered default handles the call locally, and the reply is not
                    // read.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setViewModelInterface(vmi);
                        return;
                    }
                    // Rethrows any exception the remote side wrote into the reply, so it surfaces
                    // in the caller.
                    _reply.readException();
                }
                finally {
                    // Both Parcels come from the pool and are returned here in every case,
                    // including the early return and thrown exceptions.
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public void setServiceInterface(ServiceInterface si) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((si!=null))?(si.asBinder()):(null)));
                    // Follows the same sequence as setViewModelInterface; only the transaction
                    // code and the argument differ.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setServiceInterface, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setServiceInterface(si);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override public void setLogInterface(LogInterface li) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((li!=null))?(li.asBinder()):(null)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setLogInterface, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().setLogInterface(li);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            public static LoadMainService sDefaultImpl;
        }
        public static boolean setDefaultImpl(LoadMainService impl) {
            // Uses the same once-only rule as ClientToken: a second call throws even with null,
            // and null as the first argument returns false.
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
        public static LoadMainService getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }
    /**
     * Stub subclasses implement these three methods, and Stub.onTransact decodes each incoming
     * call into one of them.
     */
    public void setViewModelInterface(ViewModelInterface vmi) throws RemoteException;
    public void setServiceInterface(ServiceInterface si) throws RemoteException;
    public void setLogInterface(LogInterface li) throws RemoteException;
}
