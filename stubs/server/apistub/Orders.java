// Stand-in for the app's server (the real server cannot be had): orders between a buyer (memberId) and a receiver
// (memberIds), their state changes, payment, refund and rating, with the order notices each change sends.
// The tabs of MyOrder: 1 = 0 待接受 / 2 已拒绝, 2 = 1 已接单 / 3 已支付 / 4 已退单, 3 = 5 服务中, 4 = 6 待评价 / 7 已评价.
// A row's type is the viewer's side: 1 = the viewer placed the order (pays, moves the progress), 2 = the receiver.
package apistub;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Orders extends Api {
    Orders(Db db) {
        super(db);
    }

    static int tab(int status) {
        return status == 0 || status == 2 ? 1 : status == 5 ? 3 : status >= 6 ? 4 : 2;
    }

    /** a MyOrderBean as one side sees it: the other side's person, the viewer's row notice */
    Map<String, Object> bean(Db.Order o, boolean buyer) {
        Db.User other = db.user(buyer ? o.memberIds : o.memberId);
        return m("member_info", m("userName", name(other), "age", nz(other.age), "sex", other.sex),
                "userName", name(other), "age", nz(other.age), "sex", other.sex, "area", area(other),
                "converge_address", nz(o.converge_address), "order_type", String.join("、", o.style),
                "instructions", nz(o.instructions), "server_address", nz(o.server_address),
                "notice", buyer ? o.noticeBuyer : o.noticeSeller, "price", o.price, "server_time", o.server_time,
                "progress", o.progress, "style", o.style, "type", buyer ? 1 : 2, "order_status", o.status,
                "image_head", nz(other.image_head), "orderId", "" + o.id, "memberId", "" + o.memberId,
                "memberIds", "" + o.memberIds);
    }

    Db.Order inState(Req r, int status) {
        Db.Order o = order(r);
        check(o.status == status, "订单状态已改变，请刷新！");
        return o;
    }

    /** a new order (0 待接受) from a verified buyer; the receiver gets a notice */
    public Object upSuborder(Req r) {
        Db.User buyer = user(r, "memberId"), seller = user(r, "memberIds");
        check(buyer != seller, "不能给自己下单！");
        check(buyer.is_ok == 2, "未实名认证不能下单和接单！");
        check(!csv(r.s("style")).isEmpty(), "请至少选择一个交友项目！");
        String time = r.need("server_time", "请选择开始时间！");
        check(r.d("price") > 0, "请填写金额！");
        Db.Order o = add(db.orders, new Db.Order(), "memberId", buyer.id, "memberIds", seller.id, "server_time", time,
                "style", csv(r.s("style")), "price", money(r.d("price")), "server_address", r.s("server_address"),
                "converge_address", r.s("converge_address"), "instructions", r.s("instructions"));
        orderNote(o, seller.id, name(buyer) + "向您下单，请及时处理");
        return none();
    }

    /** the member's orders in tab status (1..4), newest first, with count1..count4 = the orders in each tab */
    public Object MyOrder(Req r) {
        int me = user(r, "memberId").id;
        Predicate<Db.Order> mine = o -> o.memberId == me && !o.delBuyer || o.memberIds == me && !o.delSeller;
        List<Object> list = newest(db.orders, o -> mine.test(o) && tab(o.status) == r.i("status"),
                o -> bean(o, o.memberId == me));
        int[] counts = new int[5];
        db.orders.stream().filter(mine).forEach(o -> counts[tab(o.status)]++);
        return m("list", list, "count", list.size(), "count1", counts[1], "count2", counts[2], "count3", counts[3],
                "count4", counts[4]);
    }

    public Object accept(Req r) {
        Db.Order o = inState(r, 0);
        check(db.user(o.memberIds).is_ok == 2, "您尚未通过实名认证，不能接单！");
        o.status = 1;
        orderNote(o, o.memberId, "对方已接单，请尽快支付");
        return none();
    }

    public Object refuse(Req r) {
        inState(r, 0).status = 2;
        orderNote(order(r), order(r).memberId, "对方拒绝了您的订单");
        return none();
    }

    /** pay_method 1: from the wallet (pay password, balance) at once; 2 Alipay / 3 WeChat: a PayBean, the order stays
     *  unpaid until the payment service confirms it (ApiServer.confirmPayment) */
    public Object zhifu(Req r) {
        Db.Order o = inState(r, 1);
        Db.User buyer = db.user(o.memberId);
        double price = Double.parseDouble(o.price);
        if (r.i("pay_method") == 1) {
            payPassword(buyer, r.s("wallet_password"));
            check(buyer.wallet >= price, "余额不足！");
            move(buyer, -price, "订单支付");
            paid(o);
            return m();
        }
        check(r.i("pay_method") == 2 || r.i("pay_method") == 3, "请选择支付方式");
        return payBean(r.i("pay_method"), price, o.id, null, "订单支付");
    }

    void paid(Db.Order o) {
        o.status = 3;
        orderNote(o, o.memberIds, "对方已支付订单，请准时赴约");
    }

    /** 退单 of a paid order by memberId: the money goes back to the wallets at once, a buyer who backs out pays 10%
     *  of the price to the receiver; the backer's reputation drops, the other side gets a row notice */
    public Object backorder(Req r) {
        Db.Order o = inState(r, 3);
        boolean byBuyer = r.i("memberId") == o.memberId;
        Db.User buyer = db.user(o.memberId), seller = db.user(o.memberIds);
        double price = Double.parseDouble(o.price), penalty = byBuyer ? r2(price * 0.1) : 0;
        move(buyer, price - penalty, "订单退款");
        if (penalty > 0) {
            move(seller, penalty, "退单违约金");
        }
        (byBuyer ? buyer : seller).backs++;
        String text = byBuyer ? "对方已退单，违约金已到达钱包" : "对方已退单，酬金已退回钱包";
        o.noticeSeller = byBuyer ? text : o.noticeSeller;
        o.noticeBuyer = byBuyer ? o.noticeBuyer : text;
        o.status = 4;
        orderNote(o, byBuyer ? seller.id : buyer.id, text);
        return none();
    }

    /** clears memberId's row notice */
    public Object know(Req r) {
        Db.Order o = order(r);
        o.noticeBuyer = r.i("memberId") == o.memberId ? null : o.noticeBuyer;
        o.noticeSeller = r.i("memberId") == o.memberIds ? null : o.noticeSeller;
        return none();
    }

    public Object start(Req r) {
        Db.Order o = inState(r, 3);
        o.status = 5;
        o.progress = 20;
        orderNote(o, o.memberIds, "订单服务已开始");
        return none();
    }

    public Object progress(Req r) {
        Db.Order o = inState(r, 5);
        check(r.i("progress") > o.progress, "进度不能回退！");
        o.progress = r.i("progress");
        return none();
    }

    /** the service is done: the receiver's wallet gets the price */
    public Object complete(Req r) {
        Db.Order o = inState(r, 5);
        o.status = 6;
        o.progress = 100;
        move(db.user(o.memberIds), Double.parseDouble(o.price), "订单收入");
        orderNote(o, o.memberIds, "订单已完成，酬金已到达钱包");
        return none();
    }

    /** type 1: the buyer rates the receiver, 2: the receiver rates the buyer; score 3 很好 / 2 一般 / 1 很差 */
    public Object ping(Req r) {
        Db.Order o = inState(r, 6);
        check(r.i("score") >= 1 && r.i("score") <= 3, "请选择评价！");
        o.buyerScore = r.i("type") == 1 ? r.i("score") : 0;
        o.sellerScore = r.i("type") == 1 ? 0 : r.i("score");
        o.status = 7;
        orderNote(o, r.i("type") == 1 ? o.memberIds : o.memberId, "对方已评价订单");
        return none();
    }

    /** hides a finished order (已拒绝, 已退单, 完成) for one side: type 1 buyer, 2 receiver */
    public Object delete(Req r) {
        Db.Order o = order(r);
        check(o.status == 2 || o.status == 4 || o.status >= 6, "当前订单不能删除！");
        o.delBuyer |= r.i("type") == 1;
        o.delSeller |= r.i("type") != 1;
        return none();
    }

    public Object orderinfo(Req r) {
        return bean(order(r), r.i("type") == 1);
    }

    /** the member's order notices, newest first, each as its order with the notice text; they count as read */
    public Object MenuNotice(Req r) {
        int me = user(r, "memberId").id;
        return newest(db.orderNotes, n -> n.memberId == me, n -> {
            n.read = true;
            Map<String, Object> bean = bean(db.order(n.orderId), db.order(n.orderId).memberId == me);
            bean.put("notice", n.text);
            return bean;
        });
    }
}
