package com.aldeto.callbreakplus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a SurfaceView, which Robolectric leaves out: a holder whose surface is valid
 * once created and whose canvas draws into a bitmap of the view's size, and the surface callbacks
 * that a phone makes. Registered for every SurfaceView in robolectric.properties.
 */
@Implements(SurfaceView.class)
public class PhoneSurface extends ShadowSurfaceView {

    /**
     * One holder per view, so every getHolder() call on the same view returns the same holder and
     * the same callbacks.
     */
    private final Holder holder = new Holder();

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    /** The holder of a game surface: what MySurfaceView's getHolder() hands out here. */
    public static Holder of(MySurfaceView view) {
        // The cast only holds while this shadow is registered for SurfaceView; otherwise it throws
        // ClassCastException.
        Holder holder = (Holder) view.getHolder();
        // create() takes the view's size and step() its game thread from this field, so of() must
        // come before either.
        holder.view = view;
        return holder;
    }

    public static class Holder implements SurfaceHolder {
        final List<Callback> callbacks = new ArrayList<Callback>();
        MySurfaceView view;
        Bitmap frame;
        int frames;
        final Surface surface = new Surface() {
            @Override
            public boolean isValid() {
                // The surface counts as valid exactly while a frame exists, from create() until
                // destroy().
                return frame != null;
            }
        };

        /** What the system does once the view is laid out: create the surface and tell its callbacks. */
        public void create() {
            // AsyncTask work runs at once; its result still reaches the main looper as on a phone.
            ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
            // The frame takes the view's current size, so this must run after layout has given the
            // view its width and height.
            frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            // Iterates over a copy, so a callback may add or remove callbacks without a
            // ConcurrentModificationException.
            for (Callback callback : new ArrayList<Callback>(callbacks)) {
                callback.surfaceCreated(this);
                callback.surfaceChanged(this, PixelFormat.TRANSPARENT, frame.getWidth(), frame.getHeight());
            }
        }

        /** What the system does when the activity leaves the screen. */
        public void destroy() {
            for (Callback callback : new ArrayList<Callback>(callbacks)) {
                callback.surfaceDestroyed(this);
            }
            // Cleared only after the callbacks, so surfaceDestroyed still sees a valid surface;
            // after this lockCanvas() gives null.
            frame = null;
        }

        /**
         * One turn of RenderThread's loop on this thread, without its sleeps, after the main
         * looper has run what is due: tests step the game frame by frame.
         */
        public void step() {
            shadowOf(Looper.getMainLooper()).idle();
            RenderThread thread = view.gameThread;
            // A pending pause uses up the whole step and is cleared instead of slept; no frame is
            // drawn in that step.
            if (thread.pauseMillis > 0) {
                thread.pauseMillis = 0;
            } else if (!view.isPaused) {
                Canvas canvas = lockCanvas();
                // Same lock as copyFrame(), so a copy never sees a frame half drawn.
                synchronized (this) {
                    view.drawGame(canvas);
                }
                unlockCanvasAndPost(canvas);
            }
            // Runs what the frame posted to the main looper before the test looks.
            shadowOf(Looper.getMainLooper()).idle();
        }

        /** Steps until the condition holds; fails after the given number of frames. */
        public void stepUntil(java.util.function.BooleanSupplier condition, int maxFrames) {
            // The condition is checked before each step: no step runs if it already holds, and
            // maxFrames 0 only checks it.
            for (int i = 0; i < maxFrames && !condition.getAsBoolean(); i++) {
                step();
            }
            if (!condition.getAsBoolean()) {
                throw new AssertionError("not reached in " + maxFrames + " frames, gameState " + view.gameState);
            }
        }

        /** A copy of the last frame drawn. */
        public synchronized Bitmap copyFrame() {
            // Throws NullPointerException before create() or after destroy(), when there is no
            // frame.
            return frame.copy(Bitmap.Config.ARGB_8888, false);
        }

        public int framesDrawn() {
            return frames;
        }

        @Override
        public void addCallback(Callback callback) {
            // A callback added twice is still told of each event only once.
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }

        @Override
        public void removeCallback(Callback callback) {
            callbacks.remove(callback);
        }

        @Override
        public boolean isCreating() {
            return false;
        }

        @Override
        public void setType(int type) {
        }

        @Override
        public void setFixedSize(int width, int height) {
        }

        @Override
        public void setSizeFromLayout() {
        }

        @Override
        public void setFormat(int format) {
        }

        @Override
        public void setKeepScreenOn(boolean screenOn) {
        }

        @Override
        public Canvas lockCanvas() {
            // Null without a surface, as SurfaceHolder gives when the surface is not valid.
            return frame == null ? null : new Canvas(frame);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            // The dirty rectangle is ignored; the whole frame is drawn on.
            return lockCanvas();
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            // The canvas drew straight into the frame, so posting only counts it.
            frames++;
        }

        @Override
        public Rect getSurfaceFrame() {
            return frame == null ? new Rect() : new Rect(0, 0, frame.getWidth(), frame.getHeight());
        }

        @Override
        public Surface getSurface() {
            return surface;
        }
    }
}
