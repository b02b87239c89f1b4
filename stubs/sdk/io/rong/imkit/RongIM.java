// Stand-in for the Rong Cloud IM SDK (not served by any registry): connect accepts exactly the tokens the API
// server issues at login (`token-<memberId>`) and reports that member id; the user-info cache is an in-memory map
// filled through refreshUserInfoCache or the app's UserInfoProvider; startPrivateChat opens ConversationStubActivity.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final Pattern TOKEN = Pattern.compile("token-(\\d+)");
    private static final RongIM INSTANCE = new RongIM();
    private static volatile UserInfoProvider userInfoProvider;
    private static volatile boolean cacheUserInfo;
    private static final Map<String, UserInfo> USER_INFO = new ConcurrentHashMap<String, UserInfo>();
    private static final CopyOnWriteArrayList<UserInfoObserver> OBSERVERS = new CopyOnWriteArrayList<UserInfoObserver>();

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    /** Told when a user's info enters the cache (the conversation screen shows the name). */
    interface UserInfoObserver {
        void onUserInfo(UserInfo userInfo);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        final Matcher m = TOKEN.matcher(token == null ? "" : token);
        final boolean ok = m.matches();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (ok) {
                    callback.onSuccess(m.group(1));
                } else {
                    callback.onTokenIncorrect();
                    callback.onError(RongIMClient.ErrorCode.RC_CONN_TOKEN_INCORRECT);
                }
            }
        });
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    public void refreshUserInfoCache(final UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) {
            return;
        }
        USER_INFO.put(userInfo.getUserId(), userInfo);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (UserInfoObserver observer : OBSERVERS) {
                    observer.onUserInfo(userInfo);
                }
            }
        });
    }

    /** Leaves the chat session: the user-info cache and provider of the signed-in user are dropped. */
    public void logout() {
        USER_INFO.clear();
        userInfoProvider = null;
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        Intent intent = new Intent(context, ConversationStubActivity.class)
                .putExtra(ConversationStubActivity.EXTRA_TARGET_ID, targetId)
                .putExtra(ConversationStubActivity.EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The cached info, else what the provider answers (cached when the provider was set to cache). */
    static UserInfo getUserInfo(String userId) {
        UserInfo info = USER_INFO.get(userId);
        if (info == null && userInfoProvider != null) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null && cacheUserInfo) {
                USER_INFO.put(userId, info);
            }
        }
        return info;
    }

    static void addUserInfoObserver(UserInfoObserver observer) {
        OBSERVERS.add(observer);
    }

    static void removeUserInfoObserver(UserInfoObserver observer) {
        OBSERVERS.remove(observer);
    }
}
