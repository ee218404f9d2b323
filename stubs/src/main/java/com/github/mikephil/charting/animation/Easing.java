// Stand-in for the chart library: holds and draws only what the app calls.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        /**
         * Only this option exists here; the library enum offers many more.
         */
        EaseInOutQuad;

        /** Maps linear animation time 0..1 to the eased phase. */
        public float ease(float t) {
            return t < 0.5f ? 2f * t * t : 1f - (2f - 2f * t) * (2f - 2f * t) / 2f;
        }
    }
}
