package com.galtania.habaru;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The start. Robolectric is the Android host here, and this does the host's part and no more: it
 * creates the manifest's content providers, as Android does at process start, launches
 * MainActivity, runs the main looper while results arrive, then saves a PNG of the window for each
 * page under target/ and prints their paths. scripts/start runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        ActivityController<MainActivity> app = launch();
        runLooper(Duration.ofSeconds(6), () -> false);
        MainActivity activity = app.get();
        for (int page = 0; page < 4; page++) {
            activity.viewPager.setCurrentItem(page, false);
            runLooper(Duration.ofMillis(500), () -> false);
            save(activity.getWindow().getDecorView(), new File("target/page-" + page + ".png"));
        }
    }

    /** Creates the content providers of the manifest, then creates, starts, resumes and shows MainActivity. */
    @SuppressWarnings("unchecked")
    static ActivityController<MainActivity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
        }
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Runs the main looper, frame by frame, until done says so or the time is up; tells which. */
    public static boolean runLooper(Duration most, BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + most.toNanos();
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (done.getAsBoolean()) return true;
            Thread.sleep(16);
        }
        return false;
    }

    private static void save(View window, File file) throws Exception {
        // Animated state changes (a check box being checked) are shown finished.
        window.jumpDrawablesToCurrentState();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
