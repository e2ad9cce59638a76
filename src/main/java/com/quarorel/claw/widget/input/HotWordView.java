/*
 * Vertical layout that inflates live_hot_word_layout and shows hot words as tappable items placed
 * by FlowLayoutManager, or an empty notice when there are none. It acts as the view for its own
 * HotWordPresenter, which init creates and attaches, and that presenter loads words and sends a
 * tapped word as chat. setUpWithId chooses between the shared repository cache and a network load.
 */
package com.quarorel.claw.widget.input;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.quarorel.claw.R;
import com.quarorel.claw.widget.flow.FlowLayoutManager;
import com.quarorel.claw.widget.flow.SpaceItemDecoration;
import com.quararen.core.ActivityProvider;
import com.quararen.frame.mvp.Presenter;
import com.quararen.util.Logger;
import com.quararen.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>包含热词的自定义view</p>
 */

public class HotWordView extends LinearLayout implements HotWordMvp.View2 {
    private HotWordAdapter adapter;
    private HotWordPresenter presenter;
    private RecyclerView recyclerView;
    private View emptyView;
    /**
     * Static, so every HotWordView instance shares the last game id sent to the presenter; it is
     * set before that load finishes.
     */
    private static Integer cachedGameId;

    public HotWordView(Context context) {
        this(context, null);
    }

    public HotWordView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HotWordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        init(context);
    }

    private void init(Context context) {
        View.inflate(context, R.layout.live_hot_word_layout, this);
        // Attaching here gives the presenter this view, both for showWords callbacks and for the
        // login context used in sendChat.
        presenter = new HotWordPresenter();
        presenter.attachView(this);
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.empty_tv);
        setupRecycler();

    }

    private void setupRecycler() {
        if (adapter == null) {
            adapter = new HotWordAdapter(new ArrayList<String>());
        }
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        // The 8dp applies to every side of each item, so adjacent words sit 16dp apart.
        recyclerView.addItemDecoration(new SpaceItemDecoration(ViewUtil.dpToPx(8.0F)));
        recyclerView.setLayoutManager(flowLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnWordClickListener(new HotWordAdapter.OnWordClickListener() {
            @Override
            public void onWordClick(String word) {
                if (!TextUtils.isEmpty(word)) {
                    if (presenter != null)
                        presenter.sendChat(word);
                }
            }
        });
    }

    public void setChatLocalListener(HotWordPresenter.ChatListener listener) {
        if (presenter != null) {
            presenter.setChatListener(listener);
        }
    }

    /**
     * The shared repository cache wins when it holds words for the same game id; only an empty
     * cache or another game id costs a network call, and that call goes through the presenter so
     * the result reaches this view.
     */
    public void setUpWithId(int gameId) {
        List<String> cached = HotWordRepository.getInstance().getWords();
        // Example: after a load for game 5 with words cached, setUpWithId(5) shows the cache,
        // while setUpWithId(7) or an empty cache loads from the network and records 7. The null
        // check must come first because cachedGameId is unboxed for the comparison.
        if (cached == null || cached.isEmpty() || cachedGameId == null || cachedGameId != gameId) {
            cachedGameId = gameId;
            presenter.loadHotWords(gameId);
        } else {
            showWords(cached);
        }
    }

    @Override
    public void showWords(List<String> wordList) {
        try {
            // An empty list shows the empty notice; a null list throws inside the try and is only
            // logged.
            if (adapter != null && wordList.size() != 0) {
                emptyView.setVisibility(GONE);
                recyclerView.setAdapter(adapter);
                adapter.setNewData(wordList);
            } else {
                emptyView.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    @Override
    public ActivityProvider getActivityHandler() {
        // Requires the view's context to be an ActivityProvider; any other context makes this
        // throw, and sendChat reaches this call for a guest user.
        if (getContext() instanceof ActivityProvider) {
            return (ActivityProvider) getContext();
        } else {
            throw new IllegalArgumentException("you must implement IActivityHandler");
        }
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }



}
