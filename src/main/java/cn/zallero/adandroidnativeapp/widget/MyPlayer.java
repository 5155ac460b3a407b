/*
 * Builds its SimpleExoPlayer once, from the given Context, and exposes it as a public field.
 */
package cn.zallero.adandroidnativeapp.widget;

import android.content.Context;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Holds one ExoPlayer; setItemData plays the given address.
 */
public class MyPlayer {
    public SimpleExoPlayer player;

    public MyPlayer(Context context) {
        player = new SimpleExoPlayer.Builder(context).build();
    }

    public void setItemData(String url) {
        // setMediaItem replaces whatever was loaded before. prepare starts loading the new item,
        // and play makes playback start once it is ready.
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.play();
    }
}
