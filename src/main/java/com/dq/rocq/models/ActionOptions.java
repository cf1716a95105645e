package com.dq.rocq.models;

import com.dq.rocq.util.RocqProperties;

import org.json.JSONObject;

/**
 * Options of an action: empty, or the device context that events are sent in.
 */
public class ActionOptions extends RocqProperties {

    public ActionOptions(JSONObject context) {
        super(context);
    }

    public ActionOptions() {
        super();
    }
}
