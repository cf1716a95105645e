/*
 * Posts one upload request synchronously as UTF-8 JSON and returns true only for a 2xx status; it
 * blocks on the network, so callers run it off the main thread.
 */
package com.dq.rocq.request;

import com.dq.rocq.Logger;
import com.dq.rocq.models.UploadRequest;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts upload requests to the collector as JSON.
 */
public class RequestQueue {

    /**
     * Whether the collector answered 2xx.
     */
    public boolean send(String url, UploadRequest request) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Connect and read each wait at most 20 seconds; a timeout surfaces as an IOException
            // and counts as a failure.
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(request.toJson().getBytes(StandardCharsets.UTF_8));
            out.close();
            int code = connection.getResponseCode();
            // E.g. 204 counts as sent, while 301 or 500 return false and the uploader keeps the
            // batch stored.
            return code >= 200 && code < 300;
        } catch (IOException e) {
            Logger.error("Could not reach the collector: " + e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
