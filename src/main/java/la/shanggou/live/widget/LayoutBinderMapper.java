/*
 * Connects the data-binding framework to the one layout this module binds, layout_custom_item.
 * Given a layout id and its inflated views, the mapper looks the id up in layoutIds, checks the
 * root view's tag, and builds a CustomItemBinding. getLayoutId does the reverse lookup from tag to
 * layout id. convertBrIdToString turns binding variable ids into their names.
 */
package la.shanggou.live.widget;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

public class LayoutBinderMapper extends DataBinderMapper {

    private static final int LAYOUT_CUSTOM_ITEM_CODE = 1;

    /**
     * Maps a layout resource id to a local case code. Codes start at 1 because a missing key reads
     * back as 0.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(Resources2.Layout.layout_custom_item, LAYOUT_CUSTOM_ITEM_CODE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Layout ids not in the table read as 0 here and fall through to return null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_CUSTOM_ITEM_CODE: {
                    // The root must carry the exact tag the layout was built with. Any other tag
                    // throws instead of binding.
                    if ("layout/layout_custom_item_0".equals(tag)) {
                        return new la.shanggou.live.widget.binding.CustomItemBinding(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for layout_custom_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is checked, but all roots are handed to the binding.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_CUSTOM_ITEM_CODE: {
                    if ("layout/layout_custom_item_0".equals(tag)) {
                        return new la.shanggou.live.widget.binding.CustomItemBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_custom_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        }
        // Unknown tags keep 0, which stands for no layout.
        Integer tmpVal = 0;
        switch(tag) {
            case "layout/layout_custom_item_0": {
                tmpVal = Resources2.Layout.layout_custom_item;
                break;
            }
        }
        int tmpInt = tmpVal;
        return tmpInt;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Gives null for ids not in the table, as SparseArray.get does for missing keys.
        return BrIdNames.brIdNames.get(localId);
    }

    private static class BrIdNames {
        static final SparseArray<String> brIdNames = new SparseArray<String>(1);

        static {
            brIdNames.put(ViewIds.all, "_all");
        }
    }

}
