/*
 * Response of myWallet; Gson writes the private wallet field by reflection, and getWallet only
 * reads it.
 */
package com.ixvafen.makefriends.beans;

public class MyWallet {
    private String wallet;

    public String getWallet() {
        return wallet;
    }
}
