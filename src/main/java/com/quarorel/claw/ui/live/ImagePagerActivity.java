/*
 * Full-screen, swipeable viewer for a list of image URLs, opened through one of the start helpers.
 * checkData reads the URL list, the entry index and the save flag from the intent. The pager
 * builds a zoomable PhotoView for each page, loaded by Glide, and indexes live pages by position
 * so the save button and the return transition can find the current view. For shared-element
 * launches, the entry page's URL is its transition name. On exit, the static pendingExitIndex
 * carries the current page back to the caller's exit callback, which remaps the return animation
 * to the matching thumbnail. A tap goes back, a long press offers saving, and a save writes a
 * timestamped JPEG and triggers a media scan.
 */
package com.quarorel.claw.ui.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.SharedElementCallback;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.quarorel.claw.R;
import com.quarorel.claw.databinding.ActivityImagePagerBinding;
import com.quararen.toast.Toaster;
import com.quararen.util.AppConfig;
import com.quararen.util.AppInfoUtil;
import com.quararen.util.BitmapUtils;
import com.quararen.util.ImageUrlUtils;
import com.gallania.base.BaseActivity;
import com.gallania.base.util.RxHelper;
import com.gallania.base.widget.dialog.BottomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;
import rx.functions.Func1;

public class ImagePagerActivity extends BaseActivity<ActivityImagePagerBinding> {

  public final static String EXTRA_IMAGE_URL_LIST = "image_url_list";

  public final static String EXTRA_ENTER_INDEX = "enter_index";

  public final static String EXTRA_SAVE_IS_SHOW = "save_is_show";

  /**
   * A static handoff between this activity and its launcher. finishAfterTransition sets it, and
   * the launcher's exit callback reads and clears it; null means nothing is pending.
   */
  public static Integer pendingExitIndex;

  private List<String> imageUrls;
  private int enterIndex;
  /**
   * Defaults to true and is overwritten from the intent extra in checkData.
   */
  private boolean saveIsShow = true;

  private PagerAdapter pagerAdapter;
  /**
   * Holds only the pages the ViewPager currently keeps: instantiateItem adds a page and
   * destroyItem removes it.
   */
  private SparseArray<PhotoView> photoViews;

  public static Intent start(Context context, List<String> imageUrls, int enterIndex) {
    Intent intent = new Intent(context, ImagePagerActivity.class);
    // A null list becomes an empty list. A non-null list is cast, so it must be an ArrayList.
    intent.putStringArrayListExtra(EXTRA_IMAGE_URL_LIST, imageUrls == null ? new ArrayList<>() : (ArrayList<String>) imageUrls);
    intent.putExtra(EXTRA_ENTER_INDEX, enterIndex);

    // This overload always requests the save option.
    intent.putExtra(EXTRA_SAVE_IS_SHOW, true);
    return intent;
  }

  public static Intent start(Context context, List<String> imageUrls, int enterIndex, boolean saveIsShow) {
    Intent intent = new Intent(context, ImagePagerActivity.class);
    intent.putStringArrayListExtra(EXTRA_IMAGE_URL_LIST, imageUrls == null ? new ArrayList<>() : (ArrayList<String>) imageUrls);
    intent.putExtra(EXTRA_ENTER_INDEX, enterIndex);

    intent.putExtra(EXTRA_SAVE_IS_SHOW, saveIsShow);
    return intent;
  }

  /**
   * index must be valid in both views and urls. The URL at index doubles as the transition name,
   * matching the name instantiateItem sets on the entry page.
   */
  public static void startWithSharedElements(final AppCompatActivity activity, @NonNull final List<View> views, @NonNull final List<String> urls,
                                             final int index, boolean saveIsShow) {
    final Intent intent = new Intent(activity, ImagePagerActivity.class);
    intent.putStringArrayListExtra(EXTRA_IMAGE_URL_LIST, (ArrayList<String>) urls);
    intent.putExtra(EXTRA_ENTER_INDEX, index);

    intent.putExtra(EXTRA_SAVE_IS_SHOW, saveIsShow);
    final ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
        activity,
        views.get(index),
        urls.get(index)
    );
    // If the transition bundle is rejected with an IllegalArgumentException, the activity still
    // opens, without the shared-element animation.
    try {
      ActivityCompat.startActivity(activity, intent, activityOptions.toBundle());
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
      activity.startActivity(intent);
    }
    // Runs when the user returns to the launcher. If they paged away from index, the shared
    // element is remapped to the thumbnail for the page they left on. The callback then
    // unregisters itself, so only one return is remapped.
    activity.setExitSharedElementCallback(new SharedElementCallback() {
      @Override
      public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        super.onMapSharedElements(names, sharedElements);
        // With nothing pending, the default mapping from super is left as is.
        if (pendingExitIndex != null) {
          final int exitIndex = pendingExitIndex;
          pendingExitIndex = null;
          // The bounds checks skip remapping when the exit page has no matching thumbnail entry.
          if (exitIndex != index && views.size() > exitIndex && urls.size() > exitIndex) {
            // 滑到另外一张图片时，更改需要动画效果的 View.
            names.clear();
            sharedElements.clear();
            View view = views.get(exitIndex);
            String name = urls.get(exitIndex);
            if (null != view) {
              names.add(name);
              sharedElements.put(name, view);
            } else {
              // Names and elements were already cleared above, so a null thumbnail view leaves no
              // shared element to animate.
              activity.setExitSharedElementCallback((SharedElementCallback) null);
              return;
            }
          }
          activity.setExitSharedElementCallback((SharedElementCallback) null);
        }
      }
    });
  }

  @Override
  protected boolean checkData(Bundle savedInstanceState) {
    // Returning false when no URL list was passed signals to the base class that the data check
    // failed. A missing index defaults to the first page.
    imageUrls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URL_LIST);
    enterIndex = getIntent().getIntExtra(EXTRA_ENTER_INDEX, 0);
    saveIsShow = getIntent().getBooleanExtra(EXTRA_SAVE_IS_SHOW, true);
    return imageUrls != null;
  }

  @Override
  protected int requestLayoutId() {
    return R.layout.activity_image_pager;
  }

  @Override
  protected void setViewData(Bundle savedInstanceState) {
    setToolbar(null);
    setupPager();

    mBinding.viewPager.setAdapter(pagerAdapter);
    // Jumps only when the entry index is in range. The counter text always uses enterIndex; for
    // example, index 2 with 5 URLs shows "3/5".
    if (pagerAdapter.getCount() > enterIndex) {
      mBinding.viewPager.setCurrentItem(enterIndex);
    }
    mBinding.pageText.setText(enterIndex + 1 + "/" + imageUrls.size());

    mBinding.handleButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Saves the page currently shown, but only if its PhotoView is still retained in
        // photoViews.
        final int currentItem = mBinding.viewPager.getCurrentItem();
        if (photoViews.get(currentItem) != null) {
          final View currentView = photoViews.get(currentItem);
          if (currentView != null) {
            if (currentView instanceof ImageView) {
              final Bitmap bitmapFromView = BitmapUtils.drawableToBitmap(((ImageView) currentView).getDrawable());
              saveImage(bitmapFromView);
            }
          }
        }
      }
    });
  }

  private void setupPager() {

    // The enter transition waits until the entry page is about to draw; see
    // setStartPostTransition.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      postponeEnterTransition();
    }

    photoViews = new SparseArray<>();

    pagerAdapter = new PagerAdapter() {
      @Override
      public int getCount() {
        return imageUrls.size();
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
        return view == object;
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        // Each call creates a new PhotoView and replaces any stale entry stored for that position.
        PhotoView photoView = new PhotoView(container.getContext());

        final String url = imageUrls.get(position);
        Glide.with(getActivityContext())
          .load(ImageUrlUtils.resolveUrl(url))
          .apply(new RequestOptions().dontAnimate())
          .into(photoView);

        if (photoViews.get(position) != null) {
          photoViews.remove(position);
        }
        photoViews.put(position, photoView);

        photoView.setOnLongClickListener(new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View v) {
            final Bitmap bitmap = BitmapUtils.drawableToBitmap(photoView.getDrawable());
            showSaveDialog(bitmap);
            return true;
          }
        });

        photoView.setOnViewTapListener((view, x, y) -> {
          onBackPressed();
        });

        // Only the entry page gets the transition name the launcher used. Its first pre-draw
        // resumes the postponed enter transition.
        if (position == enterIndex) {
          ViewCompat.setTransitionName(photoView, imageUrls.get(position));
          setStartPostTransition(photoView);
        }
        container.addView(photoView);
        return photoView;
      }
      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the page here keeps photoViews from holding views the pager has discarded.
        if (photoViews.get(position) != null) {
          photoViews.remove(position);
        }
        container.removeView((View) object);
      }
    };
    mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }
      @Override
      public void onPageSelected(int position) {
        // Positions are zero-based and the display is one-based: position 0 of 4 shows "1/4".
        mBinding.pageText.setText(position + 1 + "/" + pagerAdapter.getCount());
      }
      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  @Override
  public void finishAfterTransition() {
    // Records the page being left so the launcher's exit callback can find it. When that differs
    // from the entry page, this activity's own mapping is swapped to the current page's view as
    // well.
    pendingExitIndex = mBinding.viewPager.getCurrentItem();
    if (pendingExitIndex != enterIndex) {
      setEnterSharedElementCallback2(pendingExitIndex, photoViews.get(pendingExitIndex));
    }
    super.finishAfterTransition();
  }

  private void setEnterSharedElementCallback2(final int index, final View view) {
    setEnterSharedElementCallback(new SharedElementCallback() {
      @Override
      public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
        // The name is the current page's URL, matching the name the launcher maps for the same
        // index in its exit callback.
        final String name = imageUrls.get(index);
        names.clear();
        sharedElements.clear();
        names.add(name);
        sharedElements.put(name, view);
      }
    });
  }

  public void setStartPostTransition(final View view) {
    view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        // The listener removes itself so it runs once. Returning false cancels this one drawing
        // pass while the transition starts.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          startPostponedEnterTransition();
        }
        return false;
      }
    });
  }

  private void showSaveDialog(final Bitmap bitmap) {
    // The bitmap is captured at long-press time, so saving stores what was shown then.
    final BottomDialog dialog = new BottomDialog(this);
    dialog.addContentLayout(R.layout.dialog_save_image);
    View rootView = dialog.getRootView();
    rootView.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        saveImage(bitmap);
      }
    });
    rootView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  private void saveImage(final Bitmap bitmap) {
    // The file name is the image directory plus the current time in milliseconds plus ".jpg"; for
    // example, 12345 gives the directory followed by "12345.jpg". The first function writes the
    // bitmap to that file. The action then triggers a media scan and shows a toast.
    RxHelper.subscribeMappedOnNext(AppConfig.Storage.IMAGE_DIR + System.currentTimeMillis() + ".jpg", new Func1<String, File>() {
      @Override
      public File call(String name) {
        return saveToFile(name);
      }

      public File saveToFile(String name) {
        return BitmapUtils.saveBitmapToFile(bitmap, name);
      }
    }, new Action1<File>() {
      @Override
      public void call(File file) {
        showSavedTip(file);
      }

      public void showSavedTip(File file) {
        AppInfoUtil.notifyMediaScan(ImagePagerActivity.this, file);
        Toaster.showLong(ImagePagerActivity.this, String.format(getString(R.string.save_pic_tips)));
      }
    });
  }

}
