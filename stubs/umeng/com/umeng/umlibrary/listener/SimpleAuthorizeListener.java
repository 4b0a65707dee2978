// Stand-in for the umlibrary sign-in listener: told the account data of an authorization.
package com.umeng.umlibrary.listener;

import java.util.Map;

public abstract class SimpleAuthorizeListener {

    public abstract void onComplete(Map<String, String> data);

    public abstract void onError(Throwable throwable);
}
