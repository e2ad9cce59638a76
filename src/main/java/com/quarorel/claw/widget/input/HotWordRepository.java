/*
 * Keeps one process-wide, in-memory list of hot words, refilled from HotwordApi by fetchHotWords
 * and read by HotWordView through getWords. The list object itself is never replaced, only cleared
 * and refilled.
 */
package com.quarorel.claw.widget.input;

import com.quarorel.claw.api.HotwordApi;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.gallania.base.bean.ListData;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>热词Repository</p>
 */

public class HotWordRepository {
    private static final String CACHE_KEY = HotWordRepository.class.getSimpleName() + "_hot_word";
    private static volatile HotWordRepository instance;
    private List<String> words = new ArrayList<>();

    private HotWordRepository() {
    }

    /**
     * Double-checked locking on the volatile field creates the instance at most once, even when
     * threads race.
     */
    public static HotWordRepository getInstance() {
        if (instance == null) {
            synchronized (HotWordRepository.class) {
                if (instance == null) {
                    instance = new HotWordRepository();
                }
            }
        }
        return instance;
    }

    public void fetchHotWords(int gameId) {
        HotwordApi.getHotwords(gameId, new HttpCallback<ListData<String>>() {
            @Override
            public void onSuccess(ListData<String> entity) {
                onWordsLoaded(entity);
            }

            public void onWordsLoaded(ListData<String> wordList) {
                cacheWords(wordList.list);
            }

            @Override
            public void onFinish(ErrorInfo err) {
                super.onFinish(err);

            }
        });
    }

    /**
     * 缓存热词到内存
     *
     * @param list 热词List
     */
    private void cacheWords(List<String> list) {
        // A null or empty response leaves the earlier words in place instead of wiping the cache.
        if (list != null && !list.isEmpty()) {
            words.clear();
            words.addAll(list);
        }
    }

    /**
     * 返回缓存的热词
     *
     * @return 热词List
     */
    public List<String> getWords() {
        // Returns the live list rather than a copy, so a later fetch changes what callers already
        // hold.
        return words;
    }
}
