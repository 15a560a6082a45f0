/*
 * Plain holder for an authentication status: a result code and an auth type, each paired with a
 * text description. All four are Strings with no validation, so unset fields read as null.
 */
package com.cyvonor.qigyou.entity;

public class OneKeyLoginAuthStatusEntity {
    /**
     * Code kept as text; nothing checks it against resultDesc.
     */
    private String resultCode;
    private String authType;
    private String authTypeDes;
    private String resultDesc;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getAuthTypeDes() {
        return authTypeDes;
    }

    public void setAuthTypeDes(String authTypeDes) {
        this.authTypeDes = authTypeDes;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }
}
