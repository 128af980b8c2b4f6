/*
 * Shows the images found under the water folder on external storage in a swipeable pager. The user
 * can delete the page in view, open the edit screen, close, or open the image list screen.
 * onCreate loads the list, binds the buttons and builds a confirm dialog. setupPager then attaches
 * the adapter, a page listener that tracks the current path and position, and the dialog's confirm
 * handler. Confirming calls deleteImage, which removes the media entry or file and drops the item
 * from the shared list through the adapter, so the pager redraws without it.
 */
package velsalix.com.hrssipad.modules.watercamera.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.jess.arms.util.i_2;
import com.jess.arms.widget.ChangePwdDialog;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import velsalix.com.hrssipad.R;
import velsalix.com.hrssipad.model.entity.WaterImagePath;
import velsalix.com.hrssipad.modules.watercamera.eidt.EditWaterActivity;
import velsalix.com.hrssipad.watermark2.WaterImageLister;

public class PreViewActivity extends AppCompatActivity implements View.OnClickListener {

    private ISListConfig listConfig;
    private Boolean fromH5;
    private static Activity listActivity;
    private TextView chooseButton;

    /**
     * Field initializers run before this body wherever they appear in the class, so waterDirectory
     * is already set when it is passed to the builder.
     */
    public PreViewActivity() {
        ISListConfig.Builder builder = new ISListConfig.Builder();
        builder.a(true);
        builder.c(false);
        builder.b(Color.parseColor("#008c83"));
        builder.c(Color.parseColor("#008c83"));
        builder.b(false);
        builder.a(waterDirectory);
        builder.a(1);
        listConfig = builder.a();
    }

    private ImageView closeButton;
    private String currentImagePath = "";
    private int currentPosition;
    private ChangePwdDialog confirmDialog;
    /**
     * Shared by the list config built in the constructor and by onCreate, which lists images from
     * this same folder.
     */
    private String waterDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "water";
    private ImageView headerImage;
    private ImageView editButton;
    private ImageView deleteButton;
    private VideoView videoView;
    /**
     * Replaced in onCreate by the folder listing. The adapter and page listener read it by index,
     * so a removal shifts later entries down by one.
     */
    private List<WaterImagePath> list = new ArrayList<WaterImagePath>();

    public ImagePagerAdapter pagerAdapter;
    private ViewPager viewPager;

    class ImagePagerAdapter extends PagerAdapter {
        /**
         * Removes the entry and tells the pager to redraw. position must be a valid index or
         * remove throws.
         */
        public void removeItem(int position) {
            list.remove(position);
            notifyDataSetChanged();
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * Pages come from instantiateItem as Views, not list entries. When the list lacks the
         * object, the pager gets POSITION_NONE and rebuilds that page on notifyDataSetChanged,
         * which is how a removed image disappears.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            if (list.contains(object)) {
                return list.indexOf(object);
            }
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Takes the text after the last dot and lowercases it, so "/water/a.JPG" gives "jpg".
            // With no dot, lastIndexOf returns -1 and the whole path is taken.
            String substring = list.get(position).getImagePath().substring(list.get(position).getImagePath().lastIndexOf(".") + 1, list.get(position).getImagePath().length()).toLowerCase();
            View inflateView = LayoutInflater.from(PreViewActivity.this).inflate(R.layout.adapter_view, null);
            ImageView imageView = inflateView.findViewById(R.id.pre_imageView);
            ImageView play_image = inflateView.findViewById(R.id.play_image);
            VideoView videoView = inflateView.findViewById(R.id.pre_VideoView);

            // Only "jpg" paths get the image shown and the video and play views hidden. Other
            // extensions keep the layout's default visibility and load nothing.
            if (substring.equals("jpg")) {
                imageView.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                play_image.setVisibility(View.GONE);
                Glide.with(PreViewActivity.this)
                        .load(list.get(position).getImagePath())
                        .into(imageView);
            }
            // The inflated page itself is the key object, matching the identity check in
            // isViewFromObject and the cast in destroyItem.
            container.addView(inflateView);
            return inflateView;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false and is only passed on to the image list screen.
        fromH5 = getIntent().getBooleanExtra("h5ToAndroid", false);
        // Loaded before the adapter is created in setupPager, so the first getCount sees the
        // folder contents.
        list = WaterImageLister.listWaterImages(waterDirectory);
        setContentView(R.layout.activity_view);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        headerImage = findViewById(R.id.header_backButton);
        viewPager = findViewById(R.id.pre_pager);
        editButton = findViewById(R.id.edit_imageButton);
        closeButton = findViewById(R.id.close_imageButton);
        deleteButton = findViewById(R.id.delete_imageButton);
        chooseButton = findViewById(R.id.choose_tv);

        editButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        chooseButton.setOnClickListener(this);

        confirmDialog = new ChangePwdDialog(this);
        confirmDialog.setDismiss(true);
        confirmDialog.setSetTitle("是否删除图片");
        confirmDialog.setmTvConfirm("确定");

        videoView = findViewById(R.id.pre_VideoView);
        // The imageUrl extra must be present, since a null value would throw at the substring call
        // below.
        String imagePath = getIntent().getStringExtra("imageUrl");
        // Holds the passed path until the first onPageSelected. The pager itself starts at item 0,
        // not at this image.
        currentImagePath = imagePath;
        String substring = imagePath.substring(imagePath.lastIndexOf(".") + 1);

        setupPager(substring);
    }

    private void setupPager(String substring) {
        pagerAdapter = new ImagePagerAdapter();
        viewPager.setAdapter(pagerAdapter);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                i_2.a("SJZ", "onPageScrolled: position:" + position + "   positionOffset:" + positionOffset + "   positionOffsetPixels:" + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                i_2.a("SJZ", "onPageSelected:" + position);
                // Keeps the path and index in step with the visible page. Nothing here checks the
                // index, so it relies on the pager only selecting existing items.
                currentImagePath = list.get(position).getImagePath();
                currentPosition = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                i_2.a("SJZ", "onPageScrollStateChanged:" + state);

            }
        });
        confirmDialog.setOnClickListener(new ChangePwdDialog.OnClickListener() {
            @Override
            public void onConfirmClick(ChangePwdDialog dialog) {
                // Reads the index from the pager at confirm time rather than from currentPosition,
                // so it matches the page in view even if no selection event fired.
                int position = viewPager.getCurrentItem();
                i_2.a("SJZ", "position:" + position);
                deleteImage(list.get(position).getImagePath(), PreViewActivity.this, position);

            }

            @Override
            public void onDisMissDialog() {
                confirmDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_imageButton:
                Intent intent = new Intent(PreViewActivity.this, EditWaterActivity.class);
                startActivity(intent);
                break;
            case R.id.close_imageButton:
                finish();
                break;
            case R.id.delete_imageButton:
                confirmDialog.show();
                break;
            case R.id.choose_tv:
                // Hands the list config built in the constructor and the fromH5 flag read in
                // onCreate to the list screen.
                ImageListActivity.startForResult(this, listActivity, listConfig, fromH5, 19);
                break;
        }
    }


    /**
     * Does nothing when filePath is null or empty, and in that case the dialog stays open.
     */
    public void deleteImage(String filePath, Context context, int position) {
        if (!TextUtils.isEmpty(filePath)) {
            // Deletes MediaStore image rows whose DATA column equals the path. The returned count
            // is zero when no row matched.
            int i = context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media.DATA + "=?", new String[]{filePath});
            if (i == 0) {
                // 如果删除一条数据失败，那么直接删除该图片
                File file = new File(filePath);
                if (file.exists()) {
                    file.delete();
                }
            }
            // Runs after either deletion branch, so the list shrinks by one and the pager redraws.
            // position must still match the entry for filePath.
            pagerAdapter.removeItem(position);
            com.jess.arms.e.b.a("删除成功");

            confirmDialog.dismiss();
        }
    }


}
