/*
 * Shows a dialog of three buttons that switch the environment held by EnvManager. The constructor
 * inflates the layout and wires the buttons to this dialog's onClick. It also disables the button
 * of the current environment so it cannot be chosen again. onClick maps the pressed button to an
 * EnvType and passes it to EnvManager.setEnvType, which saves it and notifies listeners.
 */
package com.quararen.env;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

public class EnvSwitchDialog extends Dialog implements View.OnClickListener {

    private Button devButton = null;
    private Button betaButton = null;
    private Button releaseButton = null;

    public EnvSwitchDialog(Context context) {
        super(context);
        View root = LayoutInflater.from(context)
                .inflate(ResourceIds.LayoutIds.env_switch_dialog, null);
        devButton = root.findViewById(ResourceIds.ViewIds.dev_btn);
        betaButton = root.findViewById(ResourceIds.ViewIds.beta_btn);
        releaseButton = root.findViewById(ResourceIds.ViewIds.release_btn);

        setContentView(root);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setTitle("切换环境");

        devButton.setOnClickListener(this);
        betaButton.setOnClickListener(this);
        releaseButton.setOnClickListener(this);

        // Read once at construction, so the disabled button reflects the environment when the
        // dialog was created, not any later change.
        EnvType curEnv = EnvManager.getInstance().getEnvType();
        switch (curEnv) {
            case Dev:
                devButton.setEnabled(false);
                break;
            case Beta:
                betaButton.setEnabled(false);
                break;
            case Release:
                releaseButton.setEnabled(false);
                break;
            default:
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The window attributes are changed after super.onStart so the dialog spans the full
        // screen width, with its height fitted to its content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity against the fields set in the constructor.
        if (v == devButton) {
            EnvManager.getInstance().setEnvType(EnvType.Dev);
        } else if (v == betaButton) {
            EnvManager.getInstance().setEnvType(EnvType.Beta);
        } else if (v == releaseButton) {
            EnvManager.getInstance().setEnvType(EnvType.Release);
        }
    }
}
