/*
 * Holds one attention entry, made of the related member, the entry's creation date and a member
 * id, all readable only through getters.
 */
package com.renrerix.dafan.usercenter.bean;

public class AttentionEntity {

    private AttentionMember attentionMember;
    private String createDate;
    private String memberId;

    public AttentionMember getAttentionMember() {
        return attentionMember;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getMemberId() {
        return memberId;
    }


}
