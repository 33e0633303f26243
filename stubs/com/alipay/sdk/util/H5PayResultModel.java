// Plain stand-in for the Alipay SDK's H5PayResultModel (com.alipay.sdk.util.H5PayResultModel): the answer to a web payment.
package com.alipay.sdk.util;

public class H5PayResultModel {

    private final String returnUrl;

    public H5PayResultModel(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    /** Page to show after the payment; empty when the payment was not handled. */
    public String getReturnUrl() {
        return returnUrl;
    }
}
