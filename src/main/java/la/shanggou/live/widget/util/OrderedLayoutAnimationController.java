package la.shanggou.live.widget.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;

public class OrderedLayoutAnimationController extends LayoutAnimationController {

    /**
     * The next value after the base class's ORDER_NORMAL (0), ORDER_REVERSE (1) and ORDER_RANDOM
     * (2); it selects the IndexTransformer.
     */
    public static final int ORDER_CUSTOM = 3;

    public static interface IndexTransformer {
        /**
         * Returns the position whose delay the child at index gets, out of count children.
         */
        int transformIndex(OrderedLayoutAnimationController controller, int count, int index);
    }

    private IndexTransformer indexTransformer;

    public void setIndexTransformer(IndexTransformer indexTransformer) {
        this.indexTransformer = indexTransformer;
    }

    public OrderedLayoutAnimationController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * There are two ways to initialize a LayoutAnimation: an animation and a
     * delay factor.
     *
     * @param animation An animation to apply to views as they appear.
     * @param delay     A value between 0 and 1 that indicates the delay to apply
     *                  to the animation of each view, expressed as a percentage of
     *                  the animation's duration
     */
    public OrderedLayoutAnimationController(Animation animation, float delay) {
        super(animation, delay);
    }

    /**
     * Initializes a LayoutAnimation with the specified animation.
     *
     * @param animation The animation to apply to views as they appear.
     */
    public OrderedLayoutAnimationController(Animation animation) {
        super(animation);
    }

    @Override
    protected int getTransformedIndex(AnimationParameters params) {
        // Both conditions are required; with ORDER_CUSTOM but no transformer, the base class
        // decides.
        if (indexTransformer != null && getOrder() == ORDER_CUSTOM) {
            return indexTransformer.transformIndex(this, params.count, params.index);
        } else {
            return super.getTransformedIndex(params);
        }
    }
}
