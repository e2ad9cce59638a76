/*
 * Tracks three avatar slots (playing, succeed and failed) and maps the selected slot, and each
 * slot's upload status, to drawable and string resources. Every static resource array has three
 * entries addressed by the INDEX_ constants. One shared CommonInfo holds the selected position,
 * and all three PortraitBean slots and the array getters read it. setCurrentBean moves that
 * position and mCurrentBean together, while the set*Portrait methods copy server data into the
 * fixed slot objects through mergeData instead of replacing them.
 */
package com.quarorel.claw.models.avatar;

import android.graphics.drawable.Drawable;

import com.quarorel.claw.R;
import com.quararen.util.ApplicationHolder;
import com.quararen.util.ImageUrlUtils;

import java.io.File;
import java.io.Serializable;

public class DynamicAvatarBean implements Serializable{
    public static final int INDEX_PLAYING = 0;
    public static final int INDEX_SUCCEED = 1;
    public static final int INDEX_FAILED = 2;

    /**
     * following info will be obtained by {@link CommonInfo}
     */
    public static int[] BGS = new int[]{
            R.drawable.bg_dynamic_avatar_grabbing,
            R.drawable.bg_dynamic_avatar_grab_succeed,
            R.drawable.bg_dynamic_avatar_grab_failed
    };
    /**
     * following info will be obtained by {@link CommonInfo}
     */
    public static int[] TOP_IMAGES = new int[]{
            R.mipmap.img_grabbing,
            R.mipmap.img_grabbing_succeed,
            R.mipmap.img_grabbing_failed
    };

    public static int[] TOP_TEXT = new int[]{
            R.string.tips_grabbing_avatar,
            R.string.tips_grab_succeed_avatar,
            R.string.tips_grab_failed_avatar
    };

    /**
     * following info will be obtained by {@link PortraitBean}
     */
    public static int[] BOTTOM_IC = new int[]{
            R.mipmap.ic_grabbing,
            R.mipmap.ic_grabbing_succeed,
            R.mipmap.ic_grabing_failed
    };

    public static int[] BOTTOM_IC_SELECTED = new int[]{
            R.mipmap.ic_grabbing_selected,
            R.mipmap.ic_grabbing_succeed_selected,
            R.mipmap.ic_grabbing_failed_selected
    };

    public static int[] EXAMPLES = new int[]{
            R.mipmap.img_dynamic_example_grabbing,
            R.mipmap.img_dynamic_example_grab_succeed,
            R.mipmap.img_dynamic_example_grab_failed
    };


    /**
     * Equals the int default, so a slot the server never filled reads as STATUS_NONE.
     */
    public static final int STATUS_NONE = 0;  // 内部使用, 服务器未返回
    public static final int STATUS_VERIFYING = 1;
    public static final int STATUS_USING = 2;
    public static final int STATUS_VERIFY_FAILED = 3;
    public static final int STATUS_UPLOADING = 11; // 11 < 0 check failed



    public static int NONE_DRAWABLE = R.drawable.shape_transparent;

    /**
     * Declared before the three slot fields because field initializers run in textual order. If it
     * were moved below them, each slot would be built with a null CommonInfo.
     */
    public CommonInfo mCommonInfo = new CommonInfo();

    public class CommonInfo{
        public int pos;
    }

    /**
     * The outer class builds every slot with its own mCommonInfo, so a change of pos is seen by
     * all three slots at once.
     */
    public class PortraitBean{
        CommonInfo commonInfo;
        public String url;
        public int status;
        public int portraitIndex;

        /**
         * Leaves commonInfo null, so isChecked and getBottomIcRes cannot run on such a bean.
         * mergeData reads only its status and url.
         */
        public PortraitBean(){

        }

        public PortraitBean(int index, CommonInfo commonInfo){
            this.portraitIndex = index;
            this.commonInfo = commonInfo;
        }

        /**
         * With pos at 1, the succeed slot returns BOTTOM_IC_SELECTED[1] and the other two slots
         * return their plain BOTTOM_IC entry.
         */
        public int getBottomIcRes(){
            if(portraitIndex == commonInfo.pos){
                return BOTTOM_IC_SELECTED[portraitIndex];
            }

            return BOTTOM_IC[portraitIndex];
        }

        public boolean isChecked(){
            return portraitIndex == commonInfo.pos;
        }

        /**
         * USING, VERIFYING and UPLOADING share the uploaded icon. NONE and any unlisted positive
         * code stay transparent.
         */
        public int getBottomCircleRes(){
            int drawable = NONE_DRAWABLE;
            switch(this.status){
                case STATUS_USING:
                case STATUS_VERIFYING:
                case STATUS_UPLOADING:
                    drawable = R.mipmap.ic_avatar_uploaded;
                    break;
                case STATUS_VERIFY_FAILED:
                    drawable = R.mipmap.ic_dynamic_verify_failed;
                    break;
                    default:
                        break;
            }

            // A negative status overrides the switch, so -1 gives the verify-failed icon.
            if(status < 0){
                drawable = R.mipmap.ic_dynamic_verify_failed;
            }


            return drawable;
        }

    }


    public PortraitBean mCurrentBean;
    private PortraitBean playingPortrait = new PortraitBean(INDEX_PLAYING,mCommonInfo);
    public PortraitBean getPlayingPortrait(){
        return playingPortrait;
    }

    /**
     * Copies only status and url. The destination keeps its slot index and the shared CommonInfo,
     * so references taken earlier from the getters stay current.
     */
    public void mergeData(PortraitBean desBean, PortraitBean portraitBean){
        desBean.status = portraitBean.status;
        desBean.url = portraitBean.url;

    }
    public void setPlayingPortrait(PortraitBean portraitBean) {
        mergeData(playingPortrait,portraitBean);
    }

    private PortraitBean successPortrait = new PortraitBean(INDEX_SUCCEED,mCommonInfo);
    public PortraitBean getSuccessPortrait(){
        return successPortrait;
    }
    public void setSuccessPortrait(PortraitBean portraitBean) {
        mergeData(successPortrait,portraitBean);
    }

    private PortraitBean failurePortrait = new PortraitBean(INDEX_FAILED,mCommonInfo);
    public PortraitBean getFailurePortrait(){
        return failurePortrait;
    }
    public void setFailurePortrait(PortraitBean portraitBean) {
        mergeData(failurePortrait,portraitBean);
    }

    /**
     * Returns null for any index other than 0, 1 or 2.
     */
    public PortraitBean getPortraitFromIndex(int index){
        PortraitBean bean = null;
        switch (index) {
            case INDEX_PLAYING:
                bean = playingPortrait;
                break;

            case INDEX_SUCCEED:
                bean = successPortrait;
                break;

            case INDEX_FAILED:
                bean = failurePortrait;
                break;
            default:
                break;
        }

        return bean;
    }


    /**
     * pos starts at 0, which is INDEX_PLAYING, so the current bean and the selected position agree
     * from the start.
     */
    public DynamicAvatarBean(){
        mCurrentBean = playingPortrait;

    }

    /**
     * Callers must pass 0, 1 or 2. Any other index still sets pos but leaves mCurrentBean
     * unchanged, and the array getters below then throw ArrayIndexOutOfBoundsException.
     */
    public void setCurrentBean(int index){
        mCommonInfo.pos= index;

        switch (index){
            case INDEX_PLAYING:
                mCurrentBean = playingPortrait;
                break;

            case INDEX_SUCCEED:
                mCurrentBean = successPortrait;
                break;

            case INDEX_FAILED:
                mCurrentBean = failurePortrait;
                break;
        }
    }

    public int getTopTextRes(){
        return TOP_TEXT[mCommonInfo.pos];
    }
    public int getBgRes(){
        return BGS[mCommonInfo.pos];
    }
    public Drawable getTopImgRes(){
       return  ApplicationHolder.getApplication().getResources().getDrawable(TOP_IMAGES[mCommonInfo.pos]);
    }

    /**
     * Unlike getBottomCircleRes, UPLOADING (11) gets no tag here and yields NONE_DRAWABLE. A
     * negative status gives the upload-failed tag.
     */
    public int getTagRes(){
        int drawable = NONE_DRAWABLE;

        switch (mCurrentBean.status){
            case STATUS_VERIFY_FAILED:
                drawable = R.mipmap.tag_dynamic_verify_failed;
                break;
            case STATUS_VERIFYING:
                drawable = R.mipmap.tag_dynamic_verifying;
                break;
            case STATUS_USING:
                drawable = R.mipmap.tag_dynamic_using;
                break;
    }


        if(mCurrentBean.status < 0){
          drawable = R.mipmap.tag_dynamic_upload_failed;
        }




        return drawable;
    }

    /**
     * A url of three characters or fewer, such as "abc", counts as no picture; "a.jpg" counts as
     * one.
     */
    public boolean hasPic(){
        return mCurrentBean.url != null && mCurrentBean.url.length() > 3;
    }

    /**
     * Needs a non-null url, so check hasPic first. A url containing File.separator, which is "/"
     * on Android, is returned as is; any other url goes through ImageUrlUtils.resolveUrl.
     */
    public String getImageUrl(){
        if(mCurrentBean.url.contains(File.separator)){
            return mCurrentBean.url;
        }

        return ImageUrlUtils.resolveUrl(mCurrentBean.url);
    }

    public int getExampleImage(){
        return EXAMPLES[mCommonInfo.pos];
    }
}
