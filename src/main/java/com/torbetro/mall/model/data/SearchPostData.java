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

            public static class PlateBean {

                private String plateName;

                public String getPlateName() {
                    return plateName;
                }
            }

            /**
             * createTime is epoch milliseconds.
             */
            public static class PostBean {

                private int id;
                private String title;
                private String content;
                private long createTime;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }

                public long getCreateTime() {
                    return createTime;
                }
            }
        }
    }

}
