/*
 * The mall's part of the backend replacement: home plates and "guess you like", categories, tags,
 * ads, product lists, product detail with its SKUs, images, parameters and reviews, favourites,
 * shop products, products by ids and the cart. Every answer is computed from backend.data's "mall"
 * state: goods carry their SKUs (one per style and size), lists page and sort, searches filter,
 * and cart and favourite requests, which need a login session (LoginRoutes), change the state.
 */
package com.renrerix.dafan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MallRoutes {

    /** Products a list page holds. */
    static final int PAGE_SIZE = 4;

    private final Backend backend;
    private final JsonObject mall;

    private MallRoutes(Backend backend) {
        this.backend = backend;
        mall = backend.data.getAsJsonObject("mall");
    }

    /** The id of the member whose session the request carries, or null when nobody is logged in. */
    private String member(Backend.Request r) {
        JsonObject member = LoginRoutes.sessionMember(backend, r);
        return member == null ? null : member.get("id").getAsString();
    }

    static void register(Backend backend) {
        MallRoutes m = new MallRoutes(backend);
        backend.route("/service/shopIndex/index", r -> Backend.Answer.success(m.mall.get("plates")));
        backend.route("/service/shopping/get_shoppingIndex/", r -> m.guessLike(r));
        backend.route("/service/category/get_category/", r -> Backend.Answer.success(m.mall.get("categories")));
        backend.route("/service/tag/getAllTagJsonByIsShopShow", r -> Backend.Answer.success(m.mall.get("tagGroups")));
        backend.route("/service/adPosition/get_ad/", r -> m.searchAds());
        backend.route("/service/product/get_productCategory/", r -> m.byCategory(r));
        backend.route("/service/product/get_productByName/", r -> m.byName(r));
        backend.route("/service/product/get_productByIds/", r -> m.byIds(r));
        backend.route("/service/product/get_productByShopInternalCategoryId/", r -> m.byShop(r));
        backend.route("/service/collocationItem/getProuctByCollocationProperty/", r -> m.byTag(r));
        backend.route("/service/productDetails/get_product/", r -> m.detail(r));
        backend.route("/service/productDetails/add_favorit/", r -> m.favourite(r));
        backend.route("/service/productDetails/get_productImage/", r -> m.images(r));
        backend.route("/service/productDetails/get_productSaleValue/", r -> Backend.Answer.success(m.goodsOf(arg(r, 0)).get("params")));
        backend.route("/service/productDetails/get_assessment/", r -> m.reviews(r));
        backend.route("/service/cart/get_productByGoodsId/", r -> m.skuChoice(r));
        backend.route("/service/cart/get_cartByMemberId/", r -> m.cart(r));
        backend.route("/service/cart/add_cartItem/", r -> m.addToCart(r));
        backend.route("/service/cart/update_cartItem/", r -> m.updateCart(r));
        backend.route("/service/cart/delete_cartItem/", r -> m.deleteFromCart(r));
    }

    static Backend.Answer status(String status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        return Backend.Answer.json(answer.toString());
    }

    /** The i-th path segment after the route's own segments ("x.jhtml" stands as "x"). */
    static String arg(Backend.Request r, int i) {
        String[] parts = r.path.split("/");
        int base = parts.length;
        for (int k = 0; k < parts.length; k++) {
            if (parts[k].matches("get_\\w+|add_\\w+|update_\\w+|delete_\\w+|getProuctByCollocationProperty")) {
                base = k + 1;
                break;
            }
        }
        String value = base + i < parts.length ? parts[base + i] : "";
        return value.endsWith(".jhtml") ? value.substring(0, value.length() - 6) : value;
    }

    static int argInt(Backend.Request r, int i) {
        try {
            return Math.max(1, Integer.parseInt(arg(r, i)));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private Iterable<JsonElement> goods() {
        return mall.getAsJsonArray("goods");
    }

    /** The goods with this id, or the goods that owns the SKU with this id. */
    JsonObject goodsOf(String id) {
        for (JsonElement e : goods()) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("id").getAsString().equals(id)) {
                return g;
            }
            for (JsonElement sku : g.getAsJsonArray("skus")) {
                if (sku.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return g;
                }
            }
        }
        throw new IllegalArgumentException("no product " + id);
    }

    private JsonObject shop(String id) {
        for (JsonElement e : mall.getAsJsonArray("shops")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private JsonObject attributeValue(String id) {
        for (JsonElement a : mall.getAsJsonArray("attributes")) {
            for (JsonElement v : a.getAsJsonObject().getAsJsonArray("saleAttributeValues")) {
                if (v.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return v.getAsJsonObject();
                }
            }
        }
        throw new IllegalArgumentException("no attribute value " + id);
    }

    private int stockOf(JsonObject g) {
        int stock = 0;
        for (JsonElement sku : g.getAsJsonArray("skus")) {
            stock += sku.getAsJsonObject().get("stock").getAsInt();
        }
        return stock;
    }

    /** A goods as the app's Product bean reads it, with the sale attributes its SKUs use. */
    JsonObject product(JsonObject g) {
        JsonObject p = new JsonObject();
        for (String key : new String[]{"id", "name", "price", "marketPrice", "image", "sales"}) {
            p.add(key, g.get(key));
        }
        p.addProperty("availableStock", String.valueOf(stockOf(g)));
        p.add("shop", shop(g.get("shopId").getAsString()));
        JsonArray attributes = new JsonArray();
        for (JsonElement e : mall.getAsJsonArray("attributes")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            JsonArray used = new JsonArray();
            for (JsonElement v : a.getAsJsonArray("saleAttributeValues")) {
                for (JsonElement sku : g.getAsJsonArray("skus")) {
                    if (sku.getAsJsonObject().getAsJsonArray("values").contains(v.getAsJsonObject().get("id"))
                            && !used.contains(v)) {
                        used.add(v);
                    }
                }
            }
            a.add("saleAttributeValues", used);
            attributes.add(a);
        }
        p.add("saleAttribute", attributes);
        return p;
    }

    /** One SKU as a Product: its own id, stock and the two attribute values it stands for. */
    JsonObject sku(JsonObject g, JsonObject sku) {
        JsonObject p = new JsonObject();
        p.add("id", sku.get("id"));
        p.add("name", g.get("name"));
        p.add("price", g.get("price"));
        p.add("image", g.get("image"));
        p.addProperty("availableStock", sku.get("stock").getAsString());
        p.add("shop", shop(g.get("shopId").getAsString()));
        JsonObject goods = new JsonObject();
        goods.add("id", g.get("id"));
        p.add("goods", goods);
        JsonArray values = new JsonArray();
        for (JsonElement v : sku.getAsJsonArray("values")) {
            values.add(attributeValue(v.getAsString()));
        }
        p.add("saleAttributeValues", values);
        return p;
    }

    /** The app's Product for a SKU id, or for a goods id its first SKU in stock (the order routes). */
    static JsonObject product(Backend backend, String id) {
        MallRoutes m = new MallRoutes(backend);
        return m.skuById(m.skuFor(id));
    }

    private JsonObject skuById(String id) {
        JsonObject g = goodsOf(id);
        for (JsonElement sku : g.getAsJsonArray("skus")) {
            if (sku.getAsJsonObject().get("id").getAsString().equals(id)) {
                return sku(g, sku.getAsJsonObject());
            }
        }
        throw new IllegalArgumentException("no SKU " + id);
    }

    /** Sorts goods the way the list screens ask: scoreDesc, dateDesc, priceAsc or priceDesc. */
    static Comparator<JsonObject> order(String sort) {
        switch (sort) {
            case "priceAsc":
                return Comparator.comparingDouble(g -> g.get("price").getAsDouble());
            case "priceDesc":
                return Comparator.comparingDouble((JsonObject g) -> g.get("price").getAsDouble()).reversed();
            case "scoreDesc":
                return Comparator.comparingDouble((JsonObject g) -> g.get("score").getAsDouble()).reversed();
            default:
                return Comparator.comparing((JsonObject g) -> g.get("date").getAsString()).reversed();
        }
    }

    interface Filter {
        boolean accepts(JsonObject g);
    }

    private List<JsonObject> select(Filter filter, String sort) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : goods()) {
            if (filter.accepts(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(order(sort));
        return list;
    }

    /** The page's products and the page count, as { totalPages, content: [...] }. */
    JsonObject page(List<JsonObject> list, int page) {
        JsonObject result = new JsonObject();
        result.addProperty("totalPages", String.valueOf((list.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        JsonArray content = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
            content.add(product(list.get(i)));
        }
        result.add("content", content);
        return result;
    }

    static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private Backend.Answer guessLike(Backend.Request r) {
        JsonObject content = new JsonObject();
        content.add("page", page(select(g -> true, "scoreDesc"), argInt(r, 0)));
        return Backend.Answer.success(content);
    }

    private Backend.Answer searchAds() {
        JsonObject searchAp = new JsonObject();
        searchAp.add("adJsonList", mall.get("searchAds"));
        JsonObject content = new JsonObject();
        content.add("search_ap", searchAp);
        return Backend.Answer.success(content);
    }

    /** get_productCategory/{category}/{sort}/{page}, or with the search words before the page. */
    private Backend.Answer byCategory(Backend.Request r) {
        String category = arg(r, 0);
        boolean searching = !arg(r, 3).isEmpty();
        String words = searching ? decode(arg(r, 2)) : "";
        return Backend.Answer.success(page(select(g -> g.get("categoryId").getAsString().equals(category)
                && g.get("name").getAsString().contains(words), arg(r, 1)), argInt(r, searching ? 3 : 2)));
    }

    private Backend.Answer byName(Backend.Request r) {
        String words = decode(arg(r, 0));
        return Backend.Answer.success(page(select(g -> g.get("name").getAsString().contains(words)
                || g.getAsJsonArray("tags").toString().contains(words), arg(r, 1)), argInt(r, 2)));
    }

    private Backend.Answer byIds(Backend.Request r) {
        JsonArray content = new JsonArray();
        for (String id : arg(r, 0).split(",")) {
            // with the sale attribute values of the SKU an order of the goods takes
            JsonObject p = product(goodsOf(id));
            p.add("saleAttributeValues", skuById(skuFor(id)).get("saleAttributeValues"));
            content.add(p);
        }
        return Backend.Answer.success(content);
    }

    /** get_productByShopInternalCategoryId/{shopId}/{sort}/{page}: a page of the shop's goods. */
    private Backend.Answer byShop(Backend.Request r) {
        String shopId = arg(r, 0);
        return Backend.Answer.success(page(select(g -> g.get("shopId").getAsString().equals(shopId), arg(r, 1)),
                argInt(r, 2)));
    }

    /** The products of one tag, as the tag grid reads them: { isLastPage, list: [...] }. */
    private Backend.Answer byTag(Backend.Request r) {
        String tagName = tagName(arg(r, 1));
        List<JsonObject> list = select(g -> g.getAsJsonArray("tags").toString().contains("\"" + tagName + "\""), "dateDesc");
        int page = argInt(r, 2);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
            JsonObject g = list.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("id", "item" + g.get("id").getAsString());
            item.add("productId", g.get("id"));
            item.add("productName", g.get("name"));
            item.add("productPrice", g.get("price"));
            item.add("productPhoto", g.get("image"));
            item.add("count", g.get("sales"));
            items.add(item);
        }
        JsonObject content = new JsonObject();
        content.addProperty("isLastPage", page * PAGE_SIZE >= list.size());
        content.add("list", items);
        return Backend.Answer.success(content);
    }

    private String tagName(String tagId) {
        for (JsonElement group : mall.getAsJsonArray("tagGroups")) {
            for (JsonElement tag : group.getAsJsonObject().getAsJsonArray("tags")) {
                if (tag.getAsJsonObject().get("id").getAsString().equals(tagId)) {
                    return tag.getAsJsonObject().get("tagName").getAsString();
                }
            }
        }
        return tagId;
    }

    private JsonArray favourites(String memberId) {
        JsonObject all = mall.getAsJsonObject("favourites");
        if (!all.has(memberId)) {
            all.add(memberId, new JsonArray());
        }
        return all.getAsJsonArray(memberId);
    }

    private JsonArray reviewsOf(String goodsId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : mall.getAsJsonArray("reviews")) {
            if (e.getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) {
                list.add(e);
            }
        }
        return list;
    }

    /** get_product/{id}/{memberId}: the goods, its SKUs, images, reviews and related goods. */
    private Backend.Answer detail(Backend.Request r) {
        JsonObject g = goodsOf(arg(r, 0));
        String goodsId = g.get("id").getAsString();
        JsonObject content = new JsonObject();
        content.add("product", product(g));
        JsonArray skus = new JsonArray();
        for (JsonElement sku : g.getAsJsonArray("skus")) {
            skus.add(sku(g, sku.getAsJsonObject()));
        }
        content.add("productSelect", skus);
        content.add("image", imagesOf(g));
        JsonArray reviews = reviewsOf(goodsId);
        content.addProperty("countReviews", String.valueOf(reviews.size()));
        JsonArray preview = new JsonArray();
        for (int i = 0; i < Math.min(2, reviews.size()); i++) {
            preview.add(reviews.get(i));
        }
        content.add("reviews", preview);
        content.addProperty("isFavorit", favourites(arg(r, 1)).contains(g.get("id")));
        JsonArray related = new JsonArray();
        for (JsonObject other : select(o -> !o.get("id").getAsString().equals(goodsId), "scoreDesc")) {
            related.add(product(other));
        }
        content.add("relatedProducts", related);
        return Backend.Answer.success(content);
    }

    /** The goods' images as {source} objects. */
    private static JsonArray imagesOf(JsonObject g) {
        JsonArray images = new JsonArray();
        for (JsonElement path : g.getAsJsonArray("images")) {
            JsonObject image = new JsonObject();
            image.add("source", path);
            images.add(image);
        }
        return images;
    }

    /** add_favorit/{goodsId}/{memberId} turns the goods' favourite mark on or off for the member logged in. */
    private Backend.Answer favourite(Backend.Request r) {
        String memberId = member(r);
        if (memberId == null) {
            return LoginRoutes.unLogin();
        }
        JsonElement goodsId = goodsOf(arg(r, 0)).get("id");
        JsonArray list = favourites(memberId);
        boolean favourite = !list.contains(goodsId);
        if (favourite) {
            list.add(goodsId);
        } else {
            list.remove(goodsId);
        }
        JsonObject content = new JsonObject();
        content.addProperty("isFavorit", favourite);
        return Backend.Answer.success(content);
    }

    private Backend.Answer images(Backend.Request r) {
        JsonObject g = goodsOf(arg(r, 0));
        JsonObject content = new JsonObject();
        content.add("introduction", g.get("introduction"));
        content.add("detailsImage", imagesOf(g));
        return Backend.Answer.success(content);
    }

    /** get_assessment/{id}/{page}: a page of reviews, the share of good ones and their count. */
    private Backend.Answer reviews(Backend.Request r) {
        JsonArray all = reviewsOf(goodsOf(arg(r, 0)).get("id").getAsString());
        int page = argInt(r, 1);
        JsonArray content = new JsonArray();
        int good = 0;
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getAsJsonObject().get("score").getAsInt() >= 4) {
                good++;
            }
            if (i >= (page - 1) * PAGE_SIZE && i < page * PAGE_SIZE) {
                content.add(all.get(i));
            }
        }
        JsonObject assessment = new JsonObject();
        assessment.add("content", content);
        JsonObject result = new JsonObject();
        result.add("reviewAssessment", assessment);
        result.addProperty("reviewRate", String.valueOf(all.size() == 0 ? 0f : (float) good / all.size()));
        result.addProperty("countReviews", String.valueOf(all.size()));
        return Backend.Answer.success(result);
    }

    /** get_productByGoodsId/{productId}: the SKUs and sale attributes of the product's goods. */
    private Backend.Answer skuChoice(Backend.Request r) {
        JsonObject g = goodsOf(arg(r, 0));
        JsonArray skus = new JsonArray();
        for (JsonElement sku : g.getAsJsonArray("skus")) {
            skus.add(sku(g, sku.getAsJsonObject()));
        }
        JsonObject content = new JsonObject();
        content.add("produnts", skus);
        content.add("saleAttribute", product(g).get("saleAttribute"));
        return Backend.Answer.success(content);
    }

    private JsonArray cartItems(String memberId) {
        JsonObject carts = mall.getAsJsonObject("carts");
        if (!carts.has(memberId)) {
            carts.add(memberId, new JsonArray());
        }
        return carts.getAsJsonArray(memberId);
    }

    /** The logged-in member's cart grouped by shop, in the order the shops were first added. */
    private Backend.Answer cart(Backend.Request r) {
        String memberId = member(r);
        if (memberId == null) {
            return LoginRoutes.unLogin();
        }
        JsonArray groups = new JsonArray();
        for (JsonElement e : cartItems(memberId)) {
            JsonObject stored = e.getAsJsonObject();
            JsonObject product = skuById(stored.get("productId").getAsString());
            JsonObject group = null;
            for (JsonElement existing : groups) {
                if (existing.getAsJsonObject().getAsJsonObject("shop").get("id").equals(product.getAsJsonObject("shop").get("id"))) {
                    group = existing.getAsJsonObject();
                }
            }
            if (group == null) {
                group = new JsonObject();
                group.add("shop", product.get("shop"));
                group.add("cartItem", new JsonArray());
                groups.add(group);
            }
            JsonObject item = new JsonObject();
            item.add("id", stored.get("id"));
            item.add("quantity", stored.get("quantity"));
            item.add("product", product);
            group.getAsJsonArray("cartItem").add(item);
        }
        return Backend.Answer.success(groups);
    }

    /** add_cartItem/{memberId}, body [{memberId, quantity, productId}]: the same SKU adds up. */
    private Backend.Answer addToCart(Backend.Request r) {
        String memberId = member(r);
        if (memberId == null) {
            return LoginRoutes.unLogin();
        }
        for (JsonElement e : JsonParser.parseString(r.bodyText()).getAsJsonArray()) {
            JsonObject wanted = e.getAsJsonObject();
            String productId = skuFor(wanted.get("productId").getAsString());
            JsonObject item = null;
            for (JsonElement existing : cartItems(memberId)) {
                if (existing.getAsJsonObject().get("productId").getAsString().equals(productId)) {
                    item = existing.getAsJsonObject();
                }
            }
            int quantity = wanted.get("quantity").getAsInt();
            if (item == null) {
                item = new JsonObject();
                int next = mall.get("nextCartItemId").getAsInt();
                mall.addProperty("nextCartItemId", next + 1);
                item.addProperty("id", String.valueOf(next));
                item.addProperty("productId", productId);
                item.addProperty("quantity", "0");
                cartItems(memberId).add(item);
            }
            item.addProperty("quantity", String.valueOf(item.get("quantity").getAsInt() + quantity));
        }
        return status("success");
    }

    /** A SKU id stands for itself; a goods id (the outfit list adds goods) for its first SKU in stock. */
    private String skuFor(String id) {
        JsonObject g = goodsOf(id);
        for (JsonElement e : g.getAsJsonArray("skus")) {
            JsonObject sku = e.getAsJsonObject();
            if (sku.get("id").getAsString().equals(id)
                    || (g.get("id").getAsString().equals(id) && sku.get("stock").getAsInt() > 0)) {
                return sku.get("id").getAsString();
            }
        }
        throw new IllegalArgumentException("no SKU in stock for " + id);
    }

    private JsonObject storedItem(String memberId, String itemId) {
        for (JsonElement e : cartItems(memberId)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(itemId)) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no cart item " + itemId);
    }

    /** update_cartItem/{memberId}, body [{id, quantity, productId}]: new quantity and SKU. */
    private Backend.Answer updateCart(Backend.Request r) {
        String memberId = member(r);
        if (memberId == null) {
            return LoginRoutes.unLogin();
        }
        for (JsonElement e : JsonParser.parseString(r.bodyText()).getAsJsonArray()) {
            JsonObject change = e.getAsJsonObject();
            JsonObject item = storedItem(memberId, change.get("id").getAsString());
            item.addProperty("quantity", change.get("quantity").getAsString());
            if (change.has("productId")) {
                item.addProperty("productId", skuById(change.get("productId").getAsString()).get("id").getAsString());
            }
        }
        return status("success");
    }

    private Backend.Answer deleteFromCart(Backend.Request r) {
        String memberId = member(r);
        if (memberId == null) {
            return LoginRoutes.unLogin();
        }
        cartItems(memberId).remove(storedItem(memberId, arg(r, 0)));
        return status("success");
    }
}
