// 账号服务的替身：用户、短信验证码、登录会话
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.on;

class Accounts {

    static class User {
        String id, loginName, password, userType, name, mobileNO, email, companyName, amount;
        List<String> tasks = new ArrayList<>();
    }

    static final List<User> users = new ArrayList<>();
    private static final Map<String, User> sessions = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    static User bySid(String sid) {
        return sid == null ? null : sessions.get(sid);
    }

    static User byLogin(String loginName) {
        for (User u : users) if (u.loginName.equals(loginName)) return u;
        return null;
    }

    private static void checkCode(String mobileNo, String code) {
        if (code == null || !code.equals(codes.get(mobileNo))) throw new Backend.Fail("10002", "验证码错误");
        codes.remove(mobileNo);
    }

    static void routes() {
        for (JsonElement e : Backend.data.getAsJsonArray("users")) users.add(Backend.GSON.fromJson(e, User.class));
        on("/user/login.st", r -> {
            User u = byLogin(r.get("loginName"));
            if (u == null || !u.password.equals(r.get("password"))) throw new Backend.Fail("10001", "用户名或密码错误");
            String sid = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
            sessions.put(sid, u);
            return Backend.obj("userType", u.userType, "sid", sid, "name", u.name, "id", u.id);
        });
        on("/app/user/logout", r -> {
            sessions.remove(r.get("sid"));
            return new JsonObject();
        });
        on("/sms/sendValiCode.st", r -> {
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(r.get("mobileNo"), code);
            SmsGateway.send(r.get("mobileNo"), "您的验证码是" + code + "，请勿告诉他人。");
            return new JsonObject();
        });
        on("/user/regist.st", r -> {
            String mobileNo = r.get("mobileNo");
            if (byLogin(mobileNo) != null) throw new Backend.Fail("10003", "该手机号已注册");
            checkCode(mobileNo, r.get("identifyCode"));
            User u = new User();
            u.id = "u" + (users.size() + 1);
            u.loginName = u.name = u.mobileNO = mobileNo;
            u.password = r.get("password");
            u.userType = "reguser";
            u.email = u.companyName = "";
            u.amount = "0";
            users.add(u);
            return new JsonObject();
        });
        on("/user/resetPassword.st", r -> {
            User u = byLogin(r.get("mobileNo"));
            if (u == null) throw new Backend.Fail("10004", "该手机号未注册");
            checkCode(u.loginName, r.get("identifyCode"));
            u.password = r.get("password");
            return new JsonObject();
        });
        on("/personalCenter/modifyPassword.st", r -> {
            User u = null;
            for (User x : users) if (x.name.equals(r.get("userName")) || x.loginName.equals(r.get("userName"))) u = x;
            if (u == null) u = r.user();
            if (!u.password.equals(r.get("password"))) throw new Backend.Fail("20004", "旧密码错误");
            u.password = r.get("newPassword");
            return new JsonObject();
        });
        on("/personalCenter/queryAcctInfo.st", r -> {
            User u = r.user();
            return Backend.obj("mobileNO", u.mobileNO, "email", u.email, "companyName", u.companyName,
                    "amount", u.amount, "name", u.name);
        });
        on("/personalCenter/updateAcctInfo.st", r -> {
            User u = r.user();
            if (!Backend.blank(r.get("email"))) u.email = r.get("email");
            if (!Backend.blank(r.get("companyName"))) u.companyName = r.get("companyName");
            return new JsonObject();
        });
    }
}
