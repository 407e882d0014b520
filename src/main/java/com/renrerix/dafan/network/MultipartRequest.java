/*
 * Uploads one or more files as a multipart/form-data body and parses the reply into a JSONObject
 * for the listener. Each instance draws a random boundary that is used both in the Content-Type
 * header and between the parts. Caching is off, and each upload makes a single five-second
 * attempt. Headers set through setHeaders, such as the cookie added by RequestManager2, replace
 * the default headers.
 */
package com.renrerix.dafan.network;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.renrerix.dafan.network.multipart.MultipartBody;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class MultipartRequest extends Request {
    
    public static final String TAG = MultipartRequest.class.getSimpleName();
    private Listener<JSONObject> listener;
    private List<MultipartBody> files;
    private HashMap<String, String> headers;
    
    /**
     * A random UUID makes it unlikely that the boundary text appears inside the file data. The
     * same value must appear in getBodyContentType.
     */
    String boundary = UUID.randomUUID().toString();
    String twoHyphens = "--";
    String lineEnd = "\r\n";
    String contentType = "multipart/form-data";
    
    public MultipartRequest(int method, String url, MultipartBody file, Listener<JSONObject> listener, ErrorListener errorListener) {
        super(method,url,errorListener);
        // The single-file constructor wraps its file in a new list, so getBody has only one code
        // path.
        List<MultipartBody> files = new ArrayList<MultipartBody>();
        files.add(file);
        this.listener = listener;
        this.setShouldCache(false);
        this.files = files;
        // 5000 ms timeout, zero retries and a multiplier of 1, so an upload is sent once and is
        // not repeated on timeout.
        this.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1f));
    }
    
    public MultipartRequest(int method,String url,List<MultipartBody> files, Listener<JSONObject> listener, ErrorListener errorListener) {
        super(method,url,errorListener);
        this.listener = listener;
        this.setShouldCache(false);
        this.files = files;
        this.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1f));
        
    }
    
    public void setHeaders(HashMap<String, String> aHeaders) {
        headers = aHeaders;
    }
    
    protected void deliverJson(JSONObject response) {
        listener.onResponse(response);
    }
    
    @Override
    protected void deliverResponse(Object response) {
        // Volley hands back the object built in parseNetworkResponse, which on success is always a
        // JSONObject.
        deliverJson((JSONObject) response);
    }
    
    @Override  
    public byte[] getBody() throws AuthFailureError {  
        // With no files, the base body is used instead of an empty multipart payload.
        if (files == null || files.size() == 0) {
            return super.getBody();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int size = files.size();
        for (int i = 0; i < size; i++) {
            MultipartBody file = files.get(i);
            StringBuffer fileContent = new StringBuffer();
            // Each part opens with two hyphens and the boundary, then a Content-Disposition line
            // naming the form field file and the file's name, a Content-Type line, and a blank
            // line before the raw bytes. For example, boundary b and file a.png give --b, then
            // form-data; name="file"; filename="a.png".
            fileContent.append(twoHyphens + boundary + lineEnd);
            fileContent.append("Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getFileName() + "\"" + lineEnd);
            fileContent.append("Content-Type: application/octet-stream; charset=utf-8" + lineEnd);
            fileContent.append(lineEnd);
            try {
                byteArrayOutputStream.write(fileContent.toString().getBytes("utf-8"));
                byteArrayOutputStream.write(file.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            byteArrayOutputStream.write(lineEnd.getBytes("utf-8"));
            // The closing delimiter wraps the boundary in two hyphens on both sides, which marks
            // the end of the multipart body.
            byteArrayOutputStream.write((twoHyphens + boundary + twoHyphens + lineEnd).getBytes("utf-8"));
            byteArrayOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return byteArrayOutputStream.toByteArray();
    }  
  
    @Override  
    public String getBodyContentType() {  
        // This gives, for example, multipart/form-data;boundary= followed by the UUID, which the
        // server uses to split the body into parts.
        return contentType + ";boundary=" + boundary;  
    }
    
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers == null ? super.getHeaders() : headers;
    }
    
    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> result;
        try {
            // The charset comes from the response header and defaults to utf-8.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            JSONObject json = new JSONObject(jsonString);
            result = Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Encoding errors and JSON errors both reach the error listener as a ParseError.
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            result = Response.error(new ParseError(e));
        }
        return result;
    }

}
