package com.sysarix.http;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torrelia.im.application.KyeApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The older app's request queue: sends an HttpRequest's parameters to a URL and hands the reply's
 * "data" with its "code" to the request's callback.
 */
public class DownloadManager {
    private static DownloadManager instance;

    private RequestQueue requestQueue;

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public void addRequest(final HttpRequest request, String url) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(KyeApplication.getInstance());
        }
        StringRequest stringRequest = new StringRequest(request.method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (request.callback == null) {
                    return;
                }
                try {
                    JSONObject reply = new JSONObject(response);
                    request.callback.onSuccess(reply.opt("data"), reply.optString("code"));
                } catch (JSONException e) {
                    request.callback.onError(new VolleyError(e), e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (request.callback != null) {
                    request.callback.onError(error, error.getMessage());
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return request.params;
            }
        };
        stringRequest.setTag(request.tag);
        requestQueue.add(stringRequest);
    }
}
