/*
 * Fetches this device's terminal information from the shared Api, keyed only by the UUID from
 * BaseApplication, and applies the app's io_main scheduling transformer to the returned
 * Observable.
 */
package cn.zallero.adandroidnativeapp.ui.model;

import cn.zallero.adandroidnativeapp.api.Api;
import cn.zallero.adandroidnativeapp.base.BaseApplication;
import cn.zallero.adandroidnativeapp.base.BaseResponse;
import cn.zallero.adandroidnativeapp.base.rx.RxSchedulers;
import cn.zallero.adandroidnativeapp.ui.bean.TerminalBean;
import cn.zallero.adandroidnativeapp.ui.contract.BaseSettingContract;

import rx.Observable;

public class BaseSettingModel implements BaseSettingContract.Model {
    @Override
    public Observable<BaseResponse<TerminalBean>> getTerminalInfo() {
        return Api.getDefault().getTerminalInfo(BaseApplication.getUUID()).compose(RxSchedulers.io_main());
    }
}
