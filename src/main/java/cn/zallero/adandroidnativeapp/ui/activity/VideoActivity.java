/*
 * Plays one fixed remote MP4 file in a PlayerView, using MyPlayer.
 */
package cn.zallero.adandroidnativeapp.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zallero.adandroidnativeapp.R;
import cn.zallero.adandroidnativeapp.widget.MyPlayer;

import com.google.android.exoplayer2.ui.PlayerView;

public class VideoActivity extends AppCompatActivity {

    @BindView(R.id.player_view)
    PlayerView playerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_item);
        // Binding must follow setContentView so the player_view lookup finds the inflated view.
        ButterKnife.bind(this);
        initVideo();
    }

    private void initVideo() {
        MyPlayer player = new MyPlayer(this);
        // Attaches MyPlayer's underlying player to the view before the item is set, so playback
        // renders into this view.
        playerView.setPlayer(player.player);
        player.setItemData("https://static.media.example/20200923/f3e55767730448eaa3867feea958cfcd.mp4");
    }
}
