/*
 * Client for the app's POST API. Each public method names one endpoint, encodes its parameters
 * with form or multipart, and hands them to post together with the Java type to decode into. post
 * runs the request on Rx's io scheduler and expects a JSON object whose code is 1. It converts the
 * data member of that object with Gson; any other code becomes an ApiException carrying the
 * server's msg. Results and errors reach the SubscriberRes on the Android main thread, and the
 * OkHttpClient and Gson are static and shared by every call.
 */
package com.ixvafen.makefriends.network;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ixvafen.makefriends.beans.ArrayBean;
import com.ixvafen.makefriends.beans.BlackBean;
import com.ixvafen.makefriends.beans.CashRecord;
import com.ixvafen.makefriends.beans.CommentsBean;
import com.ixvafen.makefriends.beans.EditInfoBean;
import com.ixvafen.makefriends.beans.ExpendRecordBean;
import com.ixvafen.makefriends.beans.FocusBean;
import com.ixvafen.makefriends.beans.HomeBean;
import com.ixvafen.makefriends.beans.HongBaoBean;
import com.ixvafen.makefriends.beans.InfoBean;
import com.ixvafen.makefriends.beans.IntroduceBean;
import com.ixvafen.makefriends.beans.MessagesBean;
import com.ixvafen.makefriends.beans.MyCardBean;
import com.ixvafen.makefriends.beans.MyOrderBean;
import com.ixvafen.makefriends.beans.MyPhotoBean;
import com.ixvafen.makefriends.beans.MyVideoBean;
import com.ixvafen.makefriends.beans.MyWallet;
import com.ixvafen.makefriends.beans.NeedInfoBean;
import com.ixvafen.makefriends.beans.NeedXQBean;
import com.ixvafen.makefriends.beans.NoticeBean;
import com.ixvafen.makefriends.beans.PayBean;
import com.ixvafen.makefriends.beans.PictureBean;
import com.ixvafen.makefriends.beans.SearchBean;
import com.ixvafen.makefriends.beans.VideoBean;
import com.ixvafen.makefriends.beans.VideoPlayerBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpUtils {
    /**
     * One OkHttpClient is reused by every request, so all calls share its connection pool and
     * default settings.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Gson instances are thread-safe, so this one is used from whichever io thread runs a request.
     */
    private static final Gson GSON = new Gson();
    /**
     * Separator that multipart looks for inside a map key to split it into a part name and a
     * filename, as in the key photo"; filename="a.jpg.
     */
    private static final String FILE_MARK = "\"; filename=\"";

    /**
     * Form endpoints like this one send params through form and expect data to be a single JSON
     * object mapped onto the given class. Register and RegisterTwo decode into UserBean the same
     * way.
     */
    public static void Login(SubscriberRes<UserBean> sub, Map<String, Object> params) {
        post(sub, "Login", form(params), UserBean.class);
    }

    public static void Register(SubscriberRes<UserBean> sub, Map<String, Object> params) {
        post(sub, "Register", form(params), UserBean.class);
    }

    public static void RegisterTwo(SubscriberRes<UserBean> sub, Map<String, Object> params) {
        post(sub, "RegisterTwo", form(params), UserBean.class);
    }

    /**
     * A TypeToken subclass is needed for generic targets because a class literal cannot carry
     * ArrayList<HomeBean>. The anonymous class keeps the element type, so Gson builds HomeBean
     * objects instead of maps.
     */
    public static void HomeList(SubscriberRes<ArrayList<HomeBean>> sub, Map<String, Object> params) {
        post(sub, "HomeList", form(params), new TypeToken<ArrayList<HomeBean>>() {}.getType());
    }

    public static void Focus(SubscriberRes<ArrayList<FocusBean>> sub, Map<String, Object> params) {
        post(sub, "Focus", form(params), new TypeToken<ArrayList<FocusBean>>() {}.getType());
    }

    /**
     * Action endpoints such as this one only report success or failure. Their data is read as a
     * list of strings, and a code other than 1 arrives at sub.onError as an ApiException.
     */
    public static void guanzhu(SubscriberRes<ArrayList<String>> sub, Map<String, Object> params) {
        post(sub, "guanzhu", form(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static void mygz(SubscriberRes<ArrayList<FocusBean>> sub, Map<String, Object> params) {
        post(sub, "mygz", form(params), new TypeToken<ArrayList<FocusBean>>() {}.getType());
    }

    /**
     * Paged listings decode data as an ArrayBean: the rows come from its list array, and any count
     * or totals key missing from the JSON leaves that field at 0 or null. RentalInfo reuses the
     * same NeedInfoBean element type.
     */
    public static void NeedInfo(SubscriberRes<ArrayBean<NeedInfoBean>> sub, Map<String, Object> params) {
        post(sub, "NeedInfo", form(params), new TypeToken<ArrayBean<NeedInfoBean>>() {}.getType());
    }

    public static void RentalInfo(SubscriberRes<ArrayBean<NeedInfoBean>> sub, Map<String, Object> params) {
        post(sub, "RentalInfo", form(params), new TypeToken<ArrayBean<NeedInfoBean>>() {}.getType());
    }

    public static void Near(SubscriberRes<ArrayList<NeedInfoBean>> sub, Map<String, Object> params) {
        post(sub, "Near", form(params), new TypeToken<ArrayList<NeedInfoBean>>() {}.getType());
    }

    public static void Notice(SubscriberRes<ArrayList<NoticeBean>> sub, Map<String, Object> params) {
        post(sub, "Notice", form(params), new TypeToken<ArrayList<NoticeBean>>() {}.getType());
    }

    public static void getNotice(SubscriberRes<ArrayList<NoticeBean>> sub, Map<String, Object> params) {
        post(sub, "getNotice", form(params), new TypeToken<ArrayList<NoticeBean>>() {}.getType());
    }

    /**
     * MenuNotice returns a bare array of orders, while MyOrder wraps the same MyOrderBean rows in
     * an ArrayBean, so switching a caller between them means switching the result type too.
     */
    public static void MenuNotice(SubscriberRes<ArrayList<MyOrderBean>> sub, Map<String, Object> params) {
        post(sub, "MenuNotice", form(params), new TypeToken<ArrayList<MyOrderBean>>() {}.getType());
    }

    public static void MyOrder(SubscriberRes<ArrayBean<MyOrderBean>> sub, Map<String, Object> params) {
        post(sub, "MyOrder", form(params), new TypeToken<ArrayBean<MyOrderBean>>() {}.getType());
    }

    public static void accept(SubscriberRes<ArrayList<String>> sub, Map<String, Object> params) {
        post(sub, "accept", form(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static void refuse(SubscriberRes<ArrayList<String>> sub, Map<String, Object> params) {
        post(sub, "refuse", form(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static void delete(SubscriberRes<ArrayList<String>> sub, Map<String, Object> params) {
        post(sub, "delete", form(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static void know(SubscriberRes<ArrayList<String>> sub, Map<String, Object> params) {
        post(sub, "know", form(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static void backorder(SubscriberRes<ArrayList<String>> sub, Map<String, Object> params) {
        post(sub, "backorder", form(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static void start(SubscriberRes<ArrayList<String>> sub, Map<String, Object> params) {
        post(sub, "start", form(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static void progress(SubscriberRes<ArrayList<String>> sub, Map<String, Object> params) {
        post(sub, "progress", form(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static void complete(SubscriberRes<ArrayList<String>> sub, Map<String, Object> params) {
        post(sub, "complete", form(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static void ping(SubscriberRes<ArrayList<String>> sub, Map<String, Object> params) {
        post(sub, "ping", form(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    /**
     * orderinfo reuses MyOrderBean for a single order object instead of a list.
     */
    public static void orderinfo(SubscriberRes<MyOrderBean> sub, Map<String, Object> params) {
        post(sub, "orderinfo", form(params), MyOrderBean.class);
    }

    /**
     * zhifu and dashang both decode into PayBean, with its alipay string and nested weixin fields.
     */
    public static void zhifu(SubscriberRes<PayBean> sub, Map<String, Object> params) {
        post(sub, "zhifu", form(params), PayBean.class);
    }

    public static void dashang(SubscriberRes<PayBean> sub, Map<String, Object> params) {
        post(sub, "dashang", form(params), PayBean.class);
    }

    public static void MyPhoto(SubscriberRes<ArrayList<MyPhotoBean>> sub, Map<String, Object> params) {
        post(sub, "MyPhoto", form(params), new TypeToken<ArrayList<MyPhotoBean>>() {}.getType());
    }

    public static void delect(SubscriberRes<ArrayList<String>> sub, Map<String, Object> params) {
        post(sub, "delect", form(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    /**
     * Upload endpoints take ready-made RequestBody parts. multipart turns each key into a part
     * name, and a part gets a filename only when its key contains FILE_MARK.
     */
    public static void UpLoadPhoto3(SubscriberRes<ArrayList<String>> sub, Map<String, RequestBody> params) {
        post(sub, "UpLoadPhoto3", multipart(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static void UpLoadPhoto(SubscriberRes<ArrayList<String>> sub, Map<String, RequestBody> params) {
        post(sub, "UpLoadPhoto", multipart(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static void UpLoadPhotos(SubscriberRes<ArrayList<String>> sub, Map<String, RequestBody> params) {
        post(sub, "UpLoadPhotos", multipart(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static void Opinion(SubscriberRes<ArrayList<String>> sub, Map<String, RequestBody> params) {
        post(sub, "Opinion", multipart(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static void Videos(SubscriberRes<ArrayList<String>> sub, Map<String, RequestBody> params) {
        post(sub, "Videos", multipart(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    /**
     * Video decodes an ArrayBean of VideoBean, and Gson leaves each row's transient bitmap null.
     */
    public static void Video(SubscriberRes<ArrayBean<VideoBean>> sub, Map<String, Object> params) {
        post(sub, "Video", form(params), new TypeToken<ArrayBean<VideoBean>>() {}.getType());
    }

    public static void MyVideo(SubscriberRes<ArrayList<MyVideoBean>> sub, Map<String, Object> params) {
        post(sub, "MyVideo", form(params), new TypeToken<ArrayList<MyVideoBean>>() {}.getType());
    }

    public static void delvideo(SubscriberRes<ArrayList<String>> sub, Map<String, Object> params) {
        post(sub, "delvideo", form(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static void videoxq(SubscriberRes<VideoPlayerBean> sub, Map<String, Object> params) {
        post(sub, "videoxq", form(params), VideoPlayerBean.class);
    }

    public static void collect(SubscriberRes<ArrayList<String>> sub, Map<String, Object> params) {
        post(sub, "collect", form(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static void pinglun(SubscriberRes<ArrayList<String>> sub, Map<String, Object> params) {
        post(sub, "pinglun", form(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    /**
     * collected returns the same VideoBean rows as a plain array rather than an ArrayBean.
     */
    public static void collected(SubscriberRes<ArrayList<VideoBean>> sub, Map<String, Object> params) {
        post(sub, "collected", form(params), new TypeToken<ArrayList<VideoBean>>() {}.getType());
    }

    public static void Comments(SubscriberRes<ArrayList<CommentsBean>> sub, Map<String, Object> params) {
        post(sub, "Comments", form(params), new TypeToken<ArrayList<CommentsBean>>() {}.getType());
    }

    public static void getImage(SubscriberRes<PictureBean> sub, Map<String, Object> params) {
        post(sub, "getImage", form(params), PictureBean.class);
    }

    public static void pingluns(SubscriberRes<ArrayList<String>> sub, Map<String, Object> params) {
        post(sub, "pingluns", form(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static void ShaiXuan(SubscriberRes<ArrayBean<SearchBean>> sub, Map<String, Object> params) {
        post(sub, "ShaiXuan", form(params), new TypeToken<ArrayBean<SearchBean>>() {}.getType());
    }

    public static void Search(SubscriberRes<ArrayList<SearchBean>> sub, Map<String, Object> params) {
        post(sub, "Search", form(params), new TypeToken<ArrayList<SearchBean>>() {}.getType());
    }

    /**
     * Change, Changes, Changess, resetPassword and applyExpend pass the raw ArrayList class. Gson
     * therefore fills the list with its default types (strings, Doubles, booleans, maps) rather
     * than a bean type.
     */
    public static void Change(SubscriberRes<ArrayList> sub, Map<String, Object> params) {
        post(sub, "Change", form(params), ArrayList.class);
    }

    public static void Changes(SubscriberRes<ArrayList> sub, Map<String, Object> params) {
        post(sub, "Changes", form(params), ArrayList.class);
    }

    public static void Changess(SubscriberRes<ArrayList> sub, Map<String, Object> params) {
        post(sub, "Changess", form(params), ArrayList.class);
    }

    public static void resetPassword(SubscriberRes<ArrayList> sub, Map<String, Object> params) {
        post(sub, "resetPassword", form(params), ArrayList.class);
    }

    public static void applyExpend(SubscriberRes<ArrayList> sub, Map<String, Object> params) {
        post(sub, "applyExpend", form(params), ArrayList.class);
    }

    /**
     * Both record endpoints use ArrayBean, so the response's count fields and the counts and
     * totals strings come back alongside the list.
     */
    public static void cashRecord(SubscriberRes<ArrayBean<CashRecord>> sub, Map<String, Object> params) {
        post(sub, "cashRecord", form(params), new TypeToken<ArrayBean<CashRecord>>() {}.getType());
    }

    public static void expendRecord(SubscriberRes<ArrayBean<ExpendRecordBean>> sub, Map<String, Object> params) {
        post(sub, "expendRecord", form(params), new TypeToken<ArrayBean<ExpendRecordBean>>() {}.getType());
    }

    /**
     * MyWallet's only field is private; Gson writes it by reflection, and callers read it through
     * getWallet.
     */
    public static void myWallet(SubscriberRes<MyWallet> sub, Map<String, Object> params) {
        post(sub, "myWallet", form(params), MyWallet.class);
    }

    public static void myCard(SubscriberRes<ArrayList<MyCardBean>> sub, Map<String, Object> params) {
        post(sub, "myCard", form(params), new TypeToken<ArrayList<MyCardBean>>() {}.getType());
    }

    public static void bindCard(SubscriberRes<ArrayList<String>> sub, Map<String, Object> params) {
        post(sub, "bindCard", form(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static void blacklist(SubscriberRes<ArrayList<BlackBean>> sub, Map<String, Object> params) {
        post(sub, "blacklist", form(params), new TypeToken<ArrayList<BlackBean>>() {}.getType());
    }

    public static void unblack(SubscriberRes<ArrayList<String>> sub, Map<String, Object> params) {
        post(sub, "unblack", form(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    /**
     * call, introduce and rule share IntroduceBean, and each fills whichever of its five strings
     * its response contains.
     */
    public static void call(SubscriberRes<IntroduceBean> sub, Map<String, Object> params) {
        post(sub, "call", form(params), IntroduceBean.class);
    }

    public static void introduce(SubscriberRes<IntroduceBean> sub, Map<String, Object> params) {
        post(sub, "introduce", form(params), IntroduceBean.class);
    }

    public static void rule(SubscriberRes<IntroduceBean> sub, Map<String, Object> params) {
        post(sub, "rule", form(params), IntroduceBean.class);
    }

    /**
     * mySelf and getInfo decode the same EditInfoBean profile shape.
     */
    public static void mySelf(SubscriberRes<EditInfoBean> sub, Map<String, Object> params) {
        post(sub, "mySelf", form(params), EditInfoBean.class);
    }

    public static void getInfo(SubscriberRes<EditInfoBean> sub, Map<String, Object> params) {
        post(sub, "getInfo", form(params), EditInfoBean.class);
    }

    public static void changeInfo(SubscriberRes<ArrayList<String>> sub, Map<String, Object> params) {
        post(sub, "changeInfo", form(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    /**
     * needxq and rentxq share NeedXQBean, which carries both a rentId and a needId.
     */
    public static void needxq(SubscriberRes<NeedXQBean> sub, Map<String, Object> params) {
        post(sub, "needxq", form(params), NeedXQBean.class);
    }

    public static void rentxq(SubscriberRes<NeedXQBean> sub, Map<String, Object> params) {
        post(sub, "rentxq", form(params), NeedXQBean.class);
    }

    public static void getNeed(SubscriberRes<InfoBean> sub, Map<String, Object> params) {
        post(sub, "getNeed", form(params), InfoBean.class);
    }

    public static void upNeed(SubscriberRes<ArrayList<String>> sub, Map<String, Object> params) {
        post(sub, "upNeed", form(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static void getRent(SubscriberRes<InfoBean> sub, Map<String, Object> params) {
        post(sub, "getRent", form(params), InfoBean.class);
    }

    public static void upRent(SubscriberRes<ArrayList<String>> sub, Map<String, Object> params) {
        post(sub, "upRent", form(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static void changeStatus(SubscriberRes<ArrayList<String>> sub, Map<String, Object> params) {
        post(sub, "changeStatus", form(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static void upSuborder(SubscriberRes<ArrayList<String>> sub, Map<String, Object> params) {
        post(sub, "upSuborder", form(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static void hongbao(SubscriberRes<ArrayList<HongBaoBean>> sub, Map<String, Object> params) {
        post(sub, "hongbao", form(params), new TypeToken<ArrayList<HongBaoBean>>() {}.getType());
    }

    public static void chai(SubscriberRes<ArrayList<String>> sub, Map<String, Object> params) {
        post(sub, "chai", form(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    /**
     * MessagesBean declares no fields, so decoding succeeds only when data is a JSON object or
     * absent, and the object's contents are discarded.
     */
    public static void mess(SubscriberRes<MessagesBean> sub, Map<String, Object> params) {
        post(sub, "mess", form(params), MessagesBean.class);
    }

    public static void alert(SubscriberRes<ArrayList<String>> sub, Map<String, Object> params) {
        post(sub, "alert", form(params), new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static void telblack(SubscriberRes<ArrayList<String>> sub, Map<String, Object> params) {
        post(sub, "telblack", form(params), new TypeToken<ArrayList<String>>() {}.getType());
    }


    /**
     * Form bodies skip null values, so a key mapped to null is not sent at all rather than sent
     * empty. Every other value is turned into text with String.valueOf; for example, Integer 3
     * becomes "3". Fields go out in the map's iteration order.
     */
    private static RequestBody form(Map<String, Object> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() != null) {
                builder.add(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return builder.build();
    }

    /**
     * Builds a multipart/form-data body. The part name and the filename both come from the map
     * key, because a RequestBody carries only the content and its media type.
     */
    private static RequestBody multipart(Map<String, RequestBody> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, RequestBody> e : params.entrySet()) {
            // Null parts are dropped, as null values are in form.
            if (e.getValue() == null) {
                continue;
            }
            String key = e.getKey();
            int mark = key.indexOf(FILE_MARK);
            // A key without FILE_MARK becomes a plain field part with no filename.
            if (mark < 0) {
                builder.addFormDataPart(key, null, e.getValue());
            } else {
                // Trace for the key img"; filename="x.png": mark is 3 and FILE_MARK is 13
                // characters long, so the text from index 16 is x.png". Cutting the trailing quote
                // leaves x.png, and the part name is img.
                String filename = key.substring(mark + FILE_MARK.length());
                // The closing quote is optional, so keys with or without it give the same
                // filename.
                if (filename.endsWith("\"")) {
                    filename = filename.substring(0, filename.length() - 1);
                }
                builder.addFormDataPart(key.substring(0, mark), filename, e.getValue());
            }
        }
        return builder.build();
    }

    /**
     * Every endpoint goes through here. The request is built and executed inside fromCallable, so
     * nothing is sent until the subscribe below, which follows at once. The returned Subscription
     * is not kept.
     */
    private static <T> void post(final SubscriberRes<T> sub, final String method, final RequestBody body, final Type type) {
        Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                // The URL is recomputed per call from Const.api(), so a change to the server
                // property takes effect on the next request. It is api() followed by App/ and the
                // endpoint name.
                Request request = new Request.Builder().url(Const.api() + "App/" + method).post(body).build();
                String text;
                // execute blocks, and that is why this callable runs on the io scheduler.
                // try-with-resources closes the response even if reading the body fails.
                try (Response response = CLIENT.newCall(request).execute()) {
                    // The HTTP status is not consulted; success is decided only by the JSON
                    // envelope below.
                    text = response.body().string();
                }
                // Text that is not JSON, or JSON that is not an object, throws here, and
                // fromCallable passes that exception to onError just like an ApiException.
                JsonObject envelope = new JsonParser().parse(text).getAsJsonObject();
                JsonElement code = envelope.get("code");
                // Only a code equal to 1 counts as success, and a missing code is treated as
                // failure. A string "1" also passes because getAsInt parses numeric strings, while
                // a non-numeric string throws and goes to onError.
                if (code == null || code.getAsInt() != 1) {
                    JsonElement msg = envelope.get("msg");
                    // The server's msg becomes the exception text; when msg is absent or JSON
                    // null, the fixed fallback text is used instead.
                    throw new ApiException(msg == null || msg.isJsonNull() ? "请求失败" : msg.getAsString());
                }
                // data is decoded into the caller's type. If data is missing, Gson returns null;
                // if its shape does not fit the type, Gson throws and the error reaches onError.
                return GSON.fromJson(envelope.get("data"), type);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    // fromCallable emits at most one value, so sub sees either one onNext followed
                    // by onCompleted, or a single onError. Because of observeOn above, all three
                    // callbacks run on the Android main thread.
                    @Override
                    public void onNext(T t) {
                        sub.onNext(t);
                    }

                    @Override
                    public void onCompleted() {
                        sub.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        sub.onError(e);
                    }
                });
    }
}
