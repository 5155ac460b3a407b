/*
 * Declares the MVP parts of the about screen: the presenter's getAbout starts the model's
 * Observable request, and the resulting AboutBean ends in the view's getAboutSuccess.
 */
package cn.zallero.adandroidnativeapp.ui.contract;

import cn.zallero.adandroidnativeapp.base.BaseModel;
import cn.zallero.adandroidnativeapp.base.BasePresenter;
import cn.zallero.adandroidnativeapp.base.BaseResponse;
import cn.zallero.adandroidnativeapp.base.BaseView;
import cn.zallero.adandroidnativeapp.ui.bean.AboutBean;

import rx.Observable;

public interface AboutContract {

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getAbout();
    }

    interface Model extends BaseModel {
        /**
         * The result arrives wrapped in BaseResponse, so the presenter must unwrap it before it
         * calls the view.
         */
        Observable<BaseResponse<AboutBean>> getAbout();
    }

    interface View extends BaseView {
        void getAboutSuccess(AboutBean bean);
    }

}
