/*
 * Drives the program list screen: it loads the programs for this device's UUID and forwards them
 * to the view, and it reports the current task and task stops to the server. List failures are
 * logged and shown as a toast. The two reports pass false as the loading flag, and their handlers
 * do nothing with either the response or the error message, so callers get no feedback from them.
 */
package cn.zallero.adandroidnativeapp.ui.presenter;

import cn.zallero.adandroidnativeapp.base.BaseApplication;
import cn.zallero.adandroidnativeapp.base.BaseResponse;
import cn.zallero.adandroidnativeapp.base.rx.RxSubscriber;
import cn.zallero.adandroidnativeapp.ui.bean.ProgramBean;
import cn.zallero.adandroidnativeapp.ui.contract.ProgramListContract;
import cn.zallero.adandroidnativeapp.util.LogUtil;
import cn.zallero.adandroidnativeapp.util.ToastUtil;

import java.util.List;

public class ProgramListPresenter extends ProgramListContract.Presenter {
    @Override
    public void getProgramList(boolean isShowLoading) {
        // The UUID here always comes from BaseApplication, even though the model accepts any UUID.
        mModel.getProgramList(BaseApplication.getUUID())
                .subscribe(new RxSubscriber<BaseResponse<List<ProgramBean>>>(mContext, isShowLoading) {
                    @Override
                    protected void onLoadNext(BaseResponse<List<ProgramBean>> baseResponse) {
                        mView.getProgramListSuccess(baseResponse.data);
                    }

                    @Override
                    protected void onLoadError(String msg) {
                        LogUtil.e(msg);
                        ToastUtil.showToast(msg);
                    }
                });
    }

    @Override
    public void getProgramList() {
        // The no-argument form passes false for isShowLoading.
        getProgramList(false);
    }

    @Override
    public void sendCurTask(String terminalId, String taskId, int sourceNum) {
        // sourceNum is forwarded unchanged, and the model turns it into a string field of the JSON
        // body.
        mModel.sendCurTask(terminalId, taskId, sourceNum).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            protected void onLoadNext(BaseResponse baseResponse) {

            }

            @Override
            protected void onLoadError(String msg) {

            }
        });
    }

    @Override
    public void sendTaskStop(String terminalId, String taskId, int playDuration) {
        // playDuration is forwarded unchanged and, like sourceNum, is sent as a JSON string.
        mModel.sendTaskStop(terminalId, taskId, playDuration).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            protected void onLoadNext(BaseResponse baseResponse) {

            }

            @Override
            protected void onLoadError(String msg) {

            }
        });
    }
}
