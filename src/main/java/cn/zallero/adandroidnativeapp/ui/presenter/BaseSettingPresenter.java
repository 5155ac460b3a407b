/*
 * Loads terminal information for the base settings screen, stores it app-wide in BaseApplication
 * and then passes it to the view. The no-argument overload passes false for isShowLoading, and
 * failures are logged and shown as a toast.
 */
package cn.zallero.adandroidnativeapp.ui.presenter;

import cn.zallero.adandroidnativeapp.base.BaseApplication;
import cn.zallero.adandroidnativeapp.base.BaseResponse;
import cn.zallero.adandroidnativeapp.base.rx.RxSubscriber;
import cn.zallero.adandroidnativeapp.ui.bean.TerminalBean;
import cn.zallero.adandroidnativeapp.ui.contract.BaseSettingContract;
import cn.zallero.adandroidnativeapp.util.LogUtil;
import cn.zallero.adandroidnativeapp.util.ToastUtil;

public class BaseSettingPresenter extends BaseSettingContract.Presenter {
    @Override
    public void getTerminalInfo(boolean isShowLoading) {
        mModel.getTerminalInfo().subscribe(new RxSubscriber<BaseResponse<TerminalBean>>(mContext, isShowLoading) {
            @Override
            protected void onLoadNext(BaseResponse<TerminalBean> baseResponse) {
                // The terminal is stored before the view callback runs, so code that reads it from
                // BaseApplication inside getTerminalInfoSuccess already sees the new value.
                BaseApplication.getInstance().setTerminalBean(baseResponse.data);
                mView.getTerminalInfoSuccess(baseResponse.data);
            }

            @Override
            protected void onLoadError(String msg) {
                LogUtil.e(msg);
                ToastUtil.showToast(msg);
            }
        });
    }

    @Override
    public void getTerminalInfo() {
        getTerminalInfo(false);
    }
}
