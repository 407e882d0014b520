/*
 * Backend replacement, outfits: the collocation square and detail, the like toggle, collocations
 * made for a demand, demands (publish, mine, all, by style tag, proposals, adopt, added
 * description, raised reward), style tags, occasions and stature tags. State lives in
 * backend.data "collocation": collocations (their items are the mall's goods, by id), demands,
 * styleTags, occasions and statureTags; members come from "members", goods from "mall".
 */
package com.renrerix.dafan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.UnaryOperator;

/**
 * Each registered prefix hands its request to a method that reads or changes the JSON arrays under
 * "collocation" in backend.data, and these handlers run under the backend's lock. Stored rows are
 * never sent as they are: collocation() and demand() answer with deep copies that drop memberId,
 * likes and demandId, add the member (with isAttention for the session's caller), resolve tag ids
 * and the occasion, and work out likeCount, isLike, totalPrice, itemCount and collocationCount.
 * Lists come newest first, three rows a page. New ids are one past the largest numeric id, so an
 * id that is not a number fails the request with a 500.
 */
public final class CollocationRoutes {

    /** Rows per page of every paged list. */
    static final int PAGE_SIZE = 3;

    private CollocationRoutes() {
    }

    static void register(Backend backend) {
        backend.route("/service/collocation/all_collocation_list/", request -> square(backend, request));
        backend.route("/service/collocation/details/", request -> details(backend, request));
        backend.route("/service/collocation/create", request -> create(backend, request));
        backend.route("/service/collocationLike/like", request -> like(backend, request));
        backend.route("/service/collocationDemand/", request -> demand(backend, request));
        backend.route("/service/tag/get_tags_json/", request -> Backend.Answer.success(
                byField(state(backend).getAsJsonArray("styleTags"), "categoryValue", UserRoutes.last(request))));
        backend.route("/service/dictionaryData/get_dictionary_data_json/", request -> Backend.Answer.success(
                byField(state(backend).getAsJsonArray("occasions"), "dictValue", UserRoutes.last(request))));
        backend.route("/service/tag/get_categorytags_json/", request -> statureTags(backend, request));
    }

    // ---- state ----

    static JsonObject state(Backend backend) {
        return backend.data.getAsJsonObject("collocation");
    }

    static JsonObject byId(JsonArray array, String id) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonArray byField(JsonArray array, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement element : array) {
            if (LoginRoutes.string(element.getAsJsonObject(), field).equals(value)) {
                found.add(element);
            }
        }
        return found;
    }

    static String nextId(JsonArray array) {
        int max = 0;
        for (JsonElement element : array) {
            max = Math.max(max, element.getAsJsonObject().get("id").getAsInt());
        }
        return String.valueOf(max + 1);
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** The path segment at the index, counted back from the end (0 is the last). */
    static String segment(Backend.Request request, int fromEnd) {
        String[] parts = request.path.split("/");
        return parts[parts.length - 1 - fromEnd];
    }

    /** One page (from 1) of the rows, newest first: "list" and "isLastPage". */
    static JsonObject page(JsonArray rows, int page) {
        JsonArray newest = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            newest.add(rows.get(i));
        }
        return Backend.page(newest, page, PAGE_SIZE);
    }

    /** The member as the app's Member bean reads it, with whether the caller follows it. */
    static JsonObject member(Backend backend, JsonObject caller, String id) {
        JsonObject member = LoginRoutes.member(backend, id);
        JsonObject row = new JsonObject();
        for (String key : new String[] {"id", "nickname", "name", "headImage", "rank", "gender"}) {
            row.addProperty(key, LoginRoutes.string(member, key));
        }
        row.addProperty("isAttention", caller != null && UserRoutes.follow(caller, id) != null);
        return row;
    }

    /** An item as the app's ItemsEntity reads it: a mall goods by its id, else as it was posted. */
    static JsonObject item(Backend backend, JsonObject stored) {
        JsonObject goods = byId(backend.data.getAsJsonObject("mall").getAsJsonArray("goods"), stored.get("id").getAsString());
        if (goods == null) {
            return stored;
        }
        JsonObject item = new JsonObject();
        item.add("id", goods.get("id"));
        item.add("productName", goods.get("name"));
        item.add("productPrice", goods.get("price"));
        item.addProperty("productPhoto", "http://203.0.113.10:4080" + goods.get("image").getAsString());
        return item;
    }

    /** A stored collocation as the app's Collocation and CollocationInfo beans read it. */
    static JsonObject collocation(Backend backend, JsonObject caller, JsonObject stored) {
        JsonObject row = stored.deepCopy();
        row.remove("likes");
        row.remove("memberId");
        row.remove("demandId");
        JsonArray likes = stored.getAsJsonArray("likes");
        row.addProperty("likeCount", String.valueOf(likes.size()));
        row.addProperty("isLike", caller != null && contains(likes, caller.get("id").getAsString()));
        JsonArray items = new JsonArray();
        float total = 0;
        for (JsonElement element : stored.getAsJsonArray("items")) {
            JsonObject item = item(backend, element.getAsJsonObject());
            total += item.get("productPrice").getAsFloat();
            items.add(item);
        }
        row.add("items", items);
        row.addProperty("totalPrice", String.format("%.2f", total));
        row.addProperty("itemCount", String.valueOf(stored.getAsJsonArray("items").size()));
        row.add("member", member(backend, caller, stored.get("memberId").getAsString()));
        return row;
    }

    /** Each stored element as the app reads it. */
    static JsonArray rows(JsonArray stored, UnaryOperator<JsonObject> row) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : stored) {
            rows.add(row.apply(element.getAsJsonObject()));
        }
        return rows;
    }

    static JsonArray collocations(Backend backend, JsonObject caller, JsonArray stored) {
        return rows(stored, row -> collocation(backend, caller, row));
    }

    /** A stored demand as the app's CollocationDemand bean reads it. */
    static JsonObject demand(Backend backend, JsonObject caller, JsonObject stored) {
        JsonObject state = state(backend);
        JsonObject row = stored.deepCopy();
        row.remove("memberId");
        row.add("member", member(backend, caller, stored.get("memberId").getAsString()));
        JsonArray tags = new JsonArray();
        for (JsonElement id : stored.getAsJsonArray("tags")) {
            tags.add(byId(state.getAsJsonArray("styleTags"), id.getAsString()));
        }
        row.add("tags", tags);
        JsonArray occasions = byField(state.getAsJsonArray("occasions"), "dictdataValue",
                LoginRoutes.string(stored, "occasions"));
        row.add("occasions", occasions.size() == 0 ? null : occasions.get(0));
        row.addProperty("collocationCount", String.valueOf(proposals(backend, stored.get("id").getAsString()).size()));
        return row;
    }

    static JsonArray demands(Backend backend, JsonObject caller, JsonArray stored) {
        return rows(stored, row -> demand(backend, caller, row));
    }

    /** The stored collocations made for the demand. */
    static JsonArray proposals(Backend backend, String demandId) {
        return byField(state(backend).getAsJsonArray("collocations"), "demandId", demandId);
    }

    // ---- collocations ----

    static Backend.Answer square(Backend backend, Backend.Request request) {
        JsonObject caller = LoginRoutes.sessionMember(backend, request);
        JsonArray all = collocations(backend, caller, state(backend).getAsJsonArray("collocations"));
        return Backend.Answer.success(page(all, Integer.parseInt(UserRoutes.last(request))));
    }

    static Backend.Answer details(Backend backend, Backend.Request request) {
        JsonObject stored = byId(state(backend).getAsJsonArray("collocations"), UserRoutes.last(request));
        if (stored == null) {
            return LoginRoutes.status("error");
        }
        return Backend.Answer.success(collocation(backend, LoginRoutes.sessionMember(backend, request), stored));
    }

    /** Like and unlike are one request: the member's like is added, or taken back if present. */
    static Backend.Answer like(Backend backend, Backend.Request request) {
        JsonObject body = LoginRoutes.json(request);
        JsonObject stored = byId(state(backend).getAsJsonArray("collocations"), LoginRoutes.string(body, "collocationId"));
        String memberId = LoginRoutes.string(body, "memberId");
        if (stored == null || LoginRoutes.member(backend, memberId) == null) {
            return LoginRoutes.status("error");
        }
        JsonArray likes = stored.getAsJsonArray("likes");
        for (int i = 0; i < likes.size(); i++) {
            if (likes.get(i).getAsString().equals(memberId)) {
                likes.remove(i);
                return LoginRoutes.status("success");
            }
        }
        likes.add(memberId);
        return LoginRoutes.status("success");
    }

    /** A designer's collocation for a demand; each item keeps the mall product's id as its id. */
    static Backend.Answer create(Backend backend, Backend.Request request) {
        JsonObject body = LoginRoutes.json(request);
        JsonArray all = state(backend).getAsJsonArray("collocations");
        if (byId(state(backend).getAsJsonArray("demands"), LoginRoutes.string(body, "demandId")) == null
                || LoginRoutes.member(backend, LoginRoutes.string(body, "memberId")) == null) {
            return LoginRoutes.status("error");
        }
        JsonObject stored = new JsonObject();
        stored.addProperty("id", nextId(all));
        stored.addProperty("memberId", LoginRoutes.string(body, "memberId"));
        stored.addProperty("demandId", LoginRoutes.string(body, "demandId"));
        for (String key : new String[] {"photo", "writePublic", "writeOneself"}) {
            stored.addProperty(key, LoginRoutes.string(body, key));
        }
        stored.addProperty("modifyDate", String.valueOf(System.currentTimeMillis()));
        stored.addProperty("isAdopt", false);
        JsonArray items = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("items")) {
            JsonObject posted = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", LoginRoutes.string(posted, "productId"));
            item.addProperty("productName", LoginRoutes.string(posted, "productName"));
            item.addProperty("productPrice", LoginRoutes.string(posted, "productPrice"));
            item.addProperty("productPhoto", LoginRoutes.string(posted, "productPhoto"));
            items.add(item);
        }
        stored.add("items", items);
        stored.add("likes", new JsonArray());
        all.add(stored);
        return LoginRoutes.status("success");
    }

    // ---- demands ----

    static Backend.Answer demand(Backend backend, Backend.Request request) {
        JsonObject state = state(backend);
        JsonArray all = state.getAsJsonArray("demands");
        JsonObject caller = LoginRoutes.sessionMember(backend, request);
        String path = request.path;
        if (path.endsWith("/release")) {
            return release(backend, LoginRoutes.json(request));
        }
        if (path.endsWith("/additional")) {
            JsonObject body = LoginRoutes.json(request);
            JsonObject stored = byId(all, LoginRoutes.string(body, "demandId"));
            if (stored == null || LoginRoutes.string(body, "content").isEmpty()) {
                return LoginRoutes.status("error");
            }
            JsonObject additional = new JsonObject();
            additional.addProperty("id", String.valueOf(stored.getAsJsonArray("additional").size() + 1));
            additional.addProperty("content", LoginRoutes.string(body, "content"));
            additional.addProperty("createDate", String.valueOf(System.currentTimeMillis()));
            stored.getAsJsonArray("additional").add(additional);
            return LoginRoutes.status("success");
        }
        if (path.endsWith("/modify_reward")) {
            JsonObject body = LoginRoutes.json(request);
            JsonObject stored = byId(all, LoginRoutes.string(body, "id"));
            if (stored == null) {
                return LoginRoutes.status("error");
            }
            int raised = stored.get("reReward").getAsInt() + Integer.parseInt(LoginRoutes.string(body, "reward"));
            stored.addProperty("reReward", String.valueOf(raised));
            return LoginRoutes.status("success");
        }
        if (path.contains("/adopt/")) {
            JsonObject stored = byId(all, segment(request, 1));
            JsonObject chosen = byId(proposals(backend, segment(request, 1)), UserRoutes.last(request));
            if (stored == null || chosen == null || "2".equals(LoginRoutes.string(stored, "status"))) {
                return LoginRoutes.status("error");
            }
            stored.addProperty("status", "2");
            chosen.addProperty("isAdopt", true);
            return LoginRoutes.status("success");
        }
        if (path.contains("/my_demand_details/")) {
            String id = UserRoutes.last(request);
            JsonObject content = new JsonObject();
            content.add("collocations", collocations(backend, caller, proposals(backend, id)));
            JsonArray others = new JsonArray();
            for (JsonElement element : state.getAsJsonArray("collocations")) {
                if (!id.equals(LoginRoutes.string(element.getAsJsonObject(), "demandId")) && others.size() < 2) {
                    others.add(element);
                }
            }
            content.add("guessLikes", collocations(backend, caller, others));
            return Backend.Answer.success(content);
        }
        int pageNumber = Integer.parseInt(UserRoutes.last(request));
        if (path.contains("/my_demand_list/")) {
            JsonArray mine = byField(all, "memberId", segment(request, 1));
            return Backend.Answer.success(page(demands(backend, caller, mine), pageNumber));
        }
        if (path.contains("/all_demand_list/")) {
            return Backend.Answer.success(page(demands(backend, caller, all), pageNumber));
        }
        if (path.contains("/tag_demand_list/")) {
            JsonArray tagged = new JsonArray();
            for (JsonElement element : all) {
                if (contains(element.getAsJsonObject().getAsJsonArray("tags"), segment(request, 1))) {
                    tagged.add(element);
                }
            }
            JsonObject content = new JsonObject();
            content.add("page", page(demands(backend, caller, tagged), pageNumber));
            return Backend.Answer.success(content);
        }
        return LoginRoutes.status("error");
    }

    /** A new demand from the publish body: tags as [{id}], the occasion as its dictdataValue. */
    static Backend.Answer release(Backend backend, JsonObject body) {
        JsonArray all = state(backend).getAsJsonArray("demands");
        if (LoginRoutes.member(backend, LoginRoutes.string(body, "memberId")) == null) {
            return LoginRoutes.status("error");
        }
        JsonObject stored = new JsonObject();
        stored.addProperty("id", nextId(all));
        for (String key : new String[] {"memberId", "description", "reward", "priceBegin", "priceEnd", "endDate",
                "occasions", "height", "weight", "age", "gender", "photo"}) {
            stored.addProperty(key, LoginRoutes.string(body, key));
        }
        stored.addProperty("reReward", LoginRoutes.string(body, "reward"));
        String now = String.valueOf(System.currentTimeMillis());
        stored.addProperty("createDate", now);
        stored.addProperty("modifyDate", now);
        stored.addProperty("status", "1");
        JsonArray tags = new JsonArray();
        if (body.has("tags")) {
            for (JsonElement tag : body.getAsJsonArray("tags")) {
                tags.add(tag.getAsJsonObject().get("id").getAsString());
            }
        }
        stored.add("tags", tags);
        stored.add("additional", new JsonArray());
        all.add(stored);
        return LoginRoutes.status("success");
    }

    /** .../{category,category,...}: a top-level array, one {tags:[{tagName}]} per category asked. */
    static Backend.Answer statureTags(Backend backend, Backend.Request request) {
        JsonObject groups = state(backend).getAsJsonObject("statureTags");
        JsonArray answer = new JsonArray();
        for (String category : UserRoutes.last(request).split(",")) {
            JsonArray tags = new JsonArray();
            if (groups.has(category)) {
                for (JsonElement name : groups.getAsJsonArray(category)) {
                    JsonObject tag = new JsonObject();
                    tag.add("tagName", name);
                    tags.add(tag);
                }
            }
            JsonObject group = new JsonObject();
            group.add("tags", tags);
            answer.add(group);
        }
        return Backend.Answer.json(answer.toString());
    }
}
