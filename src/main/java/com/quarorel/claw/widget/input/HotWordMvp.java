/*
 * View contract for hot words: an MvpView that displays a given word list.
 */
package com.quarorel.claw.widget.input;

import com.quararen.frame.mvp.MvpView;

import java.util.List;

/**
 * <p>热词view的约束接口</p>
 */

public interface HotWordMvp {
    interface View2 extends MvpView {
        void showWords(List<String> wordList);
    }
}
