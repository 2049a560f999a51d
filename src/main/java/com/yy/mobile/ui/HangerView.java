/*
 * An image view that overlays another view. The constructors give it top-right, wrap-content
 * FrameLayout params. setTargetView detaches it from any current parent and adds it to the
 * target's FrameLayout parent. When the target's parent is some other ViewGroup, a new FrameLayout
 * wrapper is put in the target's place first. findFrom finds the first such view among a
 * FrameLayout's direct children, so an overlay attached earlier can be found again.
 */
package com.yy.mobile.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TabWidget;

import com.yy.mobile.image.RecycleImageView;

public class HangerView extends RecycleImageView{
    public HangerView(Context context) {
        this(context, null);
    }

    public HangerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HangerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // During construction no parent has assigned params yet, so top-right FrameLayout params
        // are set here and take effect when this view is later added with addView(this).
        if(!(getLayoutParams() instanceof FrameLayout.LayoutParams)){
            setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        }
    }

    public void setTargetView(TabWidget parentView, int pos){
        // A pos outside the tabs gives a null child, which only detaches this view.
        View view = parentView.getChildTabViewAt(pos);
        setTargetView(view);
    }

    /**
     * 把自己挂到target上, target的父布局不是FrameLayout时用一个FrameLayout包裹target
     */
    public  void setTargetView(View target){
        // Detaching first keeps this view under at most one parent, since addView refuses a child
        // that already has one.
        if(getParent() != null){
            ((ViewGroup)(getParent())).removeView(this);
        }

        if(target == null){
            return;
        }

        // A FrameLayout already stacks its children, so this view can sit on top of the target
        // without changing the layout.
        if(target.getParent() instanceof FrameLayout){
            ((FrameLayout)(target.getParent())).addView(this);
        }else if(target.getParent() instanceof ViewGroup){
            ViewGroup parent =  (ViewGroup)target.getParent();
            // The index lets the wrapper take the target's exact slot among its siblings.
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            FrameLayout frameLayout = new FrameLayout(getContext());
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            // The wrapper takes over the target's params, and the target then fills the wrapper,
            // so the outer layout stays the same.
            frameLayout.setLayoutParams(targetParams);
            target.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(frameLayout, index, targetParams);
            frameLayout.addView(target);
            frameLayout.addView(this);
        }else if(target.getParent() == null){
            // A target with no parent gets nothing attached, and only an error is logged.
            Log.e(getClass().getSimpleName(), "ParentView is needed");
        }
    }

    public static HangerView findFrom(ViewGroup parent){
        // Only direct children are scanned, and any parent that is not a FrameLayout gives null.
        if(parent instanceof FrameLayout){
            FrameLayout frameLayout = (FrameLayout)parent;
            int childCount = frameLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = frameLayout.getChildAt(i);
                if(view instanceof HangerView){
                    return (HangerView)view;
                }
            }
        }
        return null;
    }
}
