/*
 * Binds a data, a video and a voice service: commands for live video, talkback, recording search
 * and playback go out through the data service, and each JSON reply comes back through onData.
 * onData parses the reply and finds its request type by session in the data service. For a granted
 * video request it starts the video service on a slot from 0 to 7 derived from the returned
 * address. For talkback it keeps the session and audio address for the voice service. A handler
 * sends a heartbeat every 60 seconds after the data service connects, and checks login three
 * seconds after loginUserName. startService must run first, since most methods call the bound
 * services directly.
 */
package com.galravio.bysk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.TextureView;

import com.galravio.bysk.entity.BackFile;
import com.galravio.bysk.entity.Search;
import com.galravio.bysk.entity.User;
import com.galravio.bysk.entity.Vehicle;
import com.galravio.bysk.interfaces.EventCallBack;
import com.galravio.bysk.interfaces.OnDataCallBack;
import com.galravio.bysk.interfaces.OnVoiceCallBack;
import com.galravio.bysk.service.DataService;
import com.galravio.bysk.service.VideoService;
import com.galravio.bysk.service.VoiceService;
import com.galravio.bysk.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.net.SocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class BSJVideo implements OnDataCallBack, OnVoiceCallBack {
    /**
     * Receives service start events, parsed data replies, talkback status and the login timeout;
     * startService rejects a null one.
     */
    private EventCallBack mCallBack; //回调

    private android.content.Context mContext;
    /**
     * Message code for the repeating heartbeat posted on handler.
     */
    private static final int HEARTBEAT = 1888;

    private DataService dataService;
    private VideoService videoService;
    private VoiceService voiceService;
    private User mUser;//userName
    private Vehicle mVehicle;

    /*媒体服务器地址*/
    private SocketAddress mDataAddress;
    private SocketAddress mVideoAddress;
    /*  对讲变量  */
    private String mVoiceAddress;
    /**
     * Session of the talkback request, set by a type 8 reply; a later reply carrying this session
     * reports talkback status and, on status 1, opens the voice socket.
     */
    private String mTalkSession;
    private OnVoiceCallBack mVoiceCallBack;
    /**
     * Channel passed to voiceService.start; stays 0 unless the type 8 branch changes it.
     */
    private int mChannel = 0;

    /*  多通道视频分发    */
    private static final String MIME_TYPE = "video/avc";
    /**
     * Source id per video slot, written when a live or recorded stream is granted; the heartbeat
     * reports only slots 0 to 3.
     */
    private String[] openedVideo = new String[]{"", "", "", "", "", "", "", ""};//心跳时上报已打开的通道
    private boolean isOpen = false;
    /**
     * Text of a reply Gson could not parse, kept so the next fragment can be appended to it.
     */
    private String errStr = null;
    private volatile boolean isPlay = false;

    /**
     * Session id of the stream playing in each slot, indexed by channel minus one as computed in
     * onData.
     */
    public String[] session = new String[8];
    /**
     * Cleared when openRealTimeVideo switches to a different vehicle.
     */
    private Map<Integer, SurfaceView> map = new HashMap<>();//录像
    //播放界面对应播放器
    private Map<TextureView, VideoPlayer> map1 = new HashMap<>();

    /*   录像搜索      */
    private Search mSearch;
    /**
     * Runs once DataService binds: starts its socket with this object as reply listener, schedules
     * the first heartbeat after 60 seconds and marks the data link connected.
     */
    private ServiceConnection dataConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            dataService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            dataService = ((DataService.DataBinder) service).getService();
            dataService.start(mDataAddress, BSJVideo.this, onDisconnect);
            handler.sendEmptyMessageDelayed(HEARTBEAT, 60000);
            mCallBack.onDataStart();
            isDataConnected = true;
        }
    };
    private boolean isDataConnected;
    /**
     * Passed to DataService.start alongside this object; its onData does nothing.
     */
    private OnDataCallBack onDisconnect = new OnDataCallBack() {
        @Override
        public void onData(String msg) {

        }
    };
    private boolean isVideoConnected;
    /**
     * Hands the event callback and video server address to VideoService once it is bound.
     */
    private ServiceConnection videoConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            videoService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            videoService = ((VideoService.DataBinder) service).getService();
            videoService.init(mCallBack, mVideoAddress);
            mCallBack.onVideoStart();
            isVideoConnected = true;
        }
    };
    private boolean isVoiceConnected;
    /**
     * Initialises VoiceService with the same callback and mVideoAddress; the audio address used
     * for talkback arrives later in a type 8 reply.
     */
    private ServiceConnection voiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            voiceService = ((VoiceService.DataBinder) service).getService();
            voiceService.init(mCallBack, mVideoAddress);
            mCallBack.onVoiceStart();
            isVoiceConnected = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            voiceService = null;
        }
    };

    /**
     * 构造
     *
     * @param context 绑定服务用的上下文
     */
    public BSJVideo(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the callback and addresses before binding so the connection callbacks, which run
     * after this method returns, can read them; each bind creates its service if needed.
     */
    public void startService(EventCallBack callBack, SocketAddress dataAddress, SocketAddress videoAddress) {

        Objects.requireNonNull(callBack);

        this.mCallBack = callBack;
        this.mDataAddress = dataAddress;
        this.mVideoAddress = videoAddress;

        Intent intentData = new Intent(mContext, DataService.class);
        mContext.bindService(intentData, dataConnection, Context.BIND_AUTO_CREATE);

        Intent intentVideo = new Intent(mContext, VideoService.class);
        mContext.bindService(intentVideo, videoConnection, Context.BIND_AUTO_CREATE);

        Intent intentVoice = new Intent(mContext, VoiceService.class);
        mContext.bindService(intentVoice, voiceConnection, Context.BIND_AUTO_CREATE);

    }

    /**
     * 解绑数据、视频和对讲服务
     */
    public void stopService() {
        // Data and video are unbound together and only when both have connected; voice is unbound
        // on its own flag, and each flag is cleared so a second call does not unbind again.
        if (isDataConnected && isVideoConnected) {
            mContext.unbindService(dataConnection);
            mContext.unbindService(videoConnection);
            this.isVideoConnected = false;
            this.isDataConnected = false;
        }
        if (isVoiceConnected) {
            mContext.unbindService(voiceConnection);
            this.isVoiceConnected = false;
        }

    }

    /**
     * 初始化TextureView
     *
     * @param surface 播放器控件
     */
    public void initTextureView(TextureView surface) {
        // Creates the player, sets up its decoders and keys it by its view in map1.
        VideoPlayer videoPlayer = new VideoPlayer(surface);
        videoPlayer.initData();
        map1.put(surface, videoPlayer);  //将播放器加入到map中
    }


    /**
     * 打开实时视频
     */
    public void openRealTimeVideo(Vehicle vehicle, int channel) {
        if (mVehicle != null) {
            int vehicleId = mVehicle.vid;
            int uid = vehicle.vid;
        }
        // Vehicles are compared by vid; the first call, with no earlier vehicle, clears nothing.
        if (mVehicle != null && mVehicle.vid != vehicle.vid) {    //切换到其他车辆时清空
            map.clear();
        }
        mVehicle = vehicle;
        // Uses the user from loginUserName, null if no login has happened, with a stream type of
        // 0.
        dataService.realMediaReq(mUser, vehicle, channel, 0);
    }

    /**
     * 切换码流
     */
    public void changeCodeType(Vehicle vehicle, User user, int channel, int codeType) {
        // Same request as closeRealMedia but with control value 1 and the caller's user.
        dataService.realMediaCtrl(vehicle, 1, channel, user, codeType);
    }


    /*  对讲和实时视频分开   */

    /**
     * 发送语音数据包
     *
     * @param buffer 语音数据
     * @param vehicle 车辆
     */
    public void sendVoiceMsg(byte[] buffer, Vehicle vehicle) {
        voiceService.sendVoiceMsg(buffer, vehicle);
    }

    /**
     * 单点对讲开启
     *
     * @param vehicle 车辆扩展类
     */
    public void openRealTimeTalk(User user, Vehicle vehicle) {
        // The vehicle is kept so later searches refer to it.
        mVehicle = vehicle;
        dataService.realTalkBack(user, vehicle, 2);
    }

    /**
     * 重连数据Socket
     */
    public void reStartDataService() {
        // Restarts the socket only while the service is bound; otherwise does nothing.
        if (dataService != null)
            dataService.start(mDataAddress, this, onDisconnect);
    }

    @Override
    public void onVoice(byte[] voice, int length, int type) {//audio

    }

    /***
     * 数据核心回调~!
     * @param json
     */


    @Override
    public void onData(String json) {

        // Text left unparsed is joined only to a continuation, so a message that starts a new
        // object drops it instead of being prefixed with it.
        if (errStr != null && !json.startsWith("{")) {//如果上次字符串有拼接,读取上次数据
            json = errStr + json;
        }
        Map map = null;
        try {
            // Gson maps JSON numbers to Double in an Object-typed map, which is why status is cast
            // to Double below; a successful parse drops any kept fragment.
            map = new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            errStr = null;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            LogUtil.e("数据解析异常,接收到数据为:" + json);
            // Only the latest unparsed text is kept; it is prefixed to the next message only if
            // that message does not start with a brace.
            errStr = json;//保存未能解析的数据,下次拼接
        }

        if (map == null) return;
        // A session not in typeMap gives 0, which falls to the default branch and is reported as
        // type 7.
        Integer type = dataService.typeMap.get(map.get("session"));
        Object status_temp = map.get("status");
        // status_c is passed to the callback: 0 when status is missing or not numeric, otherwise
        // its integer part, so 2.0 gives 2.
        int status_c = 0;
        if (status_temp instanceof Double) {
            status_c = ((Double) status_temp).intValue();
        } else if (status_temp instanceof Integer) {
            status_c = (Integer) status_temp;
        }
        Object obj;
        if (type == null) type = 0;


        // Talkback status is handled before the switch, so a reply matching mTalkSession also goes
        // through its normal type branch.
        if (map.get("session").equals(mTalkSession)) {
            //对讲会话状态为1时
            if (((Double) (map.get("status"))).doubleValue() == 1) {
                //开启语音 socket
                voiceService.start(mChannel, mVoiceAddress);
            }
            //返回给callback
            this.mCallBack.onVoiceStatus((Double) map.get("status"), (String) map.get("info"));
        }
        switch (type) {
            case 1://REALMEDIAREQ(实时视频请求)
                if ("".equals(map.get("info"))) {
                    isOpen = true;
                }
                if (((Double) (map.get("status"))).doubleValue() == 2) {
                    String s = (String) (((LinkedTreeMap) (map.get("media_address"))).get("video_address"));
                    // The address is split on underscores; part 1 is the channel and parts 0 and 1
                    // start the source id.
                    String[] strings = s.split("_");
                    //根据type,streamType生成SourceId
                    String sourceId = strings[0] + "_" + strings[1] + "_" + ((type == 1) ? 0 : 2);
                    int chId = Integer.parseInt(strings[1]);
                    Log.i("testChannel", chId + "");
                    // Folds the channel into 1 to 4: 10 becomes 2, 13 becomes 5 then 1, while 3
                    // stays 3; anything outside 1 to 8 after folding is skipped.
                    if (chId > 7)//这里是channel的id 从0开始所以要减去1
                        chId -= 8;
                    if (chId > 4)
                        chId -= 4;
                    if (chId < 1 || chId > session.length || chId > openedVideo.length)
                        break;

                    isPlay = true;
                    session[chId - 1] = (String) map.get("session");//存储会话id
                    // Slot chId - 1 gets the session, the stream and the source id, so channel 10
                    // lands in slot 1.
                    videoService.start(chId - 1, s);

                    openedVideo[chId - 1] = sourceId;

                } else if (((Double) (map.get("status"))).doubleValue() == 1) {
                } else {
                    obj = (String) map.get("info");
                }
                break;
            case 2://REALMEDIACTRL(实时视频控制)


                break;
            case 3://REGISTUSER(用户登录)
                // Marks login complete, which stops the TIMEOUT check from reporting a timeout.
                dataService.isRegist = true;

                String info = (String) map.get("info");

                break;
            case 4://DEVRECCTRL(录像控制)
                // The whole reply is parsed again into BackFile to read the recording list.
                BackFile backFile = new Gson().fromJson(json, BackFile.class);
                if (backFile.listFile != null)
                    obj = backFile.listFile.size();
                break;

            case 5://VIDREQ

                if ("".equals(map.get("info"))) {
                    isOpen = true;
                }

                if (((Double) (map.get("status"))).doubleValue() == 2) {

                    String s = (String) (((LinkedTreeMap) (map.get("media_address"))).get("video_address"));
                    String[] strings = s.split("_");
                    // Here type is 5, so the source id ends in 2.
                    String sourceId = strings[0] + "_" + strings[1] + "_" + ((type == 1) ? 0 : 2);
                    int chId = Integer.parseInt(strings[1]);//channel
                    // Folds the channel into 1 to 8: 129 becomes 2, 12 becomes 4, 5 stays 5.
                    if (chId >= 128)
                        chId -= 127;
                    if (chId > 8)
                        chId -= 8;
                    if (chId < 1 || chId > session.length || chId > openedVideo.length)
                        break;

                    isPlay = true;
                    session[chId - 1] = (String) map.get("session");//存储会话id
                    videoService.start(chId - 1, s);

                    openedVideo[chId - 1] = sourceId;

                } else if (((Double) (map.get("status"))).doubleValue() == 1) {
                } else {
                    obj = (String) map.get("info");
                }

                break;
            case 8://REALTALKBACK
                // Stores the session and audio address so the status reply handled above can start
                // the voice socket.
                mTalkSession = (String) map.get("session");
                mVoiceAddress = (String) (((LinkedTreeMap) (map.get("media_address"))).get("audio_address"));

                if ("".equals(mVehicle.type)) {
                    mChannel = 36;
                } else if ("".equals(mVehicle.type)) {
                    mChannel = 1;
                }
                break;
            default:
                // Unknown types are reported to the callback as 7.
                type = 7;
                obj = (String) map.get("info");
                break;
        }

        // Every parsed reply reaches the callback, including talkback replies and ones whose slot
        // was out of range.
        mCallBack.onData(type, status_c, json);
    }


    /**
     * 用户登录
     *
     * @param username
     */
    public void loginUserName(User username) {
        // The user is always stored; registration and the three second timeout check run only if
        // the data service is bound.
        this.mUser = username;
        if (dataService != null) {
            dataService.isRegist = false;
            dataService.register(username);
            handler.sendEmptyMessageDelayed(TIMEOUT, 3000);
        }
    }

    /***
     * 视频文件搜索
     *
     * @param search
     */
    public void videoFileSearch(Search search) {
        // Search needs a vehicle from an earlier open or talkback, state 1 or 2 and ACC 0; on any
        // early return mSearch keeps the request and nothing is sent.
        if (mVehicle == null) return;
        mSearch = search;

        if ("".equals(mVehicle.type)) {
            return;
        }
        if (mVehicle.state != 1 && mVehicle.state != 2) {
            return;
        }
        if (mVehicle.ACC != 0) return;


        dataService.videoFileSearch(mSearch.data, mVehicle, mUser);
        mSearch = null;
    }

    /**
     * 录像播放
     *
     * @param listFile 录像文件实体
     * @param vehicle  车辆实体
     * @param user     登录人
     */
    public void openPlayBackVideo(BackFile.ListFile listFile, Vehicle vehicle, User user) {
        dataService.videoFile(listFile, vehicle, user);
    }

    private static final int TIMEOUT = 1999;

    /**
     * Handler() with no looper binds to the thread that creates this object, so both messages run
     * there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HEARTBEAT:
                    String str = "";
                    // Joins non-empty source ids of slots 0 to 3 with '|': slots "a", "", "b", ""
                    // give "a|b", and no open slot gives an empty string.
                    for (int i = 0; i < 4; i++) {
                        if (!TextUtils.isEmpty(openedVideo[i]))
                            str += openedVideo[i] + "|";
                    }
                    if (str.length() > 0)
                        str = str.substring(0, str.length() - 1);
                    dataService.cmdReqHeart(mUser, str);
                    // Each heartbeat schedules the next, so the loop repeats every 60 seconds from
                    // the data service connection onward.
                    handler.sendEmptyMessageDelayed(HEARTBEAT, 60000);
                    break;
                case TIMEOUT:
                    // Fires three seconds after loginUserName; a type 3 reply in between sets
                    // isRegist and suppresses the timeout.
                    if (!dataService.isRegist) {
                        mCallBack.onDataTimeOut();
                    }
                    break;
            }
        }
    };

    /**
     * 查询搜索录像
     *
     * @param search 搜索条件实体
     * @param vehicle
     * @param user
     */

    public void playBackSearch(Search.Data search, Vehicle vehicle, User user) {
        // Unlike videoFileSearch, sends the search without checking vehicle state.
        dataService.videoFileSearch(search, vehicle, user);
    }

    /**
     * 控制录像播放
     *
     * @param chID      控制参数
     * @param vehicle   车辆实体
     * @param listFile  需要控制的录像文件
     */

    public void controlPlayBackVideo(int chID, Vehicle vehicle, BackFile.ListFile listFile) {
        // Uses the stored login user, not one passed in.
        dataService.videoFile(listFile, vehicle, mUser, chID);
    }

    /**
     * 关闭录像
     *
     * @param listFile 关闭的录像文件
     * @param vehicle  关闭的车辆
     */

    public void closeDevRec(BackFile.ListFile listFile, Vehicle vehicle, User user) {
        dataService.devRecCtrl(listFile, vehicle, user, 2);
        // Channels are 1-based here and map to video slot channel - 1; channel 0 or less only
        // sends the stop request.
        if ((listFile.channel > 0)) {
            videoService.closeSocket(listFile.channel - 1);
        }
    }


    /**
     * 关闭实时对讲
     *
     * @param vehicle
     */
    public void closeRealTimeTalk(Vehicle vehicle, User user) {
        // Stops talkback for the stored session, then closes the voice socket.
        dataService.realTalkBackCtrl(vehicle, 4, mTalkSession, user, 2);
        voiceService.closeSocket();
    }

    /**
     * 关闭实时视频
     *
     * @param vehicle  车辆
     * @param session  连接标识
     * @param user     登录人
     * @param channel  通道号
     * @param terminal 码流类型
     */
    public void closeRealMedia(Vehicle vehicle, String session, User user, int channel, int terminal) {
        // Control value 0 with the caller's stream type; the video socket closes as in
        // closeDevRec.
        dataService.realMediaCtrl(vehicle, 0, channel, user, terminal);
        if ((channel > 0)) {
            videoService.closeSocket(channel - 1);
        }
    }

}
