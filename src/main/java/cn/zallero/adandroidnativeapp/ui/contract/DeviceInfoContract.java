/*
 * Declares the MVP parts that request a QR code for a device id; the model's result is a
 * QRCodeBean, but the view is handed only a String.
 */
package cn.zallero.adandroidnativeapp.ui.contract;

import cn.zallero.adandroidnativeapp.base.BaseModel;
import cn.zallero.adandroidnativeapp.base.BasePresenter;
import cn.zallero.adandroidnativeapp.base.BaseResponse;
import cn.zallero.adandroidnativeapp.base.BaseView;
import cn.zallero.adandroidnativeapp.ui.bean.QRCodeBean;

import rx.Observable;

public interface DeviceInfoContract {
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getQrCode(String uuid);
    }

    interface Model extends BaseModel {

        Observable<BaseResponse<QRCodeBean>> getQrCode(String uuid);

    }

    interface View extends BaseView {

        /**
         * The view receives a String, so the presenter has to take it out of the QRCodeBean inside
         * the response.
         */
        void getQrCodeSuccess(String qrCode);
    }
}
