/*
 * Links the About model to its view: getAbout subscribes to the model's request and hands the
 * response data to the view on success. On failure the message is logged and shown as a toast.
 * mModel, mView and mContext are inherited from the contract's Presenter base.
 */
package cn.zallero.adandroidnativeapp.ui.presenter;

import cn.zallero.adandroidnativeapp.base.BaseResponse;
import cn.zallero.adandroidnativeapp.base.rx.RxSubscriber;
import cn.zallero.adandroidnativeapp.ui.bean.AboutBean;
import cn.zallero.adandroidnativeapp.ui.contract.AboutContract;
import cn.zallero.adandroidnativeapp.util.LogUtil;
import cn.zallero.adandroidnativeapp.util.ToastUtil;

public class AboutPresenter extends AboutContract.Presenter {
    @Override
    public void getAbout() {
        mModel.getAbout().subscribe(new RxSubscriber<BaseResponse<AboutBean>>(mContext) {
            @Override
            protected void onLoadNext(BaseResponse<AboutBean> baseResponse) {
                mView.getAboutSuccess(baseResponse.data);
            }

            @Override
            protected void onLoadError(String msg) {
                LogUtil.e(msg);
                ToastUtil.showToast(msg);
            }
        });
    }
}
