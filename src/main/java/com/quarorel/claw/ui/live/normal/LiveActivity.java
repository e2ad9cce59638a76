/*
 * Live room screen for normal rooms, built on BaseLiveActivity, which supplies the layout, live
 * type and doll fragment and adds its own overlays. Volume keys step the music stream and show a
 * volume bar that hides 1.5 s after the last press. showToast slides a text banner in and back
 * down after 2.5 s. showEnterDollAnim runs a staged zoom of the doll title icon over the large
 * doll layout. Two helpers build fixed sample catch results to show the game end screen and the
 * result dialog.
 */
package com.quarorel.claw.ui.live.normal;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.models.core.Wawa;
import com.quarorel.claw.models.game.CatchResultBean;
import com.quarorel.claw.models.game.CatchResultBonus;
import com.quarorel.claw.models.game.CatchResultSplinter;
import com.quarorel.claw.ui.gameend.GameEndActivity;
import com.quarorel.claw.ui.live.LiveType;
import com.quarorel.claw.ui.live.base.BaseLiveActivity;
import com.quarorel.claw.ui.live.base.dolldetail.BaseDollFragment;
import com.quarorel.claw.ui.live.result.GameResultListener;
import com.quarorel.claw.ui.live.result.ResultDialogController;
import com.quararen.util.JsonUtils;

import java.util.Random;

import la.shanggou.live.widget.VolumeProgressView;

public class LiveActivity extends BaseLiveActivity {
    static final String DEFAULT_IMAGE_URL = "https://ss0.baidu.com/6ONWsjip0QIZ8tyhnq/it/u=2773759353,2151235243&fm=58&bpow=1280&bpoh=960";
    private TextView toastView;
    private VolumeProgressView volumeView;
    private FrameLayout bigDollLayout;
    private int dollIndex;

    /**
     * Opens the room from a full Room object, passed as JSON under "room_info".
     */
    public static void start3(Context context, Room room) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("room_info", JsonUtils.toJson(room));
        context.startActivity(intent);
    }

    /**
     * Opens the room by id alone; the value goes under "room_id".
     */
    public static void start2(Context context, int resourceType) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("room_id", resourceType);
        context.startActivity(intent);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        toastView = findViewById(R.id.toast_view);
        volumeView = findViewById(R.id.volume_pb);
        bigDollLayout = findViewById(R.id.layout_big_doll);
        // The title icon stays hidden until the enter animation reveals it.
        viewHolder.dollTitleIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void showEnterDollAnim() {
        super.showEnterDollAnim();

        // This stage and each later one check isFinishing, so no animation starts on a closing
        // activity.
        if (isFinishing()) {
            return;
        }

        bigDollLayout.setVisibility(View.VISIBLE);
        viewHolder.dollTitleIcon.setVisibility(View.VISIBLE);
        // Posting runs the sequence on a later pass of the UI thread's message queue. The icon
        // grows to 3.2x over 700 ms, then settles to 2.8x over 500 ms. Finally the icon and the
        // layout both return to 1x scale and zero offset over 450 ms, while the layout fades to
        // fully transparent.
        bigDollLayout.post(() -> viewHolder.dollTitleIcon.animate().scaleX(3.2f)
                .scaleY(3.2f)
                .setDuration(700)
                .withEndAction(() -> {
                    if (isFinishing()) {
                        return;
                    }

                    viewHolder.dollTitleIcon.animate()
                            .scaleX(2.8f)
                            .scaleY(2.8f)
                            .setDuration(500)
                            .withEndAction(() -> {
                                if (isFinishing()) {
                                    return;
                                }

                                bigDollLayout.animate()
                                        .scaleX(1f)
                                        .scaleY(1f)
                                        .translationY(0f)
                                        .alpha(0)
                                        .setDuration(450)
                                        .start();

                                viewHolder.dollTitleIcon.animate()
                                        .scaleX(1f)
                                        .scaleY(1f)
                                        .translationY(0f)
                                        .setDuration(450)
                                        .start();
                            })
                            .start();
                }).start());
    }

    @Override
    public int requestLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    public LiveType requestLiveType() {
        return LiveType.Normal;
    }

    @Override
    protected BaseDollFragment newDollFragment(int resourceType, int dollId) {
        return DollFragment.newInstance(resourceType, dollId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean up = keyCode == KeyEvent.KEYCODE_VOLUME_UP;
        boolean down = keyCode == KeyEvent.KEYCODE_VOLUME_DOWN;

        if (!up && !down) {
            return super.onKeyDown(keyCode, event);
        }

        Object systemService = getSystemService(Context.AUDIO_SERVICE);

        if (systemService instanceof AudioManager) {
            AudioManager audioManager = (AudioManager) systemService;
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int currVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Steps one unit and clamps to 0..max. With a max of 15, pressing up at 15 stays at 15
            // and the bar shows 1.0; pressing down at 0 stays at 0.
            currVolume = up ? currVolume + 1 : currVolume - 1;
            currVolume = Math.max(0, Math.min(maxVolume, currVolume));
            setVolumeProgress(1.0f * currVolume / maxVolume);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currVolume, AudioManager.FLAG_VIBRATE);
            // Returning true consumes the key, so the default volume handling does not also run.
            return true;
        }

        // Falls back to the default key handling when no AudioManager is returned.
        return super.onKeyDown(keyCode, event);
    }

    private void setVolumeProgress(float progress) {
        if (isFinishing() || volumeView == null) {
            return;
        }

        volumeView.setProgress(progress);
        volumeView.setVisibility(View.VISIBLE);
        // Dropping the pending hide before reposting it makes the bar hide 1500 ms after the last
        // change, not after the first.
        volumeView.removeCallbacks(hideVolumeTask);
        volumeView.postDelayed(hideVolumeTask, 1500);
    }

    @Override
    public void showToast(CharSequence msg) {
        if (isFinishing() || toastView == null) {
            return;
        }

        toastView.setText(msg);
        toastView.setVisibility(View.VISIBLE);
        // The banner slides to its resting position; hideToastTask later moves it down by its own
        // height.
        toastView.animate().translationY(0);
        // Resetting the timer keeps a newly shown message up for the full 2.5 s.
        toastView.removeCallbacks(hideToastTask);
        toastView.postDelayed(hideToastTask, 2500);
    }

    /**
     * Held in fields so the same instances can be cancelled with removeCallbacks before being
     * posted again.
     */
    private Runnable hideToastTask = () -> {
        if (isFinishing()) {
            return;
        }

        toastView.animate().translationY(toastView.getHeight());
    };

    private Runnable hideVolumeTask = () -> {
        if (isFinishing()) {
            return;
        }

        volumeView.setVisibility(View.INVISIBLE);
    };

    /**
     * Builds a sample catch result with a fixed share tag and rank and opens the game end screen
     * with it.
     */
    private void showGameEndDemo() {
        CatchResultBean catchResultBean = new CatchResultBean();
        catchResultBean.setState(2);
        Wawa wawa = new Wawa();
        wawa.shard = DEFAULT_IMAGE_URL;
        catchResultBean.setWawa(wawa);
        catchResultBean.setShareTag("杭州赛区超级精英");
        catchResultBean.setShareRank("宇宙排名\n" + 77);
        GameEndActivity.start(this, catchResultBean);
    }

    private void showAwardDemo() {
        // The listener ignores every result, so the dialog has no effect beyond being shown.
        ResultDialogController controller = new ResultDialogController(this, new GameResultListener() {
            @Override
            public void onResult(int i, CatchResultBean catchResultBean) {

            }
        });

        CatchResultBean catchResultBean = new CatchResultBean();
        Wawa wawa = new Wawa();
        wawa.name = "ice winter";
        wawa.pic = "http://img5.imgtn.bdimg.com/it/u=46941743,71845728&fm=27&gp=0.jpg";
        CatchResultBonus bonus = new CatchResultBonus();
        bonus.image = wawa.pic;
        bonus.name = "fdsfdasfs";
        catchResultBean.setAward(bonus);
        catchResultBean.setWawa(wawa);
        CatchResultSplinter splinter = new CatchResultSplinter();
        splinter.totalNum = 10;
        splinter.hasNum = 4;
        splinter.image = wawa.pic;
        splinter.name = "miaowu ";

        // Each run randomly attaches the splinter entry (hasNum 4 of totalNum 10) and then
        // randomly picks the success or the failed dialog.
        if (new Random().nextBoolean()) {
            catchResultBean.setAwardSplinter(splinter);
        }

        if (new Random().nextBoolean()) {
            controller.showDollResultNow(catchResultBean);
        } else {
            controller.showFailedResult(0, catchResultBean);
        }
    }
}
