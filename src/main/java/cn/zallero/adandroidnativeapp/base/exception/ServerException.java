/*
 * Carries a failure message that RxSubscriber passes straight to onLoadError.
 */
package cn.zallero.adandroidnativeapp.base.exception;

public class ServerException extends Exception {

    public ServerException(String detailMessage) {
        super(detailMessage);
    }
}
