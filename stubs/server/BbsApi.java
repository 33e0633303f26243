// Stand-in for the mall backend's community endpoints: home feed, posts, plates, follow, like, collect, publish and community search.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.MallServer.BAD_PARAM;
import static server.MallServer.REFUSED;
import static server.MallServer.obj;

class BbsApi {
    static final Comparator<Store.Post> NEWEST = (a, b) -> Long.compare(b.createTime, a.createTime) != 0
            ? Long.compare(b.createTime, a.createTime) : b.id - a.id;

    static void register(MallServer s) {
        s.route("/index.do", BbsApi::index);
        s.route("/community/post/hotPosts.do", BbsApi::hotPosts);
        s.route("/community/post/friendPosts.do", r -> newestPosts(r, true));
        s.route("/community/post/communityPosts.do", r -> newestPosts(r, false));
        s.route("/community/post/publish.do", BbsApi::publish);
        s.route("/community/plate/userPlates.do", BbsApi::userPlates);
        s.route("/community/plate/hotPlates.do", BbsApi::hotPlates);
        s.route("/community/plate/joinPlate.do", r -> joinPlate(r, true));
        s.route("/community/plate/exitPlate.do", r -> joinPlate(r, false));
        s.route("/community/userCommunity/getUserPlateNum.do", r -> r.user().plates.size());
        s.route("/community/attentionUser/attent.do", r -> attent(r, true));
        s.route("/community/attentionUser/cancelAttent.do", r -> attent(r, false));
        s.route("/community/postLike/praise.do", r -> mark(r, r.user().likes, true, "点赞成功"));
        s.route("/community/postLike/cancelPraise.do", r -> mark(r, r.user().likes, false, "已取消点赞"));
        s.route("/community/postCollection/collect.do", r -> mark(r, r.user().collects, true, "收藏成功"));
        s.route("/community/postCollection/cancelCollect.do", r -> mark(r, r.user().collects, false, "已取消收藏"));
        s.route("/community/postCollection/isCollected.do", r -> r.user().collects.contains(postOf(r).id) ? 1 : 0);
        s.route("/community/search/searchPlate.do", BbsApi::searchPlate);
        s.route("/community/search/searchPost.do", BbsApi::searchPost);
        s.route("/mall/search/member/searchMember.do", BbsApi::searchMember);
    }

    /** One feed row of a post as the viewer (may be null) sees it; isOwner a String in lists, a boolean on the home feed. */
    static Map<String, Object> row(Store store, Store.Post p, Store.User viewer, boolean ownerAsText) {
        Store.User author = store.user(p.userId);
        Store.Plate plate = store.plate(p.plateId);
        boolean owner = viewer != null && viewer.id == p.userId;
        return obj("account", obj("userId", author.id, "viewName", author.viewName(), "userImage", Store.img(author.userImage)),
                "plate", obj("id", plate.id, "plateName", plate.name),
                "post", obj("id", p.id, "title", p.title, "content", p.content, "createTime", p.createTime,
                        "readQty", p.readQty, "commentQty", p.commentQty, "likeQty", store.likeQty(p), "picUrl", p.picUrl),
                "isOwner", ownerAsText ? String.valueOf(owner) : owner,
                "isAttented", viewer != null && viewer.follows.contains(author.id),
                "isLiked", viewer != null && viewer.likes.contains(p.id));
    }

    static Object rows(MallServer.Req r, List<Store.Post> posts, Store.User viewer) {
        List<Object> list = new ArrayList<>();
        for (Store.Post p : r.page(posts)) list.add(row(r.store, p, viewer, true));
        return MallServer.list(list);
    }

    /** Home feed: the five most read posts (marquee) and the ten newest posts. */
    static Object index(MallServer.Req r) {
        Store.User viewer = r.viewer();
        List<Store.Post> posts = new ArrayList<>(r.store.posts);
        Collections.sort(posts, (a, b) -> b.readQty - a.readQty);
        List<Object> hots = new ArrayList<>();
        for (Store.Post p : posts.subList(0, Math.min(5, posts.size()))) {
            hots.add(obj("post", obj("id", p.id, "title", p.title)));
        }
        Collections.sort(posts, NEWEST);
        List<Object> recommends = new ArrayList<>();
        for (Store.Post p : posts.subList(0, Math.min(10, posts.size()))) recommends.add(row(r.store, p, viewer, false));
        return obj("hots", hots, "recommends", recommends);
    }

    /** All posts, the most liked, commented and read first. */
    static Object hotPosts(MallServer.Req r) {
        final Store store = r.store;
        List<Store.Post> posts = new ArrayList<>(store.posts);
        Collections.sort(posts, (a, b) -> {
            int d = heat(store, b) - heat(store, a);
            return d != 0 ? d : b.id - a.id;
        });
        return rows(r, posts, r.viewer());
    }

    private static int heat(Store store, Store.Post p) {
        return store.likeQty(p) * 10 + p.commentQty * 5 + p.readQty / 10;
    }

    /** Posts of the users the user follows (friends) or else in the plates the user joined, newest first. */
    static Object newestPosts(MallServer.Req r, boolean friends) {
        Store.User u = r.user();
        List<Store.Post> posts = new ArrayList<>();
        for (Store.Post p : r.store.posts) {
            if (friends ? u.follows.contains(p.userId) : u.plates.contains(p.plateId)) posts.add(p);
        }
        Collections.sort(posts, NEWEST);
        return rows(r, posts, u);
    }

    /** A new post by the user in plateId: content required; picUrl comma-joined uploaded paths; orderDetailId one of the user's bought items. */
    static Object publish(MallServer.Req r) {
        Store.User u = r.user();
        Store.Plate plate = r.store.plate(r.id("plateId"));
        if (plate == null) throw new MallServer.Fail(REFUSED, "圈子不存在");
        if (r.str("content").isEmpty()) throw new MallServer.Fail(BAD_PARAM, "帖子内容不能为空");
        String detailId = r.str("orderDetailId");
        if (!detailId.isEmpty()) {
            Store.Detail d = r.store.detail(r.num("orderDetailId", 0));
            if (d == null || r.store.order(d.orderId).userId != u.id) throw new MallServer.Fail(REFUSED, "订单不存在");
        }
        StringBuilder pics = new StringBuilder();
        for (String path : r.str("picUrl").split(",")) {
            if (path.trim().isEmpty()) continue;
            pics.append(pics.length() == 0 ? "" : ",").append(Store.img(path.trim()));
        }
        Store.Post p = new Store.Post();
        p.id = r.store.newId();
        p.userId = u.id;
        p.plateId = plate.id;
        p.title = r.str("title");
        p.content = r.str("content");
        p.picUrl = pics.toString();
        p.orderDetailId = detailId.isEmpty() ? null : detailId;
        p.createTime = System.currentTimeMillis();
        r.store.posts.add(p);
        r.message("发帖成功");
        return obj("postId", p.id);
    }

    static Map<String, Object> plateRow(Store store, Store.Plate p, Store.User viewer) {
        return obj("id", p.id, "plateName", p.name, "description", p.description, "attentionQty", store.attentionQty(p),
                "postQty", store.postQty(p), "platePic", p.pic, "isAttented", viewer != null && viewer.plates.contains(p.id));
    }

    /** The plates the user (myUserId) joined, in the order joined; none without a session (token empty). */
    static Object userPlates(MallServer.Req r) {
        Store.User u = r.str("token").isEmpty() ? null : r.user();
        List<Store.Plate> plates = new ArrayList<>();
        if (u != null) for (int id : u.plates) plates.add(r.store.plate(id));
        List<Object> list = new ArrayList<>();
        for (Store.Plate p : r.page(plates)) list.add(plateRow(r.store, p, u));
        return MallServer.list(list);
    }

    /** All plates, the most joined first. */
    static Object hotPlates(MallServer.Req r) {
        final Store store = r.store;
        Store.User viewer = r.viewer();
        List<Store.Plate> plates = new ArrayList<>(store.plates);
        Collections.sort(plates, (a, b) -> store.attentionQty(b) != store.attentionQty(a)
                ? store.attentionQty(b) - store.attentionQty(a) : a.id - b.id);
        List<Object> list = new ArrayList<>();
        for (Store.Plate p : r.page(plates)) list.add(plateRow(store, p, viewer));
        return MallServer.list(list);
    }

    static Object joinPlate(MallServer.Req r, boolean join) {
        Store.User u = r.user();
        Store.Plate p = r.store.plate(r.id("plateId"));
        if (p == null) throw new MallServer.Fail(REFUSED, "圈子不存在");
        if (join) u.plates.add(p.id);
        else u.plates.remove(p.id);
        r.message(join ? "加入成功" : "已退出圈子");
        return null;
    }

    static Object attent(MallServer.Req r, boolean follow) {
        Store.User u = r.user();
        Store.User other = r.store.user(r.id("myAttentionUserId"));
        if (other == null) throw new MallServer.Fail(REFUSED, "用户不存在");
        if (other.id == u.id) throw new MallServer.Fail(REFUSED, "不能关注自己");
        if (follow) u.follows.add(other.id);
        else u.follows.remove(other.id);
        r.message(follow ? "关注成功" : "已取消关注");
        return null;
    }

    private static Store.Post postOf(MallServer.Req r) {
        Store.Post p = r.store.post(r.id("postId"));
        if (p == null) throw new MallServer.Fail(REFUSED, "帖子不存在");
        return p;
    }

    /** Adds or removes postId in one of the user's post sets (likes, collects). */
    static Object mark(MallServer.Req r, java.util.Set<Integer> set, boolean add, String message) {
        Store.Post p = postOf(r);
        if (add) set.add(p.id);
        else set.remove(p.id);
        r.message(message);
        return null;
    }

    static Object searchPlate(MallServer.Req r) {
        List<Store.Plate> found = new ArrayList<>();
        for (Store.Plate p : r.store.plates) if (ShopApi.matches(p.name + " " + p.description, r.str("keyword"))) found.add(p);
        List<Object> list = new ArrayList<>();
        for (Store.Plate p : r.page(found)) list.add(plateRow(r.store, p, r.viewer()));
        return MallServer.list(list);
    }

    static Object searchPost(MallServer.Req r) {
        List<Store.Post> found = new ArrayList<>();
        for (Store.Post p : r.store.posts) if (ShopApi.matches(p.title + " " + p.content, r.str("keyword"))) found.add(p);
        Collections.sort(found, NEWEST);
        List<Object> list = new ArrayList<>();
        for (Store.Post p : r.page(found)) {
            list.add(obj("post", obj("id", p.id, "title", p.title, "content", p.content, "createTime", p.createTime),
                    "plate", obj("id", p.plateId, "plateName", r.store.plate(p.plateId).name)));
        }
        return MallServer.list(list);
    }

    /** Members whose shown name or nickname holds the keyword. */
    static Object searchMember(MallServer.Req r) {
        List<Object> found = new ArrayList<>();
        for (Store.User u : r.store.users) {
            if (ShopApi.matches(u.viewName() + " " + u.nickname, r.str("keyword"))) {
                found.add(obj("userId", u.id, "viewName", u.viewName(), "userImage", Store.img(u.userImage)));
            }
        }
        return MallServer.list(r.page(found));
    }
}
