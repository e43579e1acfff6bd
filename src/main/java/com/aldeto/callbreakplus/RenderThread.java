/*
 * Drives the game's redraw loop on its own thread: while running is true and the surface is valid,
 * it locks the canvas, has the view draw a frame, then posts it. A positive pauseMillis makes one
 * pass sleep instead of drawing, and the view's isPaused flag idles the loop in 30 ms steps.
 */
package com.aldeto.callbreakplus;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class RenderThread extends Thread {
	private MySurfaceView gameView; 
	private SurfaceHolder surfaceHolder;
	public volatile boolean running=false;
	public int pauseMillis=0;

	public RenderThread(SurfaceHolder surfaceHolder, MySurfaceView panel) {
		this.surfaceHolder = surfaceHolder;
		this.gameView = panel;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}
	
	
	@Override
	public void run() {
		Canvas canvas;
		while (running) {
			canvas = null;
			try {
				if (surfaceHolder.getSurface().isValid()) {
					if(pauseMillis>0){
						sleep(pauseMillis);	
						pauseMillis=0;
					}
					else if(gameView.isPaused) {
						sleep(30);//do nothing
					}
				    else{
					    canvas = surfaceHolder.lockCanvas();
				        long currentTimeInMilli=System.currentTimeMillis();
						synchronized (surfaceHolder) {
								if(canvas!=null) gameView.drawGame(canvas);
						}
						long timeDiff=System.currentTimeMillis()-currentTimeInMilli;
						// Pads each frame to about 30 ms, so a 12 ms draw is followed by an 18 ms
						// sleep.
						if(timeDiff < 30){
							sleep(30-timeDiff);
						}
						else sleep(0);
				    }
				}
				
			} catch (InterruptedException e) {
				System.out.println("debug1InterruptedException");
				e.printStackTrace();
			}
			finally {
				// Posting in finally hands a locked canvas back to the holder even when a sleep is
				// interrupted.
				if (canvas != null) {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}

		}
	}
	
}
