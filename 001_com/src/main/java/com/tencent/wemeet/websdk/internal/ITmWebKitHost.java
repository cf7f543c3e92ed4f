/*
 * Carries calls between processes over Android Binder: each call names a window or JS context by a
 * long id and passes an optional Variant payload or a callback binder, and two calls, for the
 * cookie manager, take no arguments. Callers get an implementation through Stub.asInterface. In
 * the same process they get the Stub subclass itself; otherwise they get a Proxy that writes the
 * arguments into a Parcel and sends them under a numbered transaction code. On the receiving side,
 * Stub.onTransact reads the arguments back in the same order and calls the matching abstract
 * method. Only shouldInterceptRequest waits for a reply, and every other call is one-way. If
 * transact reports false, the Proxy repeats the call on a process-wide default implementation, set
 * once through setDefaultImpl.
 */
package com.tencent.wemeet.websdk.internal;

import android.os.IBinder;
import android.os.RemoteException;

import com.tencent.wemeet.sdk.appcommon.Variant;

/**
 * Every method declares RemoteException because a Proxy implementation forwards it across
 * processes. Implementations receive the arguments exactly as onTransact decoded them, including
 * nulls for absent Variants and callbacks.
 */
public interface ITmWebKitHost extends android.os.IInterface {
    /**
     * Takes only a callback binder and returns nothing, and the Proxy sends it one-way, so
     * anything the host reports back has to travel through callback.
     */
    public abstract void creareTmWebViewHost(ITmCallback callback) throws RemoteException;

    /**
     * The windowId is passed as a raw long, and neither side checks it here. What an unknown id
     * means is left to the receiving implementation.
     */
    public abstract void destroyTmWebViewHost(long windowId) throws RemoteException;

    /**
     * Marshalled as long, then string, then callback binder. A null appId travels as a null
     * string, and a null callback travels as a null binder, which the stub turns back into null.
     */
    public abstract void initTmWebView(long windowId, String appId, ITmCallback callback) throws RemoteException;

    public abstract void unInitTmWebView(long windowId) throws RemoteException;

    /**
     * Returns nothing and goes one-way through the Proxy, so any answer about the URL can only
     * come back through callback.
     */
    public abstract void shouldOverrideUrlLoading(
            long windowId, Variant info, ITmCallback callback) throws RemoteException;

    /**
     * This and the other windowId event methods share one wire form: the long, then a presence
     * flag, then the Variant body if one was given. The info argument may arrive as null.
     */
    public abstract void onNavigateStateChanged(long windowId, Variant info) throws RemoteException;

    public abstract void onPageStarted(long windowId, Variant info) throws RemoteException;

    public abstract void onPageFinished(long windowId, Variant info) throws RemoteException;

    /**
     * Same wire form as the other event methods. The error details exist only inside the Variant,
     * whose layout this interface does not define.
     */
    public abstract void onReceivedError(long windowId, Variant info) throws RemoteException;

    public abstract void onReceivedSslError(long windowId, Variant info) throws RemoteException;

    public abstract void doUpdateVisitedHistory(long windowId, Variant info) throws RemoteException;

    /**
     * The only method with a return value, and the only one the Proxy sends synchronously. The
     * calling thread blocks until the host replies, and a null return arrives as null.
     */
    public abstract Variant shouldInterceptRequest(long jsContext, Variant request) throws RemoteException;

    /**
     * Takes a jsContext id instead of a windowId, but on the wire both are a single long, so the
     * stub cannot tell which kind it received.
     */
    public abstract void handleJsRequest(long jsContext, Variant data) throws RemoteException;

    public abstract void onProgressChanged(long windowId, Variant info) throws RemoteException;

    public abstract void onReceivedTitle(long windowId, Variant info) throws RemoteException;

    public abstract void onDownloadStart(long windowId, Variant info) throws RemoteException;

    /**
     * Sends nothing but the interface token.
     */
    public abstract void createTmCookieManagerHost() throws RemoteException;

    /**
     * Nothing in this interface requires this call to follow createTmCookieManagerHost, because
     * each is its own one-way transaction; any ordering is up to the callers.
     */
    public abstract void initTmCookieManager() throws RemoteException;

    /**
     * Receiving side: a host subclasses Stub, implements the methods and hands the Stub out as an
     * IBinder. Incoming parcels are decoded in onTransact, and local callers reach it through
     * asInterface without any parcelling.
     */
    public static abstract class Stub extends android.os.Binder implements ITmWebKitHost {
        /**
         * Interface token written first into every request and checked by enforceInterface. Both
         * processes must use the identical string, or every call fails with a SecurityException.
         */
        private static final String DESCRIPTOR = "com.tencent.wemeet.websdk.internal.ITmWebKitHost";
        /**
         * The Proxy sends these numbers and onTransact switches on them, so both processes must
         * use the same numbering. Renumbering or inserting a method shifts calls onto the wrong
         * handler in a peer built with the old codes.
         */
        static final int TRANSACTION_creareTmWebViewHost = 1;
        static final int TRANSACTION_destroyTmWebViewHost = 2;
        static final int TRANSACTION_initTmWebView = 3;
        static final int TRANSACTION_unInitTmWebView = 4;
        static final int TRANSACTION_shouldOverrideUrlLoading = 5;
        static final int TRANSACTION_onNavigateStateChanged = 6;
        static final int TRANSACTION_onPageStarted = 7;
        static final int TRANSACTION_onPageFinished = 8;
        static final int TRANSACTION_onReceivedError = 9;
        static final int TRANSACTION_onReceivedSslError = 10;
        static final int TRANSACTION_doUpdateVisitedHistory = 11;
        static final int TRANSACTION_shouldInterceptRequest = 12;
        static final int TRANSACTION_handleJsRequest = 13;
        static final int TRANSACTION_onProgressChanged = 14;
        static final int TRANSACTION_onReceivedTitle = 15;
        static final int TRANSACTION_onDownloadStart = 16;
        static final int TRANSACTION_createTmCookieManagerHost = 17;
        static final int TRANSACTION_initTmCookieManager = 18;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in the same
            // process can return it directly.
            this.attachInterface(this, DESCRIPTOR);
        }


        @Override
        public IBinder asBinder() {
            // A Stub is its own Binder, so the object itself is what gets sent to other processes.
            return this;
        }

        /**
         * Example: for a binder created in this process, queryLocalInterface finds the attached
         * Stub, and calls go straight to it with no Parcel. For a binder from another process it
         * returns null, so a new Proxy wraps the binder. A null binder yields null, so callers
         * must check the result.
         */
        public static ITmWebKitHost asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Any local object registered under this descriptor that is not an ITmWebKitHost is
            // not cast; the code wraps the binder in a Proxy instead.
            if (((iin != null) && (iin instanceof ITmWebKitHost))) {
                return (ITmWebKitHost) iin;
            }
            return new ITmWebKitHost.Stub.Proxy(obj);
        }


        /**
         * Each case must read fields in exactly the order the matching Proxy method writes them,
         * or every later read misreads the parcel. Returning true marks the code as handled here.
         */
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers the standard descriptor query with this interface's name. This case is
                // checked before any token, so a peer can ask what the binder serves.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_creareTmWebViewHost: {
                    // Consumes and checks the token the Proxy wrote first. It must run before the
                    // argument reads, or they would start at the token instead of the first
                    // argument.
                    data.enforceInterface(descriptor);
                    // A null binder in the parcel becomes a null callback here, because
                    // asInterface returns null for null.
                    ITmCallback callback = ITmCallback.Stub.asInterface(data.readStrongBinder());
                    this.creareTmWebViewHost(callback);
                    return true;
                }
                case TRANSACTION_destroyTmWebViewHost: {
                    data.enforceInterface(descriptor);
                    long windowId = data.readLong();
                    this.destroyTmWebViewHost(windowId);
                    return true;
                }
                case TRANSACTION_initTmWebView: {
                    data.enforceInterface(descriptor);
                    long windowId = data.readLong();
                    // Reads the string the Proxy wrote as appId and passes it on unchanged as the
                    // second argument.
                    java.lang.String url = data.readString();
                    ITmCallback callback = ITmCallback.Stub.asInterface(data.readStrongBinder());
                    this.initTmWebView(windowId, url, callback);
                    return true;
                }
                case TRANSACTION_unInitTmWebView: {
                    data.enforceInterface(descriptor);
                    long windowId = data.readLong();
                    this.unInitTmWebView(windowId);
                    return true;
                }
                case TRANSACTION_shouldOverrideUrlLoading: {
                    data.enforceInterface(descriptor);
                    long windowId = data.readLong();
                    Variant info;
                    // Presence flag: 0 means the sender passed null and no Variant body follows,
                    // and any nonzero value means Variant.CREATOR reads the body next. Example: a
                    // null info is sent as the int 0 alone, so the next read gets the callback
                    // binder.
                    if ((0 != data.readInt())) {
                        info = com.tencent.wemeet.sdk.appcommon.Variant.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    ITmCallback callback = ITmCallback.Stub.asInterface(data.readStrongBinder());
                    // No reply is written here, because the Proxy sends this call one-way without
                    // a reply parcel.
                    this.shouldOverrideUrlLoading(windowId, info, callback);
                    return true;
                }
                case TRANSACTION_onNavigateStateChanged: {
                    data.enforceInterface(descriptor);
                    long windowId = data.readLong();
                    Variant info;
                    if ((0 != data.readInt())) {
                        info = com.tencent.wemeet.sdk.appcommon.Variant.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    // Same decoding as the other event cases: the long, the flag, then the Variant
                    // if the flag was nonzero.
                    this.onNavigateStateChanged(windowId, info);
                    return true;
                }
                case TRANSACTION_onPageStarted: {
                    data.enforceInterface(descriptor);
                    long windowId = data.readLong();
                    Variant info;
                    if ((0 != data.readInt())) {
                        info = com.tencent.wemeet.sdk.appcommon.Variant.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    this.onPageStarted(windowId, info);
                    return true;
                }
                case TRANSACTION_onPageFinished: {
                    data.enforceInterface(descriptor);
                    long windowId = data.readLong();
                    Variant info;
                    if ((0 != data.readInt())) {
                        info = com.tencent.wemeet.sdk.appcommon.Variant.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    this.onPageFinished(windowId, info);
                    return true;
                }
                case TRANSACTION_onReceivedError: {
                    data.enforceInterface(descriptor);
                    long windowId = data.readLong();
                    Variant info;
                    if ((0 != data.readInt())) {
                        info = com.tencent.wemeet.sdk.appcommon.Variant.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    this.onReceivedError(windowId, info);
                    return true;
                }
                case TRANSACTION_onReceivedSslError: {
                    data.enforceInterface(descriptor);
                    long windowId = data.readLong();
                    Variant info;
                    if ((0 != data.readInt())) {
                        info = com.tencent.wemeet.sdk.appcommon.Variant.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    this.onReceivedSslError(windowId, info);
                    return true;
                }
                case TRANSACTION_doUpdateVisitedHistory: {
                    data.enforceInterface(descriptor);
                    long windowId = data.readLong();
                    Variant info;
                    if ((0 != data.readInt())) {
                        info = com.tencent.wemeet.sdk.appcommon.Variant.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    this.doUpdateVisitedHistory(windowId, info);
                    return true;
                }
                case TRANSACTION_shouldInterceptRequest: {
                    data.enforceInterface(descriptor);
                    // Reads the long the Proxy wrote as jsContext; the local name differs but the
                    // value passes through unchanged.
                    long windowId = data.readLong();
                    Variant info;
                    if ((0 != data.readInt())) {
                        info = com.tencent.wemeet.sdk.appcommon.Variant.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    // Runs on the host and produces the value sent back. Unlike the one-way cases,
                    // the caller is waiting for this reply.
                    Variant _result = this.shouldInterceptRequest(windowId, info);
                    // Writes the success status first, because the Proxy calls readException
                    // before it reads the result.
                    reply.writeNoException();
                    // Uses the same presence encoding as the arguments. Example: a non-null result
                    // goes out as int 1 followed by its body, and null goes out as int 0 alone.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks the Variant as a return value; what
                        // that changes depends on Variant.writeToParcel.
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_handleJsRequest: {
                    data.enforceInterface(descriptor);
                    long windowId = data.readLong();
                    Variant info;
                    if ((0 != data.readInt())) {
                        info = com.tencent.wemeet.sdk.appcommon.Variant.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    // Receives the Variant the Proxy wrote as data, or null when the sender's flag
                    // was 0.
                    this.handleJsRequest(windowId, info);
                    return true;
                }
                case TRANSACTION_onProgressChanged: {
                    data.enforceInterface(descriptor);
                    long windowId = data.readLong();
                    Variant info;
                    if ((0 != data.readInt())) {
                        info = com.tencent.wemeet.sdk.appcommon.Variant.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    this.onProgressChanged(windowId, info);
                    return true;
                }
                case TRANSACTION_onReceivedTitle: {
                    data.enforceInterface(descriptor);
                    long windowId = data.readLong();
                    Variant info;
                    if ((0 != data.readInt())) {
                        info = com.tencent.wemeet.sdk.appcommon.Variant.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    this.onReceivedTitle(windowId, info);
                    return true;
                }
                case TRANSACTION_onDownloadStart: {
                    data.enforceInterface(descriptor);
                    long windowId = data.readLong();
                    Variant info;
                    if ((0 != data.readInt())) {
                        info = com.tencent.wemeet.sdk.appcommon.Variant.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    // No reply is written; a problem inside onDownloadStart never reaches the
                    // sender, whose one-way call has already returned.
                    this.onDownloadStart(windowId, info);
                    return true;
                }
                case TRANSACTION_createTmCookieManagerHost: {
                    data.enforceInterface(descriptor);
                    // Nothing is read after the token, because the Proxy writes no arguments for
                    // this call.
                    this.createTmCookieManagerHost();
                    return true;
                }
                case TRANSACTION_initTmCookieManager: {
                    data.enforceInterface(descriptor);
                    // Like createTmCookieManagerHost, this reads only the token.
                    this.initTmCookieManager();
                    return true;
                }
                default: {
                    // Codes this interface does not define, including any from a peer with a
                    // longer method list, go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Installs the fallback once per process. After a non-null impl has been stored, any
         * further call throws IllegalStateException. A null impl is ignored and returns false,
         * which leaves a later call free to set one.
         */
        public static boolean setDefaultImpl(ITmWebKitHost impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                // Stored on Proxy, so every Proxy instance in the process shares this one
                // fallback.
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ITmWebKitHost getDefaultImpl() {
            // Returns null until setDefaultImpl succeeds, and in that case Proxy methods skip the
            // fallback.
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * Client side. Each method takes a Parcel from the pool, writes the token and arguments in
         * the order onTransact reads them, and transacts. It recycles the Parcel in finally, so
         * the Parcel goes back to the pool even if transact throws.
         */
        private static class Proxy implements ITmWebKitHost {
            /**
             * The remote binder obtained in asInterface. Every call on this Proxy is sent to it.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder itself, so passing this Proxy to asInterface again
                // wraps the same remote in a new Proxy.
                return mRemote;
            }


            @Override
            public void creareTmWebViewHost(ITmCallback callback) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ITmWebKitHost.Stub.DESCRIPTOR);
                    // A null callback is sent as a null binder. Otherwise its binder is sent,
                    // through which the host can call back into this process.
                    _data.writeStrongBinder(((callback != null) ? (callback.asBinder()) : (null)));
                    // FLAG_ONEWAY with a null reply parcel: transact returns without waiting for
                    // the host to run the method, and exceptions the host throws do not reach this
                    // caller.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_creareTmWebViewHost, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    // If transact reports false and a default implementation exists, the call is
                    // repeated locally with the same arguments. If no default exists, the false
                    // result is dropped without any error.
                    if ((!_status && ITmWebKitHost.Stub.getDefaultImpl() != null)) {
                        ITmWebKitHost.Stub.getDefaultImpl().creareTmWebViewHost(callback);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }


            @Override
            public void destroyTmWebViewHost(long windowId) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ITmWebKitHost.Stub.DESCRIPTOR);
                    // Only the token and windowId are sent.
                    _data.writeLong(windowId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_destroyTmWebViewHost, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if ((!_status && ITmWebKitHost.Stub.getDefaultImpl() != null)) {
                        ITmWebKitHost.Stub.getDefaultImpl().destroyTmWebViewHost(windowId);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void initTmWebView(long windowId, java.lang.String appId, ITmCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ITmWebKitHost.Stub.DESCRIPTOR);
                    _data.writeLong(windowId);
                    // The write order of long, string, then binder matches the reads in the
                    // TRANSACTION_initTmWebView case.
                    _data.writeString(appId);
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    boolean _status = mRemote.transact(ITmWebKitHost.Stub.TRANSACTION_initTmWebView, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if ((!_status && ITmWebKitHost.Stub.getDefaultImpl() != null)) {
                        ITmWebKitHost.Stub.getDefaultImpl().initTmWebView(windowId, appId, callback);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void unInitTmWebView(long windowId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ITmWebKitHost.Stub.DESCRIPTOR);
                    _data.writeLong(windowId);
                    boolean _status = mRemote.transact(ITmWebKitHost.Stub.TRANSACTION_unInitTmWebView, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if ((!_status && ITmWebKitHost.Stub.getDefaultImpl() != null)) {
                        ITmWebKitHost.Stub.getDefaultImpl().unInitTmWebView(windowId);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void shouldOverrideUrlLoading(long windowId, Variant info, ITmCallback callback) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ITmWebKitHost.Stub.DESCRIPTOR);
                    _data.writeLong(windowId);
                    // Presence flag 1 then the body, or 0 alone for null. The flags argument 0
                    // marks the Variant as an ordinary argument, not a return value.
                    if ((info != null)) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Written after the Variant because the stub reads the callback last.
                    _data.writeStrongBinder(((callback != null) ? (callback.asBinder()) : (null)));
                    // One-way like the other void calls, so this method returns before the host
                    // has looked at the URL info.
                    boolean _status = mRemote.transact(TRANSACTION_shouldOverrideUrlLoading, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if ((!_status && ITmWebKitHost.Stub.getDefaultImpl() != null)) {
                        ITmWebKitHost.Stub.getDefaultImpl().shouldOverrideUrlLoading(windowId, info, callback);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onNavigateStateChanged(long windowId, Variant info) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ITmWebKitHost.Stub.DESCRIPTOR);
                    _data.writeLong(windowId);
                    // Same flag-then-body encoding as the other event forwarders. Removing the
                    // flag would make the stub read the Variant body as the flag.
                    if ((info != null)) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(ITmWebKitHost.Stub.TRANSACTION_onNavigateStateChanged, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if ((!_status && ITmWebKitHost.Stub.getDefaultImpl() != null)) {
                        ITmWebKitHost.Stub.getDefaultImpl().onNavigateStateChanged(windowId, info);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onPageStarted(long windowId, Variant info) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ITmWebKitHost.Stub.DESCRIPTOR);
                    _data.writeLong(windowId);
                    // Same flag-then-body encoding as the other event forwarders.
                    if ((info != null)) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(ITmWebKitHost.Stub.TRANSACTION_onPageStarted, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if ((!_status && ITmWebKitHost.Stub.getDefaultImpl() != null)) {
                        ITmWebKitHost.Stub.getDefaultImpl().onPageStarted(windowId, info);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onPageFinished(long windowId, Variant info) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ITmWebKitHost.Stub.DESCRIPTOR);
                    _data.writeLong(windowId);
                    if ((info != null)) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Sent one-way; events from one Proxy are therefore not acknowledged, and the
                    // caller cannot tell whether the host handled them.
                    boolean _status = mRemote.transact(TRANSACTION_onPageFinished, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if ((!_status && ITmWebKitHost.Stub.getDefaultImpl() != null)) {
                        ITmWebKitHost.Stub.getDefaultImpl().onPageFinished(windowId, info);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onReceivedError(long windowId, Variant info) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ITmWebKitHost.Stub.DESCRIPTOR);
                    _data.writeLong(windowId);
                    // A null info is still forwarded as flag 0, so the host receives the event
                    // with null details.
                    if ((info != null)) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(ITmWebKitHost.Stub.TRANSACTION_onReceivedError, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if ((!_status && ITmWebKitHost.Stub.getDefaultImpl() != null)) {
                        ITmWebKitHost.Stub.getDefaultImpl().onReceivedError(windowId, info);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onReceivedSslError(long windowId, Variant info) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ITmWebKitHost.Stub.DESCRIPTOR);
                    _data.writeLong(windowId);
                    if ((info != null)) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Same one-way forwarding as the other event methods; the host cannot reject
                    // the SSL event back through this call.
                    boolean _status = mRemote.transact(ITmWebKitHost.Stub.TRANSACTION_onReceivedSslError, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if ((!_status && ITmWebKitHost.Stub.getDefaultImpl() != null)) {
                        ITmWebKitHost.Stub.getDefaultImpl().onReceivedSslError(windowId, info);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void doUpdateVisitedHistory(long windowId, Variant info) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ITmWebKitHost.Stub.DESCRIPTOR);
                    _data.writeLong(windowId);
                    if ((info != null)) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // If the host reports false, the default implementation receives the same
                    // windowId and info objects, not copies.
                    boolean _status = mRemote.transact(ITmWebKitHost.Stub.TRANSACTION_doUpdateVisitedHistory, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if ((!_status && ITmWebKitHost.Stub.getDefaultImpl() != null)) {
                        ITmWebKitHost.Stub.getDefaultImpl().doUpdateVisitedHistory(windowId, info);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public Variant shouldInterceptRequest(long jsContext, Variant request) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                // A reply parcel is obtained only here, because this is the single call that waits
                // for an answer.
                android.os.Parcel _reply = android.os.Parcel.obtain();
                Variant _result;
                try {
                    _data.writeInterfaceToken(ITmWebKitHost.Stub.DESCRIPTOR);
                    _data.writeLong(jsContext);
                    if ((request != null)) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0 makes the call synchronous: it blocks until the host's onTransact
                    // returns and has filled _reply.
                    boolean _status = mRemote.transact(ITmWebKitHost.Stub.TRANSACTION_shouldInterceptRequest, _data, _reply, 0);
                    if (!_status && ITmWebKitHost.Stub.getDefaultImpl() != null) {
                        // The fallback's result is returned directly without reading _reply; the
                        // finally block still recycles both parcels.
                        return ITmWebKitHost.Stub.getDefaultImpl().shouldInterceptRequest(jsContext, request);
                    }
                    // Rethrows any exception the host reported in place of the success status. It
                    // must come before readInt because the status is written ahead of the result.
                    _reply.readException();
                    // Example: a reply of int 1 followed by a Variant yields that Variant, and int
                    // 0 yields null.
                    if ((0 != _reply.readInt())) {
                        _result = com.tencent.wemeet.sdk.appcommon.Variant.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    // Both parcels go back to the pool whether the call returned, fell back or
                    // threw.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void handleJsRequest(long jsContext, Variant data) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ITmWebKitHost.Stub.DESCRIPTOR);
                    // jsContext goes in the same long slot that windowId uses in the event calls.
                    _data.writeLong(jsContext);
                    if ((data != null)) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Unlike shouldInterceptRequest, this call is one-way, so no answer comes back
                    // through it.
                    boolean _status = mRemote.transact(ITmWebKitHost.Stub.TRANSACTION_handleJsRequest, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if ((!_status && ITmWebKitHost.Stub.getDefaultImpl() != null)) {
                        ITmWebKitHost.Stub.getDefaultImpl().handleJsRequest(jsContext, data);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onProgressChanged(long windowId, Variant info) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ITmWebKitHost.Stub.DESCRIPTOR);
                    _data.writeLong(windowId);
                    if ((info != null)) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Progress events are one-way, so a caller sending many in a row does not wait
                    // on the host between them.
                    boolean _status = mRemote.transact(ITmWebKitHost.Stub.TRANSACTION_onProgressChanged, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if ((!_status && ITmWebKitHost.Stub.getDefaultImpl() != null)) {
                        ITmWebKitHost.Stub.getDefaultImpl().onProgressChanged(windowId, info);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onReceivedTitle(long windowId, Variant info) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ITmWebKitHost.Stub.DESCRIPTOR);
                    _data.writeLong(windowId);
                    if ((info != null)) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Forwarded one-way with the same windowId, flag and Variant layout as the
                    // other events.
                    boolean _status = mRemote.transact(ITmWebKitHost.Stub.TRANSACTION_onReceivedTitle, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if ((!_status && ITmWebKitHost.Stub.getDefaultImpl() != null)) {
                        ITmWebKitHost.Stub.getDefaultImpl().onReceivedTitle(windowId, info);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onDownloadStart(long windowId, Variant info) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ITmWebKitHost.Stub.DESCRIPTOR);
                    _data.writeLong(windowId);
                    if ((info != null)) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // If transact reports false with no default set, the download event is lost
                    // without any error reaching the caller.
                    boolean _status = mRemote.transact(ITmWebKitHost.Stub.TRANSACTION_onDownloadStart, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if ((!_status && ITmWebKitHost.Stub.getDefaultImpl() != null)) {
                        ITmWebKitHost.Stub.getDefaultImpl().onDownloadStart(windowId, info);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }


            @Override
            public void createTmCookieManagerHost() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ITmWebKitHost.Stub.DESCRIPTOR);
                    // Only the token is in the parcel; the transaction code alone identifies the
                    // call.
                    boolean _status = mRemote.transact(ITmWebKitHost.Stub.TRANSACTION_createTmCookieManagerHost, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if ((!_status && ITmWebKitHost.Stub.getDefaultImpl() != null)) {
                        ITmWebKitHost.Stub.getDefaultImpl().createTmCookieManagerHost();
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void initTmCookieManager() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ITmWebKitHost.Stub.DESCRIPTOR);
                    // One-way like createTmCookieManagerHost. Nothing here waits for the host to
                    // finish before a later call is sent.
                    boolean _status = mRemote.transact(ITmWebKitHost.Stub.TRANSACTION_initTmCookieManager, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if ((!_status && ITmWebKitHost.Stub.getDefaultImpl() != null)) {
                        ITmWebKitHost.Stub.getDefaultImpl().initTmCookieManager();
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            /**
             * Process-wide fallback shared by all Proxy instances. It is written through
             * Stub.setDefaultImpl and read through getDefaultImpl.
             */
            public static ITmWebKitHost sDefaultImpl;

            public String getInterfaceDescriptor() {
                // Answered from the constant in this process instead of asking the remote binder.
                return DESCRIPTOR;
            }
        }
    }

    /**
     * No-op implementation: every void method does nothing, shouldInterceptRequest returns null
     * and asBinder returns null. It can serve as a setDefaultImpl fallback or as a base that
     * overrides only some methods.
     */
    class Default implements ITmWebKitHost {
        @Override
        public IBinder asBinder() {
            // No binder backs this object, so it cannot itself be sent to another process.
            return null;
        }

        @Override
        public void creareTmWebViewHost(ITmCallback callback) throws RemoteException {}

        @Override
        public void createTmCookieManagerHost() throws RemoteException {}

        @Override
        public void destroyTmWebViewHost(long windowId) throws RemoteException {}

        @Override
        public void doUpdateVisitedHistory(long windowId, Variant info) throws RemoteException {}

        @Override
        public void handleJsRequest(long jsContext, Variant data) throws RemoteException {}

        @Override
        public void initTmCookieManager() throws RemoteException {}

        @Override
        public void initTmWebView(long windowId, String appId, ITmCallback callback) throws RemoteException {}

        @Override
        public void onDownloadStart(long windowId, Variant info) throws RemoteException {}

        @Override
        public void onNavigateStateChanged(long windowId, Variant info) throws RemoteException {}

        @Override
        public void onPageFinished(long windowId, Variant info) throws RemoteException {}

        @Override
        public void onPageStarted(long windowId, Variant info) throws RemoteException {}

        @Override
        public void onProgressChanged(long windowId, Variant info) throws RemoteException {}

        @Override
        public void onReceivedError(long windowId, Variant info) throws RemoteException {}

        @Override
        public void onReceivedSslError(long windowId, Variant info) throws RemoteException {}

        @Override
        public void onReceivedTitle(long windowId, Variant info) throws RemoteException {}

        @Override
        public Variant shouldInterceptRequest(long jsContext, Variant request) throws RemoteException {
            // Null is also what a Proxy returns when the reply flag is 0, so callers see the same
            // value either way.
            return null;
        }

        @Override
        public void shouldOverrideUrlLoading(long windowId, Variant info, ITmCallback callback) throws RemoteException {}

        @Override
        public void unInitTmWebView(long windowId) throws RemoteException {}
    }
}
