/*
 * Copies a logged-in user's fields from the login response into AtmosPreference keys, and resets
 * those keys on logout. saveUserInfo writes each field and sets login_state to 1. clearUserInfo
 * writes empty strings, -1, 0 or false to most of the same keys and sets login_state to 0. Other
 * code reads these keys, such as ShareManager comparing the stored user_id with a content owner.
 */
package com.cyvonor.qigyou.ec.manager;

import android.text.TextUtils;

import com.cyvonor.qigyou.ec.entity.login.UserInfoEntity;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

public class UserInfoManager {

    /**
     * The head URL is written only when it is non-empty, so an empty one keeps the previously
     * stored portrait. Empty QQ or WeChat accounts are stored as empty strings.
     */
    public static void saveUserInfo(UserInfoEntity.DataBean dataBean) {
        String icon = dataBean.getHeadUrl();
        String qqUID = dataBean.getQqAccount();
        String wechatUID = dataBean.getWechatAccount();
        if (!TextUtils.isEmpty(icon)) {
            AtmosPreference.addCustomStringPre("user_head_portrait", icon);
        }
        if (TextUtils.isEmpty(qqUID)) {
            AtmosPreference.addCustomStringPre("user_qq_uuid", "");
        } else {
            dataBean.setQqAccount(qqUID);
            AtmosPreference.addCustomStringPre("user_qq_uuid", qqUID);
        }
        if (TextUtils.isEmpty(wechatUID)) {
            AtmosPreference.addCustomStringPre("user_wx_uuid", "");
        } else {
            dataBean.setWechatAccount(wechatUID);
            AtmosPreference.addCustomStringPre("user_wx_uuid", wechatUID);
        }
        AtmosPreference.addCustomStringPre("user_phone", dataBean.getPhoneNum());
        AtmosPreference.addCustomStringPre("user_id", dataBean.getUuid());
        AtmosPreference.addCustomStringPre("user_name", dataBean.getAccount());
        AtmosPreference.addCustomStringPre("user_nickname", dataBean.getNickName());
        // The password is stored in lower case; a null password from the response would throw
        // here.
        AtmosPreference.addCustomStringPre("user_password", dataBean.getPassword().toLowerCase());
        AtmosPreference.addCustomStringPre("user_id_card_num", dataBean.getIdCardNum());
        AtmosPreference.addCustomIntPre("user_sex", dataBean.getSex());
        AtmosPreference.addCustomStringPre("token", dataBean.getToken());
        AtmosPreference.addCustomIntPre("login_state", 1);
        /*是否公开名片*/
        AtmosPreference.addCustomIntPre("ispubliccard", dataBean.getIsPublicCard());
        AtmosPreference.addCustomIntPre("integral_conut", dataBean.getIntegral());
        AtmosPreference.addCustomBooleanPre("is_hide_package", dataBean.isShowHidePackages());
        AtmosPreference.addCustomStringPre("frame_url", dataBean.getFrameUrl());
        AtmosPreference.addCustomStringPre("user_birthday", dataBean.getBirthday());
        // The new_release flag key is the string "new_release" followed by the value of
        // getCustomAppProfile("user_id"), so the flag is kept apart for each value of that profile
        // entry.
        AtmosPreference.addCustomBooleanPre("new_release" + AtmosPreference.getCustomAppProfile("user_id"), dataBean.isNewRelease());

    }

    /**
     * Resets the login keys to their logged-out defaults: empty strings, a sex of -1, a points
     * count of 0, false flags and a login_state of 0.
     */
    public static void clearUserInfo() {
        AtmosPreference.addCustomStringPre("user_head_portrait", "");
        AtmosPreference.addCustomStringPre("login_user_phone", "");
        AtmosPreference.addCustomStringPre("login_user_name", "");
        AtmosPreference.addCustomStringPre("user_phone", "");
        AtmosPreference.addCustomStringPre("user_name", "");
        // The key suffix is read here, before user_id is emptied below, so the flag cleared is the
        // one for the current profile value.
        AtmosPreference.addCustomBooleanPre("new_release" + AtmosPreference.getCustomAppProfile("user_id"), false);
        AtmosPreference.addCustomStringPre("user_id", "");
        AtmosPreference.addCustomStringPre("user_nickname", "");
        AtmosPreference.addCustomStringPre("user_password", "");
        AtmosPreference.addCustomStringPre("user_qq_uuid", "");
        AtmosPreference.addCustomStringPre("user_wx_uuid", "");
        AtmosPreference.addCustomStringPre("user_id_card_num", "");
        AtmosPreference.addCustomIntPre("user_sex", -1);
        AtmosPreference.addCustomStringPre("token", "");
        AtmosPreference.addCustomIntPre("login_state", 0);
        AtmosPreference.addCustomIntPre("integral_conut",0);
        AtmosPreference.addCustomBooleanPre("is_hide_package", false);
        AtmosPreference.addCustomStringPre("frame_url", "");
        AtmosPreference.addCustomStringPre("user_birthday", "");
    }

}
