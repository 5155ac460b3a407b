/*
 * Contract for screens that can show and hide a loading indicator.
 */
package cn.zallero.adandroidnativeapp.base;

public interface BaseView {
    void showLoading();

    void hideLoading();
}
