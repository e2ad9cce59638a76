/*
 * Plays a list of segments as one continuous video using two MediaPlayer slots: the primary plays
 * the current segment through the view while the secondary prepares the next one. setPlayList
 * loads segment playlistIndex into the view's own player. onPrepared takes that player into the
 * primary slot, seeks it to playOffset and preloads the following segment. onCompletion swaps the
 * slots and attaches the preloaded player to the view, and seekTo maps a time over the whole list
 * to a segment and an offset. Callers' prepared, completion and error listeners are stored and
 * called from this view's own handlers, and onMeasure keeps a fixed width-to-height ratio.
 */
package com.quarorel.claw.ui.live.media;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;

import com.braberex.log.Logger;
import com.quararen.toast.Toaster;

import java.io.IOException;

public class MultipartVideoView extends TextureVideoView implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnErrorListener errorListener;
    private SegmentList playList;
    private PlayerSlot primarySlot = new PlayerSlot();
    private PlayerSlot secondarySlot = new PlayerSlot();

    /**
     * Static, so a ratio set on one instance applies to every instance.
     */
    private static float displayRatio = 1.0f;
    private int playlistIndex;
    private int playOffset;

    public MultipartVideoView(Context context) {
        this(context, null);
    }

    public MultipartVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipartVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The superclass setters register this view itself; the overridden setters below only
        // store the caller's listeners, which this view forwards to.
        super.setOnCompletionListener(this);
        super.setOnPreparedListener(this);
        super.setOnErrorListener(this);
    }

    public void setDisplayRatio(float ratio) {
        displayRatio = ratio;
        requestLayout();
        invalidate();
    }

    public float getDisplayRatio() {
        return displayRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // An UNSPECIFIED dimension falls back to the activity content view's size, so the context
        // must be an Activity for the cast.
        View rootView = ((Activity) getContext()).findViewById(android.R.id.content);

        int width;
        int height;
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            width = rootView.getWidth();
        } else {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            height = rootView.getHeight();
        } else {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        // An EXACTLY height is kept as given, and the width stays at its spec size whatever the
        // ratio.
        if (heightMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // Height follows width / ratio; if that overflows the available height, width follows
            // height * ratio instead. E.g. width 1080, ratio 0.75, height 1200: 1440 > 1200,
            // so width becomes 900 and height stays 1200.
            int displayHeight = (int) (width / displayRatio);
            if (displayHeight > height) {
                width = (int) (height * displayRatio);
            } else {
                height = displayHeight;
            }
        }

        // Both sizes are passed down as EXACTLY, so the superclass measures at the computed size.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
    }

    @Override
    public void prepare() {
        super.prepare();
    }

    @Override
    public void seekTo(int msec) {
        if (playList != null) {
            int offset = 0;
            int index = 0;
            // This local shadows the field; the field changes only through this.playOffset.
            int playOffset;
            // For segments of 10000 and 10000 ms, msec 15000 skips index 0, then lands in (10000,
            // 20000] at index 1 with offset 5000. Ranges are open on the left, so msec 0, or
            // anything past the total, falls back to index 0 and offset 0.
            while (true) {
                if (index >= playList.getSegmentCount()) {
                    index = 0;
                    playOffset = 0;
                    break;
                }
                int duration = playList.getSegmentDuration(index);
                if (msec > offset && msec <= offset + duration) {
                    playOffset = msec - offset;
                    break;
                }
                offset += duration;
                index++;
            }
            // primarySlot.player非空表明视图已加载，播放器也已就绪
            if (primarySlot.player != null) {
                // primarySlot中的播放器正在缓冲的位置不是所需要的，那就要切换缓存中
                // 的段，对其进行seek
                if (primarySlot.index != index) {
                    // The view's player loads that segment as setPlayList does, and the target is
                    // kept for onPrepared, which takes the player up again, seeks it and preloads
                    // the next segment into the secondary player.
                    primarySlot.player = null;
                    this.playlistIndex = index;
                    this.playOffset = playOffset;
                    super.setDataSource(playList.getSegmentUrl(index));
                    play2();
                    return;
                }
                // Same segment: the view seeks in place, then the following segment reloads into
                // the secondary player, which playSegment stops and resets first.
                primarySlot.player.seekTo(playOffset);
                try {
                    playSegment(primarySlot.index + 1, secondarySlot.player);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // Before the first prepare, the target is only stored for onPrepared to apply.
                this.playlistIndex = index;
                this.playOffset = playOffset;
            }
        } else {
            // Without a playlist, seeking is plain single-source.
            super.seekTo(msec);
        }
    }

    public void setPlayList(SegmentList playList) {
        this.playList = playList;
        // The secondary player is created once, and only its prepared and completion callbacks
        // point at this view.
        if (secondarySlot.player == null) {
            secondarySlot.player = new MediaPlayer();
            secondarySlot.player.setOnPreparedListener(this);
            secondarySlot.player.setOnCompletionListener(this);
        }
        // Starts at playlistIndex, which is 0 after reset unless a seek stored another target.
        super.setDataSource(playList.getSegmentUrl(playlistIndex));
        prepare();
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        preparedListener = l;
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        completionListener = l;
    }

    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        errorListener = l;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (playList == null) {
            if (completionListener != null) {
                completionListener.onCompletion(mp);
            }
        } else {
            // This is the index of the segment that just finished.
            int index = primarySlot.index;
            Logger.tag("M3U").d(index + " onCompletion");
            // After the last segment, reset clears both slots and the playlist before the caller's
            // listener is told.
            if (index >= playList.getSegmentCount() - 1) {
                reset();
                if (completionListener != null) {
                    completionListener.onCompletion(mp);
                }
            } else {
                // The preloaded player becomes primary, and the finished one is reused as
                // secondary; for example, with primary 2 and secondary 3, 3 becomes primary and 4
                // loads into the old player.
                PlayerSlot temp = primarySlot;
                primarySlot = secondarySlot;
                secondarySlot = temp;
                if (secondarySlot.player != null) {
                    // Detaches the finished player from the surface before it is reset for the
                    // next segment.
                    secondarySlot.player.setDisplay(null);
                    try {
                        if (playSegment(primarySlot.index + 1, secondarySlot.player)) {
                            Logger.tag("M3U").d("start to play " + (primarySlot.index + 1));
                        }
                        // Hands the new primary to the view at position 0 and prepares it.
                        attachPlayer(primarySlot.player, 0);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A load failure for the next segment is reported through onError with
                        // zero codes.
                        onError(secondarySlot.player, 0, 0);
                    }
                }
            }
        }
    }

    private void attachPlayer(MediaPlayer player, int position) {
        super.setMediaPlayer(player);
        super.seekTo(position);
        prepare();
    }

    @Override
    public void reset() {
        // super.reset runs only when the view holds a player; the secondary is stopped and
        // released directly.
        if (getMediaPlayer() != null) {
            super.reset();
        }
        if (secondarySlot.player != null) {
            secondarySlot.player.stop();
            secondarySlot.player.release();
        }
        primarySlot.player = null;
        primarySlot.index = 0;
        secondarySlot.player = null;
        secondarySlot.index = 0;
        playlistIndex = 0;
        playOffset = 0;
        // With playList cleared, the view is back in single-source mode.
        playList = null;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The caller is notified for every prepared player, secondary preloads included.
        if (preparedListener != null) {
            preparedListener.onPrepared(mp);
        }
        if (playList != null) {
            // Taken only by the first prepare of the view's own player after setPlayList or a
            // segment-changing seek, a state marked by primarySlot.player being null.
            if(primarySlot.player == null && mp == getMediaPlayer()) {
                Logger.tag("M3U").d(primarySlot.index + " onPrepared");
                primarySlot.player = mp;
                primarySlot.index = playlistIndex;
                primarySlot.player.seekTo(playOffset);
                // The same volume goes to both players, so a slot swap keeps the level.
                if (!unmuted) {
                    primarySlot.player.setVolume(0, 0);
                    secondarySlot.player.setVolume(0, 0);
                } else {
                    primarySlot.player.setVolume(1, 1);
                    secondarySlot.player.setVolume(1, 1);
                }
                if (primarySlot.player == mp) {
                    try {
                        playSegment(primarySlot.index + 1, secondarySlot.player);
                    } catch (IOException e) {
                        e.printStackTrace();
                        onError(secondarySlot.player, 0, 0);
                    }
                }
            } else {
                // A finished secondary preload waits here until onCompletion swaps it in.
                Logger.tag("M3U").d(secondarySlot.index + " onPrepared");
            }
        }
    }

    /**
     * Loads segment index into player and records it as the secondary slot; it returns false and
     * leaves the player alone when index is past the last segment.
     */
    private boolean playSegment(int index, MediaPlayer player) throws IOException {
        boolean result = false;
        if (index < playList.getSegmentCount()) {
            secondarySlot.player = player;
            secondarySlot.index = index;
            // stop then reset lets a player in any state take a new source, and prepareAsync
            // reports back through onPrepared.
            player.stop();
            player.reset();
            player.setDataSource(playList.getSegmentUrl(index));
            player.prepareAsync();
            result = true;
        }
        return result;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Logger.tag(getClass().getSimpleName()).e("onError");
        Toaster.showShort(getContext(), "播放失败，请重试");
        // The toast appears on every error; the result is true only when a caller listener handles
        // it.
        return errorListener != null && errorListener.onError(mp, what, extra);
    }

    /**
     * A player paired with the segment index loaded into it.
     */
    private static class PlayerSlot {
        MediaPlayer player;
        int index;
    }

    public interface SegmentList {
        int getSegmentCount();
        String getSegmentUrl(int i);
        int getSegmentDuration(int i);
    }
}
