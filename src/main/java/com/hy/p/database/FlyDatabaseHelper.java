/*
 * Keeps flight records in one SQLite table, fly_table, inside flyInfo.db, and offers insert, list,
 * location update and delete operations on it. Callers get the shared helper from getInstance.
 * Every data method works through that static instance rather than through the object it is called
 * on. Until getInstance has run, each data method does nothing, and queryAll returns null. Each
 * data method opens the database, runs one statement and closes it again before returning.
 * onCreate builds the table when the database file is first created, while onUpgrade only logs, so
 * a higher version number changes no schema.
 */
package com.hy.p.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FlyDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Created lazily by getInstance; all data methods read and write through this object.
     */
    private static FlyDatabaseHelper instance = null;

    /**
     * Creates the helper with version 1 on the first call and returns that same object afterwards,
     * so the context given on later calls is not used.
     */
    public static FlyDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new FlyDatabaseHelper(context, "flyInfo.db", null, 1);
        }
        return instance;
    }

    public FlyDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // id is the autoincrement key that updateLocation and deleteByIds match on; photo and
        // video are stored as integers and the three measurements as reals.
        String sqlFlyTable = "create table fly_table(" +
                "id integer primary key autoincrement," +
                "f_date data," +
                "f_location varchar(30)," +
                "f_time time," +
                "f_distance real," +
                "f_altitude real," +
                "f_speed real," +
                "f_photo int," +
                "f_video int" +
                ")";

        Log.i("FlyDBHelper", "create DB sql:" + sqlFlyTable);
        // Runs only when the database file does not exist yet, so the table is created once.
        sqLiteDatabase.execSQL(sqlFlyTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // No migration runs here: raising the version leaves the existing table and rows as they
        // are.
        Log.i("FlyDBHelper", "update Database------------->");
    }

    /**
     * Returns one FlyRecord per row in whatever order SQLite yields, an empty list for an empty
     * table, or null if the instance was never created.
     */
    public List<FlyRecord> queryAll() {
        List<FlyRecord> recordList = null;
        if (instance != null) {
            recordList = new ArrayList<>();
            SQLiteDatabase database = instance.getReadableDatabase();
            String table = "fly_table";
            String date = "f_date";
            String location = "f_location";
            String time = "f_time";
            String distance = "f_distance";
            String altitude = "f_altitude";
            String speed = "f_speed";
            String photo = "f_photo";
            String video = "f_video";
            String[] selects = new String[]{"id", date, location, time, distance, altitude, speed, photo, video};

            // No selection, grouping or ordering is given, so every row is read unsorted.
            Cursor cursor = database.query(table, selects, null, null, null, null, null);

            FlyRecord record;
            while (cursor.moveToNext()) {
                record = new FlyRecord();
                // Column indexes are resolved by name for every row, so the order of the selects
                // array does not matter to the mapping.
                record.setId(cursor.getInt(cursor.getColumnIndex("id")));
                record.setDate(cursor.getString(cursor.getColumnIndex(date)));
                record.setLocation(cursor.getString(cursor.getColumnIndex(location)));
                record.setTime(cursor.getString(cursor.getColumnIndex(time)));
                record.setDistance(cursor.getFloat(cursor.getColumnIndex(distance)));
                record.setAltitude(cursor.getFloat(cursor.getColumnIndex(altitude)));
                record.setSpeed(cursor.getFloat(cursor.getColumnIndex(speed)));
                record.setPhoto(cursor.getInt(cursor.getColumnIndex(photo)));
                record.setVideo(cursor.getInt(cursor.getColumnIndex(video)));
                Log.i("FlyDBHelper", record.toString());
                recordList.add(record);
            }
            cursor.close();
            // Closing here means the next call opens the database again.
            database.close();
        }

        return recordList;
    }

    /**
     * Only the row whose id equals flyId changes; if none matches, the table stays as it was.
     */
    public void updateLocation(int flyId, String address) {
        if (instance != null) {
            SQLiteDatabase database = instance.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("f_location", address);
            database.update("fly_table", values, "id=?", new String[]{String.valueOf(flyId)});
            database.close();
        }
    }

    /**
     * Builds one id=? per element joined by or, so three ids give id=? or id=? or id=?, and the
     * ids array then binds one value to each placeholder.
     */
    public void deleteByIds(String[] ids) {
        if (instance != null) {
            SQLiteDatabase database = instance.getWritableDatabase();
            String whereClause = "id=?";
            for (int i = 1; i < ids.length; i++) {
                whereClause += " or " + "id=?";
            }
            Log.i("FlyDBHelper", "deleteData whereClause:" + whereClause);
            database.delete("fly_table", whereClause, ids);
            database.close();
        }
    }

    public void deleteAll() {
        if (instance != null) {
            SQLiteDatabase database = instance.getWritableDatabase();
            // A null where clause deletes every row.
            database.delete("fly_table", null, null);
            database.close();
        }
    }

    /**
     * The new row's id comes from autoincrement; the result of insert is not checked.
     */
    public void insertRecord(String date, String location, String time, float distance, float altitude, float speed, int photo, int video) {
        if (instance != null) {
            SQLiteDatabase database = instance.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("f_date", date);
            values.put("f_location", location);
            values.put("f_time", time);
            values.put("f_distance", distance);
            values.put("f_altitude", altitude);
            values.put("f_speed", speed);
            values.put("f_photo", photo);
            values.put("f_video", video);
            database.insert("fly_table", null, values);
            database.close();
        }
    }
}
