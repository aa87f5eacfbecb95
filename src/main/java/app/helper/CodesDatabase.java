/*
 * Gives access to the code database through SQLiteOpenHelper at version 1; the empty onCreate and
 * onUpgrade leave the file's tables exactly as they were copied in.
 */
package app.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the bundled "code" database: country calling codes (Country) and Indian STD codes (Codes).
 * The fragments copy it from the assets into the app's databases folder first, so there is nothing
 * to create or upgrade.
 */
public class CodesDatabase extends SQLiteOpenHelper {
    public CodesDatabase(Context context) {
        // A null factory selects the default cursor factory, and version 1 means onUpgrade would
        // run only for a file marked with a lower version.
        super(context, "code", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
