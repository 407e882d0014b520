/*
 * Volley JSON request that can carry caller-supplied headers, which RequestManager2 uses to attach
 * the saved cookie. It makes a single attempt with a ten-second timeout and parses the reply body
 * into a JSONObject. The request body may be given as a string or as a JSONObject, which is
 * serialised to text. When a StatusCallback is set, parsing passes it the reply's status field
 * before the result is delivered.
 */
package com.renrerix.dafan.network;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.renrerix.dafan.util.Logger;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CookieJsonRequest extends JsonRequest<JSONObject> {

    private static final String TAG = CookieJsonRequest.class.getSimpleName();
    private HashMap<String, String> headers;

    private StatusCallback callback;

    public CookieJsonRequest(int method, String url, Listener<JSONObject> listener, ErrorListener errorListener) {
        super(method, url, null, listener, errorListener);
    }

    public CookieJsonRequest(int method, String url, String requestBody,
            Listener<JSONObject> listener, ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
    }

    public CookieJsonRequest(int method, String url, JSONObject requestBody,
            Listener<JSONObject> listener, ErrorListener errorListener) {
        super(method, url, requestBody == null ? null : requestBody.toString(), listener, errorListener);
    }

    public void setHeaders(HashMap<String, String> aHeaders) {
        headers = aHeaders;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Without explicit headers, the base Volley headers are used. A map given to setHeaders
        // replaces them entirely and is not merged with them.
        return headers == null ? super.getHeaders() : headers;
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        // 10000 ms timeout, zero retries and a backoff multiplier of 1, so a slow request fails
        // once instead of being sent again.
        return new DefaultRetryPolicy(10000, 0, 1f);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Map<String, String> headers = response.headers;
        Response<JSONObject> result;
        try {
            // The charset is taken from the Content-Type header and falls back to the JsonRequest
            // default of UTF-8 when the header names none.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            JSONObject json = new JSONObject(jsonString);
            // optString yields an empty string when status is absent, so the callback never
            // receives null. The callback runs during parsing on Volley's network thread, not the
            // main thread.
            if (callback != null) {
                Logger.debug(TAG, json.optString("status"));
                callback.onStatus(json.optString("status"));
            }
            // Cache headers are parsed so that Volley can cache the reply according to its HTTP
            // headers.
            result = Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset and malformed JSON both become a ParseError, which is delivered
            // to the error listener.
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            result = Response.error(new ParseError(e));
        }
        return result;
    }

}
