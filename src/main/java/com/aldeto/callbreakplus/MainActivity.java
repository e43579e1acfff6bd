/*
 * Hosts the game: a MySurfaceView placed between a row of image buttons and an ad banner, plus an
 * interstitial ad that is reloaded after each close. Most buttons and the back key pause the
 * surface view and open a dialog activity with a request code. onActivityResult dispatches on that
 * code, writes calls, scores and flags straight into the surface view's fields, and then unpauses
 * or advances the game. Settings live in the "enter" preferences, which onResume copies into the
 * view each time the activity returns to the foreground, and which the call and rate flows also
 * read and write.
 */
package com.aldeto.callbreakplus;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.aldeto.callbreakghochi.R;

import java.util.Random;

public class MainActivity extends Activity {

    /**
     * Game view found in onCreate. Its fields are read and changed directly by the handlers below,
     * so it must be set before any of them run.
     */
    MySurfaceView surfaceView;

    LinearLayout adContainer;
    LinearLayout mainLayout;
    FrameLayout surfaceViewContainer;

    ImageButton rateButton;
    ImageButton moreAppButton;
    ImageButton newButton;
    ImageButton settingsButton;
    ImageButton helpButton;

    /**
     * True only when the launch intent carries "isOpenFromOtherApp" set; it then turns off the
     * view's icons.
     */
    boolean openFromOtherApp;

    Point screenSize;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. They must
     * stay distinct, and requestCall must match the code under which "selectedCall" comes back.
     */
    final int requestReset = 1;
    final int requestSettings = 2;
    final int requestCall = 3;
    final int requestScore = 4;
    final int requestExit = 5;
    final int requestRate = 6;
    final int requestAlert = 7;
    final int requestDialog = 8;

    /**
     * Counts shouldShowAd calls after the first interstitial has been shown; reset to 1 in
     * onCreate.
     */
    int adCounter = 1;
    InterstitialAd interstitialAd;
    /**
     * Becomes true the first time an interstitial is shown, which switches on the every-third-call
     * limit.
     */
    boolean adLoaded = false;

    /**
     * Both are read in toggleSpadeIconFlag from the activity's own preferences, before the stored
     * flag is flipped.
     */
    boolean spadeIconDue = false;
    boolean resumePresent = false;

    boolean adsEnabled = true;

    /**
     * True when the rate button opened the rate dialog, false when the game-over alert opened it;
     * cleared after rating.
     */
    boolean rateClicked = false;

    @Override
    public void onBackPressed(){
        // Pauses the game and asks ExitActivity to confirm; leaving happens in onActivityResult.
        surfaceView.isPaused = true;
        Intent intent = new Intent(this, ExitActivity.class);
        startActivityForResult(intent, requestExit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // This test is on resultCode, so a child returning result code 2 is caught here before the
        // request-code checks.
        if (resultCode == requestSettings){
            intent.getExtras().getInt("NameKey1");
        }
        else if(requestCode == requestReset){
            // Handlers that read "buttonPassed" need the child to return an intent with extras; 2
            // is the confirming button in each of them.
            int buttonPassed = intent.getExtras().getInt("buttonPassed");
            if(buttonPassed == 2){
                // Confirming a new game clears the game-over flag and the scores, with
                // pendingValue set to 15 as on the replay path.
                surfaceView.pendingValue = 15;
                surfaceView.isGameOver = false;
                surfaceView.resetScores();
            }
        }
        else if (requestCode == requestCall){
            int selectedCall = intent.getExtras().getInt("selectedCall");

            // The player's pick becomes call1, and the other three calls come from the values held
            // in tempCall2 to tempCall4. advancePhase runs only after all four are set.
            surfaceView.call1 = selectedCall;
            surfaceView.call2 = surfaceView.tempCall2;
            surfaceView.call3 = surfaceView.tempCall3;
            surfaceView.call4 = surfaceView.tempCall4;
            surfaceView.advancePhase();

        }
        else if (requestCode == requestScore){
            // A score screen shown after dealing only clears isDealt, and resumes play unless the
            // game has ended.
            if(surfaceView.isDealt) {
                surfaceView.isDealt = false;
                if(!surfaceView.isGameOver) {
                    surfaceView.isPaused = false;
                }
            }
            else{
                // Otherwise a round has ended and -1 clears all four calls. For example, with
                // cardCount 13, 52 results give 13 and end the game, while 48 give 12 and start a
                // new round.
                surfaceView.call1 = surfaceView.call2 = surfaceView.call3 = surfaceView.call4 = -1;
                if(surfaceView.resultList.size() / 4 >= surfaceView.cardCount){
                    surfaceView.showGameOver();
                }
                else{
                    surfaceView.startNewRound();
                }
            }



        }
        else if(requestCode == requestExit){
            int buttonPassed = intent.getExtras().getInt("buttonPassed");
            if(buttonPassed == 2){
                // Calling the superclass skips this class's override, so the activity finishes
                // without reopening the exit dialog.
                super.onBackPressed();
            }

        }
        else if(requestCode == requestRate){
            int buttonPassed = intent.getExtras().getInt("buttonPassed");
            if(buttonPassed == 2){
                // rateClicked tells which entry point opened the dialog.
                if(rateClicked) {
                    com.a.a.a.a("Rate Now Clicked From Button");
                }
                else{
                    com.a.a.a.a("Rate Now Clicked From Alert");
                }
                // isRatedNew is committed before the store opens, so the game-over alert stops
                // offering the rate dialog.
                SharedPreferences prefs = getSharedPreferences("enter", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("isRatedNew", true);
                editor.commit();
                // The market scheme opens the store app. If no activity handles it,
                // ActivityNotFoundException sends the user to the store's web page instead.
                Uri uri = Uri.parse("market://details?id=" + getBaseContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // These flags start the store in its own task and keep it out of history, so
                // returning lands back in the game.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getBaseContext().getPackageName())));
                }
                // Cleared so a later prompt from the game-over alert takes the alert branch.
                rateClicked = false;
            }
            else{
                com.a.a.a.a("Rate Later Clicked");
            }
        }
        else if(requestCode == requestDialog){
            // Any result from the generic dialog just resumes play.
            surfaceView.isPaused = false;
        }
        else if(requestCode == requestAlert){
            int buttonPassed = intent.getExtras().getInt("buttonPassed");
            SharedPreferences prefs = getSharedPreferences("enter", MODE_PRIVATE);
            // Defaults to false, so a fresh install counts as unrated.
            boolean isRated = prefs.getBoolean("isRatedNew", false);

            if (buttonPassed == 2) {
                // A replay resets scores. ratePromptPending is raised only while the app is still
                // unrated.
                surfaceView.pendingValue = 15;
                if(isRated == false){
                    surfaceView.ratePromptPending = true;
                }
                surfaceView.resetScores();
            }
            else{
                // Declining the replay marks the game over. For an unrated app, the rate dialog
                // opens under requestRate, and showMoreApp is stored as true whichever branch
                // runs.
                surfaceView.isGameOver = true;
                if(isRated == false){
                    SharedPreferences.Editor editor = prefs.edit();
                    boolean value = prefs.getBoolean("showMoreApp", false);
                    if(value == true){
                        Intent intent1 = new Intent(this, RateActivity.class);
                        startActivityForResult(intent1, requestRate);
                        editor.putBoolean("showMoreApp", true);
                    }
                    else{
                        Intent intent1 = new Intent(this, RateActivity.class);
                        startActivityForResult(intent1, requestRate);
                        editor.putBoolean("showMoreApp", true);
                    }
                    editor.commit();
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Runs first so resumePresent is loaded and the spade-icon flag is flipped once per
        // creation.
        toggleSpadeIconFlag();


        // Reset on each creation, so ad throttling starts over whenever the activity is rebuilt.
        adCounter = 1;
        adLoaded = false;
        com.a.a.a.a(false);
        com.a.a.a.a(this, "YOUR_ANALYTICS_API_KEY");



        boolean blocked = isAdBlocked(this);

        TelephonyManager tManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        String countryCode = tManager.getNetworkCountryIso();
        com.a.a.a.a("launched From NetworkCountryIso:" + countryCode);

        boolean isCountryNameTaken;
        SharedPreferences prefs = getSharedPreferences("enter", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // isCountryNameTaken is written true once, on the first launch that finds it unset.
        isCountryNameTaken = prefs.getBoolean("isCountryNameTaken", false);
        if(isCountryNameTaken == false){
            editor.putBoolean("isCountryNameTaken", true);
        }

        // launchTimed counts onCreate runs across launches; for example, a stored 8 becomes 9 and
        // is saved back.
        int launchTimed = prefs.getInt("launchTimed", 0);
        launchTimed++;
        if(isPerfectSquare(launchTimed)){
            if(blocked){
            }
        }
        editor.putInt("launchTimed", launchTimed);

        // One commit writes both edits synchronously.
        editor.commit();



        setContentView(R.layout.activity_main);

        Bundle bundle = getIntent().getExtras();
        // A normal launch may carry no extras, so openFromOtherApp keeps its default false.
        if(bundle != null){
            openFromOtherApp = bundle.getBoolean("isOpenFromOtherApp");
        }


        mainLayout = (LinearLayout)findViewById(R.id.mainLayOut);
        adContainer = (LinearLayout) findViewById(R.id.adContainer);
        surfaceViewContainer = (FrameLayout) findViewById(R.id.surfaceViewContainer);
        Display display = getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        display.getSize(screenSize);
        float scale = getResources().getDisplayMetrics().density;

        int adContainerHeight = 0;
        // Screen height in dp picks the banner height: under 400 dp gets 32 dp, under 720 dp gets
        // 50 dp, otherwise 90 dp.
        float scaledHeight = (float)screenSize.y / scale;

        if(scaledHeight < 400){
            adContainerHeight = (int)(32*scale);
            com.a.a.a.a("screen size Small");
        }
        else if (scaledHeight < 720) {
            adContainerHeight = (int)(50*scale);
            com.a.a.a.a("screen size large");
        }
        else {
            adContainerHeight = (int)(90*scale);
            com.a.a.a.a("screen size very large");
        }
        adContainer.getLayoutParams().height = adContainerHeight;

        // The surface view takes what is left after 43 dp and the banner. At 1920 px and density 3
        // (640 dp, 150 px banner), that is 1920 - 129 - 150 = 1641 px.
        surfaceViewContainer.getLayoutParams().height = (int)(screenSize.y - 43*scale - adContainerHeight);

        surfaceView = (MySurfaceView) findViewById(R.id.surfaceView);
        // Drawing the surface above the window with a transparent format lets untouched pixels
        // show the layout behind it.
        surfaceView.setZOrderOnTop(true);
        surfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        surfaceView.setActivity(this);

        if(openFromOtherApp){
            surfaceView.iconsEnabled = false;
        }

        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // Reloading on close gives the next show a fresh ad, since a loaded interstitial is shown
        // once.
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed(){
                loadAdRequest();
            }

        });


        // The listener is set before the first load, so every close triggers a reload.
        loadAdRequest();




        rateButton = (ImageButton)findViewById(R.id.rateBtn);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                com.a.a.a.a("Rate Button Clicked");
                // Set before launching so the rate result takes the from-button branch.
                rateClicked = true;
                surfaceView.isPaused = true;
                Intent intent = new Intent(MainActivity.this, RateActivity.class);
                startActivityForResult(intent, requestRate);

            }
        });

        // This button is hidden below and, unlike the others, does not pause the game.
        moreAppButton = (ImageButton)findViewById(R.id.moreAppBtn);
        moreAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                com.a.a.a.a("MoreApp Button Clicked");
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                }

            }
        });

        newButton = (ImageButton)findViewById(R.id.newBtn);
        newButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                surfaceView.isPaused = true;
                Intent intent = new Intent(MainActivity.this, ResetActivity.class);
                startActivityForResult(intent, requestReset);

            }
        });


        settingsButton = (ImageButton) findViewById(R.id.settingsBtn);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.a.a.a.a("Setting Button Clicked");
                surfaceView.isPaused = true;
                Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                startActivityForResult(intent, requestSettings);
            }
        });

        helpButton = (ImageButton)findViewById(R.id.helpBtn);
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                surfaceView.isPaused = true;
                Intent intent = new Intent(MainActivity.this, HelpActivity.class);
                // Started without a request code, so no result comes back. Play resumes through
                // onResume, which clears isPaused when this activity returns to the foreground.
                startActivity(intent);
            }
        });



        // The four visible buttons each take a quarter of the width, 270 px on a 1080 px screen.
        // The more-apps button is shrunk to 5 px and removed with GONE, so it takes no share.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)rateButton.getLayoutParams();
        layoutParams.width = screenSize.x/4;
        rateButton.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams)moreAppButton.getLayoutParams();
        layoutParams.width = 5;
        moreAppButton.setLayoutParams(layoutParams);
        moreAppButton.setVisibility(View.GONE);

        layoutParams = (LinearLayout.LayoutParams)newButton.getLayoutParams();
        layoutParams.width = screenSize.x/4;
        newButton.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams)settingsButton.getLayoutParams();
        layoutParams.width = screenSize.x/4;
        settingsButton.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams)helpButton.getLayoutParams();
        layoutParams.width = screenSize.x/4;
        helpButton.setLayoutParams(layoutParams);


        boolean forceShow = false;

        int installedCount = countInstalledCompanionGames();
        if(installedCount <= 1){
            forceShow = true;
        }
        else if(4 - installedCount == 2){
            Random random = new Random();
            int number = random.nextInt(2);
            if(number == 0){
                forceShow=true;
            }
        }
        else if(4 - installedCount == 1){
            Random random = new Random();
            int number = random.nextInt(3);
            if(number == 1){
                forceShow=true;
            }
        }

        if(hasInternetConnection() && resumePresent == true && openFromOtherApp == false && forceShow == true){
        }

    }


    /**
     * Reads resumePresent and spadeIconDue from the activity's own preferences, which are separate
     * from "enter", then stores the opposite of spadeIconDue. The flag therefore alternates: a
     * launch that reads false stores true, and the next one reads true and stores false.
     */
    void toggleSpadeIconFlag(){
        SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
        resumePresent = prefs.getBoolean("isResumePresent", false);
        spadeIconDue = prefs.getBoolean("isTimeForShowSpadeIcon", false);
        SharedPreferences.Editor editor = prefs.edit();
        if(spadeIconDue == true){
            editor.putBoolean("isTimeForShowSpadeIcon", false);
        }
        else{
            editor.putBoolean("isTimeForShowSpadeIcon", true);
        }

        editor.commit();
    }

    boolean hasInternetConnection(){
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        // Only checks that a default network exists, not that it can reach the internet.
        if(connectivityManager.getActiveNetworkInfo() != null){
            return true;
        }
        else{
            return false;
        }

    }

    /**
     * Counts how many of four fixed packages have a launch intent, giving 0 to 4. A package that
     * is installed but has no launcher activity is not counted.
     */
    int countInstalledCompanionGames(){

        int count = 0;

        String packageName = "com.example.spades";
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        if(intent != null){
            count++;
        }


        packageName = "com.example.avoiddots1";
        intent = getPackageManager().getLaunchIntentForPackage(packageName);
        if(intent != null){
            count++;
        }

        packageName = "com.example.callbridge";
        intent = getPackageManager().getLaunchIntentForPackage(packageName);
        if(intent != null){
            count++;
        }

        packageName = "com.example.switchninja";
        intent = getPackageManager().getLaunchIntentForPackage(packageName);
        if(intent != null){
            count++;
        }

        return count;

    }


    private void loadAdRequest(){

        // The listed test device ids make those devices receive test ads; every caller gets a new
        // request built this way.
        AdRequest.Builder b = new AdRequest.Builder();
        b.addTestDevice("102B46F982C567331E8493ABB5CC86CA");
        b.addTestDevice("4C96FF4DC9245651A5765B69643028C5");
        b.addTestDevice("95F5ED35F0EEDC25B55B2185742214B8");
        b.addTestDevice("F54DE269D286CE36D14B9932BF5273DA");
        AdRequest adRequest = b.build();
        interstitialAd.loadAd(adRequest);
    }


    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Stops the game thread's loop when the activity is torn down; this relies on surfaceView
        // having been set in onCreate.
        surfaceView.gameThread.setRunning(false);
    }


    @Override
    protected void onStart(){
        super.onStart();
        // onStart follows onCreate and every return from the stopped state, so the game thread is
        // restarted each time the activity becomes visible.
        if(surfaceView != null){
            System.out.println("debug1 onStart surfaceRestart");
            surfaceView.restartGameThread();
        }
    }

    @Override
    protected void onStop() {

        super.onStop();
        com.a.a.a.a(this);

        if(surfaceView != null){
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    @Override
    protected void onResume(){

        SharedPreferences prefs = getSharedPreferences("enter", MODE_PRIVATE);
        // Settings are reread on every resume, so changes made in SettingsActivity apply when it
        // closes. Defaults are 13 cards, sound on and hints on; the hint default matches the call
        // dialogs.
        surfaceView.cardCount = prefs.getInt("gameLength", 13);
        surfaceView.isSoundOn = prefs.getBoolean("isSoundOn", true);
        surfaceView.isCallHintOn = prefs.getBoolean("isCallHintOn", true);
        // Clearing isPaused here is what resumes play after screens started without a result, such
        // as HelpActivity.
        surfaceView.isPaused = false;
        if(surfaceView != null){
        }
        super.onResume();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
    }


    public boolean isAdBlocked(Context context){

        return false;

    }


    public void showAdIfReady(){
        // shouldShowAd always runs first, because it advances the counter and may start a load;
        // adsEnabled is checked only after it.
        if(shouldShowAd() && adsEnabled){
            if(interstitialAd.isLoaded()){
                if(adLoaded == false){
                    // The first ad shown switches on the every-third-call limit in shouldShowAd.
                    adLoaded = true;
                }
                com.a.a.a.a("Admob Ad Loaded");
                interstitialAd.show();
            }

            else{
                com.a.a.a.a("Admob Ad not Loaded");
                // With nothing loaded, nothing is shown this time, and a new request is started
                // for later.
                loadAdRequest();
            }

        }

    }

    // Once an ad has been shown, only every third call allows another one.
    boolean shouldShowAd(){

        boolean returnValue = true;

        // A load is started whenever no ad is ready, whatever this method returns.
        if(interstitialAd.isLoaded() == false){
            loadAdRequest();
        }


        // Example after the first shown ad: calls move adCounter to 2 (false), 3 (true), 4 and 5
        // (false), then 6 (true). Before any ad has been shown, the result is always true.
        if(adLoaded == true){
            adCounter++;
            if(adCounter % 3 == 0){

            }
            else{
                returnValue = false;
            }

        }

        return returnValue;
    }



    public boolean isPerfectSquare(int x) {
        // Truncated square root: 9 gives 3, and 3*3 == 9 is true; 10 gives 3, and 9 != 10 is
        // false.
        int s = (int) Math.sqrt(x);
        return (s*s == x);
    }




}
