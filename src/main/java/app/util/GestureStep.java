/*
 * Holds the state of one simulated swipe: start and end points, how many intermediate moves to
 * send, the offset per move, and the delay between moves. The swipe handlers advance stepIndex as
 * each move goes out.
 */
package app.util;

public class GestureStep {
    public long stepIndex = 0;
    public long stepCount;
    public float startX;
    public float startY;
    public float deltaX;
    public float deltaY;
    public float endX;
    public float endY;
    public int interval;

    public static int defaultSteps = 100;

    public GestureStep(float startX, float startY, float endX, float endY, long duration, int interval) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.interval = interval;
        // This is integer division. 2000 ms at an interval of 100 gives 20 moves, a duration
        // shorter than interval gives 0, and an interval of 0 throws ArithmeticException.
        this.stepCount = duration / interval;
        // With stepCount 0 these divisions give infinity or NaN. The handler then sends ACTION_UP
        // at once and never uses the deltas.
        this.deltaX = (endX - startX) / stepCount;
        this.deltaY = (endY - startY) / stepCount;

    }

}
