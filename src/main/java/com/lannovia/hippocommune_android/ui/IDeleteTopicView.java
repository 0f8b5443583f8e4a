/*
 * Asks the implementer to show a delete popup for one list position.
 */
package com.lannovia.hippocommune_android.ui;

public interface IDeleteTopicView {

    void showDeleteTopicPop(int position);
}
