package com.net.shine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SmartechDeepLinkHandler extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // All handling is delegated to MyApplication with the same context and intent.
        MyApplication.handleDeepLinkAndCustomPayload(context,intent);
    }
}
