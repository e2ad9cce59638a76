/*
 * Screen for writing a wish and attaching up to three images in a four-column grid. A placeholder
 * "add picture" tile, built as an android.resource URI, is kept as the last item while there is
 * room. On send, blank text is refused. Text with no images is submitted directly. Otherwise
 * images go up one at a time: the presenter reports each finished upload through onUploadFinished,
 * which removes that image and starts the next, and submitWish follows the last one. A successful
 * submit closes the screen.
 */
package com.quarorel.claw.wish;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.AnyRes;
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.braberex.log.Logger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarorel.claw.R;
import com.quarorel.claw.databinding.ActivityWishBinding;
import com.quarorel.claw.ui.live.ImagePagerActivity;
import com.quarorel.claw.widget.picker.ImagePicker;
import com.quararen.core.callback.ResultCallback;
import com.quararen.toast.Toaster;
import com.gallania.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WishActivity extends BaseMvpActivity<WishPresenterImpl,ActivityWishBinding> implements WishContract.WishView {

    /**
     * Backing list for the grid, handed to the adapter at creation and again through setNewData
     * after each pick.
     */
    private List<String> imagePaths;
    private WishImageAdapter imageAdapter;
    private ImagePicker imagePicker;
    private String placeholderUri;

    public static void start(Context context){
        Intent intent = new Intent(context,WishActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_wish;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setTitle("心愿单");
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        imagePicker = new ImagePicker(this);
        // The placeholder is compared with equals everywhere, so the same URI string must be used
        // to add, find and remove it.
        placeholderUri = resourceUri(this,R.mipmap.icon_addpic_focused);
        imagePaths = new ArrayList<>();
        imagePaths.add(placeholderUri);
        imageAdapter = new WishImageAdapter(imagePaths);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this,4));
        mBinding.recyclerView.setHasFixedSize(false);
        mBinding.recyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (imageAdapter.getItemCount() == 4) {
                    Toaster.showShort(WishActivity.this,"最多上传3张");
                } else if (i == imageAdapter.getItemCount() - 1) {
                    if (placeholderUri.equals(imageAdapter.getItem(i)))  {
                        pickImage();
                    } else {
                        // getUploadPaths drops the placeholder, and the placeholder is kept last,
                        // so index i of a real image is the same in both lists.
                        startActivity(ImagePagerActivity.start(getActivityContext(),getUploadPaths(),i,false));
                    }
                } else {
                    startActivity(ImagePagerActivity.start(getActivityContext(),getUploadPaths(),i,false));
                }
            }
        });
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Example: with three images and no placeholder, deleting one leaves two items; 2
                // < 3 and no placeholder is present, so the add tile comes back at the end.
                imageAdapter.remove(i);
                if (imageAdapter.getItemCount() < 3 && !imageAdapter.getData().contains(placeholderUri)){
                    imageAdapter.addData(placeholderUri);
                }
            }
        });
    }

    /**
     * Returns the image paths in grid order, skipping the placeholder; an empty result means
     * nothing needs uploading.
     */
    private List<String> getUploadPaths(){
        List<String> paths = new ArrayList<>();
        for (String img:imageAdapter.getData()) {
            if (!placeholderUri.equals(img)) {
                paths.add(img);
            }
        }
        return paths;
    }

    private String resourceUri(Context context,@AnyRes int resId){
        Resources resources = context.getResources();
        Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +"://" +
                        resources.getResourcePackageName(resId)+"/" +resources.getResourceTypeName(resId)+"/" +
                        resources.getResourceEntryName(resId)
                );
        return uri.toString();
    }

    private void pickImage(){
        imagePicker.pick(new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                onImagePicked(result);
            }

        });
    }

    /**
     * A null path from the picker is ignored.
     */
    private void onImagePicked(String imagePath){
        if (imagePath != null) {
            Logger.log("onImageReady: " + imagePath);
            imagePaths.add(imagePath);
            // Example: [a, b, placeholder] plus c gives four items, so the placeholder is dropped
            // and three images fill the grid.
            if (imagePaths.size() == 4 && imagePaths.contains(placeholderUri)) {
                imagePaths.remove(placeholderUri);
            }
            if (imagePaths.contains(placeholderUri)) {
                // Example: [a, placeholder] plus b gives [a, placeholder, b], and the move turns
                // it into [a, b, placeholder].
                moveItem(imagePaths, imagePaths.indexOf(placeholderUri),imagePaths.size() -1);
            }
            imageAdapter.setNewData(imagePaths);
        }
    }

    /**
     * Moves one element by adjacent swaps, so the others keep their order. Example: from 1 to 3 in
     * [a, b, c, d] gives [a, c, d, b]. Equal positions change nothing, and a null list throws.
     */
    public static  <T> void moveItem(List<T> items,int fromPosition,int toPosition){
        if (items == null) {
            throw new IllegalStateException("The list can not be empty...");
        }
        if (fromPosition < toPosition){
            for (int i = fromPosition;i < toPosition;i++){
                Collections.swap(items,i,i+1);
            }
        }
        if (fromPosition > toPosition){
            for (int i = fromPosition;i > toPosition;i--){
                Collections.swap(items,i,i-1);
            }
        }
    }

    @Override
    public int requestMenuId() {
        return R.menu.menu_wish;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.item_send:
                // The text is trimmed first, so input of spaces only counts as empty.
                if ("".equals(mBinding.etdContent.getText().toString().trim())) {
                    Toaster.showShort(getActivityHandler().getActivityContext(),"还没有填写心愿哦");
                } else if (getUploadPaths().isEmpty()) {
                    presenter.submitWish(mBinding.etdContent.getText().toString().trim());
                } else {
                    uploadFirst();
                }
                break;
            default:
                result = super.onMenuItemClick(item);
        }
        return result;
    }

    private void uploadFirst(){
        if (!isDestroyed() && !isFinishing()) {
            // Item 0 is always a real image here, because getUploadPaths is non-empty and the
            // placeholder is only ever last.
            presenter.onImageUploaded(imageAdapter.getData().get(0));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach the picker, so a cancelled pick produces no callback.
        if (resultCode == Activity.RESULT_OK) {
            if (imagePicker != null)
                imagePicker.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onUploadFinished(String imagePath) {
        // If the list is already empty on entry, the wish is submitted and the placeholder tile is
        // put back.
        if (imageAdapter.getData().isEmpty()){
            presenter.submitWish(mBinding.etdContent.getText().toString().trim());
            imagePaths.add(placeholderUri);
            imageAdapter.setNewData(imagePaths);
        } else {
            // A null path, after a failed upload, ends the uploads here and the remaining items
            // stay for another send.
            if (imagePath == null) {
                return;
            }
            if (imageAdapter.getData().contains(imagePath) ){
                imageAdapter.getData().remove(imagePath);
                imagePaths.remove(imagePath);
                imageAdapter.notifyDataSetChanged();
            }
            // The uploaded image has just been removed. If only the placeholder remains, every
            // image is done and the wish is submitted; if real images remain, the next one (item
            // 0) is uploaded.
            if (imageAdapter.getData().size() == 1 && imageAdapter.getData().contains(placeholderUri)) {
                presenter.submitWish(mBinding.etdContent.getText().toString().trim());
            } else if (!imageAdapter.getData().isEmpty()) {
                presenter.onImageUploaded(imageAdapter.getItem(0));
            } else {
                presenter.submitWish(mBinding.etdContent.getText().toString().trim());
            }
        }
    }

    @Override
    public void onSubmitSuccess() {
        Toaster.showShort(this,"心愿单投递成功");
        // The text is cleared before finish.
        mBinding.etdContent.setText(null);
        finish();
    }

    @Override
    public void onRequestFinished() {
    }


}
