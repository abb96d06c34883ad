package com.zaldeto.arccustomerapp.network.response;

/**
 * Posted when a request fails. className is the tag the presenter was given (the screen that
 * asked), or "" when it was given none.
 */
public class ErrorResponse {
    private String className;
    private String message;

    public ErrorResponse(String className, String message) {
        this.className = className;
        this.message = message;
    }

    public String getClassName() {
        return className;
    }

    public String getMessage() {
        return message;
    }
}
