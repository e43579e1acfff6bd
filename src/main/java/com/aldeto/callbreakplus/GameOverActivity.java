package com.aldeto.callbreakplus;

/**
 * Asks at the end of a game whether to start a new one; the question, with the place, comes in the
 * "message" extra.
 */
public class GameOverActivity extends QuestionActivity {

    @Override
    String getMessage() {
        // Yes starts a new game with the scores cleared; no leaves the game over.
        return getIntent().getStringExtra("message");
    }
}
