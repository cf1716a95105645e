/*
 * A named set of properties that goes with a tracked action. All behaviour comes from
 * RocqProperties; each constructor hands its arguments straight to the matching superclass
 * constructor.
 */
package com.dq.rocq.models;

import org.json.JSONObject;

import com.dq.rocq.util.RocqProperties;

public class ActionProperties extends RocqProperties {

    public ActionProperties(JSONObject jsonObj){
        super(jsonObj);
    }

    public ActionProperties(Object... vals){
        super(vals);
    }

    public ActionProperties(){
        super();
    }

}
