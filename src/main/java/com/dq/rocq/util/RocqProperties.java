/*
 * Builds event properties as a JSONObject, either by copying each key of another JSONObject or
 * from an argument list of alternating keys and values. Both constructors store every entry
 * through putValue, which keeps nulls and turns JSON errors into unchecked ones.
 */
package com.dq.rocq.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Properties sent with an event: a JSONObject copied from another one, or built from keys and
 * values that alternate ("GCMType", "1", "Candidate Id", "42").
 */
public class RocqProperties extends JSONObject {

    public RocqProperties(JSONObject jsonObj) {
        super();
        Iterator<String> keys = jsonObj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            putValue(key, jsonObj.opt(key));
        }
    }

    public RocqProperties(Object... vals) {
        super();
        // An odd count leaves a key without a value: ("a", "1", "b") has three items, so it is
        // refused before anything is stored.
        if (vals.length % 2 != 0) {
            throw new IllegalArgumentException("Properties take keys and values in pairs.");
        }
        for (int i = 0; i < vals.length; i += 2) {
            // Keys go through String.valueOf, so a non-string key such as 42 is stored as "42".
            putValue(String.valueOf(vals[i]), vals[i + 1]);
        }
    }

    public RocqProperties() {
        super();
    }

    private void putValue(String key, Object value) {
        try {
            // JSONObject.put with a null value removes the key, so null is stored as
            // JSONObject.NULL to keep the key present.
            put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            // A JSONException, such as for a NaN or infinite number, is rethrown unchecked and
            // names the key, so the constructors need no throws clause.
            throw new IllegalArgumentException("Property " + key + " can't be sent: " + e.getMessage());
        }
    }
}
