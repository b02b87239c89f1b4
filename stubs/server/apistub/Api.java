// Stand-in for the app's server (the real server cannot be had): what the endpoint groups share — lookups, money
// movements, events, filters and the small conversions from table rows to the JSON the app's beans read.
package apistub;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

abstract class Api {
    static final int PAGE = 20;
    final Db db;

    Api(Db db) {
        this.db = db;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(t));
    }

    static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    static double r2(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static List<String> csv(String s) {
        return s == null ? new ArrayList<>() : Arrays.stream(s.split("[,，]")).map(String::trim)
                .filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    static List<Integer> ids(String csv) {
        return csv(csv).stream().filter(x -> x.matches("[0-9]+")).map(Integer::valueOf).collect(Collectors.toList());
    }

    /** the rows that pass, oldest first, converted */
    static <T> List<Object> rows(List<T> rows, Predicate<T> keep, Function<T, Object> bean) {
        return rows.stream().filter(keep).map(bean).collect(Collectors.toList());
    }

    /** the rows that pass, newest first, converted */
    static <T> List<Object> newest(List<T> rows, Predicate<T> keep, Function<T, Object> bean) {
        List<Object> list = rows(rows, keep, bean);
        Collections.reverse(list);
        return list;
    }

    static <T> int count(List<T> rows, Predicate<T> keep) {
        return (int) rows.stream().filter(keep).count();
    }

    static List<Object> none() {
        return new ArrayList<>();
    }

    static Req.Fail fail(String msg) {
        return new Req.Fail(msg);
    }

    /** fails with msg unless ok */
    static void check(boolean ok, String msg) {
        if (!ok) {
            throw fail(msg);
        }
    }

    Db.User user(Req r, String key) {
        Db.User u = db.user(r.i(key));
        check(u != null, "用户不存在！");
        return u;
    }

    Db.Order order(Req r) {
        Db.Order o = db.order(r.i("orderId"));
        check(o != null, "订单不存在！");
        return o;
    }

    /** stores an upload, returns its relative path */
    String save(Req.Part f) {
        String name = nz(f.filename);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : "";
        String path = "public/uploads/" + System.currentTimeMillis() + "_" + db.next() + ext;
        db.files.put(path, f.bytes);
        return path;
    }

    /** adds a row to the table: its fields set from the name / value pairs, its id (when it has one) and time
     *  (when it has one) given by the table */
    <T> T add(List<T> table, T row, Object... kv) {
        try {
            for (Field f : row.getClass().getFields()) {
                if (f.getName().equals("id")) {
                    f.set(row, db.next());
                } else if (f.getName().equals("time")) {
                    f.set(row, System.currentTimeMillis());
                }
            }
            for (int i = 0; i < kv.length; i += 2) {
                row.getClass().getField((String) kv[i]).set(row, kv[i + 1]);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        table.add(row);
        return row;
    }

    /** credits (amount > 0) or debits a wallet and records the movement */
    void move(Db.User u, double amount, String note) {
        u.wallet = r2(u.wallet + amount);
        add(db.money, new Db.Money(), "memberId", u.id, "change_type", amount >= 0 ? 1 : 2,
                "amount", r2(Math.abs(amount)), "note", note);
    }

    void payPassword(Db.User u, String pw) {
        check(u.wallet_password != null, "您还没有设置支付密码！");
        check(pw != null, "请输入支付密码!");
        check(pw.equals(u.wallet_password), "支付密码错误！");
    }

    void notice(int memberId, String title, String content) {
        add(db.notices, new Db.Notice(), "memberId", memberId, "title", title, "content", content);
    }

    void orderNote(Db.Order o, int memberId, String text) {
        add(db.orderNotes, new Db.OrderNote(), "memberId", memberId, "orderId", o.id, "text", text);
    }

    int unreadOrderNotes(int memberId) {
        return count(db.orderNotes, n -> n.memberId == memberId && !n.read);
    }

    static String name(Db.User u) {
        return u.userName != null ? u.userName : u.tels != null ? u.tels : "" + u.id;
    }

    /** the member's area: the profile's, else the city of the last sign-in */
    static String area(Db.User u) {
        return u.area != null ? u.area : nz(u.last_area);
    }

    /** metres between the request's position (jing, wei) and the member's, 0 when either is unknown */
    static double distance(Req r, Db.User u) {
        double lon = r.d("jing"), lat = r.d("wei");
        if (Double.isNaN(lon) || Double.isNaN(lat) || !u.located) {
            return 0;
        }
        double dLat = Math.toRadians(u.wei - lat), dLon = Math.toRadians(u.jing - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(u.wei)) * Math.pow(Math.sin(dLon / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }

    /** the names of one area all occur in the other: "北京市" (the location's city), "北京 北京" and "北京 北京 东城"
     *  (the pickers') name the same place; 省/市/区/县 at a name's end are left out */
    static boolean within(String area, String other) {
        return Arrays.stream(area.trim().split("\\s+")).map(n -> n.replaceAll("(省|市|区|县)$", ""))
                .allMatch(other::contains);
    }

    /** the request's filters: area (either area within the other), age "a,b", sex, types csv (any in common) */
    static boolean matches(Req r, Db.User u, List<String> types) {
        String area = r.s("area"), own = area(u), wanted = r.s("types");
        String[] age = nz(r.s("age")).replaceAll("[^0-9,]", "").split(",");
        int years = nz(u.age).matches(".*[0-9].*") ? Integer.parseInt(u.age.replaceAll("[^0-9]", "")) : -1;
        boolean ages = age.length == 2 && !age[0].isEmpty() && !age[1].isEmpty();
        return (area == null || within(area, own) || !own.isEmpty() && within(own, area))
                && (r.i("sex") == 0 || u.sex == r.i("sex"))
                && (!ages || years >= Integer.parseInt(age[0]) && years <= Integer.parseInt(age[1]))
                && (wanted == null || csv(wanted).stream().anyMatch(t -> types != null && types.contains(t)));
    }

    static Map<String, Object> arrayBean(List<?> all, int p) {
        int from = Math.min(Math.max(0, (Math.max(p, 1) - 1) * PAGE), all.size());
        return m("list", new ArrayList<>(all.subList(from, Math.min(from + PAGE, all.size()))), "count", all.size());
    }

    /** records a payment through Alipay (method 2) or WeChat (3), unpaid until the payment service confirms it,
     *  and answers the PayBean the app hands to that service's SDK */
    Map<String, Object> payBean(int method, double amount, int orderId, Db.Tip tip, String subject) {
        Db.Payment p = add(db.payments, new Db.Payment(), "tradeNo", "T" + System.currentTimeMillis() + db.next(),
                "method", method, "amount", amount, "orderId", orderId, "tip", tip);
        if (p.method == 2) {
            String order = "app_id=" + db.settings.get("alipay_app_id") + "&method=alipay.trade.app.pay&out_trade_no="
                    + p.tradeNo + "&total_amount=" + money(p.amount) + "&subject=" + subject;
            return m("alipay", order + "&sign=" + md5(order));
        }
        String nonce = md5(p.tradeNo).substring(0, 16), stamp = "" + System.currentTimeMillis() / 1000;
        String app = db.settings.get("wx_app_id"), partner = db.settings.get("wx_mch_id");
        String signed = "appid=" + app + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partner
                + "&prepayid=" + p.tradeNo + "&timestamp=" + stamp;
        return m("alipay", "", "weixin", m("appid", app, "partnerid", partner, "prepayid", p.tradeNo,
                "packages", "Sign=WXPay", "noncestr", nonce, "timestamp", stamp,
                "sign", md5(signed).toUpperCase(Locale.ROOT)));
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
