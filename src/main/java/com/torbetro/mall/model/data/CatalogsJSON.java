/*
 * Catalog list reply. Each entry pairs a numeric catalogId with its display name, sysTypeName.
 */
package com.torbetro.mall.model.data;

import java.util.List;

public class CatalogsJSON {

    private List<ReturnObjectBean> returnObject;

    public List<ReturnObjectBean> getReturnObject() {
        return returnObject;
    }

    public static class ReturnObjectBean {

        private int catalogId;
        private String sysTypeName;

        public int getCatalogId() {
            return catalogId;
        }

        public String getSysTypeName() {
            return sysTypeName;
        }
    }

}
