/*
 * Announces a completed collection: the constructor fills the dialog with the item's level
 * background, frame, name and shard image, and plays the compose sound. The caller's dismiss
 * listener is installed directly on the inner Dialog. The layout can close the dialog through
 * sendCloseMessage or open the game-end screen through goToGameEnd.
 */
package com.quarorel.claw.ui.dialog;

import android.content.DialogInterface;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.DialogCollectDoneBinding;
import com.quarorel.claw.models.core.Wawa;
import com.quarorel.claw.models.debris.DebrisItem;
import com.quarorel.claw.models.doll.DollFragmentsBean;
import com.quarorel.claw.ui.gameend.GameEndActivity;
import com.quarorel.claw.ui.live.SoundManager;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.ImageTransform;
import com.quararen.util.ImageUrlUtils;

public class CollectDoneDialog extends BaseDialog<DialogCollectDoneBinding> {
    public static void show(@NonNull FragmentActivity context, DebrisItem item, @NonNull DialogInterface.OnDismissListener dismissListener) {
        new CollectDoneDialog(context, item, dismissListener).show();
    }

    private DebrisItem item;

    private CollectDoneDialog(FragmentActivity context, DebrisItem item, DialogInterface.OnDismissListener dismissListener) {
        // The base constructor inflates, binds and wires the dialog before item and the listener
        // field are assigned here.
        super(context, R.style.ValuableGudialog);
        // Sets this dialog on the binding's dialog variable, so the layout can call the public
        // methods below.
        binding.setDialog(this);
        dismissListener2 = dismissListener;
        this.item = item;
        // This replaces the inner Dialog's dismiss listener that BaseDialog installed, so
        // dispatchDismiss no longer runs. The caller's listener receives the inner Dialog, not
        // this object.
        applyDismissListener();
        bindItem(item);
    }

    private DialogInterface.OnDismissListener dismissListener2;

    private void applyDismissListener() {
        if (dialog != null) {
            dialog.setOnDismissListener(dismissListener2);
        }
    }

    private void bindItem(DebrisItem item) {
        // The level maps to a colour index, and the index selects a background from
        // DollFragmentsBean.BGS, so the index must fall within that array.
        int bg = getLevelBg(item.getLevel());
        binding.itemWawaCollectDone.levelBgImage.setImageResource(bg);
        binding.itemWawaCollectDone.frameImage.setImageResource(item.getImgResource());
        binding.wawaNameText.setText(item.getName());
        CacheFacade.with(getContext()).transform(ImageTransform.FIT_CENTER).load(ImageUrlUtils.resolveUrl(item.getShard())).placeholder(R.drawable.ic_wawa_cover_default).thumbnail(.1f).into(binding.itemWawaCollectDone.shardImage);

        // The sound plays when the dialog is constructed, so it runs even before show.
        SoundManager.getInstance().play(SoundManager.SoundType.Compose);
    }

    @DrawableRes
    private int getLevelBg(int level) {
        int index = DollFragmentsBean.getColorIndex(level);
        return DollFragmentsBean.BGS[index];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_collect_done;
    }

    public void sendCloseMessage() {
        // The close goes through the handler, so it runs on the handler's next turn and is skipped
        // if the activity is destroyed by then.
        if (handler != null) {
            handler.sendEmptyMessage(MSG_CLOSE);
        }
    }

    public void goToGameEnd() {
        // Opens the game-end screen with the piece's shard and name, then dismisses this dialog.
        GameEndActivity.start(activity, new Wawa(item.getShard(), item.getName()));
        dismiss();
    }
}
