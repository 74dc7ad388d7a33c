/*
 * Starts the alert sound as soon as its MediaPlayer finishes preparing the streamed source
 * asynchronously.
 */
package com.jalremex.bsbb.push;

import android.media.MediaPlayer;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final HUAWEIPushReceiver receiver;

    PlayerPreparedListener(HUAWEIPushReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
