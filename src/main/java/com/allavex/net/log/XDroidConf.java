/*
 * Holds fixed global switches and names: logging and dev flags, the log tag, and two cache names.
 */
package com.allavex.net.log;

/**
 * 全局配置
 */

public class XDroidConf {

    public static final boolean LOG = true;

    public static final boolean DEV = true;

    public static final String LOG_TAG = "XDroid";

    public static final String CACHE_DISK_DIR = "cache";

    public static final String CACHE_SP_NAME = "config";

}
