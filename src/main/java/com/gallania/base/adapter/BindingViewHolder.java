package com.gallania.base.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.reflect.Method;

/**
 * ViewHolder that carries the item view's data binding (null when the layout is not a binding
 * layout).
 */
public class BindingViewHolder extends BaseViewHolder {

    protected ViewDataBinding binding;
    protected Context context;

    public BindingViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        if (itemView.getTag() instanceof String) {
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Called by the adapter for each item; subclasses override this or bind.
     */
    public void setData(Object data) {
        bind(data);
    }

    /**
     * Hands the item to the layout variable whose setter takes its type, then binds at once.
     */
    public void bind(Object data) {
        if (binding == null || data == null) {
            return;
        }
        for (Method method : binding.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().startsWith("set") && types.length == 1
                    && types[0] != Object.class && types[0].isInstance(data)) {
                try {
                    method.invoke(binding, data);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                break;
            }
        }
        binding.executePendingBindings();
    }
}
