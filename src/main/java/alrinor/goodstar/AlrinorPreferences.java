/*
 * Static helpers over the single private preferences file "alrinor_sp", used for app flags,
 * per-user unread message counters, the chosen and the located city, suit type lists, share texts,
 * guide markers and a device UUID. Message counters are stored under a base key with the user ID
 * appended. saveMsgUpdateInfo adds new counts to them, setMsgUpdateInfo reads them back into a
 * Messages object, and getNewMsgNumber and clearNewMsgNumber address them by a type code from 0 to
 * 3. Most getters return a default when a key is missing and null when the context is null.
 */
package alrinor.goodstar;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.Messages;
import alrinor.goodstar.dataclass.Messages.MessageUpdateInfo;
import alrinor.goodstar.dataclass.AlrinorCityData;
import alrinor.goodstar.util.StringUtils;

/**
 * 针对sharedPreferences的共用操作
 */
public class AlrinorPreferences {

    //本地标志文件名
    public static final String ALRINOR_SHAREDPREFERENCES_NAME = "alrinor_sp";

    /**
     * @param context   context
     * @return 判断 是否已经复制了数据库到内部存储空间
     */
    public static boolean isDBCopyed(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        // False until setDBCopyed has stored true.
        return prefs.getBoolean("db_copy_result", false);
    }

    /**
     * @param context   context
     * @param result    result
     * @return 保存 是否已复制了数据库的标记位
     */
    public static boolean setDBCopyed(Context context, boolean result) {
        SharedPreferences prefs = context.getSharedPreferences(ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        return prefs.edit().putBoolean("db_copy_result", result).commit();
    }

    /**
     * 是否打开自动更新信息功能
     * @param context   context
     * @return 给出自动更新信息功能是否打开的判断
     */
    public static boolean isMsgUpdateOpened(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        // Defaults to true, so the message update feature counts as on until it is explicitly
        // switched off.
        return prefs.getBoolean("key_is_msg_update_open", true);
    }

    /**
     * 设置标记位 (是否开启自动更新信息功能)
     * @param context   context
     * @param b   是否开启
     * @return true if saved successfully
     */
    public static boolean setMsgUpdateState(Context context, boolean b) {
        SharedPreferences prefs = context.getSharedPreferences(ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        return prefs.edit().putBoolean("key_is_msg_update_open", b).commit();
    }

    /**
     * @param context   context
     * @return  给出软件是否第一次使用的判断
     */
    public static boolean isFirst(Context context){
        SharedPreferences prefs = context.getSharedPreferences(ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        // A missing key reads as 0, so this is true until firstRun stores 1.
        return ( prefs.getInt("if_first_use", 0) == 0);
    }

    /**
     * 设置标记位(已经不是第一次使用软件)
     * @param context   context
     */
    public static boolean firstRun(Context context){
        SharedPreferences prefs = context.getSharedPreferences(ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        return prefs.edit().putInt("if_first_use", 1).commit();
    }

    /**
     * 是否需要提醒用户选择城市
     * @param context   context
     * @return 提醒用户选择城市
     */
    public static boolean isNeedRemindUserSelectCity(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        // True until setNotNeedRemindUserSelectCity stores false; nothing here sets it back to
        // true.
        return prefs.getBoolean("has_reminder_user_select_city", true);
    }

    /**
     * 设置为不再需要提醒用户选择城市
     * @param context   context
     * @return true if saved successfully
     */
    public static boolean setNotNeedRemindUserSelectCity(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        return prefs.edit().putBoolean("has_reminder_user_select_city", false).commit();
    }

    /**
     * 保存消息更新相关信息
     * @param context   context
     * @param msgInfo   当前消息对象
     * @param userId    所属用户ID
     */
    public static void saveMsgUpdateInfo(Context context, MessageUpdateInfo msgInfo, Integer userId){
        // Every counter key has the userId appended, so each user keeps separate counts in the
        // same file.
        SharedPreferences prefs = context.getSharedPreferences(ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);

        //在原有未读消息数基础上累加
        prefs.edit().putInt("new_msg_total_number" + userId, msgInfo.getTotalnum()+ prefs.getInt("new_msg_total_number" + userId, 0)).commit();

        // The reply's latestId is the one cursor of every kind.
        prefs.edit().putString("bulletion_lastid" + userId, msgInfo.getBulletin_lastid()).commit();
        // A category's counter changes only when its new count is positive. The notice and tip
        // last IDs follow the same condition, while the bulletin last ID above is written on every
        // call.
        if(msgInfo.getBulletin_num()>0){
            prefs.edit().putInt("new_bulletion_number" + userId, msgInfo.getBulletin_num()+ prefs.getInt("new_bulletion_number" + userId, 0)).commit();
        }

        if(msgInfo.getNotice_num()>0){
            prefs.edit().putInt("new_notice_number" + userId, msgInfo.getNotice_num()+ prefs.getInt("new_notice_number" + userId, 0)).commit();
            prefs.edit().putString("notice_lastid" + userId, msgInfo.getNotice_lastid()).commit();
        }

        if(msgInfo.getTip_num()>0){
            prefs.edit().putInt("new_tip_number" + userId, msgInfo.getTip_num()+ prefs.getInt("new_tip_number" + userId, 0)).commit();
            prefs.edit().putString("tip_lastid" + userId, msgInfo.getTip_lastid()).commit();
        }

    }

    /**
     * 从SharedPrefererence中获取消息更新信息
     * @param context   context
     * @param msg   当前消息对象
     * @param userId    所属用户ID
     */
    public static void setMsgUpdateInfo(Context context, Messages msg, Integer userId) {
        SharedPreferences prefs = context.getSharedPreferences(ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);

        // The total is taken from a fresh Messages object's getNotReadCount rather than from the
        // stored counter, and that value overwrites the stored total.
        Messages msgTemp = new Messages();
        int newMsgTotalNum = msgTemp.getNotReadCount(context);

        prefs.edit().putInt("new_msg_total_number" + userId, newMsgTotalNum).commit();
        // The per-category counts default to 0 and the last IDs to "0" when nothing has been saved
        // for this user.
        msg.setMessageUpdateInfo(newMsgTotalNum,
                                 prefs.getInt("new_bulletion_number" + userId, 0),
                                 prefs.getInt("new_notice_number" + userId, 0),
                                 prefs.getInt("new_tip_number" + userId, 0),
                                 prefs.getString("bulletion_lastid" + userId, "0"),
                                 prefs.getString("notice_lastid" + userId, "0"),
                                 prefs.getString("tip_lastid" + userId, "0"));

    }

    /**
     *
     * @param context   context
     * @param newMsgType 0 总数  1 bulletin  2 notice  3 tip
     */
    public static void clearNewMsgNumber(Context context, int newMsgType) {
        // The key is built from the user ID currently stored by AlrinorApplication, not from a
        // parameter.
        String key = buildMsgCountKey(context,newMsgType);
        if(key!=null){
            // Resets the counter to 0 instead of removing the key; getNewMsgNumber reads 0 either
            // way.
            context.getSharedPreferences(ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putInt(key, 0).commit();
        }
    }

    /**
     * 获取系统当前消息更新数
     * @param context   context
     * @param newMsgType 0 总数  1 bulletin  2 notice  3 tip
     */
    public static int getNewMsgNumber(Context context, int newMsgType) {
        int newMsgNum=0;
        String key = buildMsgCountKey(context,newMsgType);
        if(key!=null){
            // Returns 0 when the counter has never been written.
            newMsgNum = context.getSharedPreferences(ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getInt(key, 0);
        }
        return newMsgNum;
    }

    /**
     * 根据message类型 创建偏好设置中key值
     */
    private static String buildMsgCountKey (Context context, int newMsgType) {
        String key = "";
        // The user ID is read from preferences and turned into text, e.g. user 42 and type 2 give
        // "new_notice_number42", matching the keys saveMsgUpdateInfo writes.
        String currentUserId = ""+AlrinorApplication.getUserID(context);
        switch (newMsgType) {
            case 0:
                key = "new_msg_total_number" + currentUserId;
                break;
            case 1:
                key = "new_bulletion_number" + currentUserId;
                break;
            case 2:
                key = "new_notice_number" + currentUserId;
                break;
            case 3:
                key = "new_tip_number" + currentUserId;
                break;
        }
        return key;
    }

    /**
     * 更新总消息数
     * @param newMsgNumber 总消息数
     */
    public static boolean updateTotalMsgNumber(Context context, int newMsgNumber, Integer userId) {
        // Overwrites the total for the given user, unlike saveMsgUpdateInfo, which adds to it.
        String key = "new_msg_total_number" + userId;
        return context.getSharedPreferences(ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putInt(key, newMsgNumber).commit();
    }

    /**
     * 设置用户所选城市
     * @param context   context
     * @param cityData 数据对象
     * @return true if saved successfully
     */
    public static boolean setCurrentCity(Context context, AlrinorCityData cityData) {
        // A null context or city returns false and writes nothing.
        if (context == null || cityData == null) {
            return false;
        }
        SharedPreferences.Editor prefs = context.getSharedPreferences(ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        boolean result = false;
        String cityName = cityData.cityName;
        String cityId = cityData.cityId;
        String regionName = cityData.regionName;
        String regionId = cityData.regionId;
        String provinceName=cityData.provinceName;
        // showType 0 stores a city and clears the region keys, 1 stores a region and clears the
        // city keys; any other value writes nothing and returns false.
        switch (cityData.showType) {
            case 0:
                // Both name and ID must be non-blank, otherwise the previous selection is kept and
                // false is returned.
                if (!StringUtils.isBlank(cityName) && !StringUtils.isBlank(cityId)) {
                    result = prefs.putInt("cityOrRegion_type", 0)
                    .remove("current_city_province_id")
                    .putString("current_city_province_id", provinceName)
                    .putString("current_city", cityName)
                    .putString("current_city_id", cityId)
                    .remove("current_region")
                    .remove("current_region_id").commit();
                }
                break;
            case 1:
                if (!StringUtils.isBlank(regionName) && !StringUtils.isBlank(regionId)) {
                    result = prefs.putInt("cityOrRegion_type", 1)
                    .remove("current_city_province_id")
                    .putString("current_city_province_id", provinceName)
                    .remove("current_city")
                    .remove("current_city_id")
                    .putString("current_region", regionName)
                    .putString("current_region_id", regionId)
                    .commit();
                }
                break;
        }
        return result;
    }

    /**
     * 读取当前用户城市选择
     * @param context   context
     * @return AlrinorCityData 数据类对象
     */
    public static AlrinorCityData getCurrentCity(Context context) {
    	AlrinorCityData cityData = null;
        if (context == null) {
        	 Logger.d("cityTest", "getCurrentCity()......context is  null");
        } else {
        	cityData = new AlrinorCityData();
            SharedPreferences prefs = context.getSharedPreferences(ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
            cityData.provinceName= prefs.getString("current_city_province_id", "");
            // A missing type reads as 0, so a user who never chose anything gets a city-type
            // object with empty strings.
            cityData.showType = prefs.getInt("cityOrRegion_type", 0);
			// Only the fields for the stored type are filled; the other pair stays as left by the
			// AlrinorCityData constructor.
			switch (cityData.showType) {
			case 0:
				cityData.cityId = prefs.getString("current_city_id", "");
				cityData.cityName = prefs.getString("current_city", "");
				break;
			case 1:
				cityData.regionId = prefs.getString("current_region_id", "");
				cityData.regionName = prefs.getString("current_region", "");
				break;
			}
			Logger.d("getCurrentCity", "cityData=" + cityData.toString());
        }
        return cityData;
    }

    /**
     * 获取当前城市ID
     * @param context   context
     * @return  cityID
     */
    public static String getCurrentCityId(Context context){
        if (context == null) {
            return null;
        } else {
            SharedPreferences prefs = context.getSharedPreferences(ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
            // Returns an empty string when a region, not a city, was last chosen, because
            // setCurrentCity removes this key in that case.
            return prefs.getString("current_city_id", "");
        }
    }

    /**
     * 获取当前城市所属片区ID
     * @param context   context
     * @return  regionID
     */
    public static String getCurrentRegionId(Context context){
        if (context == null) {
            return null;
        } else {
            SharedPreferences prefs = context.getSharedPreferences(ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
            return prefs.getString("current_region_id", "");
        }
    }

    /**
     * 获取当前城市名称
     * @param context   context
     * @return  CityName
     */
    public static String getCurrentCityName(Context context) {
        if (context == null) {
            return null;
        } else {
            SharedPreferences prefs = context.getSharedPreferences(ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
            // Falls back to Alrinor.DEFAULT_CITY when no city name is stored.
            return prefs.getString("current_city", Alrinor.DEFAULT_CITY);//未选择时返回默认城市
        }
    }

    /**
     * 获取当前城市所属片区名称
     * @param context   context
     * @return  RegionName
     */
    public static String getCurrentRegionName(Context context) {
        if (context == null) {
            return null;
        } else {
            SharedPreferences prefs = context.getSharedPreferences(ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
            return prefs.getString("current_region", "");
        }
    }

    /**
     * 保存定位城市信息
     * @param context   context
     * @param cityData 数据对象
     * @return true if saved successfully
     */
    public static boolean setLocation(Context context, AlrinorCityData cityData) {
        boolean result = false;
        String cityName = cityData.cityName;
        String cityId = cityData.cityId;
        String regionName = cityData.regionName;
        String regionId = cityData.regionId;
        String provinceName=cityData.provinceName;
        if (context == null) {
            return false;
        } else {
            SharedPreferences.Editor editor = context.getSharedPreferences(ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit();

            // The city pair is written only when both name and ID are non-blank; otherwise the
            // previously located city stays.
            if (!StringUtils.isBlank(cityName)
                        &&!StringUtils.isBlank(cityId))
            {
                editor.putString("location_city", cityName)
                      .putString("location_city_id", cityId);
            }
            // When either region value is blank the stored region pair is removed, so no region is
            // kept alongside a newer city.
            if (StringUtils.isBlank(regionName)
                        ||StringUtils.isBlank(regionId))
            {
                editor.remove("location_region")
                      .remove("location_region_id");
            }
            if (!StringUtils.isBlank(regionName)
                        &&!StringUtils.isBlank(regionId))
            {
                editor.putString("location_region", regionName)
                      .putString("location_region_id", regionId);
            }
            // A blank province leaves the earlier value in place.
            if (!StringUtils.isBlank(provinceName))
            {
                editor.putString("location_city_province_id", provinceName);
            }
            // Commits whenever the context is non-null, even if no field was changed.
            result = editor.commit();
        }
        return result;
    }

    /**
     * 读取定位城市信息
     * @param context   context
     * @return 定位城市数据, context 为空时返回 null
     */
    public static AlrinorCityData getLocation(Context context) {
        AlrinorCityData cityData = null;
        if(context != null){
            SharedPreferences prefs = context.getSharedPreferences(ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
            cityData = new AlrinorCityData();
            // Missing entries come back as null, not as empty strings.
            cityData.cityName=prefs.getString("location_city", null);
            cityData.cityId=prefs.getString("location_city_id",null);
            cityData.provinceName=prefs.getString("location_city_province_id",null);
            cityData.regionName=prefs.getString("location_region",null);
            cityData.regionId=prefs.getString("location_region_id",null);
        }

        return cityData;
    }

    /**
     * 保存当前 用户 搭配类型列表
     * @param context   参数
     * @param currentSuitTypes  搭配类型列表
     */
    public static boolean saveCurrentSuitTypes(Context context, String[] currentSuitTypes) {
        return putSuitTypes(context, currentSuitTypes, "current_suit_id");
    }

    /**
     * 获取当前用户选择的搭配类型
     * @param context
     */
    public static String[] getCurrentSuitTypes(Context context){
        String[] temp = null;
        if (context == null) {
            return null;
        } else {
            SharedPreferences prefs = context.getSharedPreferences(AlrinorPreferences.ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
            // With nothing saved this yields the one-element array {"-1"}.
            String suitTypes =  prefs.getString("current_suit_id", "-1");
            Logger.d("suitType", "从本地 读取   搭配类型 :"+suitTypes);
            String separator = "::";
            // The "::" separator matches the one used by putSuitTypes.
            temp = suitTypes.split(separator);
        }
        return temp;
    }

    private static boolean putSuitTypes(Context context, String[] suitTypes, String key) {
        boolean rs=false;
        // A null or empty array leaves the stored value unchanged and returns false.
        if(context!=null&&suitTypes!=null&&suitTypes.length!=0){
            SharedPreferences prefs = context.getSharedPreferences(AlrinorPreferences.ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
            String temp = "";
            for(String suitType:suitTypes){
                // Null and empty entries are skipped, e.g. {"3", "", "7"} is stored as "3::7".
                if(suitType!=null&&!"".equals(suitType)){
                    // The separator goes only between entries, so no leading "::" is written.
                    temp += (temp.equals("")?"":"::" )+suitType;
                }
            }
            Logger.d("suitType", "保存  用户选中的搭配类型ID组合="+temp);
            rs = prefs.edit().putString(key, temp).commit();
        }
        return rs;
    }
    
    /**
     * 对话框是否已经弹出过的注册
     * @param context   context
     * @param isShown   是否已弹出过
     */
    public static boolean setShownUpdateDialog(Context context, boolean isShown){
    	// A null context returns false without writing.
    	if(context == null) return false;
    	SharedPreferences sp = context.getSharedPreferences(ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    	return sp.edit().putBoolean("update_dialog_shown", isShown).commit();
    }
    
    /**
     * 对话框是否弹出过
     * @param context   context
     * @return  该对话框是否已经被弹出过
     */
    public static boolean isShownUpdateDialog(Context context){
    	// Both a null context and a missing key count as shown, so the dialog appears only after
    	// false has been stored.
    	if(context == null) return true;
    	SharedPreferences sp = context.getSharedPreferences(ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    	return sp.getBoolean("update_dialog_shown", true);
    	
    }
    /**
     * 保存用户分享时的链接
     * @param context   context
     * @param url   链接内容
     */
    public static boolean saveAppUrl(Context context, String url) {
    	// Null or whitespace-only URLs are refused and the stored value stays.
    	if (context == null || url == null || "".equals(url.trim())) {
    		return false;
    	}
    	else
    	{
    		SharedPreferences prefs =  context.getSharedPreferences(AlrinorPreferences.ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    		return prefs.edit().putString("appurl_used_inshare", url).commit();
    	}
	}
    
    /**
     * 读取分享时用户的链接
     * @param context   context
     * @return  答案：读取分享时用户的链接
     */
    public static String getAppUrl(Context context) {
    	if (context == null) {
    		return null;
    	} else {
    		SharedPreferences prefs =  context.getSharedPreferences(AlrinorPreferences.ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    		// This fixed text is returned until a URL has been saved.
    		return prefs.getString("appurl_used_inshare", "下载地址见示例网站www.shop.example");
    	}
	}

    /**
     * 保存分享时的内容描述
     * @param context   context
     * @param describe  分享内容
     */
    public static boolean saveAppDescribe(Context context, String describe) {
    	// Null or whitespace-only descriptions are refused and the stored value stays.
    	if (context == null || describe == null || "".equals(describe.trim())) {
    		return false;
    	}
    	else
    	{
    		SharedPreferences prefs =  context.getSharedPreferences(AlrinorPreferences.ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    		return prefs.edit().putString("app_describe_used_inshare", describe).commit();
    	}
	}

    /**
     * 读取分享时的内容描述
     * @param context   context
     * @return 内容描述
     */
    public static String getAppDescribe(Context context) {
    	if (context == null) {
    		return null;
    	} else {
    		SharedPreferences prefs =  context.getSharedPreferences(AlrinorPreferences.ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    		// This fixed text is returned until a description has been saved.
    		return prefs.getString("app_describe_used_inshare", "示例最新手机客户端，衣度");
    	}
	}

    /**
     * Looks up className in the '|'-separated list built by setIsGuided, ignoring case. Null or
     * empty names return false, so the empty element before the leading '|' never matches.
     */
    public static boolean activityIsGuided(Context context, String className) {
        if (context == null || className == null || "".equalsIgnoreCase(className)) {
            return false;
        }
        SharedPreferences prefs =  context.getSharedPreferences(AlrinorPreferences.ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        boolean result = false;
        String classes = prefs.getString("guide_activity", "");
        for (String className1 : classes.split("\\|")) {
            if (className.equalsIgnoreCase(className1)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Appends "|" and the name to the stored list, e.g. "" becomes "|Main" and then
     * "|Main|Detail". Nothing checks for duplicates, so a name saved twice appears twice, which
     * does not change the result of activityIsGuided.
     */
    public static void setIsGuided(Context context, String className) {
        if (context == null || className == null || "".equalsIgnoreCase(className)) {
            return;
        }
        SharedPreferences prefs =  context.getSharedPreferences(AlrinorPreferences.ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        String originalValue = prefs.getString("guide_activity", "");
        StringBuilder sb = new StringBuilder(originalValue);
        sb.append("|").append(className);
        prefs = context.getSharedPreferences(AlrinorPreferences.ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString("guide_activity", sb.toString()).commit();
    }


    /**
     * 保存用户手机号码
     * @param context   context
     * @param mobile    手机号码
     */
    public static boolean saveUserPhone(Context context, String mobile) {

    	// Unlike the share text setters, an empty string is accepted and stored here.
    	if (context == null || mobile == null ){
    		return false;
    	}
    	else
    	{
    		SharedPreferences prefs =  context.getSharedPreferences(AlrinorPreferences.ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    		return prefs.edit().putString("commit_phone", mobile).commit();
    	}

    }

    /**
     * 读取用户手机号码
     * @param context   context
     * @return 答案：读取之后的手机号码值
     */
    public static String getUserPhone(Context context) {

    	if (context == null) {
    		return null;
    	} else {
    		SharedPreferences prefs =  context.getSharedPreferences(AlrinorPreferences.ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    		// Returns an empty string when no number has been saved.
    		return prefs.getString("commit_phone", "");
    	}
    }


    /**
     * Creates a random UUID on first use, saves it, and returns the same value on every later call
     * until the key is cleared.
     */
    public static String getUserUUID(Context context) {

        if(context == null){
            return null;
        }else {
            SharedPreferences prefs = context.getSharedPreferences(ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
            String temp = prefs.getString("uuid", "");
            // An empty stored value is treated as absent and replaced with a new UUID.
            if(temp.equals("")){
                temp = UUID.randomUUID().toString();
                context.getSharedPreferences(AlrinorPreferences.ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString("uuid", temp).commit();
            }
            return temp;
        }
    }

    /**
     * 读取新浪分享标记并保存其相反值
     * @param context
     * @return 是否显示
     */
    public static boolean getSinaShareFlg(Context context){
        // Each call returns the stored flag and stores its opposite, so calls alternate false,
        // true, false starting from an unset key. A null context returns false and changes
        // nothing.
        boolean flg = false;
        if(context != null){
            flg = context.getSharedPreferences(ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean("share_flg", false);
            context.getSharedPreferences(ALRINOR_SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean("share_flg", !flg).commit();
        }
        return flg;
    }
}
