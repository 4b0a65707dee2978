/*
 * Shows a fixed menu of three message categories, each tied to a target activity class, and
 * updates the counts of the first two from the presenter. The three beans live in mNavigationList
 * and are copied into the adapter's items. A count update changes the beans, then rebuilds the
 * items from that list and notifies the adapter.
 */
package com.allavex.msg.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.allavex.main.base.BaseActivity;
import com.allavex.market.activity.ChatListActivity;
import com.allavex.msg.R;
import com.allavex.msg.R2;
import com.allavex.msg.adapter.MsgNavigationBinder;
import com.allavex.msg.entity.MsgNavigationBean;
import com.allavex.msg.presenter.MsgCenterPresenter;
import com.allavex.recyclerview.adapter.multitype.Items;
import com.allavex.recyclerview.adapter.multitype.LwAdapter;

import java.util.ArrayList;
import java.util.List;

public class MsgCenterActivity extends BaseActivity<MsgCenterPresenter> {
    @BindView(R2.id.rv_msg_main)
    RecyclerView mRvContent;
    private Items mItems;
    private LwAdapter mAdapter;
    /**
     * Order matters: index 0 is notifications and index 1 is account changes, and
     * onGetMsgCountListSuccess relies on both positions.
     */
    private List<MsgNavigationBean> mNavigationList;
    @Override
    public int getLayoutId() {
        return R.layout.msg_activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initNavigation();
        setStatusBarWhite();
    }

    @Override
    public void initData() {
        getP().getMsgCenterInfo();
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public MsgCenterPresenter newP() {
        return new MsgCenterPresenter();
    }

    private void initNavigation() {
        mNavigationList = new ArrayList<>();
        mNavigationList.add(new MsgNavigationBean(com.allavex.main.R.mipmap.news_notice, "通知消息", "查看最新的系统通知", InformActivity.class));
        mNavigationList.add(new MsgNavigationBean(com.allavex.main.R.mipmap.news_account, "账户变动", "查看账户余额变动情况", AccountChangeActivity.class));
        mNavigationList.add(new MsgNavigationBean(com.allavex.main.R.mipmap.news_service, "客服消息", "查看与商家的客服聊天信息", ChatListActivity.class));
        mItems = new Items();
        mItems.addAll(mNavigationList);
        mAdapter = new LwAdapter(mItems);
        mAdapter.register(MsgNavigationBean.class, new MsgNavigationBinder());
        mRvContent.setAdapter(mAdapter);
        // The layout manager refuses vertical scrolling, so the three rows never scroll on their
        // own.
        mRvContent.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    /**
     * data must hold at least two counts. data[0] goes to the notifications row, data[1] to the
     * account row, and the chat row keeps its amount. Given {3, 0}, the notifications row gets 3
     * and the account row gets 0.
     */
    public void onGetMsgCountListSuccess(int[] data) {
        mNavigationList.get(0).setAmount(data[0]);
        mNavigationList.get(1).setAmount(data[1]);
        mItems.clear();
        mItems.addAll(mNavigationList);
        mAdapter.notifyDataSetChanged();
    }
}
