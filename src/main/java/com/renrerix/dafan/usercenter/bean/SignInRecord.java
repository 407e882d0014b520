/*
 * One sign-in day, stored as a date string that the adapter compares with yyyy-MM-dd cell dates.
 */
package com.renrerix.dafan.usercenter.bean;

public class SignInRecord {

    final SignInInfo signInInfo;
    private String signDate;

    public SignInRecord(SignInInfo signInInfo, String signDate) {
        this.signInInfo = signInInfo;
        this.signDate = signDate;
    }

    public String getSignDate() {
        return signDate;
    }

}
