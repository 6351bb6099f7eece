// Stand-in for the smm CustomTabs library (Chrome Custom Tabs for B4A): only the members this app calls,
// written from its callers. Opening a URL starts an ACTION_VIEW intent from the activity.
package smm.customtabs;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class CustomTabs {
    private BA ba;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
    }

    public void chromeCustomTab(String url) {
        // This is a plain view intent, so no Custom Tab is shown.
        ba.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
