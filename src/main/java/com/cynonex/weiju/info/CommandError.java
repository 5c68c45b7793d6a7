package com.cynonex.weiju.info;

/**
 * The door cloud's error body, or an error built from the HTTP failure.
 */
public class CommandError {

    private int status;
    private String message;
    private String error;
    private String exception;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getError() {
        return error;
    }

    public void setException(String exception) {
        this.exception = exception;
    }
}
