package com.aldeto.callbreakplus;

import com.aldeto.callbreakghochi.R;

/**
 * Asks the player to rate the game in the store.
 */
public class RateActivity extends QuestionActivity {

    @Override
    String getMessage() {
        // Yes opens the store page and stores isRatedNew in the enter preferences.
        return getString(R.string.rate_message);
    }
}
