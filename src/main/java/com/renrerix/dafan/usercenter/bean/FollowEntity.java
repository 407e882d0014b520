/*
 * Holds one follow entry, made of its creation date, a member id and a nested MemberJson with
 * display data.
 */
package com.renrerix.dafan.usercenter.bean;

public class FollowEntity {
	 private String createDate;
	    private String memberId;
	    private MemberJson memberJson;

	    public String getCreateDate() { return createDate; }
	    public String getMemberId() { return memberId; }
	    public MemberJson getMemberJson() { return memberJson; }
}
