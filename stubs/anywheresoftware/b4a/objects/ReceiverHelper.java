// Stand-in for the B4A runtime's ReceiverHelper (the receiver object of a receiver module): only the members this app calls, written from its callers.
package anywheresoftware.b4a.objects;

import android.content.BroadcastReceiver;

public class ReceiverHelper {
    public final BroadcastReceiver receiver;

    public ReceiverHelper(BroadcastReceiver receiver) {
        this.receiver = receiver;
    }
}
