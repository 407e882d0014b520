/*
 * Plain holder for a collocation's display data (author, items, like state, notes, photo and total
 * price), with no parcelling support. Only the like count and like flag have setters; every other
 * field is exposed through a getter alone. Getters return the stored references themselves, so the
 * item list handed out is the object's own list.
 */
package com.renrerix.dafan.bean.collocation;

import com.renrerix.dafan.bean.user.Member;

import java.util.ArrayList;

public class CollocationInfo {
    private Member member;
    private String likeCount;
    private ArrayList<ItemsEntity> items;
    private boolean isLike;
    private String writePublic;
    private String writeOneself;
    private String photo;
    private String totalPrice;

    public ArrayList<ItemsEntity> getItems() {
        return items;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLike() {
        return isLike;
    }

    /**
     * Like count is a separate string, so changing the flag here does not adjust likeCount.
     */
    public void setLike(boolean like) {
        isLike = like;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public Member getMember() {
        return member;
    }

    public String getWritePublic() {
        return writePublic;
    }

    public String getWriteOneself() {
        return writeOneself;
    }

    public String getPhoto() {
        return photo;
    }

}
