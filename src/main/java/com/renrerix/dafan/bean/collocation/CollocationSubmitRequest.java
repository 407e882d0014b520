/*
 * Write-only request body for submitting a collocation against a demand. Setters fill the member
 * and demand ids, item list, notes, item count and photo, and nothing here reads them back.
 * setItems keeps the given list itself, so later changes to that list show up in the request.
 * itemCount is set independently of items, and nothing here checks it against the list size.
 */
package com.renrerix.dafan.bean.collocation;

import java.util.List;

public class CollocationSubmitRequest {
    private String memberId;
    private String demandId;
    private List<CollocationItemPost> items;
    private String writePublic;
    private String writeOneself;
    private String itemCount;
    private String photo;


    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setDemandId(String demandId) {
        this.demandId = demandId;
    }

    public void setItems(List<CollocationItemPost> items) {
        this.items = items;
    }

    public void setWritePublic(String writePublic) {
        this.writePublic = writePublic;
    }

    public void setWriteOneself(String writeOneself) {
        this.writeOneself = writeOneself;
    }

    public void setItemCount(String itemCount) {
        this.itemCount = itemCount;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
