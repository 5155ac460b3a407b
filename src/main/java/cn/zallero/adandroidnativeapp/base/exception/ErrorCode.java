/*
 * Response code that RxSubscriber sends to token handling instead of onError.
 */
package cn.zallero.adandroidnativeapp.base.exception;

public interface ErrorCode {


    int TOKEN_INVALIDATED = 401;

}
