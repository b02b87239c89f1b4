/*
 * Declares no fields or methods.
 */
package com.ixvafen.makefriends.beans;

public class RentalInfoBean {
}
