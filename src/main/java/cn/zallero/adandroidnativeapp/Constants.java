/*
 * Shared constants: the hour of the daily restart, preference keys for saved values, and the
 * integer codes for screen orientation, split layout, media source, play mode and online status.
 */
package cn.zallero.adandroidnativeapp;

public class Constants {

    //android每隔一天重启一次
    public static final int APP_RESTART_HOUR = 2;
    //本地保存apk version code
    public static final String VERSION_CODE = "VERSION_CODE";
    //上次重启日期
    public static final String RESTART_DATE = "RESTART_DATE";
    //本地保存token
    public static final String TOKEN = "TOKEN";

    //空间类型：横屏/竖屏
    public static final int SCREEN_TYPE_LANDSCAPE = 0;
    public static final int SCREEN_TYPE_PORTRAIT = 1;
    //横屏分屏类型：单屏/双屏/三屏
    public static final int SCREEN_SPLIT_TYPE_ONE = 0;
    /**
     * The split codes run 0, 1, 2 for one, two and three panes, so a code plus one gives the pane
     * count.
     */
    public static final int SCREEN_SPLIT_TYPE_TWO = 1;
    public static final int SCREEN_SPLIT_TYPE_THREE = 2;

    //图片源：图片/视频
    public static final int SOURCE_TYPE_IMAGE = 0;
    public static final int SOURCE_TYPE_VIDEO = 1;

    //视频播放：云端播放/本地播放
    public static final int PLAY_MODE_CLOUD = 0;
    public static final int PLAY_MODE_LOCAL = 1;

    // 在线状态(0:离线 1:在线空闲 2：在线播放)
    public static final int ONLINE_STATUS_OFFLINE = 0;
    /**
     * Online status uses the same 0, 1, 2 scale as the server's status field.
     */
    public static final int ONLINE_STATUS_FREE = 1;
    public static final int ONLINE_STATUS_PLAYING = 2;

    //仅单图文轮播：当图文次数为0时，显示默认轮播时间
    public static final int BANNER_DEFAULT_TIME = 6;

}
