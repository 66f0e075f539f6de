package com.fendavel.focusbooster.ui.service;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one sound in a loop until stopMedia(). There is one loop for the whole app: starting a
 * new one stops the previous.
 */
public class LoopMediaPlayer {

    private static MediaPlayer mediaPlayer;

    public static void create(Context context, int rawRes) {
        stopMedia();
        mediaPlayer = MediaPlayer.create(context, rawRes);
        // create returns null when the sound cannot be prepared.
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        }
    }

    public static void stopMedia() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
