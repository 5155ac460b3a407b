package cn.zallero.adandroidnativeapp.ui;

public interface OnHomePageChangeListener {
    void onChange(boolean isHome);
}
