/*
 * Holds a token and one user profile bean whose fields are exposed only through getters; the
 * bean's toString is where it becomes JSON text.
 */
package com.torbetro.mall.model.data;

import com.google.gson.Gson;

public class UserInfoJSON {

    private String token;
    private ReturnObjectBean returnObject;

    public String getToken() {
        return token;
    }

    public ReturnObjectBean getReturnObject() {
        return returnObject;
    }

    /**
     * sex: 1 male, 0 female, anything else undisclosed.
     */
    public static class ReturnObjectBean {

        /**
         * userId and sex are ints, so an unset value reads as 0, which for sex means female by the
         * rule above.
         */
        private int userId;
        private String userName;
        private String userImage;
        private String mobile;
        private int sex;
        private String birthday;
        private String nickname;
        private String realName;
        private String viewName;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserImage() {
            return userImage;
        }

        public String getMobile() {
            return mobile;
        }

        public int getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRealName() {
            return realName;
        }

        public String getViewName() {
            return viewName;
        }

        /**
         * The bean as JSON, so that a saved copy can be parsed back.
         */
        @Override
        public String toString() {
            // A new Gson is built on each call; by default it leaves out null fields, so an unset
            // String is absent from the JSON while the int fields are always written.
            return new Gson().toJson(this);
        }
    }

}
