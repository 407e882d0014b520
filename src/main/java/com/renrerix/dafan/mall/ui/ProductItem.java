/*
 * Holds one product shown in the classify product grid: image path, name, description, price,
 * collection count and product id, all kept as strings.
 */
package com.renrerix.dafan.mall.ui;

/**
 * 商品数据封装
 */
public class ProductItem {
    /**
     * 商品图片
     */
    private String imageUrl;
    /**
     * 商品名称
     */
    private String name;
    /**
     * 商品摘要
     */
    private String description;
    /**
     * 商品价格
     */
    private String price;

    final MallClassifyProductListActivity activity;

    /**
     * The grid shows this text followed by "人收藏".
     */
    private String collectionCount;//收藏数量

    private String productId;//商品ID



    public ProductItem(MallClassifyProductListActivity activity) {
    	this.activity = activity;
	}

	public String getCollectionCount() {
		return collectionCount;
	}

	public void setProductId(String string) {
		productId = string;
	}

	/**
	 * A relative path that ProductGridAdapter appends to its server base.
	 */
	public String getImageUrl() {
		return imageUrl;
	}

	public void setCollectionCount(String string) {
		collectionCount = string;
	}

	/**
     * 商品价格
     */
    public String getPrice() {
        // ProductGridAdapter parses this with Float.valueOf, so non-numeric text makes the cell
        // bind throw.
        return price;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

	/**
     * 商品名称
     */
    public String getName() {
        return name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * 商品摘要
     */
    public String getDescription() {
        return description;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
