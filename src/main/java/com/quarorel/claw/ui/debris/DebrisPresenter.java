/*
 * Holds the debris items taken from the launch intent as a queue, and counts flips so the screen
 * knows when a round is over. Rounds are counted in batches of four, one per tile. When more than
 * four items remain, the fourth flip starts a new batch and, three seconds later, asks the view to
 * rebuild its tiles. When four or fewer remain, the flip that reaches the total ends the round and
 * hides the tip. exchange reports the user's pick to the server and shows a toast only on failure.
 */
package com.quarorel.claw.ui.debris;

import android.content.Intent;
import android.util.Log;

import com.quarorel.claw.api.DebrisApi;
import com.quarorel.claw.models.debris.DebrisDialogEntity;
import com.quarorel.claw.models.debris.DebrisItem;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.quararen.util.HandlerUtils;
import com.gallania.base.BasePresenter;
import com.gallania.base.bean.EmptyResponse;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class DebrisPresenter extends BasePresenter<DebrisContract.View2> implements DebrisContract.Presenter {

    private DebrisDialogEntity entity = null;
    /**
     * 1-based count of flips within the current batch; it goes back to 1 in resetBatch.
     */
    private int currentIndex = 1;
    private boolean mayContinue = true;
    /**
     * Items still to be counted. It stays -1 until handleIntent runs, and resetBatch lowers it by
     * 4 after each full batch.
     */
    private int totalNum = -1;
    /**
     * Queue in display order. The head is the next item to reveal, and removeItem drops items
     * after they are shown.
     */
    private List<DebrisItem> items = Collections.synchronizedList(new LinkedList<>());

    private Runnable delayedReset = () -> enableFlip();

    @Override
    public boolean handleIntent(Intent intent) {
        // The list is both the count source and the queue. A false return reports an empty list to
        // the caller.
        entity = (DebrisDialogEntity) intent.getSerializableExtra(DebrisActivity.EXTRA_ENTITY);
        totalNum = entity.list.size();
        items.clear();
        items.addAll(entity.list);
        return !entity.list.isEmpty();
    }


    int getTotalNum() {
        return totalNum;
    }


    DebrisItem getFirstItem() {
        // Returns the head of the queue, or null when the queue is empty; DebrisActivity.onFinish
        // treats null as the end of reveals.
        return items == null || items.isEmpty() ? null : items.get(0);
    }

    void removeItem(DebrisItem debrisItem) {
        if (!items.isEmpty()) {
            // Removes the first element equal to the given item.
            items.remove(debrisItem);
        }
    }

    @Override
    public void advance() {
        Log.i("xyz", totalNum + "s debrisNum " + currentIndex);
        if (totalNum > 4) {
            if (currentIndex == 4) {
                resetBatch();
                // Cancelled before posting so that only one delayed rebuild is ever pending.
                HandlerUtils.cancel(delayedReset);
                HandlerUtils.postDelayed(delayedReset, 3000L);
                Log.i("xyz", totalNum + " 4 debrisNum " + currentIndex);
                return;
            } else {
                currentIndex++;
            }
        } else {
            if (currentIndex == totalNum) {
                finishRound();
                Log.i("xyz", totalNum + " == debrisNum " + currentIndex);
                return;
            } else {
                currentIndex++;
            }
        }
        Log.i("xyz", totalNum + " end debrisNum " + currentIndex);
    }

    @Override
    public void exchange(int id) {
        // The success body is empty. onFinish runs for both outcomes, and only a failure with a
        // view still attached shows the server's error message.
        DebrisApi.obtainDebris(id, new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse response) {

            }

            @Override
            public void onFinish(ErrorInfo errorInfo) {
                super.onFinish(errorInfo);
                if (!errorInfo.isSuccess() && mView != null) {
                    Toaster.showShort(getView().getActivityContext(), errorInfo.getErrorMessage());
                }
            }
        });
    }

    void resetBatch() {
        // Accounts for the four items just shown and starts counting the next batch from 1.
        totalNum -= 4;
        currentIndex = 1;
    }

    private void enableFlip() {
        if (mView != null) {
            mayContinue = true;
            mView.resetContent();
        }
    }

    private void finishRound() {
        // Reached only when currentIndex equals totalNum, so remaining() is 0 here. It still does
        // nothing once the view has detached.
        if (mView != null && remaining() == 0) {
            mayContinue = false;
            mView.hideHint();
        }
    }

    boolean isFlipEnabled() {
        return mayContinue;
    }

    private int remaining() {
        return totalNum - currentIndex;
    }

    @Override
    public void detachView() {
        // Cancels a pending delayedReset so resetContent is not requested after the view has gone.
        super.detachView();
        if (delayedReset != null) {
            HandlerUtils.cancel(delayedReset);
        }
    }
}
