/*
 * Builds ResultActivity with eight scores in its intent, which is two rounds of four, and with the
 * game length stored in the "enter" preferences. It then reads the grid's adapter to check that
 * each round takes five cells: a label, then its four scores.
 */
package com.aldeto.callbreakplus;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.aldeto.callbreakghochi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The score board: a label for each round, then the four scores of that round. */
@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    static ListAdapter board(int gameLength) {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes at once, so the length is already stored when setup() creates the
        // activity.
        app.getSharedPreferences("enter", Context.MODE_PRIVATE).edit().putInt("gameLength", gameLength).commit();
        Intent intent = new Intent(app, ResultActivity.class)
                .putStringArrayListExtra("resultArray", new ArrayList<String>(Arrays.asList("1.0", "2.0", "3.0", "4.0", "1.1", "-2.0", "3.0", "4.0")));
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        return ((GridView) result.findViewById(R.id.gridView1)).getAdapter();
    }

    @Test
    public void longGamesPadTheRoundNumber() {
        ListAdapter cells = board(13);
        // Two rounds of five cells give 10. The second round's label is at index 5, and its second
        // score, -2.0, is at index 7.
        assertEquals(10, cells.getCount());
        assertEquals("01/13", cells.getItem(0));
        assertEquals("1.0", cells.getItem(1));
        assertEquals("02/13", cells.getItem(5));
        assertEquals("-2.0", cells.getItem(7));
    }

    @Test
    public void shortGamesDoNot() {
        ListAdapter cells = board(5);
        // With a length of 5, the round number in the label is not zero-padded.
        assertEquals("1/5", cells.getItem(0));
        assertEquals("2/5", cells.getItem(5));
    }
}
