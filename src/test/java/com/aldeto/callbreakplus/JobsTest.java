/*
 * Runs each feature of the game end to end under Robolectric, mostly through the Game helper. It
 * covers launch, the two call dialogs, trick play, scoring, game length, settings, help, reset,
 * exit, rating, the mid-round save, the companion icon, sound and the analytics log. The tests tap
 * or click as a player would, then hand dialog results back to MainActivity with receiveResult.
 * Saved state lives in the "enter" preferences and in static fields of MySurfaceView, so tests
 * seed or read those directly.
 */
package com.aldeto.callbreakplus;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aldeto.callbreakghochi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test for each job of the game, started the way a player starts it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * The "enter" preferences file is where tests seed settings before a Game is built and read
     * back what the game saved.
     */
    static SharedPreferences enter() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("enter", Context.MODE_PRIVATE);
    }

    @Test
    public void launchShowsSplashThenTheGameScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The package's launch intent opens Splash. Until a second has passed, nothing else is
        // started.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // idleFor runs the main looper's tasks for one second, so the splash's delayed start of
        // MainActivity fires and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The game is built on the splash's own intent.
        Game game = new Game(next);
        MainActivity main = game.activity;
        assertTrue(main.findViewById(R.id.surfaceView) instanceof MySurfaceView);
        assertNotNull(main.findViewById(R.id.adView));
        for (int id : new int[] {R.id.rateBtn, R.id.newBtn, R.id.settingsBtn, R.id.helpBtn}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
        // Of the five buttons, only the more-apps button stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.moreAppBtn).getVisibility());
        // the game's own render thread starts a second after the surface and draws
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The loop waits up to about two seconds (200 tries of 10 ms) for three frames from the
        // render thread.
        for (int i = 0; i < 200 && game.surface.framesDrawn() < 3; i++) {
            Thread.sleep(10);
        }
        // The thread is stopped and joined so that it ends before the test does.
        game.view.gameThread.setRunning(false);
        game.view.gameThread.join();
        assertTrue(game.surface.framesDrawn() >= 3);
    }

    @Test
    public void leavingWithinTheFirstSecondAndComingBackDrawsAgain() throws Exception {
        Game game = new Game();
        // The activity is paused and stopped and the surface destroyed within the first second,
        // before the render thread is due to start.
        game.controller.pause().stop();
        game.surface.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After restart and a new surface, at least three frames must come on top of the count
        // taken at that point.
        game.controller.restart().resume();
        game.surface.create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int drawn = game.surface.framesDrawn();
        for (int i = 0; i < 200 && game.surface.framesDrawn() < drawn + 3; i++) {
            Thread.sleep(10);
        }
        assertTrue(game.view.gameThread.isAlive());
        // Destroying the surface must end the thread.
        game.surface.destroy();
        assertFalse(game.view.gameThread.isAlive());
        assertTrue(game.surface.framesDrawn() >= drawn + 3);
    }

    @Test
    public void playDealsThirteenCardsToEachSeatAndShowsTheHand() {
        Game game = new Game();
        // isGameOver holds until Play is tapped and is false once the deal is under way.
        assertTrue(game.view.isGameOver);
        game.play();
        assertFalse(game.view.isGameOver);
        assertEquals(13, MySurfaceView.player1CardsInHand);
        assertEquals(13, MySurfaceView.player2CardsInHand);
        assertEquals(13, MySurfaceView.player3CardsInHand);
        assertEquals(13, MySurfaceView.player4CardsInHand);
        // The player's Card list mirrors cardFaces slot by slot, each card in state 1.
        for (int i = 0; i < 13; i++) {
            Card card = game.hand().get(i);
            assertEquals(1, card.state);
            assertEquals(MySurfaceView.cardFaces[i], card.value);
        }
    }

    @Test
    public void callDialogReturnsTheCallAndTheBotsCall() {
        Game game = new Game();
        Intent request = game.play();
        CallActivity2 dialog = Robolectric.buildActivity(CallActivity2.class, request).setup().get();
        NumberPicker picker = dialog.findViewById(R.id.numberPicker);
        // button1 asks for a hint. The picker jumps to the suggested call capped at 8, so a
        // suggestion of 10 would show 8, and a toast names the suggestion.
        dialog.findViewById(R.id.button1).performClick();
        assertEquals(Math.min(8, MySurfaceView.suggestedCall), picker.getValue());
        assertEquals("Suggested Call: " + MySurfaceView.suggestedCall, ShadowToast.getTextOfLatestToast());
        // The picked 6 becomes call1, and the bots' calls are copied from tempCall2 to tempCall4.
        picker.setValue(6);
        dialog.findViewById(R.id.button).performClick();
        shadowOf(game.activity).receiveResult(request, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        assertEquals(6, MySurfaceView.call1);
        assertEquals(MySurfaceView.tempCall2, MySurfaceView.call2);
        assertEquals(MySurfaceView.tempCall3, MySurfaceView.call3);
        assertEquals(MySurfaceView.tempCall4, MySurfaceView.call4);
        // A playCount above 0 shows that play has begun.
        assertTrue(MySurfaceView.playCount > 0);
    }

    @Test
    public void radioCallDialogAsksForACallThenReturnsIt() {
        Game game = new Game();
        game.play();
        // The request is built by hand with a suggestion of 4 and started under requestCall, so
        // its result is read as a call.
        Intent request = new Intent(game.activity, CallActivity.class).putExtra("suggestedCall", 4);
        game.activity.startActivityForResult(request, game.activity.requestCall);
        CallActivity dialog = Robolectric.buildActivity(CallActivity.class, request).setup().get();
        // Pressing the button with no choice made only shows a toast and leaves the dialog open.
        dialog.findViewById(R.id.button).performClick();
        assertEquals("Select Your Call", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isFinishing());
        RadioGroup group = dialog.findViewById(R.id.radioGroup);
        ((RadioButton) group.getChildAt(3)).setChecked(true);
        dialog.findViewById(R.id.button).performClick();
        assertTrue(dialog.isFinishing());
        shadowOf(game.activity).receiveResult(request, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        assertEquals(5, MySurfaceView.call1);
    }

    @Test
    public void tappedPlayableCardGoesToTheTableAndTheTrickToItsWinner() {
        Game game = new Game();
        game.call();
        // refused becomes true once a tap on an unplayable card has been tried.
        boolean refused = false;
        int tricks = MySurfaceView.numberOfCardPlayed;
        game.waitForTurn();
        game.surface.step();
        // Each hand card is sampled 2 px in from its left edge at mid-height. A playable card
        // shows its own bitmap's pixel there, and any other card is drawn darker, judged by the
        // summed RGB.
        Bitmap frame = game.surface.copyFrame();
        int mid = game.view.cardHeight / 2;
        for (Card card : game.hand()) {
            int own = game.view.getCardBitmap(card.value).getPixel(2, mid);
            int shown = frame.getPixel(card.x + 2, card.y + mid);
            if (card.isPlayable) {
                assertEquals(own, shown);
            } else {
                assertTrue(Color.red(shown) + Color.green(shown) + Color.blue(shown) < Color.red(own) + Color.green(own) + Color.blue(own));
            }
        }
        // The loop plays the player's turns until the round leaves state 4 or a refusal has been
        // tried.
        while (!refused && game.view.gameState == 4) {
            assertTrue(ShadowToast.showedToast("Your Turn"));
            for (Card card : game.hand()) {
                if (card.state == 1 && !card.isPlayable) {
                    // A tap on an unplayable card must leave that card in state 1 and the game in
                    // state 4.
                    game.tap(card.x + 2, card.y + game.view.cardHeight / 2);
                    assertEquals(1, card.state);
                    assertEquals(4, game.view.gameState);
                    refused = true;
                    break;
                }
            }
            // The tapped card moves in state 4 and reaches state 0 once it lies last in
            // cardsTable.
            Card played = game.tapPlayable();
            assertEquals(4, played.state);
            game.surface.stepUntil(() -> played.state == 0, 200);
            assertEquals(played.value, game.table().get(game.table().size() - 1).value);
            // After the refusal the loop ends, so there is no wait for another turn.
            if (!refused) {
                game.waitForTurn();
            }
        }
        // The test fails if no turn in the round offered a card that may not be played.
        assertTrue("no turn had a card that may not be played", refused);
        // Once playCount is back at 0 the four gains add up to numberOfCardPlayed, and nextPlayer
        // equals firstPlayer.
        game.surface.stepUntil(() -> MySurfaceView.playCount == 0, 500);
        assertEquals(MySurfaceView.numberOfCardPlayed, MySurfaceView.gain1 + MySurfaceView.gain2 + MySurfaceView.gain3 + MySurfaceView.gain4);
        assertEquals(MySurfaceView.firstPlayer, MySurfaceView.nextPlayer);
    }

    @Test
    public void finishedRoundIsScoredAndTheResultScreenStartsTheNextRound() {
        Game game = new Game();
        game.call();
        game.playRound();
        // The end of the round starts ResultActivity, with four entries in resultList and a grid
        // of 5 items.
        Intent request = game.started(ResultActivity.class);
        assertEquals(4, game.view.resultList.size());
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, request).setup().get();
        assertTrue(((TextView) result.findViewById(R.id.scorePlace)).getText().toString().startsWith("Score : "));
        assertEquals(5, ((GridView) result.findViewById(R.id.gridView1)).getAdapter().getCount());
        result.findViewById(R.id.button).performClick();
        assertTrue(result.isFinishing());
        // Handing the result back resets call1 to -1 and gameState to 0. The next deal then
        // reaches state 3 while the list keeps its 4 entries.
        shadowOf(game.activity).receiveResult(request, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        assertEquals(-1, MySurfaceView.call1);
        assertEquals(0, game.view.gameState);
        game.surface.stepUntil(() -> game.view.gameState == 3, 500);
        assertEquals(4, game.view.resultList.size());
    }

    @Test
    public void scoreIconOpensTheResultScreenDuringPlay() {
        Game game = new Game();
        game.call();
        game.playRound();
        game.answer(game.started(ResultActivity.class), ResultActivity.class, R.id.button);
        // The second round is called. A tap just inside the score icon then pauses the game and
        // opens the results with the same list, and closing them unpauses the game with isDealt
        // false.
        game.answer(game.play(), CallActivity2.class, R.id.button);
        game.tap(game.view.scoreLeft + 2, game.view.scoreTop + 2);
        assertTrue(game.view.isPaused);
        Intent request = game.started(ResultActivity.class);
        assertEquals(game.view.resultList, request.getStringArrayListExtra("resultArray"));
        game.answer(request, ResultActivity.class, R.id.button);
        assertFalse(game.view.isPaused);
        assertFalse(game.view.isDealt);
    }

    @Test
    public void gameEndsAfterTheSetNumberOfRounds() {
        // The length of 5 rounds is written before the Game is built, so the game reads it at
        // start.
        enter().edit().putInt("gameLength", 5).commit();
        Game game = new Game();
        // The first call dialog comes from play(); each later one is started by the game after a
        // result screen closes.
        Intent call = game.play();
        for (int round = 1; round <= 5; round++) {
            game.answer(call, CallActivity2.class, R.id.button);
            game.playRound();
            game.answer(game.started(ResultActivity.class), ResultActivity.class, R.id.button);
            if (round < 5) {
                game.surface.stepUntil(() -> game.view.gameState == 3, 500);
                call = game.started(CallActivity2.class);
            }
        }
        // After round 5 the game-over question starts with "You became ". Answering yes empties
        // the result list and sets result1 to 0.
        GameOverActivity over = game.answer(game.started(GameOverActivity.class), GameOverActivity.class, R.id.yesButton);
        assertTrue(((TextView) over.findViewById(R.id.message)).getText().toString().startsWith("You became "));
        assertEquals(0, game.view.resultList.size());
        assertEquals(0f, MySurfaceView.result1, 0f);
        // while the game is unrated, the new deal stops once to ask for a rating
        game.surface.stepUntil(() -> game.view.isPaused, 500);
        game.answer(game.started(RateActivity.class), RateActivity.class, R.id.noButton);
        game.surface.stepUntil(() -> game.view.gameState == 3, 500);

        // showGameOver is called directly here. Answering no keeps isGameOver true, and a rate
        // dialog follows.
        game.view.showGameOver();
        game.answer(game.started(GameOverActivity.class), GameOverActivity.class, R.id.noButton);
        assertTrue(game.view.isGameOver);
        game.started(RateActivity.class);
    }

    @Test
    public void settingsAreSavedAndAppliedWhenTheGameResumes() {
        // No Game is built here; MainActivity alone is enough to reach the settings screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.settingsBtn).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, request).setup().get();
        ((CheckBox) settings.findViewById(R.id.checkBox)).setChecked(false);
        ((CheckBox) settings.findViewById(R.id.checkBox2)).setChecked(false);
        ((RadioButton) settings.findViewById(R.id.radioButton)).setChecked(true);
        // The choices made above save sound off and a game length of 5.
        settings.findViewById(R.id.button).performClick();
        shadowOf(main).receiveResult(request, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertFalse(enter().getBoolean("isSoundOn", true));
        assertEquals(5, enter().getInt("gameLength", 13));
        // A pause and resume applies the saved settings to the surface view: 5 rounds, sound and
        // call hint off, and the game not paused.
        controller.pause().resume();
        assertEquals(5, main.surfaceView.cardCount);
        assertFalse(main.surfaceView.isSoundOn);
        assertFalse(main.surfaceView.isCallHintOn);
        assertFalse(main.surfaceView.isPaused);
    }

    @Test
    public void helpOpensAndCloses() {
        Game game = new Game();
        game.activity.findViewById(R.id.helpBtn).performClick();
        Intent request = game.started(HelpActivity.class);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, request).setup().get();
        help.findViewById(R.id.button).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void newGameResetsTheScoresAndDealsAgain() {
        Game game = new Game();
        game.call();
        game.playRound();
        game.answer(game.started(ResultActivity.class), ResultActivity.class, R.id.button);
        // Answering no to the reset question keeps the four results. Answering yes clears them,
        // zeroes all four totals and sets state 0, from which a new deal reaches state 3.
        game.activity.findViewById(R.id.newBtn).performClick();
        game.answer(game.started(ResetActivity.class), ResetActivity.class, R.id.noButton);
        assertEquals(4, game.view.resultList.size());
        game.activity.findViewById(R.id.newBtn).performClick();
        game.answer(game.started(ResetActivity.class), ResetActivity.class, R.id.yesButton);
        assertEquals(0, game.view.resultList.size());
        assertEquals(0f, MySurfaceView.result1 + MySurfaceView.result2 + MySurfaceView.result3 + MySurfaceView.result4, 0f);
        assertEquals(0, game.view.gameState);
        game.surface.stepUntil(() -> game.view.gameState == 3, 500);
    }

    @Test
    public void backAsksBeforeClosingTheApp() {
        Game game = new Game();
        // Back only asks. Answering no leaves the activity open, and answering yes finishes it.
        game.activity.onBackPressed();
        game.answer(game.started(ExitActivity.class), ExitActivity.class, R.id.noButton);
        assertFalse(game.activity.isFinishing());
        game.activity.onBackPressed();
        game.answer(game.started(ExitActivity.class), ExitActivity.class, R.id.yesButton);
        assertTrue(game.activity.isFinishing());
    }

    @Test
    public void rateOpensTheStorePageAndIsRemembered() {
        Game game = new Game();
        // Yes on the rate dialog stores isRatedNew as true and starts a view intent for the store
        // page.
        game.activity.findViewById(R.id.rateBtn).performClick();
        game.answer(game.started(RateActivity.class), RateActivity.class, R.id.yesButton);
        assertTrue(enter().getBoolean("isRatedNew", false));
        Intent store = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.aldeto.callbreakghochi"), store.getData());

        // with no store app to answer, the browser address opens
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.aldeto.callbreakghochi"));
        // With activity checks on, only the http address registered here can resolve, so the
        // second yes must open that address.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(browser, new android.content.pm.ResolveInfo());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        game.activity.findViewById(R.id.rateBtn).performClick();
        game.answer(game.started(RateActivity.class), RateActivity.class, R.id.yesButton);
        assertEquals(browser.getData(), shadowOf(game.activity).getNextStartedActivity().getData());
    }

    @Test
    public void leavingMidRoundSavesTheGameAndResumeGoesOnWhereItStopped() {
        Game game = new Game();
        game.call();
        game.waitForTurn();
        game.tapPlayable();
        game.waitForTurn();
        // The hands, calls and trick count are snapshotted after one card from the player and a
        // wait for the next turn.
        int[][] hands = {MySurfaceView.cardFaces.clone(), MySurfaceView.hand1.clone(), MySurfaceView.hand2.clone(), MySurfaceView.hand3.clone()};
        int[] calls = {MySurfaceView.call1, MySurfaceView.call2, MySurfaceView.call3, MySurfaceView.call4};
        int played = MySurfaceView.numberOfCardPlayed;
        // Destroying the surface is what saves the game. The statics are wiped next, so the new
        // Game can only show what was saved.
        game.surface.destroy();
        // what the next start shows must come from what was saved
        Arrays.fill(MySurfaceView.cardFaces, 0);
        Arrays.fill(MySurfaceView.hand1, 0);
        MySurfaceView.call1 = MySurfaceView.call2 = MySurfaceView.call3 = MySurfaceView.call4 = 0;
        MySurfaceView.numberOfCardPlayed = 0;

        // The new start offers resume and stays game over until the resume button is tapped. The
        // tap restores the hands, calls and count and puts the game in state 4.
        Game next = new Game();
        assertTrue(next.view.resumePresent);
        assertTrue(next.view.isGameOver);
        next.tap((next.view.resumeLeft + next.view.resumeRight) / 2, (next.view.resumeTop + next.view.resumeBottom) / 2);
        assertFalse(next.view.isGameOver);
        assertEquals(4, next.view.gameState);
        assertArrayEquals(hands, new int[][] {MySurfaceView.cardFaces, MySurfaceView.hand1, MySurfaceView.hand2, MySurfaceView.hand3});
        assertArrayEquals(calls, new int[] {MySurfaceView.call1, MySurfaceView.call2, MySurfaceView.call3, MySurfaceView.call4});
        assertEquals(played, MySurfaceView.numberOfCardPlayed);
        // Finishing the restored round reaches state 14 with 13 tricks counted.
        next.playRound();
        assertEquals(14, next.view.gameState);
        assertEquals(13, MySurfaceView.gain1 + MySurfaceView.gain2 + MySurfaceView.gain3 + MySurfaceView.gain4);
    }

    @Test
    public void companionIconOpensTheCompanionGameOrItsStorePage() {
        Game game = new Game();
        // spadeIconDue decides which companion the icon points to. While that app is absent, the
        // tap opens its store page.
        String companion = game.activity.spadeIconDue ? "com.example.spades" : "com.example.hazari";
        game.tap(game.view.spadeIconX + 2, game.view.spadeIconY + 2);
        Intent store = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=" + companion), store.getData());

        // Once a launcher activity is registered for the companion, the same tap opens it directly
        // with isOpenFromOtherApp set.
        ComponentName launcher = new ComponentName(companion, companion + ".Main");
        shadowOf(game.activity.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(game.activity.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        game.tap(game.view.spadeIconX + 2, game.view.spadeIconY + 2);
        Intent open = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(launcher, open.getComponent());
        assertTrue(open.getBooleanExtra("isOpenFromOtherApp", false));
    }

    @Test
    public void soundsPlayWhileSoundIsOnAndNotWhileItIsOff() {
        Game game = new Game();
        game.call();
        // Waits for the first card on the table, tapping for the player if its turn comes first.
        game.surface.stepUntil(() -> MySurfaceView.numberOfCardPlayed > 0 || game.view.gameState == 4, 500);
        if (game.view.gameState == 4) {
            game.tapPlayable();
        }
        game.surface.stepUntil(() -> MySurfaceView.numberOfCardPlayed > 0, 500);
        // The SoundPool is read by reflection from SoundManager's static field.
        SoundPool pool = (SoundPool) Game.field(SoundManager.class, "soundPool");
        for (int sound : new int[] {R.raw.s1, R.raw.s2, R.raw.s3, R.raw.s6}) {
            assertTrue(shadowOf(pool).wasResourcePlayed(sound));
        }

        // Sound off is stored and picked up on pause and resume. After the played record is
        // cleared, the next card must play none of the four sounds.
        enter().edit().putBoolean("isSoundOn", false).commit();
        game.controller.pause().resume();
        shadowOf(pool).clearPlayed();
        int played = MySurfaceView.numberOfCardPlayed;
        game.waitForTurn();
        game.tapPlayable();
        game.surface.stepUntil(() -> MySurfaceView.numberOfCardPlayed > played, 500);
        for (int sound : new int[] {R.raw.s1, R.raw.s2, R.raw.s3, R.raw.s6}) {
            assertFalse(shadowOf(pool).wasResourcePlayed(sound));
        }
    }

    @Test
    public void adsAndAnalyticsGoThroughTheirStandIns() {
        Game game = new Game();
        game.call();
        game.playRound();
        game.started(ResultActivity.class);
        ArrayList<String> events = new ArrayList<String>();
        // Analytics messages are gathered from the "analytics" log tag. They must include the
        // session start, a launch event carrying the network country, and the ad-not-loaded event,
        // and the interstitial is not loaded.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("analytics")) {
            events.add(item.msg);
        }
        assertTrue(events.toString(), events.contains("session started for YOUR_ANALYTICS_API_KEY"));
        assertTrue(events.toString(), events.stream().anyMatch(e -> e.startsWith("event: launched From NetworkCountryIso:")));
        assertTrue(events.toString(), events.contains("event: Admob Ad not Loaded"));
        assertFalse(game.activity.interstitialAd.isLoaded());
    }
}
