package com.quararen.util;

public final class AppResources {
	
    /**
     * Ids are fixed resource values; they must match the generated ids of the app build or the
     * lookups will fail.
     */
    public static final class ColorRes {
        // aapt resource value: 0x7f0e003d
        public static final int color_325ab2 = 2131623997;
        
        // aapt resource value: 0x7f0e0031
        public static final int colorAccent = 2131623985;
        
    }
    
    public static final class DrawableRes {
        // aapt resource value: 0x7f0300b9
        public static final int ic_profile_female = 2130903225;
        
        // aapt resource value: 0x7f0300bb
        public static final int ic_profile_male = 2130903227;
        
    }

}
