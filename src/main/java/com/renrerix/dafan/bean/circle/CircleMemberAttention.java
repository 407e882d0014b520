/*
 * Holds a member's id, nickname and attention flag. getIsAttention and isAttention return the same
 * field, and setAttention is the only mutator.
 */
package com.renrerix.dafan.bean.circle;

public class CircleMemberAttention {
    private int id;
    private String nickname;
    private boolean isAttention;

    public int getId() {
        return id;
    }

    public boolean getIsAttention() {
        return isAttention;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }
}
