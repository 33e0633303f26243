/*
 * Carousel reply holding an error code and a list of slides, each with caption text, a picture URL
 * and a link URL.
 */
package com.torbetro.mall.model.data;

import java.util.List;

public class CarouselData {

    /**
     * Kept as text, so it is compared as a string, for example against "000".
     */
    private String errorCode;
    private List<ReturnObjectBean> returnObject;

    public String getErrorCode() {
        return errorCode;
    }

    public List<ReturnObjectBean> getReturnObject() {
        return returnObject;
    }

    public static class ReturnObjectBean {

        private String text;
        private String picUrl;
        private String linkUrl;

        public String getText() {
            return text;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }

}
