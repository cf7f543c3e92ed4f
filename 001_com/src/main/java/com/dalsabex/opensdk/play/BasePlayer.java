/*
 * Fetches an encrypted device description for one camera from the play service, decrypts it, and
 * hands it to a vendor-specific player chosen by the device type, for either live preview or
 * recorded playback. The expected order is initPlayer, then setToken and setPlayCallBack, then
 * startCreatePreview or startCreatePlayback. Each start call submits a task to the shared thread
 * pool and flags any earlier task of the same kind so that task's reply is ignored. A task sends a
 * fresh RSA public key, decrypts a session key and the device parameters from the reply, stores
 * the connection's clientToken, and builds the player through createPlay or createPlaybackPlayer.
 * A Timer sends heartbeats for the stored clientToken while one is set, and destroyConnection ends
 * that connection.
 */
package com.dalsabex.opensdk.play;

import android.app.Application;
import android.util.Base64;
import android.view.SurfaceView;

import com.google.gson.Gson;
import com.dalsabex.opensdk.api.PlayApi;
import com.dalsabex.opensdk.base_http.BaseResObj;
import com.dalsabex.opensdk.base_http.EmptyCall;
import com.dalsabex.opensdk.base_http.NullCallBack;
import com.dalsabex.opensdk.base_http.RetrofitFactory;
import com.dalsabex.opensdk.bean.DestroyConnectionReq;
import com.dalsabex.opensdk.bean.GetBackListReq;
import com.dalsabex.opensdk.bean.GetDeviceInfoReq;
import com.dalsabex.opensdk.bean.GetDeviceInfoRes;
import com.dalsabex.opensdk.bean.HeartbeatReq;
import com.dalsabex.opensdk.bean.RecordTime;
import com.dalsabex.opensdk.bean.StopReq;
import com.dalsabex.opensdk.bean.VideoInfo;
import com.dalsabex.opensdk.callback.CreatePlayerCallback;
import com.dalsabex.opensdk.callback.GetRecordListCallback;
import com.dalsabex.opensdk.play.bean.CreatePlayResult;
import com.dalsabex.opensdk.play.bean.Index;
import com.dalsabex.opensdk.utils.HandlerInstance;
import com.dalsabex.opensdk.utils.RSAUtils;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the connection state for one camera; the protected members let subclasses read clientToken
 * and send stop and teardown requests.
 */
public class BasePlayer {
    /**
     * Heartbeat timer; destroyConnection cancels it but leaves the reference in place until
     * startHeartKeep replaces it.
     */
    private Timer timer;
    /**
     * Passed unchanged to every player factory call.
     */
    private Application application;
    private SurfaceView surfaceView;
    /**
     * The value held when a factory's create runs is the one handed to the new player, so set it
     * before starting.
     */
    private PlayCallBack playCallBack;
    /**
     * Receives recording lists on the playback path; stopPlayback clears it, after which every
     * forwarder below skips delivery.
     */
    private GetRecordListCallback getRecordListCallback;
    /**
     * Receives player creation results on both paths; stopPreview clears it.
     */
    private CreatePlayerCallback createPlayerCallback;
    /**
     * Latest playback task; only the most recent one is left unflagged by startPlayback.
     */
    private PlayBackTask playBackTask;
    private PreviewTask previewTask;
    /**
     * Sent as the camera code in both start requests and read when the task runs, not when it is
     * queued.
     */
    private String cameraCode;
    private String token;
    /**
     * Connection token issued by the server; response callbacks write it and the timer thread
     * reads it, so it is volatile. Null means no live connection, which makes the heartbeat skip
     * its turn.
     */
    protected volatile String clientToken;

    /**
     * Must run before either start method because the tasks read cameraCode and the factories read
     * surfaceView. It first tears down any earlier connection, sending the current clientToken
     * even when that is still null on first use, then restarts the heartbeat, which stays idle
     * until a task stores a new token.
     */
    public void initPlayer(Application application, String cameraCode,
                           SurfaceView surfaceView) {
        // Prepares the shared handler whose thread pool and main-thread posting the rest of the
        // class depends on.
        HandlerInstance.init();
        this.surfaceView = surfaceView;
        this.application = application;
        this.cameraCode = cameraCode;
        this.destroyConnection();
        startHeartKeep();
    }

    public void setPlayCallBack(PlayCallBack playCallBack) {
        this.playCallBack = playCallBack;
    }

    /**
     * Sent as authToken by both tasks; set it before a start call, since a task reads it only when
     * it runs.
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * A failure in the recording query itself is reported to createPlayerCallback, while the list
     * and any list or player-creation error go to getRecordListCallback.
     */
    public void startCreatePlayback(Calendar startTime, Calendar stopTime, GetRecordListCallback getRecordListCallback, CreatePlayerCallback createPlayerCallback) {
        this.getRecordListCallback = getRecordListCallback;
        this.createPlayerCallback = createPlayerCallback;
        this.startPlayback(startTime, stopTime);
    }

    public void startCreatePreview(CreatePlayerCallback createPlayerCallback) {
        this.createPlayerCallback = createPlayerCallback;
        this.startPreview();
    }

    /**
     * Synchronized so two concurrent starts cannot both replace the same old task. The old task is
     * only flagged, so its request still completes, but its reply is dropped.
     */
    private synchronized void startPlayback(Calendar startTime, Calendar stopTime) {
        if (playBackTask != null) {
            playBackTask.stop();
        }
        playBackTask = new PlayBackTask(startTime, stopTime);
        // Key generation and request setup run on the pool instead of the caller's thread.
        HandlerInstance.getInstance().getThreadPool().submit(this.playBackTask);
    }


    private synchronized void startPreview() {
        if (previewTask != null) {
            previewTask.stop();
        }
        previewTask = new PreviewTask();
        HandlerInstance.getInstance().getThreadPool().submit(this.previewTask);
    }

    /**
     * Picks a player factory by the device type string. A result code of 0 means success. A type
     * that matches no branch produces no callback at all. A null videoInfo, which Gson returns for
     * empty input, is reported as ERROR.
     */
    private void createPlay(VideoInfo videoInfo) {
        if (videoInfo == null || videoInfo.getDevice() == null) {
            if (createPlayerCallback != null) {
                HandlerInstance.getInstance().runOnMainTread(() -> createPlayerCallback.onCreatePlayerFail(PlayerCode.ERROR, "数据解析错误"));
            }
        } else {
            Index index = videoInfo.getDevice();
            // For live view "ehome" and "GB28181" share HikPlayer, unlike createPlaybackPlayer,
            // where "GB28181" goes to StandarPlayer.
            if ("ehome".equals(index.getType()) || "GB28181".equals(index.getType())) {
                CreatePlayResult createPlayResult = HikPlayer.create(this.application, videoInfo, surfaceView, playCallBack, clientToken);
                // Any non-zero code is forwarded unchanged with an empty message.
                if (createPlayResult.getCode() == 0) {
                    if (createPlayerCallback != null) {
                        HandlerInstance.getInstance().runOnMainTread(() -> createPlayerCallback.onCreatePlayerSuccess(createPlayResult.getBasePlayer()));
                    }
                } else {
                    if (createPlayerCallback != null) {
                        HandlerInstance.getInstance().runOnMainTread(() -> createPlayerCallback.onCreatePlayerFail(createPlayResult.getCode(), ""));
                    }
                }
            } else if ("ezviz".equals(index.getType())) {
                CreatePlayResult createPlayResult = EzPlayer.create(this.application, videoInfo, surfaceView, playCallBack, clientToken);
                if (createPlayResult.getCode() == 0) {
                    if (createPlayerCallback != null) {
                        HandlerInstance.getInstance().runOnMainTread(() -> createPlayerCallback.onCreatePlayerSuccess(createPlayResult.getBasePlayer()));
                    }
                } else {
                    if (createPlayerCallback != null) {
                        HandlerInstance.getInstance().runOnMainTread(() -> createPlayerCallback.onCreatePlayerFail(createPlayResult.getCode(), ""));
                    }
                }
            } else if ("ys.gb28181".equals(index.getType())) {
                CreatePlayResult createPlayResult = EzNationPlayer.create(this.application, videoInfo, surfaceView, playCallBack, clientToken);
                if (createPlayResult.getCode() == 0) {
                    if (createPlayerCallback != null) {
                        HandlerInstance.getInstance().runOnMainTread(() -> createPlayerCallback.onCreatePlayerSuccess(createPlayResult.getBasePlayer()));
                    }
                } else {
                    if (createPlayerCallback != null) {
                        HandlerInstance.getInstance().runOnMainTread(() -> createPlayerCallback.onCreatePlayerFail(createPlayResult.getCode(), ""));
                    }
                }
            } else if("808_lRkRhoAS".equals(index.getType())){
                CreatePlayResult createPlayResult = Standar808Player.create(this.application, videoInfo, surfaceView, playCallBack, clientToken);
                if (createPlayResult.getCode() == 0) {
                    if (createPlayerCallback != null) {
                        HandlerInstance.getInstance().runOnMainTread(() -> createPlayerCallback.onCreatePlayerSuccess(createPlayResult.getBasePlayer()));
                    }
                } else {
                    if (createPlayerCallback != null) {
                        HandlerInstance.getInstance().runOnMainTread(() -> createPlayerCallback.onCreatePlayerFail(createPlayResult.getCode(), ""));
                    }
                }
            }
        }
    }

    /**
     * Builds a player for the device type and immediately asks it for recordings between startTime
     * and stopTime. Every outcome is posted to getRecordListCallback on the main thread: the list,
     * a listing error, a creation error code, or a parse error when the device is missing.
     * Unmatched types are silently ignored.
     */
    private void createPlaybackPlayer(VideoInfo videoInfo, Calendar startTime, Calendar stopTime) {
        if (videoInfo != null && videoInfo.getDevice() != null) {
            Index index = videoInfo.getDevice();
            if ("ehome".equals(index.getType())) {
                CreatePlayResult createPlayResult = HikPlayer.create(this.application, videoInfo, surfaceView, playCallBack, clientToken);
                if (createPlayResult.getCode() == 0) {
                    // The player's own callback is wrapped so the caller always receives results
                    // on the main thread, whatever thread the player uses.
                    createPlayResult.getBasePlayer().getRecordList(
                            startTime,
                            stopTime, new GetRecordListCallback() {
                                @Override
                                public void onGetRecordList(PlayerI player, List<RecordTime> recordTimes) {
                                    // The field is read when the result arrives rather than
                                    // captured, so a stopPlayback issued in the meantime
                                    // suppresses delivery.
                                    if (getRecordListCallback != null) {
                                        HandlerInstance.getInstance().runOnMainTread(new HandlerInstance.RunOnMainI() {
                                            @Override
                                            public void run() {
                                                getRecordListCallback.onGetRecordList(player, recordTimes);
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onGetRecordListError(int code, String error) {
                                    if (getRecordListCallback != null) {
                                        HandlerInstance.getInstance().runOnMainTread(new HandlerInstance.RunOnMainI() {
                                            @Override
                                            public void run() {
                                                getRecordListCallback.onGetRecordListError(code, error);
                                            }
                                        });
                                    }
                                }
                            });
                } else {
                    // A failed creation is reported as a list error carrying the factory's code,
                    // because this path has no separate creation callback.
                    if (getRecordListCallback != null) {
                        HandlerInstance.getInstance().runOnMainTread(new HandlerInstance.RunOnMainI() {
                            @Override
                            public void run() {
                                getRecordListCallback.onGetRecordListError(createPlayResult.getCode(), "");
                            }
                        });
                    }
                }
            } else if ("GB28181".equals(index.getType())) {
                // On playback GB28181 devices use StandarPlayer, not HikPlayer.
                CreatePlayResult createPlayResult = StandarPlayer.create(this.application, videoInfo, surfaceView, playCallBack, clientToken);
                if (createPlayResult.getCode() == 0) {
                    createPlayResult.getBasePlayer().getRecordList(
                            startTime,
                            stopTime, new GetRecordListCallback() {
                                @Override
                                public void onGetRecordList(PlayerI player, List<RecordTime> recordTimes) {
                                    if (getRecordListCallback != null) {
                                        HandlerInstance.getInstance().runOnMainTread(new HandlerInstance.RunOnMainI() {
                                            @Override
                                            public void run() {
                                                getRecordListCallback.onGetRecordList(player, recordTimes);
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onGetRecordListError(int code, String error) {
                                    if (getRecordListCallback != null) {
                                        HandlerInstance.getInstance().runOnMainTread(new HandlerInstance.RunOnMainI() {
                                            @Override
                                            public void run() {
                                                getRecordListCallback.onGetRecordListError(code, error);
                                            }
                                        });
                                    }
                                }
                            });
                } else {
                    if (getRecordListCallback != null) {
                        HandlerInstance.getInstance().runOnMainTread(new HandlerInstance.RunOnMainI() {
                            @Override
                            public void run() {
                                getRecordListCallback.onGetRecordListError(createPlayResult.getCode(), "");
                            }
                        });
                    }
                }
            } else if ("ezviz".equals(index.getType())) {
                CreatePlayResult createPlayResult = EzPlayer.create(this.application, videoInfo, surfaceView, playCallBack, clientToken);
                if (createPlayResult.getCode() == 0) {
                    createPlayResult.getBasePlayer().getRecordList(
                            startTime,
                            stopTime, new GetRecordListCallback() {
                                @Override
                                public void onGetRecordList(PlayerI player, List<RecordTime> recordTimes) {
                                    if (getRecordListCallback != null) {
                                        HandlerInstance.getInstance().runOnMainTread(new HandlerInstance.RunOnMainI() {
                                            @Override
                                            public void run() {
                                                getRecordListCallback.onGetRecordList(player, recordTimes);
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onGetRecordListError(int code, String error) {
                                    if (getRecordListCallback != null) {
                                        HandlerInstance.getInstance().runOnMainTread(new HandlerInstance.RunOnMainI() {
                                            @Override
                                            public void run() {
                                                getRecordListCallback.onGetRecordListError(code, error);
                                            }
                                        });
                                    }
                                }
                            });
                } else {
                    if (getRecordListCallback != null) {
                        HandlerInstance.getInstance().runOnMainTread(new HandlerInstance.RunOnMainI() {
                            @Override
                            public void run() {
                                getRecordListCallback.onGetRecordListError(createPlayResult.getCode(), "");
                            }
                        });
                    }
                }
            } else if ("ys.gb28181".equals(index.getType())) {
                CreatePlayResult createPlayResult = EzNationPlayer.create(this.application, videoInfo, surfaceView, playCallBack, clientToken);
                if (createPlayResult.getCode() == 0) {
                    createPlayResult.getBasePlayer().getRecordList(
                            startTime,
                            stopTime, new GetRecordListCallback() {
                                @Override
                                public void onGetRecordList(PlayerI player, List<RecordTime> recordTimes) {
                                    if (getRecordListCallback != null) {
                                        HandlerInstance.getInstance().runOnMainTread(new HandlerInstance.RunOnMainI() {
                                            @Override
                                            public void run() {
                                                getRecordListCallback.onGetRecordList(player, recordTimes);
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onGetRecordListError(int code, String error) {
                                    if (getRecordListCallback != null) {
                                        HandlerInstance.getInstance().runOnMainTread(new HandlerInstance.RunOnMainI() {
                                            @Override
                                            public void run() {
                                                getRecordListCallback.onGetRecordListError(code, error);
                                            }
                                        });
                                    }
                                }
                            });
                } else {
                    if (getRecordListCallback != null) {
                        HandlerInstance.getInstance().runOnMainTread(new HandlerInstance.RunOnMainI() {
                            @Override
                            public void run() {
                                getRecordListCallback.onGetRecordListError(createPlayResult.getCode(), "");
                            }
                        });
                    }
                }
            } else if ("808_lRkRhoAS".equals(index.getType())) {
                CreatePlayResult createPlayResult = Standar808Player.create(this.application, videoInfo, surfaceView, playCallBack, clientToken);
                if (createPlayResult.getCode() == 0) {
                    createPlayResult.getBasePlayer().getRecordList(
                            startTime,
                            stopTime, new GetRecordListCallback() {
                                @Override
                                public void onGetRecordList(PlayerI player, List<RecordTime> recordTimes) {
                                    if (getRecordListCallback != null) {
                                        HandlerInstance.getInstance().runOnMainTread(new HandlerInstance.RunOnMainI() {
                                            @Override
                                            public void run() {
                                                getRecordListCallback.onGetRecordList(player, recordTimes);
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onGetRecordListError(int code, String error) {
                                    if (getRecordListCallback != null) {
                                        HandlerInstance.getInstance().runOnMainTread(new HandlerInstance.RunOnMainI() {
                                            @Override
                                            public void run() {
                                                getRecordListCallback.onGetRecordListError(code, error);
                                            }
                                        });
                                    }
                                }
                            });
                } else {
                    if (getRecordListCallback != null) {
                        HandlerInstance.getInstance().runOnMainTread(new HandlerInstance.RunOnMainI() {
                            @Override
                            public void run() {
                                getRecordListCallback.onGetRecordListError(createPlayResult.getCode(), "");
                            }
                        });
                    }
                }
            }

        } else {
            // Reached when the decrypted JSON was empty, unparsable into a device, or had no
            // device entry.
            if (getRecordListCallback != null) {
                HandlerInstance.getInstance().runOnMainTread(new HandlerInstance.RunOnMainI() {
                    @Override
                    public void run() {
                        getRecordListCallback.onGetRecordListError(PlayerCode.ERROR, "数据解析错误");
                    }
                });
            }
        }

    }

    /**
     * Stops heartbeats, asks the server to drop the current connection without waiting for or
     * checking the reply, then forgets the token. The request reads clientToken before the field
     * is nulled, so this order matters.
     */
    protected void destroyConnection() {

        if (timer != null) {
            timer.cancel();
        }
        PlayApi playApi = RetrofitFactory.getInstance().create(PlayApi.class);
        DestroyConnectionReq destroyConnectionReq = new DestroyConnectionReq();
        destroyConnectionReq.setClientToken(clientToken);
        Call<BaseResObj<Object>> call = playApi.destroyConnection(destroyConnectionReq);
        call.enqueue(new NullCallBack());
        // From here the heartbeat and a later destroyConnection see no connection until a task
        // stores a new token.
        clientToken = null;
        FlowDataManager.getInstance().cancelCallback();
    }

    /**
     * Replaces any existing timer and starts a new one. Each tick sends a heartbeat only while
     * clientToken is non-null.
     */
    protected void startHeartKeep() {
        if (timer != null) {
            timer.cancel();
            // A cancelled Timer cannot be rescheduled, so drop it and create a new one
            timer = null;
        }
        if (timer == null) {
            timer = new Timer();
            // The first run is immediate, then a fixed 15 000 ms delay follows each run. For
            // example, started at t=0, beats occur near 0 s, 15 s and 30 s, and each one shifts
            // later if a run starts late.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The volatile field is copied once so the null check and the request use the
                    // same value even if destroyConnection clears it in between.
                    String currentToken = clientToken;
                    if (currentToken == null) {
                        return;
                    }
                    PlayApi playApi = RetrofitFactory.getInstance().create(PlayApi.class);
                    HeartbeatReq heartbeatReq = new HeartbeatReq();
                    heartbeatReq.setClientToken(currentToken);
                    Call<BaseResObj<Object>> call = playApi.keepHeartbeat(heartbeatReq);
                    // Both outcomes are ignored; a failed beat is simply followed by the next
                    // tick.
                    call.enqueue(new EmptyCall<Object>() {
                        @Override
                        protected void onError(Call<BaseResObj<Object>> call, String error) {

                        }

                        @Override
                        protected void onSuccess(Call<BaseResObj<Object>> call, BaseResObj<Object> response, Object data) {

                        }
                    });
                }
            }, 0, 15000);
        }
    }

    /**
     * Uses the clientToken parameter, not the field. The list callback is cleared first so late
     * list results are not delivered. The request is sent without waiting for its reply.
     */
    protected void stopPlayback(long flow, String clientToken) {
        this.getRecordListCallback = null;
        PlayApi playApi = RetrofitFactory.getInstance().create(PlayApi.class);
        StopReq stopReq = new StopReq();
        stopReq.setClientToken(clientToken);
        stopReq.setFlow(flow);
        Call<BaseResObj<Object>> call = playApi.stopPlayback(stopReq);
        call.enqueue(new NullCallBack());
    }

    /**
     * Same as stopPlayback but for live view; clearing createPlayerCallback silences any pending
     * creation result.
     */
    protected void stopPreview(long flow, String clientToken) {
        this.createPlayerCallback = null;
        PlayApi playApi = RetrofitFactory.getInstance().create(PlayApi.class);
        StopReq stopReq = new StopReq();
        stopReq.setClientToken(clientToken);
        stopReq.setFlow(flow);
        Call<BaseResObj<Object>> call = playApi.stopPreview(stopReq);
        call.enqueue(new NullCallBack());
    }

    /**
     * Queries recordings for a time range and, on success, builds a playback player through
     * createPlaybackPlayer.
     */
    class PlayBackTask implements Runnable {

        /**
         * Set by stop() when a newer playback task replaces this one; the reply handler checks it
         * so a stale reply creates no player.
         */
        private final AtomicBoolean needStop = new AtomicBoolean(false);

        private final Calendar startTime;

        private final Calendar stopTime;

        @Override
        public void run() {
            // A new key pair for every request; the private key stays inside this task's closure
            // and is used only to decrypt the session key in the reply.
            KeyPair keyPair = RSAUtils.generateRSAKeyPair(2048);
            RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
            final RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
            BigInteger bigInteger = publicKey.getPublicExponent();
            // BigInteger.toByteArray is big-endian two's complement. A 2048-bit modulus has its
            // top bit set, so it encodes as 257 bytes with a leading zero byte. An exponent of
            // 65537, for example, encodes as three bytes.
            final String Modulus = Base64.encodeToString(publicKey.getModulus().toByteArray(), Base64.NO_WRAP);
            final String Exponent = Base64.encodeToString(bigInteger.toByteArray(), Base64.NO_WRAP);
            PlayApi playApi = RetrofitFactory.getInstance().create(PlayApi.class);
            GetBackListReq getBackListReq = new GetBackListReq();
            getBackListReq.setCameraCode(cameraCode);
            getBackListReq.setAuthToken(token);
            // SimpleDateFormat uses the device's default time zone, not the Calendar's own zone,
            // so a Calendar built in another zone is sent as local wall-clock time.
            getBackListReq.setStartTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(startTime.getTime()));
            getBackListReq.setEndTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(stopTime.getTime()));
            getBackListReq.setExponent(Exponent);
            getBackListReq.setModulus(Modulus);
            getBackListReq.setQueryVrm(true);
            Call<GetDeviceInfoRes> call = playApi.startPlayback(getBackListReq);
            call.enqueue(new Callback<GetDeviceInfoRes>() {
                @Override
                public void onResponse(Call<GetDeviceInfoRes> call, Response<GetDeviceInfoRes> response) {
                    // A reply that arrives after stop() is discarded before anything, including
                    // clientToken, is touched.
                    if (needStop.get()) {
                        return;
                    }
                    if (response.body() != null) {
                        // Continues only when the body code is the string "0" and data, the
                        // connection part and the playback part are all present; otherwise it
                        // takes the query-failure branch below.
                        if (response.body().getData() != null && response.body().getCode().equals("0") && response.body().getData().getEstablishConnection() != null
                                && response.body().getData().getStartPlayback() != null) {
                            if (response.body().getData().getEstablishConnection() == null) {
                                if (createPlayerCallback != null) {
                                    if (!needStop.get()) {
                                        createPlayerCallback.onCreatePlayerFail(PlayerCode.ERROR, "设备信息不正确");
                                    }
                                }
                            } else {
                                // Stored before the key is checked, so the heartbeat starts
                                // keeping this connection alive even if decryption then fails.
                                clientToken = response.body().getData().getEstablishConnection().getClientToken();
                                if (response.body().getData().getStartPlayback() == null || response.body().getData().getStartPlayback().getKey() == null) {
                                    if (createPlayerCallback != null) {
                                        if (!needStop.get()) {
                                            createPlayerCallback.onCreatePlayerFail(PlayerCode.ERROR, "设备信息不正确");
                                        }
                                    }
                                } else {
                                    // The session key arrives as Base64 of data encrypted with our
                                    // public key; decrypting it with the private key gives the key
                                    // string for the parameters.
                                    byte[] keyData = Base64.decode(response.body().getData().getStartPlayback().getKey(), Base64.NO_WRAP);
                                    byte[] b1 = RSAUtils.decryptData(keyData, privateKey);
                                    // Uses the platform default charset to turn the decrypted
                                    // bytes into the key string.
                                    String key = new String(b1);
                                    String localInfo = response.body().getData().getStartPlayback().getPara();
                                    String info = null;
                                    try {
                                        // Any decryption exception ends handling with a failure
                                        // callback and no player.
                                        info = RSAUtils.Decrypt(localInfo, key);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        if (createPlayerCallback != null) {
                                            if (!needStop.get()) {
                                                createPlayerCallback.onCreatePlayerFail(PlayerCode.ERROR, "设备信息不正确");
                                            }
                                        }
                                        return;
                                    }
                                    // Gson returns null for empty input, which
                                    // createPlaybackPlayer reports as a parse error.
                                    VideoInfo videoInfo = new Gson().fromJson(info, VideoInfo.class);
                                    // Checked again because stop() may have been called while
                                    // decryption ran.
                                    if (!needStop.get()) {
                                        createPlaybackPlayer(videoInfo, startTime, stopTime);
                                    }
                                }
                            }
                        } else {
                            // Covers a non-zero code and any missing data, connection or playback
                            // part.
                            if (createPlayerCallback != null) {
                                createPlayerCallback.onCreatePlayerFail(PlayerCode.ERROR, "查询录像失败");
                            }
                        }
                    } else {
                        if (createPlayerCallback != null) {
                            if (!needStop.get()) {
                                createPlayerCallback.onCreatePlayerFail(PlayerCode.ERROR, "返回数据为空");
                            }
                        }
                    }
                }

                // Transport-level failures such as no network are reported as HTTP_ERROR rather
                // than ERROR.
                @Override
                public void onFailure(Call<GetDeviceInfoRes> call, Throwable t) {
                    if (createPlayerCallback != null) {
                        if (!needStop.get()) {
                            createPlayerCallback.onCreatePlayerFail(PlayerCode.HTTP_ERROR, "网络错误");
                        }
                    }
                }
            });
        }

        /**
         * The Calendars are kept by reference, so if the caller changes them before run executes,
         * the request carries the new times.
         */
        public PlayBackTask(Calendar startTime, Calendar stopTime) {
            this.startTime = startTime;
            this.stopTime = stopTime;
        }

        /**
         * Only flags the task; the request in flight is not cancelled, and its reply is ignored
         * when it arrives.
         */
        public void stop() {
            this.needStop.set(true);
        }
    }

    /**
     * Performs the same key exchange as PlayBackTask against the preview endpoint, then builds a
     * live player through createPlay.
     */
    class PreviewTask implements Runnable {

        private final AtomicBoolean needStop = new AtomicBoolean(false);

        public PreviewTask() {
        }

        @Override
        public void run() {
            // A fresh key pair for each attempt, encoded the same way as in PlayBackTask.
            KeyPair keyPair = RSAUtils.generateRSAKeyPair(2048);
            RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
            final RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
            BigInteger bigInteger = publicKey.getPublicExponent();
            final String Modulus = Base64.encodeToString(publicKey.getModulus().toByteArray(), Base64.NO_WRAP);
            final String Exponent = Base64.encodeToString(bigInteger.toByteArray(), Base64.NO_WRAP);
            PlayApi playApi = RetrofitFactory.getInstance().create(PlayApi.class);
            GetDeviceInfoReq getDeviceInfoReq = new GetDeviceInfoReq();
            getDeviceInfoReq.setExponent(Exponent);
            getDeviceInfoReq.setModulus(Modulus);
            getDeviceInfoReq.setCameraCode(cameraCode);
            getDeviceInfoReq.setAuthToken(token);
            // No time range here; the camera code, token and public key are all the request
            // carries.
            Call<GetDeviceInfoRes> call = playApi.startPreview(getDeviceInfoReq);
            call.enqueue(new Callback<GetDeviceInfoRes>() {
                @Override
                public void onResponse(Call<GetDeviceInfoRes> call, Response<GetDeviceInfoRes> response) {
                    // A stale reply after stop() leaves clientToken and the callbacks untouched.
                    if (needStop.get()) {
                        return;
                    }
                    if (response.body() != null) {
                        if (response.body().getData() != null && response.body().getCode().equals("0") && response.body().getData().getEstablishConnection() != null
                                && response.body().getData().getStartPreview() != null) {
                            if (response.body().getData().getEstablishConnection() == null) {
                                if (createPlayerCallback != null) {
                                    if (!needStop.get()) {
                                        createPlayerCallback.onCreatePlayerFail(PlayerCode.ERROR, "设备信息不正确");
                                    }
                                }
                            } else {
                                // Saved as soon as the connection part is present, before the key
                                // is validated, so heartbeats cover the connection even if later
                                // steps fail.
                                clientToken = response.body().getData().getEstablishConnection().getClientToken();
                                if (response.body().getData().getStartPreview() == null || response.body().getData().getStartPreview().getKey() == null) {
                                    if (createPlayerCallback != null) {
                                        if (!needStop.get()) {
                                            createPlayerCallback.onCreatePlayerFail(PlayerCode.ERROR, "设备信息不正确");

                                        }
                                    }
                                } else {
                                    // Base64-decodes the session key, decrypts it with this task's
                                    // private key, and uses it to decrypt the device parameters.
                                    byte[] keyData = Base64.decode(response.body().getData().getStartPreview().getKey(), Base64.NO_WRAP);
                                    byte[] b1 = RSAUtils.decryptData(keyData, privateKey);
                                    String key = new String(b1);
                                    String localInfo = response.body().getData().getStartPreview().getPara();
                                    String info = null;
                                    try {
                                        info = RSAUtils.Decrypt(localInfo, key);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        if (createPlayerCallback != null) {
                                            if (!needStop.get()) {
                                                createPlayerCallback.onCreatePlayerFail(PlayerCode.ERROR, "设备信息不正确");
                                            }
                                        }
                                        return;
                                    }
                                    // A null result from Gson is turned into a parse-error
                                    // callback by createPlay.
                                    VideoInfo videoInfo = new Gson().fromJson(info, VideoInfo.class);
                                    if (!needStop.get()) {
                                        createPlay(videoInfo);
                                    }
                                }
                            }
                        } else {
                            // A non-zero code or a missing data, connection or preview part ends
                            // here with ERROR.
                            if (createPlayerCallback != null) {
                                if (!needStop.get()) {
                                    createPlayerCallback.onCreatePlayerFail(PlayerCode.ERROR, "设备信息不正确");

                                }
                            }
                        }
                    } else {
                        // A null body is reported as HTTP_ERROR, the same code as a transport
                        // failure.
                        if (createPlayerCallback != null) {
                            if (!needStop.get()) {
                                createPlayerCallback.onCreatePlayerFail(PlayerCode.HTTP_ERROR, "网络异常");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetDeviceInfoRes> call, Throwable t) {
                    if (createPlayerCallback != null) {
                        if (!needStop.get()) {
                            createPlayerCallback.onCreatePlayerFail(PlayerCode.HTTP_ERROR, "网络异常");
                        }
                    }
                }
            });
        }

        /**
         * Called by startPreview when a newer preview task replaces this one.
         */
        public void stop() {
            this.needStop.set(true);
        }
    }
}
