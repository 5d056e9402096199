/*
 * Walks the app's screens in a loop. It builds the activity named by the current intent with that
 * intent and prints every shown, non-empty text in its view tree. It then polls every 100 ms, for
 * up to 6 s, for that activity to start another one. The walk ends at the first screen that starts
 * nothing within that time, so a screen that waits longer than 6 s ends it there.
 */
package learn.Japanese.apps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a phone's launcher does, on Robolectric: the launcher activity of the manifest,
 * then each activity that the running one asks for, printing the texts that each screen shows.
 * Not part of the test run: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            // asSubclass throws ClassCastException if the intent names a class that is not an
            // Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("== " + screen.getSimpleName());
            print(activity.getWindow().getDecorView());
            // Cleared so that the poll below alone decides whether there is a next screen.
            intent = null;
            for (long end = System.currentTimeMillis() + 6000; intent == null && System.currentTimeMillis() < end; ) {
                Thread.sleep(100);
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    private static void print(View view) {
        // isShown needs the view and all its ancestors to be visible and attached, so hidden views
        // are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // Depth-first, with children in index order, so texts print in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
