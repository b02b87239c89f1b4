/*
 * One cashRecord row: an int change_type, with the amount and time kept as strings.
 */
package com.ixvafen.makefriends.beans;

public class CashRecord {
    public int change_type;
    public String change_amount;
    public String time_cash;
}
