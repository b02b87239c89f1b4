// Stand-in for the app's server database (the real server cannot be had): in-memory tables, one list per kind of
// thing, plus the uploaded files and the texts the server serves (settings). Tests read these tables directly.
package apistub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Db {
    public static class User {
        public int id, sex, is_ok, status = 1, talk_alert, marray, tel_status, views, backs;
        public String tels, password, openid, wallet_password, userName, image_head, trueName, card, card_frond,
                card_reverse, refuse, reason, expire_date, tel, birthday, height, weight, age, area, star, blood, job,
                interest, education, other, last_area;
        public double wallet, jing, wei;
        public boolean located;
    }

    /** kind 1 = offer (出租/交友, rentId), 2 = demand (需求, needId); status 1 shown, 2 hidden */
    public static class Offer {
        public int id, memberId, kind, long_time, status = 1;
        public String server_time, address, price, instructions;
        public List<String> types;
    }

    public static class Photo {
        public int id, memberId;
        public String path;
    }

    public static class Video {
        public int id, memberId;
        public String title, duration, path;
    }

    /** on a video (videoId) or on a member's album (albumId = the owner's member id); type 1 comment, 2 reply */
    public static class Comment {
        public int id, memberId, memberIds, type, videoId, albumId;
        public String content;
        public long time;
    }

    /** memberId follows memberIds */
    public static class Follow {
        public int memberId, memberIds;
    }

    /** memberId blacklisted memberIds */
    public static class Black {
        public int id, memberId, memberIds;
        public long time;
    }

    public static class Collect {
        public int memberId, videoId;
    }

    /** memberId is the buyer, memberIds the receiver. status: 0 待接受, 1 已接单, 2 已拒绝, 3 已支付, 4 已退单,
     *  5 服务中, 6 完成待评价, 7 已评价. noticeBuyer / noticeSeller: the row notice each side sees until "know". */
    public static class Order {
        public int id, memberId, memberIds, status, progress, buyerScore, sellerScore;
        public String server_time, server_address, converge_address, instructions, price, noticeBuyer, noticeSeller;
        public List<String> style;
        public boolean delBuyer, delSeller;
    }

    /** an order event for one member (MenuNotice, the order_notice badge) */
    public static class OrderNote {
        public int id, memberId, orderId;
        public String text;
        public boolean read;
        public long time;
    }

    /** memberId 0 = a notice for everyone */
    public static class Notice {
        public int id, memberId;
        public String title, content;
        public long time;
    }

    /** a wallet movement: change_type 1 income, 2 expense */
    public static class Money {
        public int id, memberId, change_type;
        public double amount;
        public String note;
        public long time;
    }

    /** status 0 未处理, 1 同意处理, 2 拒绝处理, 3 已经转账 */
    public static class Withdrawal {
        public int id, memberId, status;
        public double amount;
        public String account, remark = "";
        public long time;
    }

    public static class Card {
        public int memberId;
        public String Bank_card, deposit_bank, trueName;
    }

    /** a tip (打赏, 红包): memberId tipped memberIds for videoId; status 1 unopened, 2 opened */
    public static class Tip {
        public int id, memberId, memberIds, videoId, status = 1;
        public double money;
        public long time;
    }

    /** an Alipay / WeChat payment waiting for the payment service: of an order (orderId) or a tip (tip) */
    public static class Payment {
        public String tradeNo;
        public int method, orderId;
        public double amount;
        public Tip tip;
        public boolean paid;
    }

    public static class Feedback {
        public int memberId;
        public String title, content;
        public List<String> images;
        public long time;
    }

    public final List<User> users = new ArrayList<>();
    public final List<Offer> offers = new ArrayList<>();
    public final List<Photo> photos = new ArrayList<>();
    public final List<Video> videos = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Follow> follows = new ArrayList<>();
    public final List<Black> blacks = new ArrayList<>();
    public final List<Collect> collects = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<OrderNote> orderNotes = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<Money> money = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final List<Card> cards = new ArrayList<>();
    public final List<Tip> tips = new ArrayList<>();
    public final List<Payment> payments = new ArrayList<>();
    public final List<Feedback> feedback = new ArrayList<>();
    /** uploaded files by path ("public/uploads/<name>") */
    public final Map<String, byte[]> files = new HashMap<>();
    /** texts the server serves (intro, rule, qq, weixin, tel, deal, about) and the payment services' ids */
    public final Map<String, String> settings = new LinkedHashMap<>();

    private int seq;
    private int memberSeq = 10000;

    Db() {
        settings.put("intro", "平台为用户提供交友、陪伴出租与需求发布服务。用户实名认证后可以发布信息、下单和接单。");
        settings.put("rule", "请遵守法律法规，文明交友；下单后请按约定时间赴约，退单将降低信誉值。");
        settings.put("qq", "800000000");
        settings.put("weixin", "makefriends_service");
        settings.put("tel", "4000000000");
        settings.put("deal", "注册即表示您同意遵守本平台的会员协议：如实填写资料，不发布违法信息，尊重其他用户。");
        settings.put("about", "本平台是一个交友与陪伴服务平台，致力于让每个人都能找到志同道合的朋友。");
        settings.put("alipay_app_id", "2016000000000000");
        settings.put("wx_app_id", "wx0000000000000000");
        settings.put("wx_mch_id", "1900000000");
    }

    int next() {
        return ++seq;
    }

    int nextMember() {
        return ++memberSeq;
    }

    public User user(int id) {
        return users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    public User userByTel(String tels) {
        return users.stream().filter(u -> tels != null && tels.equals(u.tels)).findFirst().orElse(null);
    }

    public Order order(int id) {
        return orders.stream().filter(o -> o.id == id).findFirst().orElse(null);
    }

    public Video video(int id) {
        return videos.stream().filter(v -> v.id == id).findFirst().orElse(null);
    }

    /** the member's offer (kind 1) or demand (kind 2), or null */
    public Offer offerOf(int memberId, int kind) {
        return offers.stream().filter(o -> o.memberId == memberId && o.kind == kind).findFirst().orElse(null);
    }
}
