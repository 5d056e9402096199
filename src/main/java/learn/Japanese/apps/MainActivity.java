/*
 * Runs the home screen, with a start button that opens the PlayeingAct quiz and a list holding one
 * text line per saved score. The list is rebuilt in onResume from the shared database helper, so a
 * game finished on the quiz screen shows up when the user comes back.
 */
package learn.Japanese.apps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import learn.Japanese.apps.sqldatabase.SqlDataBaseHelper;

/**
 * Main screen: starts the quiz and lists the saved scores, read again each time it comes back.
 */
public class MainActivity extends AppCompatActivity {
    private LinearLayout scoresList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        scoresList = findViewById(R.id.scoresList);
        findViewById(R.id.startGame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, PlayeingAct.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is cleared first. Without this, every resume would append all the scores again
        // below the old lines.
        scoresList.removeAllViews();
        // Start reopens quiz.db for this context before the read. Rows come back ordered by rowid,
        // one TextView each.
        for (User user : SqlDataBaseHelper.getInstance().Start(this).getAllScores()) {
            TextView line = new TextView(this);
            line.setText("النتيجة: " + user.getScore() + "   التاريخ: " + user.getDate());
            scoresList.addView(line);
        }
    }
}
