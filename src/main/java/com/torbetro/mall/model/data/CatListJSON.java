package com.torbetro.mall.model.data;

import java.util.List;

/**
 * Cart list reply. Each row names a cart entry and the product and SKU it holds, with name,
 * picture, sale price, quantity and stock.
 */
public class CatListJSON {

    private List<ReturnObjectBean> returnObject;

    public List<ReturnObjectBean> getReturnObject() {
        return returnObject;
    }

    public static class ReturnObjectBean {

        /**
         * Checked state of the row in the cart; kept on the client, not part of the reply.
         */
        public boolean isSelect;
        /**
         * cartId identifies the row itself, while productId and skuId identify what the row holds.
         */
        private int cartId;
        private int productId;
        private int skuId;
        private String name;
        private String picture;
        /**
         * The price is a double; a missing value reads 0.0.
         */
        private double salePrice;
        private int productNum;
        private int stock;

        public int getCartId() {
            return cartId;
        }

        public int getProductId() {
            return productId;
        }

        public int getSkuId() {
            return skuId;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public int getProductNum() {
            return productNum;
        }

        /**
         * productNum is the only reply field with a setter, so a quantity change can be applied to
         * the row in place.
         */
        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public int getStock() {
            return stock;
        }
    }

}
