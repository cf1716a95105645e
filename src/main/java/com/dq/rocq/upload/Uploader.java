package com.dq.rocq.upload;

/**
 * Sends the stored events to the collector.
 */
public interface Uploader {

    interface UploadCallback {
        void onUploadFinished(boolean success);
    }

    void upload(UploadCallback callback);

    void start();

    void shutdown();
}
