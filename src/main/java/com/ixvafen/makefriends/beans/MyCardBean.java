/*
 * One myCard row holding the Bank_card and deposit_bank strings.
 */
package com.ixvafen.makefriends.beans;

public class MyCardBean {
    public String Bank_card;
    public String deposit_bank;
}
