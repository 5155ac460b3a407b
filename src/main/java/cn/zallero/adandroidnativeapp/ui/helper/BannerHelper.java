/*
 * Drives an auto-advancing banner of image and video entries, pairing the banner with a separate
 * ExoPlayer view. Images show inside the banner; for a video page the banner is hidden and the
 * clip plays in the player view. Each page's dwell time is set as the banner's loop time: image
 * time for images, the entry's video time for videos. setData restarts the cycle from index 0.
 * onMainPageChange pauses or resumes both parts; release tears them down and leaves the helper
 * unusable.
 */
package cn.zallero.adandroidnativeapp.ui.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.zallero.adandroidnativeapp.Constants;
import cn.zallero.adandroidnativeapp.R;
import cn.zallero.adandroidnativeapp.ui.adapter.MyBannerAdapter;
import cn.zallero.adandroidnativeapp.ui.bean.BannerBean;
import cn.zallero.adandroidnativeapp.ui.viewholder.ImageHolder;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;

import java.io.File;
import java.util.List;

public class BannerHelper {

    private Context context;
    private Banner banner;
    private MyBannerAdapter myBannerAdapter;
    private List<BannerBean> data;
    /**
     * Index into data of the page on screen, updated on each page selection. isCurVideo and
     * onMainPageChange read it.
     */
    private int curPosition = 0;
    private Player mPlayer;
    /**
     * Incremented on every page selection and never reset by setData or reset; only setPlayCount
     * changes it.
     */
    private int playCount = 0;
    /**
     * Seconds, not milliseconds; setLoopTime converts to milliseconds for the banner.
     */
    private int imgPlayTime = Constants.BANNER_DEFAULT_TIME;

    private PlayerView playerView;

    public BannerHelper(Banner banner, PlayerView playerView, Context context) {
        super();
        this.banner = banner;
        this.context = context;
        this.playerView = playerView;
        mPlayer = new SimpleExoPlayer.Builder(context).build();
        playerView.setPlayer(mPlayer);
    }

    public int getImgPlayTime() {
        return imgPlayTime;
    }

    public void setImgPlayTime(int imgPlayTime) {
        // Zero or negative values are ignored, keeping the previous time.
        if (imgPlayTime > 0) {
            this.imgPlayTime = imgPlayTime;
        }
    }

    public List<BannerBean> getData() {
        return data;
    }

    public void setData(List<BannerBean> data) {
        // 数据设置
        banner.stop();
        this.data = data;
        curPosition = 0;
        // Empties the old adapter's list before a new adapter replaces it.
        if (myBannerAdapter != null) {
            myBannerAdapter.setDatas(null);
        }
        setBannerAdapter();
        // A single video entry never changes page, so the player repeats that one clip. Any other
        // list plays each clip once.
        if (isNeedRepeat()) {
            mPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        } else {
            mPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
        }
        // A leading video keeps the video duration set while building the adapter; otherwise the
        // first page uses the image time.
        if (!isCurVideo()) {
            setLoopTime(imgPlayTime);
        }
        banner.start();
        if (isCurVideo()) {
            playVideo(data.get(curPosition).getSourceMaterial());
        }
    }

    private void setLoopTime(int loopTime) {
        if (loopTime < 1) {
            return;
        }
        // Example: 5 seconds becomes 5000 ms. Values below 1 return early and leave the banner's
        // previous loop time in place.
        banner.setLoopTime(loopTime * 1000);
    }

    private void setBannerAdapter() {
        myBannerAdapter = new MyBannerAdapter(data) {
            @Override
            public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
            }

            @Override
            public void onBindView(RecyclerView.ViewHolder holder, BannerBean data, int position, int size) {
                // Both types use ImageHolder. A video entry's source is loaded by Glide as a still
                // into the banner, while playback happens in the player view. An image is loaded
                // from its URL when it starts with http(s), otherwise as a local File. Any other
                // view type binds nothing.
                int itemViewType = holder.getItemViewType();
                String sourceMaterial = data.getSourceMaterial();
                switch (itemViewType) {
                    case Constants.SOURCE_TYPE_VIDEO:
                        ImageHolder videoImageHolder = (ImageHolder) holder;
                        Glide.with(context).load(sourceMaterial).centerCrop().into(videoImageHolder.imageView);
                        break;
                    case Constants.SOURCE_TYPE_IMAGE:
                        ImageHolder imageViewHolder = (ImageHolder) holder;
                        if (DownloadHelper.isNetSource(sourceMaterial)) {
                            Glide.with(context).load(sourceMaterial).centerCrop().into(imageViewHolder.imageView);
                        } else {
                            Glide.with(context).load(new File(sourceMaterial)).centerCrop().into(imageViewHolder.imageView);
                        }
                        break;
                }
            }
        };
        // The video time string goes through Integer.parseInt, so a value that is not a plain
        // integer throws NumberFormatException here and in typeProduce.
        if (isCurVideo()) {
            setLoopTime(Integer.parseInt(data.get(curPosition).getVideoTime()));
        }
        // User swiping is disabled, so pages change only through the banner's own loop. The
        // trailing stop leaves starting to setData, after the loop time is chosen.
        banner.setAdapter(myBannerAdapter)
                .setIndicator(new CircleIndicator(context))
                .setUserInputEnabled(false)
                .stop();
        addBannerPageChangeListener();
    }

    public MediaItem getMediaItem(String src) {
        // Local paths play directly. A network URL plays from its downloaded copy when one exists
        // under DownloadHelper's file path, otherwise it streams from the URL.
        if (!DownloadHelper.isNetSource(src)) {
            return MediaItem.fromUri(src);
        } else {
            return DownloadHelper.isFileExists(src) ? MediaItem.fromUri(DownloadHelper.getFilePath(src))
                    : MediaItem.fromUri(src);

        }
    }

    private boolean isNeedRepeat() {
        return data != null && data.size() == 1 && data.get(0).isVideo();
    }

    private void addBannerPageChangeListener() {
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                playCount++;
                curPosition = position;
                // Stopping before typeProduce lets the new page's loop time take effect when the
                // banner starts again.
                banner.stop();
                typeProduce(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void typeProduce(int position) {
        BannerBean bannerBean = data.get(position);
        if (bannerBean.isVideo()) {
            playVideo(bannerBean.getSourceMaterial());
            setLoopTime(Integer.parseInt(bannerBean.getVideoTime()));
        } else {
            stopVideo();
            setLoopTime(imgPlayTime);
        }
        banner.start();
    }

    /**
     * Shows the player view and hides the banner; stopVideo does the reverse.
     */
    private void playVideo(String sourcePath) {
        mPlayer.setMediaItem(getMediaItem(sourcePath));
        mPlayer.prepare();
        mPlayer.play();
        playerView.setVisibility(View.VISIBLE);
        banner.setVisibility(View.GONE);
        playerView.onResume();
    }

    private void stopVideo() {
        mPlayer.stop();
        playerView.onPause();
        banner.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.GONE);
    }

    public void onMainPageChange(boolean isResume) {
        if (isResume) {
            // The pause branch calls stop(true), which also clears the media item, so resuming
            // sets and prepares it again instead of just calling play.
            if (isCurVideo()) {
                String sourceMaterial = data.get(curPosition).getSourceMaterial();
                mPlayer.setMediaItem(getMediaItem(sourceMaterial));
                mPlayer.prepare();
                mPlayer.play();
                playerView.onResume();
            }
            if (banner != null) {
                banner.start();
            }
        } else {
            if (isCurVideo()) {
                playerView.onPause();
                mPlayer.stop(true);
            }
            if (banner != null) {
                banner.stop();
            }
        }
    }

    private boolean isCurVideo() {
        // The size check covers null or empty data and an index past the end after a data change.
        return data != null && data.size() > curPosition && data.get(curPosition).isVideo();
    }

    public void release() {
        // reset dereferences banner, so it has to run before banner is nulled. Neither reset nor
        // release may be called again afterwards.
        reset();
        if (banner != null) {
            banner.destroy();
        }
        banner = null;
        myBannerAdapter = null;
        mPlayer.release();
    }

    public void reset() {
        banner.stop();
        curPosition = 0;
        data = null;
        // stop(true) also drops the player's media item, so the next playVideo or resume must set
        // one.
        mPlayer.stop(true);
        playerView.onPause();
        playerView.setVisibility(View.GONE);
        if (myBannerAdapter != null) {
            myBannerAdapter.setDatas(null);
            myBannerAdapter.notifyDataSetChanged();
        }
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }
}
