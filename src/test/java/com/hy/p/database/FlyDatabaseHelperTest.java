/*
 * Exercises the FlyDatabaseHelper singleton on the emulated SQLite database. After clearing the
 * table, it inserts three records and expects queryAll to return them in insertion order with
 * their fields intact. It then renames the first record with updateLocation and deletes the first
 * and third by id, so that only the second record remains.
 */
package com.hy.p.database;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlyDatabaseHelperTest {

    @Test
    public void insertQueryUpdateAndDelete() {
        FlyDatabaseHelper db = FlyDatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        // The helper is a shared instance, so rows left by another test are removed first; the
        // count of 3 below depends on it.
        db.deleteAll();
        db.insertRecord("2026-12-01", "here", "00:03:10", 120.5f, 30f, 4.5f, 2, 1);
        db.insertRecord("2026-12-02", "there", "00:01:00", 10f, 5f, 1f, 0, 0);
        db.insertRecord("2026-12-03", "far", "00:02:00", 20f, 6f, 2f, 1, 0);
        List<FlyRecord> records = db.queryAll();
        assertEquals(3, records.size());
        FlyRecord first = records.get(0);
        assertEquals("here", first.getLocation());
        assertEquals(120.5f, first.getDistance(), 0.001f);
        assertEquals(2, first.getPhoto());

        db.updateLocation(first.getId(), "moved");
        assertEquals("moved", db.queryAll().get(0).getLocation());

        // Ids are passed as strings; deleting records 0 and 2 of the three leaves only "there".
        db.deleteByIds(new String[]{String.valueOf(first.getId()), String.valueOf(records.get(2).getId())});
        records = db.queryAll();
        assertEquals(1, records.size());
        assertEquals("there", records.get(0).getLocation());
    }
}
