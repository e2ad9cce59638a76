/*
 * Shows the exchange screen as a bottom dialog whose two lists use adapters owned by the
 * presenter. The checkbox, content tap and back button forward to the presenter or dismiss, and
 * the presenter reports back through updateSelection and selectAll. refreshData reads the count
 * back from the title text, so that text is state shared with updateSelection.
 */
package com.quarorel.claw.ui.exchange;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.FragmentExchangeBinding;
import com.quararen.util.ClickUtils;
import com.gallania.base.BaseMvpFragment;
import com.gallania.base.widget.dialog.DialogUtils;

import java.util.Locale;

/**
 * 兑换
 */
public class ExchangeDialog extends BaseMvpFragment<ExchangePresenter, FragmentExchangeBinding> implements ExchangeContract.ExchangeView {
    private boolean hasToggled = false;

    public static void show(FragmentManager fm) {
        ExchangeDialog dialog = newInstance();

        DialogUtils.showDialogWithFragment(fm, dialog, R.style.BottomViewWhiteWithDim, Gravity.BOTTOM);
    }

    public static ExchangeDialog newInstance() {
        return new ExchangeDialog();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_exchange;
    }

    @Override
    protected void initView(View rootView) {
        binding.firstList.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        binding.firstList.setAdapter(presenter.getPrizeAdapter());
        binding.firstList.setNestedScrollingEnabled(false);
        // Nested scrolling is off so the list takes no part in a parent's nested scroll; fixed
        // size lets RecyclerView skip re-measuring on adapter changes.
        binding.firstList.setHasFixedSize(true);

        binding.secondList.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        binding.secondList.setAdapter(presenter.getExpressAdapter());
        binding.secondList.setNestedScrollingEnabled(false);
        binding.secondList.setHasFixedSize(true);

        ClickUtils.onClickDebounced(binding.backButton, v -> DialogUtils.dismissDialog(ExchangeDialog.this));

        // A check always selects all, and an uncheck always deselects.
        binding.selectCheckBox.setOnClickListener(view -> {
            if (binding.selectCheckBox.isChecked()) {
                if (!hasToggled) {
                    presenter.selectAll();
                } else {
                    presenter.selectAll();
                }
            } else {
                presenter.deselectAll();
            }

            hasToggled = true;
        });

        binding.contentLayout.setOnClickListener(view -> presenter.exchangeSelected());
    }

    @Override
    protected void loadData(Bundle bundle) {
        presenter.loadPrizes(true);
    }

    @Override
    public void updateSelection(int count, int totals, boolean selectAll) {
        // The title holds only the count after a leading space; refreshData trims and parses it,
        // so other text here would break that parse.
        binding.titleText.setText(" " + count);

        // The label reads all_select only when totals is above 0 and all is selected; otherwise
        // selected_count is filled with totals, e.g. 5.
        if (totals > 0 && selectAll) {
            binding.selectCheckBox.setText(String.format(Locale.CHINESE, getString(R.string.all_select)));
        } else {
            binding.selectCheckBox.setText(String.format(Locale.CHINESE, getString(R.string.selected_count), totals));
        }

        // setChecked does not fire the click listener, so syncing the box here does not call back
        // into the presenter.
        binding.selectCheckBox.setChecked(selectAll);
    }

    @Override
    public void selectAll(boolean selectAll) {
        binding.includedBar.getRoot().setVisibility(selectAll ? View.VISIBLE : View.GONE);

        if (selectAll) {
            binding.includedBar.emptyImage.setBackgroundResource(R.mipmap.pic_empty);
            binding.includedBar.emptyImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshData() {
        // Parses the count written by updateSelection, e.g. " 3" trims to 3; parseInt throws
        // NumberFormatException on non-integer text, so updateSelection must have run first.
        int totalCount = Integer.parseInt(binding.titleText.getText().toString().trim());

        if (presenter != null) {
            presenter.showExchangeSuccess(totalCount);
        }
    }
}
