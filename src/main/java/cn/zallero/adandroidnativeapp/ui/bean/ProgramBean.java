/*
 * Serializable record of one advertising task: three lists of BannerBean items, plus scheduling
 * fields kept as raw strings and int flags. Beyond its accessors it derives display text for a
 * program list row. getDate and getTime join the start and end values into a range, or return the
 * permanent label when isForever is set. getCount counts the comma-separated program ids, and
 * getStatusStr gives a playing label for permanent tasks. ProgramListAdapter reads getTaskName,
 * getDate, getTime and getCount to fill each row.
 */
package cn.zallero.adandroidnativeapp.ui.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ProgramBean implements Serializable {
    private List<BannerBean> oneProgram;///第一层
    private List<BannerBean> twoProgram;//第二层
    private List<BannerBean> threeProgram;//第三层

    /**
     * Treated as a boolean by the derived text methods: any nonzero value, not only 1, counts as
     * permanent.
     */
    private int isForever;//是否永久投放
    private int isAllDay;//是否全天
    private String endDate;//投放结束日期
    private int imgPlayTime; //图片播放时长
    private long advertTaskId;//任务id
    private String taskEdition;//版本号
    private String taskName;//任务名称
    private String startTime;//投放开始时间
    private String endTime;//投放结束时间
    /**
     * Comma-separated list; only its element count is used here, through getCount.
     */
    private String advertProgramIds;//节目id集合
    private String startDate;//投放开始日期

    public List<BannerBean> getOneProgram() {
        return oneProgram;
    }

    public void setOneProgram(List<BannerBean> oneProgram) {
        this.oneProgram = oneProgram;
    }

    public List<BannerBean> getTwoProgram() {
        return twoProgram;
    }

    public void setTwoProgram(List<BannerBean> twoProgram) {
        this.twoProgram = twoProgram;
    }

    public List<BannerBean> getThreeProgram() {
        return threeProgram;
    }

    public void setThreeProgram(List<BannerBean> threeProgram) {
        this.threeProgram = threeProgram;
    }

    public int getIsForever() {
        return isForever;
    }

    public void setIsForever(int isForever) {
        this.isForever = isForever;
    }

    public int getIsAllDay() {
        return isAllDay;
    }

    public void setIsAllDay(int isAllDay) {
        this.isAllDay = isAllDay;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getImgPlayTime() {
        return imgPlayTime;
    }

    public void setImgPlayTime(int imgPlayTime) {
        this.imgPlayTime = imgPlayTime;
    }

    public long getAdvertTaskId() {
        return advertTaskId;
    }

    public void setAdvertTaskId(long advertTaskId) {
        this.advertTaskId = advertTaskId;
    }

    public String getTaskEdition() {
        return taskEdition;
    }

    public void setTaskEdition(String taskEdition) {
        this.taskEdition = taskEdition;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAdvertProgramIds() {
        return advertProgramIds;
    }

    public void setAdvertProgramIds(String advertProgramIds) {
        this.advertProgramIds = advertProgramIds;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getDate() {
        // A nonzero isForever takes priority, so stored dates are ignored even when they are set.
        if (this.isForever != 0) {
            return "永久";
        } else {
            String t1 = "";
            String t2 = "";
            if (!TextUtils.isEmpty(this.startDate)) {
                t1 = this.startDate;
            }
            if (!TextUtils.isEmpty(this.endDate)) {
                t2 = this.endDate;
            }
            // Missing parts become empty strings rather than "null". With only endDate set to E
            // the result is " - E", and with neither set it is " - ".
            return t1 + " - " + t2;
        }
    }

    /**
     * Same rule as getDate applied to startTime and endTime, so a permanent task shows the same
     * label in both columns.
     */
    public String getTime() {
        if (this.isForever != 0) {
            return "永久";
        } else {
            String t1 = "";
            String t2 = "";
            if (!TextUtils.isEmpty(this.startTime)) {
                t1 = this.startTime;
            }
            if (!TextUtils.isEmpty(this.endTime)) {
                t2 = this.endTime;
            }
            return t1 + " - " + t2;
        }
    }

    public String getCount() {
        // String.split drops trailing empty pieces, so "4,7,9" counts 3 and "4,7," counts 2.
        // "4,,9" counts 3 because an inner empty piece is kept, and null or empty gives 0.
        String[] split = TextUtils.isEmpty(this.advertProgramIds) ? new String[]{} : this.advertProgramIds.split(",");
        return String.valueOf(split.length);
    }

    /**
     * Returns the playing label only for permanent tasks and an empty string otherwise; it does
     * not look at dates or times.
     */
    public String getStatusStr() {
        String result = "";
        if (this.isForever != 0) {
            result = "播放中";
        }
        return result;
    }

    @Override
    public String toString() {
        return "ProgramBean{" +
                "oneProgram=" + oneProgram +
                ", twoProgram=" + twoProgram +
                ", threeProgram=" + threeProgram +
                ", isForever=" + isForever +
                ", isAllDay=" + isAllDay +
                ", endDate='" + endDate + '\'' +
                ", imgPlayTime=" + imgPlayTime +
                ", advertTaskId=" + advertTaskId +
                ", taskEdition='" + taskEdition + '\'' +
                ", taskName='" + taskName + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", advertProgramIds='" + advertProgramIds + '\'' +
                ", startDate='" + startDate + '\'' +
                '}';
    }
}
