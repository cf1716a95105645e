/*
 * Wraps one Volley request. execute chooses GET or POST by whether post params were set, adds the
 * app's headers and queues the request under the tag. The response body is read as UTF-8 JSON and
 * parsed by Gson into the given type. A parsed response goes to onSuccess, and any network or
 * parse error goes to onFailure, both with the same tag.
 */
package com.net.shine.network;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.net.shine.MyApplication;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A call to the app's API: GET, or POST of the post params as JSON, with the app's headers. The
 * answer is parsed into the given type and handed to the listener with the request's tag.
 */
public class ApiRequest {

    private final ApiListener listener;
    private final String url;
    private final Type type;
    /**
     * Null until setPostParams is called; any non-null map, even an empty one, makes the request a
     * POST.
     */
    private HashMap<String, Object> postParams;

    public ApiRequest(Context context, ApiListener listener, String url, Type type) {
        this.listener = listener;
        this.url = url;
        this.type = type;
    }

    public void setPostParams(HashMap<String, Object> postParams) {
        this.postParams = postParams;
    }

    public void execute(final String tag) {
        // The method is fixed here, so setPostParams has to be called before execute.
        int method = postParams == null ? Request.Method.GET : Request.Method.POST;
        Request<Object> request = new Request<Object>(method, url, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onFailure(error.toString(), tag);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The headers are asked for when Volley sends the request, not when the request is
                // built.
                return MyApplication.getInstance().getHeaders();
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                // A GET has no body. A POST sends the map as JSON, so {"page"=1} is sent as
                // {"page":1}.
                return postParams == null ? null : new Gson().toJson(postParams).getBytes(StandardCharsets.UTF_8);
            }

            @Override
            protected Response<Object> parseNetworkResponse(NetworkResponse response) {
                try {
                    String json = new String(response.data, StandardCharsets.UTF_8);
                    Object parsed = new Gson().fromJson(json, type);
                    // The cache entry is taken from the response's own HTTP headers.
                    return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
                } catch (JsonParseException e) {
                    // Malformed JSON becomes a ParseError, which Volley passes to the error
                    // listener, so it reaches onFailure with the tag.
                    return Response.error(new ParseError(e));
                }
            }

            @Override
            protected void deliverResponse(Object response) {
                listener.onSuccess(response, tag);
            }
        };
        // The same tag also names the request in the queue.
        MyApplication.getInstance().addToRequestQueue(request, tag);
    }
}
