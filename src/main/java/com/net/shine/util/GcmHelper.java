package com.net.shine.util;

import android.content.Context;
import android.content.Intent;

import com.net.shine.services.NewSendGCMIdService;

public class GcmHelper {

    /**
     * Fetches the push token and sends it to the server, in NewSendGCMIdService.
     */
    public static void register(Context context) {
        context.startService(new Intent(context, NewSendGCMIdService.class));
    }
}
