/*
 * Tracks one gesture at a time from ACTION_DOWN to ACTION_UP or ACTION_CANCEL. On down it
 * remembers the row and starts a VelocityTracker. A move past the touch slop turns the gesture
 * into a swipe, which moves and fades the row. On up, distance or velocity decides whether the row
 * slides out or returns. reset clears the per-gesture state after each gesture ends.
 */
package com.renrotro.android.bicicleting.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touch listener of a RecyclerView that dismisses a row swiped sideways. A row dragged past half
 * the list's width, or flung sideways, slides out and is reported to the callbacks; any other drag
 * slides it back. Swipes are not looked for while the list scrolls (see makeScrollListener).
 */
public class SwipeDismissRecyclerViewTouchListener implements View.OnTouchListener {

    private final int mSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private final long mAnimationTime;
    private final RecyclerView mRecyclerView;
    private final DismissCallbacks mCallbacks;

    /**
     * The fields from here on belong to the current gesture; reset clears them, except mDownX and
     * mDownPosition, which the next down overwrites.
     */
    private float mDownX;
    private boolean mSwiping;
    /**
     * Written only by the scroll listener.
     */
    private boolean mPaused;
    private int mDownPosition;
    private View mDownView;
    private VelocityTracker mVelocityTracker;

    public interface DismissCallbacks {
        boolean canDismiss(int position);

        void onDismiss(RecyclerView recyclerView, int[] reverseSortedPositions);
    }

    public SwipeDismissRecyclerViewTouchListener(RecyclerView recyclerView, DismissCallbacks callbacks) {
        ViewConfiguration configuration = ViewConfiguration.get(recyclerView.getContext());
        mSlop = configuration.getScaledTouchSlop();
        // The minimum fling speed is sixteen times the system's. Example: a system minimum of 50
        // px/s becomes 800 px/s, so slow flicks slide the row back instead.
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 16;
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mAnimationTime = recyclerView.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        mRecyclerView = recyclerView;
        mCallbacks = callbacks;
    }

    /**
     * Pauses swipe detection while the list is dragged by a scroll.
     */
    public RecyclerView.OnScrollListener makeScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only an active drag pauses detection. When the list is settling or idle, swipes
                // count again.
                mPaused = newState == RecyclerView.SCROLL_STATE_DRAGGING;
            }
        };
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Read on every event and used as the scale for fading, the dismiss threshold and the
        // slide-out distance.
        int width = mRecyclerView.getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!mPaused) {
                    // When no row is under the finger, mDownView stays null and no tracker is
                    // started.
                    mDownView = mRecyclerView.findChildViewUnder(event.getX(), event.getY());
                    if (mDownView != null) {
                        mDownPosition = mRecyclerView.getChildPosition(mDownView);
                        // For a row that can't be dismissed, mDownView is cleared and no tracker
                        // is obtained. The later move and up events then find mVelocityTracker
                        // null and do nothing.
                        if (mCallbacks.canDismiss(mDownPosition)) {
                            mDownX = event.getRawX();
                            mVelocityTracker = VelocityTracker.obtain();
                            mVelocityTracker.addMovement(event);
                        } else {
                            mDownView = null;
                        }
                    }
                }
                // Returns false so the list still gets the down event for its own scrolling and
                // taps.
                return false;

            case MotionEvent.ACTION_MOVE:
                // Moves are ignored when no eligible row was pressed or while the list is being
                // dragged.
                if (mVelocityTracker == null || mPaused) {
                    break;
                }
                mVelocityTracker.addMovement(event);
                float deltaX = event.getRawX() - mDownX;
                // Example: with a slop of 8 px, a finger that has moved 10 px sideways starts a
                // swipe, while 6 px does not. Vertical movement is not compared here.
                if (!mSwiping && Math.abs(deltaX) > mSlop) {
                    mSwiping = true;
                    // Stops the list and its parents from taking the gesture over as a scroll.
                    mRecyclerView.requestDisallowInterceptTouchEvent(true);
                    // The list's other touch handling, such as a row's tap, is cancelled.
                    MotionEvent cancelEvent = MotionEvent.obtain(event);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                    mRecyclerView.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                if (mSwiping) {
                    mDownView.setTranslationX(deltaX);
                    // Fades as the row moves. Example: width 1000 and deltaX -250 give alpha 0.75,
                    // and the value never drops below 0.
                    mDownView.setAlpha(Math.max(0f, 1f - Math.abs(deltaX) / width));
                    // Consumes the move so the list does not also handle it.
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (mVelocityTracker == null) {
                    break;
                }
                mVelocityTracker.addMovement(event);
                // Velocity in pixels per second.
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocityX = mVelocityTracker.getXVelocity();
                float absVelocityX = Math.abs(velocityX);
                float totalX = event.getRawX() - mDownX;
                boolean dismiss = false;
                boolean dismissRight = false;
                // A drag past half the width dismisses whatever the speed. Example: width 1000 and
                // totalX -600 dismiss to the left. width / 2 is integer division.
                if (mSwiping && Math.abs(totalX) > width / 2) {
                    dismiss = true;
                    dismissRight = totalX > 0;
                } else if (mSwiping && absVelocityX >= mMinFlingVelocity && absVelocityX <= mMaxFlingVelocity
                        && absVelocityX > Math.abs(mVelocityTracker.getYVelocity())
                        && (velocityX > 0) == (totalX > 0)) {
                    // A fling also dismisses when its speed is within range, it is more sideways
                    // than vertical and it points the same way as the drag.
                    dismiss = true;
                    dismissRight = velocityX > 0;
                }
                if (dismiss) {
                    // Slides the row a full width off screen on the side it was moving toward.
                    dismissRow(mDownView, mDownPosition, dismissRight ? width : -width);
                } else if (mSwiping) {
                    // A swipe that fails both tests animates back to full opacity in place. A tap
                    // that never became a swipe gets no animation.
                    mDownView.animate().translationX(0).alpha(1).setDuration(mAnimationTime).setListener(null);
                }
                // Runs after every up that had a tracker, whether or not the row is dismissed.
                reset();
                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancelled swipe always returns the row, even when it was past half the width.
                if (mVelocityTracker != null && mSwiping) {
                    mDownView.animate().translationX(0).alpha(1).setDuration(mAnimationTime).setListener(null);
                }
                reset();
                break;
        }
        return false;
    }

    /**
     * Slides the row out. Only when the slide ends are the callbacks told, with a single-element
     * position array.
     */
    private void dismissRow(final View row, final int position, int translation) {
        row.animate().translationX(translation).alpha(0).setDuration(mAnimationTime)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The row view is recycled for other items, so it is put back in place.
                        row.animate().setListener(null);
                        // Without this, the recycled view would show up moved and invisible for
                        // another item.
                        row.setTranslationX(0);
                        row.setAlpha(1);
                        mCallbacks.onDismiss(mRecyclerView, new int[]{position});
                    }
                });
    }

    /**
     * The tracker is recycled back to the system pool and must not be used after this.
     */
    private void reset() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
        }
        mVelocityTracker = null;
        mDownView = null;
        mSwiping = false;
    }
}
