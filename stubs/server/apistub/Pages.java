// Stand-in for the app's server (the real server cannot be had): the H5 pages WebUrlActivity opens — the member
// agreement (Detail/deal), about (About/about) and an offer's / demand's detail (Detail/detail/rentId|needId/<id>/
// memberId/<viewer>). The detail page's buttons send JsBridge messages (BridgeBean JSON) through the bridge scheme of
// the JsBridge stand-in: location.href = "yy://" + encodeURIComponent(json).
package apistub;

import com.google.gson.Gson;

import java.util.Map;
import java.util.stream.Collectors;

class Pages extends Api {
    private final Gson gson = new Gson();

    Pages(Db db) {
        super(db);
    }

    static String esc(String s) {
        return nz(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("'", "&#39;");
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title>"
                + "<script>function send(d){location.href='yy://'+encodeURIComponent(JSON.stringify(d));}</script>"
                + "</head><body>" + body + "</body></html>";
    }

    String text(String title, String key) {
        return html(title, "<h3>" + esc(title) + "</h3><p id=\"text\">" + esc(db.settings.get(key)) + "</p>");
    }

    String button(String id, String label, Map<String, Object> message) {
        // Gson escapes ' < > & in strings, so the JSON sits in the single-quoted attribute as it is
        return "<button id=\"" + id + "\" onclick='send(" + gson.toJson(message) + ")'>" + label + "</button>";
    }

    /** the page for "Detail/detail/<key>/<value>/...", or null when there is no such offer / demand */
    String detail(String[] kv) {
        Db.Offer offer = null;
        for (int i = 0; i + 1 < kv.length; i += 2) {
            for (Db.Offer o : db.offers) {
                boolean rent = kv[i].equals("rentId") && o.kind == 1, need = kv[i].equals("needId") && o.kind == 2;
                offer = (rent || need) && kv[i + 1].equals("" + o.id) ? o : offer;
            }
        }
        Db.User u = offer == null ? null : db.user(offer.memberId);
        if (u == null) {
            return null;
        }
        boolean photos = db.photos.stream().anyMatch(p -> p.memberId == u.id);
        Db.Video video = db.videos.stream().filter(v -> v.memberId == u.id).reduce((a, b) -> b).orElse(null);
        String tags = offer.types.stream().map(t -> "<span class=\"tag\">" + esc(t) + "</span>")
                .collect(Collectors.joining(" "));
        String body = "<img id=\"head\" src=\"/nvzunanzu/" + esc(u.image_head) + "\" width=\"80\">"
                + "<h3 id=\"name\">" + esc(name(u)) + "</h3>"
                + "<p id=\"info\">" + (u.sex == 1 ? "男" : u.sex == 2 ? "女" : "") + " " + esc(u.age) + "岁 "
                + esc(area(u)) + " " + (u.is_ok == 2 ? "已认证" : "未认证") + "</p>"
                + "<p id=\"types\">" + tags + "</p>"
                + "<p id=\"time\">时间：" + (offer.long_time == 2 ? "长期" : esc(offer.server_time)) + "</p>"
                + (offer.kind == 2 ? "<p id=\"address\">地点：" + esc(offer.address) + "</p><p id=\"price\">酬金："
                + esc(offer.price) + "元</p>" : "")
                + "<p id=\"intro\">" + esc(offer.instructions) + "</p>"
                + button("album", "相册", m("flg", 2, "photoId", photos ? u.id : 0))
                + button("video", "视频", m("flg", 3, "video_path", video == null ? "" : video.path,
                "videoId", video == null ? "" : "" + video.id, "video_img", ""))
                + button("chat", "聊天", m("flg", 4, "memberId", u.id, "userName", name(u)));
        return html(offer.kind == 1 ? "交友详情" : "需求详情", body);
    }
}
