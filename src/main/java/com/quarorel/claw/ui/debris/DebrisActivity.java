/*
 * Runs the four-tile debris draw: the user taps one debris view to pick a piece, and the other
 * views then turn over one after another to reveal the rest of the queue. DebrisPresenter owns the
 * item queue and the flip counter. A tap calls flipCard with exchange set, which sends the pick to
 * the server, fills the award panel and disables the views. Each view's animation end calls
 * onFinish, which turns over the next unturned view with the next queued item until the queue or
 * the views run out. The presenter can rebuild the tiles through resetContent or hide the tip
 * through hideHint, and every exit posts an HdPageEvent.
 */
package com.quarorel.claw.ui.debris;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.ActivityDebrisBinding;
import com.quarorel.claw.databinding.DebrisFourBinding;
import com.quarorel.claw.models.debris.DebrisDialogEntity;
import com.quarorel.claw.models.debris.DebrisItem;
import com.quarorel.claw.ui.dollfragments.DollFragmentsActivity;
import com.quarorel.claw.bean.HdPageEvent;
import com.quarorel.claw.widget.DebrisView;
import com.quarorel.hd.ui.main.RoomTypes;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.ImageTransform;
import com.quararen.util.ImageUrlUtils;
import com.quararen.util.SpanUtils;
import com.quararen.util.ThreadUtils;
import com.quararen.util.ViewUtil;
import com.gallania.base.BaseMvpActivity;
import com.gallania.base.event.EventBusHolder;

public class DebrisActivity extends BaseMvpActivity<DebrisPresenter, ActivityDebrisBinding> implements DebrisContract.View2, DebrisView.OnFinishListener {
    /**
     * Intent extra key for the DebrisDialogEntity; DebrisPresenter.handleIntent reads the entity
     * back under the same key.
     */
    public static final String EXTRA_ENTITY = ":chance_num";
    /**
     * Replaced each time initContentView runs, so the listeners must be bound again to the new
     * views afterwards.
     */
    private DebrisFourBinding contentBinding;

    /**
     * Set by showItem on the user's pick; once non-null, the tap handlers ignore further taps.
     * Nothing in this class clears it, and resetContent keeps it, so a tap only starts a pick once
     * per activity instance.
     */
    private DebrisItem currentItem;
    boolean isFlipping;

    public static void start(@NonNull Context context, DebrisDialogEntity entity) {
        context.startActivity(createIntent(context, entity));
    }

    private static Intent createIntent(@NonNull Context context, DebrisDialogEntity entity) {
        Intent intent = new Intent(context, DebrisActivity.class);
        intent.putExtra(EXTRA_ENTITY, entity);
        return intent;
    }

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_debris;
    }

    @Override
    protected void initView(View view) {
        // initContentView must run before bindFlipListeners, because bindFlipListeners does
        // nothing while contentBinding is null.
        super.initView(view);

        initContentView();

        bindFlipListeners();

        mBinding.tipText.setOnClickListener(v -> {
            DollFragmentsActivity.start(getActivityContext());
        });
    }

    @Override
    public void onBackPressed() {
        // Routed through finish so a back press also posts the HdPageEvent.
        finish();
    }

    private void initContentView() {
        // Inflated without a parent and added to the container by hand, so resetContent can clear
        // the container and inflate a fresh set.
        contentBinding = DebrisFourBinding.inflate(LayoutInflater.from(this), null, false);
        mBinding.flContainerLayout.addView(contentBinding.getRoot());
    }

    /**
     * Each of the four views reports its animation end to onFinish. A tap turns a view over only
     * if that view is not already turned and no item has been picked yet. The tapped view always
     * gets the head of the presenter's queue.
     */
    private void bindFlipListeners() {
        if (contentBinding != null) {
            // add listeners
            contentBinding.topLeftDebris.setAnimFinishListener(this);
            contentBinding.topRightDebris.setAnimFinishListener(this);
            contentBinding.bottomLeftDebris.setAnimFinishListener(this);
            contentBinding.bottomRightDebris.setAnimFinishListener(this);

            contentBinding.topLeftDebris.setOnClickFlip(view -> {
                if (!contentBinding.topLeftDebris.isFlipped() && currentItem == null) {
                    flipCard(contentBinding.topLeftDebris, presenter.getFirstItem(), true);
                }
            });

            contentBinding.topRightDebris.setOnClickFlip(view -> {
                if (!contentBinding.topRightDebris.isFlipped() && currentItem == null) {
                    flipCard(contentBinding.topRightDebris, presenter.getFirstItem(), true);
                }
            });

            contentBinding.bottomLeftDebris.setOnClickFlip(view -> {
                if (!contentBinding.bottomLeftDebris.isFlipped() && currentItem == null) {
                    flipCard(contentBinding.bottomLeftDebris, presenter.getFirstItem(), true);
                }
            });

            contentBinding.bottomRightDebris.setOnClickFlip(view -> {
                if (!contentBinding.bottomRightDebris.isFlipped() && currentItem == null) {
                    flipCard(contentBinding.bottomRightDebris, presenter.getFirstItem(), true);
                }
            });
        }
    }

    /**
     * Called with exchange true for the user's pick and false for the automatic reveals. bindItem
     * runs first so the view has its data before it turns. advance counts the flip before
     * removeItem drops the item, so the next getFirstItem in onFinish returns the following item.
     * view.flip starts the animation whose end calls onFinish again.
     */
    private void flipCard(DebrisView view, DebrisItem item, boolean exchange) {
        view.bindItem(item, exchange);
        if (exchange) {
            presenter.exchange(item.getId());
            showItem(item);
            // After the pick, all four views are disabled.
            contentBinding.topLeftDebris.setEnabled(false);
            contentBinding.topRightDebris.setEnabled(false);
            contentBinding.bottomLeftDebris.setEnabled(false);
            contentBinding.bottomRightDebris.setEnabled(false);
        }
        // With three queued items: the tap moves currentIndex from 1 to 2, the first reveal moves
        // it to 3, the second reveal finds 3 equal to the total and ends the round (hideHint), and
        // the next onFinish finds the queue empty and schedules the award panel.
        presenter.advance();
        presenter.removeItem(item);
        view.flip();
    }

    @Override
    protected void setViewData(Bundle bundle) {
        // Both buttons on the award panel only close the screen; the server request was already
        // sent at pick time.
        mBinding.includeDebrisAward.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.includeDebrisAward.awardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Every way out, including back and the award buttons, goes through here, so listeners always
     * get a HdPageEvent when the screen closes.
     */
    @Override
    public void finish() {
        super.finish();
        EventBusHolder.getBus().post(new HdPageEvent());
    }

    private void prepareFlip() {

    }

    @Override
    public void hideHint() {
        prepareFlip();
        // INVISIBLE rather than GONE keeps the tip's space in the layout, so the other views do
        // not shift.
        mBinding.tipText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void resetContent() {
        // Dropping the old views discards their turned state. The fresh views get new listeners,
        // but currentItem keeps its value.
        mBinding.flContainerLayout.removeAllViews();
        initContentView();

        bindFlipListeners();

    }

    @Override
    public void onFinish(View view) {
        if (contentBinding == null || isFinishing() || isDestroyed()) return;
        DebrisItem item = presenter.getFirstItem();
        // Queue exhausted: no more reveals, so the award panel is scheduled instead.
        if (item == null) {
            scheduleReset();
            return;
        }
        // Checked in fixed order (top-left, top-right, bottom-left, bottom-right). The first view
        // that is not the one that just finished and is not yet turned gets the item. If none
        // qualifies, all views are turned and the award panel is scheduled.
        if (view.getId() != contentBinding.topLeftDebris.getId() && !contentBinding.topLeftDebris.isFlipped()) {
            flipCard(contentBinding.topLeftDebris, item, false);
        } else if (view.getId() != contentBinding.topRightDebris.getId() && !contentBinding.topRightDebris.isFlipped()) {
            flipCard(contentBinding.topRightDebris, item, false);
        } else if (view.getId() != contentBinding.bottomLeftDebris.getId() && !contentBinding.bottomLeftDebris.isFlipped()) {
            flipCard(contentBinding.bottomLeftDebris, item, false);
        } else if (view.getId() != contentBinding.bottomRightDebris.getId() && !contentBinding.bottomRightDebris.isFlipped()) {
            flipCard(contentBinding.bottomRightDebris, item, false);
        } else {
            scheduleReset();
        }
    }

    /**
     * Hides the tile area and shows the award panel that showItem filled at pick time.
     */
    private Runnable resetTask = new Runnable() {
        @Override
        public void run() {
            mBinding.activityDebris.setVisibility(View.INVISIBLE);
            mBinding.includeDebrisAward.getRoot().setVisibility(View.VISIBLE);
        }
    };

    private void scheduleReset() {
        // Delayed by one second after the last reveal. onDestroy cancels it so it cannot touch the
        // views after destruction.
        ThreadUtils.postDelayed(resetTask, 1000L);
    }

    /**
     * Fills the award panel for the picked item and records it as currentItem. It is called once,
     * from flipCard, with exchange set.
     */
    public void showItem(DebrisItem item) {
        currentItem = item;
        CacheFacade.with(this).transform(ImageTransform.FIT_CENTER).load(ImageUrlUtils.resolveUrl(item.getShard())).placeholder(R.drawable.ic_wawa_cover_default).thumbnail(.1f).into(mBinding.includeDebrisAward.dollImage);
        mBinding.includeDebrisAward.getNumText.setText("x" + item.getNum());
        mBinding.includeDebrisAward.dollText.setText(item.getName());

        int hasScore = item.getHasScore();
        // The progress shows the score after this award. Example: num 2 and hasScore 5 against a
        // total of 20 give 7, a progress of 7*100/20 = 35 by integer division, and the text
        // "7/20". getTotalScore must be non-zero, or the division throws ArithmeticException.
        int totalScore = item.getNum() + hasScore;
        mBinding.includeDebrisAward.dollProgressBar.getBuilder().setProgress2(totalScore * 100 / item.getTotalScore()).setText(totalScore + "/" + item.getTotalScore()).setTextSize((float) ViewUtil.spToPx(9.0F)).redraw();


        // Items of level 6 or higher hide the tips line; lower levels show it.
        if (item.getLevel() >= 6) {
            mBinding.includeDebrisAward.dollTipsText.setVisibility(View.GONE);
        } else {
            mBinding.includeDebrisAward.dollTipsText.setVisibility(View.VISIBLE);
        }

        // The room-type name for the item's level is put into the doll_source string, and then
        // only that substring is coloured.
        String roomSource = RoomTypes.getTypeName(item.getLevel());
        String content = String.format(getString(R.string.doll_source), roomSource);
        CharSequence sp = SpanUtils.colorSubstring(content, roomSource, R.color.debris_source);
        mBinding.includeDebrisAward.dollSourceText.setText(sp);


        int imgResource = item.getImgResource();
        // A resource id of 0 means the item has no level image, so both image views keep whatever
        // the layout set.
        if (imgResource != 0) {
            mBinding.includeDebrisAward.levelImage.setImageResource(imgResource);
            mBinding.includeDebrisAward.sourceLevelImage.setImageResource(imgResource);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes a pending resetTask before the views go away.
        ThreadUtils.cancel(resetTask);
        super.onDestroy();
    }


}
