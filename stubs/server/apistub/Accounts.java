// Stand-in for the app's server (the real server cannot be had): accounts, passwords, profiles, follows,
// blacklist, feedback, message counts and the served texts.
package apistub;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Handles the account endpoints against the shared Db. Each public method takes a parsed Req,
 * validates its fields with need, file or check (each given the message to report), reads or
 * changes Db records, and returns a map built by m or none(). userBean is the sign-in shape; its
 * token "token-<id>" is the form RongIM.connect accepts, and it reports that id. editInfo and xq
 * build the profile and member-page shapes. Follow and blacklist records pair memberId (the member
 * acting) with memberIds (the other member). guanzhu toggles a follow: it removes the pair if it
 * exists, and otherwise adds it. New accounts, whether made by register or at a first openid
 * sign-in, take their id from db.nextMember.
 */
public class Accounts extends Api {
    Accounts(Db db) {
        super(db);
    }

    Db.User register(String tels, String password) {
        check(tels != null, "手机号不能为空!");
        check(tels.matches("1[0-9]{10}"), "手机号格式无效!");
        check(password != null, "密码不能为空!");
        check(db.userByTel(tels) == null, "该手机号已经注册过了！");
        return add(db.users, new Db.User(), "id", db.nextMember(), "tels", tels, "tel", tels, "password", password);
    }

    Map<String, Object> userBean(Db.User u) {
        return m("memberId", "" + u.id, "tels", nz(u.tels), "image_head", nz(u.image_head), "trueName", nz(u.trueName),
                "tel", nz(u.tel), "sex", u.sex, "age", nz(u.age), "is_ok", u.is_ok, "talk_alert", u.talk_alert,
                "refuse", nz(u.refuse), "token", "token-" + u.id, "status", u.status, "reason", nz(u.reason),
                "expire_date", nz(u.expire_date), "order_notice", unreadOrderNotes(u.id));
    }

    /** by tels + password, or by openid (the account is made at the first sign-in); keeps the position */
    public Object Login(Req r) {
        String openid = r.s("openid");
        Db.User u = db.users.stream().filter(x -> openid != null && openid.equals(x.openid)).findFirst().orElse(null);
        if (openid != null && u == null) {
            u = add(db.users, new Db.User(), "id", db.nextMember(), "openid", openid, "userName", r.s("userName"),
                    "image_head", r.s("imagepath"));
        } else if (openid == null) {
            String password = r.need("password", "密码不能为空!");
            u = db.userByTel(r.need("tels", "手机号不能为空!"));
            check(u != null, "该手机号尚未注册！");
            check(password.equals(u.password), "密码错误！");
            u.last_area = r.s("last_area") != null ? r.s("last_area") : u.last_area;
        }
        if (!Double.isNaN(r.d("jing")) && !Double.isNaN(r.d("wei"))) {
            u.jing = r.d("jing");
            u.wei = r.d("wei");
            u.located = true;
        }
        return userBean(u);
    }

    public Object Register(Req r) {
        return userBean(register(r.s("tels"), r.s("password")));
    }

    public Object RegisterTwo(Req r) {
        Db.User u = user(r, "memberId");
        String name = r.need("userName", "真实姓名不能为空!");
        check(r.i("sex") == 1 || r.i("sex") == 2, "请选择性别!");
        u.area = r.need("area", "请选择地区!");
        u.userName = name;
        u.sex = r.i("sex");
        return userBean(u);
    }

    /** the identity documents: the check is pending (is_ok 1) until the back office decides */
    public Object UpLoadPhoto(Req r) {
        Db.User u = user(r, "memberId");
        String trueName = r.need("trueName", "真实姓名不能为空！"), card = r.need("card", "身份证号不能为空！");
        Req.Part head = r.file("image_head", "请选择头像！");
        Req.Part front = r.file("card_frond", "请选择身份证正面照片！"), back = r.file("card_reverse", "请选择身份证反面照片！");
        u.trueName = trueName;
        u.card = card;
        u.image_head = save(head);
        u.card_frond = save(front);
        u.card_reverse = save(back);
        u.is_ok = 1;
        u.refuse = null;
        notice(u.id, "实名认证", "您的实名认证资料已提交，请等待审核。");
        return none();
    }

    public Object Change(Req r) {
        Db.User u = db.userByTel(r.need("tels", "手机号不能为空!"));
        check(u != null, "该手机号尚未注册！");
        u.password = r.need("password", "请输入新密码!");
        return none();
    }

    static String payPasswordOf(Req r, String empty) {
        String pw = r.need("wallet_password", empty);
        check(pw.matches("[0-9]{6}"), "支付密码只能为6位有效数字!");
        return pw;
    }

    public Object Changes(Req r) {
        user(r, "memberId").wallet_password = payPasswordOf(r, "密码不能为空!");
        return none();
    }

    public Object resetPassword(Req r) {
        return Changes(r);
    }

    public Object Changess(Req r) {
        Db.User u = user(r, "memberId");
        check(u.wallet_password != null, "您还没有设置支付密码！");
        check(u.wallet_password.equals(r.s("old_password")), "原支付密码错误！");
        u.wallet_password = payPasswordOf(r, "请输入新密码!");
        return none();
    }

    /** the profile, with order count, reputation (100 - 10 per 退单) and evaluate (% of the best score) */
    Map<String, Object> editInfo(Db.User u) {
        int orders = count(db.orders, o -> o.memberId == u.id || o.memberIds == u.id);
        int[] scores = db.orders.stream().mapToInt(o -> o.memberIds == u.id ? o.buyerScore
                : o.memberId == u.id ? o.sellerScore : 0).filter(s -> s > 0).toArray();
        int rated = scores.length, score = Arrays.stream(scores).sum();
        return m("userName", nz(u.userName), "image_head", nz(u.image_head), "tel", nz(u.tel), "height", nz(u.height),
                "weight", nz(u.weight), "birthday", nz(u.birthday), "age", nz(u.age), "area", nz(u.area),
                "star", nz(u.star), "blood", nz(u.blood), "job", nz(u.job), "interest", nz(u.interest),
                "education", nz(u.education), "other", nz(u.other), "sex", u.sex, "marray", u.marray,
                "order_count", "" + orders, "reputation", "" + Math.max(0, 100 - 10 * u.backs),
                "evaluate", "" + (rated == 0 ? 100 : Math.round(score * 100.0 / (3 * rated))),
                "order_notice", unreadOrderNotes(u.id));
    }

    public Object mySelf(Req r) {
        return editInfo(user(r, "memberId"));
    }

    public Object getInfo(Req r) {
        return editInfo(user(r, "memberId"));
    }

    public Object changeInfo(Req r) {
        Db.User u = user(r, "memberId");
        u.userName = r.need("userName", "昵称不能为空！");
        u.tel_status = r.i("tel_status");
        u.sex = r.i("sex");
        u.marray = r.i("marray");
        for (String key : "birthday height tel weight age area star blood job interest education other".split(" ")) {
            try {
                Db.User.class.getField(key).set(u, r.s(key));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return none();
    }

    public Object UpLoadPhotos(Req r) {
        Db.User u = user(r, "memberId");
        u.image_head = save(r.file("image", "请选择头像！"));
        return none();
    }

    boolean follows(int memberId, int memberIds) {
        return count(db.follows, f -> f.memberId == memberId && f.memberIds == memberIds) > 0;
    }

    /** follow / unfollow */
    public Object guanzhu(Req r) {
        Db.User me = user(r, "memberId"), other = user(r, "memberIds");
        check(me != other, "不能关注自己！");
        if (!db.follows.removeIf(f -> f.memberId == me.id && f.memberIds == other.id)) {
            add(db.follows, new Db.Follow(), "memberId", me.id, "memberIds", other.id);
        }
        return none();
    }

    /** one follow as FocusBean, about member "it"; status 1 when the follow goes both ways */
    Map<String, Object> focus(Db.Follow f, Db.User it) {
        return m("userName", name(it), "area", area(it), "status", follows(f.memberIds, f.memberId) ? 1 : 0,
                "image_head", nz(it.image_head), "memberIds", f.memberIds, "memberId", f.memberId);
    }

    /** my fans (memberId = the fan) */
    public Object Focus(Req r) {
        int me = user(r, "memberId").id;
        return newest(db.follows, f -> f.memberIds == me, f -> focus(f, db.user(f.memberId)));
    }

    /** the members I follow (memberIds = the followed one) */
    public Object mygz(Req r) {
        int me = user(r, "memberId").id;
        return newest(db.follows, f -> f.memberId == me, f -> focus(f, db.user(f.memberIds)));
    }

    public Object blacklist(Req r) {
        int me = user(r, "memberId").id;
        return newest(db.blacks, b -> b.memberId == me, b -> m("userName", name(db.user(b.memberIds)),
                "create_time", time(b.time), "image_head", nz(db.user(b.memberIds).image_head), "recordId", "" + b.id));
    }

    public Object unblack(Req r) {
        List<Integer> ids = ids(r.need("recordId", "至少选择一个用户"));
        db.blacks.removeIf(b -> ids.contains(b.id));
        return none();
    }

    /** adds the member to my blacklist */
    public Object telblack(Req r) {
        Db.User me = user(r, "memberId"), other = user(r, "memberIds");
        check(me != other, "不能拉黑自己！");
        if (count(db.blacks, b -> b.memberId == me.id && b.memberIds == other.id) == 0) {
            add(db.blacks, new Db.Black(), "memberId", me.id, "memberIds", other.id);
        }
        return none();
    }

    /** the member has been shown the call alert (talk_alert 1) */
    public Object alert(Req r) {
        user(r, "memberId").talk_alert = 1;
        return none();
    }

    /** member t's page as viewer sees it: shown offer / demand ids, follow, album summary, 6 newest videos */
    Map<String, Object> xq(Db.User t, int viewer) {
        Db.Offer rent = db.offerOf(t.id, 1), need = db.offerOf(t.id, 2);
        Db.Photo last = db.photos.stream().filter(p -> p.memberId == t.id).reduce((a, b) -> b).orElse(null);
        List<Object> videos = newest(db.videos, v -> v.memberId == t.id, v -> m("videoId", "" + v.id, "video_img", "",
                "comment", "" + count(db.comments, c -> c.videoId == v.id)));
        return m("memberId", t.id, "image_head", nz(t.image_head), "userName", name(t),
                "rentId", rent != null && rent.status == 1 ? "" + rent.id : null,
                "needId", need != null && need.status == 1 ? "" + need.id : null,
                "famous", follows(viewer, t.id) ? 1 : 0, "is_ok", t.is_ok, "sex", t.sex, "marray", t.marray,
                "age", nz(t.age), "height", nz(t.height), "weight", nz(t.weight), "area", area(t),
                "blood", nz(t.blood), "job", nz(t.job), "star", nz(t.star), "interest", nz(t.interest),
                "tel", t.tel_status == 1 ? nz(t.tel) : "", "photo", m("photo_path", last == null ? "" : last.path,
                        "discuss", "" + count(db.comments, c -> c.albumId == t.id), "count", "" + t.views),
                "video", videos.subList(0, Math.min(6, videos.size())));
    }

    public Object needxq(Req r) {
        return xq(user(r, "memberIds"), r.i("memberId"));
    }

    public Object rentxq(Req r) {
        Db.Offer o = db.offers.stream().filter(x -> x.kind == 1 && x.id == r.i("rentId")).findFirst()
                .orElseThrow(() -> fail("信息不存在！"));
        return xq(db.user(o.memberId), 0);
    }

    /** stores the feedback and its images (every file part) */
    public Object Opinion(Req r) {
        Db.User u = user(r, "memberId");
        check(r.s("title") != null && r.s("content") != null, "标题或内容不能为空");
        add(db.feedback, new Db.Feedback(), "memberId", u.id, "title", r.s("title"), "content", r.s("content"),
                "images", r.files.values().stream().map(this::save).collect(Collectors.toList()));
        return none();
    }

    public Object introduce(Req r) {
        return m("intro", db.settings.get("intro"));
    }

    public Object rule(Req r) {
        return m("rule", db.settings.get("rule"));
    }

    public Object call(Req r) {
        return m("qq", db.settings.get("qq"), "weixin", db.settings.get("weixin"), "tel", db.settings.get("tel"));
    }

    /** the member's counts: notices, unread order notices, comments by others on their album / videos,
     *  unopened tips, fans */
    public Object mess(Req r) {
        int me = user(r, "memberId").id;
        return m("notice", count(db.notices, n -> n.memberId == 0 || n.memberId == me),
                "order_notice", unreadOrderNotes(me),
                "comment", count(db.comments, c -> c.memberId != me && (c.albumId == me
                        || db.video(c.videoId) != null && db.video(c.videoId).memberId == me)),
                "hongbao", count(db.tips, t -> t.memberIds == me && t.status == 1),
                "fans", count(db.follows, f -> f.memberIds == me));
    }
}
