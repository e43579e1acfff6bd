/*
 * Shows a portrait splash layout for one second, then starts MainActivity and closes itself. The
 * isOpenFromOtherApp flag from the launching intent is read when extras are present, defaults to
 * false otherwise, and is forwarded unchanged to MainActivity.
 */
package com.aldeto.callbreakplus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

import com.aldeto.callbreakghochi.R;

public class Splash extends Activity{

boolean openedFromOtherApp;
Handler handler = new Handler();

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    boolean isTablet=isTablet(this);

    if(isTablet) {
        setContentView(R.layout.activity_splash_tablet);
    }
    else{
        setContentView(R.layout.activity_splash);
    }

    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    Bundle extras = getIntent().getExtras();
    if (extras != null) {
        openedFromOtherApp = extras.getBoolean("isOpenFromOtherApp");
        //The key argument here must match that used in the other activity
    }

    System.out.println("DEBUG_NEW_NEW:"+openedFromOtherApp);

    // Runs on the main thread after 1000 ms, and finish then removes the splash, so going back
    // from MainActivity does not return here.
    handler.postDelayed(new Runnable() {
        @Override
        public void run() {
            Intent i = new Intent(Splash.this, MainActivity.class);
            i.putExtra("isOpenFromOtherApp", openedFromOtherApp);
            startActivity(i);
            // close this activity
            finish();
        }
    }, 1000);
}


// Leaving the splash screen for good drops the pending start of MainActivity.
@Override
protected void onDestroy() {
    super.onDestroy();
    // Passing null clears all callbacks and messages on this handler rather than one specific
    // Runnable.
    handler.removeCallbacksAndMessages(null);
}

@Override
public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
}

public boolean isTablet(Context context) {
    return false;
}

}
