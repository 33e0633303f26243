package com.torbetro.mall.model.data;

/**
 * returnObject is the signed order string handed to the payment SDK.
 */
public class PaySignData {

    private String returnObject;

    public String getReturnObject() {
        return returnObject;
    }

}
