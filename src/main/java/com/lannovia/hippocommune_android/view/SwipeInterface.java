/*
 * Pairs two callbacks: a parent that takes its child and toggles gesture handling, and that child.
 */
package com.lannovia.hippocommune_android.view;

public class SwipeInterface {

    public interface SwipeParent {

        void setChild(SwipeChild child);
        void disallowGesture();
        void allowGesture();

    }

    public interface SwipeChild {

        void parentHandleGesture();

    }

}
