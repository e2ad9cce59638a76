package la.shanggou.live.widget;

/**
 * Ids of the bindable properties of this module's layouts (the module's BR); its layouts bind no
 * variable, so only the id that stands for every property is here.
 */
public class ViewIds {
    public static final int all = 0;
}
