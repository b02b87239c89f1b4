// Stand-in for the app's server (the real server cannot be had): wallet balance, withdrawals, wallet movements,
// bank cards, and tips (打赏 → a red packet for the author, opened with a fee of 8.9%).
package apistub;

public class Wallet extends Api {
    static final double TIP_FEE = 0.089;

    Wallet(Db db) {
        super(db);
    }

    public Object myWallet(Req r) {
        return m("wallet", money(user(r, "memberId").wallet));
    }

    /** a withdrawal (status 0 未处理): checks the pay password and the balance, takes the money from the wallet */
    public Object applyExpend(Req r) {
        Db.User u = user(r, "memberId");
        payPassword(u, r.s("wallet_password"));
        double amount = r.d("change_amount");
        check(amount > 0, "请输入提现金额！");
        check(amount <= u.wallet, "余额不足！");
        add(db.withdrawals, new Db.Withdrawal(), "memberId", u.id, "amount", r2(amount),
                "account", r.need("bank_account", "请选择提现账户！"));
        move(u, -amount, "提现");
        notice(u.id, "提现申请", "您申请提现" + money(amount) + "元，请等待处理。");
        return none();
    }

    /** withdrawals, newest first; totals = the sum withdrawn */
    public Object expendRecord(Req r) {
        int me = user(r, "memberId").id;
        return m("list", newest(db.withdrawals, w -> w.memberId == me, w -> m("change_amount", money(w.amount),
                "time_expend", time(w.time), "status", w.status, "remark", w.remark)),
                "count", count(db.withdrawals, w -> w.memberId == me),
                "totals", money(db.withdrawals.stream().filter(w -> w.memberId == me)
                        .mapToDouble(w -> w.amount).sum()));
    }

    /** wallet movements, newest first; counts = the sum of the income */
    public Object cashRecord(Req r) {
        int me = user(r, "memberId").id;
        return m("list", newest(db.money, mv -> mv.memberId == me, mv -> m("change_type", mv.change_type,
                "change_amount", money(mv.amount), "time_cash", time(mv.time))),
                "count", count(db.money, mv -> mv.memberId == me), "counts", money(db.money.stream()
                        .filter(mv -> mv.memberId == me && mv.change_type == 1).mapToDouble(mv -> mv.amount).sum()));
    }

    public Object myCard(Req r) {
        int me = user(r, "memberId").id;
        return rows(db.cards, c -> c.memberId == me, c -> m("Bank_card", c.Bank_card, "deposit_bank", c.deposit_bank));
    }

    /** a card of a verified member in the verified name */
    public Object bindCard(Req r) {
        Db.User u = user(r, "memberId");
        String number = r.need("Bank_card", "银行卡号不能为空!");
        check(u.is_ok == 2, "您尚未完成身份验证，不能绑定银行卡!");
        check(nz(u.trueName).equals(r.s("trueName")), "真实姓名必须跟认证姓名相同!");
        check(count(db.cards, c -> c.memberId == u.id && c.Bank_card.equals(number)) == 0, "该银行卡已绑定！");
        add(db.cards, new Db.Card(), "memberId", u.id, "Bank_card", number,
                "deposit_bank", r.need("deposit_bank", "请选择开户行!"), "trueName", u.trueName);
        return none();
    }

    /** a tip to the video's author: pay_method 1 from the wallet (a red packet at once), 2 Alipay / 3 WeChat (a
     *  PayBean; the red packet comes when the payment service confirms it) */
    public Object dashang(Req r) {
        Db.User u = user(r, "memberId");
        Db.Video video = new Media(db).video(r);
        double amount = r.d("money");
        check(video.memberId != u.id, "不能给自己打赏！");
        check(amount >= 1, "打赏金额不能低于1元");
        Db.Tip t = new Db.Tip();
        t.memberId = u.id;
        t.memberIds = video.memberId;
        t.videoId = video.id;
        t.money = r2(amount);
        if (r.i("pay_method") == 1) {
            payPassword(u, r.s("wallet_password"));
            check(amount <= u.wallet, "余额不足！");
            move(u, -t.money, "打赏");
            add(db.tips, t);
            return m();
        }
        check(r.i("pay_method") == 2 || r.i("pay_method") == 3, "请选择支付方式");
        return payBean(r.i("pay_method"), t.money, 0, t, "打赏");
    }

    /** the tips the member received, newest first */
    public Object hongbao(Req r) {
        int me = user(r, "memberId").id;
        return newest(db.tips, t -> t.memberIds == me, t -> m("userName", name(db.user(t.memberId)),
                "time_marker", time(t.time), "status", t.status, "money", money(t.money),
                "image_head", nz(db.user(t.memberId).image_head), "markerId", "" + t.id, "memberId", t.memberId));
    }

    /** opens a tip: the wallet gets the money minus the 8.9% fee */
    public Object chai(Req r) {
        Db.User u = user(r, "memberId");
        Db.Tip t = db.tips.stream().filter(x -> ("" + x.id).equals(r.s("markerId")) && x.memberIds == u.id)
                .findFirst().orElseThrow(() -> fail("红包不存在！"));
        check(t.status == 1, "红包已经拆过了！");
        t.status = 2;
        move(u, r2(t.money * (1 - TIP_FEE)), "打赏收入");
        return none();
    }
}
