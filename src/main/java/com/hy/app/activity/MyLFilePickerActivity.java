/*
 * Lists a folder's contents using the options read from the intent extra "param": folders come
 * first, then the files that pass the hidden, size and suffix filters. show() rebuilds the files
 * list and the adapter together, so a tapped row's position indexes files directly. Tapping a
 * folder or pressing back calls show() for another folder and updates folder. Tapping a file ends
 * the activity with that file's path.
 */
package com.hy.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hy.p.R;
import com.leon.lfilepickerlibrary.c.a_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The file picker that FilePickerBuilder starts: reads its options (extra "param"), lists the
 * folders and the files they allow, opens a tapped folder and returns a tapped file (extra
 * "paths", with its folder as "path").
 */
public class MyLFilePickerActivity extends AppCompatActivity {
  a_2 param;
  File root;
  /**
   * The folder on screen. choose() returns it as "path", and onBackPressed compares it with root.
   */
  File folder;
  List<File> files = new ArrayList<>();
  ListView fileList;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    param = (a_2) getIntent().getSerializableExtra("param");
    // The theme is set before super.onCreate so the views built afterwards use it; a theme of 0
    // keeps the default.
    if (param.getTheme() != 0) {
      setTheme(param.getTheme());
    }
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_lfile_picker);
    TextView title = findViewById(R.id.title_tv);
    if (param.getTitleStyle() != 0) {
      title.setTextAppearance(param.getTitleStyle());
    }
    title.setText(param.getTitle() != null ? param.getTitle() : getString(R.string.picker_title));
    findViewById(R.id.back_tv).setOnClickListener(v -> onBackPressed());
    fileList = findViewById(R.id.file_list);
    fileList.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> choose(files.get(position)));
    // Without a root path, the external storage directory is the top folder, and back closes the
    // picker there.
    root = param.getRootPath() != null ? new File(param.getRootPath()) : Environment.getExternalStorageDirectory();
    show(param.getStartPath() != null ? new File(param.getStartPath()) : root);
  }

  void show(File dir) {
    folder = dir;
    files.clear();
    // listFiles gives null when dir cannot be listed, which leaves an empty list instead of
    // failing.
    File[] all = dir.listFiles();
    if (all != null) {
      // Folders sort before files, and each group sorts by name ignoring case, so b, A.txt and
      // c.bin list as b/, A.txt, c.bin.
      Arrays.sort(all, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
      for (File file : all) {
        if (shown(file)) files.add(file);
      }
    }
    List<String> names = new ArrayList<>();
    for (File file : files) {
      names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
    }
    fileList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
  }

  boolean shown(File file) {
    // Hidden entries are dropped unless allowed. Folders pass every other test, so they stay
    // browsable. A max size of 0 or less turns the size limit off. A null type list admits every
    // file; otherwise the name must end with one of the suffixes, ignoring case, so .BIN matches
    // .bin.
    if (file.isHidden() && !param.isShowHidden()) return false;
    if (file.isDirectory()) return true;
    if (param.getMaxSize() > 0 && file.length() > param.getMaxSize()) return false;
    if (param.getFileTypes() == null) return true;
    for (String type : param.getFileTypes()) {
      if (file.getName().toLowerCase().endsWith(type.toLowerCase())) return true;
    }
    return false;
  }

  void choose(File file) {
    if (file.isDirectory()) {
      show(file);
      return;
    }
    Intent result = new Intent();
    result.putStringArrayListExtra("paths", new ArrayList<>(Arrays.asList(file.getAbsolutePath())));
    result.putExtra("path", folder.getAbsolutePath());
    setResult(RESULT_OK, result);
    finish();
  }

  /** Up one folder; at the top the picker closes without a file. */
  @Override
  public void onBackPressed() {
    // getParentFile is null at the filesystem top, so back also closes the picker there, even when
    // root lies somewhere else.
    if (!folder.equals(root) && folder.getParentFile() != null) {
      show(folder.getParentFile());
    } else {
      super.onBackPressed();
    }
  }
}
