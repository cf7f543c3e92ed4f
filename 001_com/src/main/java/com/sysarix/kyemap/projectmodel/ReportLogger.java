package com.sysarix.kyemap.projectmodel;

import com.sysarix.kyemap.http.DefaultApiService;
import com.sysarix.kyemap.http.HttpClient;
import com.sysarix.kyemap.utils.DateUtils;
import com.sysarix.kyemap.utils.LogUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The location SDK's report log: keeps what the uploads did (the last lines, for the SDK's own log) and asks the
 * server for its time once at start (its reply's "data", in ms), which the uploads then send.
 */
public class ReportLogger {
    private static final int MAX_LINES = 200;
    private static final ReportLogger INSTANCE = new ReportLogger();

    private final List<String> lines = Collections.synchronizedList(new ArrayList<String>());

    public static ReportLogger getInstance() {
        return INSTANCE;
    }

    public static void log(String message) {
        LogUtil.print(message);
        List<String> lines = INSTANCE.lines;
        synchronized (lines) {
            lines.add(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + " " + message);
            if (lines.size() > MAX_LINES) {
                lines.remove(0);
            }
        }
    }

    public void obtRetrofitServiceWebSysTime() {
        HttpClient.getRetrofit().create(DefaultApiService.class).getSysTime().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        long time = new JSONObject(response.body().string()).optLong("data");
                        if (time > 0) {
                            DateUtils.setServerTime(time);
                        }
                    }
                } catch (Exception e) {
                    log("获取服务器时间失败 " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                log("获取服务器时间失败 " + t.getMessage());
            }
        });
    }
}
