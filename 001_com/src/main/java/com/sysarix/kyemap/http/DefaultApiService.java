package com.sysarix.kyemap.http;

import com.sysarix.kyemap.common.Constants;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The location SDK's server: the position upload (a form with the signed JSON) and the server's time.
 */
public interface DefaultApiService {
    @POST(Constants.URL_LANLONG_UP)
    Call<ResponseBody> uploadFile2(@Body MultipartBody body);

    @POST(Constants.URL_WEB_SYSTIME)
    Call<ResponseBody> getSysTime();
}
