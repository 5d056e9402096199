/*
 * Holds one SQLiteDatabase handle in a process-wide instance and offers plain inserts and reads
 * over two tables: questions, with six text columns, and scores, with score and day kept as text.
 * Start must run before any other method, because db stays null until then. Each call closes the
 * earlier handle, opens or creates quiz.db in the context's private storage, and creates both
 * tables if they are missing. Reads build fresh lists ordered by rowid.
 */
package learn.Japanese.apps.sqldatabase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import learn.Japanese.apps.User;

/**
 * The app's own database of quiz questions and saved scores. There is one instance; Start opens
 * the database for the context it is given, so every caller starts it before use.
 */
public class SqlDataBaseHelper {
    private static final String DATABASE_NAME = "quiz.db";
    private static final SqlDataBaseHelper instance = new SqlDataBaseHelper();
    private SQLiteDatabase db;

    public static SqlDataBaseHelper getInstance() {
        return instance;
    }

    public SqlDataBaseHelper Start(Context context) {
        // A second Start, say from another screen, closes the handle the first caller opened, and
        // both then share the new one.
        if (db != null) {
            db.close();
        }
        db = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS questions (qus TEXT, ans1 TEXT, ans2 TEXT, ans3 TEXT, ans4 TEXT, r_ans TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS scores (score TEXT, day TEXT)");
        return this;
    }

    /**
     * Empties the questions table; the saved scores stay.
     */
    public void ClearDataBase() {
        db.delete("questions", null, null);
    }

    /**
     * Returns true only when the row was stored.
     */
    public boolean AddToDataBase(QuModule qu) {
        ContentValues values = new ContentValues();
        values.put("qus", qu.getQus());
        values.put("ans1", qu.getAns1());
        values.put("ans2", qu.getAns2());
        values.put("ans3", qu.getAns3());
        values.put("ans4", qu.getAns4());
        values.put("r_ans", qu.getR_ans());
        // SQLiteDatabase.insert returns -1 on failure instead of throwing, hence the comparison.
        return db.insert("questions", null, values) != -1;
    }

    public List<QuModule> getAllQus() {
        List<QuModule> list = new ArrayList<>();
        // The getString indexes 0 to 5 in the loop follow this select list, not the table's
        // declared order.
        Cursor cursor = db.rawQuery("SELECT qus, ans1, ans2, ans3, ans4, r_ans FROM questions ORDER BY rowid", null);
        while (cursor.moveToNext()) {
            QuModule qu = new QuModule();
            qu.setQus(cursor.getString(0));
            qu.setAns1(cursor.getString(1));
            qu.setAns2(cursor.getString(2));
            qu.setAns3(cursor.getString(3));
            qu.setAns4(cursor.getString(4));
            qu.setR_ans(cursor.getString(5));
            list.add(qu);
        }
        cursor.close();
        return list;
    }

    public void AddNewScore(String score, String day) {
        ContentValues values = new ContentValues();
        values.put("score", score);
        values.put("day", day);
        db.insert("scores", null, values);
    }

    public List<User> getAllScores() {
        List<User> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT score, day FROM scores ORDER BY rowid", null);
        while (cursor.moveToNext()) {
            // User is built with the score first, then the day; MainActivity reads the day back
            // through getDate.
            list.add(new User(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return list;
    }
}
