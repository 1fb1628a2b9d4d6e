package com.garrovia.chat.common.http.entity;

/**
 * The backend's answer to one call: its code and message, the payload, and the exception when
 * the call did not reach the backend. Code 0 is success.
 */
public class ApiResponse<T> {
    public static final int SUCCESS_CODE = 0;
    /** The code of an answer that never came: no network, a timeout, a body that did not parse. */
    public static final int NETWORK_ERROR_CODE = -1;

    private final T data;
    private final int code;
    private final String msg;
    private final Throwable error;

    public ApiResponse(T data, int code, String msg, Throwable error) {
        this.data = data;
        this.code = code;
        this.msg = msg == null ? "" : msg;
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Throwable getError() {
        return error;
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE && error == null;
    }
}
