// Stand-in for the Rong Cloud IM SDK (not served by any registry): the connect callback and its error codes.
// RongIM.connect reports through ConnectCallback on the main thread.
package io.rong.imlib;

public class RongIMClient {

    public enum ErrorCode {
        /** The token is not one the API server issued (`token-<memberId>`). */
        RC_CONN_TOKEN_INCORRECT
    }

    public abstract static class ConnectCallback {

        /** Called before onError when the token is not accepted. */
        public void onTokenIncorrect() {
        }

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }
}
