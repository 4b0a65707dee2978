/*
 * Runs goods searches for SearchGoodsFragment and keeps the searched keywords in the search
 * preferences file, keyed by the time they were saved. search stores the keyword first, then
 * fetches 10 results per page for the given type and passes them to the fragment, showing a toast
 * on error.
 */
package com.allavex.market.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allavex.main.base.BasePresenter;
import com.allavex.main.base.NetWorkBase;
import com.allavex.main.entity.GenericPageBean;
import com.allavex.market.api.GoodsApi;
import com.allavex.market.fragment.SearchGoodsFragment;
import com.allavex.market.util.Constant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SearchGoodsPresenter extends BasePresenter<SearchGoodsFragment> {
    
    GoodsApi mApi = NetWorkBase.getService(GoodsApi.class);
    
    public void search(String keyWords, int type) {
        saveSearch(keyWords);
        put(mApi.searchGoods(keyWords,
                getPageManager().get(type),10)
                .compose(threadTransformer())
                .compose(loadingTransformer())
                .map(GenericPageBean::getRecords)
                .map(pageFunction(type))
                .subscribe(goodsBeans -> getV().onSearch(type, goodsBeans), 
                        e -> ToastUtils.showShort(e.getMessage())));
    }
    
    public void saveSearch(String keyWords) {
        SPUtils sp = SPUtils.getInstance(Constant.SP_SEARCH);
        Map<String, ?> searchMap = sp.getAll();
        int size = searchMap.size();
        // 如果在历史记录里面，需要先删除
        for (Object entry : searchMap.entrySet()) {
            // A repeated keyword loses its old entry, so it is stored again under the new time and
            // moves to the top. size drops so the keyword does not count twice.
            if(((Map.Entry)entry).getValue().equals(keyWords)) {
                String key = (String)((Map.Entry) entry).getKey();
                sp.remove(key);
                size--;
                break;
            }
        }
        sp.put(String.valueOf(System.currentTimeMillis()), keyWords);
        // 超过6个就把最早的删除
        if ((size + 1) > 6) {
            List<String> keys = new ArrayList<String>(searchMap.keySet());
            // Sorts newest first over the snapshot taken before the put, so the last key is the
            // oldest. For example, six stored keywords plus a new one gives 7 > 6, and the oldest
            // is removed.
            Collections.sort(keys,  (s1, s2) -> Long.compare(Long.valueOf(s2), Long.valueOf(s1)));
            sp.remove(keys.get(keys.size() - 1));
        }
    }
}
