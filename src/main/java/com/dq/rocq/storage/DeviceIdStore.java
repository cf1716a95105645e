package com.dq.rocq.storage;

import android.content.Context;
import android.text.TextUtils;

import com.dq.rocq.RocqAnalytics;

import java.util.UUID;

/**
 * The device id: a random id made the first time and kept from then on. A new id is announced
 * as a device entry.
 */
public class DeviceIdStore extends PrefStore {

    public DeviceIdStore(Context context) {
        super(context, "device.id", null);
        if (TextUtils.isEmpty(get())) {
            String deviceId = UUID.randomUUID().toString();
            set(deviceId);
            RocqAnalytics.newDeviceEntry(deviceId);
        }
    }
}
