// Part of the cloud stand-in (see CloudServer): accounts, SMS codes, tokens, profile and uploads.
package standin.cloud;

import com.google.gson.JsonObject;
import com.lannero.zddzn.utils.Utils;

import java.security.SecureRandom;

class UserApi {
    /** The paths of WeChat's sign-in, a service that is not rebuilt: a plain stand-in that trades codes it was given. */
    static final String WECHAT = "/sns/";
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(CloudServer cloud) {
        cloud.route("/postsms.php", r -> {
            cloud.newSmsCode(r.need("phoneNum"));
            return "";
        });
        cloud.route("/reg.php", r -> {
            String phone = r.need("username");
            if (cloud.users.containsKey(phone)) {
                throw new CloudServer.Failure(400, "user exists");
            }
            cloud.checkSmsCode(phone, r.get("verfcode"));
            CloudServer.User user = new CloudServer.User();
            user.uid = String.valueOf(cloud.newId());
            user.phone = phone;
            user.password = r.need("password");
            user.token = cloud.newToken();
            cloud.users.put(phone, user);
            return cloud.loginReply(user);
        });
        cloud.route("/login.php", r -> {
            CloudServer.User user = cloud.users.get(r.get("username"));
            if (user == null || !user.password.equals(r.get("password"))) {
                throw new CloudServer.Failure(400, "wrong user name or password");
            }
            user.token = cloud.newToken();
            return cloud.loginReply(user);
        });
        cloud.route("/wx_login.php", r -> {
            for (CloudServer.User user : cloud.users.values()) {
                if (!user.wx.isEmpty() && user.wx.equals(r.get("weixin"))) {
                    user.token = cloud.newToken();
                    return cloud.loginReply(user);
                }
            }
            throw new CloudServer.Failure(400, "no user is bound to this WeChat account");
        });
        // WeChat's sign-in: a code once for a token, with the account's ids; a token for its nickname.
        cloud.route(WECHAT + "oauth2/access_token", r -> {
            String[] account = cloud.wxCodes.remove(r.get("code"));
            JsonObject reply = new JsonObject();
            if (account == null) {
                reply.addProperty("errcode", 40029);
                reply.addProperty("errmsg", "invalid code");
                return reply;
            }
            // The token made here never expires and the reply leaves out expires_in, refresh_token
            // and scope, unlike WeChat's access_token reply, which carries them with access_token,
            // openid and unionid.
            String token = cloud.newToken();
            cloud.wxCodes.put(token, account);
            reply.addProperty("access_token", token);
            reply.addProperty("openid", "o" + account[0]);
            reply.addProperty("unionid", account[0]);
            return reply;
        });
        cloud.route(WECHAT + "userinfo", r -> {
            String[] account = cloud.wxCodes.get(r.get("access_token"));
            JsonObject reply = new JsonObject();
            if (account == null) {
                // WeChat's error replies carry an errmsg beside the errcode; this stub sends the
                // errcode alone.
                reply.addProperty("errcode", 40001);
                return reply;
            }
            // WeChat's userinfo reply also gives openid, sex, headimgurl and other profile fields;
            // this stub gives only the nickname and unionid.
            reply.addProperty("nickname", account[1]);
            reply.addProperty("unionid", account[0]);
            return reply;
        });
        cloud.route("/update_token.php", r -> {
            for (CloudServer.User user : cloud.users.values()) {
                if (user.uid.equals(r.get("uid")) && user.password.equals(r.get("password"))) {
                    user.token = cloud.newToken();
                    JsonObject data = new JsonObject();
                    data.addProperty("token", user.token);
                    return data;
                }
            }
            throw new CloudServer.Failure(401, "wrong user or password");
        });
        cloud.route("/forgot_password.php", r -> {
            String phone = r.need("phoneNum");
            CloudServer.User user = cloud.users.get(phone);
            if (user == null) {
                throw new CloudServer.Failure(400, "no such user");
            }
            cloud.checkSmsCode(phone, r.get("verfcode"));
            // A new password is made and told in the message, as "password:<new>,phone:<phone>".
            String plain = String.valueOf(10000000 + RANDOM.nextInt(90000000));
            user.password = hash(plain);
            return new CloudServer.Message("password:" + plain + ",phone:" + phone);
        });
        cloud.route("/change_password.php", r -> {
            CloudServer.User user = cloud.auth(r);
            if (!user.password.equals(r.get("oldPassword"))) {
                throw new CloudServer.Failure(400, "old password is wrong");
            }
            user.password = r.need("newPassword");
            return "";
        });
        cloud.route("/change_user_info.php", r -> {
            CloudServer.User user = cloud.auth(r);
            if (r.fields.containsKey("phone")) {
                cloud.checkSmsCode(r.get("phone"), r.get("verfcode"));
                cloud.users.remove(user.phone);
                user.phone = r.get("phone");
                user.password = r.need("password");
                cloud.users.put(user.phone, user);
            }
            if (r.fields.containsKey("weixin")) {
                user.wx = r.get("weixin");
            }
            if (r.fields.containsKey("nickName")) {
                user.nickName = r.get("nickName");
            }
            if (r.fields.containsKey("headPic")) {
                user.icon = r.get("headPic");
            }
            return "";
        });
        cloud.route("/unbind_user_info.php", r -> {
            cloud.auth(r).wx = "";
            return "";
        });
        cloud.route("/upload.php", r -> {
            CloudServer.User user = cloud.auth(r);
            byte[] file = r.files.get("file");
            if (file == null) {
                throw new CloudServer.Failure(400, "missing file");
            }
            String path = "upload/" + r.get("type") + "_" + r.get("sid") + "_" + cloud.newId() + ".jpg";
            cloud.uploads.put(path, file);
            if ("user".equals(r.get("type"))) {
                user.icon = path;
            }
            return path;
        });
        // The app's install reports, kept as they come.
        cloud.route("/api/appInfo/report", r -> {
            cloud.appReports.add(new java.util.LinkedHashMap<>(r.fields));
            return "";
        });
        // No release newer than the one asking is published here.
        cloud.route("/api/app/version/upgrade/check", r -> {
            com.google.gson.JsonObject release = new com.google.gson.JsonObject();
            release.addProperty("versionCode", r.getInt("versionCode"));
            release.addProperty("packageName", "");
            release.addProperty("packageUrl", "");
            return release;
        });
    }

    /** The form the app sends a password in: md5(md5(password) + "_qish"), in hex. */
    static String hash(String password) {
        return Utils.md5(Utils.md5(password) + "_qish");
    }
}
