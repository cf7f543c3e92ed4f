/*
 * Defines a cross-process contract for asking a remote service to join a meeting by code, or to
 * open a meeting from a URL that carries login status, with results coming back through a
 * MeetingCallback binder. A caller turns an IBinder into this interface with Stub.asInterface,
 * which yields the local object in the same process and a Proxy otherwise. The Proxy writes the
 * interface token and arguments into a Parcel and sends them with a transaction code. The
 * receiving Stub.onTransact reads them back in the same order and calls the matching abstract
 * method that a service subclass supplies. A static default implementation, which can be set only
 * once per process, takes over when the remote side reports a code as unhandled.
 */
package com.sysarix.kuasheng.biz.meeting;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 跳转会议背屏实体
 */
public interface MeetingAndroidClient extends IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements com.sysarix.kuasheng.biz.meeting.MeetingAndroidClient {
        /**
         * Token that the Proxy writes first in every call and that enforceInterface checks in
         * onTransact; both sides must use the same string or every call is rejected.
         */
        private static final String DESCRIPTOR = "com.sysarix.kuasheng.biz.meeting.MeetingAndroidClient";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface on this binder
            // returns it, which lets asInterface skip the Proxy for in-process callers.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.sysarix.kuasheng.biz.meeting.MeetingAndroidClient interface,
         * generating a proxy if needed.
         */
        public static com.sysarix.kuasheng.biz.meeting.MeetingAndroidClient asInterface(IBinder obj) {
            // A null binder maps to a null interface rather than to a Proxy wrapping nothing.
            if ((obj == null)) {
                return null;
            }
            // Non-null only when the binder is a Stub in this process; a remote binder yields null
            // and falls through to the Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.sysarix.kuasheng.biz.meeting.MeetingAndroidClient))) {
                return ((com.sysarix.kuasheng.biz.meeting.MeetingAndroidClient) iin);
            }
            return new com.sysarix.kuasheng.biz.meeting.MeetingAndroidClient.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // INTERFACE_TRANSACTION is the platform's descriptor query; replying with
                // DESCRIPTOR lets a peer confirm which interface this binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_joinTencentMeeting: {
                    // Throws SecurityException if the caller's token differs from DESCRIPTOR, so
                    // no argument is read from a mismatched parcel.
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    // Reads must follow the Proxy's write order exactly: a string, three ints,
                    // then a binder. Each flag was sent as 1 or 0 and any non-zero int reads as
                    // true, so waitingRoom=true, nameVisible=false, attendeeVideo=true arrive as
                    // 1, 0, 1.
                    _arg0 = data.readString();
                    boolean _arg1;
                    _arg1 = (0 != data.readInt());
                    boolean _arg2;
                    _arg2 = (0 != data.readInt());
                    boolean _arg3;
                    _arg3 = (0 != data.readInt());
                    com.sysarix.kuasheng.biz.meeting.MeetingCallback _arg4;
                    // A null callback binder from the sender becomes a null MeetingCallback here,
                    // so the implementation can receive null.
                    _arg4 = com.sysarix.kuasheng.biz.meeting.MeetingCallback.Stub.asInterface(data.readStrongBinder());
                    this.joinTencentMeeting(_arg0, _arg1, _arg2, _arg3, _arg4);
                    // There is no return value, so the reply holds only the no-exception marker
                    // that the Proxy's readException expects.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getUrlWithLoginStatusToMeeting: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    com.sysarix.kuasheng.biz.meeting.MeetingCallback _arg1;
                    _arg1 = com.sysarix.kuasheng.biz.meeting.MeetingCallback.Stub.asInterface(data.readStrongBinder());
                    this.getUrlWithLoginStatusToMeeting(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes this interface does not define go to Binder's own handling, which
                    // returns false for codes it does not know; the Proxy then tries the default
                    // implementation.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.sysarix.kuasheng.biz.meeting.MeetingAndroidClient {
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
            public void joinTencentMeeting(java.lang.String meetingCode, boolean waitingRoom, boolean nameVisible, boolean attendeeVideo, com.sysarix.kuasheng.biz.meeting.MeetingCallback meetingCallback) throws RemoteException {
                // Both parcels come from the platform pool and are recycled in finally, even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(meetingCode);
                    _data.writeInt(((waitingRoom) ? (1) : (0)));
                    _data.writeInt(((nameVisible) ? (1) : (0)));
                    _data.writeInt(((attendeeVideo) ? (1) : (0)));
                    // Sends the callback's binder so the remote side can call back into this
                    // process; a null callback is sent as a null binder.
                    _data.writeStrongBinder((((meetingCallback != null)) ? (meetingCallback.asBinder()) : (null)));
                    // Flags 0 makes this a blocking call that waits for the remote onTransact to
                    // finish. A false result means the remote did not handle the code, and the
                    // default implementation, if one was set, then runs locally instead.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_joinTencentMeeting, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().joinTencentMeeting(meetingCode, waitingRoom, nameVisible, attendeeVideo, meetingCallback);
                        return;
                    }
                    // Rethrows any exception that the remote side recorded in the reply; otherwise
                    // the method returns normally.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getUrlWithLoginStatusToMeeting(java.lang.String url, com.sysarix.kuasheng.biz.meeting.MeetingCallback meetingCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(url);
                    _data.writeStrongBinder((((meetingCallback != null)) ? (meetingCallback.asBinder()) : (null)));
                    // Same flow as the join call: a blocking transaction, the
                    // default-implementation fallback on false, then readException.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getUrlWithLoginStatusToMeeting, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().getUrlWithLoginStatusToMeeting(url, meetingCallback);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Process-wide fallback shared by all Proxy instances; only setDefaultImpl writes it.
             */
            public static com.sysarix.kuasheng.biz.meeting.MeetingAndroidClient sDefaultImpl;
        }

        /**
         * Codes start at FIRST_CALL_TRANSACTION and are numbered in method order, so the join call
         * is +0 and the URL call +1; Proxy and Stub must agree on each value.
         */
        static final int TRANSACTION_joinTencentMeeting = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getUrlWithLoginStatusToMeeting = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public static boolean setDefaultImpl(com.sysarix.kuasheng.biz.meeting.MeetingAndroidClient impl) {
            // Only one user of this interface can use this function
            // at a time. This is a heuristic to detect if two different
            // users in the same process use this function.
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            // A null argument leaves the slot empty and returns false, so setDefaultImpl can still
            // be called again later.
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns null until setDefaultImpl has stored an implementation.
         */
        public static com.sysarix.kuasheng.biz.meeting.MeetingAndroidClient getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * 跳转腾讯会议
     *
     * @param meetingCode    会议号
     * @param waitingRoom    开启等候室 参会人进入会议室刘前要等待管理员通过 0：关闭 1：打开
     * @param nameVisible    参会姓名可见 主持人和参与者间是否可以看到姓名 0：关闭 1：打开
     * @param attendeeVideo  进入会议视频开关 参会人进入会议室时是否默认开启视频摄像 0：关闭 1：打开
     * @param meetingCallback
     */
    void joinTencentMeeting(java.lang.String meetingCode, boolean waitingRoom, boolean nameVisible, boolean attendeeVideo, com.sysarix.kuasheng.biz.meeting.MeetingCallback meetingCallback) throws RemoteException;

    /**
     * 加入企业趣会的会议
     *
     * @param urlWithLoginStatus 登录态的url
     * @param meetingCallback
     */
    void getUrlWithLoginStatusToMeeting(java.lang.String urlWithLoginStatus, com.sysarix.kuasheng.biz.meeting.MeetingCallback meetingCallback) throws RemoteException;
    /**
     * Default implementation for com.sysarix.kuasheng.biz.meeting.MeetingAndroidClient. Methods with this
     * configuration have empty/default implementations.
     */
    public static class Default implements com.sysarix.kuasheng.biz.meeting.MeetingAndroidClient {
        /**
         * Both calls are no-ops, so requests routed here do nothing and never invoke the callback.
         */
        @Override
        public void joinTencentMeeting(java.lang.String meetingCode, boolean waitingRoom, boolean nameVisible, boolean attendeeVideo, com.sysarix.kuasheng.biz.meeting.MeetingCallback meetingCallback) throws RemoteException {
        }

        @Override
        public void getUrlWithLoginStatusToMeeting(java.lang.String url, com.sysarix.kuasheng.biz.meeting.MeetingCallback meetingCallback) throws RemoteException {
        }

        /**
         * Returns null because no binder backs this object.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
