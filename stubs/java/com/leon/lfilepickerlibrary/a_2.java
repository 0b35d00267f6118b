// Stand-in for the builder of the file picker library LFilePicker, which Maven Central does not
// serve, under the name the app calls it by. It holds no state: the app's FilePickerBuilder
// extends it and keeps the options itself; these are the option setters it overrides and a() starts
// the picker.
package com.leon.lfilepickerlibrary;

import android.app.Activity;

public abstract class a_2 {
    /** The activity that starts the picker and gets its result. */
    public abstract a_2 a(Activity activity);

    /** The request code of the result. */
    public abstract a_2 a(int requestCode);

    /** The file name endings shown. */
    public abstract a_2 a(String[] allowedExtensions);

    /** How many files may be chosen. */
    public abstract a_2 b(int maxSelection);

    /** A file name to look for. */
    public abstract a_2 a(String fileName);

    public abstract a_2 a(boolean mirror);

    /** The largest file size shown, in bytes (0: any). */
    public abstract a_2 a(long maxSize);

    /** Starts the picker. */
    public abstract void a();
}
