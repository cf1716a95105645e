// Stand-in for Google Play services' InstanceIDListenerService: the Instance ID intent
// (com.google.android.gms.iid.InstanceID) means the tokens must be refreshed: the kept ones are
// dropped, so the next ask issues new ones.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class InstanceIDListenerService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.android.gms.iid.InstanceID".equals(intent.getAction())) {
            getSharedPreferences("instance_id_tokens", MODE_PRIVATE).edit().clear().commit();
            onTokenRefresh();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
