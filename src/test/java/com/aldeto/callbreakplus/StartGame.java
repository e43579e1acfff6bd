package com.aldeto.callbreakplus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game as a user does, from its launcher activity, in Robolectric: `mvn test
 * -Dtest=StartGame`. It does the host's part only (the one-second delay, the activity that Splash
 * asks for, the game surface) and writes what the screen shows to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        // Splash waits one second on the main looper before it starts the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // next is null if Splash started nothing, and this line then throws NullPointerException.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash finished: " + splash.isFinishing() + ", opened " + next.getComponent().getShortClassName());

        // visible() gives the window and the surface a size, which holder.create() needs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        MySurfaceView surface = main.surfaceView;
        PhoneSurface.Holder holder = PhoneSurface.of(surface);
        holder.create();
        // surfaceCreated starts the game's own render thread one second later
        for (int i = 0; i < 100; i++) {
            // 100 × 30 ms ≈ 3 s. Looper time runs delayed posts such as the thread start, and the
            // real sleep lets that thread draw.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            Thread.sleep(30);
        }
        // The render thread is stopped and joined before its frame and count are read, so nothing
        // draws during the copy.
        surface.gameThread.setRunning(false);
        surface.gameThread.join();

        System.out.println("MainActivity opened from Splash, isOpenFromOtherApp=" + main.openFromOtherApp);
        System.out.println("render thread drew " + holder.framesDrawn() + " frames on a "
                + surface.getWidth() + "x" + surface.getHeight() + " surface");
        System.out.println("game: start screen shown=" + surface.isGameOver + ", resume offered=" + surface.resumePresent
                + ", gameState=" + surface.gameState + ", activities started since=" + shadowOf(main).getNextStartedActivity());
        writeScreen(main, surface, holder.copyFrame(), "target/start-screen.png");
        System.out.println("screen written to target/start-screen.png");
    }

    /** The window's views, with the game surface's last frame drawn over its place. */
    static void writeScreen(Activity activity, View surface, Bitmap frame, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view has its size from visible().
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        root.draw(canvas);
        int[] at = new int[2];
        surface.getLocationInWindow(at);
        // root.draw() leaves the surface's content out, so its frame is laid over at the surface's
        // place in the window.
        canvas.drawBitmap(frame, at[0], at[1], null);
        // The path is relative to the working directory; FileOutputStream throws
        // FileNotFoundException if target/ does not exist.
        try (FileOutputStream out = new FileOutputStream(path)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
