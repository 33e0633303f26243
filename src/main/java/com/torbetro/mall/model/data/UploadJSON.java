/*
 * Upload reply whose returnObject gives the stored file's relativeUrl, a relative path rather than
 * a full address.
 */
package com.torbetro.mall.model.data;

public class UploadJSON {

    private ReturnObjectBean returnObject;

    public ReturnObjectBean getReturnObject() {
        return returnObject;
    }

    public static class ReturnObjectBean {

        private String relativeUrl;

        public String getRelativeUrl() {
            return relativeUrl;
        }
    }

}
