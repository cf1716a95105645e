package com.dq.rocq.database;

import com.dq.rocq.Logger;
import com.dq.rocq.models.BaseEvent;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Writes events to the database on its own thread, in the order they come, and tells each
 * listener how many events are stored after its write.
 */
public class EventWriter implements EventStore {

    private final EventDatabase database;
    private ExecutorService executor;

    public EventWriter(EventDatabase database) {
        this.database = database;
    }

    @Override
    public synchronized void start() {
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public synchronized void add(final BaseEvent event, final RowCountListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                long rowCount;
                try {
                    rowCount = database.insert(event);
                } catch (RuntimeException e) {
                    Logger.error("Could not store event: " + e);
                    listener.onRowsWritten(false, 0);
                    return;
                }
                listener.onRowsWritten(true, rowCount);
            }
        });
    }

    /**
     * Read on the writer's thread, so the batch holds every event added before.
     */
    @Override
    public List<StoredEvent> getBatch(final int limit) {
        try {
            return executor.submit(new Callable<List<StoredEvent>>() {
                @Override
                public List<StoredEvent> call() {
                    return database.select(limit);
                }
            }).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException("Could not read stored events", e);
        }
    }

    @Override
    public void remove(List<StoredEvent> events) {
        for (StoredEvent event : events) {
            database.delete(event.id);
        }
    }

    /**
     * Lets the events already added be written first.
     */
    @Override
    public synchronized void shutdown() {
        executor.shutdown();
        try {
            executor.awaitTermination(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Logger.error("Interrupted while writing the last events.");
        }
    }
}
