package app.contact;

import android.content.Intent;

import com.tl.whatstracker.BuyPremiumActivity;
import com.tl.whatstracker.SplashActivity;

public class OpenPremiumRunnable implements Runnable{
    public final SplashActivity.LaunchTask activity;

    public OpenPremiumRunnable(SplashActivity.LaunchTask activity) {
        this.activity = activity;
    }

    @Override
    public void run() {


        // Opens the purchase screen with a marker extra, finishes the launcher, then records that
        // premium was shown.
        Intent openTracker = new Intent(activity.activity, BuyPremiumActivity.class);
        openTracker.putExtra("flaggggggg","1");
        activity.activity.startActivity(openTracker);
        activity.activity.finish();
        activity.activity.session.setPremiumShown(true);



    }
}
