/*
 * Runs a timed multiple-choice quiz screen. Questions are loaded once from SqlDataBaseHelper, one
 * is picked at random, and its four answers fill the answer views; a tap on any of them goes
 * through onClick to a string comparison with RightAns. A right answer adds 10 to score, plays a
 * sound and shows a dialog, while a wrong answer or a 30-second timeout shows a dialog naming the
 * right answer. Dismissing either dialog calls ShowData, which refreshes the labels and asks
 * showQuestion for the next question. When lives are no longer positive or there are no questions,
 * mfinish stores the score with the day's date and closes the screen.
 */
package learn.Japanese.apps;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import learn.Japanese.apps.sqldatabase.QuModule;
import learn.Japanese.apps.sqldatabase.SqlDataBaseHelper;

public class PlayeingAct extends AppCompatActivity implements View.OnClickListener {
    private TextView Question, Ans1, Ans2, Ans3, Ans4;
    private TextView timerTxt, Score, Lives;
    private List<QuModule> qustList;
    InterstitialAd interstitialAd = null;
    MyTimer myTimer;
    /**
     * Raised by 10 for each right answer and written to the score table as text by mfinish.
     */
    int score = 0;
    /**
     * Drops by 3 per wrong answer while positive, going 10, 7, 4, 1, then -2; at -2 showQuestion
     * ends the game.
     */
    int lives = 10;
    /**
     * Answer text of the question on screen. showQuestion sets it, checkAns compares against it,
     * and the wrong-answer dialog prints it.
     */
    private String RightAns = "";
    public Dialog wrongDialog;
    public Dialog myDialog;
    /**
     * Sound started by each right-answer dialog; stopPlaying releases it and sets it to null.
     */
    private MediaPlayer mp;
    TextToSpeech txtSpeech;
    String Name ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.game_score);
        Ad();
        mp = MediaPlayer.create(this, R.raw.far);
        // Ini has to run before showQuestion, because it binds the views and loads the qustList
        // that showQuestion reads.
        Ini();
        showQuestion(lives);
        // The speech engine starts up asynchronously. The language is set only inside the
        // callback, and only when startup did not report ERROR.
        txtSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    txtSpeech.setLanguage(Locale.GERMANY);
                }
            }
        });
    }


    private void Ad() {
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Builds a new right-answer dialog and starts the sound; the caller shows it. Its button
     * dismisses the dialog and moves on through ShowData.
     */
    private void setRightAnsDialog() {
        myDialog = new Dialog(this);
        myDialog.setContentView(R.layout.nice_anas);
        mp.start();
        Button nextLvl = myDialog.findViewById(R.id.nextQu);
        nextLvl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                ShowData();
            }
        });
    }

    /**
     * Builds and shows the wrong-answer dialog. Its message appends RightAns, so it has to run
     * before showQuestion replaces that value. The ad button stays hidden unless lives is exactly
     * 0.
     */
    private void setWrongDialog() {
        wrongDialog = new Dialog(this);
        wrongDialog.setContentView(R.layout.wrong_anas);
        Button nextLvl = wrongDialog.findViewById(R.id.nextQu);
        nextLvl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wrongDialog.dismiss();
                ShowData();
            }
        });
        Button showAds = wrongDialog.findViewById(R.id.showAds);
        TextView msg = wrongDialog.findViewById(R.id.wrongAnsTxt);
        msg.setText("الاجابه الصحيحة هي:  " + RightAns);
        showAds.setVisibility(View.GONE);
        // With no lives left, the button saves the score and closes the screen instead of loading
        // another question.
        if (lives == 0) {
            showAds.setVisibility(View.VISIBLE);
            nextLvl.setText("اكمل اللعب ");
            nextLvl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wrongDialog.dismiss();
                    mfinish();
                }
            });

        } else if (lives == 0) {
            nextLvl.setText("اعد اللعب مرة اخرة");
            nextLvl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wrongDialog.dismiss();
                    iniAds();
                    mfinish();
                    startActivity(new Intent(getApplicationContext(), PlayeingAct.class));
                }
            });
            stopPlaying();
        }
        showAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iniAds();
            }
        });
        wrongDialog.show();
    }

    /**
     * Requests an interstitial ad using the ad unit id from the string resources.
     */
    private void iniAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.app_ad_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            }
        });
    }

    private void rightAnsStatus() {
        Toast.makeText(this, "اجابه صحيحه ", Toast.LENGTH_SHORT).show();
        score += 10;
        // Cancelling the countdown before the dialog opens stops onFinish from stacking a
        // wrong-answer dialog on top of it.
        myTimer.cancel();
        setRightAnsDialog();
        myDialog.show();
    }

    private void wrongAnsStatus() {
        Toast.makeText(this, "اجابه خاطئه  ", Toast.LENGTH_SHORT).show();
        // Lives are lowered only while positive, so from 1 a wrong answer gives -2 and no later
        // deduction follows.
        if (lives > 0) {
            lives -= 3;
        }
        myTimer.cancel();
        setWrongDialog();
    }

    @Override
    public void onBackPressed() {
        // Cancelling first stops the countdown from calling setWrongDialog after the screen has
        // closed.
        myTimer.cancel();
        finish();
    }

    // The countdown, the sound and the speech engine are released with the screen.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        myTimer.cancel();
        stopPlaying();
        txtSpeech.shutdown();
    }

    /**
     * Binds the views and makes this activity the click listener for the four answer views only.
     * It loads every question once; all later questions come from this list.
     */
    private void Ini() {
        Question = findViewById(R.id.qu_text);
        Ans1 = findViewById(R.id.ans1);
        Ans2 = findViewById(R.id.ans2);
        Ans3 = findViewById(R.id.ans3);
        Ans4 = findViewById(R.id.ans4);
        Ans1.setOnClickListener(this);
        Ans2.setOnClickListener(this);
        Ans3.setOnClickListener(this);
        Ans4.setOnClickListener(this);

        timerTxt = findViewById(R.id.timer_txt);
        Score = findViewById(R.id.score_txt);
        Lives = findViewById(R.id.lives_txt);
        SqlDataBaseHelper sql = SqlDataBaseHelper.getInstance().Start(this);
        qustList = sql.getAllQus();
    }

    /**
     * Each question gets a fresh 30-second timer that ticks every second. Questions are drawn at
     * random with replacement, so one can repeat. With size 0, or lives at 0 or below, the game
     * ends through mfinish.
     */
    private void showQuestion(int lives) {
        myTimer = new MyTimer(30000, 1000);
        Random r = new Random();

        int size = qustList.size();
        if (lives > 0 && size > 0) {
            QuModule qu = qustList.get(r.nextInt(size));
            Question.setText(qu.getQus());
            Ans1.setText(qu.getAns1());
            Ans3.setText(qu.getAns3());
            Ans4.setText(qu.getAns4());
            Ans2.setText(qu.getAns2());
            RightAns = qu.getR_ans();
            myTimer.start();
        } else {
            mfinish();
        }
    }

    /**
     * Saves the score as text together with a day-month-year string. Calendar.MONTH counts from 0,
     * so 1 is added and January is stored as 1.
     */
    private void mfinish() {
        Calendar calendar = Calendar.getInstance();
        String day = (calendar.get(Calendar.DATE)) + "-" +
                (calendar.get(Calendar.MONTH) + 1) + "-" +
                (calendar.get(Calendar.YEAR));
        SqlDataBaseHelper.getInstance().Start(this).AddNewScore(score + "", day);
        finish();
    }

    /**
     * Exact string match, so case and spacing both count.
     */
    private boolean checkAns(String Ans) {
        return Ans.equals(RightAns);
    }

    private void mOnClickHandler(View v) {
        // Only the four answer TextViews use this listener, so the cast holds. Appending "" turns
        // the CharSequence into a String.
        TextView t = (TextView) v;
        String Ans = t.getText() + "";
        Log.e("Ans Chack", Ans + "  " + RightAns);
        if (checkAns(Ans)) {
            rightAnsStatus();
        } else {
            wrongAnsStatus();
        }
    }

    @Override
    public void onClick(View v) {
        mOnClickHandler(v);
    }

    /**
     * Labels are updated before the next question is shown, so they reflect the answer just given.
     */
    private void ShowData() {
        Score.setText(score + "");
        Lives.setText(lives + "");
        showQuestion(lives);
    }

    /**
     * Releases the player once; because mp is then null, later calls do nothing.
     */
    private void stopPlaying() {
        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        }
    }


    /**
     * Counts down one question. Each tick shows whole seconds left by integer division, so 29,500
     * ms shows 29.
     */
    class MyTimer extends CountDownTimer {

        MyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override

        public void onTick(long millisUntilFinished) {
            timerTxt.setText(millisUntilFinished / 1000 + "");
            Log.e("Timer", (millisUntilFinished / 1000) + "");
        }

        @Override
        public void onFinish() {
            // A timeout shows the wrong-answer dialog without taking any lives.
            setWrongDialog();
        }

    }

}
