package com.zaldeto.arccustomerapp.network.response;

/**
 * Plain answer of the backend: a status and a message.
 */
public class BaseResponseDO {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
