// Stand-in for the app's server (the real server cannot be had): offers (出租/交友) and demands (需求), the lists and
// searches over them with their filters and distances, and the notices.
package apistub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class Listings extends Api {
    Listings(Db db) {
        super(db);
    }

    /** shown offers of the kind whose member passes the request's filters; nearest first, else newest first */
    List<Db.Offer> shown(Req r, int kind) {
        List<Db.Offer> list = new ArrayList<>();
        for (Db.Offer o : db.offers) {
            Db.User u = db.user(o.memberId);
            if (o.kind == kind && o.status == 1 && u.status == 1 && matches(r, u, o.types)) {
                list.add(0, o);
            }
        }
        list.sort(Comparator.comparingDouble(o -> distance(r, db.user(o.memberId))));
        return list;
    }

    /** a NeedInfoBean: the member (flat and as member_info) and the offer's or demand's tags and id */
    Map<String, Object> info(Req r, Db.User u, Db.Offer o) {
        List<String> types = o == null ? new ArrayList<>() : o.types;
        Map<String, Object> map = m("userName", name(u), "age", nz(u.age), "area", area(u), "memberId", "" + u.id,
                "distance", distance(r, u), "sex", u.sex, "type", types, "image_head", nz(u.image_head),
                "member_info", m("userName", name(u), "age", nz(u.age), "area", area(u), "sex", u.sex));
        if (o != null) {
            map.put(o.kind == 1 ? "rent_type" : "need_type", types);
            map.put(o.kind == 1 ? "rentId" : "needId", "" + o.id);
        }
        return map;
    }

    /** a SearchBean */
    static Map<String, Object> search(Req r, Db.User u, Db.Offer o) {
        return m("userName", name(u), "age", nz(u.age), "area", area(u), "memberId", u.id, "distance", distance(r, u),
                "sex", u.sex, "type", o == null ? new ArrayList<String>() : o.types, "image_head", nz(u.image_head));
    }

    /** the member's shown offer, else shown demand, else null */
    Db.Offer shownOffer(int memberId) {
        Db.Offer rent = db.offerOf(memberId, 1), need = db.offerOf(memberId, 2);
        return rent != null && rent.status == 1 ? rent : need != null && need.status == 1 ? need : null;
    }

    /** shown offers in the area; the picture is the member's newest album photo, else the avatar */
    public Object HomeList(Req r) {
        return shown(r, 1).stream().map(o -> {
            Db.User u = db.user(o.memberId);
            String image = db.photos.stream().filter(p -> p.memberId == u.id).map(p -> p.path).reduce((a, b) -> b)
                    .orElse(nz(u.image_head));
            return m("userName", name(u), "age", nz(u.age), "memberId", "" + u.id, "area", area(u), "sex", u.sex,
                    "type", o.types, "imagepath", image, "rentId", "" + o.id);
        }).collect(Collectors.toList());
    }

    public Object RentalInfo(Req r) {
        return arrayBean(shown(r, 1).stream().map(o -> info(r, db.user(o.memberId), o))
                .collect(Collectors.toList()), r.i("p"));
    }

    public Object NeedInfo(Req r) {
        return arrayBean(shown(r, 2).stream().map(o -> info(r, db.user(o.memberId), o))
                .collect(Collectors.toList()), r.i("p"));
    }

    /** members with a known position, nearest first, with their shown offer (else demand) */
    public Object Near(Req r) {
        return db.users.stream().filter(u -> u.located && u.status == 1)
                .sorted(Comparator.comparingDouble(u -> distance(r, u)))
                .map(u -> info(r, u, shownOffer(u.id))).collect(Collectors.toList());
    }

    /** check_type 1: people with a shown offer, 2: people with a shown demand; with the filters, paged */
    public Object ShaiXuan(Req r) {
        return arrayBean(shown(r, r.i("check_type") == 2 ? 2 : 1).stream()
                .map(o -> search(r, db.user(o.memberId), o)).collect(Collectors.toList()), r.i("p"));
    }

    /** search_type 1: the member with that id, 2: nicknames containing the word */
    public Object Search(Req r) {
        String word = r.need("word", "请输入搜索内容！");
        return db.users.stream().filter(u -> u.status == 1
                && (r.i("search_type") == 1 ? word.equals("" + u.id) : name(u).contains(word)))
                .map(u -> search(r, u, shownOffer(u.id))).collect(Collectors.toList());
    }

    /** an InfoBean: the member and their offer (kind 1) or demand (kind 2), empty when there is none */
    Object info(Req r, int kind) {
        Db.User u = user(r, "memberId");
        Db.Offer o = db.offerOf(u.id, kind);
        return m("sex", u.sex, "status", o == null ? 1 : o.status, "image_head", nz(u.image_head), "userName", name(u),
                kind == 1 ? "rentId" : "needId", o == null ? null : "" + o.id,
                "server_time", o == null ? "" : nz(o.server_time), "address", o == null ? "" : nz(o.address),
                "price", o == null ? "" : nz(o.price), "instructions", o == null ? "" : nz(o.instructions),
                "long_time", o == null ? 1 : o.long_time,
                "rent_type", o != null && kind == 1 ? o.types : new ArrayList<String>(),
                "need_type", o != null && kind == 2 ? o.types : new ArrayList<String>());
    }

    public Object getRent(Req r) {
        return info(r, 1);
    }

    public Object getNeed(Req r) {
        return info(r, 2);
    }

    /** one offer / demand a member: made at the first publish, edited after */
    Object upsert(Req r, int kind) {
        Db.User u = user(r, "memberId");
        Db.Offer o = db.offerOf(u.id, kind);
        String id = r.s(kind == 1 ? "rentId" : "needId");
        check(id == null || o != null && id.equals("" + o.id), "信息不存在！");
        String time = r.need("server_time", kind == 1 ? "请选择交友时间！" : "请选择需求时间！");
        List<String> types = csv(r.s(kind == 1 ? "rent_type" : "need_type"));
        check(!types.isEmpty(), kind == 1 ? "请至少选择一个交友项目！" : "请至少选择一个需求项目！");
        o = o != null ? o : add(db.offers, new Db.Offer(), "memberId", u.id, "kind", kind);
        o.server_time = time;
        o.types = types;
        o.instructions = r.s("instructions");
        o.long_time = r.i("long_time");
        o.address = r.s("address");
        o.price = r.s("price");
        return none();
    }

    public Object upRent(Req r) {
        return upsert(r, 1);
    }

    public Object upNeed(Req r) {
        return upsert(r, 2);
    }

    /** type 1 offer / 2 demand; status 1 shown, otherwise hidden */
    public Object changeStatus(Req r) {
        Db.Offer o = db.offerOf(user(r, "memberId").id, r.i("type") == 2 ? 2 : 1);
        check(o != null, r.i("type") == 2 ? "您还没有发布需求信息！" : "您还没有发布交友信息！");
        o.status = r.i("status") == 1 ? 1 : 2;
        return none();
    }

    List<Object> notices(int memberId) {
        return newest(db.notices, n -> n.memberId == 0 || n.memberId == memberId,
                n -> m("title", n.title, "time_notify", time(n.time), "content", n.content));
    }

    /** the notices for everyone (the ticker) */
    public Object getNotice(Req r) {
        return notices(0);
    }

    /** the notices for everyone and for the member */
    public Object Notice(Req r) {
        return notices(user(r, "memberId").id);
    }
}
