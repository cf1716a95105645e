/*
 * Five placement values, each carrying a fixed integer code from 1 to 5 that getValue returns.
 */
package com.dq.rocq.models;

public enum Position {
    TOP(1),
    LEFT(2),
    BOTTOM(3),
    RIGHT(4),
    CENTER(5);

    private int value;

    Position(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

}
