/*
 * Empty class with no members or behavior.
 */
package com.ixvafen.makefriends.presenter;

public class VideoDetailPresenter {
}
