/*
 * Serializable record of one banner material item: an id, a name, a numeric type, a video time
 * string and a material string. The type feeds both isVideo and the page view type chosen in
 * MyBannerAdapter, so subclasses receive it back as viewType when creating holders.
 */
package cn.zallero.adandroidnativeapp.ui.bean;

import cn.zallero.adandroidnativeapp.Constants;

import java.io.Serializable;

public class BannerBean implements Serializable {
    private long sourceMaterialId;
    private String sourceMaterialName;
    /**
     * Returned per page from MyBannerAdapter.getItemViewType and compared in isVideo.
     */
    private int sourceMaterialType; // 类型
    private String videoTime;
    private String sourceMaterial;  // url

    public long getSourceMaterialId() {
        return sourceMaterialId;
    }

    public void setSourceMaterialId(long sourceMaterialId) {
        this.sourceMaterialId = sourceMaterialId;
    }

    public String getSourceMaterialName() {
        return sourceMaterialName;
    }

    public void setSourceMaterialName(String sourceMaterialName) {
        this.sourceMaterialName = sourceMaterialName;
    }

    public int getSourceMaterialType() {
        return sourceMaterialType;
    }

    public void setSourceMaterialType(int sourceMaterialType) {
        this.sourceMaterialType = sourceMaterialType;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public String getSourceMaterial() {
        return sourceMaterial;
    }

    public void setSourceMaterial(String sourceMaterial) {
        this.sourceMaterial = sourceMaterial;
    }

    @Override
    public String toString() {
        return "ItemDetail{" +
                "sourceMaterialId=" + sourceMaterialId +
                ", sourceMaterialName='" + sourceMaterialName + '\'' +
                ", sourceMaterialType=" + sourceMaterialType +
                ", videoTime=" + videoTime +
                ", sourceMaterial='" + sourceMaterial + '\'' +
                '}';
    }

    /**
     * True only when the type equals Constants.SOURCE_TYPE_VIDEO; every other value, including
     * unknown ones, counts as not video.
     */
    public boolean isVideo() {
        return this.sourceMaterialType == Constants.SOURCE_TYPE_VIDEO;
    }
}
