/*
 * Declares the MVP parts that fetch this terminal's record as a TerminalBean and deliver it to the
 * view's getTerminalInfoSuccess.
 */
package cn.zallero.adandroidnativeapp.ui.contract;

import cn.zallero.adandroidnativeapp.base.BaseModel;
import cn.zallero.adandroidnativeapp.base.BasePresenter;
import cn.zallero.adandroidnativeapp.base.BaseResponse;
import cn.zallero.adandroidnativeapp.base.BaseView;
import cn.zallero.adandroidnativeapp.ui.bean.TerminalBean;

import rx.Observable;

public interface BaseSettingContract {
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getTerminalInfo();

        /**
         * Overload that takes a flag for whether loading feedback is shown; the model exposes a
         * single no-argument getTerminalInfo for both overloads to use.
         */
        public abstract void getTerminalInfo(boolean showLoading);
    }

    interface Model extends BaseModel {

        Observable<BaseResponse<TerminalBean>> getTerminalInfo();

    }

    interface View extends BaseView {

        void getTerminalInfoSuccess(TerminalBean terminalBean);
    }


}
