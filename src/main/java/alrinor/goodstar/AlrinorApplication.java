/*
 * Holds the process-wide state of the app. On creation it builds the two image caches, publishes
 * itself as the static instance and registers the update broadcast receiver, which onTerminate
 * unregisters. The static helpers all read and write the one private preferences file named by
 * AlrinorPreferences. They keep login details, the user ID and the client ID under the key
 * constants declared here.
 */
package alrinor.goodstar;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

import alrinor.goodstar.common.ImageCache;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.common.SoftImageCache;
import alrinor.goodstar.receiver.UpdateReceiver;

/**
 * 这里进行全局对象的声明
 *
 */
public class AlrinorApplication extends Application {

    /**
     * Built once in onCreate, so getImageCache returns the same object for the life of the
     * process.
     */
    private ImageCache        imageCache;
    private SoftImageCache    softImageCache;
    /**
     * Created lazily in registerUpdateReceiver; onTerminate unregisters it only when this field is
     * non-null.
     */
    private BroadcastReceiver updateReceiver;

    /**
     * Preference keys shared by the static helpers below; getState also uses them as the keys of
     * the map it returns.
     */
    public final static String AUTO_LOGIN = "auto_login";     //登录时自动登录
    public final static String USERNAME = "username";         //缓存在本地的用户名
    public final static String PASSWORD = "password";         //缓存在本地的密码
    public final static String REMEMBER_PASSWORD = "save_password"; //登录时记住密码
    public final static String USER_ID = "userID";            //当前用户ID
    public final static String CID = "cid";                   //客户端ID

    public static       String TAG            = "alrinor";
    /**
     * Kept as a string, the number of items asked for in one request.
     */
    public static       String LISTREQUESTNUM = "20";                 //一次请求数据数量


    /**
     * Assigned only in onCreate, so getInstance returns null if called before the application has
     * been created.
     */
    private static       AlrinorApplication instance;                    // 单例
    public static AlrinorApplication getInstance() {
        return instance;
    }

    /**
        * 实例化imageCache 避免在调用getImage 时才进行实例化操作
     */
    @Override
    public void onCreate() {
        super.onCreate();
        imageCache = new ImageCache();
        softImageCache = new SoftImageCache();
        // Assigned after both caches exist, so anything reaching the caches through getInstance
        // finds them already built.
        instance = this;
        registerUpdateReceiver();
    }

    /**
         * 注册更新广播
     */
    private void registerUpdateReceiver(){

        // Reuses an existing receiver rather than creating a second one if this runs again.
        if (updateReceiver == null) {
            this.updateReceiver = new UpdateReceiver(getApplicationContext());
        }

        IntentFilter filter = new IntentFilter();
        // Only broadcasts carrying Alrinor.UPDATE_ACTION reach the receiver.
        filter.addAction(Alrinor.UPDATE_ACTION);
        this.registerReceiver(updateReceiver, filter);
        // Clears the shared ActivityStateList at startup, so entries from an earlier run of this
        // process are not carried into the new one.
        ActivityStateList.getStateList().clear();
        Logger.d(UpdateReceiver.TAG,"注册更新广播");
    }

    /**
     * 取得图片缓存对象
     *
     * @return 返回图片缓存对象
     */
    public ImageCache getImageCache() {
        return imageCache;
    }

    /**
        * 取得软引用图片缓存结构
     * @return 返回图片缓存软引用
     */
    public SoftImageCache getSoftImageCache(){
        return softImageCache;
    }

    /**
        * Get current version name.
     */
    public String getVersion() {
        // Returned unchanged when the package lookup throws NameNotFoundException.
        String currentVersion = "0.0.0";
        PackageManager packMgr = getPackageManager();

        try {
            currentVersion = packMgr.getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return currentVersion;
    }

    /**
        *
     * @param context   context
     * @return  本地SP中存放的UserID
     */
    public static int getUserID(Context context){
        SharedPreferences sp = context.getSharedPreferences(AlrinorPreferences.ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        // Returns 0 when no user ID has been saved yet.
        return sp.getInt(USER_ID, 0);
    }
    /**
         * 保存用户ID
     *
     * @param context   context
     * @return  保存用户ID是否成功
     */
    public static boolean saveUserID(Context context, int userID){
        SharedPreferences sp = context.getSharedPreferences(AlrinorPreferences.ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        // commit writes synchronously and its boolean result is passed back to the caller.
        return sp.edit().putInt(USER_ID,userID).commit();
    }

    /**
        * 保存用户登录状态
     *
     * @param context   context
     */
    public static void SavedState(Context context, String username, String password, boolean savePassword, boolean autoLogin) {
        SharedPreferences sp;
        sp = context.getSharedPreferences(AlrinorPreferences.ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        // The username and both flags are always written, whatever the flag values.
        SharedPreferences.Editor editor = sp.edit()
                .putString(AlrinorApplication.USERNAME, username)
                .putBoolean(AlrinorApplication.REMEMBER_PASSWORD, savePassword)
                .putBoolean(AlrinorApplication.AUTO_LOGIN, autoLogin);

        // The password is kept only while savePassword is true; otherwise any stored password is
        // removed in the same commit.
        if (savePassword){
            editor.putString(AlrinorApplication.PASSWORD, password);
        } else {
            editor.remove(AlrinorApplication.PASSWORD);
        }

        editor.commit();
    }

    /**
        * 获取保存的用户状态
     *
     * @param context   context
     * @return  存放用户名、密码、记住密码、自动登录信息的Map
     */
    public static Map<String, Object> getState(Context context) {
        Map<String,Object> map = new HashMap<String, Object>();
        SharedPreferences sp;
        sp = context.getSharedPreferences(AlrinorPreferences.ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        // Missing entries come back as empty strings and false, so the map always holds all four
        // keys.
        map.put(AlrinorApplication.USERNAME, sp.getString(AlrinorApplication.USERNAME, ""));
        map.put(AlrinorApplication.PASSWORD, sp.getString(AlrinorApplication.PASSWORD, ""));
        map.put(AlrinorApplication.REMEMBER_PASSWORD,sp.getBoolean(AlrinorApplication.REMEMBER_PASSWORD, false));
        map.put(AlrinorApplication.AUTO_LOGIN, sp.getBoolean(AlrinorApplication.AUTO_LOGIN, false));
        return map;
    }

    /**
        * 获取保存的用户名
     *
     * @return  用户名
     */
    public static String getUserName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(AlrinorPreferences.ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        return sp.getString(AlrinorApplication.USERNAME, "");
    }

    /**
         * 保存用户名
     *
     * @param context   context
     * @return  保存用户名是否成功
     */
    public static boolean saveUserName(Context context, String username){
        SharedPreferences sp = context.getSharedPreferences(AlrinorPreferences.ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        return sp.edit().putString(USERNAME,username).commit();
    }

    /**
         * 保存客户端CID
     *
     * @param context
     * @param cid
     */
    public static void saveCID(Context context ,String cid){
        context.getSharedPreferences(AlrinorPreferences.ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(CID, cid).commit();
    }

    /**
         * 获得客户端CID
     * @param context context
     */
    public static String getCID(Context context) {
        return context.getSharedPreferences(AlrinorPreferences.ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getString(CID,"");
    }

    /**
        * 清除用户数据
     *
     * @param context   context
     */
    public static void clearUserState(Context context) {
        SharedPreferences sp = context.getSharedPreferences(AlrinorPreferences.ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Removes only the four login keys; USER_ID and CID stay stored.
        editor.remove(AlrinorApplication.USERNAME)
                .remove(AlrinorApplication.PASSWORD)
                .remove(AlrinorApplication.REMEMBER_PASSWORD)
                .remove(AlrinorApplication.AUTO_LOGIN)
                .commit();
    }

    /**
        * 程序终止时销毁广播
     */
    @Override
    public void onTerminate() {
        super.onTerminate();

        // Skips unregistering when no receiver was ever created.
        if (updateReceiver != null) {
            unregisterReceiver(updateReceiver);
        }

        Logger.d(UpdateReceiver.TAG, "注销更新广播");
    }
}
