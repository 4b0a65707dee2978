/*
 * Binds RewardDetailActivity to BasePresenter and adds no behaviour of its own.
 */
package com.allavex.user.presenter;

import com.allavex.main.base.BasePresenter;
import com.allavex.user.activity.RewardDetailActivity;

public class RewardDetailPresenter extends BasePresenter<RewardDetailActivity> {
}
