/*
 * Releases the alert-sound MediaPlayer once playback finishes, so that player cannot be used
 * again.
 */
package com.jalremex.bsbb.push;

import android.media.MediaPlayer;

class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    final HUAWEIPushReceiver receiver;

    PlayerCompletionListener(HUAWEIPushReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
