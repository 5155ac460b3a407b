/*
 * Holds one display terminal's record: ids, location parts, screen layout codes, flags, times kept
 * as strings and a play mode. Beside the plain accessors, it turns the coded int fields into
 * Chinese display labels by comparing them with Constants. It returns an empty string for any code
 * it does not know, and it joins the location parts into one address. ProgramListAdapter reads
 * getOnlineStatusStr from the instance held by BaseApplication to fill every program row's state.
 */
package cn.zallero.adandroidnativeapp.ui.bean;

import android.text.TextUtils;

import cn.zallero.adandroidnativeapp.Constants;

public class TerminalBean {
    private long terminalId;  ///终端id
    private String terminalName;// 设备名称
    private long terminalTypeId;  ///终端类型
    private long terminalGroupId;   ///所属组
    private String screenType;  ///屏幕类型
    /**
     * Stored as one raw string; nothing here splits it.
     */
    private String terminalResolvingPower;   ///分辨率集合, 逗号分割
    /**
     * isEnabled and isDeleted are plain ints with no derived boolean here, so callers decide which
     * value means true.
     */
    private int isEnabled;   ///是否启用
    private int isDeleted;   ///是否删除
    /**
     * Compared only against the three ONLINE_STATUS constants in getOnlineStatusStr.
     */
    private int onlineStatus;   ///在线状态
    private String activationTime;   ///激活时间
    private String terminalCode;   ///终端编码
    /**
     * province, city, area and address are the four parts joined, in that order, by
     * getFullAddress.
     */
    private String province;   ///省名称
    private String city;   ///市名称
    private String area;   ///区名称
    private String areaCode;   ///区编码
    /**
     * Read by isLandscape and getSplitScreenTypeStr through Constants.SCREEN_TYPE_LANDSCAPE and
     * SCREEN_TYPE_PORTRAIT.
     */
    private int splitScreenType;   ///分屏类型:0为横屏，1为竖屏
    /**
     * Mapped to a label by getSplitScreenStyleStr through the three SCREEN_SPLIT_TYPE constants.
     */
    private int splitScreenStyle;   ///分屏样式:0为一分屏，1为二分屏，2为三分屏
    private String createTime;   ///创建时间
    private String updateTime;   ///更新时间
    private String deletedTime;   ///删除时间
    private long companyId;   ///公司id
    private long projectId;   ///项目id
    private String address;   ///地址信息
    private String playTime;   ///播放时间
    private String lastActivityTime;   ///最后活动时间
    /**
     * Only Constants.PLAY_MODE_LOCAL is tested; isLocal and getPlayModeStr treat every other value
     * as the cloud mode.
     */
    private int terminalPlayType;   ///播放模式(0:云服务,1:本地文件)

    public long getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(long terminalId) {
        this.terminalId = terminalId;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public long getTerminalTypeId() {
        return terminalTypeId;
    }

    public void setTerminalTypeId(long terminalTypeId) {
        this.terminalTypeId = terminalTypeId;
    }

    public long getTerminalGroupId() {
        return terminalGroupId;
    }

    public void setTerminalGroupId(long terminalGroupId) {
        this.terminalGroupId = terminalGroupId;
    }

    public String getScreenType() {
        return screenType;
    }

    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }

    public String getTerminalResolvingPower() {
        return terminalResolvingPower;
    }

    public void setTerminalResolvingPower(String terminalResolvingPower) {
        this.terminalResolvingPower = terminalResolvingPower;
    }

    public int getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(int isEnabled) {
        this.isEnabled = isEnabled;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getActivationTime() {
        return activationTime;
    }

    public void setActivationTime(String activationTime) {
        this.activationTime = activationTime;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public int getSplitScreenType() {
        return splitScreenType;
    }

    public void setSplitScreenType(int splitScreenType) {
        this.splitScreenType = splitScreenType;
    }

    public int getSplitScreenStyle() {
        return splitScreenStyle;
    }

    public void setSplitScreenStyle(int splitScreenStyle) {
        this.splitScreenStyle = splitScreenStyle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getDeletedTime() {
        return deletedTime;
    }

    public void setDeletedTime(String deletedTime) {
        this.deletedTime = deletedTime;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public String getLastActivityTime() {
        return lastActivityTime;
    }

    public void setLastActivityTime(String lastActivityTime) {
        this.lastActivityTime = lastActivityTime;
    }

    public int getTerminalPlayType() {
        return terminalPlayType;
    }

    public void setTerminalPlayType(int terminalPlayType) {
        this.terminalPlayType = terminalPlayType;
    }

    @Override
    public String toString() {
        // Lists every stored field, quoting the strings; the derived labels are not included.
        return "TerminalBean{" +
                "terminalId=" + terminalId +
                ", terminalName='" + terminalName + '\'' +
                ", terminalTypeId=" + terminalTypeId +
                ", terminalGroupId=" + terminalGroupId +
                ", screenType='" + screenType + '\'' +
                ", terminalResolvingPower='" + terminalResolvingPower + '\'' +
                ", isEnabled=" + isEnabled +
                ", isDeleted=" + isDeleted +
                ", onlineStatus=" + onlineStatus +
                ", activationTime='" + activationTime + '\'' +
                ", terminalCode='" + terminalCode + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", splitScreenType=" + splitScreenType +
                ", splitScreenStyle=" + splitScreenStyle +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", deletedTime='" + deletedTime + '\'' +
                ", companyId=" + companyId +
                ", projectId=" + projectId +
                ", address='" + address + '\'' +
                ", playTime='" + playTime + '\'' +
                ", lastActivityTime='" + lastActivityTime + '\'' +
                ", terminalPlayType=" + terminalPlayType +
                '}';
    }

    /**
     * Concatenates with no separator and skips each part that is null or empty. A record with only
     * city C and address D yields "CD", and one with no parts yields an empty string, never null.
     */
    public String getFullAddress() {
        String result = "";
        if (!TextUtils.isEmpty(this.province)) {
            result += this.province;
        }
        if (!TextUtils.isEmpty(this.city)) {
            result += this.city;
        }
        if (!TextUtils.isEmpty(this.area)) {
            result += this.area;
        }
        if (!TextUtils.isEmpty(this.address)) {
            result += this.address;
        }
        return result;
    }

    /**
     * Checks offline, free and playing in that order; an unmatched code returns an empty string,
     * which ProgramListAdapter then shows as a blank state.
     */
    public String getOnlineStatusStr() {
        String result = "";
        if (this.onlineStatus == Constants.ONLINE_STATUS_OFFLINE) {
            result = "离线";
        } else if (this.onlineStatus == Constants.ONLINE_STATUS_FREE) {
            result = "空闲";
        } else if (this.onlineStatus == Constants.ONLINE_STATUS_PLAYING) {
            result = "播放中";
        }
        return result;
    }

    /**
     * True only for the landscape code; any other value, including an unknown one, counts as not
     * landscape.
     */
    public boolean isLandscape(){
        return this.splitScreenType==Constants.SCREEN_TYPE_LANDSCAPE;
    }

    /**
     * Unlike isLandscape, this has a third outcome: a value matching neither landscape nor
     * portrait gives an empty string.
     */
    public String getSplitScreenTypeStr() {
        String result = "";
        if (this.splitScreenType == Constants.SCREEN_TYPE_LANDSCAPE) {
            result = "横屏";
        } else if (this.splitScreenType == Constants.SCREEN_TYPE_PORTRAIT) {
            result = "竖屏";
        }
        return result;
    }

    /**
     * Maps the one-, two- and three-split codes to their labels; any other style code gives an
     * empty string.
     */
    public String getSplitScreenStyleStr() {
        String result = "";
        if (this.splitScreenStyle == Constants.SCREEN_SPLIT_TYPE_ONE) {
            result = "一分屏";
        } else if (this.splitScreenStyle == Constants.SCREEN_SPLIT_TYPE_TWO) {
            result = "二分屏";
        } else if (this.splitScreenStyle == Constants.SCREEN_SPLIT_TYPE_THREE) {
            result = "三分屏";
        }
        return result;
    }

    public boolean isLocal() {
        return this.terminalPlayType == Constants.PLAY_MODE_LOCAL;
    }

    /**
     * Two-way choice built on isLocal: the local-file label when local, and the cloud-service
     * label for every other value. Unlike the other label methods, it never returns an empty
     * string.
     */
    public String getPlayModeStr() {
        return isLocal() ? "本地文件" : "云服务";
    }
}
