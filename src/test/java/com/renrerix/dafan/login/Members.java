package com.renrerix.dafan.login;

import com.google.gson.JsonObject;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.backend.Backend;
import com.renrerix.dafan.backend.LoginRoutes;
import com.renrerix.dafan.util.PreferenceUtil;

import java.util.UUID;

/**
 * For tests of every area: puts a member of the backend's "members" in the state a finished login
 * leaves (a session in the backend; cookie, member id, avatar, nickname, user name and password in
 * the app's preferences).
 */
public final class Members {

    private Members() {
    }

    public static JsonObject logIn(Backend backend, String id) {
        JsonObject member = LoginRoutes.member(backend, id);
        String session = UUID.randomUUID().toString();
        backend.data.getAsJsonObject("login").getAsJsonObject("sessions").addProperty(session, id);
        PreferenceUtil.putString(Screens.app(), "sp_key_cookie", "JSESSIONID=" + session);
        PreferenceUtil.putString(Screens.app(), "sp_key_member_id", id);
        PreferenceUtil.putString(Screens.app(), "sp_key_member_header", member.get("headImage").getAsString());
        PreferenceUtil.putString(Screens.app(), "SP_KEY_member_nickname", member.get("nickname").getAsString());
        PreferenceUtil.putString(Screens.app(), " sp_key_user_name", member.get("mobile").getAsString());
        PreferenceUtil.putString(Screens.app(), "sp_key_password", member.get("password").getAsString());
        return member;
    }
}
