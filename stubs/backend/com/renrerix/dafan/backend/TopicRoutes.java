/*
 * Backend replacement, circles and topics: the topic index (all, per member, per circle) with
 * paging, followed circles, circle categories, follow and unfollow a circle, new topics, praises,
 * replies, favourites and the expert (talent) lists. State lives in backend.data under "topic";
 * members and who follows whom come from "members" (LoginRoutes, UserRoutes).
 */
package com.renrerix.dafan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class TopicRoutes {

    /** Rows per page of every paged list. */
    static final int PAGE_SIZE = 2;

    static void register(Backend backend) {
        backend.route("/service/circleTopic/", request -> circleTopic(backend, request));
        backend.route("/service/circleFocus/", request -> circleFocus(backend, request));
        backend.route("/service/circle/category/index", request -> categories(backend, request));
        backend.route("/service/circleTalent/", request -> talents(backend, request));
    }

    // ---- state ----

    static JsonObject topic(Backend backend) {
        return backend.data.getAsJsonObject("topic");
    }

    static JsonArray array(Backend backend, String key) {
        return topic(backend).getAsJsonArray(key);
    }

    static JsonObject find(JsonArray array, String id) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static String nextId(JsonArray array) {
        int id = 0;
        for (JsonElement element : array) {
            id = Math.max(id, element.getAsJsonObject().get("id").getAsInt());
        }
        return String.valueOf(id + 1);
    }

    static String viewerId(JsonObject viewer) {
        return viewer == null ? "" : viewer.get("id").getAsString();
    }

    /** The circle ids the member follows (created empty on first use). */
    static JsonArray focus(Backend backend, String memberId) {
        JsonObject focus = topic(backend).getAsJsonObject("focus");
        if (!focus.has(memberId)) {
            focus.add(memberId, new JsonArray());
        }
        return focus.getAsJsonArray(memberId);
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    static void remove(JsonArray array, String value) {
        for (int i = array.size() - 1; i >= 0; i--) {
            if (array.get(i).getAsString().equals(value)) {
                array.remove(i);
            }
        }
    }

    /** Whether the viewer follows the member. */
    static boolean follows(JsonObject viewer, String memberId) {
        return viewer != null && UserRoutes.follow(viewer, memberId) != null;
    }

    // ---- beans as the app reads them ----

    static JsonObject memberJson(Backend backend, JsonObject viewer, String memberId) {
        JsonObject member = LoginRoutes.publicMember(LoginRoutes.member(backend, memberId));
        member.remove("attentions");
        member.addProperty("isAttention", follows(viewer, memberId));
        return member;
    }

    static JsonObject circleJson(Backend backend, JsonObject viewer, JsonObject circle) {
        JsonObject json = circle.deepCopy();
        int members = 0;
        for (String memberId : topic(backend).getAsJsonObject("focus").keySet()) {
            if (contains(focus(backend, memberId), circle.get("id").getAsString())) {
                members++;
            }
        }
        json.addProperty("memberCount", String.valueOf(members));
        json.addProperty("isAttentioned", viewer != null
                && contains(focus(backend, viewerId(viewer)), circle.get("id").getAsString()));
        return json;
    }

    static JsonObject replyJson(Backend backend, JsonObject reply) {
        JsonObject json = reply.deepCopy();
        JsonObject member = LoginRoutes.member(backend, reply.get("memberId").getAsString());
        JsonObject beMember = LoginRoutes.member(backend, reply.get("beMemberId").getAsString());
        json.addProperty("memberNickname", member.get("nickname").getAsString());
        json.addProperty("memberHeadImage", member.get("headImage").getAsString());
        json.addProperty("beMemberNickname", beMember.get("nickname").getAsString());
        json.addProperty("beMemberHeadImage", beMember.get("headImage").getAsString());
        return json;
    }

    static JsonObject praiseJson(Backend backend, JsonObject viewer, JsonObject praise) {
        JsonObject json = praise.deepCopy();
        String memberId = praise.get("memberId").getAsString();
        JsonObject member = LoginRoutes.member(backend, memberId);
        json.addProperty("memberNickname", member.get("nickname").getAsString());
        json.addProperty("memberHeadImage", member.get("headImage").getAsString());
        json.addProperty("isAttentioned", follows(viewer, memberId));
        return json;
    }

    /** The replies (newest first) or praises (oldest first) of one topic. */
    static JsonArray ofTopic(Backend backend, String key, String topicId) {
        JsonArray list = new JsonArray();
        for (JsonElement element : array(backend, key)) {
            if (element.getAsJsonObject().get("topicId").getAsString().equals(topicId)) {
                if ("replies".equals(key)) {
                    list.add(replyJson(backend, element.getAsJsonObject()));
                } else {
                    list.add(element);
                }
            }
        }
        if ("replies".equals(key)) {
            JsonArray newestFirst = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) {
                newestFirst.add(list.get(i));
            }
            return newestFirst;
        }
        return list;
    }

    static JsonObject topicJson(Backend backend, JsonObject viewer, JsonObject topic) {
        String id = topic.get("id").getAsString();
        JsonObject json = new JsonObject();
        for (String key : new String[] {"id", "title", "content", "createDate", "browseCount", "isGood"}) {
            json.add(key, topic.get(key));
        }
        JsonArray replies = ofTopic(backend, "replies", id);
        JsonArray praises = new JsonArray();
        boolean praised = false;
        for (JsonElement praise : ofTopic(backend, "praises", id)) {
            praises.add(praiseJson(backend, viewer, praise.getAsJsonObject()));
            praised |= praise.getAsJsonObject().get("memberId").getAsString().equals(viewerId(viewer));
        }
        json.addProperty("praiseCount", String.valueOf(praises.size()));
        json.addProperty("commentCount", String.valueOf(replies.size()));
        json.addProperty("isPraise", praised);
        json.add("member", memberJson(backend, viewer, topic.get("memberId").getAsString()));
        json.add("circle", circleJson(backend, viewer, find(array(backend, "circles"), topic.get("circleId").getAsString())));
        JsonArray images = new JsonArray();
        for (JsonElement image : topic.getAsJsonArray("images")) {
            JsonObject copy = image.getAsJsonObject().deepCopy();
            copy.addProperty("topicId", id);
            images.add(copy);
        }
        json.add("circleTopicImages", images);
        json.add("circleTopicReplies", replies);
        json.add("circleTopicPraises", praises);
        return json;
    }

    /** {status: success, content: {list, isLastPage}} for one page of the rows. */
    static Backend.Answer page(JsonArray rows, int page) {
        return Backend.Answer.success(Backend.page(rows, page, PAGE_SIZE));
    }

    // ---- routes ----

    /**
     * circleTopic/index/{page}, index/{memberId}/{page}, circle_index/{circleId}/{page}, new,
     * reply (POST), reply/{topicId}/{page}, praise/{topicId} (POST, DELETE),
     * praise/{topicId}/{page}, favourite/{topicId}.
     */
    static Backend.Answer circleTopic(Backend backend, Backend.Request request) {
        JsonObject viewer = LoginRoutes.sessionMember(backend, request);
        String[] parts = request.path.substring("/service/circleTopic/".length()).split("/");
        String action = parts[0];
        int last = parts.length > 1 ? parseInt(parts[parts.length - 1]) : 0;
        if ("index".equals(action) || "circle_index".equals(action)) {
            if ("index".equals(action) && parts.length == 2 && viewer == null) {
                return LoginRoutes.unLogin();
            }
            JsonArray rows = new JsonArray();
            JsonArray topics = array(backend, "topics");
            for (int i = topics.size() - 1; i >= 0; i--) {
                JsonObject topic = topics.get(i).getAsJsonObject();
                String owner = topic.get("circle_index".equals(action) ? "circleId" : "memberId").getAsString();
                if (parts.length == 2 || owner.equals(parts[1])) {
                    rows.add(topicJson(backend, viewer, topic));
                }
            }
            return page(rows, last);
        }
        if (("reply".equals(action) || "praise".equals(action)) && parts.length == 3) {
            JsonArray rows = new JsonArray();
            for (JsonElement row : ofTopic(backend, "reply".equals(action) ? "replies" : "praises", parts[1])) {
                rows.add("reply".equals(action) ? row : praiseJson(backend, viewer, row.getAsJsonObject()));
            }
            return page(rows, last);
        }
        if (viewer == null) {
            return LoginRoutes.unLogin();
        }
        long now = System.currentTimeMillis();
        if ("new".equals(action)) {
            JsonObject post = LoginRoutes.json(request);
            if (find(array(backend, "circles"), post.get("circleId").getAsString()) == null) {
                return LoginRoutes.status("error");
            }
            JsonObject topic = new JsonObject();
            topic.addProperty("id", nextId(array(backend, "topics")));
            topic.add("circleId", post.get("circleId"));
            topic.addProperty("memberId", viewerId(viewer));
            topic.add("title", post.get("title"));
            topic.add("content", post.get("content"));
            topic.addProperty("createDate", String.valueOf(now));
            topic.addProperty("browseCount", "0");
            topic.addProperty("isGood", "0");
            topic.add("images", post.has("circleTopicImages") ? post.get("circleTopicImages") : new JsonArray());
            array(backend, "topics").add(topic);
            return LoginRoutes.status("success");
        }
        if ("reply".equals(action)) {
            JsonObject body = LoginRoutes.json(request);
            JsonObject topic = find(array(backend, "topics"), body.get("topicId").getAsString());
            if (topic == null) {
                return LoginRoutes.status("error");
            }
            JsonObject replied = body.has("replyId") ? find(array(backend, "replies"), body.get("replyId").getAsString()) : null;
            JsonObject reply = new JsonObject();
            reply.addProperty("id", nextId(array(backend, "replies")));
            reply.add("topicId", topic.get("id"));
            reply.add("content", body.get("content"));
            reply.addProperty("memberId", viewerId(viewer));
            reply.add("beMemberId", replied != null ? replied.get("memberId") : topic.get("memberId"));
            if (replied != null) {
                reply.add("replyId", replied.get("id"));
            }
            reply.addProperty("createDate", String.valueOf(now));
            array(backend, "replies").add(reply);
            return LoginRoutes.status("success");
        }
        JsonObject topic = parts.length == 2 ? find(array(backend, "topics"), parts[1]) : null;
        if (topic == null) {
            return LoginRoutes.status("error");
        }
        if ("praise".equals(action)) {
            JsonArray praises = array(backend, "praises");
            JsonObject own = null;
            for (JsonElement praise : praises) {
                JsonObject row = praise.getAsJsonObject();
                if (row.get("topicId").getAsString().equals(parts[1]) && row.get("memberId").getAsString().equals(viewerId(viewer))) {
                    own = row;
                }
            }
            if ("DELETE".equals(request.method)) {
                if (own == null) {
                    return LoginRoutes.status("error");
                }
                praises.remove(own);
            } else {
                if (own != null) {
                    return LoginRoutes.status("error");
                }
                JsonObject praise = new JsonObject();
                praise.addProperty("id", nextId(praises));
                praise.addProperty("topicId", parts[1]);
                praise.addProperty("memberId", viewerId(viewer));
                praise.addProperty("createDate", String.valueOf(now));
                praises.add(praise);
            }
            return LoginRoutes.status("success");
        }
        if ("favourite".equals(action)) {
            JsonObject favourite = new JsonObject();
            favourite.addProperty("topicId", parts[1]);
            favourite.addProperty("memberId", viewerId(viewer));
            array(backend, "favourites").add(favourite);
            return LoginRoutes.status("success");
        }
        return LoginRoutes.status("error");
    }

    static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** circleFocus/focusList, circleFocus/new/{circleId} (POST), circleFocus/{circleId} (DELETE). */
    static Backend.Answer circleFocus(Backend backend, Backend.Request request) {
        JsonObject viewer = LoginRoutes.sessionMember(backend, request);
        if (viewer == null) {
            return LoginRoutes.unLogin();
        }
        String rest = request.path.substring("/service/circleFocus/".length());
        JsonArray focus = focus(backend, viewerId(viewer));
        if ("focusList".equals(rest)) {
            JsonArray circles = new JsonArray();
            for (JsonElement circle : array(backend, "circles")) {
                if (contains(focus, circle.getAsJsonObject().get("id").getAsString())) {
                    circles.add(circleJson(backend, viewer, circle.getAsJsonObject()));
                }
            }
            return Backend.Answer.success(circles);
        }
        String circleId = rest.startsWith("new/") ? rest.substring(4) : rest;
        if (find(array(backend, "circles"), circleId) == null) {
            return LoginRoutes.status("error");
        }
        remove(focus, circleId);
        if (rest.startsWith("new/")) {
            focus.add(circleId);
        }
        return LoginRoutes.status("success");
    }

    /** circle/category/index: the viewer's followed circles first, then each category's circles. */
    static Backend.Answer categories(Backend backend, Backend.Request request) {
        JsonObject viewer = LoginRoutes.sessionMember(backend, request);
        JsonArray groups = new JsonArray();
        if (viewer != null) {
            JsonObject followed = new JsonObject();
            followed.addProperty("dictdataValue", "circle_category_focusList");
            followed.addProperty("dictdataName", "我的关注");
            followed.add("circleJsons", new JsonArray());
            groups.add(followed);
        }
        for (JsonElement category : array(backend, "categories")) {
            JsonObject group = category.getAsJsonObject().deepCopy();
            group.add("circleJsons", new JsonArray());
            groups.add(group);
        }
        for (JsonElement circle : array(backend, "circles")) {
            JsonObject json = circleJson(backend, viewer, circle.getAsJsonObject());
            for (JsonElement group : groups) {
                String value = group.getAsJsonObject().get("dictdataValue").getAsString();
                if (value.equals(json.get("dictdataValue").getAsString())
                        || ("circle_category_focusList".equals(value) && json.get("isAttentioned").getAsBoolean())) {
                    group.getAsJsonObject().getAsJsonArray("circleJsons").add(json);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("content", groups);
        return Backend.Answer.json(answer.toString());
    }

    /** circleTalent/category: the expert categories; circleTalent/{value}: their experts. */
    static Backend.Answer talents(Backend backend, Backend.Request request) {
        JsonObject viewer = LoginRoutes.sessionMember(backend, request);
        String value = request.path.substring("/service/circleTalent/".length());
        JsonArray categories = new JsonArray();
        for (JsonElement talent : array(backend, "talents")) {
            JsonObject category = talent.getAsJsonObject();
            if ("category".equals(value)) {
                JsonObject json = new JsonObject();
                json.add("dictdataValue", category.get("dictdataValue"));
                json.add("dictdataName", category.get("dictdataName"));
                categories.add(json);
            } else if (category.get("dictdataValue").getAsString().equals(value)) {
                JsonArray list = new JsonArray();
                for (JsonElement memberId : category.getAsJsonArray("members")) {
                    JsonObject member = LoginRoutes.member(backend, memberId.getAsString());
                    JsonObject expert = new JsonObject();
                    expert.addProperty("id", member.get("id").getAsInt());
                    expert.add("nickname", member.get("nickname"));
                    expert.addProperty("isAttention", follows(viewer, memberId.getAsString()));
                    list.add(expert);
                }
                JsonObject content = new JsonObject();
                content.add("list", list);
                return Backend.Answer.success(content);
            }
        }
        return Backend.Answer.success(categories);
    }
}
