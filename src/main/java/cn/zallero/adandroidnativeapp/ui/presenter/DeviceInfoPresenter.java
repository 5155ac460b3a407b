/*
 * Fetches a QR code for an image URL through the model and passes only the resulting URL string to
 * the view; errors are logged and shown as a toast.
 */
package cn.zallero.adandroidnativeapp.ui.presenter;

import cn.zallero.adandroidnativeapp.base.BaseResponse;
import cn.zallero.adandroidnativeapp.base.rx.RxSubscriber;
import cn.zallero.adandroidnativeapp.ui.bean.QRCodeBean;
import cn.zallero.adandroidnativeapp.ui.contract.DeviceInfoContract;
import cn.zallero.adandroidnativeapp.util.LogUtil;
import cn.zallero.adandroidnativeapp.util.ToastUtil;

public class DeviceInfoPresenter extends DeviceInfoContract.Presenter {
    @Override
    public void getQrCode(String imgUrl) {
        mModel.getQrCode(imgUrl).subscribe(new RxSubscriber<BaseResponse<QRCodeBean>>(mContext) {
            @Override
            protected void onLoadNext(BaseResponse<QRCodeBean> baseResponse) {
                // This expects data to be non-null, because getUrl is called on it with no check.
                mView.getQrCodeSuccess(baseResponse.data.getUrl());
            }

            @Override
            protected void onLoadError(String msg) {
                LogUtil.e(msg);
                ToastUtil.showToast(msg);
            }
        });
    }
}
