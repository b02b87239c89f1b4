package com.ixvafen.makefriends.activity;

public class MyOrderActivity{}
