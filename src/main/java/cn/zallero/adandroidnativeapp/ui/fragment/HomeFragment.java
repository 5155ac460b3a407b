/*
 * Drives a signage screen that shows one or two slideshow areas of images and videos. A polling
 * loop asks the presenter for the program list every 60 seconds. getProgramListSuccess splits the
 * programs into per-screen lists and compares them with what each BannerHelper already holds. Only
 * on a change does it download missing videos, reschedule the per-task stop timers and hand new
 * data to the helpers. Each applied list also reports the current task and play count through
 * sendTask, while the timers report task stops through sendTaskStop. Terminal settings from
 * BaseApplication choose split style, orientation and network or local play.
 */
package cn.zallero.adandroidnativeapp.ui.fragment;

import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zallero.adandroidnativeapp.Constants;
import cn.zallero.adandroidnativeapp.R;
import cn.zallero.adandroidnativeapp.base.BaseApplication;
import cn.zallero.adandroidnativeapp.base.BaseFragment;
import cn.zallero.adandroidnativeapp.ui.OnHomePageChangeListener;
import cn.zallero.adandroidnativeapp.ui.activity.MainActivity;
import cn.zallero.adandroidnativeapp.ui.bean.BannerBean;
import cn.zallero.adandroidnativeapp.ui.bean.ProgramBean;
import cn.zallero.adandroidnativeapp.ui.bean.TaskTimeBean;
import cn.zallero.adandroidnativeapp.ui.bean.TerminalBean;
import cn.zallero.adandroidnativeapp.ui.contract.ProgramListContract;
import cn.zallero.adandroidnativeapp.ui.helper.BannerHelper;
import cn.zallero.adandroidnativeapp.ui.helper.DownloadHelper;
import cn.zallero.adandroidnativeapp.ui.model.ProgramListModel;
import cn.zallero.adandroidnativeapp.ui.presenter.ProgramListPresenter;
import cn.zallero.adandroidnativeapp.util.FileUtils;
import cn.zallero.adandroidnativeapp.util.ToastUtil;

import com.google.android.exoplayer2.ui.PlayerView;
import com.youth.banner.Banner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<ProgramListPresenter, ProgramListModel> implements ProgramListContract.View {
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.rl_screen1)
    RelativeLayout rlScreen1;
    @BindView(R.id.rl_screen2)
    RelativeLayout rlScreen2;
    @BindView(R.id.banner1)
    Banner banner1;
    @BindView(R.id.banner2)
    Banner banner2;
    @BindView(R.id.player_view1)
    PlayerView playerView1;
    @BindView(R.id.player_view2)
    PlayerView playerView2;

    private BannerHelper helper1;
    private BannerHelper helper2;
    /**
     * Split style last applied by getProgramListSuccess. isScreen2Visible reads it, and the page
     * listener refetches when the terminal's style no longer matches it.
     */
    private int screenSplitStyle = Constants.SCREEN_SPLIT_TYPE_ONE;//0 单屏幕， 1 分屏幕
    /**
     * Set by onPageChangeListener. onStart and onStop only start or stop the banners while this is
     * true.
     */
    private boolean isCurrentPageShow = true;
    /**
     * Task ids of the latest program list, in server order. sendTask reports only the first, and
     * an empty array is used to report the previous task's plays with no current task.
     */
    private String[] taskIds = {};//保存任务id
    private int localPlayMode = Constants.PLAY_MODE_CLOUD;
    private int currentOrientation = Configuration.ORIENTATION_LANDSCAPE;
    /**
     * Image delay taken from the last program of the latest list. The two flags below are set by
     * getBannerData and force compareData to report a change until prepareTaskTimeHandle clears
     * them.
     */
    private int imgPlayTime = Constants.BANNER_DEFAULT_TIME;
    private boolean isImgPlayTimeChange = false;//图片延时是否改变
    private boolean isTaskTimeChange = false;
    /**
     * Per-task durations of the latest list. They are kept both to detect a duration change on the
     * next fetch and to build the stop timers.
     */
    private List<TaskTimeBean> taskTimes;
    /**
     * Start of the current stop interval in milliseconds. sendTaskStop reports the seconds elapsed
     * since it, then moves it forward.
     */
    private long currentTime = 0;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * polling and stop callbacks run there.
     */
    private MyHandler longRunningHandler = new MyHandler();
    /**
     * Parallel lists: index i of taskStopHandler pairs with index i of taskStopRunnable.
     * removeTaskStopTimers relies on this pairing.
     */
    private List<MyHandler> taskStopHandler = new ArrayList<>();
    private List<Runnable> taskStopRunnable = new ArrayList<>();
    private MainActivity.OnSetMainPage onSetMainPage;
    /**
     * Fetches the list and then reposts itself, so one post starts a fetch every 60 seconds until
     * removeCallbacks. Posting it again without removing it first would run two chains.
     */
    private final Runnable longRunningRunnable = new Runnable() {
        @Override
        public void run() {
            mPresenter.getProgramList();
            longRunningHandler.postDelayed(this, 60 * 1000);
        }
    };
    /**
     * If the terminal's split style differs from the applied one, a refetch lets
     * getProgramListSuccess rebuild both screens. Otherwise only the helpers are told of the
     * visibility change, and screen 2's helper only in split mode.
     */
    public OnHomePageChangeListener onPageChangeListener = new OnHomePageChangeListener() {
        @Override
        public void onChange(boolean isPageShow) {
            isCurrentPageShow = isPageShow;
            checkOrientation();
            if (screenSplitStyle != getSplitStyle()) {//分屏方式发生变化了
                if (mPresenter != null) {
                    mPresenter.getProgramList();
                }
            } else {//分屏方式没有发生变化
                if (helper1 != null) {
                    helper1.onMainPageChange(isPageShow);
                }
                if (helper2 != null && isScreen2Visible()) {
                    helper2.onMainPageChange(isPageShow);
                }
            }
        }
    };

    @Override
    protected ProgramListPresenter initPresenter() {
        // The fragment is passed as the contract view, so results come back through
        // getProgramListSuccess.
        ProgramListPresenter presenter = new ProgramListPresenter();
        ProgramListModel model = new ProgramListModel();
        presenter.setVM(getContext(), model, this);
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getWindow().setFormat(PixelFormat.TRANSPARENT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //全屏
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // Must follow binding, because onOrientationChange sets layout params on the bound views.
        checkOrientation();
        return view;
    }

    /**
     * Maps the terminal's landscape flag to a Configuration orientation. Nothing happens while no
     * terminal settings are loaded.
     */
    private void checkOrientation() {
        TerminalBean terminalBean = BaseApplication.getInstance().getTerminalBean();
        if (terminalBean != null) {//横竖屏
            int orientation;
            if (terminalBean.isLandscape()) {//横屏
                orientation = Configuration.ORIENTATION_LANDSCAPE;
            } else {//竖屏
                orientation = Configuration.ORIENTATION_PORTRAIT;
            }
            onOrientationChange(orientation);
        }
    }

    @Override
    protected void initData() {
        // Both helpers must exist before the first fetch, because getProgramListSuccess and
        // sendTask use them without null checks.
        helper1 = new BannerHelper(banner1, playerView1, getContext());
        helper2 = new BannerHelper(banner2, playerView2, getContext());
        // Posting now runs the first fetch on the next loop pass instead of after a minute.
        longRunningHandler.post(longRunningRunnable);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banners run only while the home page is shown, and banner2 only in split mode.
        if (isCurrentPageShow) {
            if (banner1 != null) {
                banner1.start();
            }
        }
        if (isScreen2Visible() && isCurrentPageShow) {
            if (banner2 != null) {
                banner2.start();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike onStart, the helpers are told of a resume whether or not the home page is shown.
        if (helper1 != null) {
            helper1.onMainPageChange(true);
        }
        if (isScreen2Visible()) {
            if (helper2 != null) {
                helper2.onMainPageChange(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (helper1 != null) {
            helper1.onMainPageChange(false);
        }
        if (isScreen2Visible()) {
            if (helper2 != null) {
                helper2.onMainPageChange(false);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isCurrentPageShow) {
            if (banner1 != null) {
                banner1.stop();
            }
        }
        if (isScreen2Visible() && isCurrentPageShow) {
            if (banner2 != null) {
                banner2.stop();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Banners and helpers are released. Polling and every stop timer are then removed, so no
        // further fetch or stop report is posted.
        if (banner1 != null) {
            banner1.destroy();
        }
        if (banner2 != null) {
            banner2.destroy();
        }
        if (helper1 != null) {
            helper1.release();
        }
        if (helper2 != null) {
            helper2.release();
        }
        if (longRunningHandler != null) {
            longRunningHandler.removeCallbacks(longRunningRunnable);
            longRunningHandler = null;
        }
        removeTaskStopTimers();
    }

    @Override
    public void showLoading() {
    }


    @Override
    public void hideLoading() {
    }

    @Override
    public void getProgramListSuccess(List<ProgramBean> bean) {
        // Absence of programs is combined with the state of each screen's current data to pick one
        // of two early exits.
        boolean isNoProgram = ((bean == null || bean.isEmpty()));
        List<BannerBean> programData1 = helper1.getData();
        List<BannerBean> programData2 = helper2.getData();
        boolean isBanner1DataEmpty = (programData1 == null || programData1.isEmpty());
        boolean isBanner2DataEmpty = (programData2 == null || programData2.isEmpty());
        //情况：服务器返回没有数据，且有 banner 没有数据
        //处理：发送空任务,清零play count计数
        if (isNoProgram && (isBanner1DataEmpty || isBanner2DataEmpty)) {
            if (isCurrentPageShow) {//当前为主页，则首先跳转到节目单页面
                if (onSetMainPage != null) {
                    taskIds = new String[]{};//空数组
                    sendTask();//发送一个空任务 目的是计算上一个任务的播放次数
                    onSetMainPage.setMainPage(1);
                }
            }
            return;
        } else if (isNoProgram) {//没有可播放节目，一个节目都没有
            if (isCurrentPageShow) {//当前为主页
                if (onSetMainPage != null) {
                    onSetMainPage.setMainPage(1);
                }
            }
            return;
        }
        // Recorded before the layout work, so that isScreen2Visible matches the list being
        // applied.
        int splitStyle = getSplitStyle();
        screenSplitStyle = splitStyle;
        List<List<BannerBean>> list = getBannerData(bean);
        // Single screen: screen 2 is hidden, and the three program lists play one after another on
        // screen 1. list.get(0) is a fresh list built by getBannerData, so appending to it changes
        // no program's own list.
        if (splitStyle == Constants.SCREEN_SPLIT_TYPE_ONE) {//不分屏
            resetBanner2();
            List<BannerBean> data = list.get(0);
            data.addAll(list.get(1));
            data.addAll(list.get(2));
            // Timers, downloads and data are redone only on a change, so an identical list each
            // minute leaves playback running.
            boolean isChanged = compareData(data, programData1);
            if (isChanged) {
                prepareTaskTimeHandle();//准备定时任务
                downloadVideos(data);
                helper1.setImgPlayTime(imgPlayTime);
                helper1.setData(data);
            }
        } else if (splitStyle == Constants.SCREEN_SPLIT_TYPE_TWO) {//分屏
            //第一步：开启定时器
            boolean result1 = compareData(list.get(0), programData1);
            boolean result2 = compareData(list.get(1), programData2);
            if (result1) {
                prepareTaskTimeHandle();
                downloadVideos(list.get(0));
                helper1.setImgPlayTime(imgPlayTime);
                helper1.setData(list.get(0));
            }
            if (result2) {
                // Keeps the timers to one preparation per applied list.
                if (!result1) {
                    prepareTaskTimeHandle();//准备定时任务
                }
                // Screen 2 may have been hidden by resetBanner2 in single mode, so it is shown
                // again here.
                banner2.setVisibility(View.VISIBLE);
                rlScreen2.setVisibility(View.VISIBLE);
                downloadVideos(list.get(1));
                helper2.setImgPlayTime(imgPlayTime);
                helper2.setData(list.get(1));
            }
        }
        // When new programs arrive while the home page is hidden, page 0 is shown.
        if (!isCurrentPageShow) {
            if (onSetMainPage != null) {
                onSetMainPage.setMainPage(0);//第一屏置顶显示
            }
        }
        // Reached only with a non-empty list, even when nothing changed, so play counts are
        // reported and zeroed once per fetch.
        sendTask();
    }

    /**
     * Schedules one stop report per task at that task's cumulative end time in list order.
     * Example: totals of 30 and 20 seconds fire after 30000 and 50000 ms, then each re-posts
     * itself every 30 and 20 seconds respectively. Both change flags are cleared even when there
     * are no task times.
     */
    private void prepareTaskTimeHandle() {
        isImgPlayTimeChange = false;
        isTaskTimeChange = false;
        if (taskTimes != null && taskTimes.size() >= 1) {
            // Old timers are cancelled before the lists are cleared, because the lists hold the
            // only references to them.
            removeTaskStopTimers();
            taskStopRunnable.clear();
            taskStopHandler.clear();
            // Baseline for the first interval that sendTaskStop reports.
            currentTime = System.currentTimeMillis();
            long pollTaskTime = 0;
            for (int i = 0; i < taskTimes.size(); i++) {
                TaskTimeBean timeBean = taskTimes.get(i);
                String id = timeBean.getTaskId();
                pollTaskTime += timeBean.getTotalTime() * 1000;
                MyHandler handler = new MyHandler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        sendTaskStop(id);
                        long delayTime = timeBean.getTotalTime() * 1000;
                        handler.postDelayed(this, delayTime);
                    }
                };
                // While the running total is still zero, as with leading zero-length tasks,
                // nothing is scheduled or stored.
                if (pollTaskTime > 0) {
                    handler.postDelayed(runnable, pollTaskTime);
                    taskStopRunnable.add(runnable);
                    taskStopHandler.add(handler);
                }
            }
        }
    }

    /**
     * Cancels each stored runnable on its paired handler. Clearing the lists is left to the
     * caller.
     */
    private void removeTaskStopTimers() {
        for (int i = 0; i < taskStopHandler.size(); i++) {
            MyHandler taskHandler = taskStopHandler.get(i);
            Runnable runnable = taskStopRunnable.get(i);
            taskHandler.removeCallbacks(runnable);
        }
    }

    /**
     * Returns 0 while no terminal settings are loaded.
     */
    private int getSplitStyle() {
        TerminalBean terminalBean = BaseApplication.getInstance().getTerminalBean();
        if (terminalBean == null) {
            return 0;
        }
        return terminalBean.getSplitScreenStyle();
    }

    /**
     * Stops and hides screen 2 and clears helper2. LinearLayout leaves gone children out of the
     * weight split, so screen 1 then fills the whole row or column.
     */
    private void resetBanner2() {
        banner2.stop();
        rlScreen2.setVisibility(View.GONE);
        playerView2.setVisibility(View.GONE);
        banner2.setVisibility(View.GONE);
        helper2.reset();
    }

    /**
     * Only video items are checked. A download starts only when DownloadHelper does not find the
     * file.
     */
    private void downloadVideos(List<BannerBean> data) {
        for (BannerBean datum : data) {
            if (datum.isVideo()) {
                boolean isFileExists = DownloadHelper.isFileExists(datum.getSourceMaterial());
                if (!isFileExists) {//文件不存在
                    DownloadHelper.downloadFile(datum.getSourceMaterial());
                }
            }
        }
    }

    private List<BannerBean> test() {
        List<BannerBean> data = new ArrayList<>();
        BannerBean bean = new BannerBean();
        bean.setSourceMaterial("https://vdse.bdstatic.com/7011eb98b55601a76c0b5644a98ac929.mp4?authorization=bce-auth-v1%2FACCESS_KEY_PLACEHOLDER%2F2017-05-11T09%3A02%3A31Z%2F-1%2F%2FSIGNATURE_PLACEHOLDER");
        bean.setVideoTime("30");
        bean.setSourceMaterialType(Constants.SOURCE_TYPE_VIDEO);
        data.add(bean);
        BannerBean bean0 = new BannerBean();
        bean0.setSourceMaterial("https://media.example/20200925/1f92a4e23f944047b950c907413b03f5.PNG");
        bean0.setSourceMaterialType(Constants.SOURCE_TYPE_IMAGE);
        data.add(bean0);
        BannerBean bean1 = new BannerBean();
        bean1.setSourceMaterial("http://vfx.mtime.cn/Video/2019/06/01/mp4/190601095606676601.mp4");
        bean1.setVideoTime("34");
        bean1.setSourceMaterialType(Constants.SOURCE_TYPE_VIDEO);
        data.add(bean1);
        BannerBean bean3 = new BannerBean();
        bean3.setSourceMaterial("https://media.example/20201020/7571bb619ef94746a7fca2221b6721e1.PNG");
        bean3.setSourceMaterialType(Constants.SOURCE_TYPE_IMAGE);
        data.add(bean3);
        return data;
    }

    /**
     * @param dataList    banner list数据
     * @param oldDataList banner view原始数据
     */
    private boolean compareData(List<BannerBean> dataList, List<BannerBean> oldDataList) {
        // A pending image delay or task duration change counts as a change even with identical
        // items, so the helpers get the new timing.
        if (isImgPlayTimeChange || isTaskTimeChange) {
            return true;
        }
        // Otherwise a change means no old data, a different count, or a different source at any
        // position. Example: [a,b] against [a,c] or [b,a] gives true, because order counts.
        if (oldDataList == null || oldDataList.size() != dataList.size()) {
            return true;
        }
        boolean isChanged = false;
        for (int i = 0; i < oldDataList.size(); i++) {
            String oldRes = oldDataList.get(i).getSourceMaterial();
            String requestRes = dataList.get(i).getSourceMaterial();
            // Once a difference is found this branch fails for the rest of the loop, so isChanged
            // stays true.
            if (!isChanged && oldRes.equals(requestRes)) {
                isChanged = false;
            } else {
                isChanged = true;
            }
        }
        return isChanged;
    }

    /**
     * Merges each program's first, second and third lists into three combined lists. As side
     * effects it sets taskIds, imgPlayTime, taskTimes and the two change flags.
     */
    private List<List<BannerBean>> getBannerData(List<ProgramBean> data) {
        List<BannerBean> allOne = new ArrayList<>();
        List<BannerBean> allTwo = new ArrayList<>();
        List<BannerBean> allThree = new ArrayList<>();
        // Sized to the program count so that taskIds[i] belongs to program i.
        taskIds = new String[data.size()];
        List<TaskTimeBean> taskTimeBeans = new ArrayList<>();
        int imgPlayTime = 0;
        for (int i = 0; i < data.size(); i++) {
            ProgramBean programBean = data.get(i);
            int currentPlayTime = programBean.getImgPlayTime();
            String taskId = String.valueOf(programBean.getAdvertTaskId());
            // Overwritten on every pass, so the last program's image delay is the one kept.
            imgPlayTime = currentPlayTime;
            taskIds[i] = taskId;
            List<BannerBean> one = programBean.getOneProgram();
            List<BannerBean> two = programBean.getTwoProgram();
            List<BannerBean> three = programBean.getThreeProgram();
            if (one != null) {
                allOne.addAll(one);
            }
            if (two != null) {
                allTwo.addAll(two);
            }
            if (three != null) {
                allThree.addAll(three);
            }
            // A task lasts as long as its longest list. Example: with a delay of 10, one = video
            // "30" plus two images gives 50, two = one image gives 10, three = empty gives 0, so
            // the total is 50.
            int oneTime = getProgramListTime(one, imgPlayTime);
            int twoTime = getProgramListTime(two, imgPlayTime);
            int threeTime = getProgramListTime(three, imgPlayTime);
            int total = Math.max(oneTime, twoTime);
            total = Math.max(total, threeTime);
            TaskTimeBean taskTime = new TaskTimeBean(taskId, total);
            taskTimeBeans.add(taskTime);
            // Matching goes through TaskTimeBean equality. The flag is only ever set here, never
            // cleared.
            if (taskTimes != null && taskTimes.size() > 0 && taskTimes.contains(taskTime)) {
                TaskTimeBean oldTaskTime = taskTimes.get(taskTimes.indexOf(taskTime));
                if (oldTaskTime.getTotalTime() != total) {//节目单时间发生变化
                    isTaskTimeChange = true;
                }
            }
        }
        //采用最后一个节目的图片播放时间
        isImgPlayTimeChange = this.imgPlayTime != imgPlayTime;
        this.imgPlayTime = imgPlayTime;//新请求的图片播放时间重新保存
        // Replaced only after every comparison against the old durations has run.
        this.taskTimes = taskTimeBeans;
        List<List<BannerBean>> list = new ArrayList<>();
        list.add(allOne);
        list.add(allTwo);
        list.add(allThree);
        return list;
    }

    /**
     * Adds each video's time string and imgPlayTime for each image. A null or empty list gives 0,
     * and parseInt throws on a video time that is not an integer string.
     */
    private int getProgramListTime(List<BannerBean> data, int imgPlayTime) {
        int totalTime = 0;
        if (data != null && data.size() > 0) {
            for (BannerBean bannerBean : data) {
                if (bannerBean.isVideo()) {//视频
                    totalTime += Integer.parseInt(bannerBean.getVideoTime());
                } else {//图片
                    totalTime += imgPlayTime;
                }
            }
        }
        return totalTime;
    }

    /**
     * Nothing is sent and the counts are kept while no terminal settings are loaded.
     */
    private void sendTask() {
        TerminalBean terminalBean = BaseApplication.getInstance().getTerminalBean();
        if (terminalBean == null) {
            return;
        }
        String id = "";
        // Only the first task id is sent; with no ids it stays empty.
        if (taskIds.length > 0) {
            id = taskIds[0];
        }
        int screen1Count = helper1.getPlayCount();//播放计数
        int screen2Count = helper2.getPlayCount();
        int totalCount = screen1Count + screen2Count;//当前任务播放图片或视频次数
        String terminalId = String.valueOf(terminalBean.getTerminalId());
        mPresenter.sendCurTask(terminalId, id, totalCount);
        // Zeroed after sending, so the next report counts only later plays. Example: 3 plays plus
        // 2 plays send 5, then both counts restart at 0.
        helper1.setPlayCount(0);
        helper2.setPlayCount(0);
    }

    private void sendTaskStop(String taskId) {
        TerminalBean terminalBean = BaseApplication.getInstance().getTerminalBean();
        if (terminalBean == null) {
            return;
        }
        String tId = String.valueOf(terminalBean.getTerminalId());

        long nowTime = System.currentTimeMillis();
        long time = nowTime - currentTime;
        // Truncates to whole seconds: an interval of 30700 ms is sent as 30.
        int timeSpan = (int) (time / 1000);
        // Moving the baseline makes consecutive stop reports cover back-to-back intervals.
        currentTime = nowTime;
        mPresenter.sendTaskStop(tId, taskId, timeSpan);
    }

    static class MyHandler extends Handler {

    }

    /**
     * Follows the applied split style, not the terminal's current setting.
     */
    private boolean isScreen2Visible() {
        return screenSplitStyle == Constants.SCREEN_SPLIT_TYPE_TWO;
    }

    /**
     * The callback switches pages: 1 when no program is available while the home page shows, 0
     * when programs arrive while it is hidden.
     */
    public void setOnSetMainPage(MainActivity.OnSetMainPage onSetMainPage) {
        this.onSetMainPage = onSetMainPage;
    }

    /**
     * 网络或本地播放切换处理
     */
    public void onPlayModeChange(TerminalBean bean) {
        // Does nothing if the play type is unchanged. Otherwise both screens, polling and stop
        // timers are cleared before the switch.
        if (bean.getTerminalPlayType() != localPlayMode) {
            helper1.reset();
            resetBanner2();
            longRunningHandler.removeCallbacks(longRunningRunnable);
            removeTaskStopTimers();
            localPlayMode = bean.getTerminalPlayType();
            // Local mode stops polling and the task stop timers. Network mode restarts polling at
            // once, and the first list schedules the timers again.
            if (bean.isLocal()) {//本地播放
                setLocalData();
            } else {//网络播放
                longRunningHandler.post(longRunningRunnable);
            }
        }
    }


    /**
     * 设置 本地文件播放
     */
    private void setLocalData() {
        // With no files found, a toast is shown and screen 1 stays cleared.
        List<File> rootFiles = FileUtils.getUSBRootFiles(getContext());
        if (rootFiles.size() == 0) {
            ToastUtil.showToast("没有找到本地资源");
            return;
        }
        List<BannerBean> list = new ArrayList<>();
        for (int i = 0; i < rootFiles.size(); i++) {
            File file = rootFiles.get(i);
            BannerBean bean = new BannerBean();
            // The file's index serves as its id and images get a video time of "0". Only screen 1
            // is filled, and the image delay is unchanged.
            bean.setSourceMaterialId(i);
            int sourceMaterialType = FileUtils.getFileType(file.getName());
            bean.setSourceMaterialType(sourceMaterialType);
            bean.setSourceMaterial(file.getAbsolutePath());
            int videoTime = 0;
            if (sourceMaterialType == Constants.SOURCE_TYPE_VIDEO) {
                videoTime = FileUtils.getLocalVideoDuration(file.getAbsolutePath());
            }
            bean.setVideoTime(String.valueOf(videoTime));
            bean.setSourceMaterialName(file.getName());
            list.add(bean);
        }
        helper1.setData(list);
    }

    /**
     * Acts only while the terminal is still in local mode: screen 1 is cleared and polling
     * restarts at once.
     */
    public void stopLocalPlay() {
        TerminalBean terminalBean = BaseApplication.getInstance().getTerminalBean();
        if (terminalBean == null) {
            return;
        }
        if (terminalBean.isLocal()) {
            if (helper1 != null) {
                helper1.reset();
            }
            // Removing before posting keeps a single polling chain.
            longRunningHandler.removeCallbacks(longRunningRunnable);
            longRunningHandler.post(longRunningRunnable);
        }
    }

    /**
     * @param orientation 1 竖屏，2 横屏
     */
    public void onOrientationChange(int orientation) {
        // currentOrientation starts as landscape, so a landscape terminal leaves the inflated
        // layout as it is. Values other than the two constants are stored but change nothing.
        if (currentOrientation == orientation) {
            return;
        }
        currentOrientation = orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            setPortrait();
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            setLandscape();
        }
    }

    /**
     * Places both screens side by side as equal halves, each with zero width and weight 1.
     */
    private void setLandscape() {
        ViewGroup.LayoutParams layoutParams = llRoot.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        llRoot.setOrientation(LinearLayout.HORIZONTAL);
        llRoot.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams screen1Params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        screen1Params.weight = 1;
        rlScreen1.setLayoutParams(screen1Params);
        LinearLayout.LayoutParams screen2Params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        screen2Params.weight = 1;
        rlScreen2.setLayoutParams(screen2Params);
    }

    /**
     * Stacks both screens as equal halves, each with zero height and weight 1.
     */
    private void setPortrait() {
        ViewGroup.LayoutParams layoutParams = llRoot.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        llRoot.setOrientation(LinearLayout.VERTICAL);
        llRoot.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams screen1Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        screen1Params.weight = 1;
        rlScreen1.setLayoutParams(screen1Params);
        LinearLayout.LayoutParams screen2Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        screen2Params.weight = 1;
        rlScreen2.setLayoutParams(screen2Params);
    }
}
