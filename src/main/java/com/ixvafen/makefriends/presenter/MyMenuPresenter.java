/*
 * Adds nothing to BasePresenter and uses the raw, untyped type.
 */
package com.ixvafen.makefriends.presenter;

import com.ixvafen.makefriends.base.BasePresenter;

public class MyMenuPresenter extends BasePresenter {

}
