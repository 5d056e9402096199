// Stand-in for androidx.appcompat's AppCompatActivity, which Maven Central does not serve (an AAR
// on another registry): a plain Activity, enough for the screens of this app.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Unlike the library class, this has no support action bar, fragment manager or AppCompat theme
 * check.
 */
public class AppCompatActivity extends Activity {
}
