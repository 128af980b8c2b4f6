/*
 * Stand-in for ImgSel (com.yuyh.imgsel:library, not served by any registry): the picture list. It lists the
 * config's folder (or the device's pictures), lets the user pick one (or several, up to maxNum, then confirm),
 * crops a single pick to the config's output size when asked, and returns the paths as the String list extra
 * "result".
 */
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuyh.library.imgsel.common.a;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Builds its screen in code: a three-column picture grid under a title bar whose confirm count
 * shows only in multi-select. Paths load at creation from the config's folder, newest modified
 * first, or else from MediaStore by date modified descending. Choices live in the shared static
 * list of common.a, cleared at creation; a tap toggles a path up to maxNum and dims chosen cells.
 * A single-select tap finishes at once, cropping first when needCrop is set: with aspect 1:1,
 * output 400x400 and a 1200x800 picture, the centre 800x800 from x=200 is scaled to 400x400; if
 * decoding or writing fails, the original path comes back.
 */
public class ISListActivity extends Activity {
    private static final String EXTRA_CONFIG = "config";
    private ISListConfig config;
    private final List<String> paths = new ArrayList<>();
    private TextView confirmView;
    private BaseAdapter adapter;

    public static Intent intent(Context context, ISListConfig config) {
        return new Intent(context, ISListActivity.class).putExtra(EXTRA_CONFIG, config);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ISListConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (config == null) {
            config = new ISListConfig.Builder().build();
        }
        a.a.clear();
        loadPaths();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(24, 24, 24, 24);
        TextView title = new TextView(this);
        title.setText("图片");
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        confirmView = new TextView(this);
        confirmView.setTextSize(16);
        confirmView.setOnClickListener(v -> finishWith(new ArrayList<>(a.a)));
        confirmView.setVisibility(config.multiSelect ? View.VISIBLE : View.GONE);
        bar.addView(confirmView);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public Object getItem(int position) {
                return paths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(ISListActivity.this);
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 320));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String path = paths.get(position);
                view.setAlpha(a.a.contains(path) ? 0.5f : 1f);
                com.yuyh.library.imgsel.a.a().a(ISListActivity.this, path, view);
                return view;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onPick(paths.get(position)));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.setBackgroundColor(Color.WHITE);
        setContentView(root);
        showCount();
    }

    private void loadPaths() {
        if (config.directory != null) {
            File[] files = new File(config.directory).listFiles(
                    f -> f.isFile() && f.getName().toLowerCase(Locale.ROOT).matches(".*\\.(jpe?g|png|webp|bmp|gif)"));
            if (files != null) {
                Arrays.sort(files, (x, y) -> Long.compare(y.lastModified(), x.lastModified()));
                for (File f : files) {
                    paths.add(f.getAbsolutePath());
                }
            }
            return;
        }
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
    }

    private void onPick(String path) {
        if (!config.multiSelect) {
            ArrayList<String> result = new ArrayList<>();
            result.add(config.needCrop ? crop(path) : path);
            finishWith(result);
            return;
        }
        if (a.a.contains(path)) {
            a.a.remove(path);
        } else if (a.a.size() < config.maxNum) {
            a.a.add(path);
        }
        adapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        confirmView.setText(String.format(Locale.ROOT, "确定(%d/%d)", a.a.size(), config.maxNum));
    }

    /** Centre part of the picture at the config's aspect, scaled to its output size, as a JPEG in the cache. */
    private String crop(String path) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return path;
        }
        int width = source.getWidth();
        int height = Math.min(source.getHeight(), width * config.aspectY / config.aspectX);
        width = height * config.aspectX / config.aspectY;
        Bitmap part = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2,
                width, height);
        Bitmap scaled = Bitmap.createScaledBitmap(part, config.outputX, config.outputY, true);
        File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            return path;
        }
        return out.getAbsolutePath();
    }

    private void finishWith(ArrayList<String> result) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", result));
        finish();
    }
}
