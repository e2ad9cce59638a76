/*
 * Loads the user's caught dolls for the list screen. loadDolls fetches page 1 of the depot into
 * pendingDolls and fills missing scores before showing it; once that list holds dolls, later calls
 * show it again without a request. Failures reach the view as an error message. A separate
 * generator can build randomized sample dolls.
 */
package com.quarorel.claw.ui.dollfragments;

import android.content.Intent;

import com.quarorel.claw.api.SplinterApi;
import com.quarorel.claw.models.doll.DollFragmentsBean;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.gallania.base.BasePresenter;
import com.gallania.base.bean.ListData;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DollListPresenter extends BasePresenter<DollListContract.ListView> implements DollListContract.ListPresenter {

    private List<DollFragmentsBean> dolls = new ArrayList<>();
    private List<DollFragmentsBean> pendingDolls = new ArrayList<>();

    @Override
    public boolean handleIntent(Intent intent) {
        return true;
    }

    @Override
    public void loadDolls() {
        // pendingDolls doubles as a cache, so a filled list is shown without contacting the
        // server.
        loadPage(1, pendingDolls);
    }

    private void loadPage(int page, List<DollFragmentsBean> loadedData) {
        if (loadedData.size() > 0) {
            view.showDolls(loadedData);
        } else {
            SplinterApi.getSplinterDepot(page, new HttpCallback<ListData<DollFragmentsBean>>() {
                @Override
                public void onSuccess(ListData<DollFragmentsBean> data) {
                    handleList(data);
                }

                @Override
                public void onFinish(ErrorInfo info) {
                    super.onFinish(info);

                    // The view may be detached when the request ends, hence the null check.
                    if (!info.isSuccess() && view != null) {
                        view.showError(info.getErrorMessage());
                    }
                }

                void handleList(ListData<DollFragmentsBean> data) {
                    // A null list shows nothing; an empty one still calls showDolls with an empty
                    // list.
                    if (data.list != null) {
                        loadedData.addAll(data.list);
                        fillScores(loadedData);

                        if (view != null) {
                            view.showDolls(loadedData);
                        }
                    }
                }
            }).onStart();
        }
    }

    private void fillScores(List<DollFragmentsBean> dolls) {
        for (DollFragmentsBean doll : dolls) {
            // A doll the user holds copies of but has no score for counts as complete: totalScore
            // 4, hasScore 0 and wawaNum 2 give hasScore 4, while wawaNum 0 leaves it at 0.
            if (doll.getHasScore() == 0 && doll.getWawaNum() > 0) {
                doll.setHasScore(doll.getTotalScore());
            }
        }
    }


    private void generateMockDolls() {
        if (dolls == null) {
            dolls = new ArrayList<>();

            String[] names = {"斯克鼠", "布朗熊", "萌萌虎", "抱抱兔", "起司猫", "黄嘴鸭", "萌萌虎", "懒羊羊", "吉祥猴", "米其鹅", "玩玩狗", "皮皮猪"};
            Random random = new Random();

            for (int i = 0; i < names.length; i++) {
                DollFragmentsBean doll = new DollFragmentsBean();
                // Each later fragment is rolled only if the previous one came up, at odds of 8, 7,
                // 6 and 5 in 10, so hasScore counts the chained successes from 0 to 4.
                boolean hasFirst = random.nextInt(10) < 8;
                int hasScore = 0;
                boolean hasSecond = false;
                boolean hasThird = false;
                boolean hasFourth = false;

                if (hasFirst) {
                    hasSecond = random.nextInt(10) < 7;
                    hasScore = hasScore + 1;
                }
                if (hasSecond) {
                    hasThird = random.nextInt(10) < 6;
                    hasScore = hasScore + 1;
                }
                if (hasThird) {
                    hasFourth = random.nextInt(10) < 5;
                    hasScore = hasScore + 1;
                }
                if (hasFourth) {
                    hasScore = hasScore + 1;
                }

                doll.setHasScore(hasScore);
                doll.setName(names[i]);
                // Levels step every two names and wrap after four: indexes 0-1 give 0, 2-3 give 1,
                // 6-7 give 3, then 8-9 give 0 again.
                doll.setLevel(i / 2 % 4);

                if (!doll.isNone()) {
                    // A first roll of 0 to 3 decides whether there are any copies; only a nonzero
                    // result is replaced by a count from 0 to 19.
                    doll.setWawaNum(random.nextInt(4));
                    if (doll.getWawaNum() > 0) {
                        doll.setWawaNum(random.nextInt(20));
                    }
                }

                dolls.add(doll);
            }
        }
    }
}
