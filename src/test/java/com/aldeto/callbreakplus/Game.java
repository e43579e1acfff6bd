package com.aldeto.callbreakplus;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the game the way a player and the phone do: MainActivity with its surface, touches on the
 * surface, and dialogs whose results go back through onActivityResult.
 */
class Game {
    final ActivityController<MainActivity> controller;
    final MainActivity activity;
    final MySurfaceView view;
    final PhoneSurface.Holder surface;

    Game(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        // Work that the activity posted while starting runs before surfaceView is read and the
        // surface is made.
        idle();
        view = activity.surfaceView;
        surface = PhoneSurface.of(view);
        surface.create();
        surface.step();
    }

    Game() {
        this(null);
    }

    static void idle() {
        // Runs only the tasks already due; delayed ones need idleFor, as JobsTest uses for starts
        // that come a second later.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void touch(int action, int x, int y) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        // Idling after each event lets the work it posts run before the next event.
        idle();
    }

    void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Taps the Play button of the start screen and waits for the call dialog. */
    Intent play() {
        // The Play button covers the middle of the board on the start screen.
        tap((view.boardLeft + view.boardRight) / 2, (view.boardTop + view.boardBottom) / 2);
        // gameState 3 is where the call dialog is asked for.
        surface.stepUntil(() -> view.gameState == 3, 500);
        return started(CallActivity2.class);
    }

    /** The activity that the game asked for last; fails unless it is of the given class. */
    Intent started(Class<? extends Activity> type) {
        idle();
        // This takes the intent off the record, so each start can be checked only once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started, gameState " + view.gameState, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Shows the dialog that the game started over the paused game, presses one of its buttons and
     * hands its result back before the game resumes, as the phone does.
     */
    <T extends Activity> T answer(Intent request, Class<T> type, int buttonId) {
        // Pausing first and handing the result back before resume follows the order in which
        // onActivityResult reaches a game under a dialog.
        controller.pause();
        T dialog = Robolectric.buildActivity(type, request).setup().get();
        dialog.findViewById(buttonId).performClick();
        ShadowActivity shadow = shadowOf(dialog);
        // request must be the very intent the game started, since the result is matched to it.
        shadowOf(activity).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
        controller.resume();
        idle();
        return dialog;
    }

    /** Calls with the picker's first value and waits for the player's turn or the end of the round. */
    void call() {
        answer(play(), CallActivity2.class, com.aldeto.callbreakghochi.R.id.button);
    }

    void waitForTurn() {
        // 4 is the player's turn and 14 the end of the round.
        surface.stepUntil(() -> view.gameState == 4 || view.gameState == 14, 2000);
    }

    Card firstPlayable() {
        for (Card card : hand()) {
            if (card.state == 1 && card.isPlayable) {
                return card;
            }
        }
        throw new AssertionError("no playable card");
    }

    /** Taps the player's first playable card. */
    Card tapPlayable() {
        Card card = firstPlayable();
        // The tap lands just inside the card's left edge, halfway down.
        tap(card.x + 2, card.y + view.cardHeight / 2);
        return card;
    }

    /** Plays the round to its end, the player always taking the first playable card. */
    void playRound() {
        waitForTurn();
        while (view.gameState == 4) {
            tapPlayable();
            surface.step();
            waitForTurn();
        }
    }

    @SuppressWarnings("unchecked")
    List<Card> hand() {
        return (List<Card>) field(view, "player1Cards");
    }

    @SuppressWarnings("unchecked")
    List<Card> table() {
        return (List<Card>) field(view, "cardsTable");
    }

    static Object field(Object owner, String name) {
        try {
            // A Class owner means a static field, so get is passed null.
            Field field = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner instanceof Class ? null : owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
