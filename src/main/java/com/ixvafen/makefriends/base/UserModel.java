/*
 * Wraps one private SharedPreferences file in typed getters and setters, with one key per field.
 * Each setter commits through its own apply, so the new value can be read at once while the disk
 * write happens in the background. Missing strings read as null (except sign, which reads as ""),
 * missing ints read as 0, and login reads as false. clear wipes the file but writes three
 * install-level values back in the same edit.
 */
package com.ixvafen.makefriends.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 持久化的用户模型（SharedPreferences "makefriends_model"）：
 * 登录用户的资料、定位结果，以及每个请求都要带的 suiji / qianshi。
 */
public class UserModel {
    private static final String PREFS_NAME = "makefriends_model";

    private static final String ID = "id";
    private static final String LOGIN = "login";
    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";
    private static final String IMAGE_PATH = "imagePath";
    private static final String SIGN = "sign";
    private static final String USER_PHONE = "userPhone";
    private static final String SEX = "sex";
    private static final String AGE = "age";
    private static final String IS_OK = "isOk";
    private static final String ALERT = "alert";
    private static final String REFUSE = "refuse";
    private static final String IS_INTRO = "isIntro";
    private static final String ISAUTO = "isauto";
    private static final String TOKEN = "token";
    private static final String OPENID = "openid";
    private static final String REAL_NAME = "realName";
    private static final String TELSTATUS = "telstatus";
    private static final String SUIJI = "suiji";
    private static final String QIANSHI = "qianshi";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String CITY = "city";
    private static final String PROVINCE = "province";
    private static final String COUNTY = "county";
    /**
     * Stored under the key spareStrF, which does not match the field name. Keep the key unchanged
     * so values already saved still load.
     */
    private static final String LOCATED_CITY = "spareStrF";

    private final SharedPreferences sp;

    public UserModel(Context context) {
        sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 退出登录：清掉用户资料和定位；suiji / qianshi 与引导页标记属于本机安装，保留
     */
    public void clear() {
        // These values are read before the edit because the editor's clear removes every key.
        // Within one editor, clear is applied before the puts, so these three values survive.
        String suiji = getSuiji();
        String qianshi = getQianshi();
        String isIntro = getIsIntro();
        // If any of these values was null, its key stays absent, because putting null removes a
        // key.
        sp.edit().clear()
                .putString(SUIJI, suiji)
                .putString(QIANSHI, qianshi)
                .putString(IS_INTRO, isIntro)
                .apply();
    }

    private String getString(String key) {
        // A missing key reads as null, so callers must handle null for any string that was never
        // set.
        return sp.getString(key, null);
    }

    private void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, with no result to
        // check.
        sp.edit().putString(key, value).apply();
    }

    private int getInt(String key) {
        // A missing int reads as 0, which looks the same as a stored 0. For example, an unset isOk
        // reads as 0, meaning not verified.
        return sp.getInt(key, 0);
    }

    private void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getId() {
        // 0 when no user id has been stored, for example after clear().
        return getInt(ID);
    }

    public void setId(int id) {
        putInt(ID, id);
    }

    public boolean isLogin() {
        // False until setLogin(true), and false again after clear().
        return sp.getBoolean(LOGIN, false);
    }

    public void setLogin(boolean login) {
        sp.edit().putBoolean(LOGIN, login).apply();
    }

    public String getUsername() {
        return getString(USERNAME);
    }

    public void setUsername(String username) {
        putString(USERNAME, username);
    }

    public String getPassword() {
        return getString(PASSWORD);
    }

    public void setPassword(String password) {
        putString(PASSWORD, password);
    }

    public String getImagePath() {
        return getString(IMAGE_PATH);
    }

    public void setImagePath(String imagePath) {
        putString(IMAGE_PATH, imagePath);
    }

    /** 实名认证的真实姓名，未认证时为 "" */
    public String getSign() {
        // Defaults to "" instead of null, so callers can test for emptiness directly.
        return sp.getString(SIGN, "");
    }

    public void setSign(String sign) {
        putString(SIGN, sign);
    }

    public String getUserPhone() {
        return getString(USER_PHONE);
    }

    public void setUserPhone(String userPhone) {
        putString(USER_PHONE, userPhone);
    }

    public int getSex() {
        return getInt(SEX);
    }

    public void setSex(int sex) {
        putInt(SEX, sex);
    }

    public String getAge() {
        return getString(AGE);
    }

    public void setAge(String age) {
        putString(AGE, age);
    }

    /** 实名认证状态：0 未认证，1 审核中，2 已认证，3 未通过 */
    public int getIsOk() {
        // Read with the shared int default, so a user who has never been checked reports 0.
        return getInt(IS_OK);
    }

    public void setIsOk(int isOk) {
        putInt(IS_OK, isOk);
    }

    public int getAlert() {
        return getInt(ALERT);
    }

    public void setAlert(int alert) {
        putInt(ALERT, alert);
    }

    /** 实名认证未通过的原因 */
    public String getRefuse() {
        return getString(REFUSE);
    }

    public void setRefuse(String refuse) {
        putString(REFUSE, refuse);
    }

    /** 看过引导页为 "yes" */
    public String getIsIntro() {
        // Kept by clear(), unlike the user's profile data.
        return getString(IS_INTRO);
    }

    public void setIsIntro(String isIntro) {
        putString(IS_INTRO, isIntro);
    }

    /** 自动登录："yes" / "no" */
    public String getIsauto() {
        // Removed by clear(), so it reads as null after logout.
        return getString(ISAUTO);
    }

    public void setIsauto(String isauto) {
        putString(ISAUTO, isauto);
    }

    /** 融云 token */
    public String getToken() {
        // Removed by clear() along with the rest of the login data.
        return getString(TOKEN);
    }

    public void setToken(String token) {
        putString(TOKEN, token);
    }

    public String getOpenid() {
        return getString(OPENID);
    }

    public void setOpenid(String openid) {
        putString(OPENID, openid);
    }

    public String getRealName() {
        return getString(REAL_NAME);
    }

    public void setRealName(String realName) {
        putString(REAL_NAME, realName);
    }

    /** 电话是否公开：1 公开，2 保密 */
    public int getTelstatus() {
        // Reads 0 when unset, which is neither of the two documented values.
        return getInt(TELSTATUS);
    }

    public void setTelstatus(int telstatus) {
        putInt(TELSTATUS, telstatus);
    }

    /** 请求随机串 */
    public String getSuiji() {
        // Generated by BaseApp.onCreate when missing, and kept by clear().
        return getString(SUIJI);
    }

    public void setSuiji(String suiji) {
        putString(SUIJI, suiji);
    }

    /** 请求签名 */
    public String getQianshi() {
        // Written together with suiji by BaseApp.onCreate and kept by clear(), so the two stay
        // paired.
        return getString(QIANSHI);
    }

    public void setQianshi(String qianshi) {
        putString(QIANSHI, qianshi);
    }

    /** 纬度 */
    public String getLatitude() {
        // Coordinates are stored as strings; they read as null until a location has been saved.
        return getString(LATITUDE);
    }

    public void setLatitude(String latitude) {
        putString(LATITUDE, latitude);
    }

    /** 经度 */
    public String getLongitude() {
        return getString(LONGITUDE);
    }

    public void setLongitude(String longitude) {
        putString(LONGITUDE, longitude);
    }

    public String getCity() {
        return getString(CITY);
    }

    public void setCity(String city) {
        putString(CITY, city);
    }

    public String getProvince() {
        return getString(PROVINCE);
    }

    public void setProvince(String province) {
        putString(PROVINCE, province);
    }

    public String getCounty() {
        return getString(COUNTY);
    }

    public void setCounty(String county) {
        putString(COUNTY, county);
    }

    /** 定位到的城市名（带“市”字，界面显示时去掉最后一个字） */
    public String getLocatedCity() {
        // Read as stored, with the trailing character still included; trimming is left to the
        // display code.
        return getString(LOCATED_CITY);
    }

    public void setLocatedCity(String locatedCity) {
        putString(LOCATED_CITY, locatedCity);
    }
}
