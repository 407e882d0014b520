/*
 * Sign-in summary whose counters and dates are all strings. The adapter parses sectionDay as an
 * integer. getList returns the stored list itself, which addRecord appends to.
 */
package com.renrerix.dafan.usercenter.bean;

import java.util.List;

/**
 *
 * 签到info
 */
public class SignInInfo {


    private String continueDays;
    private String firstDate;
    private String isSign;
    private String sectionDay;
    private List<SignInRecord> list;



    public String getContinueDays() {
        return continueDays;
    }


    public String getFirstDate() {
        return firstDate;
    }

    public String getIsSign() {
        return isSign;
    }

    public List<SignInRecord> getList() {
        return list;
    }

    public String getSectionDay() {
        return sectionDay;
    }

}
