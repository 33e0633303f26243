/*
 * Home page reply. returnObject holds two lists. hots carries only a post id and title. recommends
 * carries the author, plate and post records plus the isOwner, isAttented and isLiked flags.
 */
package com.torbetro.mall.model.data;

import java.util.List;

public class IndexData {

    private ReturnObjectBean returnObject;

    public ReturnObjectBean getReturnObject() {
        return returnObject;
    }

    public static class ReturnObjectBean {

        private List<HotsBean> hots;
        private List<RecommendsBean> recommends;

        public List<HotsBean> getHots() {
            return hots;
        }

        public List<RecommendsBean> getRecommends() {
            return recommends;
        }

        public static class HotsBean {

            /**
             * Hot entries hold a slim post record with only id and title, unlike the fuller
             * PostData post.
             */
            private PostBean post;

            public PostBean getPost() {
                return post;
            }

            public static class PostBean {

                private int id;
                private String title;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }
            }
        }

        public static class RecommendsBean {

            private AccountBean account;
            private PlateBean plate;
            private PostBean post;
            /**
             * isOwner is a boolean here, while the PostData list rows hold it as a String.
             */
            private boolean isOwner;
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

            public boolean getIsOwner() {
                return isOwner;
            }

            public boolean getIsAttented() {
                return isAttented;
            }

            /**
             * isAttented and isLiked have setters so the row can be updated in place.
             */
            public void setIsAttented(boolean isAttented) {
                this.isAttented = isAttented;
            }

            public boolean getIsLiked() {
                return isLiked;
            }

            public void setIsLiked(boolean isLiked) {
                this.isLiked = isLiked;
            }

            // the same author, plate and post records as the post lists' (PostData)
            public static class AccountBean extends PostData.ReturnObjectBean.ListBean.AccountBean {
            }

            /**
             * Like AccountBean above, this adds nothing and takes every field and getter from the
             * PostData record, so changes there change this too.
             */
            public static class PlateBean extends PostData.ReturnObjectBean.ListBean.PlateBean {
            }

            /**
             * Unlike HotsBean.PostBean, which has only id and title, this inherits the full
             * PostData post, including the likeQty setter.
             */
            public static class PostBean extends PostData.ReturnObjectBean.ListBean.PostBean {
            }
        }
    }

}
