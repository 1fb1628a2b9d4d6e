/*
 * Fakes taps and swipes on an Activity or View from inside the app by building MotionEvents. A tap
 * dispatches DOWN and UP back to back. A swipe dispatches DOWN at once on the calling thread, then
 * hands a GestureStep to a Handler on the main looper. That Handler sends one MOVE per message and
 * reschedules itself every interval milliseconds until stepIndex reaches stepCount, then sends UP
 * at the end point. The swipe overloads fill in defaultDuration and defaultSteps and lead into
 * performSwipe.
 */
package app.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

public class GestureTouchUtils {
    // 默认每步间隔（毫秒）
    public static int defaultSteps = 100;
    public static long defaultDuration = 2000;
    public static  int defaultTimeout = 1000;
    public static int defaultRepeatCount = 10;
    public static final String TAG = "GestureTouchUtils";


    /**
     * Activity targets go through dispatchTouchEvent, so the window's normal dispatch runs. View
     * targets get onTouchEvent called directly, which skips any OnTouchListener and child views.
     * Any other target type gets no events. Both events are recycled after dispatch, so a receiver
     * must not keep them.
     */
    public static void performTap(Object target, float x, float y) {
        MotionEvent downEvent = MotionEvent.obtain(
                SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent upEvent = MotionEvent.obtain(
                SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);

        if (target instanceof Activity) {
            Activity activity = (Activity) target;
            activity.dispatchTouchEvent(downEvent);
            activity.dispatchTouchEvent(upEvent);
        } else if (target instanceof View) {
            View view = (View) target;
            view.onTouchEvent(downEvent);
            view.onTouchEvent(upEvent);
        }
        downEvent.recycle();
        upEvent.recycle();
    }

    /**
     * The last argument becomes GestureStep's interval, not a step count. With duration 2000 and
     * steps 100, the handler sends 20 moves 100 ms apart. Targets that are neither View nor
     * Activity get nothing.
     */
    public static void performSwipe(Object target, float x1, float y1, float x2, float y2, long duration, int steps) {
        long startTs = SystemClock.uptimeMillis();
        if (target instanceof View) {
            View view = ((View) target);
            GestureTouchUtils.ViewSwipeHandler handler = new GestureTouchUtils.ViewSwipeHandler(view);
            MotionEvent downEvent = MotionEvent.obtain(startTs, startTs, MotionEvent.ACTION_DOWN, x1, y1, 0);
            view.onTouchEvent(downEvent);
            // sendToTarget queues the message with no delay, so the first MOVE goes out when the
            // main looper reaches it. handleMessage never reads what 1.
            Message msg = Message.obtain(handler, 1, new GestureStep(x1, y1, x2, y2, duration, steps));
            msg.sendToTarget();
        } else if (target instanceof Activity) {
            Activity activity = (Activity) target;
            GestureTouchUtils.ActivitySwipeHandler handler = new GestureTouchUtils.ActivitySwipeHandler(activity);
            MotionEvent downEvent = MotionEvent.obtain(startTs, startTs, MotionEvent.ACTION_DOWN, x1, y1, 0);
            activity.dispatchTouchEvent(downEvent);
            Message msg = Message.obtain(handler, 1, new GestureStep(x1, y1, x2, y2, duration, steps));
            msg.sendToTarget();
        }
    }

    public static void tap(Activity activity, float x, float y) {
        performTap(activity, x, y);
    }

    public static void tap(View view, float x, float y) {
        performTap(view, x, y);

    }

    public static void swipe(Activity activity, float x1, float y1, float x2, float y2, long duration, int steps) {
        performSwipe(activity, x1, y1, x2, y2, duration, steps);
    }

    /**
     * The int coordinates widen to float. The defaults of 2000 ms and 100 produce 20 moves.
     */
    public static void swipe(Activity activity, int x1, int y1, int x2, int y2) {
        swipe(activity, x1, y1, x2, y2, defaultDuration);
    }

    public static void swipe(Activity activity, int x1, int y1, int x2, int y2, long duration) {
        swipe(activity, x1, y1, x2, y2, duration, defaultSteps);
    }

    public static void swipe(View view, int x1, int y1, int x2, int y2) {
        swipe(view, x1, y1, x2, y2, defaultDuration);
    }

    public static void swipe(View view, int x1, int y1, int x2, int y2, long duration) {
        swipe(view, x1, y1, x2, y2, duration, defaultSteps);
    }

    public static void swipe(View view, int x1, int y1, int x2, int y2, long duration, int steps) {
        performSwipe(view, x1, y1, x2, y2, duration, steps);
    }

    /**
     * Holds the Activity weakly, so a pending swipe does not keep it alive. Every message in one
     * swipe carries the same GestureStep, which this handler mutates.
     */
    public static class ActivitySwipeHandler extends Handler {

        public WeakReference<Activity> activityRef;

        public ActivitySwipeHandler(Activity activity) {
            super(Looper.getMainLooper());
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            Activity activity = activityRef.get();
            // If the Activity has been collected or is finishing, the chain stops here without an
            // ACTION_UP, and the gesture stays open.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            GestureStep gestureStep = (GestureStep) message.obj;
            long ts = SystemClock.uptimeMillis();
            if (gestureStep.stepIndex % 10 == 0) {
                Log.i(TAG, "handleMessage: " + gestureStep.stepIndex);
            }
            // Once all moves are sent, ACTION_UP goes to endX/endY, not to the last interpolated
            // point. For example, 20 steps from x 0 to 200 send moves at 0, 10, …, 190, then UP at
            // 200.
            if (gestureStep.stepIndex >= gestureStep.stepCount) {
                activity.dispatchTouchEvent(MotionEvent.obtain(ts, ts, MotionEvent.ACTION_UP, gestureStep.endX, gestureStep.endY, 0));
            } else {
                float currentX = gestureStep.startX + gestureStep.deltaX * gestureStep.stepIndex;
                float currentY = gestureStep.startY + gestureStep.deltaY * gestureStep.stepIndex;
                activity.dispatchTouchEvent(MotionEvent.obtain(ts, ts, MotionEvent.ACTION_MOVE, currentX, currentY, 0));
                gestureStep.stepIndex++;
                // A fresh Message carries the same GestureStep forward. Its what is 0, which
                // handleMessage ignores.
                Message newMsg = new Message();
                newMsg.obj = gestureStep;
                sendMessageDelayed(newMsg, gestureStep.interval);
            }

        }
    }

    /**
     * Steps a swipe the same way as ActivitySwipeHandler, without the log on every tenth step, and
     * calls the View's onTouchEvent directly.
     */
    public static class ViewSwipeHandler extends Handler {

        public WeakReference<View> viewRef;

        public ViewSwipeHandler(View view) {
            super(Looper.getMainLooper());
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message message) {
            View view = viewRef.get();
            // Stops without ACTION_UP once the View has been collected or detached from its
            // window.
            if (view == null || !view.isAttachedToWindow()) {
                return;
            }
            GestureStep gestureStep = (GestureStep) message.obj;
            long ts = SystemClock.uptimeMillis();
            if (gestureStep.stepIndex >= gestureStep.stepCount) {
                view.onTouchEvent(MotionEvent.obtain(ts, ts, MotionEvent.ACTION_UP, gestureStep.endX, gestureStep.endY, 0));
            } else {
                float currentX = gestureStep.startX + gestureStep.deltaX * gestureStep.stepIndex;
                float currentY = gestureStep.startY + gestureStep.deltaY * gestureStep.stepIndex;
                view.onTouchEvent(MotionEvent.obtain(ts, ts, MotionEvent.ACTION_MOVE, currentX, currentY, 0));
                gestureStep.stepIndex++;
                Message newMsg = new Message();
                newMsg.obj = gestureStep;
                sendMessageDelayed(newMsg, gestureStep.interval);
            }

        }
    }
}
