/*
 * Drives the first-charge flow: it shows FirstChargeDialog for a PirateNovice and then reacts
 * through its ChargeCallback. A successful payment stores the paid product's index and shows a
 * prize dialog. Dismissing that dialog marks the product as recharged in the stored novice, posts
 * a FlagHolder event and reopens the first-charge dialog with the same novice. The manager also
 * shows NoviceGiftDialog and, when it closes, adds the gift coins to the cached session balance.
 * The FragmentManager hosts the fragment dialogs, and the ActivityProvider supplies the context
 * for the prize dialog and for image loading.
 */
package com.quarorel.claw.ui.dialog.firstcharge;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.bean.FlagHolder;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.ui.dialog.CenterDialog;
import com.quarorel.claw.ui.live.SoundManager;
import com.quarorel.hd.models.FlushPrizeModel;
import com.quarorel.hd.models.PirateNovice;
import com.quarorel.hd.models.ProductEntity;
import com.quarorel.hd.models.ProductItemEntity;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.ImageTransform;
import com.quararen.core.ActivityProvider;
import com.quararen.dialogfragment.CommonDialogFragment;
import com.quararen.util.Callback2;
import com.quararen.util.ImageUrlUtils;
import com.gallania.base.event.EventBusHolder;

import java.util.List;

public class FirstChargeManager {
    private android.support.v4.app.FragmentManager fragmentManager;
    private ActivityProvider host;

    /**
     * Argument keys shared by the dialogs in this package, for the data, the title and the state.
     */
    public static final String KEY_DATA = ":first_charge_key";
    public static final String KEY_TITLE = ":first_charge_title_key";
    public static final String KEY_STATE = ":first_charge_state_key";

    public FirstChargeManager(android.support.v4.app.FragmentManager fragmentManager, ActivityProvider host) {
        this.fragmentManager = fragmentManager;
        this.host = host;
    }

    /**
     * Link from the dialogs to this manager: onResult carries close (false) or confirm (true), and
     * onProductSelected carries the paid product and its list index.
     */
    interface ChargeCallback {
        void onResult(boolean share);

        void onProductSelected(ProductItemEntity product, int index);
    }


    private PirateNovice novice;
    private Callback2<Boolean> resultCallback;

    /**
     * Relays results to the caller's callback, which is null once the flow has reopened the dialog
     * itself.
     */
    private ChargeCallback callback = new ChargeCallback() {
        @Override
        public void onResult(boolean share) {
            if (resultCallback != null) {
                resultCallback.call(share);
            }
        }

        @Override
        public void onProductSelected(ProductItemEntity product, int index) {
            // The index is kept so that markSelectedRecharged can later flag the same product.
            selectedIndex = index;
            showSuccessDialog(product);

        }
    };

    private int selectedIndex = -1;

    // Marks the paid product as recharged in the cached novice data
    public void markSelectedRecharged() {
        // -1 means no payment has been reported yet, so nothing is marked.
        if (novice == null || selectedIndex == -1) {
            return;
        }
        List<ProductItemEntity> products = novice.getProducts();
        // Example: index 1 sets isRecharge on the second product; the list is then wrapped in a
        // new ProductEntity that is set on the novice.
        products.get(selectedIndex).setIsRecharge(true);

        ProductEntity entity = new ProductEntity();
        entity.setItemProducts(products);

        novice.setItemProduct(entity);
    }


    public void showFirstCharge(PirateNovice novice, Callback2<Boolean> callback2) {
        // Replaces any earlier result callback and novice; the reopen path after the prize dialog
        // passes null here.
        this.resultCallback = callback2;
        this.novice = novice;
        FirstChargeDialog dialog = FirstChargeDialog.newInstance(novice, callback);
        // Shown full screen and centered, and not cancelled by a touch outside it.
        new CommonDialogFragment.DialogOptions()
                .setCancelOnTouchOutside(false)
                .setFullScreen(true)
                .setGravity(Gravity.CENTER)
                .build()
                .showWithFragment(fragmentManager, dialog);
    }


    private void showSuccessDialog(ProductItemEntity product) {

        // When there are no prizes to show, the product is marked at once and no dialog appears.
        if (product == null || product.getShowPrize() == null || product.getShowPrize().isEmpty()) {
            markSelectedRecharged();
            return;
        }

        final CenterDialog alertDialog = new CenterDialog(host.getActivityContext(), R.style.TranslucentDialog);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setContentLayout(R.layout.dialog_first_charge_success);
        // Any dismissal marks the product, posts FlagHolder and reopens the offer with the updated
        // novice.
        alertDialog.setOnDismissListener(dialog -> {
            markSelectedRecharged();
            EventBusHolder.getBus().post(new FlagHolder());
            if (novice != null) {
                showFirstCharge(novice, null);
            }
        });

        View rootView = alertDialog.getRootView();
        // If the dialog has no root view, it is not shown, and the product is not marked, because
        // the dismiss listener never runs.
        if (rootView == null) {
            return;
        }


        // The first prize fills the left slot. A second prize, if present, reveals and fills the
        // right slot; further prizes are ignored.
        bindPrize(rootView.findViewById(R.id.prize_left_fl),
                rootView.findViewById(R.id.st_purchaseCoin_tv),
                product.getShowPrize().get(0));

        if (product.getShowPrize().size() > 1) {
            rootView.findViewById(R.id.fl_right_layout).setVisibility(View.VISIBLE);
            bindPrize(rootView.findViewById(R.id.prize_right_fl),
                    rootView.findViewById(R.id.st_sendCoin_tv),
                    product.getShowPrize().get(1));
        }


        rootView.findViewById(R.id.btn_confirm).setOnClickListener(view -> {
            // Dismissing fires the listener set above, and confirm then reports true through the
            // same callback the first-charge dialog uses.
            alertDialog.dismiss();
            if (callback != null) {
                callback.onResult(true);
            }
        });


        alertDialog.show();
        SoundManager.getInstance().play(SoundManager.SoundType.MuchMoney);

    }

    private void bindPrize(ImageView prizeImg, TextView coinCountText, FlushPrizeModel prize) {
        CacheFacade.with(host.getActivityContext())
                .transform(ImageTransform.CENTER_INSIDE)
                .thumbnail(0.1f)
                .load(ImageUrlUtils.resolveUrl(prize.getUrl()))
                .into(prizeImg);

        // The count is formatted as a decimal integer, so 120 gives "120".
        coinCountText.setText(String.format("%d", prize.getNum()));

    }


    public void showNoviceGift(String title, int coin, int state, Callback2<Boolean> callback) {
        NoviceGiftDialog dialog = NoviceGiftDialog.newInstance(title, coin, state, callback);
        CommonDialogFragment fragment = new CommonDialogFragment.DialogOptions()
                .setCancelOnTouchOutside(false)
                .setGravity(Gravity.CENTER)
                .build();
        // Runs on any dismissal, whether by close or confirm. Example: a coin of 50 with a cached
        // balance of 200 leaves 250, after which FlagHolder is posted.
        fragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                UserSession.setCoin(UserSession.getCoin() + coin);
                EventBusHolder.getBus().post(new FlagHolder());
            }
        });
        fragment.showWithFragment(fragmentManager, dialog);
    }


}
