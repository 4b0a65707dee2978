package com.allavex.market.presenter;

import com.allavex.base.LwBasePresent;
import com.allavex.market.activity.GoodsSearchActivity;

/**
 * @Describe 商品搜索数据总管
 */
public class GoodsSearchPresenter extends LwBasePresent<GoodsSearchActivity> {
}
