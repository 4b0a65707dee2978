package com.allavex.market.presenter;

import com.allavex.main.base.BasePresenter;
import com.allavex.market.activity.MyAgentActivity;

/**
 * The goods the user is agent for.
 */
public class MyAgentPresenter extends BasePresenter<MyAgentActivity> {
}
