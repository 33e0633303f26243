package com.torbetro.mall.model.data;

import java.util.List;

public class SearchPlateData {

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

            private int id;
            private String plateName;
            private String description;
            private int attentionQty;
            private int postQty;
            private String platePic;

            public int getId() {
                return id;
            }

            public String getPlateName() {
                return plateName;
            }

            public String getDescription() {
                return description;
            }

            public int getAttentionQty() {
                return attentionQty;
            }

            public int getPostQty() {
                return postQty;
            }

            public String getPlatePic() {
                return platePic;
            }
        }
    }

}
