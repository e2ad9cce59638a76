// Stand-in for the Highlight guide library's HighLightInterface (the callback the app sets).
package zhy.com.highlight.interfaces;

public interface HighLightInterface {

    interface OnClickCallback {
        void onClick();
    }
}
