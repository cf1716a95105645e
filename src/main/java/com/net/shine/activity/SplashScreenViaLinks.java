package com.net.shine.activity;

/**
 * Set while a link or a push is on its way to the main screen, which then routes it on resume.
 */
public class SplashScreenViaLinks {

    public static boolean isRunning;
}
