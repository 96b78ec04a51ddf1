/*
 * Part of the server stand-in (see StandInServer): VIP cards, VIP orders, the golden-pea shop (its
 * balance is the user's golden peas that MePages keeps), the users' rights and the scenic spots'
 * prices. VIP card codes are licence checks: every code is refused. A VIP order is a purchase: it
 * is created unpaid and stays so.
 */
package com.t20000.lvji.standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Vip {
    private final StandInServer server;
    private final AtomicInteger nextId = new AtomicInteger(5000);
    /** The shop's goods, as the shop lists them. */
    final List<Map<String, Object>> vipBuyList = new ArrayList<>();
    final List<Map<String, Object>> vipExchangeList = new ArrayList<>();
    final List<Map<String, Object>> couponList = new ArrayList<>();
    final List<Map<String, Object>> timeLimitCouponList = new ArrayList<>();
    /** VIP orders, each with its user, plan, createTime and isPaid ("0": nothing here pays one). */
    public final List<Map<String, Object>> orders = new CopyOnWriteArrayList<>();
    /** Scenic spots by id: name and price. */
    final Map<String, Map<String, Object>> scenics = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> rights = new ConcurrentHashMap<>();

    Vip(StandInServer server) {
        this.server = server;
        vipBuyList.add(good("vip-year", "VIP年卡", "全国景区智能导游畅听一年"));
        vipExchangeList.add(good("vip-month-peas", "VIP月卡", "300金豆兑换1个月VIP"));
        vipExchangeList.get(0).put("type", "2");
        vipExchangeList.get(0).put("beanCount", "300");
        couponList.add(coupon("c5", "5", "门票优惠券", "满50可用", "50"));
        couponList.add(coupon("c10", "10", "门票优惠券", "满100可用", "100"));
        couponList.add(coupon("c20", "20", "酒店优惠券", "满200可用", "200"));
        Map<String, Object> limited = coupon("c30", "30", "限时优惠券", "满300可用", "150");
        limited.put("exchangeBeginDate", "2026.01.01");
        limited.put("exchangeEndDate", "2026.12.31");
        timeLimitCouponList.add(limited);
    }

    private static Map<String, Object> good(String id, String title, String intro) {
        Map<String, Object> good = new LinkedHashMap<>();
        good.put("id", id);
        good.put("title", title);
        good.put("intro", intro);
        return good;
    }

    private static Map<String, Object> coupon(String id, String price, String title, String description, String beanCount) {
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("id", id);
        coupon.put("price", price);
        coupon.put("title", title);
        coupon.put("description", description);
        coupon.put("beanCount", beanCount);
        return coupon;
    }

    /** Stores a scenic spot that can be bought. */
    public void addScenic(String id, String name, String price) {
        Map<String, Object> scenic = new LinkedHashMap<>();
        scenic.put("scenicId", id);
        scenic.put("scenicName", name);
        scenic.put("price", price);
        scenics.put(id, scenic);
    }

    /** A test's own call only: gives the user a right (type "3": the scenic spot's guide) until endMillis. */
    public void addRightForTest(Users.User user, String type, String id, String title, long endMillis) {
        Map<String, Object> right = new LinkedHashMap<>();
        right.put("id", id);
        right.put("type", type);
        right.put("pic", "right-" + id + ".png");
        right.put("title", title);
        right.put("endMillis", endMillis);
        rights.computeIfAbsent(user.id, k -> new CopyOnWriteArrayList<>()).add(right);
    }

    private Map<String, Object> right(Map<String, Object> stored) {
        Map<String, Object> right = new LinkedHashMap<>(stored);
        long end = (Long) right.remove("endMillis");
        right.put("isExpired", end < System.currentTimeMillis() ? "1" : "0");
        right.put("time", Users.date(end));
        return right;
    }

    void register() {
        server.route("/activateVipCard", form -> {
            server.users.session(form);
            String code = form.get("authCode");
            throw new StandInServer.ApiError("0", code == null || code.trim().isEmpty() ? "激活码不能为空" : "激活码无效或已被使用");
        });
        server.route("/createVipOrder", form -> {
            Users.User user = server.users.session(form);
            String planId = form.get("id");
            if (vipBuyList.stream().noneMatch(plan -> plan.get("id").equals(planId))) {
                throw new StandInServer.ApiError("0", "套餐不存在");
            }
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("id", "V" + nextId.incrementAndGet());
            order.put("planId", planId);
            order.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            order.put("isPaid", "0");
            Map<String, Object> stored = new LinkedHashMap<>(order);
            stored.put("userId", user.id);
            orders.add(stored);
            return StandInServer.ok(order);
        });
        server.route("/getPreOrderDetail", form -> {
            server.users.session(form);
            Map<String, Object> scenic = scenics.get(String.valueOf(form.get("scenicId")));
            if (scenic == null) {
                throw new StandInServer.ApiError("0", "景区不存在");
            }
            return StandInServer.ok(scenic);
        });
        server.route("/getGoldenPeaShopGoodList", form -> {
            Users.User user = server.users.session(form);
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("beanCount", String.valueOf(server.mePages.account(user).balance));
            content.put("vipBuyList", vipBuyList);
            content.put("vipExchangeList", vipExchangeList);
            content.put("couponList", couponList);
            content.put("timeLimitCouponList", timeLimitCouponList);
            return StandInServer.ok(content);
        });
        server.route("/getMyRightList", form -> {
            Users.User user = server.users.session(form);
            List<Map<String, Object>> list = new ArrayList<>();
            if (user.vipEndMillis > 0) {
                Map<String, Object> vip = new LinkedHashMap<>();
                vip.put("id", "vip");
                vip.put("type", "1");
                vip.put("pic", "");
                vip.put("title", "VIP会员");
                vip.put("endMillis", user.vipEndMillis);
                list.add(right(vip));
            }
            for (Map<String, Object> right : rights.getOrDefault(user.id, new ArrayList<>())) {
                list.add(right(right));
            }
            return StandInServer.ok(list);
        });
    }
}
