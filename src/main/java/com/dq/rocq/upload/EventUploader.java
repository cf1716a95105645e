/*
 * Runs uploads one at a time on a single worker thread: each reads up to 100 stored events, builds
 * a request through the injected factory, posts it to the manifest's upload URL and removes those
 * events only after a 2xx answer. start must precede upload, and the callback runs on the worker
 * thread.
 */
package com.dq.rocq.upload;

import android.content.Context;

import com.dq.rocq.Logger;
import com.dq.rocq.RocqConfig;
import com.dq.rocq.database.EventStore;
import com.dq.rocq.models.BaseEvent;
import com.dq.rocq.models.UploadRequest;
import com.dq.rocq.request.RequestQueue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uploads on its own thread: takes a batch of stored events, sends it, and removes it from the
 * store only when the collector took it.
 */
public class EventUploader implements Uploader {

    public interface RequestFactory {
        UploadRequest buildUploadRequest(List<BaseEvent> events, Context context);
    }

    /**
     * At most 100 events go in one request; a larger backlog needs further upload calls.
     */
    private static final int BATCH_SIZE = 100;

    private final RequestQueue queue;
    private final RequestFactory requestFactory;
    private final EventStore eventStore;
    private final Context context;
    private ExecutorService executor;

    public EventUploader(RequestQueue queue, RequestFactory requestFactory, EventStore eventStore, Context context) {
        this.queue = queue;
        this.requestFactory = requestFactory;
        this.eventStore = eventStore;
        // The application context is kept so the uploader does not hold an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public synchronized void start() {
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public synchronized void upload(final UploadCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                boolean success;
                try {
                    List<EventStore.StoredEvent> batch = eventStore.getBatch(BATCH_SIZE);
                    // An empty store counts as success without any network call.
                    success = batch.isEmpty() || send(batch);
                } catch (RuntimeException e) {
                    // A runtime failure, such as the store read throwing, is reported as false
                    // rather than ending the task without a callback.
                    Logger.error("Upload failed: " + e);
                    success = false;
                }
                callback.onUploadFinished(success);
            }
        });
    }

    private boolean send(List<EventStore.StoredEvent> batch) {
        List<BaseEvent> events = new ArrayList<>();
        for (EventStore.StoredEvent stored : batch) {
            events.add(stored.event);
        }
        UploadRequest request = requestFactory.buildUploadRequest(events, context);
        // On a failed post the batch stays stored and is picked up again by the next upload.
        if (!queue.send(RocqConfig.getUploadUrl(context), request)) {
            return false;
        }
        eventStore.remove(batch);
        Logger.debug("Uploaded " + events.size() + " events.");
        return true;
    }

    @Override
    public synchronized void shutdown() {
        executor.shutdown();
    }
}
