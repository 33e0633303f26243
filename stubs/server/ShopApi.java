// Stand-in for the mall backend's shop endpoints: ads, catalogs, products and search, cart, orders, payment and addresses.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.MallServer.BAD_PARAM;
import static server.MallServer.REFUSED;
import static server.MallServer.obj;

class ShopApi {
    static void register(MallServer s) {
        s.route("/getAds.do", ShopApi::getAds);
        s.route("/mall/product/index/getRecommendProducts.do", ShopApi::recommendProducts);
        s.route("/mall/product/catalog/getCatalogs.do", ShopApi::getCatalogs);
        s.route("/mall/search/searchProduct.do", ShopApi::searchProduct);
        s.route("/mall/search/getHotKeywords.do", ShopApi::hotKeywords);
        s.route("/mall/member/cart/getCarts.do", ShopApi::getCarts);
        s.route("/mall/member/cart/modifyCart.do", ShopApi::modifyCart);
        s.route("/mall/member/cart/deleteCart.do", ShopApi::deleteCart);
        s.route("/mall/trade/order/getOrderDetail.do", ShopApi::orderDetail);
        s.route("/pay/getPayInfo.do", ShopApi::payInfo);
        s.route("/pay/alipay/app/pay.do", ShopApi::alipay);
        s.route("/pay/weixin/app/pay.do", ShopApi::weixinPay);
        s.route("/mall/member/deliveryAddr/deleteAddress.do", ShopApi::deleteAddress);
    }

    /** The ads of one channel (channelCode), in their order. */
    static Object getAds(MallServer.Req r) {
        String channel = r.str("channelCode");
        List<Object> list = new ArrayList<>();
        for (Store.Ad a : r.store.ads) {
            if (a.channelCode.equals(channel)) list.add(obj("text", a.text, "picUrl", a.picUrl, "linkUrl", a.linkUrl));
        }
        return list;
    }

    /** Products marked for the mall tab, by recommend type (1 = the header slots) then id. */
    static Object recommendProducts(MallServer.Req r) {
        List<Store.Product> chosen = new ArrayList<>();
        for (Store.Product p : r.store.products) if (p.recommendType > 0) chosen.add(p);
        Collections.sort(chosen, (a, b) -> a.recommendType != b.recommendType
                ? a.recommendType - b.recommendType : a.id - b.id);
        List<Object> list = new ArrayList<>();
        for (Store.Product p : chosen) {
            list.add(obj("productId", p.id, "recommendType", p.recommendType, "name", p.name,
                    "picture", p.picture, "price", p.price, "salePrice", p.salePrice));
        }
        return list;
    }

    /** The catalogs under parentTypeId (top level when absent). */
    static Object getCatalogs(MallServer.Req r) {
        int parent = r.num("parentTypeId", 0);
        List<Object> list = new ArrayList<>();
        for (Store.Catalog c : r.store.catalogs) {
            if (c.parentTypeId == parent) list.add(obj("catalogId", c.id, "sysTypeName", c.name));
        }
        return list;
    }

    /**
     * Products matching every word of keyword (in the name or the catalog names) and catalogId (the
     * catalog or its parent), ordered by orderBy: 1 default (id), 2 sales, 3 price up, 4 price down,
     * 5 newest; paged by pageNo/pageSize.
     */
    static Object searchProduct(MallServer.Req r) {
        final Store store = r.store;
        String keyword = r.str("keyword");
        int catalogId = r.num("catalogId", 0);
        int orderBy = r.num("orderBy", 1);
        List<Store.Product> found = new ArrayList<>();
        for (Store.Product p : store.products) {
            Store.Catalog c = store.catalog(p.catalogId);
            if (catalogId != 0 && p.catalogId != catalogId && (c == null || c.parentTypeId != catalogId)) continue;
            String text = p.name + " " + (c == null ? "" : c.name);
            Store.Catalog parent = c == null ? null : store.catalog(c.parentTypeId);
            if (parent != null) text += " " + parent.name;
            if (matches(text, keyword)) found.add(p);
        }
        Comparator<Store.Product> order;
        switch (orderBy) {
            case 2: order = (a, b) -> b.sellCount - a.sellCount; break;
            case 3: order = (a, b) -> Double.compare(a.salePrice, b.salePrice); break;
            case 4: order = (a, b) -> Double.compare(b.salePrice, a.salePrice); break;
            case 5: order = (a, b) -> b.id - a.id; break;
            default: order = (a, b) -> a.id - b.id;
        }
        Collections.sort(found, order);
        // a search counts once (first page of the default order) towards the hot keywords
        if (!keyword.isEmpty() && r.num("pageNo", 1) == 1 && orderBy == 1) {
            Integer n = store.keywordCounts.get(keyword);
            store.keywordCounts.put(keyword, n == null ? 1 : n + 1);
        }
        List<Object> list = new ArrayList<>();
        for (Store.Product p : r.page(found)) {
            list.add(obj("productId", p.id, "catalogId", p.catalogId, "name", p.name, "picture", p.picture,
                    "price", p.price, "salePrice", p.salePrice, "sellCount", p.sellCount));
        }
        return MallServer.list(list);
    }

    /** True when every word of keyword is in text (case ignored); an empty keyword matches all. */
    static boolean matches(String text, String keyword) {
        String t = text.toLowerCase(Locale.ROOT);
        for (String word : keyword.toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!word.isEmpty() && !t.contains(word)) return false;
        }
        return true;
    }

    /** The eight most searched keywords. */
    static Object hotKeywords(MallServer.Req r) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(r.store.keywordCounts.entrySet());
        Collections.sort(entries, (a, b) -> b.getValue() - a.getValue());
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : entries) if (list.size() < 8) list.add(e.getKey());
        return list;
    }

    static Object getCarts(MallServer.Req r) {
        Store.User u = r.user();
        List<Object> list = new ArrayList<>();
        for (Store.Cart c : r.store.carts(u.id)) {
            Store.Product p = r.store.product(c.productId);
            Store.Sku sku = r.store.sku(p, c.skuId);
            list.add(obj("cartId", c.id, "productId", p.id, "skuId", c.skuId, "name", p.name, "picture", p.picture,
                    "salePrice", p.salePrice, "productNum", c.num, "stock", sku == null ? 0 : sku.stock));
        }
        return list;
    }

    /** Sets the count of a cart row: at least 1, at most the stock. */
    static Object modifyCart(MallServer.Req r) {
        Store.Cart c = cartOf(r);
        int productId = r.num("proudctId", c.productId);
        if (productId != c.productId) throw new MallServer.Fail(BAD_PARAM, "商品与购物车不符");
        int num = r.id("productNum");
        if (num < 1) throw new MallServer.Fail(BAD_PARAM, "数量不能小于1");
        Store.Sku sku = r.store.sku(r.store.product(c.productId), c.skuId);
        if (sku == null || num > sku.stock) throw new MallServer.Fail(REFUSED, "库存不足");
        c.num = num;
        r.message("修改成功");
        return null;
    }

    static Object deleteCart(MallServer.Req r) {
        r.store.carts.remove(cartOf(r));
        r.message("删除成功");
        return null;
    }

    private static Store.Cart cartOf(MallServer.Req r) {
        Store.User u = r.user();
        int id = r.id("cartId");
        for (Store.Cart c : r.store.carts(u.id)) if (c.id == id) return c;
        throw new MallServer.Fail(REFUSED, "购物车中没有该商品");
    }

    /** One bought item of the user's orders (detailId). */
    static Object orderDetail(MallServer.Req r) {
        Store.User u = r.user();
        Store.Detail d = r.store.detail(r.id("detailId"));
        if (d == null || r.store.order(d.orderId).userId != u.id) throw new MallServer.Fail(REFUSED, "订单不存在");
        return obj("productName", d.productName, "mainPictureUrl", d.mainPictureUrl, "price", d.price,
                "productNum", d.num, "orderId", d.orderId);
    }

    /** The user's orders named by orderId (comma-joined ids). */
    private static List<Store.Order> ordersOf(MallServer.Req r) {
        Store.User u = r.user();
        List<Store.Order> list = new ArrayList<>();
        if (r.str("orderId").isEmpty()) throw new MallServer.Fail(BAD_PARAM, "缺少参数：orderId");
        for (String id : r.str("orderId").split(",")) {
            Store.Order o;
            try {
                o = r.store.order(Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                o = null;
            }
            if (o == null || o.userId != u.id) throw new MallServer.Fail(REFUSED, "订单不存在");
            list.add(o);
        }
        return list;
    }

    private static double total(List<Store.Order> orders) {
        double t = 0;
        for (Store.Order o : orders) t += o.total();
        return Math.round(t * 100) / 100.0;
    }

    private static String tradeNo(List<Store.Order> orders) {
        StringBuilder sb = new StringBuilder();
        for (Store.Order o : orders) sb.append(sb.length() == 0 ? "" : "_").append(o.id);
        return sb.toString();
    }

    static Object payInfo(MallServer.Req r) {
        List<Store.Order> orders = ordersOf(r);
        return obj("totalPrice", total(orders), "orderId", r.str("orderId"));
    }

    /** The order string for the Alipay SDK. */
    static Object alipay(MallServer.Req r) {
        List<Store.Order> orders = ordersOf(r);
        // The order string carries no partner, seller, sign or sign_type fields, whereas a real
        // mall backend hands the Alipay SDK an order string that its server has signed, and Alipay
        // refuses an unsigned one.
        return "out_trade_no=" + tradeNo(orders) + "&subject=商城订单&total_fee=" + total(orders)
                + "&payment_type=1&_input_charset=utf-8";
    }

    /** A prepay order for the WeChat SDK. */
    static Object weixinPay(MallServer.Req r) {
        List<Store.Order> orders = ordersOf(r);
        String appid = "wxmallstandin", noncestr = Long.toHexString(r.store.random.nextLong());
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String prepayid = "wx" + timestamp + tradeNo(orders);
        // The sign is left empty and the prepay id is built from the time and the order ids,
        // whereas a real mall backend gets the prepay id from WeChat Pay's unified order call and
        // signs these fields, and the WeChat app checks that sign before it pays.
        return obj("appid", appid, "prepayid", prepayid, "noncestr", noncestr, "timestamp", timestamp,
                "sign", "", "package", "Sign=WXPay", "totalPrice", total(orders));
    }

    static Object deleteAddress(MallServer.Req r) {
        Store.User u = r.user();
        int id = r.id("addressId");
        for (Store.Address a : r.store.addresses(u.id)) {
            if (a.id == id) {
                r.store.addresses.remove(a);
                r.message("删除成功");
                return null;
            }
        }
        throw new MallServer.Fail(REFUSED, "地址不存在");
    }
}
