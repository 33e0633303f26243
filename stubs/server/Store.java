// Stand-in for the mall backend's database: the in-memory store that MallServer seeds at start and its endpoints read and change.
package server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/** Seeded data and the rules shared by the endpoints; public so that tests can look and set. */
public class Store {
    /** Host of pictures; the app prefixes it to order pictures and it is the host of every picture URL here. */
    public static final String IMG = "http://img.store.example";

    public static class User {
        public int id, sex = 2;
        public String account, password, nickname = "", realName = "", birthday = "", userImage = "", token;
        public final Set<Integer> follows = new LinkedHashSet<>(), plates = new LinkedHashSet<>(),
                likes = new LinkedHashSet<>(), collects = new LinkedHashSet<>();

        /** The name shown for the user: the nickname, else the account with its middle hidden. */
        public String viewName() {
            if (nickname != null && !nickname.isEmpty()) return nickname;
            return account.length() == 11 ? account.substring(0, 3) + "****" + account.substring(7) : account;
        }
    }

    public static class Catalog {
        public int id, parentTypeId;
        public String name;
    }

    public static class Sku {
        public int id, stock;
    }

    public static class Product {
        public int id, catalogId, recommendType, sellCount;
        public String name, picture;
        public double price, salePrice;
        public final List<Sku> skus = new ArrayList<>();
    }

    public static class Cart {
        public int id, userId, productId, skuId, num;
    }

    public static class Ad {
        public String channelCode, text, picUrl, linkUrl;
    }

    public static class Plate {
        public int id, baseMembers;
        public String name, description, pic;
    }

    public static class Post {
        public int id, userId, plateId, readQty, commentQty, baseLikes;
        public String title, content, picUrl = "", orderDetailId;
        public long createTime;
    }

    public static class Detail {
        public int id, orderId, productId, skuId, num;
        public double price;
        public String productName, mainPictureUrl;
    }

    public static class Order {
        public int id, userId;
        public final List<Detail> details = new ArrayList<>();

        public double total() {
            double t = 0;
            for (Detail d : details) t += d.price * d.num;
            return Math.round(t * 100) / 100.0;
        }
    }

    public static class Address {
        public int id, userId;
        public String name, mobile, detail;
    }

    public final List<User> users = new ArrayList<>();
    public final List<Catalog> catalogs = new ArrayList<>();
    public final List<Product> products = new ArrayList<>();
    public final List<Cart> carts = new ArrayList<>();
    public final List<Ad> ads = new ArrayList<>();
    public final List<Plate> plates = new ArrayList<>();
    public final List<Post> posts = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    /** Search counts per keyword; the most searched are the hot keywords. */
    public final Map<String, Integer> keywordCounts = new LinkedHashMap<>();
    /** Uploaded files by their path on this server. */
    public final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Random random = new Random();
    int nextId = 1000;

    /** The newest app version record that the update check answers. */
    public int versionCode = 1;
    public String versionName = "1.0", versionNotes = "修复已知问题";
    /** This server's own URL (set at start), used for the download link. */
    String baseUrl = "";

    public Store() {
        seed();
    }

    // ---- test hooks ----

    /** The last SMS code issued for the mobile (null if none). */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Sets the newest version that the update check answers. */
    public synchronized void setNewestVersion(int code, String name, String notes) {
        versionCode = code;
        versionName = name;
        versionNotes = notes;
    }

    // ---- look-ups ----

    public User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    public User userByAccount(String account) {
        for (User u : users) if (u.account.equals(account)) return u;
        return null;
    }

    public Product product(int id) {
        for (Product p : products) if (p.id == id) return p;
        return null;
    }

    public Catalog catalog(int id) {
        for (Catalog c : catalogs) if (c.id == id) return c;
        return null;
    }

    public Plate plate(int id) {
        for (Plate p : plates) if (p.id == id) return p;
        return null;
    }

    public Post post(int id) {
        for (Post p : posts) if (p.id == id) return p;
        return null;
    }

    public Sku sku(Product p, int skuId) {
        for (Sku s : p.skus) if (s.id == skuId) return s;
        return p.skus.isEmpty() ? null : p.skus.get(0);
    }

    public Order order(int id) {
        for (Order o : orders) if (o.id == id) return o;
        return null;
    }

    public Detail detail(int id) {
        for (Order o : orders) for (Detail d : o.details) if (d.id == id) return d;
        return null;
    }

    public List<Cart> carts(int userId) {
        List<Cart> list = new ArrayList<>();
        for (Cart c : carts) if (c.userId == userId) list.add(c);
        return list;
    }

    public List<Address> addresses(int userId) {
        List<Address> list = new ArrayList<>();
        for (Address a : addresses) if (a.userId == userId) list.add(a);
        return list;
    }

    public int likeQty(Post p) {
        int n = p.baseLikes;
        for (User u : users) if (u.likes.contains(p.id)) n++;
        return n;
    }

    public int attentionQty(Plate p) {
        int n = p.baseMembers;
        for (User u : users) if (u.plates.contains(p.id)) n++;
        return n;
    }

    public int postQty(Plate p) {
        int n = 0;
        for (Post post : posts) if (post.plateId == p.id) n++;
        return n;
    }

    int newId() {
        return ++nextId;
    }

    String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
    }

    /** Lower-case hex MD5, the form in which the app sends passwords. */
    public static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** An absolute picture URL for a path on the picture host ("" stays ""). */
    static String img(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path == null ? "" : path;
        return IMG + (path.startsWith("/") ? path : "/" + path);
    }

    // ---- seed ----

    private User addUser(int id, String account, String password, String nickname, int sex, String birthday) {
        User u = new User();
        u.id = id;
        u.account = account;
        u.password = md5(password);
        u.nickname = nickname;
        u.sex = sex;
        u.birthday = birthday;
        u.userImage = IMG + "/images/avatar/" + id + ".png";
        users.add(u);
        return u;
    }

    private void addCatalog(int id, int parent, String name) {
        Catalog c = new Catalog();
        c.id = id;
        c.parentTypeId = parent;
        c.name = name;
        catalogs.add(c);
    }

    private void addProduct(int id, int catalogId, String name, double price, double salePrice, int stock1,
                            int stock2, int sellCount, int recommendType) {
        Product p = new Product();
        p.id = id;
        p.catalogId = catalogId;
        p.name = name;
        p.price = price;
        p.salePrice = salePrice;
        p.sellCount = sellCount;
        p.recommendType = recommendType;
        p.picture = IMG + "/images/product/" + id + ".png";
        int[] stocks = {stock1, stock2};
        for (int i = 0; i < 2; i++) {
            Sku s = new Sku();
            s.id = id * 100 + i + 1;
            s.stock = stocks[i];
            p.skus.add(s);
        }
        products.add(p);
    }

    private void addAd(String channel, String text, String picName, String linkUrl) {
        Ad a = new Ad();
        a.channelCode = channel;
        a.text = text;
        a.picUrl = IMG + "/images/ad/" + picName + ".png";
        a.linkUrl = linkUrl;
        ads.add(a);
    }

    /** A link of an ad that opens a product search: the keyword is URL-encoded twice. */
    static String searchLink(String keyword) {
        try {
            String once = URLEncoder.encode(keyword, "UTF-8");
            return "http://m.shop.example/search_list.html?keyword=" + URLEncoder.encode(once, "UTF-8") + "&from=app";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void addPlate(int id, String name, String description, int baseMembers) {
        Plate p = new Plate();
        p.id = id;
        p.name = name;
        p.description = description;
        p.baseMembers = baseMembers;
        p.pic = IMG + "/images/plate/" + id + ".png";
        plates.add(p);
    }

    private void addPost(int id, int userId, int plateId, String title, String content, int pics, int reads,
                         int comments, int likes, long now) {
        Post p = new Post();
        p.id = id;
        p.userId = userId;
        p.plateId = plateId;
        p.title = title;
        p.content = content;
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= pics; i++) {
            if (i > 1) sb.append(',');
            sb.append(IMG).append("/images/post/").append(id).append('_').append(i).append(".png");
        }
        p.picUrl = sb.toString();
        p.readQty = reads;
        p.commentQty = comments;
        p.baseLikes = likes;
        p.createTime = now - id * 3600_000L * 5;
        posts.add(p);
    }

    private Order addOrder(int id, int userId) {
        Order o = new Order();
        o.id = id;
        o.userId = userId;
        orders.add(o);
        return o;
    }

    private void addDetail(Order o, int id, int productId, int num) {
        Product p = product(productId);
        Detail d = new Detail();
        d.id = id;
        d.orderId = o.id;
        d.productId = productId;
        d.skuId = p.skus.get(0).id;
        d.num = num;
        d.price = p.salePrice;
        d.productName = p.name;
        d.mainPictureUrl = "/images/product/" + productId + ".png";
        o.details.add(d);
    }

    private void addAddress(int id, int userId, String name, String mobile, String detail) {
        Address a = new Address();
        a.id = id;
        a.userId = userId;
        a.name = name;
        a.mobile = mobile;
        a.detail = detail;
        addresses.add(a);
    }

    private void addCart(int id, int userId, int productId, int skuId, int num) {
        Cart c = new Cart();
        c.id = id;
        c.userId = userId;
        c.productId = productId;
        c.skuId = skuId;
        c.num = num;
        carts.add(c);
    }

    private void seed() {
        User u1 = addUser(1, "13800000000", "123456", "小明", 1, "1990-5-20");
        u1.realName = "张明";
        User u2 = addUser(2, "13900000000", "654321", "音乐达人", 0, "1995-8-8");
        User u3 = addUser(3, "13700000000", "111111", "", 2, "");
        User u4 = addUser(4, "13600000000", "222222", "耳机控", 1, "1988-1-1");

        addCatalog(1, 0, "耳机音响");
        addCatalog(2, 1, "游戏耳机");
        addCatalog(3, 1, "音乐耳机");
        addCatalog(4, 1, "运动耳机");
        addCatalog(5, 1, "蓝牙音箱");
        addCatalog(10, 0, "数码配件");
        addCatalog(11, 10, "充电线材");
        addCatalog(12, 10, "耳机配件");

        addProduct(1, 2, "雷霆7.1游戏耳机", 399, 299, 50, 30, 520, 1);
        addProduct(2, 3, "HiFi头戴式音乐耳机", 899, 699, 20, 10, 310, 1);
        addProduct(3, 4, "无线运动蓝牙耳机", 259, 199, 80, 60, 870, 1);
        addProduct(4, 2, "电竞降噪游戏耳机", 499, 429, 15, 15, 150, 2);
        addProduct(5, 2, "RGB发光游戏耳机", 299, 239, 40, 0, 95, 2);
        addProduct(6, 2, "轻量游戏耳麦", 199, 159, 3, 2, 60, 2);
        addProduct(7, 3, "入耳式HiFi音乐耳机", 399, 329, 3, 12, 260, 3);
        addProduct(8, 3, "复古木质音乐耳机", 1299, 999, 5, 5, 40, 3);
        addProduct(9, 3, "主动降噪音乐耳机", 1599, 1399, 25, 25, 180, 3);
        addProduct(10, 3, "平头塞音乐耳机", 99, 79, 200, 200, 1200, 0);
        addProduct(11, 5, "便携蓝牙音箱", 299, 249, 60, 40, 430, 0);
        addProduct(12, 5, "桌面蓝牙音箱", 599, 499, 10, 10, 75, 0);
        addProduct(13, 4, "挂耳式运动耳机", 159, 129, 90, 90, 640, 0);
        addProduct(14, 11, "Type-C快充数据线", 39, 29, 500, 500, 3000, 0);
        addProduct(15, 12, "耳机收纳盒", 49, 35, 100, 100, 900, 0);
        addProduct(16, 12, "耳机替换耳套", 29, 19, 300, 300, 410, 0);

        addCart(1, 1, 1, 101, 1);
        addCart(2, 1, 7, 701, 2);

        String[][] keywords = {{"游戏耳机", "50"}, {"蓝牙耳机", "40"}, {"降噪", "30"}, {"音箱", "20"},
                {"HiFi", "15"}, {"数据线", "10"}};
        for (String[] k : keywords) keywordCounts.put(k[0], Integer.parseInt(k[1]));

        String goods = "http://m.shop.example/goods_detail.html?from=app&productId=";
        addAd("indexCarousel", "新品首发", "index1", goods + 9);
        addAd("indexCarousel", "游戏耳机节", "index2", goods + 1);
        addAd("indexCarousel", "运动季", "index3", goods + 3);
        addAd("indexRecommend", "游戏耳机专场", "recommend1", searchLink("游戏耳机"));
        addAd("indexRecommend", "蓝牙音箱专场", "recommend2", searchLink("音箱"));
        addAd("mallIndexCarousel", "商城特惠", "mall1", goods + 2);
        addAd("mallIndexCarousel", "音箱低至249", "mall2", goods + 11);
        addAd("communityIndexCarousel", "晒单赢好礼", "community1", "http://mbbs.mallshop.example/round_page.html?from=app&plateId=3");
        addAd("communityIndexCarousel", "耳机发烧友招募", "community2", "http://mbbs.mallshop.example/round_page.html?from=app&plateId=1");
        addAd("myCommunityIndexCarousel", "我的圈子活动", "my1", "http://mbbs.mallshop.example/round_page.html?from=app&plateId=2");

        addPlate(1, "耳机发烧友", "聊聊你手上的耳机", 120);
        addPlate(2, "游戏开黑", "电竞装备与组队交流", 80);
        addPlate(3, "晒单专区", "买家晒单与评价", 200);
        addPlate(4, "音乐分享", "好歌推荐与听感交流", 60);
        addPlate(5, "数码杂谈", "数码配件随便聊", 30);
        addPlate(6, "运动健身", "运动时用什么耳机", 25);

        long now = System.currentTimeMillis();
        addPost(1, 2, 1, "新入手的HiFi耳机", "声音通透，低频有力，分享几张图。", 3, 1520, 12, 35, now);
        addPost(2, 1, 2, "周末开黑有人吗", "周六晚上八点，缺两个人，耳麦自备。", 0, 860, 30, 18, now);
        addPost(3, 3, 3, "晒单：运动蓝牙耳机", "跑步不掉，续航一周一充。", 1, 640, 5, 9, now);
        addPost(4, 4, 1, "耳机煲机到底有没有用", "说说你们的看法，我觉得主要是心理作用。", 0, 2300, 45, 60, now);
        addPost(5, 2, 4, "分享一首适合通勤听的歌", "地铁上循环了一周，推荐给大家。", 2, 300, 3, 7, now);
        addPost(6, 1, 1, "入耳式和头戴式怎么选", "预算一千左右，主要在家听歌。", 0, 410, 8, 4, now);
        addPost(7, 4, 5, "数据线也有讲究", "快充协议不对，充电速度差一半。", 1, 220, 2, 3, now);
        addPost(8, 3, 6, "跑步用什么耳机不容易掉", "试了三款，挂耳式最稳。", 0, 530, 9, 11, now);
        addPost(9, 2, 2, "游戏耳机的7.1声道是噱头吗", "虚拟环绕对听声辨位帮助有多大？", 0, 980, 21, 16, now);
        addPost(10, 4, 3, "晒单：桌面音箱", "放在书桌上刚好，音质超出预期。", 2, 150, 1, 2, now);
        addPost(11, 1, 4, "耳机听古典乐的体验", "交响乐的层次感很重要。", 0, 90, 0, 1, now);
        addPost(12, 3, 1, "耳套多久换一次", "夏天出汗，感觉半年就该换了。", 0, 75, 4, 0, now);
        addPost(13, 2, 5, "收纳盒推荐", "硬壳的更保护耳机。", 1, 60, 0, 0, now);
        addPost(14, 4, 2, "新出的电竞耳机谁试过", "降噪麦克风效果怎么样？", 0, 40, 1, 0, now);

        u1.follows.add(2);
        u1.plates.add(1);
        u1.plates.add(2);
        u1.likes.add(4);
        u1.collects.add(3);
        u2.follows.add(1);
        u2.plates.add(3);
        u4.follows.add(3);
        u4.plates.add(1);

        Order o1 = addOrder(1, 1);
        addDetail(o1, 1, 3, 1);
        addDetail(o1, 2, 14, 2);
        Order o2 = addOrder(2, 1);
        addDetail(o2, 3, 2, 1);
        Order o3 = addOrder(3, 2);
        addDetail(o3, 4, 11, 1);

        addAddress(1, 1, "张明", "13800000000", "北京市朝阳区望京街1号");
        addAddress(2, 1, "张明", "13800000000", "上海市浦东新区世纪大道100号");
        addAddress(3, 2, "李音", "13900000000", "广州市天河区体育西路8号");
    }
}
