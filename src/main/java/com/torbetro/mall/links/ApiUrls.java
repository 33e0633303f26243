/*
 * Holds the product-search URL templates and builds forum page URLs: each builder appends its id
 * after a fixed from=app query.
 */
package com.torbetro.mall.links;

public class ApiUrls {
    /**
     * The literal markers %k and %o mark where the keyword and sort order go; this class never
     * replaces them.
     */
    public static String searchUrl = "http://api.mallshop.example/mall/search/searchProduct.do?keyword=%k";
    public static String searchByOrderUrl = "http://api.mallshop.example/mall/search/searchProduct.do?keyword=%k&orderBy=%o";


   public static String showDetailUrl(int postId) {
       return "http://mbbs.mallshop.example/show_detail.html?from=app&postId=" + postId;
   }

   public static String roundPageUrl(int plateId) {
       return "http://mbbs.mallshop.example/round_page.html?from=app&plateId=" + plateId;
   }

   public static String userCenterUrl(int userId) {
       return "http://mbbs.mallshop.example/usercenter_page.html?from=app&userId=" + userId;
   }

   /**
    * Gives the same URL as the int overload, for ids held as text; the string is appended as is,
    * without URL-encoding.
    */
   public static String userCenterUrl(String userId) {
       return "http://mbbs.mallshop.example/usercenter_page.html?from=app&userId=" + userId;
   }

}
