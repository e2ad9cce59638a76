// Stand-in for the UIKit's image pick action: lets the user pick images and hands each one over as a file.
package com.netease.nim.uikit.session.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class PhotoAction extends PanelItem {

    private static final int REQUEST_PICK_IMAGE = 0x0b01;

    private final boolean multiSelect;

    protected PhotoAction(int iconResId, int titleId, boolean multiSelect) {
        super(iconResId, titleId);
        this.multiSelect = multiSelect;
    }

    /** 打开系统图片选择，结果在 onActivityResult 里处理 */
    protected void showSelector() {
        // Unlike the UIKit's own picker, which can also take a photo with the camera, this stub
        // only opens the system content picker, and each chosen image is copied byte for byte into
        // the cache folder.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiSelect);
        getActivity().startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    protected abstract void onPicked(File file);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                pick(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            pick(data.getData());
        }
    }

    /** 复制到缓存目录再交出文件 */
    private void pick(Uri uri) {
        File file = new File(getActivity().getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + uri.getLastPathSegment());
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | NullPointerException e) {
            return;
        }
        onPicked(file);
    }
}
