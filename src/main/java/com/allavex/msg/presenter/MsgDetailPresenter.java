package com.allavex.msg.presenter;

import com.allavex.main.base.BasePresenter;
import com.allavex.msg.activity.MsgDetailActivity;

/**
 * Declares no members; it only binds the base presenter to MsgDetailActivity.
 */
public class MsgDetailPresenter extends BasePresenter<MsgDetailActivity> {
}
