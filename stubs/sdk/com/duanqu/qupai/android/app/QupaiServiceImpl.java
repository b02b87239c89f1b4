// Stand-in for the Qupai recorder SDK (not served by any registry): there is no camera here; showRecordPage starts
// QupaiRecordStubActivity for a result, and that screen answers with the video file named by the system property
// `makefriends.recorder.video` as the recording (extras "path" and "duration"), or RESULT_CANCELED without one.
package com.duanqu.qupai.android.app;

import android.app.Activity;
import android.content.Intent;

import com.duanqu.qupai.recorder.EditorCreateInfo;

public class QupaiServiceImpl {
    private final EditorCreateInfo editorCreateInfo;

    QupaiServiceImpl(Builder builder) {
        editorCreateInfo = builder.editorCreateInfo;
    }

    public void showRecordPage(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, QupaiRecordStubActivity.class), requestCode);
    }

    public static class Builder {
        private EditorCreateInfo editorCreateInfo;

        public Builder setEditorCreateInfo(EditorCreateInfo info) {
            editorCreateInfo = info;
            return this;
        }

        public QupaiServiceImpl build() {
            return new QupaiServiceImpl(this);
        }
    }
}
