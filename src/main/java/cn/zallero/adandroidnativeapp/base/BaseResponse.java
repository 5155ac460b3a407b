/*
 * Response envelope: a status code, message and typed data payload, where a code of 0 counts as
 * success.
 */
package cn.zallero.adandroidnativeapp.base;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {
    public int code;
    public String message;
    public T data;

    public boolean success() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "BaseRespose{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
