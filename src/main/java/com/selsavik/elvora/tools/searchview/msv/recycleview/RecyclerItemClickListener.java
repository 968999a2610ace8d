/*
 * Turns single taps on RecyclerView rows into item-click callbacks without consuming any touch.
 * Each intercepted event is hit-tested against the visible children. Only when a child is hit and
 * a listener is set is the event passed to a GestureDetector, so the callback fires when a tap is
 * lifted. Interception always returns false, so scrolling and the child views still receive the
 * events.
 */
package com.selsavik.elvora.tools.searchview.msv.recycleview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public GestureDetector mGestureDetector;
    private OnItemClickListener mListener;

    public RecyclerItemClickListener(Context context,
                                     OnItemClickListener mListener) {
        this.mListener = mListener;
            // onSingleTapUp returning true is what makes onTouchEvent report a finished tap; other
            // gestures return false and fire nothing.
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        float x = e.getX();
        float y = e.getY();

        View childView = null;
        // Children are checked from last to first so the topmost drawn child wins where views
        // overlap. Bounds are shifted by translation so moving rows are hit where they appear.
        for (int i = view.getChildCount() - 1; i >= 0; i--) {
            View child = view.getChildAt(i);
            float translationX = child.getTranslationX();
            float translationY = child.getTranslationY();
            if (x >= child.getLeft() + translationX
                    && x <= child.getRight() + translationX
                    && y >= child.getTop() + translationY
                    && y <= child.getBottom() + translationY) {
                childView = child;
                break;
            }
        }

        if (childView != null
                && mListener != null
                && mGestureDetector.onTouchEvent(e)) {
            // Passes -1 as the position when the child has no view holder.
            mListener.onItemClick(view, childView, view.getChildViewHolder(childView)!=null ? view.getChildViewHolder(childView).getAdapterPosition() : -1);
        }
        return false;
    }

    @Override public void onTouchEvent(RecyclerView view, MotionEvent e) { }

    @Override public void onRequestDisallowInterceptTouchEvent(boolean disallow) { }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View view, int position);
    }
}
