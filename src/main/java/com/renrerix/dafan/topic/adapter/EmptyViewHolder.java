/*
 * Holder with no fields, so it caches no views for its row.
 */
package com.renrerix.dafan.topic.adapter;

class EmptyViewHolder {
    EmptyViewHolder() {}
}
