// Stand-in for DonManfred's SMSVerification library (the device SMS Retriever service): only the members
// this app calls, written from its callers. Initialize registers a receiver, in the context of the BA it
// gets, for the broadcast in which the SMS Retriever API hands an app its message (action SMS_RETRIEVED,
// the text in EXTRA_SMS_MESSAGE); getSMSMessage answers "---" (what the app reads as "nothing yet")
// until such a broadcast arrives after the latest Initialize, and its message from then on. Nothing
// here sends an SMS by itself, and it raises no events.
package de.donmanfred;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import anywheresoftware.b4a.BA;

public class SMSVerificationwrapper {
    private static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    private static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
    private String message = "---";
    private BroadcastReceiver receiver;

    public void Initialize(BA ba, String eventName) {
        message = "---"; // a new wait: a message taken before does not count
        if (receiver != null)
            return;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String sms = intent.getStringExtra(EXTRA_SMS_MESSAGE);
                if (sms != null)
                    message = sms;
            }
        };
        // The SMS Retriever API sends this broadcast only after a client has called
        // startSmsRetriever, and nothing here makes that call.
        IntentFilter filter = new IntentFilter(SMS_RETRIEVED_ACTION);
        if (Build.VERSION.SDK_INT >= 33) // the message comes from another app (Play services)
            ba.context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        else
            ba.context.registerReceiver(receiver, filter);
    }

    public String getSMSMessage(BA ba) {
        return message;
    }
}
