/*
 * Stores box settings in a single SQLite table and reads them back. insertValue appends one row
 * per call. Each getLast method reads one column from the row with the highest id, so the newest
 * insert acts as the current settings. Every method opens its own database handle and closes it
 * before returning. Schema creation and upgrades follow the version in Constants.
 */
package com.belbedor.app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belbedor.app.configs.Constants;

public class DatabaseHelper extends SQLiteOpenHelper
{

    public static final String TABLE_NAME = "box";
    public static final String COL_ID = "id";
    public static final String COL_BOX_ID = "box_id";
    public static final String COL_BOX_SERIAL = "serial";
    public static final String COL_BOX_SECRET = "secret";
    public static final String COL_BOX_ZONE = "boxzone";
    public static final String COL_BOX_PRICE = "price";
    public static final String COL_IS_KIOSK = "is_kiosk";
    // Holds the POS IP; the column keeps the name it is stored under.
    public static final String COL_POS_IP = "pos_id";
    public static final String COL_POS_PORT = "pos_port";
    public static final String COL_DATE = "created_at";

    private static final String DATABASE_NAME = Constants.DATABASE_NAME;
    private static final int DATABASE_VERSION = Constants.DATABASE_VERSION;

    public DatabaseHelper(Context context)
    {
        // The null factory gives the default cursor. SQLiteOpenHelper compares the stored version
        // with DATABASE_VERSION to decide whether onCreate or onUpgrade runs.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Fresh installs get the full current schema here, so onUpgrade never runs for them. A new
        // column must be added both here and as an upgrade step. All data columns are TEXT, so
        // prices and ports are stored and returned as strings.
        String createTable =
                "CREATE TABLE " + TABLE_NAME + " (" +
                        COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        COL_BOX_ID + " TEXT, " +
                        COL_BOX_SERIAL + " TEXT, " +
                        COL_BOX_SECRET + " TEXT, " +
                        COL_BOX_ZONE + " TEXT, " +
                        COL_BOX_PRICE + " TEXT, " +
                        COL_IS_KIOSK + " TEXT, " +
                        COL_POS_IP + " TEXT, " +
                        COL_POS_PORT + " TEXT, " +
                        COL_DATE + " DATETIME DEFAULT CURRENT_TIMESTAMP" +
                        ")";
        db.execSQL(createTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // The steps are cumulative, not exclusive. From version 1, both blocks run and all four
        // columns are added. From version 2, only the zone column is added. Rows that existed
        // before an upgrade read null in the new columns.
        if (oldVersion < 2)
        {
            db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COL_IS_KIOSK + " TEXT");
            db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COL_POS_IP + " TEXT");
            db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COL_POS_PORT + " TEXT");
        }
        if (oldVersion < 3)
        {
            db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COL_BOX_ZONE + " TEXT");
        }
    }

    /**
     * Always appends a row; it never updates one. Earlier rows remain, but the readers below see
     * only the newest. Null arguments are stored as SQL NULL.
     */
    public void insertValue(String boxId, String serial, String secret, String boxZone, String price, String isKiosk, String posIp, String posPort)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(COL_BOX_ID, boxId);
        cv.put(COL_BOX_SERIAL, serial);
        cv.put(COL_BOX_SECRET, secret);
        cv.put(COL_BOX_ZONE, boxZone);
        cv.put(COL_BOX_PRICE, price);
        cv.put(COL_IS_KIOSK, isKiosk);
        cv.put(COL_POS_IP, posIp);
        cv.put(COL_POS_PORT, posPort);
        // The insert result is discarded, so a failed insert goes unreported to the caller.
        db.insert(TABLE_NAME, null, cv);
        db.close();
    }

    /**
     * Returns the box_id of the newest row. It returns null when the table is empty, or when that
     * row's box_id is NULL.
     */
    public String getLastEnteredValue()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String lastValue = null;
        // Ordering by the autoincrement id, not created_at, picks the row inserted last, even when
        // two rows share a timestamp.
        String query = "SELECT " + COL_BOX_ID + " FROM " + TABLE_NAME +
                " ORDER BY " + COL_ID + " DESC LIMIT 1";
        Cursor cursor = db.rawQuery(query, null);
        // moveToFirst is false when no row exists, which leaves lastValue at null.
        if (cursor.moveToFirst())
        {
            lastValue = cursor.getString(0);
        }
        // The cursor must be closed before the database. This getter and the five below follow the
        // same open, query, close order.
        cursor.close();
        db.close();
        return lastValue;
    }

    /**
     * Reads price from the newest row, which is not necessarily the newest row with a price. It
     * returns null when the table is empty.
     */
    public String getLastPriceValue()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String lastValue = null;
        String query = "SELECT " + COL_BOX_PRICE + " FROM " + TABLE_NAME +
                " ORDER BY " + COL_ID + " DESC LIMIT 1";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst())
        {
            lastValue = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return lastValue;
    }
    
    /**
     * Rows written before the version 3 upgrade read null in this column.
     */
    public String getLastBoxZoneValue()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String lastValue = null;
        String query = "SELECT " + COL_BOX_ZONE + " FROM " + TABLE_NAME +
                " ORDER BY " + COL_ID + " DESC LIMIT 1";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst())
        {
            lastValue = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return lastValue;
    }

    /**
     * The value is returned as the stored string and is not parsed as a boolean.
     */
    public String getLastIsKioskValue()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String lastValue = null;
        String query = "SELECT " + COL_IS_KIOSK + " FROM " + TABLE_NAME +
                " ORDER BY " + COL_ID + " DESC LIMIT 1";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst())
        {
            lastValue = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return lastValue;
    }

    /**
     * Reads the POS IP, which is stored in the column named pos_id.
     */
    public String getLastPosIpValue()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String lastValue = null;
        String query = "SELECT " + COL_POS_IP + " FROM " + TABLE_NAME +
                " ORDER BY " + COL_ID + " DESC LIMIT 1";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst())
        {
            lastValue = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return lastValue;
    }

    public String getLastPosPortValue()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String lastValue = null;
        String query = "SELECT " + COL_POS_PORT + " FROM " + TABLE_NAME +
                " ORDER BY " + COL_ID + " DESC LIMIT 1";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst())
        {
            lastValue = cursor.getString(0);
        }
        cursor.close();
        db.close();
        return lastValue;
    }

    public boolean hasLastPosConnectionValue()
    {
        String posIp = getLastPosIpValue();
        String posPort = getLastPosPortValue();
        return posIp != null && !posIp.trim().isEmpty() && posPort != null && !posPort.trim().isEmpty();
    }
}
