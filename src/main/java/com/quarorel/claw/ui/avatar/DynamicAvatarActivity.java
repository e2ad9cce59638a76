/*
 * Shows three dynamic avatar slots and lets the user select one, pick a GIF from the gallery for
 * it and watch its upload state. setViewData builds an empty DynamicAvatarBean, asks the presenter
 * for the server's portraits and registers on the event bus. showAvatar merges the server data in
 * when it arrives. A picked GIF is checked for extension and size, marked in progress on the bean
 * and handed to DynamicAvatarUploadService, whose result comes back as a MixedData event to
 * updatePortraitStatus. Every change to avatarBean is followed by refreshViews, which rebinds the
 * layout and reloads the image.
 */
package com.quarorel.claw.ui.avatar;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.MenuItem;
import android.view.View;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.quarorel.claw.R;
import com.quarorel.claw.bean.MixedData;
import com.quarorel.claw.databinding.DynamicAvatarBinding;
import com.quarorel.claw.models.avatar.DynamicAvatarBean;
import com.quarorel.claw.ui.web.BrowserActivity;
import com.quarorel.claw.utils.Constants;
import com.quarorel.claw.utils.ImageUriUtil;
import com.quararen.toast.Toaster;
import com.quararen.util.FileUtils;
import com.gallania.base.BaseMvpActivity;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicAvatarActivity extends
        BaseMvpActivity<DynamicAvatarPresenter, DynamicAvatarBinding> implements
        DynamicAvatarContract.View2 {

    /**
     * Request code that onActivityResult matches to tell the gallery result apart from other
     * results, which go to the superclass.
     */
    private static final int REQUEST_CODE_PICK_GIF = 123;
    /**
     * Single bean shared by all handlers and bound to the layout; it is created once in
     * setViewData and only mutated after that, never replaced.
     */
    private DynamicAvatarBean avatarBean;

    /**
     * Upload limit checked before the service starts: 5 * 1024 * 1024 = 5,242,880 bytes, so a file
     * of 5,242,881 bytes is rejected with a toast.
     */
    private static final int MAX_GIF_SIZE = 5 * 1024 * 1024;

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_dynamic_avatar;
    }

    @Override
    protected void setViewData(Bundle bundle) {
        //初始状态文案
        avatarBean = new DynamicAvatarBean();
        // Drawing before the request returns shows the empty bean's initial state; refreshViews
        // reads avatarBean, so the bean must be created first.
        refreshViews();

        presenter.requestAvatars();
        // The divider stays clickable until showAvatar hides it, so taps before the server answers
        // only show a not-initialised toast.
        mBinding.divider.setOnClickListener(view -> showToast(getString(R.string.toast_avatar_not_init)));

        // Each of the three layouts passes a fixed index to setCurrentBean (layoutThree 0,
        // layoutTwo 1, layoutOne 2) and redraws; refreshViews then colours levelView by
        // mCommonInfo.pos.
        mBinding.layoutThree.setOnClickListener(view -> {
            avatarBean.setCurrentBean(0);
            refreshViews();
        });
        mBinding.layoutTwo.setOnClickListener(view -> {
            avatarBean.setCurrentBean(1);
            refreshViews();
        });
        mBinding.layoutOne.setOnClickListener(view -> {
            avatarBean.setCurrentBean(2);
            refreshViews();
        });

        mBinding.nameView.setOnClickListener(view -> pickGifFromGallery());

        // Pairs with unregisterEventBus in onDestroy; onEvent only receives upload results while
        // registered.
        registerEventBus(this);
    }

    @Override
    public int requestMenuId() {
        return R.menu.menu_dynamic_avatar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_question) {
            BrowserActivity.start(getActivityContext(), Constants.WebUrls.guadeMotionPageUrl);
            return true;
        }
        return super.onMenuItemClick(item);
    }

    /* -------------------- 上传gif --------------------- */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_PICK_GIF:
                if (resultCode == RESULT_OK && data != null) {
                    Uri uri = data.getData();
                    // On KitKat or newer the content URI is turned into a file path and sent for
                    // the slot now held in mCommonInfo.pos; older versions get an unsupported
                    // toast and nothing is uploaded.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        String path = ImageUriUtil.getPathFromUri(this, uri);
                        uploadGif(avatarBean.mCommonInfo.pos, path);
                        return;
                    }
                    showToast(getString(R.string.toast_avatar_support_api));
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 使用异步服务将其上传到七牛
     */
    private void uploadGif(int pos, String path) {
        // Checks run in order: a null path, a name not ending in .gif (case-insensitive, so
        // photo.GIF passes), a size of zero or less, then the 5 MiB cap; each failure toasts and
        // returns before the bean is touched.
        if (path == null) {
            showToast(getString(R.string.toast_gif_none));
            return;
        }

        boolean isGif = path.toLowerCase().endsWith(".gif");
        if (!isGif) {
            showToast(getString(R.string.toast_pick_right_gif));
            return;
        }

        long fileSize = com.quararen.util.FileUtils.getFileSize(path);
        if (fileSize <= 0) {
            showToast(getString(R.string.toast_gif_none));
            return;
        }
        if (fileSize > MAX_GIF_SIZE) {
            showToast(getString(R.string.toast_gif_too_larger));
            return;
        }

        // The local path and status 11 are set before the service starts so the slot redraws as in
        // progress at once; updatePortraitStatus later replaces them.
        avatarBean.getPortraitFromIndex(pos).url = path;
        avatarBean.getPortraitFromIndex(pos).status = 11;
        refreshViews();
        // The path and slot index travel as extras that the service reads under the same
        // EXTRA_PATH and EXTRA_INDEX keys.
        Intent service = new Intent(this, DynamicAvatarUploadService.class);
        service.putExtra(DynamicAvatarUploadService.EXTRA_PATH, path);
        service.putExtra(DynamicAvatarUploadService.EXTRA_INDEX, pos);
        startService(service);
    }

    /**
     * Delivered on the main thread, so the bean and views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MixedData mixedData) {
        updatePortraitStatus(mixedData.type, mixedData.enabled, mixedData.label);
    }

    /**
     * The pos, success and url values come from MixedData type, enabled and label as set in
     * DynamicAvatarUploadService.notifyResult.
     */
    public void updatePortraitStatus(int pos, boolean success, String url) {
        // Results that arrive while the activity is finishing or destroyed are dropped.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (success) {
            // On success the slot gets status 1 and the key from the service, which carries an a:
            // prefix, replaces the local path as its url.
            avatarBean.getPortraitFromIndex(pos).status = 1;
            avatarBean.getPortraitFromIndex(pos).url = url;
        } else {
            int status = avatarBean.getPortraitFromIndex(pos).status;
            // On failure the status is multiplied by -2, so the in-progress 11 set in uploadGif
            // becomes -22.
            avatarBean.getPortraitFromIndex(pos).status = status * -2;
        }
        refreshViews();
    }

    /* -------------------- 更新UI --------------------- */
    @Override
    public void showAvatar(DynamicAvatarBean dynamicAvatarBean) {
        // A response that lands after the activity starts finishing is ignored.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        mBinding.divider.setVisibility(View.GONE);
        // Only the three portraits are copied into the existing bean, so its other state, such as
        // mCommonInfo, is kept.
        avatarBean.setPlayingPortrait(dynamicAvatarBean.getPlayingPortrait());
        avatarBean.setSuccessPortrait(dynamicAvatarBean.getSuccessPortrait());
        avatarBean.setFailurePortrait(dynamicAvatarBean.getFailurePortrait());

        refreshViews();
    }

    private void refreshViews() {
        mBinding.setAvatar(avatarBean);
        // The background of levelView follows the selected slot; a pos outside 0 to 2 leaves the
        // previous colour.
        switch (avatarBean.mCommonInfo.pos) {
            case 0:
                mBinding.levelView.setBackgroundColor(
                        getResources().getColor(R.color.color_dynamic_text_grabbing_bg));
                break;
            case 1:
                mBinding.levelView.setBackgroundColor(
                        getResources().getColor(R.color.color_dynamic_text_grab_success_bg));
                break;
            case 2:
                mBinding.levelView.setBackgroundColor(
                        getResources().getColor(R.color.color_dynamic_text_grab_fail_bg));
                break;
            default:
                break;
        }


        // Built on the first refresh and reused for every later Glide load.
        if (cornerTransform == null) {
            cornerTransform = new com.bumptech.glide.load.MultiTransformation(new CenterCrop(),
                    new RoundedCornersTransformation(getResources().getDimensionPixelSize(R.dimen.size_round_avatar_corner_inner),
                            0, RoundedCornersTransformation.CornerType.ALL));
        }
        Object exampleImage = avatarBean.getExampleImage();

        // 有图片时显示头像图片，否则显示例图
        Object imageUrl = exampleImage;
        if (avatarBean.hasPic()) {
            imageUrl = avatarBean.getImageUrl();
        }
        // Glide is tied to this activity's lifecycle; the image is decoded as a bitmap,
        // centre-cropped and given rounded corners on all sides.
        com.bumptech.glide.Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .apply(RequestOptions.bitmapTransform(cornerTransform))
                .into(mBinding.avatarView);
    }

    /**
     * 圆角效果
     */
    private com.bumptech.glide.load.MultiTransformation cornerTransform;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops upload results from reaching this activity once it is destroyed.
        unregisterEventBus(this);
    }

    private void pickGifFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // The MIME filter only narrows the picker; uploadGif checks the resolved path's extension
        // separately.
        intent.setType("image/gif");
        startActivityForResult(intent, REQUEST_CODE_PICK_GIF);
    }

    private Snackbar showToast(String message) {
        // The toast is skipped while finishing or destroyed; the returned value is always null.
        if (!isDestroyed() && !isFinishing()) {
            com.quararen.toast.Toaster.showLong(getActivityContext(), message);
        }
        return null;
    }

}
