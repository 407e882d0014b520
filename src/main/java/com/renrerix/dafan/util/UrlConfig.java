/*
 * Builds HTTP addresses for the app's backend services. Most instance methods assemble URLs from
 * keys in the ipang8.prop asset, which the constructor loads once. The static methods concatenate
 * their arguments onto fixed base addresses and never read those properties. No method encodes its
 * arguments, so each value goes into the path as is, and a null argument appears as the text null.
 */
package com.renrerix.dafan.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

public class UrlConfig {
    /**
     * Filled once in the constructor and only read afterwards. If the asset cannot be opened, it
     * stays empty and every getProperty call returns null.
     */
    private final Properties properties = new Properties();
    /**
     * Kept from the constructor, which uses it to open the asset.
     */
    private Context context;

    public UrlConfig(Context mContext) {
        context = mContext;
        InputStream is = null;
        try {
            is = context.getAssets().open("ipang8.prop");
            properties.load(is);
            Logger.info("IpangGlobalProp", "Load from asset.");
        } catch (Exception e) {
            Logger.logFormatted("IpangGlobalProp", "", e);
        } finally {
            // The stream is closed in finally whether or not loading succeeded; a failure to close
            // is ignored.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    public String getHost() {
        String host = getProperty("rt.host");
        Logger.info("IpangGlobalProp", "Server host: " + host);
        return host;
    }

    public String getServiceUrl() {
        String result = "http://" + getHost() + getProperty("rt.service.path");
        Logger.debug("IpangGlobalProp", "getServerUrl=" + result);
        return result;
    }

    public String getMallUrl() {
        String result = "http://" + getHost() + getProperty("rt.mall.path");
        Logger.debug("IpangGlobalProp", "getMallUrl=" + result);
        return result;
    }

    /**
     * The two parts are joined with no separator, so one of them must supply the slash between
     * them.
     */
    public String getCircleTalentUrl(){
        String result = getServiceUrl()+getProperty("circleTalent.path");
        Logger.debug("IpangGlobalProp", "circleTalent url = "+result);
        return result;
    }

    /**
     * Same joining rule as getCircleTalentUrl, using the collocationDemand.path key.
     */
    public String getCollocationDemandUrl(){
        String result = getServiceUrl()+getProperty("collocationDemand.path");
        Logger.debug("IpangGlobalProp", "collocationDemand url = "+result);
        return result;
    }

    /**
     * A fixed path under the mall URL, with a .jhtml suffix. Platform a, orderFields b and page 2
     * end in /a/b/2.jhtml.
     */
    public String getShopProductUrl(String platform, String orderFields, int pageNumber){
        String result = getMallUrl()+"/product/get_productByShopInternalCategoryId/"+platform+"/"+orderFields+"/"+pageNumber+".jhtml";
        Logger.debug("IpangGlobalProp", "getShopProductUrl = "+ result);
        return result;
    }

    /**
     * Same joining rule as getCircleTalentUrl, using the collocation.path key.
     */
    public String getCollocationUrl(){
        String result = getServiceUrl()+getProperty("collocation.path");
        Logger.debug("IpangGlobalProp", "collection url = "+ result);
        return result;
    }

    /**
     * Static URLs like this one use a fixed base directly, so changing rt.host in the asset does
     * not move them.
     */
    public static final String circleTopicPageUrl(String circleId,int pageNumber) {
        return "http://203.0.113.10:3080/app-web/service/circleTopic/index/"+circleId+"/"+pageNumber;
    }
    /**
     * Same endpoint as getProductCategoryUrl, but without the sort segment between color and page.
     */
    public static String productCategoryPageUrl(String shopInternalCategoryId,String color,int pageNo) {
        return "http://203.0.113.10:4080/app-portal/service/product/get_productCategory/"+shopInternalCategoryId+"/"+color+"/"+pageNo+"";
    }

    /**
     * The path puts goodsId before memberId, the reverse of the parameter order.
     */
    public static final String addFavoriteUrl(String memberId,String goodsId){
        return "http://203.0.113.10:4080/app-portal/service/productDetails/add_favorit/"+goodsId+"/"+memberId+"";
    }


    /**
     * An instance method, yet it uses a fixed base like the static ones and reads no property.
     */
    public String getProductImageUrl(String goodsId){
        String result = "http://203.0.113.10:4080/app-portal/service/productDetails/get_productImage/"+goodsId+"";
        Logger.debug("IpangGlobalProp", "getProductImage = "+ result);
        return result;
    }

    public static String getProductDetailUrl(String goodsId,String memberId){
        String result = "http://203.0.113.10:4080/app-portal/service/productDetails/get_product/"+goodsId+"/"+memberId+"";
        Logger.debug("IpangGlobalProp", "getProductDetail = "+ result);
        return result;
    }

    public static String getProductCommentUrl(String goodsId,int pageNumber){
        String result = "http://203.0.113.10:4080/app-portal/service/productDetails/get_assessment/"+goodsId+"/"+pageNumber+"";
        Logger.debug("IpangGlobalProp", "getProductComment = "+ result);
        return result;
    }

    public static final String getProductSaleValueUrl(String goodsId){
        return "http://203.0.113.10:4080/app-portal/service/productDetails/get_productSaleValue/"+goodsId+"";
    }

    public static String getProductCategoryUrl(String shopInternalCategoryId,String color,String sortField,int pageNumber){
        return "http://203.0.113.10:4080/app-portal/service/product/get_productCategory/"+shopInternalCategoryId+"/"+color+"/"+sortField+"/"+pageNumber+"";
    }
    public static String getProductByNameUrl(String conditions,String sortField,int pageNumber){
        return "http://203.0.113.10:4080/app-portal/service/product/get_productByName/"+conditions+"/"+sortField+"/"+pageNumber+"";
    }

    public static final String getCartProductUrl(String memmberId){
        return "http://203.0.113.10:4080/app-portal/service/cart/get_productByGoodsId/" +memmberId+"";
    }

    public static String getCollocationItemUrl(String collectionId,String collectionProperty,int pageNumber){
        return "http://203.0.113.10:3080/app-web/service/collocationItem/getProuctByCollocationProperty/"+collectionId+"/"+collectionProperty+"/"+pageNumber;
    }

    public static final String getMemberDataUrl(String memberId){
        return "http://203.0.113.10:3080/app-web/service/member/memberData/"+memberId;
    }

    public static String myDemandListUrl(String memberId,int page) {
        return "http://203.0.113.10:3080/app-web/service/collocationDemand/my_demand_list/" + memberId + "/" + page;
    }

    public static String receiversUrl(String memberId) {
        return "http://203.0.113.10:4080/app-portal/service/order/get_receivers/" + memberId + "";
    }

    public static String deleteReceiverUrl(String publicReceiverId){
        return "http://203.0.113.10:4080/app-portal/service/receivers/del_c_receiver/"+publicReceiverId+"";
    }
    // 上传类型固定为 jpg，参数不参与拼接
    public static String uploadImageUrl(String type){
        return "http://203.0.113.10:3080/app-web/service/file/upload/"+"jpg";
    }


    /**
     * The raw lookup behind every property-based URL; it does no trimming and supplies no default.
     */
    public String getProperty(String key) {
        return properties.getProperty(key);
    }

    /**
     * Shares the index path with circleTopicPageUrl but carries only the page number.
     */
    public static final String circleTopicIndexUrl(int pn){
        return "http://203.0.113.10:3080/app-web/service/circleTopic/index/"+pn;
    }

    /**
     * productIds becomes a single segment before .jhtml, so joining several ids is up to the
     * caller.
     */
    public static final String productsByIdsUrl(String productIds) {
        return "http://203.0.113.10:4080/app-portal/service/product/get_productByIds/" + productIds + ".jhtml";
    }

    // 购物车url
    public static final String addCartItemUrl(String directBuy) {
        return "http://203.0.113.10:4080/app-portal/service/cart/add_cartItem/" + directBuy + "";
    }

    public static final String cartByMemberUrl(String memberId) {
        return "http://203.0.113.10:4080/app-portal/service/cart/get_cartByMemberId/" + memberId + "";
    }

    public static final String updateCartItemUrl(String cartId) {
        return "http://203.0.113.10:4080/app-portal/service/cart/update_cartItem/" + cartId + "";
    }

    public static final String deleteCartItemUrl(String ids) {
        return "http://203.0.113.10:4080/app-portal/service/cart/delete_cartItem/" + ids + "";
    }

    /**
     * 获取订单状态
     */
    public static String orderStateUrl(String memberId, String orderState, int page) {
        // The segments are memberId, orderState and page, in that order.
        return "http://203.0.113.10:4080/app-portal/service/memberOrder/getOrderStateByMemberId/" + memberId + ""
                + "/" + orderState + "/" + page + "";
    }

    /**
     * 根据商品订单号获取商品，订单号以逗号拼接；列表为 null 时返回 null
     */
    public static final String orderListUrl(String memberId, ArrayList<String> orderAllId) {
        // A null list yields null instead of a URL, so callers must check. An empty list still
        // yields a URL whose final segment after memberId is empty.
        if (orderAllId == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int size = orderAllId.size();
        // Ids are joined with commas and no trailing comma, so a, b and c become a,b,c.
        for (int i = 0; i < size; i++) {
            sb.append(orderAllId.get(i));
            if (i < orderAllId.size() - 1) {
                sb.append(",");
            }
        }
        return "http://203.0.113.10:4080/app-portal/service/order/get_oreder/"
                + memberId + "/" + sb.toString() + "";
    }

    /**
     * 等待付款或待商家发货
     */
    public static final String waitPayOrGoodsUrl(String memberId, int pageNumber) {
        return "http://203.0.113.10:4080/app-portal/service/memberOrder/waitPayOrGoods/" + memberId + "/" + pageNumber + "";
    }

    /**
     * 查看订单物流信息
     */
    public static final String lookOverDeliveryUrl(String orderCode) {
        return "http://203.0.113.10:4080/app-portal/service/memberOrder/lookOverDelivery/" + orderCode + "";
    }

    public static String getMallMainProductUrl(int pageNumber) {
        String result = "http://203.0.113.10:4080/app-portal/service/shopping/get_shoppingIndex/" + pageNumber + "";
        Logger.debug("IpangGlobalProp", "getMallMainProductUrl = " + result);
        return result;
    }

    public static String getServiceImagePath(String path) {
        // path is appended right after the port, so it must begin with a slash. For example,
        // /img/x.jpg gives the base followed by /img/x.jpg.
        String result = "http://203.0.113.10:3080" + path;
        Logger.debug("IpangGlobalProp", "getServiceImagePath = " + result);
        return result;
    }

    /**
     * Adding a page number addresses the paged praise list; circleTopicPraiseUrl uses the same
     * path without a page.
     */
    public static final String circleTopicPraisePageUrl(String topicId, int pageNumber) {
        return "http://203.0.113.10:3080/app-web/service/circleTopic/praise/" + topicId + "/" + pageNumber;
    }

    public static final String circleTopicReplyUrl(String topicId, int pageNumber) {
        return "http://203.0.113.10:3080/app-web/service/circleTopic/reply/" + topicId + "/" + pageNumber;
    }

    public static final String getCircleTopicByCircleIdUrl(String circleId, int pageNumber) {
        String result = "http://203.0.113.10:3080/app-web/service/circleTopic/circle_index/" + circleId + "/" + pageNumber;
        Logger.debug("IpangGlobalProp", "getCircleTopicByCircleId url = " + result);
        return result;
    }

    public static String circleTopicPraiseUrl(String topicId) {
        return "http://203.0.113.10:3080/app-web/service/circleTopic/praise/" + topicId;
    }

    public static final String circleTopicFavouriteUrl(String topicId) {
        return "http://203.0.113.10:3080/app-web/service/circleTopic/favourite/" + topicId;
    }

    public static final String newCircleFocusUrl(String id) {
        return "http://203.0.113.10:3080/app-web/service/circleFocus/new/" + id;
    }

    /**
     * Shares the circleFocus prefix with newCircleFocusUrl but has no new segment.
     */
    public static final String circleFocusUrl(String id) {
        return "http://203.0.113.10:3080/app-web/service/circleFocus/" + id;
    }

    public static final String memberSignYearUrl(String memberId) {
        return "http://203.0.113.10:3080/app-web/service/memberSign/getMemberSignYear/" + memberId;
    }
}
