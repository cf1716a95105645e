/*
 * A serializable action bar title and mode, plus a key constant for the previous state.
 */
package com.net.shine.vo;

import java.io.Serializable;

public class ActionBarState implements Serializable{

    public static final String PREV_ACTION_STATE_KEY="prevActionBarState";

    public static final int ACTION_BAR_STATE_UP = 1;
    public static final int ACTION_BAR_STATE_BURGER = 2;

    public String title= "";
    /**
     * The default 0 matches neither mode constant.
     */
    public int state = 0;
}
