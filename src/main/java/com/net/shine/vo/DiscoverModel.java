package com.net.shine.vo;

import java.io.Serializable;

/**
 * What the app discovers about companies; a job result carries the company it knows people at.
 */
public class DiscoverModel implements Serializable {

    public static class Company implements Serializable {
    }
}
