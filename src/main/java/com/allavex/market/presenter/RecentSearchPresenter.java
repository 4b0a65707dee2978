/*
 * Lists the saved search keywords from the search preferences file, newest first, for
 * RecentSearchFragment. It only reads entries; SearchGoodsPresenter writes them with millisecond
 * timestamps as keys.
 */
package com.allavex.market.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.market.fragment.RecentSearchFragment;
import com.allavex.market.util.Constant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RecentSearchPresenter extends BasePresenter<RecentSearchFragment> {
    
    public List<String> getRecentSet() {
        List<String> keys = new ArrayList<>(6);
        List<String> result = new ArrayList<>(6);
        Map searchMap = SPUtils.getInstance(Constant.SP_SEARCH).getAll();
        for (Object entry : searchMap.entrySet()) {
            String key = (String) ((Map.Entry) entry).getKey();
            keys.add(key);
        }
        // Keys parse as epoch milliseconds and sort descending, so keys 1000, 3000, 2000 come out
        // as 3000, 2000, 1000. A non-numeric key would throw NumberFormatException.
        Collections.sort(keys,  (s1, s2) -> Long.compare(Long.valueOf(s2), Long.valueOf(s1)));
        for (String key : keys) {
            result.add(searchMap.get(key).toString());
        }
        return result;
    }
}
