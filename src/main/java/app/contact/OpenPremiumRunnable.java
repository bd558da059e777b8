/*
 * Opens BuyPremiumActivity with the extra "flaggggggg" set to "1", finishes the launching
 * activity, and then records in the session that the premium screen has been shown.
 */
package app.contact;

import android.content.Intent;

import com.tl.whatstracker.BuyPremiumActivity;
import com.tl.whatstracker.SplashActivity;

public class OpenPremiumRunnable implements Runnable{
    public final SplashActivity.LaunchTask launchTask;

    public OpenPremiumRunnable(SplashActivity.LaunchTask launchTask) {
        this.launchTask = launchTask;
    }

    @Override
    public void run() {


        Intent openTracker = new Intent(launchTask.activity, BuyPremiumActivity.class);
        openTracker.putExtra("flaggggggg","1");
        launchTask.activity.startActivity(openTracker);
        launchTask.activity.finish();
        // The flag is set after the start request, whatever happens on the purchase screen.
        launchTask.activity.session.setPremiumShown(true);



    }
}
