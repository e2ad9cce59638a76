/*
 * Shows one backpack item as a centred, cancelable dialog and lets the user use it. The item
 * travels as JSON in the fragment arguments and is parsed back in parseArguments. initData then
 * binds the item's name and icon and asks the presenter for the detail, which decides whether the
 * use button appears. A tap passes the presenter's canUse check before the use request is sent,
 * and its result swaps the item card for the prize layout. Closing posts an event on the shared
 * bus.
 */
package com.quarorel.claw.ui.backpack.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.DialogPackDetialBinding;
import com.quarorel.claw.models.BagUseModel;
import com.quarorel.claw.models.PackDetailModel;
import com.quarorel.claw.models.pack.PackModel;
import com.quarorel.claw.utils.event.PackDetailClosedEvent;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.ImageTransform;
import com.quararen.toast.Toaster;
import com.quararen.util.ImageUrlUtils;
import com.quararen.util.JsonUtils;
import com.gallania.base.BaseMvpFragment;
import com.gallania.base.event.EventBusHolder;
import com.gallania.base.widget.dialog.DialogUtils;

/**
 * 包裹详情
 */

public class BackPackDetailFragment
        extends BaseMvpFragment<BackPackDetailPresenter, DialogPackDetialBinding>
        implements BackPackDetailContract.View2 {
    /**
     * Set by parseArguments from the "item_info" JSON; initData and the use button read its
     * propId.
     */
    private PackModel pack;

    /**
     * Serialises the item to JSON under "item_info", the key parseArguments reads back.
     */
    public static BackPackDetailFragment newInstance(PackModel pack) {
        Bundle bundle = new Bundle();
        bundle.putString("item_info", JsonUtils.toJson(pack));
        BackPackDetailFragment fragment = new BackPackDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the fragment and shows it as a cancelable, centred dialog with the result style,
     * returning the instance to the caller.
     */
    public static BackPackDetailFragment show(FragmentManager fragmentManager, PackModel pack) {
        BackPackDetailFragment fragment = newInstance(pack);
        DialogUtils.showCancelableDialog(fragmentManager, fragment,
                R.style.ResultDialogStyle, Gravity.CENTER);
        return fragment;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_pack_detial;
    }

    @Override
    protected void initView(View contentView) {
        // The item icon and the button inside the prize layout both close the dialog through the
        // state-loss-allowing dismiss.
        binding.iconImage.setOnClickListener(v ->
                DialogUtils.dismissDialogAllowingStateLoss(this));
        binding.bagBinding.useButton.setOnClickListener(v ->
                DialogUtils.dismissDialogAllowingStateLoss(this));
        binding.useButton.setOnClickListener(v -> {
            // canUse stays false until the detail request has succeeded and marked the item
            // usable; until then a toast is shown and no request is sent.
            if (!presenter.canUse()) {
                Toaster.showShortRes(getActivityContext(),
                        R.string.bag_open_box_without_key);
                return;
            }
            presenter.useProp(pack.propId);
        });
    }

    @Override
    protected void parseArguments(Bundle intentData) {
        super.parseArguments(intentData);
        if (null != intentData) {
            pack = JsonUtils.fromJson(intentData.getString("item_info"),
                    PackModel.class);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The detail request is asynchronous, so the name and icon from the arguments appear first
        // while it is in flight.
        presenter.loadDetail(pack.propId);
        bindPack(pack);
    }

    private void bindPack(PackModel pack) {
        if (null != this.pack) {
            binding.countText.setText(pack.name);
            CacheFacade.with(this)
                    .transform(ImageTransform.FIT_CENTER)
                    .load(ImageUrlUtils.resolveUrl(pack.icon))
                    .into(binding.badgeImage);
        }
    }

    @Override
    public void showPackDetail(PackDetailModel model) {
        binding.nameText.setText(model.description);
        if (!TextUtils.isEmpty(model.openTips)) {
            binding.useButton.setVisibility(View.VISIBLE);
            binding.useButton.setText(model.openTips);
            binding.rootLayout.setBackgroundResource(
                    R.mipmap.ic_bag_info_with_btn);
        }

    }

    @Override
    public void onDestroy() {
        // Tells listeners on the shared bus that the detail dialog closed, before the base
        // teardown runs.
        EventBusHolder.getBus().post(new PackDetailClosedEvent());
        super.onDestroy();
    }

    @Override
    public void showBagUse(BagUseModel model) {
        fadeOutPlaceholder();
        CacheFacade.with(this)
                .transform(ImageTransform.FIT_CENTER)
                .load(ImageUrlUtils.resolveUrl(model.icon))
                .into(binding.bagBinding.prizeImage);
        binding.bagBinding.prizeText.setText(model.name);
    }

    private void fadeOutPlaceholder() {
        // Fades the card from opaque to transparent over 10 ms and sets it GONE when the fade
        // ends; the prize layout is shown at once, not after the fade.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.cardView, "alpha", 1f, 0);
        alpha.setDuration(10L);
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.cardView.setVisibility(View.GONE);
            }
        });
        alpha.start();
        binding.bagBinding.getRoot().setVisibility(View.VISIBLE);
    }
}
