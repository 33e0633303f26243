package com.torbetro.mall.model.data;

/**
 * Plain reply of the server: errorCode "000" means success, errorMessage is the text to show.
 */
public class ResponseJSON {

    private String errorCode;
    private String errorMessage;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

}
