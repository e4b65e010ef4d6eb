/*
 * Carries a failure to a command's onFailure callback. status holds the code the tests check, such
 * as 400 for a refused request or 404 for a record that is gone. message holds the server's own
 * wording, for example missing encrypt_data.
 */
package com.cynonex.weiju.info;

import java.io.Serializable;

/**
 * A refusal as the server words it, or a transport failure with its status.
 */
public class CommandError extends Info implements Serializable {

    private static final long serialVersionUID = 1L;
    private int status;
    private String message;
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

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

}
