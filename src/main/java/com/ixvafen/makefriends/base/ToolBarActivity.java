/*
 * Fills the shared title bar during the initToolBar step of onCreate. It sets the title if one is
 * given, makes the back view finish the screen, and shows or hides the right-hand text button.
 */
package com.ixvafen.makefriends.base;

import android.view.View;
import android.widget.TextView;

import com.ixvafen.makefriends.R;

/**
 * 带标题栏的界面：返回键 iv_back、标题 toolbar_title、右侧按钮 tv_edit（provideButton() 为 null 时隐藏）
 */
public abstract class ToolBarActivity<P extends BasePresenter> extends BaseActivity<P> {
    protected TextView tv_edit;

    @Override
    void initToolBar(String title, String button) {
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        if (toolbarTitle != null && title != null) {
            toolbarTitle.setText(title);
        }
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // A protected field, so subclasses can use it later. It stays null if the layout has no
        // tv_edit.
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        if (tv_edit != null) {
            if (button == null) {
                tv_edit.setVisibility(View.GONE);
            } else {
                tv_edit.setVisibility(View.VISIBLE);
                tv_edit.setText(button);
            }
        }
    }
}
