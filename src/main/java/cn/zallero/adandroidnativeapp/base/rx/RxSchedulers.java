/*
 * Supplies a reusable transformer that runs an Observable's subscription work on the IO scheduler
 * and delivers its results on the Android main thread.
 */
package cn.zallero.adandroidnativeapp.base.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxSchedulers {

    /**
     * 子线程请求，主线程回调
     */
    public static <T> Observable.Transformer<T, T> io_main() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
