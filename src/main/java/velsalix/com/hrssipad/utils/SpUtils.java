/*
 * Wraps one private SharedPreferences file, named "mz", in a single shared instance with typed
 * getters and setters for app settings. One Editor, created in the constructor, serves every
 * write, and each write method ends with apply(), so changes are saved in the background. User,
 * organisation and authority records are stored as strings and converted with d_2.a; when that
 * gives null, a new empty entity is returned instead.
 */
package velsalix.com.hrssipad.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebStorage;

import com.jess.arms.base.d_2;

import velsalix.com.hrssipad.model.entity.OrgEntity;
import velsalix.com.hrssipad.model.entity.UserAuthorityEntity;
import velsalix.com.hrssipad.model.entity.UserEntity;

/**
 * SharedPrefenece存储工具
 */
public class SpUtils {

    protected static SpUtils mSpUtils;
    protected SharedPreferences mSp;
    protected SharedPreferences.Editor mEditor;
    private final String WATER_MASK_LEFT = "water_mask_left";
    private final String WATER_MASK_TOP = "water_mask_top";
    private final String APP_AGREEMENT_APP = "app_agreement";
    public final String SHOW_ARROW = "showArrow";

    public static SpUtils getInstance(){
        if (mSpUtils == null)
            mSpUtils = new SpUtils();
        return mSpUtils;
    }

    protected SpUtils() {
        mSp = d_2.c().getSharedPreferences("mz", Context.MODE_PRIVATE);
        // A single editor is reused for every write, so unapplied puts from one method would go
        // out with the next method's apply.
        mEditor = mSp.edit();
    }

    public int getInt(String s, int i) {
        return mSp.getInt(s, i);
    }

    public String getString(String s, String d) {
        return mSp.getString(s, d);
    }

    public boolean getBoolean(String s, boolean b) {
        return mSp.getBoolean(s, b);
    }

    public UserEntity getUser() {
        // Callers never receive null: a missing or unreadable record gives a new UserEntity.
        UserEntity userEntity = com.jess.arms.e.d_2.a(getString("mzUser", ""), UserEntity.class);
        return userEntity == null ? new UserEntity() : userEntity;
    }

    public void setUser(UserEntity userEntity) {
        // The token is also stored under its own key so getToken can read it without converting
        // the user record; both keys are saved by one apply.
        mEditor.putString("token", userEntity.token);
        mEditor.putString("mzUser", com.jess.arms.e.d_2.a(userEntity));
        mEditor.apply();
    }

    public void clearLogin() {
        cn.jpush.android.api.d_2.c(d_2.c(), 1);
        // Deletes all data that web pages stored through WebStorage.
        WebStorage.getInstance().deleteAllData();
        // Only the token and isLogin are reset; "mzUser" remains, so getUser still returns the
        // last user.
        mEditor.putString("token", "")
                .putBoolean("isLogin", false)
                .apply();
    }

    public String getToken() {
        return mSp.getString("token", "");
    }

    public void setToken(String token) {
        mEditor.putString("token", token);
        mEditor.apply();
    }

    public void setWaterCameraFlip(int a) {
        mEditor.putInt("water_camera_flip", a);
        mEditor.apply();
    }

    public void setWaterMaskXY(int x, int y) {
        mEditor.putInt(WATER_MASK_LEFT, x);
        mEditor.putInt(WATER_MASK_TOP, y);
        mEditor.apply();
    }

    public int getWaterCameraFlip() {
        // Returns -1 when no flip value has ever been saved.
        int a = mSp.getInt("water_camera_flip", -1);
        return a;
    }

    public int getWaterMaskX() {
        // Both watermark coordinates default to 0 until setWaterMaskXY is called.
        int a = mSp.getInt(WATER_MASK_LEFT, 0);
        return a;
    }

    public int getWaterMaskY() {
        int a = mSp.getInt(WATER_MASK_TOP, 0);
        return a;
    }

    public void putInt(String s, int i){
        mEditor.putInt(s, i);
        mEditor.apply();
    }

    public void putString(String s, String string){
        mEditor.putString(s, string);
        mEditor.apply();
    }

    public void putBoolean(String s, boolean b){
        mEditor.putBoolean(s, b);
        mEditor.apply();
    }

    public void setH5Version(int version) {
        putInt("h5Version", version);
    }

    public int getH5Version() {
        // Returns 0 until a version has been saved.
        return getInt("h5Version", 0);
    }

    public OrgEntity getOrgInfo() {
        OrgEntity organizationEntity = com.jess.arms.e.d_2.a(getString("orgRecord", ""), OrgEntity.class);
        return organizationEntity == null ? new OrgEntity() : organizationEntity;
    }

    public UserAuthorityEntity getUserAuthority() {
        UserAuthorityEntity userAuthorityEntity = com.jess.arms.e.d_2.a(getString("userAuthority", ""), UserAuthorityEntity.class);
        return userAuthorityEntity == null ? new UserAuthorityEntity() : userAuthorityEntity;
    }

    public boolean getAudioOpen() {
        // Audio counts as on until setAudioOpen(false) is called.
        return getBoolean("audioIsOpen", true);
    }

    public void setAudioOpen(boolean b) {
        putBoolean("audioIsOpen", b);
    }

    /**
     * 已显示协议
     */
    public void arrowAppAgreement() {
        putInt(APP_AGREEMENT_APP, 1);
    }

    /**
     * 未显示协议
     */
    public void unArrowAppAgreement() {
        putInt(APP_AGREEMENT_APP, 0);
    }

    /**
     * 获取协议
     */
    public int getArrowAppAgreement() {
        // Returns 1 once arrowAppAgreement has run and 0 after unArrowAppAgreement or when nothing
        // is saved.
        return getInt(APP_AGREEMENT_APP, 0);
    }

    /**
     * 标记弹框已显示
     */
    public void setBooleanArrowDialog(){
        putBoolean(SHOW_ARROW, true);
    }

    public boolean showArrowDialog(){
        // Returns false until setBooleanArrowDialog stores true.
        return getBoolean(SHOW_ARROW, false);
    }
}
