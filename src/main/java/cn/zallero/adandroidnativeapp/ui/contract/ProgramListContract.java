/*
 * Declares the MVP parts of the program list page: fetching programs and reporting the task that
 * is playing or has stopped. The presenter's getProgramList takes no uuid but the model's requires
 * one, so the presenter has to supply it.
 */
package cn.zallero.adandroidnativeapp.ui.contract;

import cn.zallero.adandroidnativeapp.base.BaseModel;
import cn.zallero.adandroidnativeapp.base.BasePresenter;
import cn.zallero.adandroidnativeapp.base.BaseResponse;
import cn.zallero.adandroidnativeapp.base.BaseView;
import cn.zallero.adandroidnativeapp.ui.bean.ProgramBean;

import java.util.List;

import rx.Observable;

/**
 * @Package cn.zallero.adandroidnativeapp.ui.contract
 * @Description 节目列表页
 */
public interface ProgramListContract {
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getProgramList();

        public abstract void getProgramList(boolean showLoading);

        public abstract void sendCurTask(String taskId, String taskUrl, int taskType);

        public abstract void sendTaskStop(String taskId, String taskUrl, int taskType);
    }

    interface Model extends BaseModel {
        /**
         * Unlike ProgramContract, the list comes directly inside BaseResponse, with no ListBean
         * wrapper.
         */
        Observable<BaseResponse<List<ProgramBean>>> getProgramList(String uuid);

        /**
         * Both task reports return an untyped BaseResponse and have no callback on the view.
         */
        Observable<BaseResponse> sendCurTask(String taskId, String taskUrl, int taskType);

        Observable<BaseResponse> sendTaskStop(String taskId, String taskUrl, int taskType);
    }

    interface View extends BaseView {
        void getProgramListSuccess(List<ProgramBean> list);
    }
}
