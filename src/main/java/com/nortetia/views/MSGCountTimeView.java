/*
 * A text view that, once started, disables itself and shows the seconds left for 60 seconds, then
 * restores its text and enables itself again. The timer field doubles as the running flag:
 * startTime ignores calls while it is non-null, and reset clears it. The listener, if set, is told
 * of each tick and of the natural finish, but not of a cancel through isAllowRun.
 */
package com.nortetia.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 获取短信验证码的倒计时按钮
 */
public class MSGCountTimeView extends TextView {
    private static final long TOTAL = 60 * 1000;
    private onDownTime listener;
    private CharSequence label;
    private CountDownTimer timer;

    public MSGCountTimeView(Context context) {
        super(context);
    }

    public MSGCountTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onDownTime(onDownTime listener) {
        this.listener = listener;
    }

    /**
     * false 时停止正在进行的倒计时
     */
    public void isAllowRun(boolean allowRun) {
        // Only false acts; true leaves a running countdown alone.
        if (!allowRun && timer != null) {
            timer.cancel();
            reset();
        }
    }

    public void startTime() {
        if (timer != null) {
            return;
        }
        // Saved so that reset can restore the original label.
        label = getText();
        setEnabled(false);
        timer = new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Truncates to whole seconds, so 42900 ms left shows 42秒.
                setText(millisUntilFinished / 1000 + "秒");
                if (listener != null) {
                    listener.onDown();
                }
            }

            @Override
            public void onFinish() {
                reset();
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }.start();
    }

    /**
     * Clearing timer first lets a later startTime begin a new countdown.
     */
    private void reset() {
        timer = null;
        setText(label);
        setEnabled(true);
    }

    public interface onDownTime {
        void onDown();

        void onFinish();
    }
}
