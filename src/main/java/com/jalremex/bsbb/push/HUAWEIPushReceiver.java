/*
 * Huawei push receiver. On each push message it streams and plays an alert sound, and on each new
 * token it stores the token in PushTokenManager and starts an upload. Playback is asynchronous:
 * PlayerPreparedListener starts the sound once preparation ends, and PlayerCompletionListener
 * releases the player afterwards.
 */
package com.jalremex.bsbb.push;

import com.jalremex.bsbb.util.Logger;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;

/**
 * 华为推送
 */
public class HUAWEIPushReceiver extends PushReceiver {


    /**
     * Each message replaces this field with a new player, while an earlier player keeps playing
     * until its own completion listener releases it.
     */
    private MediaPlayer player;

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            player = new MediaPlayer();
            player.setLooping(false);
            player.setOnCompletionListener(new PlayerCompletionListener(this));
            try {
                if (player.isPlaying()) {
                    player.reset();
                    player.stop();
                }
                String sound = "https://static.example/movie/ORDER_NEW_REMIND.mp3";
                player.setDataSource(sound);
                // Preparation of the streamed file continues in the background, and playback
                // begins only in the prepared listener.
                player.prepareAsync();
                player.setOnPreparedListener(new PlayerPreparedListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // False is returned whether or not the sound setup succeeded, because exceptions are only
        // printed.
        return false;
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        Logger.getInstance().debug("onToken:" + token);
        // The token must be stored before uploadToken runs, since uploadToken reads it through
        // getToken.
        PushTokenManager.getInstance().setToken(token);
        PushTokenManager.getInstance().uploadToken();
    }


}
