package com.allavex.find.presenter;

import com.allavex.find.activity.PersonalActActivity;
import com.allavex.find.entity.ActivitiyBean;
import com.allavex.main.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class PersonalActiviPresenter extends BasePresenter<PersonalActActivity> {

    /**
     * Builds 20 local items and sends no request. Odd i gives type 1, even i not divisible by 3
     * gives type 2, and the rest give type 0. The name doubles at i = 0, 6, 12 and 18, growing
     * from 5 to 80 characters.
     */
    public List<ActivitiyBean> createPersonalList() {
        List<ActivitiyBean> list = new ArrayList<>();
        String name = "个人活动名";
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
                    "" +
                            "https://homesitetask.zbjimg.com/homesite/task/" +
                            "%E5%85%AC%E4%BC%97%E5%8F%B7%E5%B0%81%E9%9D%A2%E4%B8%B0%E6%94%B6%E6%97%A0%E5%BF%A7.png/origine/9fea6abb-2e83-491a-aa39-1fffa4c54e8f"));
        }

        return list;
    }
}
