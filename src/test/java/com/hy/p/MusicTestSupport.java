package com.hy.p;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.p.util.AacInfoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Shared by the music tests: AAC files, fresh singletons, pickers, rows, the main looper. */
public final class MusicTestSupport {
    private MusicTestSupport() {
    }

    /** An ADTS stream of the given frames (44.1 kHz, silent payload) written to dir/name.aac. */
    public static File writeAac(String dir, String name, int frames) throws IOException {
        File file = new File(dir, name + ".aac");
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < frames; i++) {
                int length = 16;
                out.write(new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, (byte) (length >> 3), (byte) ((length & 7) << 5 | 0x1F), (byte) 0xFC});
                out.write(new byte[length - 7]);
            }
        }
        return file;
    }

    /** Drops the instance of each singleton, as a new start of the app does. */
    public static void resetSingletons(Class<?>... classes) throws ReflectiveOperationException {
        for (Class<?> c : classes) {
            Field field = c.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Idles the main looper until the condition holds (network replies come on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    public static String musicDir(int style) {
        return AacInfoProvider.getMusicDir(style);
    }

    /** Shows the picker as the app does (tag "music"). */
    public static <T extends DialogFragment> T show(T picker, FragmentActivity activity) {
        picker.show(activity.getSupportFragmentManager(), "music");
        idle();
        return picker;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click, then the main looper idled (butterknife's debouncing re-arms through it). */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** The row at position, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
