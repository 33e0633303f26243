/*
 * Payment info reply whose returnObject carries only the order's total price, as a double. A
 * missing value reads 0.0.
 */
package com.torbetro.mall.model.data;

public class PayInfoBean {

    private ReturnObjectBean returnObject;

    public ReturnObjectBean getReturnObject() {
        return returnObject;
    }

    public static class ReturnObjectBean {

        private double totalPrice;

        public double getTotalPrice() {
            return totalPrice;
        }
    }

}
