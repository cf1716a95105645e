package com.dq.rocq.database;

import com.dq.rocq.models.BaseEvent;

import java.util.List;

/**
 * Where events wait for their upload.
 */
public interface EventStore {

    interface RowCountListener {
        /**
         * Called once the event is written, with the number of events now stored.
         */
        void onRowsWritten(boolean success, long rowCount);
    }

    void add(BaseEvent event, RowCountListener listener);

    /**
     * The oldest events, at most limit of them.
     */
    List<StoredEvent> getBatch(int limit);

    void remove(List<StoredEvent> events);

    void start();

    void shutdown();

    /**
     * An event with the row it is stored in.
     */
    class StoredEvent {
        public final long id;
        public final BaseEvent event;

        public StoredEvent(long id, BaseEvent event) {
            this.id = id;
            this.event = event;
        }
    }
}
