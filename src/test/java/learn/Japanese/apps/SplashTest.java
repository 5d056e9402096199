/*
 * Checks the launch path. The manifest's launcher intent names Splash, its image and texts are
 * animated, and the question table holds 80 distinct rows even though Splash ran twice. After its
 * delay, Splash starts MainActivity and finishes. Splash is first built in full through setup,
 * then built again from the launcher intent step by step, so seeding the table twice can be
 * checked for duplicates.
 */
package learn.Japanese.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import learn.Japanese.apps.sqldatabase.QuModule;
import learn.Japanese.apps.sqldatabase.SqlDataBaseHelper;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherShowsSplashStoresTheQuestionsAndOpensMainScreen() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());

        // This is the first full run, which already seeds the questions once.
        Robolectric.buildActivity(Splash.class).setup();
        // Only create runs here, so the views and their animations are checked before start and
        // resume.
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class, launch).create();
        Splash splash = controller.get();

        ImageView image = splash.findViewById(R.id.imageView);
        assertNotNull(image.getDrawable());
        assertNotNull(image.getAnimation());
        assertEquals("تعلم اليابانية", ((TextView) splash.findViewById(R.id.textView)).getText().toString());
        for (int id : new int[]{R.id.textView, R.id.textView2, R.id.textView3}) {
            assertNotNull(splash.findViewById(id).getAnimation());
        }
        controller.start().resume().visible();
        assertFalse(splash.isFinishing());

        // started twice, the table still holds the 80 rows once
        List<QuModule> stored = SqlDataBaseHelper.getInstance().Start(splash).getAllQus();
        assertEquals(80, stored.size());
        // Row 0 is the first one inserted, because getAllQus orders by rowid.
        assertEquals("اي من الكلمات التالية تعني مختلف  ؟", stored.get(0).getQus());
        assertEquals("chigau 違う", stored.get(0).getR_ans());
        assertEquals(stored.get(0).getAns2(), stored.get(0).getR_ans());
        QuModule row51 = stored.get(51);
        // Row 51's answer contains two zero-width spaces and must still equal ans4 exactly, so the
        // comparison is on raw text.
        assertTrue(row51.getR_ans().contains("\u200b\u200b"));
        assertEquals(row51.getAns4(), row51.getR_ans());
        // each question is asked once, and the belt question's answer is the belt word
        assertEquals(80, stored.stream().map(QuModule::getQus).distinct().count());
        assertEquals("beruto ベルト", stored.get(48).getR_ans());

        // after 4 s the worker thread opens the main screen and finishes the splash
        for (long end = System.currentTimeMillis() + 10000; !splash.isFinishing() && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
        }
        assertTrue(splash.isFinishing());
        // Robolectric records the started intent instead of launching MainActivity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
