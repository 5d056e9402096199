/*
 * Shows a full-screen splash with an animated image and three animated text views. After a
 * four-second wait on a worker thread, it opens MainActivity and finishes itself. While that wait
 * runs, onCreate clears the store reached through SqlDataBaseHelper and refills it with 80 quiz
 * rows, one per index of six parallel string arrays. The worker thread is kept in a field shared
 * with onDestroy, so onDestroy can interrupt it. onCreate must run first, because it is where that
 * thread is created and started.
 */
package learn.Japanese.apps;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import learn.Japanese.apps.sqldatabase.QuModule;
import learn.Japanese.apps.sqldatabase.SqlDataBaseHelper;

/**
 * Splash screen activity. Its fields are the four views, the two animations and the timer thread,
 * and onCreate sets all of them.
 */
public class Splash extends AppCompatActivity {

    /**
     * Both are loaded from anim resources in onCreate. topAnim drives the image, and bottomAnim is
     * shared by the three text views.
     */
    Animation topAnim,bottomAnim;
    ImageView image;
    TextView slogan,logo,version;
    /**
     * Held as a field rather than a local so onDestroy can reach it. It stays null until onCreate
     * assigns it.
     */
    Thread th;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, so these two calls
        // stay ahead of it. Moving them below would make the feature request throw. The flag hides
        // the status bar for the splash.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.splash);

        // Each lookup returns null if the id is absent from R.layout.splash. The setAnimation
        // calls below would then throw a NullPointerException.
        image=findViewById(R.id.imageView);
        logo=findViewById(R.id.textView);
        slogan=findViewById(R.id.textView2);
        version=findViewById(R.id.textView3);

        // loadAnimation throws Resources.NotFoundException if either anim resource is missing. The
        // screen then never reaches the thread start below.
        topAnim= AnimationUtils.loadAnimation(this,R.anim.top_animation);
        bottomAnim= AnimationUtils.loadAnimation(this,R.anim.bottom_animation);

        image.setAnimation(topAnim);
        // One Animation instance drives logo, slogan and version, so the three move in step. A
        // change to bottomAnim or its resource affects all three.
        logo.setAnimation(bottomAnim);
        slogan.setAnimation(bottomAnim);
        version.setAnimation(bottomAnim);

        // This is an anonymous Thread subclass, so the bare sleep call inside run is Thread.sleep
        // on this worker and not on the UI thread. The views keep animating while it waits.
        th=new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    // The four seconds count from th.start(), not from the end of onCreate. Any
                    // time spent seeding the database below is part of the same four seconds.
                    sleep(4000);
                    // Splash.this supplies the activity as the Intent context, because a bare this
                    // inside run refers to the Thread object.
                    Intent i=new Intent(Splash.this,MainActivity.class);
                    startActivity(i);
                    // finish drops the splash from the back stack, so pressing Back in
                    // MainActivity does not return to the animation.
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        // The thread starts before the arrays are built and the database is filled. The timer
        // therefore runs alongside the seeding instead of after it.
        th.start();

        // Question texts. Index i here pairs with index i in ans1, ans2, ans3, ans4 and R_ans, and
        // all six arrays hold 80 entries, matching the bound of the loop below. Adding or removing
        // a question means editing every array at the same position and changing the 80 in the
        // loop. Otherwise indexing throws ArrayIndexOutOfBoundsException, or rows pick up another
        // question's options.
        String questions[] = {"اي من الكلمات التالية تعني مختلف  ؟",
                "اي من الكلمات التالية تعني اسحب  ؟",
                "اي من الكلمات التالية تعني ادفع  ؟",
                "اي من الكلمات التالية تعني طويل  ؟",
                "اي من الكلمات التالية تعني قصير  ؟",
                "اي من الكلمات التالية تعني بارد  ؟",
                "اي من الكلمات التالية تعني حار  ؟",
                "اي من الكلمات التالية تعني مُضيء  ؟",
                "اي من الكلمات التالية تعني مظلم  ؟",
                "اي من الكلمات التالية تعني رطب  ؟",
                "اي من الكلمات التالية تعني جاف  ؟",
                "اي من الكلمات التالية تعني فارغ  ؟",
                "اي من الكلمات التالية تعني ممتلئ  ؟",
                "اي من الكلمات التالية تعني صاخب  ؟",
                "اي من الكلمات التالية تعني هادئ  ؟",
                "اي من الكلمات التالية تعني قوي  ؟",
                "اي من الكلمات التالية تعني ضعيف  ؟",
                "اي من الكلمات التالية تعني قاسٍ  ؟",
                "اي من الكلمات التالية تعني طري  ؟",
                "اي من الكلمات التالية تعني أكثر  ؟",
                "اي من الكلمات التالية تعني أقل  ؟",
                "اي من الكلمات التالية تعني صحيح  ؟",
                "اي من الكلمات التالية تعني اللون  ؟",
                "اي من الكلمات التالية تعني أسود  ؟",
                "اي من الكلمات التالية تعني أزرق  ؟",
                "اي من الكلمات التالية تعني بني  ؟",
                "اي من الكلمات التالية تعني أخضر  ؟",
                "اي من الكلمات التالية تعني برتقالي  ؟",
                "اي من الكلمات التالية تعني أرجواني  ؟",
                "اي من الكلمات التالية تعني أحمر  ؟",
                "اي من الكلمات التالية تعني أبيض  ؟",
                "اي من الكلمات التالية تعني أصفر  ؟",
                "اي من الكلمات التالية تعني رمادي  ؟",
                "اي من الكلمات التالية تعني ذهبي  ؟",
                "اي من الكلمات التالية تعني فضي  ؟",
                "اي من الكلمات التالية تعني ملابس  ؟",
                "اي من الكلمات التالية تعني بلوزة  ؟",
                "اي من الكلمات التالية تعني فستان  ؟",
                "اي من الكلمات التالية تعني شورت  ؟",
                "اي من الكلمات التالية تعني بنطلون  ؟",
                "اي من الكلمات التالية تعني تنورة  ؟",
                "اي من الكلمات التالية تعني قميص  ؟",
                "اي من الكلمات التالية تعني وشاح  ؟",
                "اي من الكلمات التالية تعني محفظة  ؟",
                "اي من الكلمات التالية تعني وزرة  ؟",
                "اي من الكلمات التالية تعني جينز  ؟",
                "اي من الكلمات التالية تعني بدلة  ؟",
                "اي من الكلمات التالية تعني سترة  ؟",
                "اي من الكلمات التالية تعني حزام  ؟",
                "اي من الكلمات التالية تعني ربطة عنق  ؟",
                "اي من الكلمات التالية تعني حجاب  ؟",
                "اي من الكلمات التالية تعني معطف  ؟",
                "اي من الكلمات التالية تعني السترة  ؟",
                "اي من الكلمات التالية تعني زجاجة  ؟",
                "اي من الكلمات التالية تعني برطمان  ؟",
                "اي من الكلمات التالية تعني علبة  ؟",
                "اي من الكلمات التالية تعني صندوق  ؟",
                "اي من الكلمات التالية تعني كيس  ؟",
                "اي من الكلمات التالية تعني حقيبة  ؟",
                "اي من الكلمات التالية تعني حلوى  ؟",
                "اي من الكلمات التالية تعني شوكولاتة  ؟",
                "اي من الكلمات التالية تعني لبان  ؟",
                "اي من الكلمات التالية تعني توابل  ؟",
                "اي من الكلمات التالية تعني خردل  ؟",
                "اي من الكلمات التالية تعني كاتشب  ؟",
                "اي من الكلمات التالية تعني مايونيز  ؟",
                "اي من الكلمات التالية تعني زيت  ؟",
                "اي من الكلمات التالية تعني خل  ؟",
                "اي من الكلمات التالية تعني ريحان  ؟",
                "اي من الكلمات التالية تعني كزبرة  ؟",
                "اي من الكلمات التالية تعني الشمرة  ؟",
                "اي من الكلمات التالية تعني بقدونس  ؟",
                "اي من الكلمات التالية تعني أوريجانو  ؟",
                "اي من الكلمات التالية تعني نقل  ؟",
                "اي من الكلمات التالية تعني طائرة هليكوبتر  ؟",
                "اي من الكلمات التالية تعني طائرة  ؟",
                "اي من الكلمات التالية تعني قطار  ؟",
                "اي من الكلمات التالية تعني قارب  ؟",
                "اي من الكلمات التالية تعني دراجة  ؟",
                "اي من الكلمات التالية تعني شاحنة  ؟",
        };
        // First of four option lists, indexed like the questions. The option equal to R_ans is not
        // always in the same list. For example, at index 0 "chigau 違う" sits in ans2, while at
        // index 1 "hiku 引く" sits here in ans1. Each matches R_ans at its own index.
        String ans1[]=new String[]{
                "koriandā コリアンダー",
                "hiku 引く",
                "paseri パセリ",
                "oregano オレガノ",
                "mijikai 短い",
                "herikoputaー ヘリコプター",
                "hikouki 飛行機",
                "ressha 列車",
                "kurai 暗い",
                "nure ta ぬれた",
                "torakku トラック",
                "実際に",
                "masutaーdo マスタード",
                "kechappu ケチャップ",
                "mayoneーzu マヨネーズ",
                "tsuyoi 強い",
                "yowai 弱い",
                "bajiru バジル",
                "koriandā コリアンダー",
                "motto もっと",
                "paseri パセリ",
                "年齢",
                "代理店",
                "kuro 黒",
                "前",
                "同意する",
                "契約",
                "先に",
                "空気",
                "すべて",
                "shiro 白",
                "ほとんど",
                "gureー グレー",
                "kiniro 金色",
                "既に",
                "また",
                "でも",
                "常に",
                "アメリカン",
                "の中で",
                "sukaーto スカート",
                "分析",
                "そして",
                "動物",
                "別の",
                "回答",
                "どれか",
                "誰でも",
                "何でも",
                "現れる",
                "heddo sukāfu ヘッドスカーフ",
                "アプローチ",
                "範囲",
                "主張する",
                "腕",
                "kan 缶",
                "到着",
                "アート",
                "論文",
                "アーティスト",
                "chokoreーto チョコレート",
                "chigau 違う",
                "hiku 引く",
                "osu 押す",
                "nagai 長い",
                "mijikai 短い",
                "tsumetai 冷たい",
                "su 酢",
                "akarui 明るい",
                "kurai 暗い",
                "nure ta ぬれた",
                "kawai ta 乾いた",
                "oregano オレガノ",
                "kurai 暗い",
                "herikoputaー ヘリコプター",
                "kawai ta 乾いた",
                "sora no 空の",
                "boーto ボート",
                "souzoushii 騒々しい",
                "torakku トラック"
        };
        // Second option list, same indexing. At index 12 it holds "ichi hai 一杯", which equals
        // R_ans[12]. ans1[12] is "実際に", and ans3[12] and ans4[12] are both "ショッピング", so only this
        // list matches there. Entries that differ from R_ans at their index act as the wrong
        // choices.
        String ans2[]=new String[]{
                "chigau 違う",
                "フレーズ",
                "ニース",
                "nagai 長い",
                "ヒョウ",
                "国",
                "火",
                "akarui 明るい",
                "ビデオ",
                "カレンダー",
                "すべて",
                "sora no 空の",
                "ichi hai 一杯",
                "もっと",
                "準備",
                "準備",
                "楽しい",
                "行く",
                "銀",
                "彼は行った",
                "yori sukunai より少ない",
                "電話",
                "修復",
                "数字",
                "ao 青",
                "におい",
                "クローゼット",
                "orenji オレンジ",
                "言語",
                "ラップトップ",
                "プログラミング",
                "ki iro 黄色",
                "ドア",
                "窓",
                "庭園",
                "irui 衣類",
                "市",
                "ご近所",
                "shoーto pantsu ショートパンツ",
                "資本",
                "村",
                "町",
                "ブレーク",
                "時間",
                "ōbā ōru オーバーオール",
                "タイプ",
                "ボタン",
                "におい",
                "beruto ベルト",
                "ロック",
                "ドキュメント",
                "フレーズ",
                "jaketto ジャケット",
                "ライオン",
                "ヒョウ",
                "国",
                "火",
                "画像",
                "fukuro 袋",
                "カレンダー",
                "すべて",
                "マップ",
                "choumi ryou 調味料",
                "もっと",
                "準備",
                "準備",
                "楽しい",
                "行く",
                "銀",
                "彼は行った",
                "fenneru フェンネル",
                "ニース",
                "ライオン",
                "ヒョウ",
                "国",
                "hikouki 飛行機",
                "画像",
                "ビデオ",
                "jitensha 自転車",
                "すべて"
        };
        // Third option list. At index 5 it holds "tsumetai 冷たい", the value of R_ans[5]. ans1[5] is
        // "herikoputaー ヘリコプター", and ans2[5] and ans4[5] are both "国", so only this list matches at
        // that index.
        String ans3[]=new String[]{
                "ドキュメント",
                "フレーズ",
                "osu 押す",
                "ライオン",
                "ヒョウ",
                "tsumetai 冷たい",
                "火",
                "画像",
                "ビデオ",
                "カレンダー",
                "kawai ta 乾いた",
                "マップ",
                "ショッピング",
                "もっと",
                "shizuka na 静かな",
                "準備",
                "楽しい",
                "行く",
                "yawarakai 柔らかい",
                "彼は行った",
                "ブラウズ",
                "tadashii 正しい",
                "修復",
                "数字",
                "リスト",
                "におい",
                "midori 緑",
                "ロック",
                "言語",
                "aka 赤",
                "プログラミング",
                "魚",
                "ドア",
                "窓",
                "庭園",
                "バルコニー",
                "burausu ブラウス",
                "ご近所",
                "セント",
                "資本",
                "村",
                "shatsu シャツ",
                "ブレーク",
                "時間",
                "時間",
                "タイプ",
                "sūtsu スーツ",
                "におい",
                "sētā セーター",
                "nekutai ネクタイ",
                "ドキュメント",
                "フレーズ",
                "フレーズ",
                "botoru ボトル",
                "ヒョウ",
                "国",
                "hako 箱",
                "画像",
                "画像",
                "kyandi キャンディ",
                "すべて",
                "gamu ガム",
                "すべて",
                "もっと",
                "kechappu ケチャップ",
                "準備",
                "abura 油",
                "行く",
                "bajiru バジル",
                "彼は行った",
                "fenneru フェンネル",
                "ニース",
                "ライオン",
                "koutsuu 交通",
                "国",
                "hikouki 飛行機",
                "ressha 列車",
                "ビデオ",
                "jitensha 自転車",
                "すべて"
        };
        String ans4[]=new String[]{
                "ドキュメント",
                "フレーズ",
                "ニース",
                "ライオン",
                "ヒョウ",
                "国",
                "atsui 熱い",
                "画像",
                "ビデオ",
                "カレンダー",
                "すべて",
                "マップ",
                "ショッピング",
                "souzoushii 騒々しい",
                "準備",
                "準備",
                "楽しい",
                "katai 固い",
                "銀",
                "彼は行った",
                "ブラウズ",
                "電話",
                "iro 色",
                "数字",
                "リスト",
                "chairo 茶色",
                "クローゼット",
                "ロック",
                "murasaki 紫",
                "ラップトップ",
                "プログラミング",
                "魚",
                "ドア",
                "窓",
                "giniro 銀色",
                "バルコニー",
                "市",
                "doresu ドレス",
                "セント",
                "pantsu パンツ",
                "村",
                "町",
                "mafurā マフラー",
                "saifu 財布",
                "時間",
                "jīpan ジーパン",
                "ボタン",
                "sētā セーター",
                "beruto ベルト",
                "nekutai ネクタイ",
                "ドキュメント",
                "koー \u200b\u200b to コー\u200b\u200bト",
                "フレーズ",
                "botoru ボトル",
                "bin 瓶",
                "国",
                "hako 箱",
                "fukuro 袋",
                "画像",
                "kyandi キャンディ",
                "すべて",
                "すべて",
                "すべて",
                "masutaーdo マスタード",
                "kechappu ケチャップ",
                "mayoneーzu マヨネーズ",
                "abura 油",
                "行く",
                "bajiru バジル",
                "koriandā コリアンダー",
                "fenneru フェンネル",
                "paseri パセリ",
                "ライオン",
                "koutsuu 交通",
                "国",
                "hikouki 飛行機",
                "ressha 列車",
                "ビデオ",
                "jitensha 自転車",
                "すべて"
        };
        // Correct answer for each index, stored with its row through setR_ans. At the indexes
        // traced above it equals the text of one option at the same position: ans2[0], ans1[1],
        // ans3[5], ans2[12] and ans4[51].
        String R_ans[]=new String[]{
                "chigau 違う",
                "hiku 引く",
                "osu 押す",
                "nagai 長い",
                "mijikai 短い",
                "tsumetai 冷たい",
                "atsui 熱い",
                "akarui 明るい",
                "kurai 暗い",
                "nure ta ぬれた",
                "kawai ta 乾いた",
                "sora no 空の",
                "ichi hai 一杯",
                "souzoushii 騒々しい",
                "shizuka na 静かな",
                "tsuyoi 強い",
                "yowai 弱い",
                "katai 固い",
                "yawarakai 柔らかい",
                "motto もっと",
                "yori sukunai より少ない",
                "tadashii 正しい",
                "iro 色",
                "kuro 黒",
                "ao 青",
                "chairo 茶色",
                "midori 緑",
                "orenji オレンジ",
                "murasaki 紫",
                "aka 赤",
                "shiro 白",
                "ki iro 黄色",
                "gureー グレー",
                "kiniro 金色",
                "giniro 銀色",
                "irui 衣類",
                "burausu ブラウス",
                "doresu ドレス",
                "shoーto pantsu ショートパンツ",
                "pantsu パンツ",
                "sukaーto スカート",
                "shatsu シャツ",
                "mafurā マフラー",
                "saifu 財布",
                "ōbā ōru オーバーオール",
                "jīpan ジーパン",
                "sūtsu スーツ",
                "sētā セーター",
                "beruto ベルト",
                "nekutai ネクタイ",
                "heddo sukāfu ヘッドスカーフ",
                "koー \u200b\u200b to コー\u200b\u200bト",
                "jaketto ジャケット",
                "botoru ボトル",
                "bin 瓶",
                "kan 缶",
                "hako 箱",
                "fukuro 袋",
                "fukuro 袋",
                "kyandi キャンディ",
                "chokoreーto チョコレート",
                "gamu ガム",
                "choumi ryou 調味料",
                "masutaーdo マスタード",
                "kechappu ケチャップ",
                "mayoneーzu マヨネーズ",
                "abura 油",
                "su 酢",
                "bajiru バジル",
                "koriandā コリアンダー",
                "fenneru フェンネル",
                "paseri パセリ",
                "oregano オレガノ",
                "koutsuu 交通",
                "herikoputaー ヘリコプター",
                "hikouki 飛行機",
                "ressha 列車",
                "boーto ボート",
                "jitensha 自転車",
                "torakku トラック"
        };

        // The helper is taken from a shared instance after Start receives this activity.
        // Everything from here on runs on the main thread, so onCreate returns, and the splash is
        // first drawn, only after all 80 inserts have succeeded.
        SqlDataBaseHelper helper=SqlDataBaseHelper.getInstance().Start(this);
        // The clear runs before the inserts. onCreate runs again whenever the activity is
        // recreated, for example on a configuration change during the wait, and each run repeats
        // the clear and the full set of inserts.
        helper.ClearDataBase();
        // a question is only passed over once it has been stored; a failed insert is retried
        int i = 0;
        while (i < 80) {
            // A new QuModule is built on every pass, including a repeated pass for the same index.
            // A retried row is filled again with the same six strings for that i.
            QuModule quModule = new QuModule();
            quModule.setQus(questions[i]);
            quModule.setAns1(ans1[i]);
            quModule.setAns2(ans2[i]);
            quModule.setAns3(ans3[i]);
            quModule.setAns4(ans4[i]);
            quModule.setR_ans(R_ans[i]);
            // Only a true result moves i forward. The loop ends once AddToDataBase has returned
            // true for index 79, after each index from 0 to 79 has reported success in turn.
            if (helper.AddToDataBase(quModule)){
                i++;
            }
        }

    }

    // Back during the wait destroys the splash; the interrupt ends the sleep, so the worker thread
    // neither opens MainActivity nor keeps this activity.
    @Override
    protected void onDestroy() {
        // super.onDestroy runs before the interrupt. If the worker has already finished, after
        // navigating, the interrupt has no effect on it.
        super.onDestroy();
        th.interrupt();
    }
}
