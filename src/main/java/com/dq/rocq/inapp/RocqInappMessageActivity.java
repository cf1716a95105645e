/*
 * Fills the message layout from intent extras, wires the action button and close control, then
 * posts a tick that may schedule an automatic finish; each exit through dismiss first clears the
 * handler so no queued finish runs later.
 */
package com.dq.rocq.inapp;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dq.rocq.Logger;
import com.dq.rocq.R;

/**
 * The in-app message: title, message, an action button and a close control. The button's action
 * (rq_btn_action) closes it (rq_close), opens rq_in_url (rq_open) or copies rq_in_url (rq_cpy).
 * With rq_ed, the message closes by itself after that many seconds.
 */
public class RocqInappMessageActivity extends Activity {

    String buttonAction;
    String openUrl;
    String copyText;

    /**
     * Created with the activity on the main thread, so its posts run there; it carries the start
     * tick and the delayed auto-close.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rocq_inapp_message);

        // Without extras an empty Bundle is used, so every lookup below returns null rather than
        // failing.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        ((TextView) findViewById(R.id.rq_in_title)).setText(extras.getString("rq_in_title"));
        ((TextView) findViewById(R.id.rq_in_msg)).setText(extras.getString("rq_in_msg"));
        Button button = (Button) findViewById(R.id.rq_in_button);
        // The layout's own button label stays when rq_btn_text is null or empty.
        if (!TextUtils.isEmpty(extras.getString("rq_btn_text"))) {
            button.setText(extras.getString("rq_btn_text"));
        }
        buttonAction = extras.getString("rq_btn_action");
        openUrl = extras.getString("rq_in_url");
        copyText = extras.getString("rq_in_url");

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing action or rq_close, matched case-insensitively after trimming, only
                // closes the message.
                if ((buttonAction == null) || (buttonAction.trim().equalsIgnoreCase("rq_close"))) {
                    dismiss();
                    return;
                }
                // rq_open and rq_cpy match case-sensitively; an rq_open with an empty URL falls
                // through and ends in a plain dismiss.
                if ((buttonAction.trim().contentEquals("rq_open")) && (!TextUtils.isEmpty(openUrl))) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(openUrl));
                        startActivity(intent);
                    } catch (Exception e) {
                        // A failure to start a viewer, such as no app handling the URI, is logged
                        // and the message still closes.
                        Logger.debug("Exception in open uri: " + e);
                    }
                    dismiss();
                } else if (buttonAction.trim().contentEquals("rq_cpy")) {
                    if (!TextUtils.isEmpty(copyText)) {
                        copyToClipboard(copyText);
                    }
                    dismiss();
                } else {
                    dismiss();
                }
            }
        });
        findViewById(R.id.rq_in_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                Logger.debug("start tick");
                tick();
            }
        });
    }

    void tick() {
        // rq_ed is read as a string extra; e.g. "5" posts a finish 5000 ms later, while an empty
        // or missing value leaves the message open until the user acts.
        String seconds = getIntent().getStringExtra("rq_ed");
        if (TextUtils.isEmpty(seconds)) {
            return;
        }
        try {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.debug("start tick2");
                    finish();
                }
            }, Long.parseLong(seconds.trim()) * 1000);
        } catch (NumberFormatException e) {
            Logger.debug("rq_ed is not a number of seconds: " + seconds);
        }
    }

    void dismiss() {
        // Removing all callbacks first stops a pending auto-close from firing after the user has
        // closed the message.
        handler.removeCallbacksAndMessages(null);
        finish();
    }

    void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("rocq", text));
    }
}
