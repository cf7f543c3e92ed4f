/*
 * Defines the one-method channel that reports a meeting request's outcome, a success flag and a
 * message, back across processes. The receiving side subclasses Stub and is passed along as a
 * binder. The reporting side holds a Proxy from asInterface and calls callback, which parcels the
 * flag as 1 or 0 plus the message and sends a blocking transaction. Stub.onTransact unpacks them
 * in the same order and invokes the subclass's callback. If the remote side reports the code as
 * unhandled, a static default implementation that can be set only once is called instead.
 */
package com.sysarix.kuasheng.biz.meeting;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 会议操作结果回调
 */
public interface MeetingCallback extends IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements com.sysarix.kuasheng.biz.meeting.MeetingCallback {
        /**
         * Token that starts every call; enforceInterface in onTransact rejects parcels that carry
         * any other string.
         */
        private static final String DESCRIPTOR = "com.sysarix.kuasheng.biz.meeting.MeetingCallback";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Lets queryLocalInterface return this object, so in-process callers reach callback
            // directly without parcelling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.sysarix.kuasheng.biz.meeting.MeetingCallback interface,
         * generating a proxy if needed.
         */
        public static com.sysarix.kuasheng.biz.meeting.MeetingCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Null when the binder lives in another process, in which case a Proxy wraps it.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.sysarix.kuasheng.biz.meeting.MeetingCallback))) {
                return ((com.sysarix.kuasheng.biz.meeting.MeetingCallback) iin);
            }
            return new com.sysarix.kuasheng.biz.meeting.MeetingCallback.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_callback: {
                    // Reads mirror the Proxy's writes: first the flag as an int, where non-zero
                    // means true, then the message, which may be null.
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.callback(_arg0, _arg1);
                    // There is no return value, so the reply carries only the no-exception marker
                    // that readException checks.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes this interface does not define fall back to Binder's handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.sysarix.kuasheng.biz.meeting.MeetingCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void callback(boolean b, java.lang.String msg) throws RemoteException {
                // Pooled parcels, recycled in finally whether the call succeeds or throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // callback(true, msg) writes 1 and callback(false, msg) writes 0.
                    _data.writeInt(((b) ? (1) : (0)));
                    _data.writeString(msg);
                    // Blocking call with flags 0. A false result means the remote did not handle
                    // the code; a default implementation, if set, then gets the same arguments.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_callback, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().callback(b, msg);
                        return;
                    }
                    // Rethrows an exception recorded by the remote callback, if there is one.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Shared fallback for every Proxy; only setDefaultImpl sets it.
             */
            public static com.sysarix.kuasheng.biz.meeting.MeetingCallback sDefaultImpl;
        }

        /**
         * The only call code; Proxy and Stub both use FIRST_CALL_TRANSACTION + 0.
         */
        static final int TRANSACTION_callback = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public static boolean setDefaultImpl(com.sysarix.kuasheng.biz.meeting.MeetingCallback impl) {
            // Only one user of this interface can use this function
            // at a time. This is a heuristic to detect if two different
            // users in the same process use this function.
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            // A null argument is ignored and reported as false, which leaves the slot open.
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static com.sysarix.kuasheng.biz.meeting.MeetingCallback getDefaultImpl() {
            // Null until setDefaultImpl stores an implementation.
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     *
     * @param b       结果
     * @param msg     信息
     */
    void callback(boolean b, java.lang.String msg) throws RemoteException;
    /**
     * Default implementation for com.sysarix.kuasheng.biz.meeting.MeetingCallback. Methods with this
     * configuration have empty/default implementations.
     */
    public static class Default implements com.sysarix.kuasheng.biz.meeting.MeetingCallback {
        /**
         * A no-op, so results routed here are discarded.
         */
        @Override
        public void callback(boolean b, java.lang.String msg) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            // No binder backs this object, so null is returned.
            return null;
        }
    }
}
