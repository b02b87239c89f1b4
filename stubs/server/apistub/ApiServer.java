// Stand-in for the app's API server (the real server cannot be had): a small in-memory HTTP server on a loopback
// port (the JDK's com.sun.net.httpserver), started in-process by the tests and by the start launcher.
// POST /nvzunanzu/api.php/App/<Method> (form-urlencoded or multipart/form-data, carrying suiji and qianshi) answers
// {"code":1,"msg":"...","data":...} or {"code":0,"msg":"<message the app shows>"}; the endpoints are the public
// methods of Accounts, Listings, Media, Orders and Wallet, named as HttpUtils' methods. GET /nvzunanzu/<path>,
// /app/<path> and /<path> serve the uploads; /nvzunanzu/api.php/ Detail/deal, About/about, Detail/detail/... the
// H5 pages (Pages).
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    private static final String API = "/nvzunanzu/api.php/App/";
    private static final String PAGES = "/nvzunanzu/api.php/";

    /** the tables (read them to assert what was stored) */
    public final Db db = new Db();
    private final Accounts accounts = new Accounts(db);
    private final Pages pages = new Pages(db);
    private final List<Api> apis =
            Arrays.asList(accounts, new Listings(db), new Media(db), new Orders(db), new Wallet(db));
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final Set<String> noData = new HashSet<>();

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", ex -> {
            try {
                serve(ex);
            } finally {
                ex.close();
            }
        });
        http.start();
    }

    /** starts the server on the loopback port (0 = any free port) */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:<port>/", the value for the makefriends.server system property */
    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** registers an account as Register does; returns its member id */
    public int addUser(String tel, String password) {
        synchronized (db) {
            return accounts.register(tel, password).id;
        }
    }

    /** calls an endpoint as the app would (suiji / qianshi not needed); byte[] values are file parts. Returns the
     *  answer's data (maps and lists); an error answer throws IllegalStateException with its message. */
    public Object call(String method, Object... kv) {
        Req r = new Req();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof byte[]) {
                Req.Part f = new Req.Part();
                f.filename = kv[i] + (kv[i].equals("video") ? ".mp4" : ".jpg");
                f.bytes = (byte[]) kv[i + 1];
                r.files.put((String) kv[i], f);
            } else if (kv[i + 1] != null) {
                r.fields.put((String) kv[i], String.valueOf(kv[i + 1]));
            }
        }
        Map<String, Object> answer = answer(method, r);
        if (!answer.get("code").equals(1)) {
            throw new IllegalStateException((String) answer.get("msg"));
        }
        return answer.get("data");
    }

    /** the back office passes the member's identity check (is_ok 2) and tells the member */
    public void approve(int memberId) {
        synchronized (db) {
            db.user(memberId).is_ok = 2;
            db.user(memberId).refuse = null;
            accounts.notice(memberId, "实名认证", "您的实名认证已通过审核。");
        }
    }

    /** a notice from the back office (memberId 0 = for everyone) */
    public void addNotice(int memberId, String title, String content) {
        synchronized (db) {
            accounts.notice(memberId, title, content);
        }
    }

    /** a wallet top-up (recorded as an income movement) */
    public void credit(int memberId, double amount) {
        synchronized (db) {
            accounts.move(db.user(memberId), amount, "充值");
        }
    }

    /** the payment service reports the trade (an Alipay PayBean's out_trade_no, a WeChat one's prepayid) as paid:
     *  the order becomes paid, or the tip becomes a red packet. False when unknown or already paid. */
    public boolean confirmPayment(String tradeNo) {
        synchronized (db) {
            for (Db.Payment p : db.payments) {
                if (p.tradeNo.equals(tradeNo) && !p.paid) {
                    p.paid = true;
                    if (p.tip != null) {
                        accounts.add(db.tips, p.tip);
                    } else if (db.order(p.orderId).status == 1) {
                        new Orders(db).paid(db.order(p.orderId));
                    }
                    return true;
                }
            }
            return false;
        }
    }

    /** a test's way to make the next call of the endpoint succeed without data (the answer has no "data") */
    public void noDataNext(String method) {
        synchronized (db) {
            noData.add(method);
        }
    }

    private Map<String, Object> answer(String method, Req r) {
        synchronized (db) {
            if (noData.remove(method)) {
                return Api.m("code", 1, "msg", "操作成功");
            }
        }
        for (Api api : apis) {
            try {
                Method m = api.getClass().getMethod(method, Req.class);
                synchronized (db) {
                    Object data = m.invoke(api, r);
                    return Api.m("code", 1, "msg", "操作成功", "data", data == null ? Api.none() : data);
                }
            } catch (NoSuchMethodException e) {
                // another group's
            } catch (InvocationTargetException e) {
                if (!(e.getCause() instanceof Req.Fail)) {
                    e.getCause().printStackTrace();
                }
                return Api.m("code", 0, "msg", e.getCause() instanceof Req.Fail ? e.getCause().getMessage() : "服务器错误");
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return Api.m("code", 0, "msg", "接口不存在");
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        if (path.startsWith(API)) {
            Req r = new Req();
            form(ex.getRequestURI().getRawQuery(), r);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (type.startsWith("multipart/") && boundary.find()) {
                multipart(body, boundary.group(1), r);
            } else {
                form(new String(body, StandardCharsets.UTF_8), r);
            }
            Map<String, Object> answer = !r.fields.containsKey("suiji") || !r.fields.containsKey("qianshi")
                    ? Api.m("code", 0, "msg", "非法请求") : answer(path.substring(API.length()), r);
            send(ex, answer.get("msg").equals("接口不存在") ? 404 : 200, "application/json; charset=utf-8",
                    gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith(PAGES)) {
            String[] parts = path.substring(PAGES.length()).split("/");
            String page;
            synchronized (db) {
                page = path.equals(PAGES + "Detail/deal") ? pages.text("会员协议", "deal")
                        : path.equals(PAGES + "About/about") ? pages.text("关于我们", "about")
                        : parts.length > 2 && parts[0].equals("Detail") && parts[1].equals("detail")
                        ? pages.detail(Arrays.copyOfRange(parts, 2, parts.length)) : null;
            }
            send(ex, page == null ? 404 : 200, "text/html; charset=utf-8",
                    (page == null ? Pages.html("信息不存在", "<p>信息不存在</p>") : page).getBytes(StandardCharsets.UTF_8));
        } else {
            String file = path.replaceFirst("^/(nvzunanzu/|app/)?", "").toLowerCase();
            byte[] bytes;
            synchronized (db) {
                bytes = db.files.get(path.replaceFirst("^/(nvzunanzu/|app/)?", ""));
            }
            String type = file.endsWith(".png") ? "image/png" : file.matches(".*\\.jpe?g") ? "image/jpeg"
                    : file.endsWith(".gif") ? "image/gif" : file.endsWith(".mp4") ? "video/mp4"
                    : "application/octet-stream";
            send(ex, bytes == null ? 404 : 200, bytes == null ? "text/plain" : type,
                    bytes == null ? "not found".getBytes(StandardCharsets.UTF_8) : bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void form(String text, Req r) throws UnsupportedEncodingException {
        for (String pair : text == null || text.isEmpty() ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                r.fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** parts "--boundary CRLF headers CRLF CRLF content CRLF"; a part with a filename is a file */
    private static void multipart(byte[] body, String boundary, Req r) {
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int blank = part.indexOf("\r\n\r\n");
            if (blank < 0 || !part.endsWith("\r\n")) {
                continue;
            }
            String headers = new String(part.substring(0, blank).getBytes(StandardCharsets.ISO_8859_1),
                    StandardCharsets.UTF_8);
            byte[] content = part.substring(blank + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("[; ]filename=\"([^\"]*)\"").matcher(headers);
            if (name.find() && file.find()) {
                Req.Part f = new Req.Part();
                f.filename = file.group(1);
                f.bytes = content;
                r.files.put(name.group(1), f);
            } else if (name.find(0)) {
                r.fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }
}
