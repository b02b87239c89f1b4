package com.ixvafen.makefriends.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Toast;

import com.ixvafen.makefriends.beans.NoticeBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ToolsUtils {

    /** screen size in pixels, set by BaseApp at start */
    public static int M_SCREEN_WIDTH;
    public static int M_SCREEN_HEIGHT;

    private static final Random RANDOM = new Random();

    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** a plain text part of a multipart request */
    public static RequestBody getBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), text == null ? "" : text);
    }

    /** a file part of a multipart request, typed by the file's extension */
    public static RequestBody getBody(File file) {
        return RequestBody.create(MediaType.parse(contentType(file.getName())), file);
    }

    private static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        String ext = n.lastIndexOf('.') < 0 ? "" : n.substring(n.lastIndexOf('.') + 1);
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "bmp":
                return "image/bmp";
            case "mp4":
                return "video/mp4";
            case "3gp":
                return "video/3gpp";
            case "mov":
                return "video/quicktime";
            default:
                return "application/octet-stream";
        }
    }

    /** opens Android's share sheet with the title as subject and the text followed by the link */
    public static void showShare(Context context, String title, String titleUrl, String text, String imageUrl) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text + " " + titleUrl);
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /** writes the bitmap as a JPEG under the app's pictures dir; returns its path, or null when it cannot */
    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** the content of one notice picked at random ("" when there is none) */
    public static String getRandomindex(List<NoticeBean> notices) {
        if (notices == null || notices.isEmpty()) {
            return "";
        }
        NoticeBean notice = notices.get(RANDOM.nextInt(notices.size()));
        return notice == null || notice.content == null ? "" : notice.content;
    }
}
