package im.yixin.b.qiye.module.team.api;

import com.torrelia.im.module.business.qrcodelogin.api.ServerAddress;
import com.torrelia.im.network.network.RequestBuilder;
import com.torrelia.im.network.network.ResponseCallback;

import im.yixin.b.qiye.network.http.res.EmployeeDeviceModel;

/** The older app's calls of the company gateway about the employee: the device they sign in on. */
public class TeamApi {
    private static final TeamApi instance = new TeamApi();

    public static TeamApi getInstance() {
        return instance;
    }

    /** Saves the employee's device (kuasheng.employeeDevice.save). */
    public static void uploadDeviceInfo(EmployeeDeviceModel model, ResponseCallback callback) {
        RequestBuilder request = RequestBuilder.create().prepare();
        request.method = "kuasheng.employeeDevice.save";
        request.url = ServerAddress.getBaseUrl(true) + "router/rest/";
        request.withToken = true;
        request.param("employeeNumber", model.getEmployeeNumber())
                .param("deviceId", model.getDeviceId())
                .param("deviceBrand", model.getDeviceBrand())
                .param("deviceModel", model.getDeviceModel())
                .param("osType", model.getOsType())
                .param("osVersion", model.getOsVersion())
                .param("appVersion", model.getAppVersion())
                .execute(callback);
    }
}
