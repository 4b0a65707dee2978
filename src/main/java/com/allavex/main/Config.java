/*
 * Holds app-wide constants: a public key string and the storage paths, with pictures kept in a pic
 * folder under the app's own folder on external storage.
 */
package com.allavex.main;

import android.os.Environment;

/**
 * 描述: 全局配置参数
 */
public class Config {
    /** 公钥 */
    public static final String Publick_Key="MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDjQ9h4HKH4smUMeecc6OoA42R1tExMbkrC3llaftoqR5qqWhTi/b5tRSvY3RYIbaPpvbmIw93wsIp4DZ61VNvPoJbVOSibh7Hkki+BmHNPYp4eEAiYzUNrzhDamfuDCIjLZmqWu7yzcJWriZECHX6eybaWmnU4wPjtZAzfIZ/9mwIDAQAB";

    /**
     * Computed once, when the class loads, from the device's external storage directory.
     */
    public static final String EXTEND_STORAGE_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AgentBear/";
    public static final String PIC_STORAGE_DIR = EXTEND_STORAGE_ROOT + "/pic/";
}
