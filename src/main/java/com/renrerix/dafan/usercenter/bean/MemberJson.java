/*
 * Member display data (nickname and head image) with an attention flag; setAttention is the only
 * shown method that changes any field.
 */
package com.renrerix.dafan.usercenter.bean;

public class MemberJson {

    private boolean isAttention;
    private String nickname;
    private String headImage;

    public String getHeadImage() {
        return headImage;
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
