/*
 * Shows the user's videos in a two-column grid and lets the user add a video by recording it or by
 * picking one from the device. A picked file, or a path sent by local broadcast, is split into a
 * directory and a name, then re-encoded with FFmpeg into a file beside it, then uploaded through
 * the presenter. If re-encoding fails, the original file is uploaded instead. A recording is
 * uploaded as it is, from the output path chosen before the recorder opened. The fields path,
 * fileName, duration and videoPath carry state from the call that starts an operation to the
 * asynchronous callback that later reads them, so getForFileName must run before yasuo.
 */
package com.ixvafen.makefriends.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.duanqu.qupai.android.app.QupaiServiceImpl;
import com.duanqu.qupai.engine.session.MovieExportOptions;
import com.duanqu.qupai.engine.session.VideoSessionCreateInfo;
import com.duanqu.qupai.recorder.EditorCreateInfo;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.ixvafen.makefriends.R;
import com.ixvafen.makefriends.activity.MainActivity;
import com.ixvafen.makefriends.activity.SearchActivity;
import com.ixvafen.makefriends.activity.VideoPlayerActivity;
import com.ixvafen.makefriends.adapter.VideoAdapter;
import com.ixvafen.makefriends.base.SwipeRefreshFragment;
import com.ixvafen.makefriends.beans.VideoBean;
import com.ixvafen.makefriends.network.Const;
import com.ixvafen.makefriends.presenter.VideoPresenter;
import com.ixvafen.makefriends.utils.FileUtils;
import com.ixvafen.makefriends.utils.StringUtil;
import com.ixvafen.makefriends.utils.ToolsUtils;
import com.ixvafen.makefriends.view.Contant;

import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissonItem;

/**
 * A swipe-refresh list fragment typed on its presenter, adapter and item bean. The fields page,
 * adapter, presenter and rootView, and the showDialog and dismissDialog helpers used below, are
 * inherited from the base.
 */
public class VideoFragment extends SwipeRefreshFragment<VideoPresenter, VideoAdapter, VideoBean> {
    /**
     * A single editor config reused by every recording start; startRecordActivity overwrites its
     * session info, output paths and thumbnail size each time.
     */
    private final EditorCreateInfo _CreateInfo = new EditorCreateInfo();
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.iv_tianjia)
    ImageView iv_tianjia;
    @Bind(R.id.iv_col)
    ImageView iv_col;
    /**
     * Request code for the recorder. It differs from the picker's 10010, and that difference is
     * how onActivityResult tells the two results apart.
     */
    public static int QUPAI_RECORD_REQUEST = 101;
    /**
     * Output file chosen before the recorder opens; onActivityResult reads it back to upload the
     * recording.
     */
    private String videoPath;
    private int beautySkinProgress;
    /**
     * Duration as text. It is set from the picked video's store row or from a broadcast extra,
     * then sent with the upload.
     */
    public String duration;
    String pic = "";
    public BroadcastReceiver mItemViewListClickReceiver;
    FFmpeg ffmpeg;
    /**
     * Directory part of the last path split by getForFileName, including its trailing slash; yasuo
     * writes the re-encoded file here.
     */
    private String path;
    @Bind(R.id.recycle_view)
    RecyclerView recycle_view;
    private String fileName;
    public LocalBroadcastManager broadcastManager;
    private String videoScreenshot;
    private String directory;
    /**
     * Width and height from the last successful getVideoScreen read; they hold "0" until such a
     * read happens.
     */
    private String width = "0";
    private String height = "0";
    private String filePath;
    public String[] thumbnail;
    private String videoUri;


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Two columns per row.
        return new GridLayoutManager(getContext(),2);
    }

    @Override
    protected VideoAdapter provideAdapter() {
        return new VideoAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_video;
    }

    @Override
    protected String provideTitle() {
        return "视频";
    }

    @Override
    public VideoPresenter createPresenter() {
        // showDialog is called each time the base asks for a presenter, in addition to creating
        // the presenter.
        showDialog();
        return new VideoPresenter();
    }
    @Override
    protected void initAllMembersView(View view) {
        // The receiver registered here is the one onDestroyView unregisters. ffmpeg must be
        // assigned here before any yasuo call reaches execFFmpegBinary.
        super.initAllMembersView(view);
        createLocalBroadcastManager();
        iv_back.setVisibility(View.INVISIBLE);
        ffmpeg = FFmpeg.getInstance(getContext());
        loadFFMpegBinary();
    }


    public void getForFileName(String path) {
        // Splits at the last slash, e.g. "/sdcard/DCIM/a.mp4" gives fileName "a.mp4" and path
        // "/sdcard/DCIM/". With no slash, lastIndexOf returns -1, so fileName is the whole string
        // and path is empty. A null argument throws.
        fileName = path.substring(path.lastIndexOf("/") + 1);
        this.path = path.substring(0, path.lastIndexOf("/") + 1);
    }
    private void loadFFMpegBinary() {
        // A load failure, whether reported through the callback or thrown as an exception, only
        // shows a dialog; later yasuo calls still go to execFFmpegBinary.
        try {
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {
                    showUnsupportedExceptionDialog();
                }
            });
        } catch (FFmpegNotSupportedException e) {
            showUnsupportedExceptionDialog();
        }
    }
    private void showUnsupportedExceptionDialog() {

        // The dialog cannot be cancelled, so it stays until its single button is pressed, and that
        // button only dismisses it.
        new MaterialDialog.Builder(getContext())
                .title("Device not supported")
                .titleColor(Color.WHITE)
                .contentColor(Color.WHITE)
                .positiveColor(Const.COLOR_YELLOW)
                .negativeColor(Const.COLOR_YELLOW)
                .content("FFmpeg is not supported on your device!")
                .positiveText("Yes")
                .backgroundColor(Const.COLOR_BG)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void execFFmpegBinary(final String[] command) {
        // The command runs asynchronously, and the handler picks the file to upload. Both branches
        // send fileName as the upload name but differ in the file: failure uploads path+fileName,
        // the original, while success uploads path+"new4temp"+fileName. path and fileName are read
        // when the callback fires, not when the command is started.
        try {
            ffmpeg.execute(command, new ExecuteBinaryResponseHandler() {
                @Override
                public void onFailure(String s) {
                    addTextViewToLayout("视频校验失败，开始上传原视频" );
                    // The failure branch dismisses the dialog opened by yasuo and refreshes the
                    // adapter before uploading the unchanged original.
                    dismissDialog();
                    // Reads the file's width and height into the width and height fields.
                    getVideoScreen(path+fileName);
                    recycle_view.smoothScrollToPosition(0);
                    adapter.notifyDataSetChanged();
                    presenter.upLoadVideo(rootView, fileName,path+fileName,duration);//文件名，路径
                }

                @Override
                public void onSuccess(String s) {
                    addTextViewToLayout("视频校验成功，开始上传处理后的视频");
                    // Reads the metadata of the re-encoded output, not of the source file.
                    getVideoScreen(path+"new4temp"+fileName);
                    recycle_view.smoothScrollToPosition(0);
                    presenter.upLoadVideo(rootView, fileName,path+"new4temp"+fileName,duration);//文件名，路径

                }

                @Override
                public void onProgress(String s) {
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onFinish() {

                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            /* do nothing for now */
        }
    }

    private void addTextViewToLayout(String text) {
        // Shows the text as a long Toast; nothing is added to the layout.
        Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
    }
    /**
     * Reads width and height metadata from a local path or URL, stores them in the width and
     * height fields, and returns them as [width, height]. Any exception is logged and the method
     * returns null. The retriever is released in finally on every path, and errors from release
     * are only logged.
     */
    private ArrayList<String> getVideoScreen(String mUri) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (mUri != null) {
                mmr.setDataSource(mUri);// 网络视频 或者是本地视频
            }
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String w = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = mmr
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            this.width = w;
            this.height = h;
            ArrayList<String> arr = new ArrayList<>();
            arr.add(w);
            arr.add(h);
            return arr;
        } catch (Exception ex) {
            Log.e("TAG","MediaMetadataRetriever exception " + ex);
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                Log.e("TAG","MediaMetadataRetriever release " + e);
            }
        }
        return null;
    }
    @OnClick({R.id.iv_col, R.id.iv_tianjia})
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.iv_col:
                startActivity(new Intent(getContext(), SearchActivity.class).putExtra("from","video"));
                break;
            case R.id.iv_tianjia:
                // Asks for camera, storage and phone-state permissions together. Only the onFinish
                // callback acts, by opening the source dialog; the close, deny and grant callbacks
                // do nothing.
                List<PermissonItem> permissonItems = new ArrayList<PermissonItem>();
                permissonItems.add(new PermissonItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));
                permissonItems.add(new PermissonItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", R.drawable.permission_ic_memory));
                permissonItems.add(new PermissonItem(Manifest.permission.READ_PHONE_STATE, "电话", R.drawable.rc_voip_phone));
                HiPermission.create(getContext())
                        .permissions(permissonItems)
                        .checkMutiPermission(new PermissionCallback() {
                            @Override
                            public void onClose() {
                            }

                            @Override
                            public void onFinish() {
                                showVideoDialog();
                            }

                            @Override
                            public void onDeny(String permisson, int position) {
                            }

                            @Override
                            public void onGuarantee(String permisson, int position) {
                            }
                        });
                break;
        }
    }
    @Override
    public void onItemClick(View v, int position) {
        Log.e("TAG",""+adapter.mData.get(position).videoId);
        if (StringUtil.isEmpty(adapter.mData.get(position).video_path)){
            snb("该视频已被删除！");
        }else {
            startActivity(new Intent(getContext(), VideoPlayerActivity.class)
                    .putExtra("path",Const.base()+adapter.mData.get(position).video_path)
                    .putExtra("videoId",adapter.mData.get(position).videoId)
                    .putExtra("image",adapter.mData.get(position).image_head)
                    .putExtra("videoImg",adapter.mData.get(position).video_img));
        }
    }
    public void showVideoDialog() {
        // 底部选择视频来源
        final CharSequence[] items = {"本地选取", "录像"};
        // The dialog is skipped when the activity is finishing. With two items, index 1 starts
        // recording and index 0 opens the picker.
        if (!getActivity().isFinishing()) {
            AlertDialog dlg = new AlertDialog.Builder(getContext())
                    .setTitle("选择视频")
                    .setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int item) {
                            if (item == 1) {
                                startRecordActivity();
                            } else{
                                Video();
                            }
                        }
                    })
                    .create();
            dlg.show();
        }


    }
    public void yasuo(String path, String fileName) {
        // Precondition: getForFileName must already have split this same path. The input comes
        // from the path argument, but the output is built from the field this.path plus the
        // fileName argument. Example: "/sdcard/DCIM/a.mp4" is written to
        // "/sdcard/DCIM/new4tempa.mp4". The command uses 2 threads, x264 ultrafast at CRF 26 and
        // MP3 audio at 128k, and -y overwrites any existing output.
        showDialog();
        // 用 ffmpeg 重新编码，输出到同目录下以 new4temp 为前缀的文件
        String[] cmd = {"-threads", "2", "-i", path, "-vcodec", "libx264", "-preset", "ultrafast", "-crf", "26", "-y",
                "-acodec", "libmp3lame", "-ab", "128k", this.path + "new4temp" + fileName};//每项一个参数，路径中有空格也不拆开
        if (cmd.length != 0) {
            execFFmpegBinary(cmd);
        } else {
            dismissDialog();
            Toast.makeText(getContext(), "输入空的压缩命令", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the system picker over external videos; the choice comes back to onActivityResult with
     * request code 10010.
     */
    public void Video() {
        // 选择视频界面
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 10010);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results, and results with no data intent, are ignored for both request codes.
        // For a recording, the data intent only has to be non-null, because the file comes from
        // videoPath and the upload name is a fixed string.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }

            // 获得视频URI
            if (requestCode == QUPAI_RECORD_REQUEST) {
                recycle_view.smoothScrollToPosition(0);
                presenter.upLoadVideo(rootView, "视频",videoPath,duration+"");
            }else if (requestCode == 10010) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    // Looks up the picked item's store row. A null cursor or an empty result ends
                    // handling with nothing uploaded.
                    Cursor cursor = getContext().getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null) {
                        // 说明查找到了多媒体数据库对应的视频数据
                        if (cursor.moveToFirst()) {
                            int videoId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                            String videoTitle = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                            videoUri = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                            Log.e("TAG","videoUri="+videoUri);
                            // DURATION is read as an int in milliseconds and stored as text, e.g.
                            // 15320 becomes "15320".
                            duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))+"";
                            long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                            //获得缩影图片
                            // 文件路径
                            String imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
                            // 图片ID
                            int imageId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
                            Log.e("TAG","imageId="+imageId);
                            // Builds a micro thumbnail from the file path and saves it through
                            // ToolsUtils. The bean below is filled with the path, the bitmap and
                            // the saved image.
                            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(imagePath, MediaStore.Video.Thumbnails.MICRO_KIND);
                            String videoImg = ToolsUtils.saveImageToGallery(getContext(),bitmap);
                            VideoBean vob = new VideoBean();
                            vob.video_path = videoUri;
                            vob.bitmap = bitmap;
                            vob.video_img = videoImg;
                            // The split must come first, because yasuo builds its output path from
                            // this.path.
                            getForFileName(videoUri);
                            yasuo(videoUri,fileName);//上传
                        }
                        // The cursor is closed after reading, whether or not a row was found.
                        cursor.close();
                    }
                }
            }
        }
    }
    /** 开始录制视频 */
    private void startRecordActivity() {
        // Beauty smoothing is turned off below, though its level is set to 100. Duration bounds
        // and encoder defaults come from Contant, and capture is 400x480 from the back camera with
        // the flash on and a watermark at position 1.
        beautySkinProgress = 100;

        MovieExportOptions.Builder movie_options_builder = new MovieExportOptions.Builder()
                .setVideoProfile("high")
                .setVideoBitrate(Contant.DEFAULT_BITRATE)
                .setVideoPreset(Contant.DEFAULT_VIDEO_Preset)
                .setVideoRateCRF(Contant.DEFAULT_VIDEO_RATE_CRF)
                .setOutputVideoLevel(Contant.DEFAULT_VIDEO_LEVEL)
                .setOutputVideoTune(Contant.DEFAULT_VIDEO_TUNE)
                .configureMuxer(Contant.DEFAULT_VIDEO_MOV_FLAGS_KEY,Contant.DEFAULT_VIDEO_MOV_FLAGS_VALUE);

        MovieExportOptions movie_options = movie_options_builder.build();


        VideoSessionCreateInfo create_info = new VideoSessionCreateInfo.Builder()
                .setOutputDurationLimit(Contant.DEFAULT_DURATION_MAX_LIMIT_TWO)
                .setOutputDurationMin(Contant.DEFAULT_DURATION_LIMIT_MIN_TWO)
                .setMovieExportOptions(movie_options)                                   //音视频导出参数设置
                .setWaterMarkPath(Contant.WATER_MARK_PATH)                              //水印路径
                .setWaterMarkPosition(1)                                                //水印位置
                .setBeautyProgress(beautySkinProgress)                                  //美颜进度
                .setBeautySkinOn(false)                                                 //美颜
                .setCameraFacing(Camera.CameraInfo.CAMERA_FACING_BACK) //前后置手机镜头
                .setVideoSize(400,480)                       //视频分辨率
                .setCaptureHeight(118)                                                  //采集高度
                .setBeautySkinViewOn(false)                                            //美颜调节控件是否显示
                .setFlashLightOn(true)                                                 //闪关灯是否开启
                .setTimelineTimeIndicator(true)                                         //时间轴滑动指示时间
                .build();

        _CreateInfo.setSessionCreateInfo(create_info);
        _CreateInfo.setNextIntent(null);
        _CreateInfo.setOutputThumbnailSize(400,480);

        // Stored in the field before the recorder opens, because onActivityResult reads it to find
        // the finished file. The thumbnail is written beside it with ".png" appended.
        videoPath = FileUtils.newOutgoingFilePath(getActivity());

        _CreateInfo.setOutputVideoPath(videoPath);

        final String thumbnail_path = videoPath + ".png";
        _CreateInfo.setOutputThumbnailPath(thumbnail_path);

        QupaiServiceImpl qupaiService = new QupaiServiceImpl.Builder()
                .setEditorCreateInfo(_CreateInfo)
                .build();

        if (getActivity() != null) {
            try {
                // Any exception from opening the record page is treated as a missing camera
                // permission and reported with snb.
                qupaiService.showRecordPage(getActivity(), QUPAI_RECORD_REQUEST);
            }catch (Exception e){
                snb("请开启相机权限！");
            }

        } else {
            Activity activity = new MainActivity();
            try {
                qupaiService.showRecordPage(activity, QUPAI_RECORD_REQUEST);
            }catch (Exception e){
                snb("请开启相机权限！");
            }

        }
    }

    public void createLocalBroadcastManager() {
        // Registers one receiver for two actions on the app-local broadcast bus; onDestroyView
        // removes it.
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        // 列表刷新与待上传视频路径两种广播
        intentFilter.addAction("android.intent.action.VIDEO");
        intentFilter.addAction("android.intent.action.PATH");

        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String path = intent.getStringExtra("path");
                // Runs for both actions, so a VIDEO broadcast also overwrites duration, possibly
                // with null.
                duration = intent.getStringExtra("duration");
                switch (intent.getAction()) {
                    case "android.intent.action.VIDEO":
                        recycle_view.smoothScrollToPosition(0);
                        adapter.notifyDataSetChanged();
                        // Reloads the list from the first page, 20 items per page, after scrolling
                        // to the top.
                        page = 1;
                        presenter.getList(rootView, page, 20);
                        break;
                    case "android.intent.action.PATH":
                        // Follows the same split-then-yasuo steps as a picked video.
                        getForFileName(path);
                        yasuo(path,fileName);//上传
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        // The receiver uses recycle_view and adapter, so it is removed before the base tears down
        // the view. The next initAllMembersView registers it again.
        broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        super.onDestroyView();
    }
}
