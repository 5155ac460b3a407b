/*
 * Requests a QR code for the given image URL through the shared Api, passing a fixed second
 * argument of "2", and applies the app's io_main scheduling transformer.
 */
package cn.zallero.adandroidnativeapp.ui.model;

import cn.zallero.adandroidnativeapp.api.Api;
import cn.zallero.adandroidnativeapp.base.BaseResponse;
import cn.zallero.adandroidnativeapp.base.rx.RxSchedulers;
import cn.zallero.adandroidnativeapp.ui.bean.QRCodeBean;
import cn.zallero.adandroidnativeapp.ui.contract.DeviceInfoContract;

import rx.Observable;

public class DeviceInfoModel implements DeviceInfoContract.Model {
    @Override
    public Observable<BaseResponse<QRCodeBean>> getQrCode(String imgUrl) {
        return Api.getDefault().getQrCode(imgUrl,"2").compose(RxSchedulers.io_main());
    }
}
