package com.ixvafen.makefriends.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.makefriends.R;

/**
 * A small input dialog: a title, one edit field (R.id.tv_edit) and cancel / confirm buttons.
 * type 1: the field takes a (decimal) number, type 2: a numeric password, otherwise plain text.
 */
public class MyDialog extends Dialog {

    public interface DCListener {
        void onRightBtnClick(Dialog dialog);
    }

    private final DCListener listener;
    private final int type;

    public MyDialog(Context context, DCListener listener) {
        this(context, listener, 0);
    }

    public MyDialog(Context context, DCListener listener, int type) {
        super(context);
        this.listener = listener;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_my);
        EditText edit = (EditText) findViewById(R.id.tv_edit);
        if (type == 1) {
            edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (type == 2) {
            edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightBtnClick(MyDialog.this);
                }
            }
        });
    }

    /** the text of the TextView / EditText with that id */
    public String getText(int viewId) {
        return ((TextView) findViewById(viewId)).getText().toString();
    }

    /** sets the text of the TextView / EditText with that id (call after show()) */
    public MyDialog setText(int viewId, String text) {
        TextView view = (TextView) findViewById(viewId);
        view.setText(text);
        if (view instanceof EditText && text != null) {
            ((EditText) view).setSelection(text.length());
        }
        return this;
    }
}
