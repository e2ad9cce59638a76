/*
 * Declares the views of the item_game_record layout and three bindable values, a GameHistoryBean
 * and two Booleans, that the subclass turns into view state. The abstract setters are the write
 * path; the getters return the protected fields as stored. The static inflate and bindView helpers
 * fill in DataBindingUtil's default component when none is given and all resolve
 * R.layout.item_game_record.
 */
package com.quarorel.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.models.game.GameHistoryBean;

public abstract class ItemGameRecordBinding extends ViewDataBinding {
    @NonNull
    public final TextView coinCountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView dollImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView stateImage;
    @NonNull
    public final View stateSuccessView;
    @NonNull
    public final TextView statusText;

    /**
     * Views arrive by position in this order, which differs from the field order; localFieldCount
     * is the number of observable slots the subclass watches, one in ItemGameRecordBinding2.
     */
    protected ItemGameRecordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView coinCountText, ImageView dollImage
            , TextView nameText, ImageView stateImage, View stateSuccessView
            , TextView dateText, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.coinCountText = coinCountText;
        this.dollImage = dollImage;
        this.nameText = nameText;
        this.stateImage = stateImage;
        this.stateSuccessView = stateSuccessView;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    /**
     * Each setter in ItemGameRecordBinding2 sets its own dirty bit and requests a rebind, so the
     * views change on the next pass.
     */
    public abstract void setGameHistory(@Nullable GameHistoryBean gameHistory);
    public abstract void setIsChecked(@Nullable Boolean isChecked);
    public abstract void setIsSuccess(@Nullable Boolean isSuccess);

    /**
     * Null until set, or when set to null; the binding pass reads null as false.
     */
    @Nullable
    public Boolean getIsSuccess() {
        return isSuccess;
    }

    @Nullable
    public Boolean getIsChecked() {
        return isChecked;
    }

    @Nullable
    public GameHistoryBean getGameHistory() {
        return gameHistory;
    }

    /**
     * The subclass copies these into locals once per pass, so a change made during a pass is seen
     * on the next one.
     */
    @Bindable
    protected GameHistoryBean gameHistory;
    @Bindable
    protected Boolean isSuccess;
    @Bindable
    protected Boolean isChecked;

    @NonNull
    public static ItemGameRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGameRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast requires the binding for item_game_record to extend this class.
        return (ItemGameRecordBinding) DataBindingUtil.<ItemGameRecordBinding>inflate(inflater, R.layout.item_game_record, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static ItemGameRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGameRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent: the view stays detached and gets no container layout params.
        return (ItemGameRecordBinding) DataBindingUtil.inflate(inflater, R.layout.item_game_record, null, false, bindingComponent);
    }

    @NonNull
    public static ItemGameRecordBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGameRecordBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view must be the root of an item_game_record layout.
        return (ItemGameRecordBinding)bind(bindingComponent, view, R.layout.item_game_record);
    }

}
