/*
 * Loads an image from a URL through Glide as a full-size Bitmap, writes it as a JPEG into the
 * application cache directory under the given file name, and can copy that file into the system
 * gallery. run() drives the steps: load, then saveBitmap, which sets the file field and may call
 * insertToGallery, then a callback check that reads that field. Because Glide's get() blocks until
 * the load finishes, run() belongs on a background thread.
 */
package com.quarorel.claw.g;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.quararen.cache.LoadCallback;
import com.quararen.util.ApplicationHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaveTask implements Runnable {
    private Context context;
    private String url;
    private LoadCallback listener;
    private File file;
    private boolean addToGallery;
    private String fileName;

    public ImageSaveTask(Context context, String url, boolean addToGallery, String fileName, LoadCallback listener) {
        this.url = url;
        this.listener = listener;
        this.context = context;
        this.addToGallery = addToGallery;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        try {
            // Integer.MIN_VALUE for both sizes is Glide's original-size value, so the bitmap is
            // not scaled down.
            Bitmap bitmap = Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
            if (bitmap != null) {
                saveBitmap(context,bitmap);
            }
            // bitmap != null must be tested before file.exists(): file is only set by saveBitmap,
            // so a null bitmap would leave it null. A write that threw leaves no file, so no
            // success callback is made, and no failure callback either.
            if (listener != null &&
                    bitmap != null
                    && file.exists()) {
                listener.onResourceReady(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onLoadFailed(e);
            }
        }
    }

    private void saveBitmap(Context context, Bitmap bitmap){
        File cacheDir = ApplicationHolder.getApplication().getCacheDir();
        // The directory comes from the application object, not the Context passed in; an existing
        // file of the same name is overwritten.
        file = new File(cacheDir.getAbsolutePath(), fileName);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; any transparency in the bitmap is lost in
            // this format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
        }catch (FileNotFoundException e){
            e.printStackTrace();
        }catch (IOException e){
            e.printStackTrace();
        }finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (addToGallery) {
            insertToGallery(fileName);
        }
    }

    private void insertToGallery(String fileName){
        try {
            // Copies the cached JPEG into the device gallery with fileName as its title and no
            // description; a missing file is only logged.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),file.getAbsolutePath(),fileName,null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
