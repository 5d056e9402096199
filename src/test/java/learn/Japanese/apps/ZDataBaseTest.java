/*
 * Tests two asset-copy helpers, ZDataBaseHelp and ZDataBaseHelper, which put my_jp.db into the
 * app's databases folder and read the all_text column of its all_text table. The folder is emptied
 * before and after each test, so every test starts with no copy. To tell a kept copy from a fresh
 * one, the tests change the copy directly through sql. An extra row survives a second
 * createDatabase, but not one made after version_number is set to 0.
 */
package learn.Japanese.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZDataBaseTest {
    private static final File FOLDER = new File("/data/data/learn.Japanese.apps/databases/");
    private static final File COPY = new File(FOLDER, "my_jp.db");
    /**
     * These are the four words a fresh copy holds in all_text, in row order.
     */
    private static final List<String> WORDS = Arrays.asList("chigau 違う", "hiku 引く", "osu 押す", "nagai 長い");

    /** The host's part: the app's databases folder, which a phone has and this machine has not. */
    @Before
    @After
    public void emptyFolder() {
        // mkdirs runs first so that listFiles does not return null for a missing folder.
        FOLDER.mkdirs();
        for (File file : FOLDER.listFiles()) {
            file.delete();
        }
    }

    private static void sql(String statement) {
        // Each statement opens and closes its own handle, so the change is on disk before a helper
        // reads the file.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(COPY.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL(statement);
        db.close();
    }

    @Test
    public void helpCopiesTheAssetKeepsItAndReadsItsColumn() throws Exception {
        ZDataBaseHelp help = new ZDataBaseHelp(RuntimeEnvironment.getApplication());
        help.createDatabase();
        assertTrue(COPY.exists());
        assertEquals(WORDS, help.getArrays("all_text", "all_text"));
        assertEquals(WORDS, help.getText("all_text", "all_text"));
        assertEquals(WORDS, help.getData("all_text", "all_text"));
        assertEquals(WORDS, help.getDatx("all_text", "all_text"));

        // a second call finds version 1 and keeps the copy as it is
        sql("INSERT INTO all_text VALUES ('kept')");
        help.createDatabase();
        // Four words plus the inserted row, so the copy was not replaced.
        assertEquals(5, help.getArrays("all_text", "all_text").size());
    }

    @Test
    public void helpCopiesAgainAfterAnUpgrade() throws Exception {
        ZDataBaseHelp help = new ZDataBaseHelp(RuntimeEnvironment.getApplication());
        help.createDatabase();
        sql("INSERT INTO all_text VALUES ('old')");
        // With the stored version lowered, the next createDatabase copies the asset over the file,
        // which drops the 'old' row.
        sql("UPDATE a_information SET version_number = 0");
        help.createDatabase();
        assertEquals(WORDS, help.getArrays("all_text", "all_text"));
    }

    @Test
    public void helperCopiesTheAssetIntoThisAppsFolderAndReadsItsColumn() throws Exception {
        ZDataBaseHelper helper = new ZDataBaseHelper(RuntimeEnvironment.getApplication());
        helper.createDatabase();
        assertTrue(COPY.exists());
        assertEquals(WORDS, helper.getData("all_text", "all_text"));
        assertEquals(WORDS, helper.getArrays("all_text"));
        // A second call on ZDataBaseHelper leaves the same four words.
        helper.createDatabase();
        assertEquals(WORDS, helper.getArrays("all_text"));
    }
}
