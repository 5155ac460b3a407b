/*
 * Declares the MVP parts of the program screen: terminal info by uuid, terminal groups, about
 * data, the program list by terminal code, and a heartbeat request. Each model method returns an
 * Observable of BaseResponse. List results also sit inside a ListBean, while the view takes plain
 * Lists, so the presenter unwraps both layers. The heartbeat has no callback on the view.
 */
package cn.zallero.adandroidnativeapp.ui.contract;

import cn.zallero.adandroidnativeapp.base.BaseModel;
import cn.zallero.adandroidnativeapp.base.BasePresenter;
import cn.zallero.adandroidnativeapp.base.BaseResponse;
import cn.zallero.adandroidnativeapp.base.BaseView;
import cn.zallero.adandroidnativeapp.ui.bean.AboutBean;
import cn.zallero.adandroidnativeapp.ui.bean.ListBean;
import cn.zallero.adandroidnativeapp.ui.bean.ProgramBean;
import cn.zallero.adandroidnativeapp.ui.bean.TerminalBean;
import cn.zallero.adandroidnativeapp.ui.bean.TerminalGroup;

import java.util.List;

import rx.Observable;

public interface ProgramContract {

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getTerminalInfo(String uuid);

        public abstract void getTerminalGroup();

        public abstract void getAbout(String terminalCode);

        public abstract void getProgramList(String terminalCode);

        /**
         * Takes both ids; the matching model call returns an untyped BaseResponse, and no method
         * on the view receives its result.
         */
        public abstract void heartRequest(String uuid, String terminalCode);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse<TerminalBean>> getTerminalInfo(String uuid);

        Observable<BaseResponse<ListBean<TerminalGroup>>> getTerminalGroup();

        Observable<BaseResponse<AboutBean>> getAbout(String terminalCode);

        Observable<BaseResponse<ListBean<ProgramBean>>> getProgramList(String terminalCode);

        Observable<BaseResponse> heartRequest(String uuid, String terminalCode);

    }

    interface View extends BaseView {
        void getTerminalInfoSuccess(TerminalBean bean);

        void getTerminalGroupSuccess(List<TerminalGroup> list);

        void getAboutSuccess(AboutBean aboutBean);

        void getProgramListSuccess(List<ProgramBean> list);
    }

}
