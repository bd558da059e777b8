package app.contact;

import android.util.Log;

import d2.p_2;
import d2.t_2;

public class RemoveContactErrorListener implements p_2.a {
    public final TrackerListAdapter holder;

    public RemoveContactErrorListener(TrackerListAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void a(t_2 error) {
        // Only logs the error under the adapter's tag, and the user sees nothing.
        Log.e(holder.logTag, error.toString()+" - "+error.getMessage());    }
}
