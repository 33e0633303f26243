/*
 * Post list reply. returnObject wraps a list of rows, each joining the author account, the plate
 * and the post with the isOwner, isAttented and isLiked flags. IndexData extends the nested
 * AccountBean, PlateBean and PostBean, and SearchPostData extends the whole class, so field
 * changes here reach those replies too.
 */
package com.torbetro.mall.model.data;

import java.util.List;

public class PostData {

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

            private AccountBean account;
            private PlateBean plate;
            private PostBean post;
            /**
             * isOwner is a String here, unlike IndexData's boolean, so it is read as text.
             */
            private String isOwner;
            /**
             * isAttented and isLiked have setters so a toggle can be shown on the row in place,
             * together with setLikeQty on the post to keep its count in step.
             */
            private boolean isAttented;
            private boolean isLiked;

            public AccountBean getAccount() {
                return account;
            }

            public PlateBean getPlate() {
                return plate;
            }

            public PostBean getPost() {
                return post;
            }

            public String getIsOwner() {
                return isOwner;
            }

            public boolean getIsAttented() {
                return isAttented;
            }

            public void setIsAttented(boolean isAttented) {
                this.isAttented = isAttented;
            }

            public boolean getIsLiked() {
                return isLiked;
            }

            public void setIsLiked(boolean isLiked) {
                this.isLiked = isLiked;
            }

            public static class AccountBean {

                /**
                 * userId is an int, so a missing id reads 0.
                 */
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

            public static class PlateBean {

                private int id;
                private String plateName;

                public int getId() {
                    return id;
                }

                public String getPlateName() {
                    return plateName;
                }
            }

            /**
             * createTime is epoch milliseconds; picUrl holds the picture URLs joined by commas.
             */
            public static class PostBean {

                private int id;
                private String title;
                private String content;
                /**
                 * A long because epoch milliseconds overflow an int. 1,500,000,000,000 is far
                 * above Integer.MAX_VALUE, 2,147,483,647.
                 */
                private long createTime;
                private int readQty;
                private int commentQty;
                private int likeQty;
                /**
                 * Splitting on commas gives each URL, so "a.jpg,b.jpg" yields two entries.
                 */
                private String picUrl;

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

                public int getReadQty() {
                    return readQty;
                }

                public int getCommentQty() {
                    return commentQty;
                }

                public int getLikeQty() {
                    return likeQty;
                }

                /**
                 * likeQty is the only count with a setter; readQty and commentQty stay as
                 * received.
                 */
                public void setLikeQty(int likeQty) {
                    this.likeQty = likeQty;
                }

                public String getPicUrl() {
                    return picUrl;
                }
            }
        }
    }

}
