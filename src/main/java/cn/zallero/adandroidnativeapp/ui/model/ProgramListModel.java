/*
 * Network layer for the program list screen that fetches the program list and reports playback
 * events for a terminal. The list request is keyed by a UUID the caller supplies, plus the company
 * and project ids read from BaseApplication on each call. The two report calls each build a JSON
 * request body from a string map and post it through the shared Api. Every returned Observable has
 * the app's io_main scheduling transformer applied.
 */
package cn.zallero.adandroidnativeapp.ui.model;

import cn.zallero.adandroidnativeapp.api.Api;
import cn.zallero.adandroidnativeapp.base.BaseApplication;
import cn.zallero.adandroidnativeapp.base.BaseResponse;
import cn.zallero.adandroidnativeapp.base.rx.RxSchedulers;
import cn.zallero.adandroidnativeapp.ui.bean.ProgramBean;
import cn.zallero.adandroidnativeapp.ui.contract.ProgramListContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observable;

public class ProgramListModel implements ProgramListContract.Model {
    @Override
    public Observable<BaseResponse<List<ProgramBean>>> getProgramList(String uuid) {
        long projectId = BaseApplication.getInstance().getProjectId();
        long companyId = BaseApplication.getInstance().getCompanyId();
        return Api.getDefault().getProgramList(uuid,companyId,projectId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse> sendCurTask(String terminalId, String taskId, int sourceNum) {
        // Every value goes into the JSON as a string, so sourceNum 3 is sent as "sourceNum":"3"
        // rather than as a number; sendTaskStop does the same for playDuration.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("terminalId", terminalId);
        paramsMap.put("taskId", taskId);
        paramsMap.put("sourceNum", String.valueOf(sourceNum));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new JSONObject(paramsMap).toString());
        return Api.getDefault().sendCurTask(requestBody).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResponse> sendTaskStop(String terminalId, String taskId, int playDuration) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("terminalId", terminalId);
        paramsMap.put("taskId", taskId);
        paramsMap.put("playDuration", String.valueOf(playDuration));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new JSONObject(paramsMap).toString());
        return Api.getDefault().sendTaskStop(requestBody).compose(RxSchedulers.io_main());
    }
}
