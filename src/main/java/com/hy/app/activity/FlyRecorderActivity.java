/*
 * Reads every flight record from FlyDatabaseHelper into records and shows one checkable line per
 * record, in the same order, so a list position is also an index into records. Select-all ticks
 * every line. Delete gathers the ticked records' ids, deletes those rows and reads the list again.
 */
package com.hy.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.hy.p.R;
import com.hy.p.database.FlyDatabaseHelper;
import com.hy.p.database.FlyRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Flight records (flyInfo.db): lists them; the ticked ones can be deleted.
 */
public class FlyRecorderActivity extends AppCompatActivity {
  ListView recordList;
  List<FlyRecord> records = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fly_recorder);
    ButterKnife.bind(this);
    // Posting queues the task on the main thread, so it runs only after onCreate has returned.
    new Handler(Looper.getMainLooper()).post(new FlyRecorderStartTask(this));
  }

  void refreshRecords() {
    records = FlyDatabaseHelper.getInstance(this).queryAll();
    List<String> items = new ArrayList<>();
    for (FlyRecord r : records) {
      items.add(getString(R.string.fly_record_item, r.getDate(), r.getLocation(), r.getTime(), r.getDistance(),
          r.getAltitude(), r.getSpeed(), r.getPhoto(), r.getVideo()));
    }
    // Ticks are cleared before the new adapter is set, so old positions do not stay ticked on the
    // new rows.
    recordList.clearChoices();
    recordList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, items));
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.select_all_tv:
        for (int i = 0; i < records.size(); i++) recordList.setItemChecked(i, true);
        break;
      case R.id.delete_tv:
        SparseBooleanArray checked = recordList.getCheckedItemPositions();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
          if (checked.get(i)) ids.add(String.valueOf(records.get(i).getId()));
        }
        // With nothing ticked, no delete and no refresh run.
        if (!ids.isEmpty()) {
          FlyDatabaseHelper.getInstance(this).deleteByIds(ids.toArray(new String[0]));
          refreshRecords();
        }
        break;
      default:
        finish();
    }
  }
}
