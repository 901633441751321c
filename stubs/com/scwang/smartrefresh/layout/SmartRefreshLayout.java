// Stand-in for SmartRefreshLayout (no registry serves it), written from the app's callers (through
// widgets/MySmartRefreshLayout and layout XML): a container around one content view with a refresh and a
// load-more state machine. Pulling down with the content at its top (past a threshold) starts a refresh;
// pulling up at its bottom, or a RecyclerView content scrolled to its end, starts loading more; each
// calls its listener once, and finishRefresh / finishLoadMore return to None after the header's / footer's
// onFinish delay. setEnableLoadMore switches loading more off and on; autoRefresh starts a refresh from
// code. A header (InternalAbstract, e.g. widgets/MyHeaderView, given in XML before the content or by
// setRefreshHeader) shows above the content while refreshing; a footer (ClassicsFooter) shows below it
// while loading. No drag physics: the content follows half the finger distance and snaps back.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private RefreshState mState = RefreshState.None;
    private boolean mEnableLoadMore = true;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private View mContent;
    private InternalAbstract mHeader;
    private InternalAbstract mFooter;
    private final int mTouchSlop;
    private final int mThreshold;
    private float mDownY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    // ---- setup

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContent == null && !(child instanceof InternalAbstract)) {
            setContent(child);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof InternalAbstract) {
                if (i < indexOfChild(mContent)) {
                    mHeader = (InternalAbstract) child;
                } else {
                    mFooter = (InternalAbstract) child;
                }
            }
        }
    }

    private void setContent(View content) {
        mContent = content;
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1) && mState == RefreshState.None) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    public RefreshLayout setRefreshHeader(InternalAbstract header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        addView(header);
        return this;
    }

    public RefreshLayout setRefreshFooter(InternalAbstract footer) {
        if (mFooter != null) {
            removeView(mFooter);
        }
        mFooter = footer;
        addView(footer);
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    // ---- state machine

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
    }

    /** Starts a refresh from code; false when one can't start now (busy, or no refresh listener). */
    public boolean autoRefresh() {
        if (mState != RefreshState.None || mRefreshListener == null) {
            return false;
        }
        startRefresh();
        return true;
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        moveSpinner(mHeader != null ? mHeader.getMeasuredHeight() : 0);
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (!mEnableLoadMore || mLoadMoreListener == null) {
            resetSpinner();
            return;
        }
        setState(RefreshState.Loading);
        moveSpinner(mFooter != null ? -mFooter.getMeasuredHeight() : 0);
        mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            finish(mHeader, RefreshState.RefreshFinish);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            finish(mFooter, RefreshState.LoadFinish);
        }
        return this;
    }

    private void finish(InternalAbstract part, RefreshState finishState) {
        int delay = part != null ? part.onFinish(this, true) : 0;
        setState(finishState);
        Runnable reset = () -> {
            if (mState == finishState) {
                resetSpinner();
            }
        };
        if (delay > 0) {
            postDelayed(reset, delay);
        } else {
            reset.run();
        }
    }

    private void resetSpinner() {
        moveSpinner(0);
        setState(RefreshState.None);
    }

    /**
     * The offset is applied at once, here and when a refresh or load starts or ends; the library
     * animates the spinner to each new position instead.
     */
    private void moveSpinner(float offset) {
        for (View view : new View[]{mContent, mHeader, mFooter}) {
            if (view != null) {
                view.setTranslationY(offset);
            }
        }
    }

    // ---- dragging

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        trackDrag(ev);
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackDrag(ev);
        if (!mDragging) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        float offset = (ev.getY() - mDownY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (offset > 0) {
                    moveSpinner(offset);
                    setState(offset >= mThreshold ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    moveSpinner(Math.max(offset, -mThreshold));
                    setState(RefreshState.PullUpToLoad);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mState == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (mState == RefreshState.PullUpToLoad && -offset >= mThreshold) {
                    startLoadMore();
                } else {
                    resetSpinner();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Notes the down position and, on a move, whether a vertical pull past the content's end begins. */
    private void trackDrag(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging
                && mState == RefreshState.None && mContent != null) {
            float dy = ev.getY() - mDownY;
            mDragging = dy > mTouchSlop && mRefreshListener != null && !mContent.canScrollVertically(-1)
                    || dy < -mTouchSlop && mEnableLoadMore && mLoadMoreListener != null && !mContent.canScrollVertically(1);
        }
    }

    // ---- measuring and layout: content fills the layout, header above it, footer below it

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mContent) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int top;
            if (child == mContent) {
                top = getPaddingTop() + lp.topMargin;
            } else if (child == mHeader) {
                top = -child.getMeasuredHeight();
            } else if (child == mFooter) {
                top = getMeasuredHeight();
            } else {
                continue;
            }
            child.layout(left + lp.leftMargin, top, left + lp.leftMargin + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children get plain MarginLayoutParams here, while the library gives them its own
        // LayoutParams subclass that also reads per-child layout attributes such as the spinner
        // style, so those attributes are ignored in this stub.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
