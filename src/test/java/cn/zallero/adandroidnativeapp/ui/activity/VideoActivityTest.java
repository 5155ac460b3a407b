/*
 * Builds VideoActivity under Robolectric and checks its player: the media item's address, a
 * playback state past idle, and play-when-ready.
 */
package cn.zallero.adandroidnativeapp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    @Test
    public void playsTheFixedAddress() {
        Player player = Robolectric.buildActivity(VideoActivity.class).setup().get().playerView.getPlayer();
        assertEquals("https://static.media.example/20200923/f3e55767730448eaa3867feea958cfcd.mp4",
                player.getCurrentMediaItem().playbackProperties.uri.toString());
        // A state other than STATE_IDLE shows the player was prepared; the activity is never
        // destroyed, so the test releases the player itself.
        assertNotEquals(Player.STATE_IDLE, player.getPlaybackState());
        assertTrue(player.getPlayWhenReady());
        player.release();
    }
}
