/*
 * Declares the view handles and the bindable ExpressDetail for one row of the item_express_detail
 * layout. That row holds time and info texts, a divider, a time-line view and its node image. A
 * concrete subclass implements setExpressDetail and reads the stored expressDetail during its
 * binding pass. The static inflate and bindView overloads add the default DataBindingComponent and
 * cast DataBindingUtil's result for this layout.
 */
package com.quarorel.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.models.express.ExpressDetail;

public abstract class ItemExpressDetailBinding extends ViewDataBinding {
    /**
     * The binding pass reads this field. Set it only through setExpressDetail so that a rebind is
     * scheduled.
     */
    @Nullable
    @Bindable
    protected ExpressDetail expressDetail;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final View timeLine;
    @NonNull
    public final ImageView timeLineNode;

    /**
     * Parameter names differ from the field names: dividerLine is stored in dividerView and info
     * in infoText. The int goes to ViewDataBinding unchanged.
     */
    protected ItemExpressDetailBinding(DataBindingComponent component, View root, int id, TextView timeText, View dividerLine, TextView info, View timeLine, ImageView timeLineNode) {
        super(component, root, id);
        this.timeText = timeText;
        this.dividerView = dividerLine;
        this.infoText = info;
        this.timeLine = timeLine;
        this.timeLineNode = timeLineNode;
    }

    /**
     * Implementations must store the value, mark it dirty and request a rebind.
     */
    public abstract void setExpressDetail(@Nullable ExpressDetail expressDetail);
    @Nullable
    public ExpressDetail getExpressDetail() {
        return this.expressDetail;
    }


    @NonNull
    public static ItemExpressDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExpressDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root supplies layout params and becomes the parent only if attachToRoot is true.
        return android.databinding.DataBindingUtil.<ItemExpressDetailBinding>inflate(inflater, R.layout.item_express_detail, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ItemExpressDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExpressDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // There is no parent here, so the caller must attach getRoot() itself.
        return android.databinding.DataBindingUtil.<ItemExpressDetailBinding>inflate(inflater, R.layout.item_express_detail, null, false, bindingComponent);
    }
    @NonNull
    public static ItemExpressDetailBinding bindView(@NonNull View root) {
        return bindView(root, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExpressDetailBinding bindView(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only for a view inflated from item_express_detail.
        return (ItemExpressDetailBinding) bind(bindingComponent, root, R.layout.item_express_detail);
    }
}
