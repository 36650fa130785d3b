/*
 * Single callback that receives the position of the clicked item.
 */
package com.galvefen.moible.gyrc_ee.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
