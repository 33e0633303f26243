/*
 * Order detail reply. returnObject gives the ordered product's name, its main picture path and its
 * price.
 */
package com.torbetro.mall.model.data;

public class OrderDetailData {

    private ReturnObjectBean returnObject;

    public ReturnObjectBean getReturnObject() {
        return returnObject;
    }

    /**
     * mainPictureUrl is a path on the image host.
     */
    public static class ReturnObjectBean {

        private String productName;
        private String mainPictureUrl;
        /**
         * The price is a double; a missing value reads 0.0.
         */
        private double price;

        public String getProductName() {
            return productName;
        }

        public String getMainPictureUrl() {
            return mainPictureUrl;
        }

        public double getPrice() {
            return price;
        }
    }

}
