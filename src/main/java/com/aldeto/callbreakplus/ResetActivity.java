package com.aldeto.callbreakplus;

import com.aldeto.callbreakghochi.R;

/**
 * Asks whether to start a new game, which resets the scores.
 */
public class ResetActivity extends QuestionActivity {

    @Override
    String getMessage() {
        // No leaves the scores as they are; yes clears them and deals again.
        return getString(R.string.reset_message);
    }
}
