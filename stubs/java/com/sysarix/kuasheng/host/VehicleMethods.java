// Stands in for the company gateway's vehicle-video methods: a vehicle's live channels, drivers, last position and distance, and video feedback.
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The vehicle methods of the site video module (android/app/site/data/net/SiteRepository.kt),
 * answered from the seed's vehicles ({plateNumber, gpsNo, signal, distanceToNext, channels:
 * [{vedioChannelName, vedioChannelCode, channel_no, url}], drivers: [{driverName, startTime,
 * returnTime}], recordings: [{channel_no, from, to ("yyyy-MM-dd HH:mm:ss"), stream_type, mem_type,
 * avitem_type, url}], the G7 device's recorded video played back by time}); feedback the users
 * send is kept in videoFeedbacks (with the sender's employeeNumber and status "0", unresolved). A DD vehicle also has dd ({account, deviceTypeName,
 * deviceTypeCode, deviceSn, onLine, accStatus, channels: [{channelCode, channelNo, channelName}],
 * recordings: [{channel, begintime, endtime, filesize}] in ms}), which BsjPlatform serves.
 */
final class VehicleMethods {

    private final Gateway gateway;

    private VehicleMethods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        VehicleMethods m = new VehicleMethods(gateway);
        gateway.on("vms.adapter.vedio.realtime", m::realtime);
        gateway.on("vms.transport.vehicle.getDriverByCarNO", m::drivers);
        gateway.on("vms.console.vehicle.getLastPlaceByCarNOs", m::lastPlace);
        gateway.on("vms.console.location.getvehicledestinationdistance", m::distance);
        gateway.on("vms.transport.videoFeedback.save", m::saveFeedback);
        gateway.on("vms.transport.videoFeedback.getFeedbackRecord", m::feedbackRecords);
        gateway.on("vms.console.vehicle.searchVehicleData", m::searchVehicle);
        gateway.on("vms.adapter.video.getHisVideoListByTime", m::recordings);
        gateway.on("vms.adapter.vedio.getHisVedio", m::recording);
        gateway.on("vms.adapter.vedio.playbackControl", m::playbackControl);
    }

    private JsonObject vehicle(String plateNumber) {
        JsonObject vehicle = plateNumber == null ? null : gateway.find("vehicles", "plateNumber", plateNumber);
        if (vehicle == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "车辆不存在 " + plateNumber);
        }
        return vehicle;
    }

    /** {vehicleNo, deviceType} -> the vehicle's video channels, each with its live stream url. */
    private JsonElement realtime(Gateway.Call call) {
        JsonObject vehicle = vehicle(call.text("vehicleNo"));
        JsonArray result = new JsonArray();
        for (JsonElement e : vehicle.getAsJsonArray("channels")) {
            JsonObject channel = e.getAsJsonObject().deepCopy();
            channel.addProperty("name", channel.get("vedioChannelName").getAsString());
            result.add(channel);
        }
        return result;
    }

    /** The G7 vehicle with this device (gpsNo). */
    private JsonObject g7Vehicle(String gpsNo) {
        JsonObject vehicle = gpsNo == null ? null : gateway.find("vehicles", "gpsNo", gpsNo);
        if (vehicle == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "设备不存在 " + gpsNo);
        }
        return vehicle;
    }

    private static JsonArray recordingsOf(JsonObject vehicle) {
        JsonArray recordings = vehicle.getAsJsonArray("recordings");
        return recordings == null ? new JsonArray() : recordings;
    }

    /** The name of the vehicle's channel with this number. */
    private static String channelName(JsonObject vehicle, int channelNo) {
        for (JsonElement e : vehicle.getAsJsonArray("channels")) {
            if (e.getAsJsonObject().get("channel_no").getAsInt() == channelNo) {
                return e.getAsJsonObject().get("vedioChannelName").getAsString();
            }
        }
        return String.valueOf(channelNo);
    }

    /**
     * {vehicleNo, deviceType, startTime, endTime} -> [{gpsNo, data: the G7 vehicle's recordings in
     * the range, each named after its channel}]; a vehicle with no G7 device is refused.
     */
    private JsonElement recordings(Gateway.Call call) {
        JsonObject vehicle = vehicle(call.text("vehicleNo"));
        if (!vehicle.has("gpsNo")) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "车辆未安装G7设备 " + vehicle.get("plateNumber").getAsString());
        }
        String from = call.required("startTime");
        String to = call.required("endTime");
        JsonArray data = new JsonArray();
        for (JsonElement e : recordingsOf(vehicle)) {
            JsonObject recording = e.getAsJsonObject();
            if (recording.get("from").getAsString().compareTo(to) <= 0 && recording.get("to").getAsString().compareTo(from) >= 0) {
                JsonObject bean = recording.deepCopy();
                bean.remove("url");
                String name = channelName(vehicle, recording.get("channel_no").getAsInt());
                bean.addProperty("name", name);
                bean.addProperty("vedioChannelName", name);
                data.add(bean);
            }
        }
        JsonObject device = new JsonObject();
        device.add("gpsNo", vehicle.get("gpsNo"));
        device.add("data", data);
        JsonArray result = new JsonArray();
        result.add(device);
        return result;
    }

    /** {gpsNo, channelNo, startTime, endTime, ...} -> {playback_flv_url} of that recording; any other is refused. */
    private JsonElement recording(Gateway.Call call) {
        JsonObject vehicle = g7Vehicle(call.text("gpsNo"));
        String from = call.required("startTime");
        String to = call.required("endTime");
        int channel = Integer.parseInt(call.required("channelNo"));
        for (JsonElement e : recordingsOf(vehicle)) {
            JsonObject recording = e.getAsJsonObject();
            if (recording.get("channel_no").getAsInt() == channel && from.equals(recording.get("from").getAsString())
                    && to.equals(recording.get("to").getAsString())) {
                JsonObject url = new JsonObject();
                url.add("playback_flv_url", recording.get("url"));
                return url;
            }
        }
        throw new Gateway.Refusal(Gateway.NOT_FOUND, "录像不存在");
    }

    /** {gpsno, channelNo, positionTime, control, quickType} -> a jump the device makes: refused outside the channel's recordings. */
    private JsonElement playbackControl(Gateway.Call call) {
        JsonObject vehicle = g7Vehicle(call.text("gpsno"));
        int channel = Integer.parseInt(call.required("channelNo"));
        String at = call.required("positionTime");
        call.required("control");
        for (JsonElement e : recordingsOf(vehicle)) {
            JsonObject recording = e.getAsJsonObject();
            if (recording.get("channel_no").getAsInt() == channel && recording.get("from").getAsString().compareTo(at) <= 0
                    && recording.get("to").getAsString().compareTo(at) >= 0) {
                return new JsonObject();
            }
        }
        throw new Gateway.Refusal(Gateway.NOT_FOUND, "该时间没有录像");
    }

    /**
     * {queryValue: plate} -> the DD vehicle's device and channels; msg holds the BSJ platform account
     * {userName, token, deviceTypeName, deviceTypeCode}, its token kept in ddPlatformTokens for the
     * platform stand-in (BsjPlatform) to check the login. A vehicle with no DD device is refused.
     */
    private JsonElement searchVehicle(Gateway.Call call) {
        JsonObject vehicle = vehicle(call.text("queryValue"));
        JsonObject dd = vehicle.getAsJsonObject("dd");
        if (dd == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "车辆未安装DD设备 " + vehicle.get("plateNumber").getAsString());
        }
        JsonObject account = new JsonObject();
        account.add("userName", dd.get("account"));
        account.addProperty("token", Gateway.token());
        account.add("deviceTypeName", dd.get("deviceTypeName"));
        account.add("deviceTypeCode", dd.get("deviceTypeCode"));
        JsonObject kept = account.deepCopy();
        kept.addProperty("employeeNumber", call.user.get("employeeNumber").getAsString());
        gateway.list("ddPlatformTokens").add(kept);
        call.replyMsg = account.toString();
        JsonObject found = new JsonObject();
        found.add("onLine", dd.get("onLine"));
        found.add("accStatus", dd.get("accStatus"));
        found.add("deviceSn", dd.get("deviceSn"));
        found.add("videoBeanChannelList", dd.get("channels").deepCopy());
        JsonArray result = new JsonArray();
        result.add(found);
        return result;
    }

    /** {plateNumber, businessType, startTime?} -> who drove the vehicle and when (ms). */
    private JsonElement drivers(Gateway.Call call) {
        return vehicle(call.text("plateNumber")).getAsJsonArray("drivers").deepCopy();
    }

    /** {carNumbers} -> [{plateNumber, signal}] of the vehicle. */
    private JsonElement lastPlace(Gateway.Call call) {
        JsonObject vehicle = vehicle(call.text("carNumbers"));
        JsonObject place = new JsonObject();
        place.add("plateNumber", vehicle.get("plateNumber"));
        place.add("signal", vehicle.get("signal"));
        JsonArray result = new JsonArray();
        result.add(place);
        return result;
    }

    /** {carNumbers} -> {totalLength} in metres to the vehicle's next destination. */
    private JsonElement distance(Gateway.Call call) {
        JsonObject vehicle = vehicle(call.text("carNumbers"));
        JsonObject distance = new JsonObject();
        distance.add("totalLength", vehicle.get("distanceToNext"));
        return distance;
    }

    /** {plateNumber, videoChannel, feedbackType, reason} -> kept as the caller's unresolved feedback. */
    private JsonElement saveFeedback(Gateway.Call call) {
        JsonObject vehicle = vehicle(call.required("plateNumber"));
        String type = call.required("feedbackType");
        JsonObject feedback = new JsonObject();
        feedback.add("plateNumber", vehicle.get("plateNumber"));
        feedback.addProperty("videoChannel", call.required("videoChannel"));
        feedback.addProperty("feedbackType", type);
        feedback.addProperty("reason", call.text("reason"));
        feedback.addProperty("remark", "");
        feedback.addProperty("status", "0");
        feedback.addProperty("feedbackDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        feedback.addProperty("employeeNumber", call.user.get("employeeNumber").getAsString());
        gateway.list("videoFeedbacks").add(feedback);
        return new JsonObject();
    }

    /** {} -> the caller's feedback, newest first. */
    private JsonElement feedbackRecords(Gateway.Call call) {
        String owner = call.user.get("employeeNumber").getAsString();
        JsonArray result = new JsonArray();
        JsonArray all = gateway.list("videoFeedbacks");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject f = all.get(i).getAsJsonObject();
            if (owner.equals(f.get("employeeNumber").getAsString())) {
                result.add(f.deepCopy());
            }
        }
        return result;
    }
}
