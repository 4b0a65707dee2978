/*
 * Base presenter with RxJava helpers for screens that page through lists. threadTransformer moves
 * work to the io scheduler and delivers results on the main thread. loadingTransformer shows the
 * view's loading dialog on subscribe and hides it when the stream ends. pageFunction records page
 * progress in a lazily built PageManager keyed by list name. A caller asks PageManager.get for the
 * page to request, then passes the same mode to pageFunction so the stored page moves only once
 * data arrives.
 */
package com.allavex.main.base;

import com.allavex.base.IView;
import com.allavex.base.LwBasePresent;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述: BasePresenter
 */
public class BasePresenter<V extends IView> extends LwBasePresent<V> {

    private volatile PageManager mPageManager;

    protected Action hideLoadingAction() {
        return () -> {
            // Checks for a missing view, which can happen if the view detached before the action
            // runs.
            if (getV() != null) {
                getV().hideLoading();
            }
        };
    }

    protected <T extends List> Function<T, T> pageFunction(int page) {
        return pageFunction(PageManager.DEFAULT_KEY, page);
    }

    protected <T extends List> Function<T, T> pageFunction(String key, int page) {
        return t -> {
            // Reset mode puts the key back to initPage even for an empty result. Any other value
            // advances the key by one, but only for a non-empty list: with stored page 2, a load
            // of 10 items stores 3, and an empty load keeps 2.
            if (page == PageManager.MODE_RESET) {
                getPageManager().reset(key);
            } else if (t != null && t.size() != 0) {
                getPageManager().update(key, page);
            }
            return t;
        };
    }

    public <T> FlowableTransformer<T, T> loadingTransformer() {
        return flowable -> flowable
                .doOnSubscribe(subscription -> getV().showLoading())
                .doFinally(() -> {
                    if (getV() != null) {
                        getV().hideLoading();
                    }
                });
    }

    public <T> FlowableTransformer<T, T> loadingTransformer(int mode) {
        return flowable -> flowable
                .doOnSubscribe(subscription -> {
                    // Loading the next page shows no dialog, though doFinally still calls
                    // hideLoading.
                    if (mode == PageManager.MODE_NEXT) {
                        return;
                    }
                    getV().showLoading();
                })
                .doFinally(() -> {
                    if (getV() != null) {
                        getV().hideLoading();
                    }
                });
    }


    public static <T> FlowableTransformer<T, T> threadTransformer() {
        return flowable ->
                flowable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    public PageManager getPageManager() {
        // Double-checked locking on this presenter; the field is volatile so a thread outside the
        // lock sees a fully built manager.
        if (mPageManager == null) {
            synchronized (this) {
                if (mPageManager == null) {
                    mPageManager = new PageManager();
                }
            }
        }
        return mPageManager;
    }

    /**
     * Stores the last loaded page per key. A key that was never stored reads as initPage.
     */
    public static class PageManager {

        /**
         * RESET restarts from initPage; update and get treat NEXT, or any other value, as advance.
         */
        public static final int MODE_RESET = 1;
        public static final int MODE_NEXT = 2;
        public static final String DEFAULT_KEY = "PAGE_MANAGER";

        public int initPage = 1;
        Map<String, Integer> mPageMap = new HashMap<>();

        PageManager() {
        }

        public void put(String key, int page) {
            mPageMap.put(key, page);
        }

        public void put(int page) {
            put(DEFAULT_KEY, page);
        }

        public void increase() {
            increase(DEFAULT_KEY);
        }

        public void increase(String key) {
            increase(key, Integer.MAX_VALUE);
        }

        /**
         * Stops at maxPage: with current 5 and max 5 nothing changes. Without an explicit max the
         * limit is Integer.MAX_VALUE, so the increment cannot overflow.
         */
        public void increase(String key, int maxPage) {
            int page = getCurrent(key);
            if (page >= maxPage) {
                return;
            }
            put(key, ++page);
        }

        public void reduce() {
            reduce(DEFAULT_KEY);
        }

        public void reduce(String key) {
            reduce(key, 1);
        }

        /**
         * The default floor is 1, so reduce(key) never goes below the first page.
         */
        public void reduce(String key, int minPage) {
            int page = getCurrent(key);
            if (page <= minPage) {
                return;
            }
            put(key, --page);
        }

        public void reset() {
            put(DEFAULT_KEY, initPage);
        }

        public void reset(String key) {
            put(key, initPage);
        }

        public void remove(String key) {
            mPageMap.remove(key);
        }

        public void update(int mode) {
            update(DEFAULT_KEY, mode);
        }

        public void update(String key, int mode) {
            if (mode == MODE_RESET) {
                reset(key);
            } else {
                increase(key);
            }
        }

        public int get(int mode) {
            return get(DEFAULT_KEY, mode);
        }

        /**
         * Returns the page to request, not the stored one. Reset gives initPage; otherwise it is
         * current plus one, so a stored 3 gives 4.
         */
        public int get(String key, int mode) {
            if (mode == MODE_RESET) {
                return initPage;
            }
            return getCurrent(key) + 1;
        }

        public int getCurrent(String key) {
            Integer page = mPageMap.get(key);
            return page == null ? initPage : page.intValue();
        }

        public int getCurrent() {
            return getCurrent(DEFAULT_KEY);
        }
    }

}
