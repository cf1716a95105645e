package com.dq.rocq;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class RocqCampaignReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		trackCampaign(intent, context);
	}
	
	/**
	 * Tracks campaign information from a given intent.
	 *
	 * @param intent The intent to use to retrieve campaign information.
	 * @param context The context used to store the campaign information.
	 */
	public static void trackCampaign(Intent intent, Context context) {

		final Bundle bundle;
		try {
			bundle = intent.getExtras();
			if (bundle != null) {
				// Forces the extras to be unparcelled so a malformed bundle fails here
				bundle.containsKey(null);
			}
		} catch (Exception ex) {
			return;
		}

		String ref = intent.getStringExtra("referrer");
		String referral = "&rq_ins";
		if (ref != null && "com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
			String store = getInstallerPackage(context);
			if (store != null && !TextUtils.isEmpty(store)) {
				ref = ref + referral + "=" + store;
			} else {
				ref = ref + referral + "=null";
			}

			Logger.debug("Result campaign receiver : " + ref);
			try (FileOutputStream fos = context.openFileOutput("rocqcmpid", Context.MODE_PRIVATE)) {
				fos.write(ref.getBytes());
			} catch (FileNotFoundException e) {
				Logger.error("Error creating campaign file.");
			} catch (IOException e) {
				Logger.error("Error writing to campaign file.");
			}
			if (RocqAnalytics.isInitialized()) {
				RocqAnalytics.newReferrerEntry(ref, context, true);
			}
		}
	}
	
	private static String getInstallerPackage(Context context) {
		String installer = null;
		try {
			installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
		} catch (Exception e) {
			Logger.error("Errorgetting info isStoreVersion.");
		}
		return installer;
	}
}
