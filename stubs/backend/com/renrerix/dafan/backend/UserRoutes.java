/*
 * Backend replacement, user centre: follow and unfollow, following and fans lists, the sign-in
 * calendar and sign-in, the daily draw and the ad positions of the sign-in and draw screens. State
 * lives in backend.data: each member's "attentions" and "signDates", and "usercenter" (ads, draws).
 */
package com.renrerix.dafan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Random;

public final class UserRoutes {

    static final int PAGE_SIZE = 10;
    /** Coins a sign-in gives. */
    static final int SIGN_COINS = 5;
    /** The six cells of the draw. */
    static final int[] DRAW_COINS = {5, 10, 16, 20, 50, 100};
    private static final Random RANDOM = new Random();

    private UserRoutes() {
    }

    static void register(Backend backend) {
        backend.route("/service/memberAttention/", request -> attention(backend, request));
        backend.route("/service/memberSign/getMemberSignYear/", request -> signYear(backend, request));
        backend.route("/service/memberSign/saveMemberSign", request -> sign(backend, request));
        backend.route("/service/adPosition/get_ad/ad_module_sign", request -> ads(backend, "ad_module_sign"));
        backend.route("/service/adPosition/get_ad/ad_module_draw", request -> ads(backend, "ad_module_draw"));
        backend.route("/service/goldCoins/taskDraw/", request -> draw(backend, request));
        backend.route("/service/goldCoins/drawFinish", request -> drawFinish(backend, request));
    }

    static String last(Backend.Request request) {
        return request.path.substring(request.path.lastIndexOf('/') + 1);
    }

    // ---- follows ----

    static JsonObject follow(JsonObject member, String id) {
        for (JsonElement follow : member.getAsJsonArray("attentions")) {
            if (follow.getAsJsonObject().get("memberId").getAsString().equals(id)) {
                return follow.getAsJsonObject();
            }
        }
        return null;
    }

    /** The member as a row of a list: nickname, avatar and whether the caller follows it. */
    static JsonObject row(Backend backend, JsonObject caller, String id) {
        JsonObject member = LoginRoutes.member(backend, id);
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("nickname", member.get("nickname").getAsString());
        row.addProperty("headImage", member.get("headImage").getAsString());
        row.addProperty("isAttention", follow(caller, id) != null);
        return row;
    }

    static Backend.Answer attention(Backend backend, Backend.Request request) {
        JsonObject me = LoginRoutes.sessionMember(backend, request);
        if (me == null) {
            return LoginRoutes.unLogin();
        }
        String id = last(request);
        if (request.path.contains("/addAttention/")) {
            if (LoginRoutes.member(backend, id) == null || id.equals(me.get("id").getAsString())) {
                return LoginRoutes.status("error");
            }
            if (follow(me, id) == null) {
                JsonObject follow = new JsonObject();
                follow.addProperty("memberId", id);
                follow.addProperty("createDate", System.currentTimeMillis());
                me.getAsJsonArray("attentions").add(follow);
            }
            return LoginRoutes.status("success");
        }
        if ("DELETE".equals(request.method)) {
            JsonObject follow = follow(me, id);
            if (follow == null) {
                return LoginRoutes.status("error");
            }
            me.getAsJsonArray("attentions").remove(follow);
            return LoginRoutes.status("success");
        }
        boolean fans = request.path.contains("/fans_list/");
        JsonArray all = new JsonArray();
        if (fans) {
            for (JsonElement element : backend.data.getAsJsonArray("members")) {
                JsonObject follow = follow(element.getAsJsonObject(), me.get("id").getAsString());
                if (follow != null) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("memberId", element.getAsJsonObject().get("id").getAsString());
                    entry.add("createDate", follow.get("createDate"));
                    entry.add("memberJson", row(backend, me, entry.get("memberId").getAsString()));
                    all.add(entry);
                }
            }
        } else {
            for (JsonElement element : me.getAsJsonArray("attentions")) {
                JsonObject entry = element.getAsJsonObject().deepCopy();
                entry.add("attentionMember", row(backend, me, entry.get("memberId").getAsString()));
                all.add(entry);
            }
        }
        return Backend.Answer.success(Backend.page(all, Integer.parseInt(id), PAGE_SIZE));
    }

    // ---- sign-in ----

    static boolean signed(JsonObject member, LocalDate day) {
        return member.getAsJsonArray("signDates").contains(new com.google.gson.JsonPrimitive(day.toString()));
    }

    /**
     * The calendar of this month: first day, number of days, the days signed, the run of days
     * signed up to today, and today's state: "0" not signed, "2" signed and the draw is open,
     * "1" signed and drawn.
     */
    static Backend.Answer signYear(Backend backend, Backend.Request request) {
        JsonObject member = LoginRoutes.member(backend, last(request));
        if (LoginRoutes.sessionMember(backend, request) == null || member == null) {
            return LoginRoutes.unLogin();
        }
        LocalDate today = LocalDate.now();
        LocalDate first = today.withDayOfMonth(1);
        int run = 0;
        for (LocalDate day = signed(member, today) ? today : today.minusDays(1); signed(member, day); day = day.minusDays(1)) {
            run++;
        }
        JsonArray list = new JsonArray();
        for (JsonElement date : member.getAsJsonArray("signDates")) {
            JsonObject record = new JsonObject();
            record.add("signDate", date);
            list.add(record);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("continueDays", String.valueOf(run));
        answer.addProperty("firstDate", first.toString());
        answer.addProperty("isSign", !signed(member, today) ? "0" : drawn(backend, member) ? "1" : "2");
        answer.addProperty("sectionDay", String.valueOf(today.lengthOfMonth()));
        answer.add("list", list);
        return Backend.Answer.json(answer.toString());
    }

    /** POST saveMemberSign {memberId}: today's sign-in, once a day, adds coins. */
    static Backend.Answer sign(Backend backend, Backend.Request request) {
        JsonObject me = LoginRoutes.sessionMember(backend, request);
        if (me == null) {
            return LoginRoutes.unLogin();
        }
        JsonObject member = LoginRoutes.member(backend, LoginRoutes.string(LoginRoutes.json(request), "memberId"));
        if (member != me || signed(me, LocalDate.now())) {
            return LoginRoutes.status("error");
        }
        me.getAsJsonArray("signDates").add(LocalDate.now().toString());
        addCoins(me, SIGN_COINS);
        return LoginRoutes.status("success");
    }

    static void addCoins(JsonObject member, int coins) {
        member.addProperty("goldCoins", String.valueOf(member.get("goldCoins").getAsInt() + coins));
    }

    // ---- draw ----

    static JsonObject draws(Backend backend) {
        return backend.data.getAsJsonObject("usercenter").getAsJsonObject("draws");
    }

    static boolean drawn(Backend backend, JsonObject member) {
        JsonElement day = draws(backend).getAsJsonObject("days").get(member.get("id").getAsString());
        return day != null && day.getAsString().equals(LocalDate.now().toString());
    }

    /** GET taskDraw/{id}: once a day after signing in, one of the six cells' coins; else 0. */
    static Backend.Answer draw(Backend backend, Backend.Request request) {
        JsonObject member = LoginRoutes.member(backend, last(request));
        int coins = 0;
        if (member != null && signed(member, LocalDate.now()) && !drawn(backend, member)) {
            coins = DRAW_COINS[RANDOM.nextInt(DRAW_COINS.length)];
            addCoins(member, coins);
            draws(backend).getAsJsonObject("days").addProperty(member.get("id").getAsString(), LocalDate.now().toString());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("coins", coins);
        return Backend.Answer.json(answer.toString());
    }

    /** POST drawFinish {memberId, coins}: the share of today's draws that won fewer coins. */
    static Backend.Answer drawFinish(Backend backend, Backend.Request request) {
        int coins = Integer.parseInt(LoginRoutes.string(LoginRoutes.json(request), "coins"));
        JsonArray today = draws(backend).getAsJsonArray("coins");
        today.add(coins);
        int fewer = 0;
        for (JsonElement other : today) {
            fewer += other.getAsInt() < coins ? 1 : 0;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("conisPercentage", (100 * fewer / today.size()) + "%");
        return Backend.Answer.json(answer.toString());
    }

    // ---- ads ----

    static Backend.Answer ads(Backend backend, String module) {
        return Backend.Answer.success(backend.data.getAsJsonObject("usercenter").getAsJsonObject("ads")
                .get(module));
    }
}
