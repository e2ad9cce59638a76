/*
 * Full-screen offer that shows two first-charge products from a PirateNovice, lets the user pick
 * one that is not yet paid, and starts a WeChat or Alipay order for it. The novice arrives as JSON
 * in the arguments. initData takes the first two products, keeping empty default entities when
 * fewer exist, draws their icons and styled subject texts, and sets the checkboxes from each
 * product's paid and chosen flags. A pay button builds a RechargeProductItem from the checked
 * product and hands it to PayUtil. The pay callback switches to the main thread; on success it
 * refreshes the cached user, closes the dialog and reports the product and its index to the
 * manager's ChargeCallback.
 */
package com.quarorel.claw.ui.dialog.firstcharge;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.braberex.log.Logger;
import com.quarorel.claw.R;
import com.quarorel.claw.api.UserApi;
import com.quarorel.claw.bean.FlagHolder;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.databinding.DialogFirstChargeBinding;
import com.quarorel.claw.cache.util.AppConfigCache;
import com.quarorel.claw.models.rich.RechargeProductItem;
import com.quarorel.claw.models.user.User;
import com.quarorel.claw.ui.live.SoundManager;
import com.quarorel.claw.ui.recharge.PayType;
import com.quarorel.claw.ui.recharge.PayUtil;
import com.quarorel.claw.ui.recharge.RechargeSource;
import com.quarorel.hd.models.PirateNovice;
import com.quarorel.hd.models.ProductItemEntity;
import com.quarorel.hd.models.SubjectModel;
import com.quarorel.hd.ui.main.HdMainActivity;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.ImageTransform;
import com.quararen.dialogfragment.CommonDialogFragment;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.quararen.util.ImageUrlUtils;
import com.quararen.util.JsonUtils;
import com.quararen.util.MainThreadUtils;
import com.quararen.util.SpanUtils;
import com.gallania.base.BaseFragment;
import com.gallania.base.event.EventBusHolder;

import java.util.List;

public class FirstChargeDialog extends BaseFragment<DialogFirstChargeBinding> {

    /**
     * Receives false when the user closes, and the product and index after a successful payment;
     * it is set by newInstance and held only in this field, not in the arguments.
     */
    private FirstChargeManager.ChargeCallback listener;
    private PirateNovice novice;
    /**
     * Both start as empty entities, so the view code still has an object to read when the novice
     * has fewer than two products.
     */
    private ProductItemEntity firstProduct = new ProductItemEntity();
    private ProductItemEntity secondProduct = new ProductItemEntity();
    /**
     * Copied from the products' isRecharge flags in refreshRechargeState; isBothRecharged reads
     * only these copies.
     */
    private boolean firstRecharged;
    private boolean secondRecharged;

    /**
     * Index into the novice's product list (0 or 1) of the product chosen for payment. It stays
     * -1, and selectedProduct stays null, until buildRechargeItem finds a checked product that is
     * not paid.
     */
    private int selectedIndex = -1;
    private ProductItemEntity selectedProduct;

    public static FirstChargeDialog newInstance(PirateNovice novice, FirstChargeManager.ChargeCallback call) {
        Bundle args = new Bundle();
        // Only the novice goes into the arguments, as JSON under KEY_DATA; initArguments parses it
        // back into a PirateNovice.
        args.putString(FirstChargeManager.KEY_DATA, JsonUtils.toJson(novice));
        FirstChargeDialog fragment = new FirstChargeDialog();
        fragment.setListener(call);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_first_charge;
    }

    @Override
    protected void initArguments(Bundle data) {
        super.initArguments(data);
        novice = JsonUtils.fromJson(data.getString(FirstChargeManager.KEY_DATA), PirateNovice.class);
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Exposes this fragment to the layout's binding variable.
        binding.setDialog(this);

        binding.closeButton.setOnClickListener(v -> {
            // Closing reports false to the manager, which passes it on to the caller's result
            // callback.
            CommonDialogFragment.dismissFromParent(this);
            if (listener != null) {
                listener.onResult(false);
            }
        });

        binding.wechatPayButton.setOnClickListener(v -> payByWeixin());

        binding.aliPayButton.setOnClickListener(v -> payByAliPay());


        // Products past the second are ignored.
        if (novice.getProducts().size() > 0) {
            firstProduct = novice.getProducts().get(0);
        }

        if (novice.getProducts().size() > 1) {
            secondProduct = novice.getProducts().get(1);
        }


        // The WeChat button depends on the cached app config; the Alipay button is always shown.
        if (AppConfigCache.getInstance().isWxConfigOff()) {
            binding.wechatPayButton.setVisibility(View.GONE);
        } else {
            binding.wechatPayButton.setVisibility(View.VISIBLE);
        }

        // Both calls read firstProduct and secondProduct, so they must run after those fields are
        // assigned above.
        refreshRechargeState();
        updateSubjectTexts();

    }

    private void updateSubjectTexts() {
        CacheFacade.with(this)
                .load(ImageUrlUtils.resolveUrl(firstProduct.getCornerIcon()))
                .transform(ImageTransform.FIT_CENTER)
                .into(binding.topIcon);
        CacheFacade.with(this)
                .load(ImageUrlUtils.resolveUrl(secondProduct.getCornerIcon()))
                .transform(ImageTransform.FIT_CENTER)
                .into(binding.bottomIcon);


        // Each product carries up to two subject lines: index 0 fills the main text and index 1
        // the sub text, and any further lines are not shown.
        List<List<SubjectModel>> firstSubjects = firstProduct.getSubjectInfo();
        if (firstSubjects.size() > 0) {
            binding.topContentText.setText(buildSubjectText(firstSubjects.get(0)));
        }
        if (firstSubjects.size() > 1) {
            binding.topSubContentText.setText(buildSubjectText(firstSubjects.get(1)));
        }

        List<List<SubjectModel>> secondSubjects = secondProduct.getSubjectInfo();
        if (secondSubjects.size() > 0) {
            binding.bottomContentText.setText(buildSubjectText(secondSubjects.get(0)));
        }
        if (secondSubjects.size() > 1) {
            binding.bottomSubContentText.setText(buildSubjectText(secondSubjects.get(1)));
        }

    }

    private void fillSubjectSpan(@NonNull SpanUtils.SpanBuilder spanBuilder, List<SubjectModel> list) {
        // Highlighted parts are white and slightly larger
        for (int i = 0; i < list.size(); i++) {
            SubjectModel model = list.get(i);
            // Each model becomes one styled run, appended in list order, so all its messages join
            // into one CharSequence.
            spanBuilder.appendScaledText(model.getMessage(),
                    model.isUse() ? R.color.white : R.color.flush_color,
                    model.isUse() ? 1.2f : 1);
        }
    }

    private CharSequence buildSubjectText(List<SubjectModel> list) {
        // The builder is created with the activity context, then filled by fillSubjectSpan before
        // build returns the styled text.
        return new SpanUtils.SpanBuilder(getActivityContext())
                .configure(span -> fillSubjectSpan(span, list))
                .build();
    }

    private void refreshRechargeState() {
        firstRecharged = firstProduct.isIsRecharge();
        secondRecharged = secondProduct.isIsRecharge();

        // secondCheckBox follows the first product and firstCheckBox follows the second;
        // selectFirstProduct, selectSecondProduct and buildRechargeItem all use this same pairing.
        binding.secondCheckBox.setChecked(firstProduct.isChose());
        binding.firstCheckBox.setChecked(secondProduct.isChose());

        // A paid product shows its state icon in place of its checkbox.
        binding.topStateIcon.setVisibility(firstRecharged ? View.VISIBLE : View.GONE);
        binding.secondCheckBox.setVisibility(firstRecharged ? View.GONE : View.VISIBLE);

        binding.bottomStateIcon.setVisibility(secondRecharged ? View.VISIBLE : View.GONE);
        binding.firstCheckBox.setVisibility(secondRecharged ? View.GONE : View.VISIBLE);

        // A product already bought leaves the other one selected
        if (firstRecharged) {
            binding.firstCheckBox.setChecked(true);
        }
        if (secondRecharged) {
            binding.secondCheckBox.setChecked(true);
        }

    }

    public void selectFirstProduct() {
        // Does nothing once the first product is paid; otherwise the two boxes act as a pair,
        // where checking one unchecks the other.
        if (!firstProduct.isIsRecharge()) {
            binding.secondCheckBox.setChecked(true);
            binding.firstCheckBox.setChecked(false);
        }
    }

    public void selectSecondProduct() {
        if (!secondProduct.isIsRecharge()) {
            binding.secondCheckBox.setChecked(false);
            binding.firstCheckBox.setChecked(true);
        }
    }


    public void setListener(FirstChargeManager.ChargeCallback listener) {
        this.listener = listener;
    }

    private void payByWeixin() {
        // When both products are paid the button does nothing; otherwise an order is created for
        // whatever buildRechargeItem selects.
        if (!isBothRecharged()) {
            PayUtil.createOrderAndPay(getActivity(), buildRechargeItem(),
                    PayType.WeiXin, getRechargeSource(), payCallback);
        }
    }

    private void payByAliPay() {
        if (!isBothRecharged()) {
            PayUtil.createOrderAndPay(getActivity(), buildRechargeItem(),
                    PayType.AliPay, getRechargeSource(), payCallback);
        }
    }

    private int getRechargeSource() {
        // A dialog hosted by HdMainActivity reports the HomeFlush source; any other host activity
        // reports Room.
        return getActivity() instanceof HdMainActivity ? RechargeSource.HomeFlush.getValue() : RechargeSource.Room.getValue();
    }

    private boolean isBothRecharged() {
        // Uses the flags captured in refreshRechargeState when the dialog was set up, not the
        // products' current state.
        return firstRecharged && secondRecharged;
    }


    private RechargeProductItem buildRechargeItem() {
        RechargeProductItem item = new RechargeProductItem();

        // If both boxes are checked and neither product is paid, the second block runs later and
        // wins, giving index 1 and the second product.
        if (binding.secondCheckBox.isChecked()) {
            if (!firstProduct.isIsRecharge()) {
                selectedIndex = 0;
                selectedProduct = firstProduct;
            }
        }

        if (binding.firstCheckBox.isChecked()) {
            if (!secondProduct.isIsRecharge()) {
                selectedIndex = 1;
                selectedProduct = secondProduct;
            }
        }

        // A choice made in an earlier call is kept when neither box yields one now; with no choice
        // at all, the item keeps its default pid and coin.
        if (selectedProduct != null) {
            item.setPid(selectedProduct.getPid());
            item.setCoin(selectedProduct.getCoin());
        }

        return item;
    }


    // Result codes: 1 paid, -1 failed, -2 cancelled
    private PayUtil.PayCallback payCallback = new PayUtil.PayCallback() {
        @Override
        public void onResult(int result) {
            Logger.log("支付结果：" + result);
            // The switch plays sound, dismisses the dialog and shows toasts, so it is posted to
            // the main thread.
            MainThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Codes other than 1, -1 and -2 fall through the switch and do nothing.
                    switch (result) {
                        case 1:
                            // Success order: play the sound, refresh the user, close this dialog,
                            // then hand the chosen product and index to the manager, which shows
                            // the prize dialog.
                            SoundManager.getInstance().play(SoundManager.SoundType.MuchMoney);
                            refreshUserAfterPay();
                            CommonDialogFragment.dismissFromParent(FirstChargeDialog.this);
                            if (listener != null) {
                                listener.onProductSelected(selectedProduct, selectedIndex);
                            }
                            break;
                        case -1:
                            Toaster.showShortRes(getActivityContext(), R.string.pay_state_fail);
                            break;
                        case -2:
                            Toaster.showShortRes(getActivityContext(), R.string.pay_state_cancel);
                            break;
                    }
                }
            });

        }
    };


    private void refreshUserAfterPay() {
        // Reloads the user from the server after payment; only onSuccess is overridden, so the
        // session changes only when the request succeeds.
        UserApi.getSelfInfo(new HttpCallback<User>() {
            @Override
            public void onSuccess(User user) {
                handleUser(user);
            }

            public void handleUser(User user) {
                UserSession.setUser(user);
                UserSession.setRich(user.rich);
                // Posted after the session is updated, so event bus subscribers that read the
                // session see the new user and rich values.
                EventBusHolder.getBus().post(new FlagHolder());
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
