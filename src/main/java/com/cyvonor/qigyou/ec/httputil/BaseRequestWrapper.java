/*
 * Builds the parameters for a network request in one of two shapes, chosen by the constructor. The
 * no-argument and String constructors fill a flat map with common fields (version, device type,
 * token, device id, channel, city, timestamp); put adds caller entries, and sign adds an MD5
 * "sign" over the sorted entries. The JSONObject constructors build a header/body JSON instead,
 * and signJson adds an AES "sign" to the header. put and sign need a map-building constructor, and
 * signJson needs a JSON one, because the other field stays null.
 */
package com.cyvonor.qigyou.ec.httputil;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.ec.util.ApkUtil;
import com.cyvonor.qigyou.ec.util.Md5Util;
import com.cyvonor.qigyou.manager.ApkManager;
import com.cyvonor.qigyou.util.aes.AESUtils;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 网络请求字段
 */

public class BaseRequestWrapper {
    /**
     * Flat parameter set, created only by the no-argument and String constructors and read by put
     * and sign.
     */
    private WeakHashMap<String, Object> map;

    /**
     * Nested request with "header" and "body" objects, set only by the JSONObject constructors and
     * read by signJson.
     */
    private JSONObject jsonParams;

    public BaseRequestWrapper() {
        map = new WeakHashMap<>();

        map.put("version", ApkManager.getVersionCode(Atmos.getApplicationContext())+"");
        map.put("deviceType","2" );
        map.put("token", AtmosPreference.getCustomAppProfile("token"));
        map.put("deviceId",AtmosPreference.getCustomAppProfile("open_id"));
        map.put("channel","Umeng" );
        map.put("gpsCity",AtmosPreference.getCustomAppProfile("location_city"));
        // The timestamp is fixed when the wrapper is built, in local time, not when sign runs.
        map.put("timestamp",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis())));
        
    }

    /**
     * Same header/body shape as the one-argument constructor plus paging fields: pageNum is passed
     * through unchanged and pageSize is always "10".
     */
    public BaseRequestWrapper(JSONObject queryParams, String pageNum) {
        jsonParams = new JSONObject();

        JSONObject jo = new JSONObject();
        // The header gets a copy of every query parameter plus portType and token, which replace
        // same-named query keys there; the body keeps the caller's object without those additions.
        jo.putAll(queryParams);
        jo.put("portType","APP");
        jo.put("token", AtmosPreference.getCustomAppProfile("token"));
        jsonParams.put("header",jo);
        jsonParams.put("deviceType", "2");
        jsonParams.put("body",queryParams);
        jsonParams.put("pageNum",pageNum);
        jsonParams.put("pageSize","10");
    }

    public BaseRequestWrapper(JSONObject queryParams) {
        jsonParams = new JSONObject();

        JSONObject jo = new JSONObject();
        jo.putAll(queryParams);
        jo.put("portType","APP");
        jo.put("token", AtmosPreference.getCustomAppProfile("token"));
        jsonParams.put("header",jo);
        jsonParams.put("body",queryParams);
    }
    /**
     * Differs from the no-argument constructor only in taking the token from the caller and
     * deviceId from getMac rather than from stored profile values.
     */
    public BaseRequestWrapper(String token) {
        map = new WeakHashMap<>();

        map.put("version", ApkManager.getVersionCode(Atmos.getApplicationContext())+"");
        map.put("deviceType","2" );
        map.put("token", token);
        map.put("deviceId",getMac());
        map.put("channel","Umeng" );
        map.put("gpsCity",AtmosPreference.getCustomAppProfile("location_city"));
        map.put("timestamp",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis())));

    }
    public void put(String key, String value) {
        map.put(key,value);
    }

    /**
     * Entries with existing keys replace the constructor's defaults, so a caller can override a
     * common field before signing.
     */
    public void put( WeakHashMap<String, Object> params) {
        this.map.putAll(params);
    }


    /**
     * Sorts the keys and appends name plus value for each entry whose value is non-null with a
     * non-empty string form, then adds the salt at both ends and stores the MD5 as "sign" in the
     * returned map; for example {a=1, b="", c=3} hashes salt+"a1c3"+salt.
     */
    public WeakHashMap<String, Object> sign() {

        List<String> keyList = new ArrayList<>();
        for(String key:map.keySet()){
            keyList.add(key);
        }
        String[]  sortedKeys =keyList.toArray(new String[keyList.size()]);
        Arrays.sort(sortedKeys);
        /**
         * 生成sign：
         * 1.参数名排序
         * 2.按顺序拼接非空参数的 名称 + 值
         * 3.首尾加盐
         * 4.对结果做Md5，得到sign。
         *
         */
        String signText ="YOUR_SIGN_SALT";
        for(int i=0;i<sortedKeys.length;i++){
            if(map.get(sortedKeys[i]) != null && !TextUtils.isEmpty(map.get(sortedKeys[i]).toString())){
                signText=signText+sortedKeys[i]+map.get(sortedKeys[i]);
            }
        }
        // 尾部加盐
        signText=signText+"YOUR_SIGN_SALT";
        // If hashing throws, the stack trace is printed and the map is returned without a new sign
        // entry.
        try {
            map.put("sign",Md5Util.md5(signText));

        } catch (Exception e){
            e.printStackTrace();
        }
        return map;
    };

    /**
     * Only header entries are signed, not the body; the result goes into the header as "sign" and
     * the whole jsonParams is returned.
     */
    public JSONObject signJson() {
        List<String> keyList = new ArrayList<>();
        for(String key:jsonParams.getJSONObject("header").keySet()){
            keyList.add(key);
        }
        String[]  sortedKeys =keyList.toArray(new String[keyList.size()]);
        Arrays.sort(sortedKeys);
        /**
         * 生成sign：
         * 1.header参数名排序
         * 2.非空参数拼接为 key=value，以 & 连接
         * 3.首尾加双引号
         * 4.AES加密并去掉“=”，得到sign。
         *
         */
        String signText ="\"";
        for(int i=0;i<sortedKeys.length;i++){
            if(jsonParams.getJSONObject("header").get(sortedKeys[i]) != null && !TextUtils.isEmpty(jsonParams.getJSONObject("header").get(sortedKeys[i]).toString())){
                signText=signText+sortedKeys[i]+"="+ jsonParams.getJSONObject("header").get(sortedKeys[i]);
                // The separator depends on position, not on whether a later key is non-empty, so a
                // skipped last key leaves a trailing "&".
                if(i<sortedKeys.length-1){
                    signText+= "&";
                }else {
                    signText+="\"";
                }


            }
        }
        // Replaces that trailing "&" with the closing quote; for example header {a=1, b=2, c=""}
        // first builds "a=1&b=2& and ends as "a=1&b=2".
        if(signText.substring(signText.length()-1).equals("&")){
            signText=signText.substring(0,signText.length()-1)+"\"";
        }

        try {
            String key ="YOUR_AES_KEY_16B";
            String encryptedSign = AESUtils.encrypt(key, signText);
            // Every "=" is removed from the encrypted text before storing; if encryption throws,
            // nothing is stored and jsonParams is still returned.
            jsonParams.getJSONObject("header").put("sign",encryptedSign.replace("=",""));
            
        } catch (Exception e){
            e.printStackTrace();
        }
        return jsonParams;
    };

    private String getMac() {
        return ApkUtil.getDeviceId();
    }
}
