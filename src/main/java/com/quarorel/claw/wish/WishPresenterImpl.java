/*
 * Uploads the wish's images one at a time and then submits the wish. For each image it requests
 * one upload token, uploads the file under the token's key, and appends that key to uploadedKeys.
 * It then calls onUploadFinished, which prompts the view to send the next image. submitWish sends
 * the text together with the collected keys. Any failure shows a toast and calls
 * onUploadFinished(null) and onRequestFinished, and the chain stops there.
 */
package com.quarorel.claw.wish;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.quarorel.claw.api.UploadTokenApi;
import com.quarorel.claw.api.UserApi;
import com.quarorel.claw.http.QiniuUploader;
import com.quarorel.claw.models.UploadTokenData;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.Toaster;
import com.gallania.base.BasePresenter;
import com.gallania.base.bean.EmptyResponse;
import com.gallania.base.bean.ListData;
import com.gallania.base.util.RxHelper;

import java.io.File;

import rx.functions.Action1;

public class WishPresenterImpl extends BasePresenter<WishContract.WishView> implements WishContract.WishPresenter {

    /**
     * Comma-separated keys with a trailing comma, such as "k1,k2,". Nothing here clears it, so
     * keys saved before a failed upload are still sent with a later submit.
     */
    private StringBuilder uploadedKeys = new StringBuilder();
    @Override
    public boolean handleIntent(Intent intent) {
        // Any intent is accepted.
        return true;
    }

    public void onImageUploaded( @NonNull  String imagePath) {
        // The placeholder URI is skipped and no callback follows, so the view must never pass it
        // here.
        if (!imagePath.contains("android.resource")) {
            // A count of 1 asks for one token; only the first entry of the returned list is read.
            UploadTokenApi.getImageUploadTokens(1, new HttpCallback<ListData<UploadTokenData>>() {

                @Override
                public void onSuccess(ListData<UploadTokenData> listData) {
                    UploadTokenData data = listData.list.get(0);
                    if (data == null) {
                        Toaster.showShort(getHandler().getActivityContext(), "上传图片失败");
                    } else {
                        // The key is recorded only once the upload succeeds.
                        RxHelper.subscribeOnMainWithError(QiniuUploader.uploadObservable(data.token, data.key, new File(imagePath))
                                , new Action1<String>() {
                            @Override
                            public void call(String s) {
                                onUploadSuccess(s);
                            }

                            public void onUploadSuccess(String key) {
                                // The key stored is the one issued with the token, not the value
                                // the uploader returned.
                                uploadedKeys.append(data.key).append(",");
                                if (view != null) {
                                    // This callback lets the view remove the image and start the
                                    // next upload, so the toast shows after the view has acted.
                                    view.onUploadFinished(imagePath);
                                    Toaster.showShort(getHandler().getActivityContext(), "上传图片成功");
                                }
                            }

                        }, new Action1<Throwable>() {

                            @Override
                            public void call(Throwable throwable) {
                                onUploadFailure(throwable);
                            }

                            public void onUploadFailure(Throwable s) {
                                Toaster.showShort(getHandler().getActivityContext(), "上传图片失败");
                                if (view != null) {
                                    // A null path tells the view to stop the upload chain.
                                    view.onUploadFinished( null);
                                    view.onRequestFinished();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    Toaster.showShort(getHandler().getActivityContext(), "上传图片失败");
                    if (view != null) {
                        view.onUploadFinished( null);
                        view.onRequestFinished();
                    }
                }
            });
        }
    }

    void submitWish(String content){
        UserApi.createWish(content, uploadedKeys.toString(), new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse emptyResponse) {
                onWishSubmitted(emptyResponse);
            }

            @Override
            public void onFinish(ErrorInfo error) {
                super.onFinish(error);
                if (view != null) {
                    view.onRequestFinished();
                    if (error.isSuccess()) {
                        view.onSubmitSuccess();
                    } else {
                        Toaster.showShort(getHandler().getActivityContext(), error.getErrorMessage());
                    }
                }
            }
            public void onWishSubmitted(EmptyResponse emptyResponse){

            }
        });
    }
}
