/*
 * Adapter for the viewer strip that keeps its own users list as the source and shows a copy of it.
 * Every change (replacing, appending or moving one user to the front) goes through notifyDiff.
 * notifyDiff diffs the shown list against users by uid and dispatches only the resulting updates.
 * Each list-changing method is synchronized on the adapter. Each row shows a circular small avatar
 * and a hat that is either random or tied to a Christmas event.
 */
package com.quarorel.claw.ui.live.base.viewer;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.view.View;
import android.widget.ImageView;

import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.cache.util.AppConfigCache;
import com.quarorel.claw.models.user.User;
import com.quarorel.claw.widget.LevelGradientView;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.ImageTransform;
import com.quararen.util.ImageUrlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ViewerAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<User, ViewerAdapter.ViewerHolder> {

    /**
     * True gives every bound row a random hat image; false ties the hat to the Christmas event.
     */
    private boolean showRandomHat;
    /**
     * Source list edited by the public methods; the displayed rows are a copy made in setNewData.
     */
    private List<User> users = new ArrayList<>();

    public ViewerAdapter(int layoutResId, boolean showRandomHat) {
        super(layoutResId, new ArrayList<User>());
        this.showRandomHat = showRandomHat;
    }

    public synchronized void refreshUsers() {
        putUserFirst(UserSession.getUser());
    }

    /**
     * Removes any entry equal to user per User.equals, then inserts user at index 0, so it appears
     * once and first. refreshUsers uses this to lift the UserSession user to the front.
     */
    public synchronized void putUserFirst(User user) {
        users.remove(user);
        users.add(0, user);
        notifyDiff();
    }

    public synchronized void replaceUsers(List<User> users) {
        this.users.clear();
        this.users.addAll(users);
        notifyDiff();
    }

    /**
     * Appends without removing duplicates.
     */
    public synchronized void appendUsers(List<User> users) {
        this.users.addAll(users);
        notifyDiff();
    }

    private synchronized void notifyDiff() {
        onListChanged(users);
        List<User> currentList = getData();
        // The displayed list must be read before setNewData(users) replaces it, or the diff would compare
        // the new list with itself.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new UserDiffCallback(currentList, users), true);
        setNewData(users);
        diffResult.dispatchUpdatesTo(this);
    }

    private void onListChanged(List<User> users) {

    }

    /**
     * Copies into mData instead of keeping the list, so later edits to users stay off screen until
     * the next notifyDiff. It sends no notification itself; the DiffResult dispatched after it is
     * the only one.
     */
    @Override
    public void setNewData(@Nullable List<User> data) {
        mData.clear();
        mData.addAll(data);
    }

    @Override
    protected void convert(ViewerHolder helper, User item) {
        helper.bind(item);
    }

    public class ViewerHolder extends com.chad.library.adapter.base.BaseViewHolder {
        public ImageView avatarView;
        public ImageView hatView;
        public LevelGradientView levelView;

        private int[] hatDrawables = new int[]{
                R.drawable.herolive_viewer_bg1,
                R.drawable.herolive_viewer_bg2,
                R.drawable.herolive_viewer_bg3,
                R.drawable.herolive_viewer_bg4
        };

        public ViewerHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) getView(R.id.avatar_iv);
            hatView = (ImageView) getView(R.id.christmas_hat_iv);
        }

        public void bind(User user) {
            CacheFacade.with(ViewerAdapter.this.mContext)
                    .load(ImageUrlUtils.toSmallImageUrl(user.portrait))
                    .placeholder(R.mipmap.pic_portrait)
                    .error(R.mipmap.pic_portrait)
                    .fallback(R.mipmap.pic_portrait)
                    .transform(ImageTransform.CIRCLE_CROP)
                    .into(avatarView);

            // The random branch sets only the image and leaves visibility as it was. The Christmas
            // branch shows whatever image the view already holds.
            if (showRandomHat) {
                hatView.setImageResource(randomHatRes());
            } else if (AppConfigCache.getInstance().isChristmasActive() && user.isInActive()) {
                hatView.setVisibility(View.VISIBLE);
            } else {
                hatView.setVisibility(View.GONE);
            }
        }

        /**
         * nextInt(4) gives 0 to 3, one index per hat drawable, with a new pick on every bind.
         */
        private int randomHatRes() {
            Random random = new Random();
            int index = random.nextInt(4);
            return hatDrawables[index];
        }
    }

    private class UserDiffCallback extends DiffUtil.Callback {

        private List<User> oldUsers;
        private List<User> newUsers;

        public UserDiffCallback(List<User> oldUsers, List<User> newUsers) {
            this.oldUsers = oldUsers;
            this.newUsers = newUsers;

        }

        /**
         * A null list counts as empty.
         */
        @Override
        public int getOldListSize() {
            return oldUsers != null ? oldUsers.size() : 0;
        }

        @Override
        public int getNewListSize() {
            return newUsers != null ? newUsers.size() : 0;
        }

        /**
         * Rows match by uid alone.
         */
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldUsers.get(oldItemPosition).uid == newUsers.get(newItemPosition).uid;
        }

        /**
         * Only exp, verified and isChristmas count as content, so a changed portrait with these
         * unchanged does not rebind the row.
         */
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            User oldUser = oldUsers.get(oldItemPosition);
            User newUser = newUsers.get(newItemPosition);
            if (oldUser.exp == newUser.exp && oldUser.verified == newUser.verified && oldUser.isChristmas == newUser.isChristmas) {
                return true;
            }
            return false;
        }
    }
}
