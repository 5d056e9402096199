/*
 * Copies the prebuilt my_jp.db asset into the app's databases directory, replacing it when
 * DATABASE_VERSION is higher than the version stored in the file. It reads table columns back as
 * lists of strings. It uses the same file name and path as ZDataBaseHelp, so a copy or delete by
 * either class changes what the other reads. Each read opens the file directly and closes it
 * before returning, so createDatabase has to place the file first.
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

/**
 * Same copy-from-assets helper as ZDataBaseHelp, in the same directory of this app.
 */
@SuppressWarnings("WeakerAccess")
public class ZDataBaseHelper extends SQLiteOpenHelper {

    static final String DATABASE_NAME = "my_jp.db";

    /**
     * Compared with version_number in the copied file; a higher value here makes createDatabase
     * delete the file and copy it again.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * The existence check, copy, delete and open all use this app's databases directory.
     */
    private static final String DATABASE_PATH = "/data/data/learn.Japanese.apps/databases/";
    private static final String HELPER_TAG = "HELPER_TAG";

    private final Context myContext;
    /**
     * Set by openDatabase for the query that follows and closed by closeDataBase.
     */
    private SQLiteDatabase myDataBase;

    ZDataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.myContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The db argument is ignored. A higher bundled version deletes the file, so the check that
        // follows in createDatabase recopies it.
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

        // Checked again because the upgrade step may have just removed the file.
        boolean dbExist = checkDataBase();

        if (!dbExist) {
            // Opening through the helper creates the databases directory for FileOutputStream, and
            // closing it releases the handle before the asset overwrites the file.
            this.getReadableDatabase();

            try {
                this.close();
                this.copyDataBase();

            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }

    }

    /**
     * Unlike ZDataBaseHelp, there is no fallback lookup through Context.getDatabasePath.
     */
    private boolean checkDataBase() {
        boolean checkDB = false;
        try {
            File dbFile = new File(DATABASE_PATH + DATABASE_NAME);
            checkDB = dbFile.exists();
        } catch (SQLiteException e) {
            Log.v(HELPER_TAG, e.getMessage());
        }
        return checkDB;
    }

    /**
     * Copies in 2024-byte chunks until read returns -1, so a 5000-byte asset is written as 2024,
     * 2024 and then 952 bytes.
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
     * Logs only on a successful delete; a missing file is left as it is.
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
     * Closes the direct handle and any database the helper itself holds open.
     */
    private synchronized void closeDataBase() throws SQLException {

        if (myDataBase != null)
            myDataBase.close();
        super.close();

    }

    /**
     * Reads the first column of the first row of a_information; an empty table makes getInt throw.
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
     * Reads every row of all_text and returns the given column's values.
     */
    ArrayList<String> getData(String tableName, String column) {
        openDatabase();
        ArrayList<String> arrayList = new ArrayList<>();
        String query = "Select * from all_text";
        Cursor cursor = myDataBase.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            // The column has to exist in all_text, since getColumnIndex returns -1 for an unknown
            // name and getString then throws.
            arrayList.add(cursor.getString(cursor.getColumnIndex(column)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDataBase();
        return arrayList;
    }

    /**
     * Reads the column whose name equals the table name, so the table must contain a column named
     * after itself. For a table called words, the values of its words column come back in row
     * order, and an empty table gives an empty list.
     */
    ArrayList<String> getArrays(String tableName) {
        openDatabase();
        ArrayList<String> arrayList = new ArrayList<>();
        String query = "Select * from "+tableName;
        Cursor cursor = myDataBase.rawQuery(query, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            arrayList.add(cursor.getString(cursor.getColumnIndex(tableName)));
            cursor.moveToNext();
        }
        cursor.close();
        closeDataBase();
        return arrayList;
    }
}
