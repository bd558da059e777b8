/*
 * Opens MainActivity from the launch task's activity and then finishes that activity, so pressing
 * back from the main screen does not return to it.
 */
package app.contact;

import android.content.Intent;

import com.tl.whatstracker.MainActivity;
import com.tl.whatstracker.SplashActivity;

public class OpenMainRunnable implements Runnable{
    public final SplashActivity.LaunchTask launchTask;

    public OpenMainRunnable(SplashActivity.LaunchTask launchTask) {
        this.launchTask = launchTask;
    }

    @Override
    public void run() {


        Intent openTracker = new Intent(launchTask.activity, MainActivity.class);
        launchTask.activity.startActivity(openTracker);
        launchTask.activity.finish();



    }
}
