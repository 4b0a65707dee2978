/*
 * Declares no members, so only BasePresenter's inherited behavior applies.
 */
package com.allavex.user.presenter;

import com.allavex.main.base.BasePresenter;
import com.allavex.user.activity.ArticleCollectionActivity;

public class ArticleCollectionPresenter extends BasePresenter<ArticleCollectionActivity> {

}
