package im.yixin.b.qiye.module.team.helper;

import com.torrelia.im.module.business.qrcodelogin.api.ServerAddress;
import com.torrelia.im.network.network.RequestBuilder;
import com.torrelia.im.network.network.ResponseCallback;

import im.yixin.b.qiye.module.team.model.EnterpriseEmployeeModel;

import java.util.HashMap;

/**
 * The older app's gateway call that adds employees (by employee number) to an enterprise team: the
 * members picked in the selector, an agreed join application.
 */
public class CorpTeamApplyApi {
    private static String gatewayUrl;

    /** Takes the gateway address of the company's open API host for the calls that follow. */
    public static void init() {
        gatewayUrl = ServerAddress.getBaseUrl(true) + "router/rest/";
    }

    /** Adds the model's employees to the team of its enterprise ids (kuasheng.group2.enterpriseMember.addEmployees). */
    public static void addEmployees(EnterpriseEmployeeModel model, ResponseCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ksEnterpriseId", model.getKsEnterpriseId());
        params.put("netEnterpriseId", model.getNetEnterpriseId());
        params.put("enterpriseEmployeeList", model.getEnterpriseEmployeeList());
        RequestBuilder request = RequestBuilder.create().prepare();
        request.method = "kuasheng.group2.enterpriseMember.addEmployees";
        request.url = gatewayUrl;
        request.withToken = true;
        request.params(params).execute(callback);
    }
}
