// Part of the replacement school server (a test source, no part of the app): the course store: coupons,
// orders, reviews and store pages.
package rt.myschool.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static rt.myschool.server.Json.obj;

/**
 * The course store of the Activities tab (the app's ApiStoreService): shops, their courses and
 * teachers, coupons (experience tickets) that a parent receives for a child, the orders that
 * receiving makes, and the reviews of used orders. Seeded from seed-shop.json; the app creates only
 * orders (api/ticketInfo/getTicket) and reviews (api/review/publishReview). Also the store's web
 * pages h5/store.html (a course with its coupon) and h5/teacher.html (a shop's teachers).
 */
public class ShopModule implements Module {

    public static class Store {
        public long id;
        public String storeName;
        public String storeLogo = "";
        public String address = "";
        public String goodType = "";
    }

    /** A course of a shop. */
    public static class Good {
        public long id;
        public long storeId;
        public String goodName;
        public String goodImg = "";
        public String intro = "";
    }

    public static class Teacher {
        public long id;
        public long storeId;
        public String teacherName;
        public String avatarImg = "";
        public String intro = "";
    }

    /** A coupon for one course; sendCount is how many are left. */
    public static class Ticket {
        public long id;
        public long goodId;
        public int sendCount;
        public String beginTime = "";
        public String endTime = "";
    }

    /** A received coupon of one child. */
    public static class Order {
        public long id;
        public String ticketNo;
        public long expTicketId;
        public long userId;
        public long studentId;
        /** "0" not used yet, "1" used. */
        public String useStatus = "0";
        /** 0 until reviewed. */
        public long reviewId;
        public long createTime;
    }

    public static class Review {
        public long id;
        public long storeId;
        public long goodId;
        public long expTicketId;
        public long userId;
        public long studentId;
        public String reviewName = "";
        public String reviewAvatarImg = "";
        public String reviewContent;
        public int score;
        public String replyContent = "";
        /** Picture paths, relative to the image address. */
        public List<String> imgs = new ArrayList<>();
        public long createTime;
    }

    /** The module's table (db.table), filled from the seed file. */
    public static class Shop {
        public List<Store> stores = new ArrayList<>();
        public List<Good> goods = new ArrayList<>();
        public List<Teacher> teachers = new ArrayList<>();
        public List<Ticket> tickets = new ArrayList<>();
        public List<Order> orders = new ArrayList<>();
        public List<Review> reviews = new ArrayList<>();

        Store store(long id) {
            for (Store s : stores) {
                if (s.id == id) {
                    return s;
                }
            }
            return null;
        }

        Good good(long id) {
            for (Good g : goods) {
                if (g.id == id) {
                    return g;
                }
            }
            return null;
        }

        Ticket ticket(long id) {
            for (Ticket t : tickets) {
                if (t.id == id) {
                    return t;
                }
            }
            return null;
        }

        Review review(long id) {
            for (Review r : reviews) {
                if (r.id == id) {
                    return r;
                }
            }
            return null;
        }

        /** The child's order of that coupon, or null. */
        Order order(long expTicketId, long studentId) {
            for (Order o : orders) {
                if (o.expTicketId == expTicketId && o.studentId == studentId) {
                    return o;
                }
            }
            return null;
        }
    }

    @Override
    public void register(final SchoolServer server) {
        final Db db = server.db();
        final Shop shop = db.table(Shop.class);
        Shop seed = SchoolServer.seed("seed-shop.json", Shop.class);
        shop.stores.addAll(seed.stores);
        shop.goods.addAll(seed.goods);
        shop.teachers.addAll(seed.teachers);
        shop.tickets.addAll(seed.tickets);
        shop.orders.addAll(seed.orders);
        shop.reviews.addAll(seed.reviews);

        // Coupon search by course name, with whether the child has received each one.
        server.route("api/ExperienceTicketLog/selectTicket", new Handler() {
            @Override
            public Object handle(Request request) {
                long studentId = child(db, request);
                String name = request.param("goodName", "").trim();
                if (name.isEmpty()) {
                    throw new ApiError("请输入要搜索的课程名称");
                }
                List<Object> found = new ArrayList<>();
                for (Ticket t : shop.tickets) {
                    Good g = shop.good(t.goodId);
                    if (g.goodName.toLowerCase().contains(name.toLowerCase())) {
                        found.add(obj("expTicketId", String.valueOf(t.id),
                                "giveStatus", shop.order(t.id, studentId) == null ? "0" : "1",
                                "goodId", String.valueOf(g.id),
                                "goodImg", g.goodImg,
                                "goodName", g.goodName,
                                "sendCount", String.valueOf(t.sendCount),
                                "storeName", shop.store(g.storeId).storeName));
                    }
                }
                return obj("experienceTicket", page(found, request));
            }
        });

        server.route("api/ticketInfo/getTicketInfo", new Handler() {
            @Override
            public Object handle(Request request) {
                Ticket t = ticket(shop, request.param("id"));
                Good g = shop.good(t.goodId);
                Store s = shop.store(g.storeId);
                long studentId = request.session().studentId;
                return obj("goodName", g.goodName,
                        "goodImg", g.goodImg,
                        "storeName", s.storeName,
                        "storeAddress", s.address,
                        "beginTime", t.beginTime,
                        "endTime", t.endTime,
                        "isGet", shop.order(t.id, studentId) == null ? "0" : "1");
            }
        });

        // Receiving a coupon makes an order of it for the child; once per child.
        server.route("api/ticketInfo/getTicket", new Handler() {
            @Override
            public Object handle(Request request) {
                long studentId = child(db, request);
                Ticket t = ticket(shop, request.param("expTicketId"));
                synchronized (shop) {
                    if (shop.order(t.id, studentId) != null) {
                        throw new ApiError("已领取过该体验券");
                    }
                    if (t.sendCount <= 0) {
                        throw new ApiError("体验券已领完");
                    }
                    t.sendCount--;
                    Order o = new Order();
                    o.id = db.nextId();
                    o.ticketNo = "TY" + o.id;
                    o.expTicketId = t.id;
                    o.userId = request.user().id;
                    o.studentId = studentId;
                    o.createTime = System.currentTimeMillis();
                    shop.orders.add(o);
                }
                return new Ok(null, "领取成功");
            }
        });

        server.route("api/ticketInfo/selectTicketByReview", new Handler() {
            @Override
            public Object handle(Request request) {
                return orders(db, shop, request, null);
            }
        });

        server.route("api/ticketInfo/selectTicketUnUsed", new Handler() {
            @Override
            public Object handle(Request request) {
                return orders(db, shop, request, "unused");
            }
        });

        server.route("api/ticketInfo/selectMyTicket", new Handler() {
            @Override
            public Object handle(Request request) {
                return orders(db, shop, request, "toReview");
            }
        });

        server.route("api/ticketInfo/selectTicketDetail", new Handler() {
            @Override
            public Object handle(Request request) {
                long id = request.id("ticketUseId");
                for (Order o : shop.orders) {
                    if (o.id == id && o.userId == request.user().id) {
                        Ticket t = shop.ticket(o.expTicketId);
                        Good g = shop.good(t.goodId);
                        return obj("ticketUseId", String.valueOf(o.id),
                                "ticketNo", o.ticketNo,
                                "expTicketId", String.valueOf(t.id),
                                "goodId", String.valueOf(g.id),
                                "goodName", g.goodName,
                                "goodImg", g.goodImg,
                                "storeId", String.valueOf(g.storeId),
                                "storeName", shop.store(g.storeId).storeName,
                                "useStatus", o.useStatus,
                                "reviewId", o.reviewId == 0 ? "" : String.valueOf(o.reviewId));
                    }
                }
                throw new ApiError("订单不存在");
            }
        });

        // A review of a used order of the child, once per order.
        server.route("api/review/publishReview", new Handler() {
            @Override
            public Object handle(Request request) {
                long studentId = child(db, request);
                Order o = shop.order(request.id("expTicketId"), studentId);
                if (o == null) {
                    throw new ApiError("订单不存在");
                }
                if (!"1".equals(o.useStatus)) {
                    throw new ApiError("体验课使用后才能评价");
                }
                int score;
                try {
                    score = Integer.parseInt(request.param("score", "").trim());
                } catch (NumberFormatException e) {
                    score = 0;
                }
                if (score < 1 || score > 5) {
                    throw new ApiError("请选择评分");
                }
                String content = request.param("reviewContent", "").trim();
                if (content.isEmpty()) {
                    throw new ApiError("请填写评价内容");
                }
                Db.User user = request.user();
                Good g = shop.good(shop.ticket(o.expTicketId).goodId);
                synchronized (shop) {
                    if (o.reviewId != 0) {
                        throw new ApiError("该订单已评价");
                    }
                    Review r = new Review();
                    r.id = db.nextId();
                    r.storeId = g.storeId;
                    r.goodId = g.id;
                    r.expTicketId = o.expTicketId;
                    r.userId = user.id;
                    r.studentId = studentId;
                    r.reviewName = request.param("reviewName", "").isEmpty() ? user.nickName : request.param("reviewName");
                    r.reviewAvatarImg = request.param("reviewAvatarImg", "").isEmpty() ? user.avatarImg : request.param("reviewAvatarImg");
                    r.reviewContent = content;
                    r.score = score;
                    for (String path : request.param("pathName", "").split(",")) {
                        if (!path.trim().isEmpty()) {
                            r.imgs.add(path.trim());
                        }
                    }
                    r.createTime = System.currentTimeMillis();
                    shop.reviews.add(r);
                    o.reviewId = r.id;
                    return new Ok(String.valueOf(r.id), "评价成功");
                }
            }
        });

        server.route("api/review/getReview", new Handler() {
            @Override
            public Object handle(Request request) {
                Review r = shop.review(request.id("id"));
                if (r == null) {
                    throw new ApiError("评价不存在");
                }
                return review(r);
            }
        });

        // A shop's reviews, newest first; isImg "1" keeps those with pictures.
        server.route("api/review/getReviewList", new Handler() {
            @Override
            public Object handle(Request request) {
                long storeId;
                try {
                    storeId = Long.parseLong(request.param("storeId", "").trim());
                } catch (NumberFormatException e) {
                    storeId = 0;
                }
                List<Review> list = new ArrayList<>();
                for (Review r : shop.reviews) {
                    if (r.storeId == storeId && (!"1".equals(request.param("isImg")) || !r.imgs.isEmpty())) {
                        list.add(r);
                    }
                }
                Collections.sort(list, new Comparator<Review>() {
                    @Override
                    public int compare(Review a, Review b) {
                        return Long.compare(b.createTime, a.createTime);
                    }
                });
                List<Object> data = new ArrayList<>();
                for (Review r : list) {
                    data.add(review(r));
                }
                return page(data, request);
            }
        });

        // The store's web pages; the web view sends no token.
        server.open("h5/store.html", new Handler() {
            @Override
            public Object handle(Request request) {
                return storePage(shop, request);
            }
        });

        server.open("h5/teacher.html", new Handler() {
            @Override
            public Object handle(Request request) {
                return teacherPage(shop, request);
            }
        });
    }

    /** The child of the call (field studentId), which must be a child of the caller. */
    static long child(Db db, Request request) {
        long studentId = request.id("studentId");
        for (Db.Guardian g : db.guardiansOf(request.user().id)) {
            if (g.studentId == studentId) {
                return studentId;
            }
        }
        throw new ApiError("没有这个孩子");
    }

    private static Ticket ticket(Shop shop, String id) {
        Ticket t = null;
        try {
            t = shop.ticket(Long.parseLong(id == null ? "" : id.trim()));
        } catch (NumberFormatException e) {
            // no such coupon
        }
        if (t == null) {
            throw new ApiError("体验券不存在");
        }
        return t;
    }

    /** The child's orders, newest first: all (state null), "unused", or "toReview" (used, not reviewed). */
    private static List<Object> orders(Db db, Shop shop, Request request, String state) {
        long studentId = child(db, request);
        List<Order> list = new ArrayList<>();
        for (Order o : shop.orders) {
            if (o.studentId != studentId || o.userId != request.user().id) {
                continue;
            }
            boolean unused = "0".equals(o.useStatus);
            if (state == null || ("unused".equals(state) && unused) || ("toReview".equals(state) && !unused && o.reviewId == 0)) {
                list.add(o);
            }
        }
        Collections.sort(list, new Comparator<Order>() {
            @Override
            public int compare(Order a, Order b) {
                return Long.compare(b.createTime, a.createTime);
            }
        });
        List<Object> answer = new ArrayList<>();
        for (Order o : list) {
            Good g = shop.good(shop.ticket(o.expTicketId).goodId);
            answer.add(obj("ticketUseId", String.valueOf(o.id),
                    "goodName", g.goodName,
                    "storeName", shop.store(g.storeId).storeName,
                    "useStatus", o.useStatus,
                    "reviewId", o.reviewId == 0 ? "" : String.valueOf(o.reviewId)));
        }
        int[] range = range(answer.size(), request);
        return new ArrayList<>(answer.subList(range[0], range[1]));
    }

    /** A review as the app reads it (AppraiseDetailBean, ShopAllBean.ReviewListBean). */
    private static Map<String, Object> review(Review r) {
        List<Object> imgs = new ArrayList<>();
        for (String path : r.imgs) {
            imgs.add(obj("pathName", path));
        }
        return obj("createTime", String.valueOf(r.createTime),
                "imgUrlList", imgs,
                "replyContent", r.replyContent,
                "reviewAvatarImg", r.reviewAvatarImg,
                "reviewContent", r.reviewContent,
                "reviewName", r.reviewName,
                "score", String.valueOf(r.score));
    }

    /** One page of a list: data, pageNo, pageSize, totalCount. */
    private static Map<String, Object> page(List<Object> all, Request request) {
        int[] range = range(all.size(), request);
        return obj("data", new ArrayList<>(all.subList(range[0], range[1])),
                "pageNo", range[2], "pageSize", range[3], "totalCount", all.size());
    }

    /** From, to, pageNo and pageSize of the page that pageNo/pageSize ask for (1 and 20 if absent). */
    private static int[] range(int size, Request request) {
        int pageNo = number(request.param("pageNo"), 1);
        int pageSize = number(request.param("pageSize"), 20);
        int from = Math.min(size, (pageNo - 1) * pageSize);
        return new int[]{from, Math.min(size, from + pageSize), pageNo, pageSize};
    }

    private static int number(String value, int fallback) {
        try {
            int n = Integer.parseInt(value == null ? "" : value.trim());
            return n > 0 ? n : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * A course and its shop, opened with the course's id under storeId. The page tells the app,
     * through its "client" bridge, whether the course has a coupon, whether the child has it, how
     * many are left and the coupon's id. The shop's name links to the app's shop screen.
     */
    private static Raw storePage(Shop shop, Request request) {
        Good g = null;
        try {
            g = shop.good(Long.parseLong(request.param("storeId", "").trim()));
        } catch (NumberFormatException e) {
            // no such course
        }
        if (g == null) {
            return html(404, "<p>课程不存在</p>", "");
        }
        Store s = shop.store(g.storeId);
        Ticket ticket = null;
        for (Ticket t : shop.tickets) {
            if (t.goodId == g.id) {
                ticket = t;
            }
        }
        long studentId;
        try {
            studentId = Long.parseLong(request.param("studentId", "").trim());
        } catch (NumberFormatException e) {
            studentId = 0;
        }
        String call = ticket == null ? "client.call('0','0','0','');"
                : "client.call('1','" + (shop.order(ticket.id, studentId) == null ? "0" : "1") + "','"
                + ticket.sendCount + "','" + ticket.id + "');";
        // The app opens its shop screen for links of this form instead of loading them.
        String body = "<h3>" + esc(g.goodName) + "</h3>\n<p>" + esc(g.intro) + "</p>\n"
                + "<p><a href=\"http://www.baidu.com/?storeId=" + s.id + "\">" + esc(s.storeName) + "</a></p>\n"
                + "<p>" + esc(s.address) + "</p>";
        return html(200, body, "if (window.client) { " + call + " }");
    }

    /** The teachers of a shop. */
    private static Raw teacherPage(Shop shop, Request request) {
        Store s = null;
        try {
            s = shop.store(Long.parseLong(request.param("storeId", "").trim()));
        } catch (NumberFormatException e) {
            // no such shop
        }
        if (s == null) {
            return html(404, "<p>机构不存在</p>", "");
        }
        StringBuilder body = new StringBuilder("<h3>" + esc(s.storeName) + "</h3>\n<ul>\n");
        for (Teacher t : shop.teachers) {
            if (t.storeId == s.id) {
                body.append("<li><b>").append(esc(t.teacherName)).append("</b> ").append(esc(t.intro)).append("</li>\n");
            }
        }
        return html(200, body.append("</ul>").toString(), "");
    }

    private static Raw html(int status, String body, String script) {
        String page = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head>\n<body>\n"
                + body + "\n" + (script.isEmpty() ? "" : "<script>" + script + "</script>\n") + "</body></html>\n";
        return new Raw(status, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
