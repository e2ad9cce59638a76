/*
 * Bottom-sheet recharge dialog that embeds a RechargeFragment. display shows it and attaches an
 * again flag as arguments. onViewCreated passes that flag to the fragment. When the flag is set,
 * showPrepaidHint asks GameApi to occupy the current room and rewrites the title and subtitle on
 * success. onStart stretches the window to full width and pins it to the bottom, and dismissal is
 * forwarded to an optional listener.
 */
package com.quarorel.claw.ui.recharge;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.quarorel.claw.R;
import com.quarorel.claw.api.GameApi;
import com.quarorel.claw.databinding.RechargeDialogBinding;
import com.quarorel.claw.ui.live.GameManager;
import com.quarorel.claw.ui.web.BrowserActivity;
import com.quararen.http.HttpCallback;
import com.gallania.base.bean.EmptyResponse;

public class RechargeDialog extends DialogFragment {
    private RechargeDialogBinding binding;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Returns null without showing anything when fm is null or its state is already saved, since
     * committing the show then would throw.
     */
    public static RechargeDialog display(FragmentManager fm,boolean again) {
        if(fm != null && !fm.isStateSaved()){
            RechargeDialog rechargeDialog = new RechargeDialog();
            rechargeDialog.show(fm, rechargeDialog.getClass().getSimpleName());
            // Arguments are attached after show is called; readers of the again flag treat missing
            // arguments as false.
            Bundle bundle = new Bundle();
            bundle.putBoolean("again",again);
            rechargeDialog.setArguments(bundle);
            return rechargeDialog;
        }
        return null;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), R.style.BottomViewWhiteWithDim);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RechargeDialogBinding.inflate(inflater, container, false);
        // Exposes this dialog to the layout's data binding variables.
        binding.setDialog(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        Bundle bundle = getArguments();
        boolean again = false;
        if(bundle != null){
            again = bundle.getBoolean("again",false);
        }
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.container, RechargeFragment.newInstanceWithAgain(again));
        // commitAllowingStateLoss lets the child transaction go through even if state was saved in
        // the meantime, at the cost of losing it on restore.
        transaction.commitAllowingStateLoss();
        showPrepaidHint();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (null != window) {
            // Full width with wrapped height, plus gravity BOTTOM, makes the dialog sit at the
            // bottom of the screen like a sheet.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    private void showPrepaidHint(){
        Bundle bundle = getArguments();
        boolean again = false;
        if(bundle != null){
            again = bundle.getBoolean("again",false);
        }
        // Only a repeat display occupies the room; otherwise the default texts stay.
        if(again) {
            GameApi.occupy(GameManager.getInstance().getRoomId(),new HttpCallback<EmptyResponse>() {
                @Override
                public void onSuccess(EmptyResponse bean) {
                    // The request can finish after the view is gone, so the texts are changed only
                    // while the fragment is attached and the binding exists.
                    if(isDetached() || binding == null){
                        return;
                    }
                    binding.subtitleText.setText(R.string.machine_prepaid_phone);
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.titleText.setText(R.string.stay_with_thrid_seconds);
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                }
            });
        }
    }

    public void openChatSupport() {
        BrowserActivity.start(getActivity(), "https://www.sobot.com/chat/h5/index.html?sysNum=YOUR_SOBOT_SYS_NUM&source=2");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional; when none is set, only the base dismissal runs.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public void dismissSafely(){
        try{
            // Allows dismissal after state was saved; any exception is printed and ignored.
            this.dismissAllowingStateLoss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
