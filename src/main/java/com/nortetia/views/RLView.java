/*
 * Adds load-more to pull-to-refresh: dragging up while the last row of the inner ListView is
 * visible shows a footer and calls the OnLoadListener. The ListView child is found during layout
 * and its scroll events are listened to. dispatchTouchEvent records where each gesture starts and
 * its latest Y position. A load starts on finger lift or on a scroll state change, once the list
 * is at its bottom, no load is running and the drag went up far enough. Callers end a load with
 * setLoading(false), which removes the footer and resets the gesture.
 */
package com.nortetia.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import com.nortetia.R;

public class RLView extends SwipeRefreshLayout implements AbsListView.OnScrollListener{
    private ListView mListView;  //注意，listview和listviewFooter是分开的
    private View mListViewFooter;

    private OnLoadListener mOnLoadListener;
    private int mTouchSlop;
    /**
     * Set by setLoading. While true, canLoad refuses, so one gesture cannot start a second load.
     */
    private boolean isLoading;
    /**
     * Becomes true the first time the footer is added and is never cleared, so every later
     * setLoading(false) calls removeFooterView.
     */
    private boolean addView;
    private int mYDown;
    private int mLastY;

    public interface OnLoadListener {
        void onLoad();
    }

    public RLView(Context context) {
        this(context, null);
        // Only this constructor sets colours at construction. The attribute constructor leaves the
        // default colours until setOnLoadListener sets its own order.
        setColorSchemeResources(R.color.blue, R.color.gray, R.color.red, R.color.deep_gray);
    }

    public RLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 初始化底布局
        mListViewFooter = LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null, false);
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The layout's own ListView child is adopted, only once. The progress circle that
        // SwipeRefreshLayout adds itself is a child too, before or after it (refreshing brings it to
        // the front). Without it isBottom stays false and loading never starts.
        for (int i = 0; mListView == null && i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView instanceof ListView) {
                mListView = (ListView) childView;
                // 设置滚动监听器
                mListView.setOnScrollListener(this);
            }
        }
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used, so scrolling the list under the finger does not
                // shift the measured distance.
                mYDown = (int) ev.getRawY();
                mLastY = mYDown;
                break;

            case MotionEvent.ACTION_MOVE:
                mLastY = (int) ev.getRawY();
                break;

            case MotionEvent.ACTION_UP:
                // 按下的距离大于系统认为是滚动的距离
                if (canLoad()) {
                    loadData();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 是否可以加载更多,
     * 条件是到了最底部,当前不在加载中,并且是上拉状态
     */
    private boolean canLoad() {
        return isBottom() && !isLoading && isPullUp();
    }

    /**
     * 判断是否到了最底部
     */
    private boolean isBottom() {
        // True when the adapter's last position is visible, for example position 19 of a 20-row
        // adapter. It is false before layout has found the ListView or while it has no adapter.
        return mListView != null && mListView.getAdapter() != null
                && mListView.getLastVisiblePosition() == (mListView.getAdapter().getCount() - 1);
    }

    /**
     * 是不是上拉操作
     */
    private boolean isPullUp() {
        // The finger must move up by more than the system's scroll threshold plus 30 pixels. With
        // a threshold of 8, a press at 500 and a move to 460 gives 40 ≥ 38, so it counts.
        return (mYDown - mLastY) >= mTouchSlop+30;
    }

    /**
     * 如果到了最底部,而且是上拉操作.那么执行onLoad方法
     */
    private void loadData() {
        if (mOnLoadListener != null) {
            // 设置状态
            setLoading(true);
            mOnLoadListener.onLoad();
        }
    }

    /**
     * 设置加载状态,加载中时显示底布局
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
        if (isLoading) {
            // Requires the ListView to have been found in onLayout, since mListView is used
            // without a null check.
            mListView.addFooterView(mListViewFooter);
            addView = true;
        } else {
            if (addView) {
                mListView.removeFooterView(mListViewFooter);
            }
            // Zeroing both positions makes isPullUp false until the next press, so a scroll state
            // change right after a load cannot start another one.
            mYDown = 0;
            mLastY = 0;
        }
    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        setColorSchemeResources(R.color.blue, R.color.red, R.color.gray, R.color.deep_gray);
        mOnLoadListener = loadListener;
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Reuses the Y values from the last gesture, so a fling that reaches the bottom after the
        // finger lifts can also start a load.
        if (canLoad()) {
            loadData();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
