/*
 * Shows a list of prizes one at a time inside a bottom-anchored CommonDialogFragment, with a
 * picture, a name and previous/next buttons. The list travels as a JSON string in the fragment
 * arguments, is parsed back in restoreArguments, and its size sets count in initView. position is
 * the shared cursor: the two button handlers move it, then showCurrentPrize and updateButtons
 * redraw from it. A horizontal RecyclerView below holds five generated labels and only reports
 * taps with a toast.
 */
package com.quarorel.claw.ui.prizes;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.quarorel.claw.R;
import com.quarorel.claw.databinding.WwManagerFragmentLayoutBinding;
import com.quarorel.claw.models.prizes.Prize;
import com.quararen.cache.CacheFacade;
import com.quararen.dialogfragment.CommonDialogFragment;
import com.quararen.toast.Toaster;
import com.quararen.util.ImageUrlUtils;
import com.quararen.util.JsonUtils;
import com.gallania.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ChoseWwDialogFragment extends BaseFragment<WwManagerFragmentLayoutBinding> {
    private FlowAdapter adapter;
    private List<Prize> prizes = null;
    private int position = 0;
    private int count = 0;

    /**
     * Serializes the list with JsonUtils under "item_info", the same key restoreArguments reads
     * back.
     */
    public static ChoseWwDialogFragment newInstance(List<Prize> prizes) {
        Bundle args = new Bundle();
        ChoseWwDialogFragment fragment = new ChoseWwDialogFragment();
        args.putString("item_info", JsonUtils.toJson(prizes));
        fragment.setArguments(args);
        return fragment;
    }

    // 此处fragment保证不会为空
    public static void show(@NonNull FragmentManager fm, @NonNull List<Prize> prizes) {
        // Returns without showing when the manager has already saved its state, since a fragment
        // transaction committed after that would fail.
        if (fm.isStateSaved()) return;
        CommonDialogFragment.DialogOptions dialogOptions = new CommonDialogFragment.DialogOptions()
                .setGravity(Gravity.BOTTOM);

        CommonDialogFragment dialogFragment = dialogOptions.build();
        ChoseWwDialogFragment content = newInstance(prizes);
        dialogFragment.showWithFragment(fm, content);
    }

    @Override
    protected void restoreArguments(Bundle bundle) {
        super.restoreArguments(bundle);
        // If the key is absent or the JSON does not parse into a list, prizes stays null and the
        // host dialog is dismissed.
        if (bundle != null) {
            String data = bundle.getString("item_info");
            if (data != null)
                prizes = JsonUtils.fromJson(data, new TypeToken<List<Prize>>() {
                });

            if (prizes == null) {
                CommonDialogFragment.dismissFromParent(this);
            }
        }
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.ww_manager_fragment_layout;
    }

    @Override
    protected void initView(View rootView) {
        // Needs prizes to be restored first; count keeps position within 0 to count - 1.
        count = prizes.size();
    }

    @Override
    protected void initData(Bundle bundle) {
        mBinding.choseColorText.setOnClickListener(v -> CommonDialogFragment.dismissFromParent(ChoseWwDialogFragment.this));
        setupRecyclerView();
        // On the last item the button reads "完成" and only shows a toast; otherwise it advances.
        // With count 3, taps move position 0 to 1 to 2, and a third tap only toasts.
        mBinding.nextButton.setOnClickListener(v -> {
            if (position == count - 1) {
                Toaster.showShort(getActivityContext(), "完成");
            } else {
                position++;
                showCurrentPrize();
                updateButtons();
            }
        });
        mBinding.onButton.setOnClickListener(v -> {
            // The enabled state, set by updateButtons to position > 0, keeps position from going
            // below 0.
            if (mBinding.onButton.isEnabled()) {
                position--;
                showCurrentPrize();
                updateButtons();
            }
        });
        showCurrentPrize();
        updateButtons();
    }

    private void setupRecyclerView() {
        adapter = new FlowAdapter(new ArrayList<>());

        mBinding.recyclerView.setLayoutManager(
                new LinearLayoutManager(getActivityContext(), LinearLayoutManager.HORIZONTAL, false));
        // With no item animator, replacing the adapter data redraws without change animations.
        mBinding.recyclerView.setItemAnimator(null);

        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                Toaster.showShort(getActivityContext(), "点击" + position);
            }
        });

        loadSampleItems();
    }

    /**
     * Fills the strip with five labels, a fixed prefix plus index 0 to 4, replacing any earlier
     * data.
     */
    private void loadSampleItems() {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            items.add("红色" + i);
        }

        adapter.setNewData(items);
    }


    private void showCurrentPrize() {
        Prize prize = prizes.get(position);
        // A null entry leaves the previous picture and name on screen.
        if (prize != null) {
            CacheFacade.with(getActivityContext())
                    .load(ImageUrlUtils.resolveUrl(prize.pic))
                    .animate(R.anim.rightview_anim_enter)
                    .into(mBinding.wwImage);

            mBinding.itemDescText.setText(prize.name);
        }
    }

    private void updateButtons() {
        // Called after each move so the back button and the next label follow position; with count
        // 1 the only item is both first and last, so back is disabled and next reads "完成".
        mBinding.onButton.setEnabled(position > 0);
        mBinding.nextButton.setText(position == count - 1 ? "完成" : "下一个");
    }
}
