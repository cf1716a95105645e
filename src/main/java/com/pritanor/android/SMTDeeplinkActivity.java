/*
 * Relays a launch to the notification action receiver: on creation it copies the launching
 * intent's extras into an explicit broadcast, sends it and closes, logging any exception.
 */
package com.pritanor.android;

import android.content.Intent;
import android.os.Bundle;

import android.support.v7.app.AppCompatActivity;

import com.pritanor.android.logger.Logger;
import com.pritanor.android.notification.SMTPNActionReceiver;

public final class SMTDeeplinkActivity extends AppCompatActivity {

    private final String logTag = SMTDeeplinkActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Forward the deeplink's extras to the notification action receiver
            Bundle extras = getIntent().getExtras();
            Intent intent = new Intent(this, SMTPNActionReceiver.class);
            // With no extras the broadcast is still sent, just carrying nothing.
            if (extras != null) {
                intent.putExtras(extras);
            }
            sendBroadcast(intent);
            // Since finish sits inside the try, a throw while sending leaves the activity open.
            finish();
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null".
            Logger.INSTANCE.error(logTag, String.valueOf(e.getMessage()));
        }
    }
}
