/*
 * WeChat pay reply. returnObject carries appid, prepayid, noncestr, timestamp and sign, all as
 * strings.
 */
package com.torbetro.mall.model.data;

public class TestWXPayData {

    private ReturnObjectBean returnObject;

    public ReturnObjectBean getReturnObject() {
        return returnObject;
    }

    public static class ReturnObjectBean {

        private String appid;
        private String prepayid;
        private String noncestr;
        /**
         * timestamp is held as a String, not a number, so it is passed on as text.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }

}
