/*
 * Groups a member id with a list of order submit requests; the list starts empty, so getOrderList
 * returns non-null unless setOrderList is given null.
 */
package com.renrerix.dafan.bean.mall.order;

import com.renrerix.dafan.bean.mall.OrderSubmitRequest;

import java.util.ArrayList;

public class MemberOrderList {
	ArrayList<OrderSubmitRequest> orderList = new ArrayList<OrderSubmitRequest>();
	String memberId;

	public ArrayList<OrderSubmitRequest> getOrderList() {
		return orderList;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setOrderList(ArrayList<OrderSubmitRequest> orderList) {
		this.orderList = orderList;
	}
}
