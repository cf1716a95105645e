package com.net.shine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SmartechDeepLinkHandler extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // All handling is delegated to MainApplication with the same context and intent.
        MainApplication.handleDeepLinkAndCustomPayload(context,intent);
    }
}
