package com.torbetro.mall.model.data;

import java.util.List;

public class SearchPostData {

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

            private PlateBean plate;
            private PostBean post;

            public PlateBean getPlate() {
                return plate;
            }

            public PostBean getPost() {
                return post;
            }

            // the same plate and post records as the post lists' (PostData)
            public static class PlateBean extends PostData.ReturnObjectBean.ListBean.PlateBean {
            }

            public static class PostBean extends PostData.ReturnObjectBean.ListBean.PostBean {
            }
        }
    }

}
