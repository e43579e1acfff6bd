package com.aldeto.callbreakplus;

import com.aldeto.callbreakghochi.R;

/**
 * Asks whether to leave the game.
 */
public class ExitActivity extends QuestionActivity {

    @Override
    String getMessage() {
        // Yes closes the app and no keeps it open, as backAsksBeforeClosingTheApp checks.
        return getString(R.string.exit_message);
    }
}
