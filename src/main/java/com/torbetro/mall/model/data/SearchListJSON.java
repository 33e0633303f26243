/*
 * Product search reply. returnObject wraps a list of products, each with its productId and
 * catalogId, name, picture, price, salePrice and sellCount.
 */
package com.torbetro.mall.model.data;

import java.util.List;

public class SearchListJSON {

    private ReturnObjectBean returnObject;

    public ReturnObjectBean getReturnObject() {
        return returnObject;
    }

    public static class ReturnObjectBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int productId;
            private int catalogId;
            private String name;
            private String picture;
            /**
             * price and salePrice are both doubles kept as sent, and a missing value reads 0.0.
             */
            private double price;
            private double salePrice;
            /**
             * sellCount is an int, so a missing count reads 0.
             */
            private int sellCount;

            public int getProductId() {
                return productId;
            }

            public int getCatalogId() {
                return catalogId;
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

            public int getSellCount() {
                return sellCount;
            }
        }
    }

}
