/*
 * Supplies the About screen's data by asking the shared Api for it with the device UUID plus the
 * company and project ids held in BaseApplication, then applies the app's io_main scheduling
 * transformer.
 */
package cn.zallero.adandroidnativeapp.ui.model;

import cn.zallero.adandroidnativeapp.api.Api;
import cn.zallero.adandroidnativeapp.base.BaseApplication;
import cn.zallero.adandroidnativeapp.base.BaseResponse;
import cn.zallero.adandroidnativeapp.base.rx.RxSchedulers;
import cn.zallero.adandroidnativeapp.ui.bean.AboutBean;
import cn.zallero.adandroidnativeapp.ui.contract.AboutContract;

import rx.Observable;

public class AboutModel implements AboutContract.Model {
    @Override
    public Observable<BaseResponse<AboutBean>> getAbout() {
        // The ids are read from BaseApplication on every call, so each request uses whatever
        // values it holds at that moment.
        long projectId = BaseApplication.getInstance().getProjectId();
        long companyId = BaseApplication.getInstance().getCompanyId();
        return Api.getDefault().getAbout(BaseApplication.getUUID(), companyId, projectId).compose(RxSchedulers.io_main());
    }
}
