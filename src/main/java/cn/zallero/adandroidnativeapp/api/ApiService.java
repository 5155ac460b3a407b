/*
 * Retrofit declaration of the platform's HTTP calls, each returning an RxJava Observable that
 * performs the request when subscribed. Most calls decode a BaseResponse envelope whose data field
 * holds the typed payload; the file download instead yields the raw ResponseBody stream. Terminal,
 * about and program queries are keyed by terminal code, and the last two also need company and
 * project ids.
 */
package cn.zallero.adandroidnativeapp.api;

import cn.zallero.adandroidnativeapp.base.BaseResponse;
import cn.zallero.adandroidnativeapp.ui.bean.AboutBean;
import cn.zallero.adandroidnativeapp.ui.bean.ListBean;
import cn.zallero.adandroidnativeapp.ui.bean.ProgramBean;
import cn.zallero.adandroidnativeapp.ui.bean.QRCodeBean;
import cn.zallero.adandroidnativeapp.ui.bean.TerminalBean;
import cn.zallero.adandroidnativeapp.ui.bean.TerminalGroup;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {

    //登录：生成二维码
    @GET("api/sys/base/loginQrcode")
    Observable<BaseResponse<QRCodeBean>> getQrCode(@Query("uuId") String uuId, @Query("type") String type);

    //获取终端信息
    @GET("advert/api/advert/advertterminal/queryTerminal")
    Observable<BaseResponse<TerminalBean>> getTerminalInfo(@Query("terminalCode") String code);

    //获取关于文件
    @GET("advert/api/advert/advertabout/list")
    Observable<BaseResponse<AboutBean>> getAbout(@Query("terminalCode") String code, @Query("companyId") long companyId, @Query("projectId") long projectId);

    //获取终端组
    @GET("advert/api/advert/advertterminalgroup/queryGroupDown")
    Observable<BaseResponse<ListBean<TerminalGroup>>> getTerminalGroup();

    //获取节目任务
    @GET("advert/api/advert/adverttask/queryAdvertTask")
    Observable<BaseResponse<List<ProgramBean>>> getProgramList(@Query("terminalCode") String code, @Query("companyId") long companyId, @Query("projectId") long projectId);

    //下载文件
    @GET
    Observable<ResponseBody> downFile(@Url String fileUrl);

    //当前正在播放的任务
    @POST("advert/api/advert/advertterminal/receiveRequest")
    Observable<BaseResponse> sendCurTask(@Body RequestBody json);

    //发送任务结束通知
    @POST("advert/api/advert/advertterminal/taskStopRequest")
    Observable<BaseResponse> sendTaskStop(@Body RequestBody json);
}
