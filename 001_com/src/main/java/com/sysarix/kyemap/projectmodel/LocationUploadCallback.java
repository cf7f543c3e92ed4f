package com.sysarix.kyemap.projectmodel;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to one timed position upload, written to the SDK's report log with the position sent.
 */
class LocationUploadCallback implements Callback<ResponseBody> {
    private final ReportLogger reportLogger;
    private final String jobNum;
    private final String longitude;
    private final String latitude;
    private final String model;

    LocationUploadCallback(ReportLogger reportLogger, String jobNum, String longitude, String latitude, String model) {
        this.reportLogger = reportLogger;
        this.jobNum = jobNum;
        this.longitude = longitude;
        this.latitude = latitude;
        this.model = model;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ReportLogger.log("经纬度上传" + (response.isSuccessful() ? "成功 " : "失败(" + response.code() + ") ") + describe());
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        ReportLogger.log("经纬度上传失败 " + describe() + " " + t.getMessage());
    }

    private String describe() {
        return jobNum + " " + longitude + "," + latitude + " " + model;
    }
}
