/*
 * Backend replacement, login and members: the CAS-style exchange (ticket-granting ticket, service
 * ticket, validation giving the member and its session), registration and password reset with an
 * SMS code made and checked here, member data, profile update and avatar upload. State lives in
 * backend.data: "members" (seeded) and "login" (tickets, sessions, SMS codes).
 */
package com.renrerix.dafan.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class LoginRoutes {

    private static final String SSO = "/example-sso/service/tickets";
    /** An SMS code is good for five minutes. */
    static final long CODE_LIFETIME = 5 * 60 * 1000;
    private static final Random RANDOM = new Random();

    private LoginRoutes() {
    }

    static void register(Backend backend) {
        backend.route(SSO, request -> tickets(backend, request));
        backend.route("/example-web/service/shiro-cas", request -> validate(backend, request));
        backend.route("/service/member/register_code", request -> sendCode(backend, request, false));
        backend.route("/service/member/password_code", request -> sendCode(backend, request, true));
        backend.route("/service/member/check_code", request -> status(checkCode(backend, json(request))));
        backend.route("/service/member/register", request -> registerMember(backend, json(request)));
        backend.route("/service/member/update_password", request -> updatePassword(backend, json(request)));
        backend.route("/service/member/memberData/", request -> memberData(backend, request));
        backend.route("/service/member/member_Info", request -> memberInfo(backend, request));
        backend.route("/service/member/member_head_image", request -> headImage(backend, request));
    }

    // ---- state ----

    static JsonObject login(Backend backend) {
        return backend.data.getAsJsonObject("login");
    }

    /** The member with the id, or null. */
    public static JsonObject member(Backend backend, String id) {
        for (JsonElement member : backend.data.getAsJsonArray("members")) {
            if (member.getAsJsonObject().get("id").getAsString().equals(id)) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject memberByMobile(Backend backend, String mobile) {
        for (JsonElement member : backend.data.getAsJsonArray("members")) {
            if (member.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }

    /** The member whose session the request's JSESSIONID cookie names, or null. */
    public static JsonObject sessionMember(Backend backend, Backend.Request request) {
        if (request.cookie == null) {
            return null;
        }
        for (String cookie : request.cookie.split(";")) {
            String[] pair = cookie.trim().split("=", 2);
            JsonElement id = login(backend).getAsJsonObject("sessions").get(pair.length == 2 ? pair[1] : "");
            if ("JSESSIONID".equals(pair[0]) && id != null) {
                return member(backend, id.getAsString());
            }
        }
        return null;
    }

    /** The member as the app's beans read it: without the password. */
    public static JsonObject publicMember(JsonObject member) {
        JsonObject copy = member.deepCopy();
        copy.remove("password");
        return copy;
    }

    // ---- answers ----

    public static Backend.Answer status(String status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        return Backend.Answer.json(answer.toString());
    }

    public static Backend.Answer unLogin() {
        return status("un_login");
    }

    static Backend.Answer text(int code, String body) {
        return new Backend.Answer(code, "text/html;charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    public static JsonObject json(Backend.Request request) {
        return JsonParser.parseString(request.bodyText()).getAsJsonObject();
    }

    static Map<String, String> form(Backend.Request request) {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : request.bodyText().split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    public static String string(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    // ---- CAS ----

    /** POST tickets: username/password give a TGT; POST tickets/{TGT}: service gives an ST. */
    static Backend.Answer tickets(Backend backend, Backend.Request request) {
        Map<String, String> form = form(request);
        String tgt = request.path.substring(SSO.length()).replaceFirst("^/", "");
        if (tgt.isEmpty()) {
            JsonObject member = memberByMobile(backend, form.getOrDefault("username", ""));
            if (member == null || !string(member, "password").equals(form.get("password"))) {
                return text(400, "<html><body><h1>error.authentication.credentials.bad</h1></body></html>");
            }
            String ticket = "TGT-" + UUID.randomUUID();
            login(backend).getAsJsonObject("tgts").addProperty(ticket, string(member, "id"));
            return text(201, "<html><head><title>201 Created</title></head><body><h1>TGT Created</h1>"
                    + "<form action=\"http://203.0.113.10:2080" + SSO + "/" + ticket + "\" method=\"POST\">"
                    + "Service:<input type=\"text\" name=\"service\" value=\"\"><br><input type=\"submit\" "
                    + "value=\"Submit\"></form></body></html>");
        }
        JsonElement id = login(backend).getAsJsonObject("tgts").get(tgt);
        if (id == null || !form.containsKey("service")) {
            return text(400, "TGT unknown");
        }
        String st = "ST-" + UUID.randomUUID();
        JsonObject grant = new JsonObject();
        grant.addProperty("id", id.getAsString());
        grant.addProperty("service", form.get("service"));
        login(backend).getAsJsonObject("sts").add(st, grant);
        return new Backend.Answer(200, "text/plain;charset=UTF-8", st.getBytes(StandardCharsets.UTF_8));
    }

    /** GET shiro-cas?ticket=ST: a valid, unused ST opens a session and answers the member. */
    static Backend.Answer validate(Backend backend, Backend.Request request) {
        String st = request.query == null ? "" : request.query.replaceFirst("^.*ticket=([^&]*).*$", "$1");
        JsonElement grant = login(backend).getAsJsonObject("sts").remove(st);
        if (grant == null) {
            return status("error");
        }
        JsonObject member = member(backend, grant.getAsJsonObject().get("id").getAsString());
        String session = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        login(backend).getAsJsonObject("sessions").addProperty(session, string(member, "id"));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "login_success");
        answer.addProperty("JSESSIONID", session);
        answer.addProperty("id", string(member, "id"));
        answer.addProperty("headerImage", string(member, "headImage"));
        answer.addProperty("nickname", string(member, "nickname"));
        return Backend.Answer.json(answer.toString());
    }

    // ---- registration and password ----

    /** Makes a code for the phone: for a new member (registration) or an existing one (reset). */
    static Backend.Answer sendCode(Backend backend, Backend.Request request, boolean existing) {
        String mobile = string(json(request), "mobile");
        if (!mobile.matches("1\\d{10}")) {
            return status("error");
        }
        boolean exists = memberByMobile(backend, mobile) != null;
        if (exists != existing) {
            return status(exists ? "user_exist" : "user_not_exist");
        }
        JsonObject code = new JsonObject();
        code.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        code.addProperty("time", System.currentTimeMillis());
        login(backend).getAsJsonObject("smsCodes").add(mobile, code);
        return status("success");
    }

    static String checkCode(Backend backend, JsonObject body) {
        JsonObject code = login(backend).getAsJsonObject("smsCodes").getAsJsonObject(string(body, "mobile"));
        if (code == null || !string(code, "code").equals(string(body, "code"))) {
            return "code_error";
        }
        if (System.currentTimeMillis() - code.get("time").getAsLong() > CODE_LIFETIME) {
            return "code_timeout_error";
        }
        return "success";
    }

    static Backend.Answer registerMember(Backend backend, JsonObject body) {
        String checked = checkCode(backend, body);
        String mobile = string(body, "mobile");
        if (!"success".equals(checked)) {
            return status(checked);
        }
        if (memberByMobile(backend, mobile) != null) {
            return status("user_exist");
        }
        login(backend).getAsJsonObject("smsCodes").remove(mobile);
        int id = 0;
        for (JsonElement member : backend.data.getAsJsonArray("members")) {
            id = Math.max(id, member.getAsJsonObject().get("id").getAsInt());
        }
        JsonObject member = new JsonObject();
        member.addProperty("id", String.valueOf(id + 1));
        member.addProperty("username", mobile);
        member.addProperty("mobile", mobile);
        member.addProperty("password", string(body, "password"));
        member.addProperty("nickname", mobile);
        member.addProperty("headImage", "/upload/member/default.jpg");
        member.addProperty("rank", "1");
        member.addProperty("goldCoins", "0");
        member.add("attentions", new JsonArray());
        member.add("signDates", new JsonArray());
        backend.data.getAsJsonArray("members").add(member);
        return status("success");
    }

    static Backend.Answer updatePassword(Backend backend, JsonObject body) {
        String checked = checkCode(backend, body);
        if (!"success".equals(checked)) {
            return status(checked);
        }
        login(backend).getAsJsonObject("smsCodes").remove(string(body, "mobile"));
        memberByMobile(backend, string(body, "mobile")).addProperty("password", string(body, "password"));
        return status("success");
    }

    // ---- member data ----

    /** GET memberData/{id}: the member and its area, for a logged-in caller. */
    static Backend.Answer memberData(Backend backend, Backend.Request request) {
        if (sessionMember(backend, request) == null) {
            return unLogin();
        }
        JsonObject member = member(backend, request.path.substring(request.path.lastIndexOf('/') + 1));
        if (member == null) {
            return status("error");
        }
        JsonObject content = new JsonObject();
        content.add("member", publicMember(member));
        if (member.has("area")) {
            content.add("area", member.get("area"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("content", content);
        return Backend.Answer.json(answer.toString());
    }

    /** PUT member_Info: the keys given replace the logged-in member's. */
    static Backend.Answer memberInfo(Backend backend, Backend.Request request) throws java.io.IOException {
        JsonObject member = sessionMember(backend, request);
        if (member == null) {
            return unLogin();
        }
        for (Map.Entry<String, JsonElement> entry : json(request).entrySet()) {
            switch (entry.getKey()) {
            case "birth":
                // 生日以 "年-月-日" 送来, 以毫秒保存
                String[] ymd = entry.getValue().getAsString().split("-");
                member.addProperty("birth", String.valueOf(java.time.LocalDate.of(Integer.parseInt(ymd[0]),
                        Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2])).atStartOfDay(java.time.ZoneId.systemDefault())
                        .toInstant().toEpochMilli()));
                break;
            case "area":
                member.add("area", area(entry.getValue().getAsString()));
                break;
            case "nickname": case "gender": case "height": case "weight": case "waistline": case "hipline":
                member.add(entry.getKey(), entry.getValue());
                break;
            default:
                break;
            }
        }
        return status("success");
    }

    /** The area of a city or county code, named from the app's own table (assets/city.txt). */
    static JsonObject area(String code) throws java.io.IOException {
        JsonObject area = new JsonObject();
        area.addProperty("id", code);
        for (JsonElement province : JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("src/main/assets/city.txt")), StandardCharsets.UTF_8)).getAsJsonArray()) {
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("albums")) {
                String name = string(province.getAsJsonObject(), "name") + string(city.getAsJsonObject(), "cover");
                if (code.equals(string(city.getAsJsonObject(), "name"))) {
                    area.addProperty("fullName", name);
                }
                for (JsonElement county : city.getAsJsonObject().getAsJsonArray("items")) {
                    if (code.equals(string(county.getAsJsonObject(), "label"))) {
                        area.addProperty("fullName", name + string(county.getAsJsonObject(), "path"));
                    }
                }
            }
        }
        return area;
    }

    /** POST member_head_image (multipart, part "file"): the logged-in member's new avatar. */
    static Backend.Answer headImage(Backend backend, Backend.Request request) {
        JsonObject member = sessionMember(backend, request);
        if (member == null) {
            return unLogin();
        }
        byte[] file = SharedRoutes.filePart(request);
        if (file == null) {
            return status("error");
        }
        String path = "/upload/member/" + string(member, "id") + "-" + UUID.randomUUID() + ".jpg";
        SharedRoutes.uploads(backend).addProperty(path, Base64.getEncoder().encodeToString(file));
        member.addProperty("headImage", path);
        return status("success");
    }
}
