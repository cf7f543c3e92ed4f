/*
 * Android bound service that sends request paths to a TCP server and turns the received byte
 * stream back into text messages. start must run first: it stores the data and disconnect
 * callbacks and creates the SocketTCP with the handler, which then gets connection events and byte
 * chunks on the Handler's thread. Chunks go through splitByte, which rebuilds 0xfd 0xfd frames and
 * passes each payload string to the data callback. Each request method builds a query with the
 * shared commToken and a random session, then wraps it in a frame with generalPackage and sends
 * it. Several methods call register first, so the token they send is the one just registered.
 */
package com.galravio.bysk.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.galravio.bysk.entity.BackFile;
import com.galravio.bysk.entity.Search;
import com.galravio.bysk.entity.User;
import com.galravio.bysk.entity.Vehicle;
import com.galravio.bysk.interfaces.OnDataCallBack;
import com.galravio.bysk.socket.Client;
import com.galravio.bysk.socket.SocketTCP;
import com.galravio.bysk.utils.CommonUtil;
import com.galravio.bysk.utils.FormatUtil;
import com.galravio.bysk.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.SocketAddress;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DataService extends Service {

    /**
     * Request type codes that the request methods store in typeMap under each request's session
     * id.
     */
    public static final int REQUEST_TYPE_REAL_TIME_VIDEO_OPEN = 1;//开启实时视频
    public static final int REQUEST_TYPE_REAL_TIME_VIDEO_CTRL = 2;//控制实时视频
    public static final int REQUEST_TYPE_REGISTER = 3;//注册
    public static final int REQUEST_TYPE_BACK_FILE_SEARCH = 4;//查询录像文件
    public static final int REQUEST_TYPE_BACK_FILE_OPEN = 5;//打开录像文件
    public static final int REQUEST_TYPE_HEARTBEAT = 6;//心跳请求
    public static final int REQUEST_TYPE_OTHER = 7;//其他请求
    public static final int REQUEST_TYPE_REAL_TIME_TALK_BACK = 8;//实时对讲

    private static final String TAG = "DataService";

    private SocketTCP socketTCP;
    public Binder iBinder = new DataBinder();
    /**
     * Checked by register, realMediaReq and cmdReqHeart, and set to false on handler message 7.
     */
    public boolean isRegist = false;
    public boolean isConnect = false;
    /**
     * Static, so one token is shared by every instance. register replaces it with a new random
     * UUID each time it sends, and later requests carry the current value.
     */
    public static String commToken = "";

    /**
     * Maps each request's session id to its REQUEST_TYPE_ code; entries are added per request and
     * not removed in this class.
     */
    public Map<String, Integer> typeMap = new HashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        return iBinder;
    }

    public class DataBinder extends Binder {
        public DataService getService() {
            return DataService.this;
        }
    }

    /**
     * Must run before any request method, since they all send through socketTCP. It also sets the
     * callbacks that splitByte and the handler use, and each call replaces the previous SocketTCP.
     */
    public void start(SocketAddress socketAddress, OnDataCallBack callBack, OnDataCallBack onDisconnect) {
        this.callBack = callBack;
        this.onDisconnect = onDisconnect;
        socketTCP = new SocketTCP(socketAddress, handler);

    }

    /**
     * Passed to SocketTCP in start, and msg.what selects the event: 1 marks connected, 2 reports a
     * disconnect, 7 clears both flags before reporting, 6 carries a received byte chunk, and 1000
     * ends the process.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    isConnect = true;
                    break;
                case 2:            //连接断开
                    onDisconnect.onData("");
                    break;
                case 7:
                    isRegist = false;
                    isConnect = false;
                    onDisconnect.onData("");
                    break;
                case 6:
                    try {
                        // Exceptions from reassembly or from the callback are printed and
                        // swallowed, so one bad chunk does not escape handleMessage.
                        byte[] data = (byte[]) msg.obj;
                        splitByte(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1000:
                    System.exit(0);
                    break;
            }
        }
    };

    /**
     * Bytes carried over between chunks: either a partial frame or what followed a complete frame;
     * null when nothing is pending.
     */
    private byte[] tempData;

    /**
     * Joins pending bytes with the new chunk and emits each complete frame's payload. It returns
     * without buffering when no data callback is set, so bytes arriving then are dropped.
     */
    private void splitByte(byte[] receiveData) {
        if (callBack == null)
            return;
        byte[] mByte = null;
        if (tempData != null) {
            mByte = new byte[tempData.length + receiveData.length];
            System.arraycopy(tempData, 0, mByte, 0, tempData.length);
            System.arraycopy(receiveData, 0, mByte, tempData.length, receiveData.length);
        } else {
            mByte = new byte[receiveData.length];
            System.arraycopy(receiveData, 0, mByte, 0, receiveData.length);
        }
        tempData = null;
        byte[] data = null;
        // A frame is 0xfd 0xfd, device bytes, one type byte, a two-byte payload length at 9-10,
        // the payload from 11, then two trailer bytes; bytes before the next 0xfd 0xfd are dropped,
        // and a partial header is held in tempData and retried when the next chunk arrives.
        if (mByte.length > 10 && (mByte[0] & 0xff) == 0xfd && (mByte[1] & 0xff) == 0xfd) {
            // lastIndex is the full frame length: 11 header bytes, the payload, then 2 trailer
            // bytes. For example, a 20-byte payload gives 33.
            int dataLength = FormatUtil.byteToInt(mByte[9], mByte[10]);
            int lastIndex = 11 + dataLength + 2;
            // Example: with lastIndex 33 and only 30 bytes buffered, all 30 are kept and wait for
            // the next chunk.
            if (lastIndex > mByte.length) {

                tempData = new byte[mByte.length];
                System.arraycopy(mByte, 0, tempData, 0, mByte.length);
                return;
            } else if (lastIndex < mByte.length) {
                data = new byte[lastIndex];
                tempData = new byte[mByte.length - lastIndex];
                System.arraycopy(mByte, 0, data, 0, lastIndex);
                System.arraycopy(mByte, lastIndex, tempData, 0, mByte.length - lastIndex);
            } else if (lastIndex == mByte.length) {
                data = new byte[mByte.length];
                System.arraycopy(mByte, 0, data, 0, mByte.length);
                tempData = null;
            }
            if (data != null) {
                byte[] realData = new byte[dataLength];
                System.arraycopy(data, 11, realData, 0, dataLength);
                // Decoded with the platform default charset, which is UTF-8 on Android, matching
                // the UTF-8 that generalPackage uses for requests.
                String json = new String(realData);
                callBack.onData(json);
                // A next frame that came in the same chunk is handled now, not when more bytes arrive.
                if (tempData != null && lastIndex < mByte.length) {
                    splitByte(new byte[0]);
                }
            }
        } else {
            // Looks for the next 0xfd 0xfd pair, or a lone 0xfd as the final byte, which may start
            // a header split across chunks. If none is found, every byte is dropped and tempData
            // stays null.
            int start = 0;
            while (start < mByte.length && !((mByte[start] & 0xff) == 0xfd
                    && (start + 1 == mByte.length || (mByte[start + 1] & 0xff) == 0xfd))) {
                start++;
            }
            // A match at index 0, such as a header of 10 bytes or fewer, is only kept. When
            // leading bytes were skipped, the kept bytes are parsed again at once.
            if (start < mByte.length) {
                tempData = new byte[mByte.length - start];
                System.arraycopy(mByte, start, tempData, 0, mByte.length - start);
                if (start > 0) {
                    splitByte(new byte[0]);
                }
            }
        }
    }

    /**
     * Splits text holding back-to-back JSON objects at each }{ and restores the brace each piece
     * lost. For example, {a}{b}{c} splits into {a, b and c} and is sent as {a}, {b} and {c}. Text
     * without }{ goes to the callback unchanged.
     */
    private void splitData(String str) {

        if (callBack == null)
            return;
        if (!str.contains("}{")) {
            callBack.onData(str);
            return;
        }
        String[] split = str.split("\\}\\{");
        for (int i = 0; i < split.length; i++) {
            String s = split[i];
            if (i == 0) {
                s += "}";
            } else if (i == split.length - 1) {
                s = "{" + s;
            } else {
                s = "{" + s + "}";
            }
            callBack.onData(s);
        }
    }

    /**
     * 开启实时视频
     */
    public void realMediaReq(User user, Vehicle vehicle, int channel, int dataType) {
        // Registers first when not yet registered, so the commToken below is the token just sent.
        if (!isRegist) {
            register(user);
        }
        int protocolType = 1;
        // protocolType is 2 when vehicle.type equals this type string and 1 for any other type.
        if ("GA系列".equals(vehicle.type)) {
            protocolType = 2;
        }
        // Each request gets a fresh random session id, recorded with its type in typeMap.
        String session = UUID.randomUUID().toString();
        typeMap.put(session, REQUEST_TYPE_REAL_TIME_VIDEO_OPEN);
        String json = ("/v3/realMediaReq.do?" + "device=" + vehicle.terminalNo + "&channel=" + channel + "&datatype="
                + dataType + "&codetype=" + 1 + "&clientType=" + 2 + "&token="
                + commToken + "&session=" + session + "&username=" + user.name + "&protocolType=" + protocolType);
        Log.i(TAG, "realMediaReq: " + json);
        // The frame carries the vehicle's terminal number as its BCD device bytes.
        byte[] b = generalPackage(vehicle.terminalNo, json);
        socketTCP.sendMsg(b);
    }

    /**
     * 注册
     */

    public void register(User user) {
        // Once isRegist is true, no new token is made. While it is false, every call creates a new
        // commToken and session and sends them.
        if (isRegist) {
            return;
        }

        String session = UUID.randomUUID().toString();
        commToken = UUID.randomUUID().toString();
        typeMap.put(session, REQUEST_TYPE_REGISTER);
        String json = ("/v3/register.do?" + "token=" + commToken + "&clientType=" + 2 + "&session=" + session +
                "&username=" + user.name + "&userkey=" + user.sid + "&responseUseFdProtocol=1");
        // Addressed with the same fixed device string as the heartbeat, not with a vehicle
        // terminal number.
        byte[] b = generalPackage("000000000000", json);
        socketTCP.sendMsg(b);
    }

    /**
     * 控制实时视频
     *
     * @param vehicle  对象
     * @param ctrlcmd  控制命令
     * @param channel  车的通道
     * @param user     用户
     * @param codeType 码流类型
     */

    public void realMediaCtrl(Vehicle vehicle, int ctrlcmd, int channel, User user, int codeType) {
        // Does not register first, so it relies on the commToken from an earlier register call.
        String session = UUID.randomUUID().toString();
        typeMap.put(session, REQUEST_TYPE_REAL_TIME_VIDEO_CTRL);
        // protocolType ends up 2 for the type string checked here and 1 for every other type;
        // datatype is always sent as 0.
        int protocolType = 2;
        if (!"GA系列".equals(vehicle.type)) {
            int protocolType1 = "GF-1078".equals(vehicle.type) ? 1 : 1;
            protocolType = protocolType1;
        }
        String json = ("/v3/realMediaCtrl.do?device=" + vehicle.terminalNo + "&channel=" + channel + "&protocolType="
                + protocolType + "&ctrlcmd=" + ctrlcmd + "&datatype=" + 0 + "&codetype=" + codeType
                + "&clientType=" + 2 + "&token=" + commToken + "&session=" + session + "&username=" + user.name);
        byte[] b = generalPackage(vehicle.terminalNo, json);
        socketTCP.sendMsg(b);
    }


    /**
     * 查询视频文件
     */
    public void videoFileSearch(Search.Data message, Vehicle vehicle, User user) {
        // register returns at once if already registered; otherwise it replaces commToken before
        // that token is read below.
        register(user);
        //接口  /v3/devRecordQuery.do
        //参数  device=车号 channel=通道号 begintime=开始时间 endtime=结束时间 alarmSign=报警标志  codetype=码流类型 storgetype=存储类型
        String session = UUID.randomUUID().toString();
        typeMap.put(session, REQUEST_TYPE_BACK_FILE_SEARCH);
        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Map<String, Object> param = new HashMap<>();
        param.put("device", vehicle.terminalNo);
        param.put("channel", message.ChannelSelection);
        try {
            // message.time gives the yyyy-MM-dd part and startTime or endTime the HH:mm part.
            // Parsing uses the default time zone, and dividing by 1000 turns milliseconds into
            // epoch seconds. If a parse fails, the error is printed, both times are left out and
            // the request is still sent.
            long begintime = dateFormat.parse(message.time + " " + message.startTime).getTime() / 1000;
            long endtime = dateFormat.parse(message.time + " " + message.endTime).getTime() / 1000;
            param.put("begintime", begintime);
            param.put("endtime", endtime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        param.put("alarmSign", 0);
        param.put("datatype", 1);
        param.put("codetype", 1);
        param.put("storgetype", 0);
        param.put("clientType", 2);
        param.put("token", commToken);
        param.put("session", session);
        // protocolType is added only for these two type strings, as 2 and 1; other vehicle types
        // send none.
        if ("GA系列".equals(vehicle.type)) {
            param.put("protocolType", 2);
        } else if ("GF-1078".equals(vehicle.type)) {
            param.put("protocolType", 1);
        }
        param.put("username", user.name);

        String p = CommonUtil.getParams(param);
        String json = ("/v3/devRecordQuery.do" + p);
        byte[] b = generalPackage(vehicle.terminalNo, json);
        socketTCP.sendMsg(b);
    }


    /**
     * 实时对讲
     * /v3/realMediaReq.do
     * device 终端号 channel 通道号 datatype 数据类型
     * codetype 码流 clientType 客户端类型 token 通讯标识
     * session 请求标示 username 用户名
     */
    public void realTalkBack(User user, Vehicle vehicle, int dataType) {//实时对讲
        // Defaults to channel 1 and protocolType 1. The first type string switches protocolType to
        // 2, and the second keeps 1 but uses channel 36.
        int protocolType = 1;
        int channel = 1;
        if ("GA系列".equals(vehicle.type)) {
            protocolType = 2;
        } else if ("GF-1078".equals(vehicle.type)) {
            protocolType = 1;
            channel = 36;
        }
        String session = UUID.randomUUID().toString();
        typeMap.put(session, REQUEST_TYPE_REAL_TIME_TALK_BACK);
        String json = ("/v3/realMediaReq.do?" + "device=" + vehicle.terminalNo + "&channel=" + channel + "&datatype="
                + dataType + "&codetype=" + 1 + "&clientType=" + 2 + "&token="
                + commToken + "&session=" + session + "&username=" + user.name + "&protocolType=" + protocolType);
        String s = FormatUtil.str2HexStr(json);
        try {
            // Framed by FormatUtil.generalPackage, given the terminal number with a leading 0 and
            // the string 01, rather than by this class's generalPackage. No register call comes
            // first, and an encoding failure is printed with nothing sent.
            byte[] b = FormatUtil.generalPackage(json.getBytes("utf-8"), "0" + vehicle.terminalNo, "01");
            socketTCP.sendMsg(b);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 控制实时对讲
     *
     * @param vehicle  对象
     * @param ctrlcmd  控制命令
     * @param session  请求标识
     * @param user     用户
     * @param codeType 码流类型
     */

    public void realTalkBackCtrl(Vehicle vehicle, int ctrlcmd, String session, User user, int codeType) {
        // Same channel and protocolType choice as realTalkBack, so control goes to the channel the
        // talk-back used.
        int protocolType = 1;
        int channel = 1;
        if ("GA系列".equals(vehicle.type)) {
            protocolType = 2;
        } else if ("GF-1078".equals(vehicle.type)) {
            protocolType = 1;
            channel = 36;
        }
        // Uses the caller's session instead of a new one and adds nothing to typeMap, so the
        // command carries the session it was given.
        String json = ("/v3/realMediaCtrl.do?device=" + vehicle.terminalNo + "&channel=" + channel + "&protocolType="
                + protocolType + "&ctrlcmd=" + ctrlcmd + "&datatype=" + 0 + "&codetype=" + codeType
                + "&clientType=" + 2 + "&token=" + commToken + "&session=" + session + "&username=" + user.name);
        byte[] b = generalPackage(vehicle.terminalNo, json);
        socketTCP.sendMsg(b);
    }


    /**
     * Opens a recorded file from its start, with a seek offset of 0.
     */
    public void videoFile(BackFile.ListFile listFile, Vehicle vehicle, User user) {
        videoFile(listFile, vehicle, user, 0);
    }


    /**
     * 打开录像文件
     */
    public void videoFile(BackFile.ListFile listFile, Vehicle vehicle, User user, int seektime) {
        register(user);
        //接口  /v3/devRecReq.do
        //参数  device=车号 channel=通道号 begintime=开始时间 codetype=码流类型 storgetype=存储类型 clientType=2
        String session = UUID.randomUUID().toString();
        typeMap.put(session, REQUEST_TYPE_BACK_FILE_OPEN);
        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Map<String, Object> param = new HashMap<>();
        param.put("device", vehicle.terminalNo);
        param.put("channel", listFile.channel);
        // ListFile times are divided by 1000 and seektime is added in seconds. For example,
        // begintime 1,000,000,000 ms with seektime 30 gives 1,000,030.
        param.put("begintime", listFile.begintime / 1000 + seektime);
        param.put("endtime", listFile.endtime / 1000);
        param.put("datatype", 4);
        param.put("codetype", 1);
        param.put("storgetype", 0);
        param.put("clientType", 2);
        param.put("token", commToken);
        param.put("session", session);
        param.put("playspeed", 0);
        param.put("username", user.name);
        if ("GA系列".equals(vehicle.type)) {
            param.put("protocolType", 2);
        } else if ("GF-1078".equals(vehicle.type)) {
            param.put("protocolType", 1);
        }
        String p = CommonUtil.getParams(param);
        String json = ("/v3/devRecReq.do" + p);
        LogUtil.i("发送回放请求数据:" + json);
        byte[] b = generalPackage(vehicle.terminalNo, json);
        socketTCP.sendMsg(b);
    }

    /**
     * Sends a playback control command with seekpos set to the file's start time in seconds, after
     * register as the other playback requests do.
     */
    public void devRecCtrl(BackFile.ListFile listFile, Vehicle vehicle, User user, int ctrlcmd) {
        register(user);
        //接口  /v3/devRecCtrl.do
        Date date = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Map<String, Object> param = new HashMap<>();
        param.put("device", vehicle.terminalNo);
        param.put("channel", listFile.channel);
        param.put("seekpos", listFile.begintime / 1000);
        param.put("ctrlcmd", ctrlcmd);
        param.put("playspeed", 0);
        param.put("output", "json");
        param.put("token", commToken);
        param.put("clientType", 2);
        // The session here is a fresh UUID object that is not recorded in typeMap.
        param.put("session", UUID.randomUUID());
        param.put("username", user.name);

        if ("GA系列".equals(vehicle.type)) {
            param.put("protocolType", 2);
        } else if ("GF-1078".equals(vehicle.type)) {
            param.put("protocolType", 1);
        }

        String p = CommonUtil.getParams(param);
        String json = ("/v3/devRecCtrl.do" + p);
        LogUtil.i("发送回放Seek请求数据:" + json);
        byte[] b = generalPackage(vehicle.terminalNo, json);
        socketTCP.sendMsg(b);
    }


    /**
     * 心跳请求;
     * session : 请求标识;
     * token : 通讯标识;
     * clientType : 客户端类型;
     * devChn : 设备通道;
     */
    public void cmdReqHeart(User user, String devChn) {
        // Sends nothing while isRegist is false.
        if (!isRegist) {
            return;
        }
        String session = UUID.randomUUID().toString();
        typeMap.put(session, REQUEST_TYPE_HEARTBEAT);//心跳

        Map<String, Object> params = new HashMap<>();
        params.put("session", session);
        params.put("token", commToken);
        params.put("clientType", 2);

        // devChn is added only when it is neither null nor empty.
        if (!TextUtils.isEmpty(devChn)) {
            params.put("devChn", devChn);
        }

        String p = CommonUtil.getParams(params);
        byte[] b = generalPackage("000000000000", "/v3/cmdReqHeart.do" + p);
        socketTCP.sendMsg(b);
    }


    /**
     * 打包: 0xfd 0xfd + 终端号(BCD) + 0x01 + 数据长度(2字节) + 数据 + 0x00 0x0d
     */
    public byte[] generalPackage(String device, String data) {
        byte[] b;
        try {
            b = data.getBytes("utf-8");
        } catch (Exception e) {
            return null;
        }
        // 13 framing bytes surround the payload: 2 header, 6 device, 1 type, 2 length and 2
        // trailer. For example, a 300-byte payload gives a 313-byte frame.
        int length = b.length + 13;
        byte[] b2 = new byte[length];
        b2[0] = (byte) 0xfd;
        b2[1] = (byte) 0xfd;
        // A 12-digit device string fills bytes 2 to 7 exactly; a shorter one leaves the remaining
        // device bytes zero.
        byte[] b3 = string2Bcd(device);
        System.arraycopy(b3, 0, b2, 2, b3.length);
        b2[8] = (byte) 0x01;
        // Big-endian length: 300 gives 1 and 44, the bytes splitByte reads at 9 and 10. Only
        // lengths up to 65535 fit in two bytes.
        b2[9] = (byte) (b.length / 256);
        b2[10] = (byte) (b.length % 256);
        System.arraycopy(b, 0, b2, 11, b.length);
        b2[length - 2] = (byte) 0x00;
        b2[length - 1] = (byte) 0x0d;
        return b2;
    }

    /**
     * Packs two characters per byte, high nibble first, after prefixing 0 to an odd-length string.
     * For example, 123 becomes 0123 and then bytes 0x01 and 0x23.
     */
    public byte[] string2Bcd(String asc) {
        if ((asc.length() & 1) == 1) {
            asc = "0" + asc;
        }
        int len = asc.length() / 2;

        byte bbt[] = new byte[len];
        byte abt[] = asc.getBytes();

        for (int p = 0; p < len; p++) {
            byte j = ascII2Bcd(abt[2 * p]);
            bbt[p] = (byte) (ascII2Bcd(abt[2 * p + 1]) | j << 4);
        }
        return bbt;
    }

    /**
     * Maps 0-9 to 0-9 and A-F or a-f to 10-15, so b gives 11. Any other character gets its raw
     * offset from '0'.
     */
    private byte ascII2Bcd(byte ASCIIbyte) {
        byte BCDbyte = 0;
        if ((ASCIIbyte >= '0') && (ASCIIbyte <= '9')) {
            BCDbyte = (byte) (ASCIIbyte - (byte) '0');
        } else if ((ASCIIbyte >= 'A') && (ASCIIbyte <= 'F')) {
            BCDbyte = (byte) (ASCIIbyte - (byte) 'A' + 10);
        } else if ((ASCIIbyte >= 'a') && ASCIIbyte <= 'f') {
            BCDbyte = (byte) (ASCIIbyte - (byte) 'a' + 10);
        } else {
            BCDbyte = (byte) (ASCIIbyte - (byte) '0');
        }
        return BCDbyte;
    }

    /**
     * Receives each payload string from splitByte; while it is null, incoming chunks are
     * discarded.
     */
    private OnDataCallBack callBack;
    /**
     * Called with an empty string on handler messages 2 and 7.
     */
    private OnDataCallBack onDisconnect;
    private Client client;

    public void test(User user, Vehicle vehicle, int channel, int dataType) {
    }
}
