/*
 * Shrinks one image file on a background thread so its longer side is at most 720 pixels, applies
 * the rotation its Exif orientation tag records, and saves it as a JPEG. compressImage measures
 * the file, picks a subsampling factor with calculateInSampleSize, and decodes. It then redraws
 * into a bitmap of the target size, rotates, and writes to getOutputPath. The saved path, or null
 * when decoding or writing fails, reaches the listener on the main thread through onPostExecute.
 */
package com.gallania.base.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressTask
  extends AsyncTask<String, Void, String>
{
  private static final float MAX_HEIGHT = 720.0F;
  private static final float MAX_WIDTH = 720.0F;
  private Context context;
  private OnCompressedListener listener;
  private String outputPath;
  
  public ImageCompressTask(Context context)
  {
    this.context = context;
  }
  
  @Override
  protected String doInBackground(String... paths)
  {
    return compressFirst(paths);
  }
  
  @Override
  protected void onPostExecute(String path)
  {
    notifyListener(path);
  }
  
  /**
   * Uses the smaller of the two rounded ratios. For example, a 3000x4000 source asked for 540x720
   * gives 6 and 6, and 12,000,000 / 36 = 333,333 is within 777,600, so the loop leaves 6.
   */
  public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
  {
    int height = options.outHeight;
    int width = options.outWidth;
    int sampleSize = 1;
    if ((height > reqHeight) || (width > reqWidth))
    {
      sampleSize = Math.round((float)height / reqHeight);
      int widthRatio = Math.round((float)width / reqWidth);
      if (sampleSize >= widthRatio) {
        sampleSize = widthRatio;
      }
    }
    // Keep increasing the sample size until the decoded pixel count is at most twice the requested one
    float totalPixels = width * height;
    float maxPixels = reqWidth * reqHeight * 2;
    while (totalPixels / (sampleSize * sampleSize) > maxPixels) {
      sampleSize++;
    }
    return sampleSize;
  }
  
  protected String compressFirst(String... paths)
  {
    // An empty argument list or a null first path yields null, which onPostExecute still passes to
    // the listener.
    if ((paths.length == 0) || (paths[0] == null)) {
      return null;
    }
    return compressImage(paths[0]);
  }
  
  public String compressImage(String sourcePath)
  {
    int targetWidth = 720;
    BitmapFactory.Options options = new BitmapFactory.Options();
    // This pass only fills outWidth and outHeight; it returns no bitmap.
    options.inJustDecodeBounds = true;
    Bitmap source = BitmapFactory.decodeFile(sourcePath, options);
    // targetHeight starts as the source height. For example, a 3000x4000 portrait (ratio 0.75)
    // becomes 540x720, and a 4000x3000 landscape keeps width 720 and gets height 540. A source
    // within 720x720 keeps its own size.
    int targetHeight = options.outHeight;
    int sourceWidth = options.outWidth;
    float ratio = (float)sourceWidth / targetHeight;
    // Scale the longer side down to 720 pixels, keeping the aspect ratio
    if (!(targetHeight > MAX_HEIGHT) && !(sourceWidth > MAX_WIDTH))
    {
      targetWidth = sourceWidth;
    }
    else if (ratio < 1.0F)
    {
      targetWidth = (int)(sourceWidth * (MAX_HEIGHT / targetHeight));
      targetHeight = 720;
    }
    else if (ratio > 1.0F)
    {
      targetHeight = (int)(MAX_WIDTH / sourceWidth * targetHeight);
    }
    else
    {
      targetHeight = 720;
    }
    options.inSampleSize = calculateInSampleSize(options, targetWidth, targetHeight);
    options.inJustDecodeBounds = false;
    options.inDither = false;
    options.inPurgeable = true;
    options.inInputShareable = true;
    options.inTempStorage = new byte[16384];
    try
    {
      // If this decode runs out of memory, source keeps the null result of the bounds pass and the
      // method returns null.
      source = BitmapFactory.decodeFile(sourcePath, options);
    }
    catch (OutOfMemoryError e)
    {
      e.printStackTrace();
    }
    if (source == null) {
      return null;
    }
    Bitmap scaled;
    try
    {
      scaled = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.RGB_565);
    }
    catch (OutOfMemoryError e)
    {
      e.printStackTrace();
      scaled = null;
    }
    // options now holds the decoded bitmap's size, so these factors stretch it to the exact
    // target. Scaling about the target centre while drawing the bitmap centred there makes it fill
    // the canvas.
    float scaleX = (float)targetWidth / options.outWidth;
    float scaleY = (float)targetHeight / options.outHeight;
    float centerX = targetWidth / 2.0F;
    float centerY = targetHeight / 2.0F;
    Matrix scaleMatrix = new Matrix();
    scaleMatrix.setScale(scaleX, scaleY, centerX, centerY);
    Canvas canvas = new Canvas(scaled);
    canvas.setMatrix(scaleMatrix);
    canvas.drawBitmap(source, centerX - source.getWidth() / 2, centerY - source.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
    source.recycle();
    // Apply the rotation stored in the Exif orientation tag
    try
    {
      int orientation = new ExifInterface(sourcePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
      Matrix rotation = new Matrix();
      if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
        rotation.postRotate(90.0F);
      } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
        rotation.postRotate(180.0F);
      } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
        rotation.postRotate(270.0F);
      }
      // With no rotate tag the matrix is identity and the bitmap is copied unchanged. An
      // IOException reading Exif keeps the unrotated one.
      scaled = Bitmap.createBitmap(scaled, 0, 0, scaled.getWidth(), scaled.getHeight(), rotation, true);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    String path = getOutputPath();
    try
    {
      FileOutputStream stream = new FileOutputStream(path);
      // JPEG quality 80; an IOException while opening or writing returns null instead of the path.
      scaled.compress(Bitmap.CompressFormat.JPEG, 80, stream);
      stream.close();
    }
    catch (IOException e)
    {
      e.printStackTrace();
      return null;
    }
    return path;
  }
  
  /**
   * When no path was set through setOutputPath, each call builds a new name from the current time
   * in milliseconds under the app's folder on external storage, creating that folder first.
   */
  public String getOutputPath()
  {
    if (outputPath != null) {
      return outputPath;
    }
    File dir = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + context.getApplicationContext().getPackageName() + "/Files/Compressed");
    if (!dir.exists()) {
      dir.mkdirs();
    }
    String fileName = "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg";
    return dir.getAbsolutePath() + "/" + fileName;
  }
  
  protected void notifyListener(String path)
  {
    if (listener != null) {
      listener.onCompressed(path);
    }
  }
  
  public ImageCompressTask setListener(OnCompressedListener listener)
  {
    this.listener = listener;
    return this;
  }
  
  public ImageCompressTask setOutputPath(String outputPath)
  {
    this.outputPath = outputPath;
    return this;
  }
  
  public static abstract interface OnCompressedListener
  {
    public abstract void onCompressed(String path);
  }
}
