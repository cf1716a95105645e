/*
 * A callback contract that reports a tapped push notification's deep link and custom payload
 * strings.
 */
package com.net.shine;

public interface PNClickListener {

    void onPNClicked(String dl, String customPayload);
}
