// Replacement of the outside library Skeleton (com.ethanhua.skeleton), written for this app.
package com.ethanhua.skeleton;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Puts the skeleton layout in the place of the view until hide() puts the view back. With
 * shimmer on, the skeleton pulses over its duration, tinted with the shimmer colour.
 */
public class ViewSkeletonScreen implements SkeletonScreen {

    private final Builder builder;
    private View skeletonView;

    private ViewSkeletonScreen(Builder builder) {
        this.builder = builder;
    }

    @Override
    public void show() {
        View view = builder.view;
        ViewGroup parent = (ViewGroup) view.getParent();
        if (skeletonView != null || parent == null) {
            return;
        }
        skeletonView = LayoutInflater.from(view.getContext()).inflate(builder.layoutId, parent, false);
        int index = parent.indexOfChild(view);
        parent.removeView(view);
        parent.addView(skeletonView, index, view.getLayoutParams());
        if (builder.shimmer) {
            skeletonView.setBackgroundColor(ContextCompat.getColor(view.getContext(), builder.colorRes));
            AlphaAnimation animation = new AlphaAnimation(1f, 0.4f);
            animation.setDuration(builder.duration);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            skeletonView.startAnimation(animation);
        }
    }

    @Override
    public void hide() {
        if (skeletonView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) skeletonView.getParent();
        skeletonView.clearAnimation();
        if (parent != null) {
            int index = parent.indexOfChild(skeletonView);
            parent.removeView(skeletonView);
            parent.addView(builder.view, index);
        }
        skeletonView = null;
    }

    public static class Builder {
        private final View view;
        private int layoutId;
        private boolean shimmer = true;
        private int duration = 1000;
        private int colorRes = android.R.color.darker_gray;
        private int angle = 20;

        Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
