/*
 * Member search reply. returnObject wraps a list of users, each with userId, viewName and
 * userImage. These are the same fields as PostData's AccountBean, but in a separate class that
 * does not extend it.
 */
package com.torbetro.mall.model.data;

import java.util.List;

public class SearchMemberData {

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

            private int userId;
            private String viewName;
            private String userImage;

            public int getUserId() {
                return userId;
            }

            public String getViewName() {
                return viewName;
            }

            public String getUserImage() {
                return userImage;
            }
        }
    }

}
