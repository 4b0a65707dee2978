package com.allavex.find.presenter;

import com.allavex.find.activity.GuildActActivity;
import com.allavex.find.entity.ActivitiyBean;
import com.allavex.main.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class GuildActivitiesPresenter extends BasePresenter<GuildActActivity> {

    /**
     * Builds 20 local items and sends no request. Odd i gives type 1, even i not divisible by 3
     * gives type 2, and the rest give type 0. The name doubles at each type 0, at i = 0, 6, 12 and
     * 18. It grows from 5 to 80 characters, and later items keep the longer name.
     */
    public List<ActivitiyBean> createGuildList() {
        List<ActivitiyBean> list = new ArrayList<>();
        String name = "公会活动名";
        int type;
        for (int i = 0; i < 20; i++) {
            if (i % 2 != 0) {
                type = 1;
            } else if (i % 3 != 0) {
                type = 2;
            } else {
                type = 0;
                name = name + name;
            }


            list.add(new ActivitiyBean(type, 1546340499000L, 1549018899000L, name,
                    "http://" +
                            "https://homesitetask.zbjimg.com/homesite/task/" +
                            "https://homesitetask.zbjimg.com/homesite/task/%E5%85%AC%E4%BC%97%E5%8F%B7%E5%B0%81%E9%9D%A2%E4%B8%B0%E6%94%B6%E6%97%A0%E5%BF%A7.png/origine/9fea6abb-2e83-491a-aa39-1fffa4c54e8f/" +
                            "t6/670/" +
                            "1550131754x2728278811.png"));
        }

        return list;
    }
}
