/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.ixvafen.makefriends.adapter;

public class CommentAdapter {
}
