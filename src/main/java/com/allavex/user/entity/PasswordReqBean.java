/*
 * Request body shared by PersonApi.setPassword, updatePassword and findPassword. Each of the four
 * password setters stores the result of RSAUtils.encryptData with the embedded public key instead
 * of the plain input, so the getters return that encrypted form. The code field is stored exactly
 * as passed.
 */
package com.allavex.user.entity;

import com.allavex.net.LwBaseBean;
import com.allavex.util.rsa.RSAUtils;

/**
 * 支付密码请求，密码在设置时用RSA公钥加密
 */
public class PasswordReqBean extends LwBaseBean {
    /**
     * All four password setters use this key, so replacing it changes what every password request
     * carries.
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDjQ9h4HKH4smUMeecc6OoA42R1tExMbkrC3llaftoqR5qqWhTi/b5tRSvY3RYIbaPpvbmIw93wsIp4DZ61VNvPoJbVOSibh7Hkki+BmHNPYp4eEAiYzUNrzhDamfuDCIjLZmqWu7yzcJWriZECHX6eybaWmnU4wPjtZAzfIZ/9mwIDAQAB";

    /**
     * code : string
     * confirmPassword : string
     * newPassword : string
     * oldPassword : string
     * password : string
     */

    private String code;
    private String confirmPassword;
    private String newPassword;
    private String oldPassword;
    private String password;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        // Encryption happens inside the setter, so every call encrypts the argument it is given;
        // any password field that is never set stays null.
        this.oldPassword = RSAUtils.encryptData(oldPassword, PUBLIC_KEY, RSAUtils.KeyType.publicKey);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = RSAUtils.encryptData(confirmPassword, PUBLIC_KEY, RSAUtils.KeyType.publicKey);
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = RSAUtils.encryptData(newPassword, PUBLIC_KEY, RSAUtils.KeyType.publicKey);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = RSAUtils.encryptData(password, PUBLIC_KEY, RSAUtils.KeyType.publicKey);
    }
}
