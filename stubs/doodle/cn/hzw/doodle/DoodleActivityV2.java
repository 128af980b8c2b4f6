/*
 * Stand-in for the doodle editor (cn.hzw.doodle.DoodleActivityV2, not served by any registry): a plain screen that
 * draws nothing and returns the picture it was given, as the editor returns its saved picture: RESULT_OK with
 * "key_image_path".
 */
package cn.hzw.doodle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class DoodleActivityV2 extends Activity {
    public static final String KEY_PARAMS = "key_doodle_params";
    public static final String KEY_IMAGE_PATH = "key_image_path";

    /** Opens the editor on params.a; the result comes back under requestCode. */
    public static void a(Activity activity, DoodleParams params, int requestCode) {
        Intent intent = new Intent(activity, DoodleActivityV2.class);
        intent.putExtra(KEY_PARAMS, params);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DoodleParams params = (DoodleParams) getIntent().getSerializableExtra(KEY_PARAMS);
        setResult(RESULT_OK, new Intent().putExtra(KEY_IMAGE_PATH, params == null ? null : params.a));
        finish();
    }
}
