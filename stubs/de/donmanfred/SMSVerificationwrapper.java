// Stand-in for DonManfred's SMSVerification library (the device SMS Retriever service): only the members
// this app calls, written from its callers. No SMS service runs here, so no message ever arrives and
// getSMSMessage keeps answering "---" (what the app reads as "nothing yet"). It raises no events.
package de.donmanfred;

import anywheresoftware.b4a.BA;

public class SMSVerificationwrapper {
    public void Initialize(BA ba, String eventName) {
    }

    public String getSMSMessage(BA ba) {
        return "---";
    }
}
