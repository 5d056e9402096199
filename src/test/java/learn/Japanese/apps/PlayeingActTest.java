/*
 * Tests the quiz screen alone against one stored question. It checks what the screen shows, how a
 * right answer, a wrong answer and an expired countdown change score and lives, that back stops
 * the countdown, and that both ad requests are made. openQuiz stores the question and builds a
 * fresh PlayeingAct before each test. Answers are clicks on option views, and the result dialog is
 * fetched through ShadowDialog and closed with its next button. The ad classes log under the tag
 * Ads, which is what the ad test counts.
 */
package learn.Japanese.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import learn.Japanese.apps.sqldatabase.QuModule;
import learn.Japanese.apps.sqldatabase.SqlDataBaseHelper;

@RunWith(RobolectricTestRunner.class)
public class PlayeingActTest {
    private PlayeingAct quiz;

    /** The host's part: the sound is known to Robolectric's media player; one question is stored. */
    static void storeOneQuestion() {
        // Registers the raw sound's URI with a 400 ms duration and no preparation delay.
        // Robolectric's shadow player refuses a data source it has no media info for.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://learn.Japanese.apps/" + R.raw.far),
                new ShadowMediaPlayer.MediaInfo(400, 0));
        QuModule qu = new QuModule();
        qu.setQus("اي من الكلمات التالية تعني اسحب  ؟");
        qu.setAns1("hiku 引く");
        qu.setAns2("フレーズ");
        qu.setAns3("osu 押す");
        qu.setAns4("nagai 長い");
        // The right answer equals ans1's text, so a click on ans1 is right and a click on any
        // other option is wrong in the tests below.
        qu.setR_ans("hiku 引く");
        // Start with the application context opens the same quiz.db file that any later Start
        // reads.
        SqlDataBaseHelper.getInstance().Start(RuntimeEnvironment.getApplication()).AddToDataBase(qu);
    }

    @Before
    public void openQuiz() {
        storeOneQuestion();
        // setup runs create, start, resume and visible, so the first question and its countdown
        // are already live.
        quiz = Robolectric.buildActivity(PlayeingAct.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    private static void next(Dialog dialog) {
        dialog.findViewById(R.id.nextQu).performClick();
    }

    @Test
    public void showsTheStoredQuestionWithItsCountdown() {
        assertEquals("اي من الكلمات التالية تعني اسحب  ؟", text(R.id.qu_text));
        assertEquals("フレーズ", text(R.id.ans2));
        assertEquals("nagai 長い", text(R.id.ans4));
        // Robolectric's main looper only runs posted timer work when idled, so the time here is
        // advanced by hand.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals("28", text(R.id.timer_txt));
    }

    @Test
    public void rightOptionAddsTenPoints() {
        quiz.findViewById(R.id.ans1).performClick();
        assertEquals("اجابه صحيحه ", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog for a right answer has no wrongAnsTxt view, so findViewById returns null.
        assertNull(dialog.findViewById(R.id.wrongAnsTxt));
        next(dialog);
        // The score goes from 0 to 10 after next, and lives stay at 10.
        assertEquals("10", text(R.id.score_txt));
        assertEquals("10", text(R.id.lives_txt));
        // Only one question is stored, so the question shown next is the same one.
        assertEquals("hiku 引く", text(R.id.ans1));
    }

    @Test
    public void wrongOptionTakesThreeLivesAndNamesTheRightAnswer() {
        quiz.findViewById(R.id.ans3).performClick();
        assertEquals("اجابه خاطئه  ", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("الاجابه الصحيحة هي:  hiku 引く",
                ((TextView) dialog.findViewById(R.id.wrongAnsTxt)).getText().toString());
        next(dialog);
        // 10 - 3 = 7 lives, and the score is unchanged at 0.
        assertEquals("7", text(R.id.lives_txt));
        assertEquals("0", text(R.id.score_txt));
    }

    @Test
    public void countdownRunningOutKeepsLivesAndScore() {
        // 31 s covers the whole countdown. Expiry shows the wrong-answer dialog but, unlike a
        // wrong click, takes no lives.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("الاجابه الصحيحة هي:  hiku 引く",
                ((TextView) dialog.findViewById(R.id.wrongAnsTxt)).getText().toString());
        next(dialog);
        assertEquals("10", text(R.id.lives_txt));
        assertEquals("0", text(R.id.score_txt));
    }

    @Test
    public void backStopsTheCountdownAndCloses() {
        // A full back press is sent, down then up, as a hardware key would send it.
        quiz.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        quiz.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(quiz.isFinishing());
        // Idling past the countdown afterwards shows no dialog, so the timer was stopped when the
        // screen closed.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannerAndInterstitialAreRequested() {
        // One Ads entry comes from the banner's loadAd during setup.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        quiz.findViewById(R.id.ans2).performClick();
        // showAds in the result dialog asks for an interstitial, whose log line carries the ad
        // unit id.
        ShadowDialog.getLatestDialog().findViewById(R.id.showAds).performClick();
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
        assertTrue(ShadowLog.getLogsForTag("Ads").get(1).msg.contains("placeholder-ad-unit"));
    }
}
