package app.contact;

import android.content.Intent;

import com.tl.whatstracker.MainActivity;
import com.tl.whatstracker.SplashActivity;

public class OpenMainRunnable implements Runnable{
    public final SplashActivity.LaunchTask activity;

    public OpenMainRunnable(SplashActivity.LaunchTask activity) {
        this.activity = activity;
    }

    /**
     * Starts MainActivity and finishes the launching activity, so back does not return to it.
     */
    @Override
    public void run() {


        Intent openTracker = new Intent(activity.activity, MainActivity.class);
        activity.activity.startActivity(openTracker);
        activity.activity.finish();



    }
}
