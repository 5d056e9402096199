/*
 * Copies a prebuilt SQLite file from the app's assets into the app's databases directory when it
 * is absent. It deletes and recopies the file when DATABASE_VERSION is higher than the
 * version_number stored in the file. It also reads one column of a whole table as a list of
 * strings. Every read opens the file directly at the fixed path and closes it before returning, so
 * createDatabase has to have placed the file first.
 */
package learn.Japanese.apps;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ZDataBaseHelp extends SQLiteOpenHelper {

    /**
     * Name of the asset that is copied and of the file it becomes in the databases directory.
     */
    static final String DATABASE_NAME = "my_jp.db";
    /**
     * Compared with version_number in the copied file. Raising it above that value makes
     * createDatabase delete the file and copy it again.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_PATH = "/data/data/learn.Japanese.apps/databases/";
    private static final String HELPER_TAG = "HELPER_TAG";
    private final Context myContext;
    /**
     * Set by openDatabase and used by the query that follows it; each reading method closes it
     * before returning.
     */
    private SQLiteDatabase myDataBase;

    public ZDataBaseHelp(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The db argument is ignored. The file is deleted whenever the bundled version is higher:
        // stored 1 with DATABASE_VERSION 2 deletes it, and the second check in createDatabase then
        // copies it again.
        if (newVersion > oldVersion) {
            Log.v(HELPER_TAG, "Database version is higher than old.");
            db_delete();
        }
    }

    /**
     * Must run before any reading method, because those open the file at DATABASE_PATH directly.
     */
    void createDatabase() throws IOException {
        if (checkDataBase()) {
            Log.v(HELPER_TAG, "Database exists");
            int oldVersion = getVersionNumber();
            int newVersion = DATABASE_VERSION;
            onUpgrade(myDataBase, oldVersion, newVersion);
        }

        // Checked again because the upgrade step may have just deleted the file.
        boolean dbExist = checkDataBase();

        if (!dbExist) {
            // Opening through the helper creates the databases directory so FileOutputStream can
            // write there. Closing releases that handle before the asset overwrites the file.
            this.getReadableDatabase();

            try {
                this.close();
                this.copyDataBase();

            } catch (IOException e) {
                // A copy failure is rethrown as an Error, which a catch for IOException does not
                // catch.
                throw new Error("Error copying database");
            }
        }

    }

    /**
     * Tests the file at the fixed path; the catch block falls back to Context.getDatabasePath for
     * the same name.
     */
    private boolean checkDataBase() {
        boolean checkDB = false;
        try {
            File dbFile = new File(DATABASE_PATH + DATABASE_NAME);
            checkDB = dbFile.exists();
        } catch (SQLiteException e) {
            Log.v(HELPER_TAG, e.getMessage());
            File dbfile = myContext.getDatabasePath(DATABASE_NAME);
            checkDB = dbfile.exists();
        }
        return checkDB;
    }

    /**
     * Copies in 2024-byte chunks and stops when read returns -1 at the end. A 5000-byte asset is
     * written as 2024, 2024 and then 952 bytes.
     */
    private void copyDataBase() throws IOException {
        String outFileName = DATABASE_PATH + DATABASE_NAME;

        InputStream myInput = myContext.getAssets().open(DATABASE_NAME);

        OutputStream myOutput = new FileOutputStream(outFileName);

        byte[] buffer = new byte[2024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    /**
     * Logs only when the delete succeeded; a missing file is left alone.
     */
    private void db_delete() {
        File file = new File(DATABASE_PATH + DATABASE_NAME);
        if (file.exists()) {
            if (file.delete())
                Log.v(HELPER_TAG, "Database Deleted");
        }
    }

    private void openDatabase() throws SQLException {
        String myPath = DATABASE_PATH + DATABASE_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Closes the direct handle and also any database the helper itself has open.
     */
    private synchronized void closeDataBase() throws SQLException {

        if (myDataBase != null)
            myDataBase.close();
        super.close();

    }

    /**
     * Reads the first column of the first row of a_information. The table needs at least one row,
     * because getInt on an empty cursor throws.
     */
    private int getVersionNumber() {
        int version;
        openDatabase();
        String query = "Select version_number from a_information";
        Cursor cursor = myDataBase.rawQuery(query, null);
        cursor.moveToFirst();
        version = cursor.getInt(0);
        cursor.close();
        closeDataBase();
        return version;
    }

    /**
     * Runs SELECT * on the named table, with the name joined into the SQL text, and collects the
     * named column from every row in order. An empty table gives an empty list. The column has to
     * exist, since getColumnIndex returns -1 for an unknown name and getString then throws.
     */
    ArrayList<String> getData(String tableName, String column) {
        openDatabase();
        ArrayList<String> arrayList = new ArrayList<>();
        String query = "Select * from " + tableName;
        Cursor cursor = myDataBase.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            arrayList.add(cursor.getString(cursor.getColumnIndex(column)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDataBase();
        return arrayList;
    }

    /**
     * Reads exactly as getData does, but is public.
     */
    public ArrayList<String> getArrays(String tableName,String column) {
        openDatabase();
        ArrayList<String> arrayList = new ArrayList<>();
        String query = "Select * from "+tableName;
        Cursor cursor = myDataBase.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            arrayList.add(cursor.getString(cursor.getColumnIndex(column)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDataBase();
        return arrayList;
    }

    /**
     * Reads exactly as getData does.
     */
    ArrayList<String> getDatx(String tableName, String column) {
        openDatabase();
        ArrayList<String> arrayList = new ArrayList<>();
        String query = "Select * from " + tableName;
        Cursor cursor = myDataBase.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            arrayList.add(cursor.getString(cursor.getColumnIndex(column)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDataBase();
        return arrayList;

    }
    /**
     * Reads exactly as getData does, but is public.
     */
    public ArrayList<String> getText(String tableName,String column) {
        openDatabase();
        ArrayList<String> arrayList = new ArrayList<>();
        String query = "Select * from "+tableName;
        Cursor cursor = myDataBase.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            arrayList.add(cursor.getString(cursor.getColumnIndex(column)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDataBase();
        return arrayList;
    }
}
