// Stand-in for com.github.pwittchen.swipe.library.Swipe (the Swipe library), written for this
// app: only the calls the app makes.
package com.github.pwittchen.swipe.library;

import android.view.MotionEvent;

/**
 * Works out a swipe from the touch events an activity passes on: once the finger has moved more
 * than THRESHOLD pixels from where it went down, the larger of the horizontal and vertical moves
 * gives the direction; onSwiping&lt;Direction&gt; is called on every move and
 * onSwiped&lt;Direction&gt; when the finger lifts.
 */
public class Swipe {

    public static final float THRESHOLD = 100;

    private SwipeListener listener;
    private float downX;
    private float downY;

    public void setListener(SwipeListener listener) {
        this.listener = listener;
    }

    public void dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return;
        }
        if (listener == null || (action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP)) {
            return;
        }
        boolean lifted = action == MotionEvent.ACTION_UP;
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        if (Math.max(Math.abs(dx), Math.abs(dy)) <= THRESHOLD) {
            return;
        }
        if (Math.abs(dx) > Math.abs(dy)) {
            if (dx > 0) {
                if (lifted) listener.onSwipedRight(event); else listener.onSwipingRight(event);
            } else {
                if (lifted) listener.onSwipedLeft(event); else listener.onSwipingLeft(event);
            }
        } else if (dy > 0) {
            if (lifted) listener.onSwipedDown(event); else listener.onSwipingDown(event);
        } else {
            if (lifted) listener.onSwipedUp(event); else listener.onSwipingUp(event);
        }
    }
}
