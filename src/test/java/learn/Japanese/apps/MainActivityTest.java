/*
 * Drives the whole flow once on Robolectric. It stores one question, opens the main screen with no
 * scores, follows the start button's intent to PlayeingAct, loses a game by answering wrong,
 * checks the saved score row, and checks that the main screen lists it. The main activity is
 * paused while the quiz runs and resumed afterwards, because its list is only refilled in
 * onResume.
 */
package learn.Japanese.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import learn.Japanese.apps.sqldatabase.SqlDataBaseHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsTheQuizAndListsTheGameJustPlayedOnce() {
        PlayeingActTest.storeOneQuestion();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        LinearLayout scores = main.get().findViewById(R.id.scoresList);
        // No game has been saved yet, so onResume added no lines.
        assertEquals(0, scores.getChildCount());

        Button start = main.get().findViewById(R.id.startGame);
        assertEquals("ابدأ اللعب", start.getText().toString());
        start.performClick();
        // performClick does not launch PlayeingAct. Robolectric only records the intent, so the
        // quiz is built from that intent by hand below.
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(PlayeingAct.class.getName(), started.getComponent().getClassName());

        // four wrong answers take the lives from 10 to -2, and the game ends
        main.pause();
        PlayeingAct quiz = Robolectric.buildActivity(PlayeingAct.class, started).setup().get();
        for (int wrong = 1; wrong <= 4; wrong++) {
            assertFalse(quiz.isFinishing());
            // ans2 holds an option other than the stored right answer, so every pass is a wrong
            // answer followed by next in the result dialog.
            quiz.findViewById(R.id.ans2).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.nextQu).performClick();
        }
        assertTrue(quiz.isFinishing());

        Calendar now = Calendar.getInstance();
        // Uses day-month-year with no zero padding and adds 1 to Calendar's 0-based month. For
        // example, day 5 with MONTH 2 gives 5-3- followed by the year.
        String day = now.get(Calendar.DATE) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.YEAR);
        List<User> saved = SqlDataBaseHelper.getInstance().Start(quiz).getAllScores();
        assertEquals(1, saved.size());
        // The score stays at 0 because no answer was right, and it is stored as text.
        assertEquals("0", saved.get(0).getScore());
        assertEquals(day, saved.get(0).getDate());

        main.resume();
        // Resuming reruns onResume, which turns the one saved row into one line.
        assertEquals(1, scores.getChildCount());
        assertEquals("النتيجة: 0   التاريخ: " + day, ((TextView) scores.getChildAt(0)).getText().toString());
    }
}
