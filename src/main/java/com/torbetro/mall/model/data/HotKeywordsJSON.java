/*
 * A plain bean for a hot-keywords response. It holds an error message and error code, an untyped
 * token, and the keyword strings in returnObject. The accessors only read and write fields, with
 * no checks or defaults, so any value never set stays null.
 */
package com.torbetro.mall.model.data;

import java.util.List;

public class HotKeywordsJSON {

    private String errorMessage;
    private Object token;
    private String errorCode;
    private List<String> returnObject;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Object getToken() {
        return token;
    }

    public void setToken(Object token) {
        this.token = token;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public List<String> getReturnObject() {
        return returnObject;
    }

    public void setReturnObject(List<String> returnObject) {
        this.returnObject = returnObject;
    }

}
