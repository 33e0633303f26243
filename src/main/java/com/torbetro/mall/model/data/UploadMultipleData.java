/*
 * Holds a reply made of an error code and a list of entries, each carrying one relative URL; there
 * are no setters, so the fields are only read.
 */
package com.torbetro.mall.model.data;

import java.util.List;

public class UploadMultipleData {

    private String errorCode;
    private List<ReturnObjectBean> returnObject;

    public String getErrorCode() {
        return errorCode;
    }

    public List<ReturnObjectBean> getReturnObject() {
        return returnObject;
    }

    public static class ReturnObjectBean {

        private String relativeUrl;

        public String getRelativeUrl() {
            return relativeUrl;
        }
    }

}
