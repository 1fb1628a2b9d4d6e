package com.garrovia.chat.common.http.entity;

/** A successful answer with its payload. */
public class ApiSuccessResponse<T> extends ApiResponse<T> {
    public ApiSuccessResponse(T data, String msg) {
        super(data, SUCCESS_CODE, msg, null);
    }

    /** The payload, as the paged lists read it. */
    public T getResponse() {
        return getData();
    }
}
