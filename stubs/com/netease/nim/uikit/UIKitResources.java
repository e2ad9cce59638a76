// Stand-in for the UIKit's resource table: the uikit files' layouts, ids, drawables, strings and mipmaps, looked up by name in the app's R (null when absent).
package com.netease.nim.uikit;

public final class UIKitResources {

    private static final String R_CLASS = "com.quarorel.claw.R$";

    private UIKitResources() {
    }

    private static Integer res(String type, String name) {
        try {
            return Class.forName(R_CLASS + type).getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static final class LayoutRes {
        public static final Integer nim_contacts_item = res("layout", "nim_contacts_item");
        public static final Integer nim_contacts_abc_item = res("layout", "nim_contacts_abc_item");
        public static final Integer nim_contact_text_item = res("layout", "nim_contact_text_item");
        public static final Integer nim_message_item_gift_holder = res("layout", "nim_message_item_gift_holder");
        public static final Integer nim_message_item_gift_l = res("layout", "nim_message_item_gift_l");
        public static final Integer nim_message_item_gift_r = res("layout", "nim_message_item_gift_r");
        public static final Integer app_gift_layout = res("layout", "app_gift_layout");
        public static final Integer app_item_gift = res("layout", "app_item_gift");
    }

    public static final class IdRes {
        public static final Integer contacts_item_desc = res("id", "contacts_item_desc");
        public static final Integer contacts_item_head = res("id", "contacts_item_head");
        public static final Integer contacts_item_name = res("id", "contacts_item_name");
        public static final Integer content = res("id", "content");
        public static final Integer head_layout = res("id", "head_layout");
        public static final Integer image = res("id", "image");
        public static final Integer indicator = res("id", "indicator");
        public static final Integer item_gift_exp = res("id", "item_gift_exp");
        public static final Integer item_gift_image = res("id", "item_gift_image");
        public static final Integer item_gift_tv = res("id", "item_gift_tv");
        public static final Integer live_gift_send = res("id", "live_gift_send");
        public static final Integer picker = res("id", "picker");
        public static final Integer radio_prepaid = res("id", "radio_prepaid");
        public static final Integer radio_prepaid_text = res("id", "radio_prepaid_text");
        public static final Integer text = res("id", "text");
        public static final Integer tip = res("id", "tip");
        public static final Integer tv_nickname = res("id", "tv_nickname");
        public static final Integer tv_select_nim = res("id", "tv_select_nim");
        public static final Integer txt_send_mount = res("id", "txt_send_mount");
    }

    public static final class DrawableRes2 {
        public static final Integer nim_gift_selected = res("drawable", "nim_gift_selected");
        public static final Integer nim_message_plus_gift_selector = res("drawable", "nim_message_plus_gift_selector");
        public static final Integer nim_message_plus_photo_selector = res("drawable", "nim_message_plus_photo_selector");
    }

    public static final class StringRes {
        public static final Integer input_panel_getimage = res("string", "input_panel_getimage");
        public static final Integer input_panel_gift = res("string", "input_panel_gift");
        public static final Integer nim_gift_get = res("string", "nim_gift_get");
        public static final Integer nim_gift_starlight = res("string", "nim_gift_starlight");
        public static final Integer nim_send_gift = res("string", "nim_send_gift");
        public static final Integer nim_send_gift_sub = res("string", "nim_send_gift_sub");
        public static final Integer nim_yours_exp = res("string", "nim_yours_exp");
    }

    public static final class MipmapRes {
        public static final Integer resource_v = res("mipmap", "resource_v");
        public static final Integer resource_v_1 = res("mipmap", "resource_v_1");
        public static final Integer resource_v_2 = res("mipmap", "resource_v_2");
        public static final Integer resource_v_3 = res("mipmap", "resource_v_3");
        public static final Integer resource_v_4 = res("mipmap", "resource_v_4");
        public static final Integer resource_v_5 = res("mipmap", "resource_v_5");
        public static final Integer resource_v_101 = res("mipmap", "resource_v_101");
        public static final Integer resource_v_102 = res("mipmap", "resource_v_102");
        public static final Integer resource_v_103 = res("mipmap", "resource_v_103");
        public static final Integer resource_v_104 = res("mipmap", "resource_v_104");
        public static final Integer resource_v_105 = res("mipmap", "resource_v_105");
        public static final Integer resource_v_106 = res("mipmap", "resource_v_106");
        public static final Integer resource_v_107 = res("mipmap", "resource_v_107");
        public static final Integer resource_v_108 = res("mipmap", "resource_v_108");
        public static final Integer resource_v_109 = res("mipmap", "resource_v_109");
        public static final Integer resource_v_110 = res("mipmap", "resource_v_110");
        public static final Integer resource_v_111 = res("mipmap", "resource_v_111");
        public static final Integer resource_v_112 = res("mipmap", "resource_v_112");
        public static final Integer resource_v_113 = res("mipmap", "resource_v_113");
        public static final Integer resource_v_114 = res("mipmap", "resource_v_114");
        public static final Integer resource_v_115 = res("mipmap", "resource_v_115");
        public static final Integer resource_v_116 = res("mipmap", "resource_v_116");
    }
}
