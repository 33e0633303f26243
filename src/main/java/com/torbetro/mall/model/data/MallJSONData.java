/*
 * Mall product list reply. Each entry has a productId, a recommendType code, a name, a picture and
 * two prices, price and salePrice.
 */
package com.torbetro.mall.model.data;

import java.util.List;

public class MallJSONData {

    private List<ReturnObjectBean> returnObject;

    public List<ReturnObjectBean> getReturnObject() {
        return returnObject;
    }

    public static class ReturnObjectBean {

        private int productId;
        /**
         * A plain int code that this class does not interpret.
         */
        private int recommendType;
        private String name;
        private String picture;
        /**
         * Both prices are doubles, so a value like 0.1 is held as a binary approximation.
         */
        private double price;
        private double salePrice;

        public int getProductId() {
            return productId;
        }

        public int getRecommendType() {
            return recommendType;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public double getPrice() {
            return price;
        }

        public double getSalePrice() {
            return salePrice;
        }
    }

}
