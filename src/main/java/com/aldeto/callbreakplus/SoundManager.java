/*
 * Keeps one process-wide SoundPool holding six raw sound resources and plays them by number, 1 to
 * 6. loadSounds creates the pool and maps each resource id to the sample id returned by load.
 * playSound loads lazily on first use, then plays the matching sample once, at full volume and
 * normal rate.
 */
package com.aldeto.callbreakplus;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.aldeto.callbreakghochi.R;

import java.util.HashMap;

public class SoundManager{

    private static SoundPool soundPool;
    private static HashMap soundIds;

	public static void loadSounds(Context context) {

	    // At most two streams play at the same time.
	    soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 100);
	    soundIds = new HashMap(3);

	    //preloading sounds
	    soundIds.put(R.raw.s1, soundPool.load(context, R.raw.s1, 1));
        soundIds.put(R.raw.s2, soundPool.load(context, R.raw.s2, 2));
        soundIds.put(R.raw.s3, soundPool.load(context, R.raw.s3, 3));
        soundIds.put(R.raw.s4, soundPool.load(context, R.raw.s4, 4));
        soundIds.put(R.raw.s5, soundPool.load(context, R.raw.s5, 5));
        soundIds.put(R.raw.s6, soundPool.load(context, R.raw.s6, 6));

	}

	public static void playSound(Context context, int i) {
        if(soundPool==null || soundIds==null)loadSounds(context);

	    // Numbers outside 1 to 6 match no branch and play nothing.
	    if (i == 1){
            soundPool.play((Integer) soundIds.get(R.raw.s1), 1.0f, 1.0f, 1, 0, 1.0f);//returns streamId of the sound being played
	    }
	    else if (i == 2){
            soundPool.play((Integer) soundIds.get(R.raw.s2), 1.0f, 1.0f, 1, 0, 1.0f);
		}
	    else if (i == 3){
            soundPool.play((Integer) soundIds.get(R.raw.s3), 1.0f, 1.0f, 1, 0, 1.0f);
	    }
	    else if (i == 4){
            soundPool.play((Integer) soundIds.get(R.raw.s4), 1.0f, 1.0f, 1, 0, 1.0f);
		}
	    else if (i == 5){
            soundPool.play((Integer) soundIds.get(R.raw.s5), 1.0f, 1.0f, 1, 0, 1.0f);
		}
	    else if (i == 6){
            soundPool.play((Integer) soundIds.get(R.raw.s6), 1.0f, 1.0f, 1, 0, 1.0f);
		}

	}

}
