/*
 * Unchecked error that HttpUtils.post throws with the server's msg whenever the response code is
 * not 1.
 */
package com.ixvafen.makefriends.network;

public class ApiException extends RuntimeException {
    public ApiException(String msg) {
        super(msg);
    }
}
