package com.allavex.net;

import java.io.Serializable;

/**
 * isAuthError always returns false and getErrorMsg always returns null. The server text is
 * available only through getMessage.
 */
public class LwBaseBean implements IModel, Serializable {

    private boolean isNull;
    private boolean isBizError;
    private String message;


    public void setNull(boolean aNull) {
        isNull = aNull;
    }


    public void setBizError(boolean bizError) {
        isBizError = bizError;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {

        this.message = message;
    }

    @Override
    public boolean isAuthError() {
        return false;
    }

    @Override
    public boolean isNull() {
        return isNull;
    }

    @Override
    public String getErrorMsg() {
        return null;
    }

    @Override
    public boolean isBizError() {
        return isBizError;
    }
}
