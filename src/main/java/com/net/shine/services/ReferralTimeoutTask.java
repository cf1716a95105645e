/*
 * A Runnable that calls sendReferral on its service each time it runs, so the referral is sent
 * again.
 */
package com.net.shine.services;

/**
 * Sends the referral again.
 */
class ReferralTimeoutTask implements Runnable {

    private final SendRefferalService service;

    ReferralTimeoutTask(SendRefferalService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.sendReferral();
    }
}
