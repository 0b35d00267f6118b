/*
 * Collects file-picker options through chained setters inherited from a_2. a() then builds an
 * Intent for MyLFilePickerActivity, packs every option into one serializable parameter object
 * under the key "param", and starts the picker for a result from the host that is set. Fields
 * without a setter here, such as startPath, title and filter, are passed with their initial
 * values.
 */
package com.hy.p.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hy.p.R;
import com.hy.app.activity.MyLFilePickerActivity;
import com.leon.lfilepickerlibrary.a_2;

public class FilePickerBuilder extends a_2 {

    private Activity activity;
    private Fragment fragment;
    private androidx.fragment.app.Fragment supportFragment;
    //主题文件
    private int themeStyle = R.style.LFileTheme;
    //标题字体
    private int toolbarTextStyle = R.style.LFileToolbarTextStyle;
    private String startPath;
    private String rootPath;
    private String title;
    private int subtitle;
    private String filter;
    private int filterType;
    private String[] allowedExtensions;
    private String prefix;
    private int maxCount;
    private boolean checkable = true;
    private boolean showHidden = true;
    private String fileName;
    private boolean mirror = true;
    private int requestCode;
    private long maxFileSize;

    public FilePickerBuilder() {
    }

    /**
     * Records the launching activity; like every setter here it returns this for chaining.
     */
    @Override
    public a_2 a(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Passed unchanged to startActivityForResult, so results come back under this code; it
     * defaults to 0.
     */
    @Override
    public a_2 a(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    @Override
    public a_2 a(String[] allowedExtensions) {
        this.allowedExtensions = allowedExtensions;
        return this;
    }

    @Override
    public a_2 b(int maxSelection) {
        this.maxCount = maxSelection;
        return this;
    }

    /**
     * The a overloads differ only by parameter type, so a bare null argument will not compile
     * because it is ambiguous between them.
     */
    @Override
    public a_2 a(String fileName) {
        this.fileName = fileName;
        return this;
    }

    @Override
    public a_2 a(boolean mirror) {
        this.mirror = mirror;
        return this;
    }

    @Override
    public a_2 a(long maxSize) {
        this.maxFileSize = maxSize;
        return this;
    }

    /**
     * Requires at least one host and throws otherwise. The host is chosen in the order activity,
     * fragment, supportFragment, the same order buildIntent uses, so the Intent's context and the
     * launcher always match.
     */
    @Override
    public void a() {
        if (activity == null && fragment == null && supportFragment == null) {
            throw new RuntimeException("You must pass Activity or Fragment by withActivity or withFragment or withSupportFragment method");
        }
        Intent intent = buildIntent();
        Bundle args = buildBundle();
        intent.putExtras(args);
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                supportFragment.startActivityForResult(intent, requestCode);
            }
        }
    }

    /**
     * The Intent's context comes from the chosen host; for a fragment it is the activity returned
     * by getActivity.
     */
    private Intent buildIntent() {
        Intent intent;
        if (activity != null) {
            intent = new Intent(activity, MyLFilePickerActivity.class);
        } else if (fragment != null) {
            intent = new Intent(fragment.getActivity(), MyLFilePickerActivity.class);
        } else {
            intent = new Intent(supportFragment.getActivity(), MyLFilePickerActivity.class);
        }
        return intent;
    }

    @NonNull
    private Bundle buildBundle() {
        // Each field is handed to the library parameter object in one call. The object is then
        // stored whole via putSerializable, so it and everything it holds must be serializable.
        com.leon.lfilepickerlibrary.c.a_2 param1 = new com.leon.lfilepickerlibrary.c.a_2();
        param1.a(startPath);
        param1.a(themeStyle);
        param1.b(rootPath);
        param1.b(toolbarTextStyle);
        param1.c(title);
        param1.c(subtitle);
        param1.a(checkable);
        param1.d(filter);
        param1.d(filterType);
        param1.a(allowedExtensions);
        param1.e(prefix);
        param1.e(maxCount);
        param1.b(showHidden);
        param1.f(fileName);
        param1.a(maxFileSize);
        param1.c(mirror);
        Bundle bundle = new Bundle();
        bundle.putSerializable("param", param1);
        return bundle;
    }
}
