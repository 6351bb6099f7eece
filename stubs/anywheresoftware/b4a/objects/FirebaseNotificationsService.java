// Stand-in for the B4A FirebaseNotifications library: a plain push service instead of Firebase messaging; only the members this app calls.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;

import java.util.LinkedHashSet;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * The push service hands each push to the app's receiver as a plain intent:
 * action "b4a_firebasemessaging" with extra "event" = "b4a_messagereceived" and a Bundle extra
 * "data" (the message's data), or "event" = "b4a_tokenrefresh" with a String extra "token".
 */
public class FirebaseNotificationsService {
    public static final String ACTION = "b4a_firebasemessaging";
    /** Topics the app subscribed to in this process. */
    public static final LinkedHashSet<String> topics = new LinkedHashSet<>();

    public static class FirebaseMessageWrapper {
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        /** Raises <event>_messagearrived(RemoteMessageWrapper) or <event>_tokenrefresh(String); false if the intent is not a push. */
        public boolean HandleIntent(Intent intent) {
            if (intent == null || !ACTION.equals(intent.getAction()))
                return false;
            String ev = intent.getStringExtra("event");
            if ("b4a_messagereceived".equals(ev)) {
                RemoteMessageWrapper rm = new RemoteMessageWrapper();
                Bundle data = intent.getBundleExtra("data");
                rm.setObject(data == null ? new Bundle() : data);
                ba.raiseEvent(rm, eventName + "_messagearrived", rm);
                return true;
            }
            if ("b4a_tokenrefresh".equals(ev)) {
                ba.raiseEvent(null, eventName + "_tokenrefresh", intent.getStringExtra("token"));
                return true;
            }
            return false;
        }

        public void SubscribeToTopic(String topic) {
            // Only records the topic in this process and logs it, while the B4A
            // FirebaseNotifications library subscribes the device to the topic through Firebase
            // Cloud Messaging.
            topics.add(topic);
            BA.LogInfo("Subscribed to topic: " + topic);
        }
    }

    /** A received message; its data is a Bundle of strings. */
    public static class RemoteMessageWrapper extends AbsObjectWrapper<Bundle> {
        public Map GetData() {
            Map m = new Map();
            m.Initialize();
            Bundle b = getObject();
            for (String k : b.keySet())
                m.Put(k, b.get(k));
            return m;
        }
    }
}
