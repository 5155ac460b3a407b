/*
 * Holds a RecyclerView row that contains an ExoPlayer PlayerView, which is looked up once when the
 * holder is created.
 */
package cn.zallero.adandroidnativeapp.ui.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zallero.adandroidnativeapp.R;

import com.google.android.exoplayer2.ui.PlayerView;

public class VideoHolder2 extends RecyclerView.ViewHolder {
    public PlayerView playerView;

    public VideoHolder2(@NonNull View itemView) {
        super(itemView);
        // This is null if the inflated layout has no view with the id player_view.
        playerView=itemView.findViewById(R.id.player_view);
    }

}
