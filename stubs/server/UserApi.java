// Stand-in for the mall backend's member endpoints: login, SMS code, register, password, profile, picture uploads and the app version record.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.MallServer.BAD_PARAM;
import static server.MallServer.REFUSED;
import static server.MallServer.obj;

/**
 * Binds member, upload and version paths to handlers on MallServer; each handler reads request
 * fields from Req, rejects bad input by throwing MallServer.Fail with BAD_PARAM or REFUSED, and
 * changes the shared Store. smsCode writes a six-digit code into store.smsCodes, which register
 * and modifyPassword must match before they change a user and drop that code. Login gives the user
 * a new token, and getUserInfo, modifyUserInfo and imageUpload call r.user() first. Picture bytes
 * are decoded from Base64 and kept in store.files under a generated /upload/ path.
 */
class UserApi {
    static void register(MallServer s) {
        s.route("/mall/member/login.do", UserApi::login);
        s.route("/sms/getSmsCode.do", UserApi::smsCode);
        s.route("/mall/member/register.do", UserApi::register);
        s.route("/mall/member/password/modifyLoginPassword.do", UserApi::modifyPassword);
        s.route("/mall/member/userInfo/getUserInfo.do", r -> userBean(r.user()));
        s.route("/mall/member/userInfo/modifyUserInfo.do", UserApi::modifyUserInfo);
        s.route("/alibaba/oss/base64ImageUpload.do", UserApi::imageUpload);
        s.route("/alibaba/oss/base64UploadMultiple.do", UserApi::uploadMultiple);
        s.route("/sysAppVersion/getNewestVersionCodeInfo.do", UserApi::newestVersion);
    }

    static Map<String, Object> userBean(Store.User u) {
        return obj("userId", u.id, "userName", u.account, "userImage", Store.img(u.userImage), "mobile", u.account,
                "sex", u.sex, "birthday", u.birthday, "nickname", u.nickname, "realName", u.realName,
                "viewName", u.viewName());
    }

    /** userName and password (MD5 hex) against the registered user; answers the user and a new token. */
    static Object login(MallServer.Req r) {
        String account = r.str("userName"), password = r.str("password");
        if (account.isEmpty() || password.isEmpty()) throw new MallServer.Fail(BAD_PARAM, "账号或密码不能为空");
        Store.User u = r.store.userByAccount(account);
        if (u == null) throw new MallServer.Fail(REFUSED, "账号不存在");
        if (!u.password.equalsIgnoreCase(password)) throw new MallServer.Fail(REFUSED, "密码错误");
        u.token = r.store.newToken();
        r.message("登录成功");
        r.answer.put("token", u.token);
        return userBean(u);
    }

    private static String mobile(MallServer.Req r) {
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) throw new MallServer.Fail(BAD_PARAM, "手机号格式不正确");
        return mobile;
    }

    /** Issues a six-digit code for the mobile (kept in the store; Store.smsCode reads it). */
    static Object smsCode(MallServer.Req r) {
        String mobile = mobile(r);
        String code = String.format("%06d", r.store.random.nextInt(1000000));
        r.store.smsCodes.put(mobile, code);
        r.message("验证码已发送");
        return null;
    }

    private static void checkCode(MallServer.Req r, String mobile) {
        String code = r.str("code");
        if (code.isEmpty() || !code.equals(r.store.smsCodes.get(mobile))) throw new MallServer.Fail(REFUSED, "验证码错误");
    }

    static Object register(MallServer.Req r) {
        String mobile = mobile(r);
        if (r.store.userByAccount(mobile) != null) throw new MallServer.Fail(REFUSED, "该手机号已注册");
        checkCode(r, mobile);
        if (r.str("password").isEmpty()) throw new MallServer.Fail(BAD_PARAM, "密码不能为空");
        Store.User u = new Store.User();
        for (Store.User other : r.store.users) u.id = Math.max(u.id, other.id);
        u.id++;
        u.account = mobile;
        u.password = r.str("password").toLowerCase(Locale.ROOT);
        r.store.users.add(u);
        r.store.smsCodes.remove(mobile);
        r.message("注册成功");
        return null;
    }

    /** Sets newPassword (MD5 hex) for the mobile with its SMS code; the user's session ends. */
    static Object modifyPassword(MallServer.Req r) {
        String mobile = mobile(r);
        Store.User u = r.store.userByAccount(mobile);
        if (u == null) throw new MallServer.Fail(REFUSED, "该手机号未注册");
        checkCode(r, mobile);
        if (r.str("newPassword").isEmpty()) throw new MallServer.Fail(BAD_PARAM, "密码不能为空");
        u.password = r.str("newPassword").toLowerCase(Locale.ROOT);
        u.token = null;
        r.store.smsCodes.remove(mobile);
        r.message("密码修改成功");
        return null;
    }

    /** Changes each profile field sent: nickname, realName, sex (0/1/2), birthday (Y-M-D), userImage. */
    static Object modifyUserInfo(MallServer.Req r) {
        Store.User u = r.user();
        boolean any = false;
        if (r.has("nickname")) {
            if (r.str("nickname").isEmpty()) throw new MallServer.Fail(BAD_PARAM, "昵称不能为空");
            any = true;
        }
        if (r.has("realName")) {
            if (r.str("realName").isEmpty()) throw new MallServer.Fail(BAD_PARAM, "姓名不能为空");
            any = true;
        }
        if (r.has("sex") && !r.str("sex").matches("[012]")) throw new MallServer.Fail(BAD_PARAM, "性别错误");
        if (r.has("birthday") && !r.str("birthday").matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            throw new MallServer.Fail(BAD_PARAM, "生日格式错误");
        }
        if (r.has("userImage") && r.str("userImage").isEmpty()) throw new MallServer.Fail(BAD_PARAM, "头像不能为空");
        any |= r.has("sex") || r.has("birthday") || r.has("userImage");
        if (!any) throw new MallServer.Fail(BAD_PARAM, "没有要修改的内容");
        if (r.has("nickname")) u.nickname = r.str("nickname");
        if (r.has("realName")) u.realName = r.str("realName");
        if (r.has("sex")) u.sex = Integer.parseInt(r.str("sex"));
        if (r.has("birthday")) u.birthday = r.str("birthday");
        if (r.has("userImage")) u.userImage = r.str("userImage");
        r.message("修改成功");
        return userBean(u);
    }

    /** Keeps a Base64 picture in the store and answers its path. */
    static String save(Store store, String base64, String ext) {
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            data = new byte[0];
        }
        if (data.length == 0) throw new MallServer.Fail(BAD_PARAM, "图片数据错误");
        ext = ext == null || ext.isEmpty() ? (data.length > 3 && data[1] == 'P' && data[2] == 'N' ? "png" : "jpg")
                : ext.replace(".", "").toLowerCase(Locale.ROOT);
        String path = "/upload/" + store.newId() + "." + ext;
        store.files.put(path, data);
        return path;
    }

    static Object imageUpload(MallServer.Req r) {
        r.user();
        return obj("relativeUrl", save(r.store, r.str("base64Image"), null));
    }

    /** file = {"type":"image","files":[{"file":Base64,"extName":ext},...]}; answers each path. */
    static Object uploadMultiple(MallServer.Req r) {
        JsonObject json;
        try {
            json = JsonParser.parseString(r.str("file")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new MallServer.Fail(BAD_PARAM, "上传数据错误");
        }
        if (!json.has("files") || !json.get("files").isJsonArray()) throw new MallServer.Fail(BAD_PARAM, "上传数据错误");
        List<Object> list = new ArrayList<>();
        for (JsonElement e : json.getAsJsonArray("files")) {
            JsonObject f = e.getAsJsonObject();
            String ext = f.has("extName") ? f.get("extName").getAsString() : null;
            list.add(obj("relativeUrl", save(r.store, f.has("file") ? f.get("file").getAsString() : "", ext)));
        }
        return list;
    }

    static String apkPath(Store store) {
        return "/download/mall-" + store.versionName + ".apk";
    }

    /** The newest version record; its package downloads from this server. */
    static Object newestVersion(MallServer.Req r) {
        Store s = r.store;
        return obj("versionCode", s.versionCode, "versionName", s.versionName, "updateContent", s.versionNotes,
                "downloadUrl", s.baseUrl + apkPath(s), "forceUpdate", false);
    }
}
