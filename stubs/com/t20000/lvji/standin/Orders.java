/*
 * Part of the server stand-in (see StandInServer): the users' orders of scenic spots' guides and
 * their authorization records, and the calls that list, delete and refund orders and show a
 * record. Orders and records are paid things: only a test's own call adds them.
 */
package com.t20000.lvji.standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Orders {
    /** The order statuses each tab of my orders lists; tab "0" lists all. */
    private static final List<List<String>> TABS = Arrays.asList(null, Arrays.asList("1"), Arrays.asList("2"),
            Arrays.asList("3"), Arrays.asList("4", "5"));

    private final StandInServer server;
    private final AtomicInteger nextId = new AtomicInteger(8000);
    /** Orders, each with its userId; status "1" unpaid ... "6" canceled (see MyOrderList). */
    public final List<Map<String, Object>> orders = new CopyOnWriteArrayList<>();
    /** Authorization records, each with its userId and authType. */
    private final List<Map<String, Object>> actives = new CopyOnWriteArrayList<>();

    Orders(StandInServer server) {
        this.server = server;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A test's own call only: an order of the scenic spot in this status; its fields may be changed. */
    public Map<String, Object> addOrderForTest(Users.User user, String status, String scenicId, String title) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", "O" + nextId.incrementAndGet());
        order.put("scenicId", scenicId);
        order.put("title", title);
        order.put("picThumbName", "scenic-" + scenicId + ".png");
        order.put("count", "1");
        order.put("beanCount", "");
        order.put("totalPrice", "0.00");
        order.put("status", status);
        order.put("userId", user.id);
        orders.add(order);
        return order;
    }

    /** A test's own call only: an authorization record of the user; its fields may be changed. */
    public Map<String, Object> addActiveForTest(Users.User user, String authType, String title) {
        Map<String, Object> active = new LinkedHashMap<>();
        active.put("id", "A" + nextId.incrementAndGet());
        active.put("authType", authType);
        active.put("title", title);
        active.put("code", "");
        active.put("createTime", now());
        active.put("actTime", "");
        active.put("price", "0.00");
        active.put("beginUseDate", "");
        active.put("endUseDate", "");
        active.put("status", "1");
        active.put("payType", "");
        active.put("userId", user.id);
        actives.add(active);
        return active;
    }

    /** How many of the user's orders are in the status. */
    int count(Users.User user, String status) {
        int count = 0;
        for (Map<String, Object> order : orders) {
            count += order.get("userId").equals(user.id) && status.equals(order.get("status")) ? 1 : 0;
        }
        return count;
    }

    private Map<String, Object> order(Users.User user, Map<String, String> form) throws StandInServer.ApiError {
        for (Map<String, Object> order : orders) {
            if (order.get("id").equals(form.get("orderId")) && order.get("userId").equals(user.id)) {
                return order;
            }
        }
        throw new StandInServer.ApiError("0", "订单不存在");
    }

    void register() {
        server.route("/getMyOrderList", form -> {
            Users.User user = server.users.session(form);
            String type = form.get("type");
            List<String> statuses = type != null && type.matches("[0-4]") ? TABS.get(Integer.parseInt(type)) : null;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> order : orders) {
                if (order.get("userId").equals(user.id) && (statuses == null || statuses.contains(order.get("status")))) {
                    list.add(order);
                }
            }
            return StandInServer.ok(list);
        });
        server.route("/deleteOrder", form -> {
            orders.remove(order(server.users.session(form), form));
            return StandInServer.ok(null);
        });
        server.route("/applyRefund", form -> {
            Map<String, Object> order = order(server.users.session(form), form);
            if (!"2".equals(order.get("status"))) {
                throw new StandInServer.ApiError("0", "该订单不能退款");
            }
            order.put("status", "4");
            order.put("refundReason", form.get("reason"));
            return StandInServer.ok(null);
        });
        server.route("/getActiveDetail", form -> {
            Users.User user = server.users.session(form);
            for (Map<String, Object> active : actives) {
                if (active.get("id").equals(form.get("authId")) && active.get("userId").equals(user.id)
                        && active.get("authType").equals(form.get("authType"))) {
                    Map<String, Object> detail = new LinkedHashMap<>(active);
                    detail.put("userName", user.nickname);
                    detail.put("phone", user.phone);
                    return StandInServer.ok(detail);
                }
            }
            throw new StandInServer.ApiError("0", "授权信息不存在");
        });
    }
}
