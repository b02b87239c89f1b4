// Stand-in for the ImageSelector library's picker screen (com.yancy.imageselector, not served by any registry).
// It lists the image files (jpg, jpeg, png, gif, webp, bmp; newest first) found under the public Pictures and DCIM
// folders, the app's external Pictures folder, the config's filePath under external storage, and the folder named
// by the system property `makefriends.pictures.dir`. Views (built in code): the confirm Button android.R.id.button1
// ("确定"), and the list android.R.id.list holding one row per image: a thumbnail drawn by the app's ImageLoader and
// a CheckBox whose text and tag are the file's absolute path. Ticking is limited to one (single select) or to the
// configured maximum. Confirm returns RESULT_OK with the ticked paths (in ticking order) as the ArrayList<String>
// extra "select_result"; with nothing ticked, or on back, RESULT_CANCELED.
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ImageSelectorActivity extends Activity {
    public static final String EXTRA_RESULT = "select_result";

    static ImageConfig config;

    private final ArrayList<String> selected = new ArrayList<String>();
    private final List<CheckBox> boxes = new ArrayList<CheckBox>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ImageConfig cfg = config != null ? config : new ImageConfig.Builder(null).build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && cfg.steepToolBarColor != 0) {
            getWindow().setStatusBarColor(cfg.steepToolBarColor);
        }
        int pad = dp(12);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setPadding(pad, pad, pad, pad);
        if (cfg.titleBgColor != 0) {
            titleBar.setBackgroundColor(cfg.titleBgColor);
        }
        TextView title = new TextView(this);
        title.setText("图片");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        if (cfg.titleTextColor != 0) {
            title.setTextColor(cfg.titleTextColor);
        }
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button confirm = new Button(this);
        confirm.setId(android.R.id.button1);
        confirm.setText("确定");
        if (cfg.titleSubmitTextColor != 0) {
            confirm.setTextColor(cfg.titleSubmitTextColor);
        }
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.isEmpty()) {
                    setResult(RESULT_CANCELED);
                } else {
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, new ArrayList<String>(selected)));
                }
                finish();
            }
        });
        titleBar.addView(confirm);
        root.addView(titleBar);

        ScrollView scroll = new ScrollView(this);
        LinearLayout list = new LinearLayout(this);
        list.setId(android.R.id.list);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        final int max = cfg.mutiSelect ? cfg.maxSize : 1;
        List<File> images = findImages(cfg);
        if (images.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有图片");
            empty.setPadding(pad, pad, pad, pad);
            list.addView(empty);
        }
        for (File image : images) {
            final String path = image.getAbsolutePath();
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            ImageView thumb = new ImageView(this);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(thumb, new LinearLayout.LayoutParams(dp(64), dp(64)));
            if (cfg.imageLoader != null) {
                cfg.imageLoader.displayImage(this, path, thumb);
            }
            final CheckBox box = new CheckBox(this);
            box.setText(path);
            box.setTag(path);
            box.setChecked(cfg.pathList != null && cfg.pathList.contains(path) && selected.size() < max);
            if (box.isChecked()) {
                selected.add(path);
            }
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    if (!checked) {
                        selected.remove(path);
                        return;
                    }
                    if (max == 1) {
                        for (CheckBox other : boxes) {
                            if (other != box && other.isChecked()) {
                                other.setChecked(false);
                            }
                        }
                    } else if (selected.size() >= max) {
                        button.setChecked(false);
                        Toast.makeText(ImageSelectorActivity.this, "你最多只能选择" + max + "张照片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    selected.add(path);
                }
            });
            boxes.add(box);
            row.addView(box, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            list.addView(row);
        }
        setContentView(root);
    }

    /**
     * The real library takes its image list from the Android MediaStore. This stub instead walks
     * the listed folders on disk, four directory levels below each root, and orders files by
     * modification time. So pictures outside these folders never appear, and files count even when
     * no media scan has seen them.
     */
    private List<File> findImages(ImageConfig cfg) {
        List<File> dirs = new ArrayList<File>();
        dirs.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        dirs.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        dirs.add(getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        if (cfg.filePath != null) {
            dirs.add(new File(Environment.getExternalStorageDirectory(), cfg.filePath));
        }
        String extra = System.getProperty("makefriends.pictures.dir");
        if (extra != null) {
            dirs.add(new File(extra));
        }
        Map<String, File> found = new LinkedHashMap<String, File>();
        for (File dir : dirs) {
            collect(dir, found, 4);
        }
        List<File> images = new ArrayList<File>(found.values());
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                long d = b.lastModified() - a.lastModified();
                return d > 0 ? 1 : d < 0 ? -1 : a.getPath().compareTo(b.getPath());
            }
        });
        return images;
    }

    private static void collect(File dir, Map<String, File> found, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                if (depth > 0) {
                    collect(f, found, depth - 1);
                }
            } else if (isImage(f.getName())) {
                found.put(f.getAbsolutePath(), f);
            }
        }
    }

    private static boolean isImage(String name) {
        String n = name.toLowerCase(Locale.US);
        return n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png")
                || n.endsWith(".gif") || n.endsWith(".webp") || n.endsWith(".bmp");
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
