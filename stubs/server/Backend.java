// Stand-in for the app's REST backend: the state and the rules behind every endpoint that
// BackendServer serves. Catalogue data comes from seed.json; everything else from the requests.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory state of the backend stand-in and one method per endpoint. Every call runs under this
 * object's lock, so the availability check and the booking that follows it are atomic. A refusal
 * is answered with its code and a Chinese msg; success with code 200 and non-null data.
 */
class Backend {
    /** Paths that need no token. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("mobuser/login", "mobuser/register",
            "mobuser/findPassword", "mobsms/verificationcodesend", "mobsms/verificationcodeverify",
            "mobuser/verificationcodelogin"));
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter TRADE = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final long SMS_MILLIS = 5 * 60 * 1000L;

    private final JsonObject seed;
    private final String base;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, JsonObject> sites = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> venueOfSite = new HashMap<>();

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> smsExpiry = new HashMap<>();
    private final List<JsonObject> contacts = new ArrayList<>();
    private final List<JsonObject> vehicles = new ArrayList<>();
    private final List<Bill> bills = new ArrayList<>();
    private final List<Creation> creations = new ArrayList<>();
    private final List<String> votes = new ArrayList<>();
    private final List<JsonObject> complaints = new ArrayList<>();
    private final Map<String, Upload> files = new HashMap<>();
    private int userSeq = 1;
    private int billSeq = 1001;
    private int contactSeq = 1;
    private int vehicleSeq = 1;
    private int creationSeq = 1;
    private int fileSeq = 1;

    /**
     * seedText may hold "{base}" (replaced by the server's base URL) and "{day:N}" (today plus N
     * days, yyyy-MM-dd), so that links and dates stay valid.
     */
    Backend(String seedText, String base) {
        this.base = base;
        String text = seedText.replace("{base}", base);
        Matcher m = Pattern.compile("\\{day:([+-]?\\d+)\\}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, LocalDate.now().plusDays(Integer.parseInt(m.group(1))).toString());
        }
        m.appendTail(sb);
        seed = JsonParser.parseString(sb.toString()).getAsJsonObject();
        for (JsonElement v : seed.getAsJsonArray("venues")) {
            for (JsonElement s : v.getAsJsonObject().getAsJsonArray("sites")) {
                JsonObject site = s.getAsJsonObject();
                site.addProperty("venueId", num(v.getAsJsonObject(), "id"));
                sites.put(num(site, "id"), site);
                venueOfSite.put(num(site, "id"), v.getAsJsonObject());
            }
        }
    }

    static class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An uploaded file, kept in memory and served back under files/. */
    static class Upload {
        final String name;
        final byte[] data;

        Upload(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }

        String contentType() {
            String t = URLConnection.guessContentTypeFromName(name);
            return t != null ? t : "application/octet-stream";
        }
    }

    static class User {
        int id;
        String phone;
        String salt;
        String hash;
        int needComplInfo = 1;
        int bookVehicleAndPerson;
        String username = "";
        String idNumber = "";
        String avatarPath = "";
        String facePath = "";
        int idType = 1;
        int type = 2;
        int sex;
        double balance;
        int aliFree;
        int wxFree;
    }

    /** A held slot: siteId 0 is park entry; persons counts places (1 on a paid site). */
    static class Slot {
        int siteId;
        String from;
        String to;
        int persons;

        Slot(int siteId, String from, String to, int persons) {
            this.siteId = siteId;
            this.from = from;
            this.to = to;
            this.persons = persons;
        }
    }

    static class Bill {
        int id;
        int userId;
        int billType;
        int billStatus;
        String name;
        String date;
        String from;
        String to;
        String icon;
        double cost;
        int payType;
        int personNum;
        String payId;
        String payTime;
        String refundReason;
        long created = System.currentTimeMillis();
        JsonArray persons = new JsonArray();
        JsonArray cars = new JsonArray();
        JsonArray siteDetails = new JsonArray();
        List<Slot> slots = new ArrayList<>();
    }

    static class Creation {
        int id;
        int itemId;
        int groupId;
        int userId;
        String ownerName;
        String picUrl;
        String videoUrl;
    }

    synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    synchronized Upload file(String name) {
        return files.get(name);
    }

    /** Test hook: a new release, from then on the first (latest) entry that mobuser/setting answers. */
    synchronized void release(int versionCode, String versionName) {
        JsonArray versions = list(obj("versionCode", versionCode, "versionName", versionName));
        versions.addAll(seed.getAsJsonArray("versions"));
        seed.add("versions", versions);
    }

    String page(String name) {
        JsonObject pages = seed.getAsJsonObject("pages");
        return pages.has(name) ? pages.get(name).getAsString() : null;
    }

    /** Runs one endpoint and wraps its answer in the {code, msg, data} envelope. */
    synchronized JsonObject call(String path, JsonObject req, String token, Upload file) {
        JsonObject answer = new JsonObject();
        try {
            User user = null;
            if (!OPEN.contains(path)) {
                Integer id = token == null ? null : tokens.get(token);
                user = id == null ? null : users.get(id);
                if (user == null) {
                    throw new Refusal(4001, "登录已过期，请重新登录");
                }
            }
            expireUnpaid();
            JsonElement data = dispatch(path, req, user, file);
            answer.addProperty("code", 200);
            answer.addProperty("msg", "ok");
            answer.add("data", data);
        } catch (Refusal r) {
            answer.addProperty("code", r.code);
            answer.addProperty("msg", r.getMessage());
        }
        return answer;
    }

    private JsonElement dispatch(String path, JsonObject req, User user, Upload file) {
        switch (path) {
            case "mobuser/login": return login(req);
            case "mobsms/verificationcodesend": return sendCode(req);
            case "mobsms/verificationcodeverify": return verifyCode(req);
            case "mobuser/verificationcodelogin": return codeLogin(req);
            case "mobuser/register": return register(req);
            case "mobuser/findPassword": return findPassword(req);
            case "mobuser/updateUserInfo": return updateUserInfo(user, req);
            case "mobuser/getUserInfo": return userInfo(user);
            case "mobuser/setting": return seed.getAsJsonArray("versions").deepCopy();
            case "authUserName": return authUserName(req);
            case "mobicon/getIconList": return seed.getAsJsonArray("icons").deepCopy();
            case "mobicon/getIconNewsList": return iconNews(req);
            case "mobnews/getHomeInfomationList": return homeInfo(req);
            case "mobnews/getNewsDetails": return newsDetails(req);
            case "mobvenue/sportTypeslist": return sports();
            case "mobvenue/venueBookingDatelist": return bookingDates(req);
            case "mobvenue/venueBookinglist": return bookingList(req);
            case "mobvenue/allowAccountPay": return obj("allowAccountPay", user.balance > 0 ? 1 : 0, "balance", user.balance);
            case "mobvenue/submitVenueBooking": return submitVenueBooking(user, req);
            case "mobReservation/getReservationTime": return reservationTime();
            case "mobReservation/submitReservationByPerson": return submitEntry(user, req, false);
            case "mobReservation/submitReservationByCar": return submitEntry(user, req, true);
            case "mobReservation/getTotalNoticeReservation": return notices(num(req, "reservationType"), 0, false);
            case "mobReservation/getNoticeReservation": return notices(num(req, "reservationType"), num(req, "venueId"), true);
            case "mobBills/getBillList": return billList(user, num(req, "billStatus"));
            case "mobBills/getBillDetails": return billDetails(ownBill(user, num(req, "bookId")));
            case "mobBills/billCancel": return billCancel(user, req);
            case "mobBills/getStatusPasswordFreePay": return obj("alipayPasswordFree", user.aliFree, "weChatPasswordFree", user.wxFree);
            case "mobBills/submitPasswordFree": return submitPasswordFree(user, req);
            case "alipay/appalipay": return aliPay(user, req);
            case "marketing/appPayAndroid": return wechatPay(user, req);
            case "alipay/tradeRefund": return tradeRefund(user, str(req, "nosc_trade_no"));
            case "wxpay/tradeRefund": return tradeRefund(user, str(req, "outTradeNo") != null ? str(req, "outTradeNo") : str(req, "nosc_trade_no"));
            case "mobavatar/update": return avatar(user, file);
            case "mobuser/addFace": return face(user, file);
            case "mobuser/accountBalance": return list(obj("title", "账户余额", "balance", user.balance));
            case "mobcontacts/queryContacts": return ofUser(contacts, "mobUserId", user);
            case "mobcontacts/addContacts": return addContact(user, req);
            case "mobcontacts/deleteContacts": return deleteContact(user, req);
            case "mobvehicle/queryBindVehicleInfo": return ofUser(vehicles, "bindUserId", user);
            case "mobvehicle/vehicleBinding": return bindVehicle(user, req);
            case "mobvehicle/vehicleUnbundling": return unbindVehicle(user, req);
            case "competition/itemList": return items();
            case "competition/itemDetails": return itemDetails(item(num(req, "itemId")));
            case "competition/getMatchInformation": return matchInformation(item(num(req, "itemId")));
            case "competition/getGroupList": return groups(item(num(req, "itemId")));
            case "competition/registerCreationPic": return registerCreationPic(user, req, file);
            case "competition/registerCreationVideo": return registerCreationVideo(user, req, file);
            case "competition/creationList": return creationList(req);
            case "competition/submitVote": return submitVote(user, req);
            case "competition/submitComplaint": return submitComplaint(user, req);
            case "competition/myCreationList": return myCreations(user);
            case "competition/certList": return certificates(user);
            default: throw new Refusal(404, "接口不存在");
        }
    }

    // ---------------------------------------------------------------- account

    private JsonElement login(JsonObject req) {
        User u = byPhone(str(req, "phoneNumber"));
        String password = str(req, "password");
        if (u == null || password == null || !u.hash.equals(hash(u.salt, password))) {
            throw refuse("手机号或密码错误");
        }
        return loginAnswer(u);
    }

    private JsonObject loginAnswer(User u) {
        String token = hex(16);
        tokens.put(token, u.id);
        return obj("token", token, "userId", String.valueOf(u.id), "needComplInfo", u.needComplInfo,
                "bookVehicleAndPerson", u.bookVehicleAndPerson, "userInfo", userInfo(u));
    }

    private JsonElement sendCode(JsonObject req) {
        String phone = phone(str(req, "phoneNumber"));
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        smsExpiry.put(phone, System.currentTimeMillis() + SMS_MILLIS);
        // No SMS is sent here: the code is only printed to the server's standard output, and
        // smsCode lets a caller in the same process read it back.
        System.out.println("[backend stand-in] SMS code for " + phone + ": " + code);
        return new JsonPrimitive("");
    }

    private JsonElement verifyCode(JsonObject req) {
        checkCode(phone(str(req, "phoneNumber")), str(req, "verificationCode"), false);
        return new JsonPrimitive("");
    }

    private JsonElement codeLogin(JsonObject req) {
        String phone = phone(str(req, "phoneNumber"));
        User u = byPhone(phone);
        if (u == null) {
            throw refuse("该手机号未注册");
        }
        checkCode(phone, str(req, "verificationCode"), true);
        return loginAnswer(u);
    }

    private JsonElement register(JsonObject req) {
        String phone = phone(str(req, "phoneNumber"));
        String password = password(str(req, "password"));
        if (byPhone(phone) != null) {
            throw refuse("该手机号已注册");
        }
        checkCode(phone, str(req, "verificationCode"), true);
        User u = new User();
        u.id = userSeq++;
        u.phone = phone;
        u.salt = hex(8);
        u.hash = hash(u.salt, password);
        u.balance = seed.get("newUserBalance").getAsDouble();
        u.bookVehicleAndPerson = num(seed, "bookVehicleAndPerson");
        users.put(u.id, u);
        // The seed's past entries (approved) belong to whoever registers their phone.
        for (JsonObject i : objects(seed.getAsJsonArray("competitions"))) {
            for (JsonObject e : objects(i.has("entries") ? i.getAsJsonArray("entries") : new JsonArray())) {
                if (phone.equals(str(e, "phone"))) {
                    Creation c = new Creation();
                    c.id = creationSeq++;
                    c.itemId = num(i, "id");
                    c.groupId = num(e, "groupId");
                    c.userId = u.id;
                    c.ownerName = str(e, "ownerName");
                    c.picUrl = str(e, "picUrl");
                    c.videoUrl = str(e, "videoUrl");
                    creations.add(c);
                }
            }
        }
        return new JsonPrimitive("");
    }

    private JsonElement findPassword(JsonObject req) {
        String phone = phone(str(req, "phoneNumber"));
        String password = password(str(req, "password"));
        User u = byPhone(phone);
        if (u == null) {
            throw refuse("该手机号未注册");
        }
        checkCode(phone, str(req, "verificationCode"), true);
        u.salt = hex(8);
        u.hash = hash(u.salt, password);
        tokens.values().removeIf(id -> id == u.id);
        return new JsonPrimitive("");
    }

    private JsonElement updateUserInfo(User u, JsonObject req) {
        String phone = str(req, "phoneNumber");
        if (phone != null && !phone.isEmpty() && !phone.equals(u.phone)) {
            User other = byPhone(phone(phone));
            if (other != null) {
                throw refuse("该手机号已被其他账号使用");
            }
            u.phone = phone;
        }
        u.username = orEmpty(str(req, "username"));
        u.idNumber = orEmpty(str(req, "idNumber"));
        u.idType = req.has("idType") ? num(req, "idType") : u.idType;
        u.sex = num(req, "sex");
        u.type = req.has("type") ? num(req, "type") : u.type;
        u.needComplInfo = 0;
        return new JsonPrimitive("");
    }

    private JsonObject userInfo(User u) {
        // birth is read from an 18-digit resident ID number (digits 7-14), else left empty
        String birth = "";
        if (u.idNumber.matches("\\d{17}[\\dXx]")) {
            birth = u.idNumber.substring(6, 10) + "-" + u.idNumber.substring(10, 12) + "-" + u.idNumber.substring(12, 14);
        }
        return obj("id", String.valueOf(u.id), "username", u.username, "phoneNumber", u.phone, "idType", u.idType,
                "idNumber", u.idNumber, "type", u.type, "sex", u.sex, "birth", birth, "avatarPath", u.avatarPath);
    }

    /** True when a user is registered under the phone given as userName (or phoneNumber). */
    private JsonElement authUserName(JsonObject req) {
        String name = str(req, "userName") != null ? str(req, "userName") : str(req, "phoneNumber");
        return new JsonPrimitive(byPhone(name) != null);
    }

    private void checkCode(String phone, String code, boolean use) {
        Long expiry = smsExpiry.get(phone);
        if (code == null || !code.equals(smsCodes.get(phone))) {
            throw refuse("验证码错误");
        }
        if (expiry < System.currentTimeMillis()) {
            throw refuse("验证码已失效，请重新获取");
        }
        if (use) {
            smsExpiry.put(phone, 0L);
        }
    }

    private User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private String phone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw refuse("请输入正确的手机号");
        }
        return phone;
    }

    private String password(String password) {
        if (password == null || password.length() < 6) {
            throw refuse("密码不能少于6位");
        }
        return password;
    }

    // ---------------------------------------------------------------- home

    private JsonElement iconNews(JsonObject req) {
        int iconId = req.has("iconId") ? num(req, "iconId") : num(req, "id");
        JsonArray out = new JsonArray();
        for (JsonObject n : objects(seed.getAsJsonArray("iconNews"))) {
            if (num(n, "iconId") == iconId) {
                out.add(n.deepCopy());
            }
        }
        return out;
    }

    private JsonElement homeInfo(JsonObject req) {
        int type = num(req, "newType");
        String[] names = {"carouselList", "newsList", "matchList"};
        if (type < 1 || type > 3) {
            throw refuse("资讯类型错误");
        }
        return obj(names[type - 1], news(type));
    }

    private JsonElement newsDetails(JsonObject req) {
        for (JsonElement n : news(num(req, "newType"))) {
            if (!req.has("id") || num(n.getAsJsonObject(), "id") == num(req, "id")) {
                return n;
            }
        }
        throw refuse("资讯不存在");
    }

    private JsonArray news(int type) {
        JsonArray out = new JsonArray();
        for (JsonObject n : objects(seed.getAsJsonArray("news"))) {
            if (num(n, "newType") == type) {
                out.add(n.deepCopy());
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- venues

    /** The catalogue, each sport's visible sub-types first. */
    private JsonElement sports() {
        JsonArray out = seed.getAsJsonArray("sports").deepCopy();
        for (JsonObject sport : objects(out)) {
            JsonArray sorted = new JsonArray();
            for (int show = 1; show >= 0; show--) {
                for (JsonObject sub : objects(sport.getAsJsonArray("subSportTypes"))) {
                    if ((num(sub, "hideShow") == 1 ? 1 : 0) == show) {
                        sorted.add(sub);
                    }
                }
            }
            sport.add("subSportTypes", sorted);
        }
        return out;
    }

    private JsonElement bookingDates(JsonObject req) {
        int subId = num(req, "subSportTypesId");
        subSport(subId);
        JsonArray out = new JsonArray();
        for (LocalDate day : bookDays()) {
            int status = 0;
            for (JsonObject site : sitesOf(subId)) {
                for (JsonObject tpl : slotsOf(site)) {
                    int[] st = slotState(site, day, tpl);
                    if (st[0] == 0 && st[1] > 0) {
                        status = 1;
                    }
                }
            }
            out.add(obj("venueBookDate", day.toString(), "venueBookDateStr", day.toString().substring(5),
                    "venueBookDayOfWeek", WEEK[day.getDayOfWeek().getValue() - 1], "bookStatus", status,
                    "sportTypesId", num(req, "sportTypesId"), "subSportTypesId", subId));
        }
        return out;
    }

    private JsonElement bookingList(JsonObject req) {
        int subId = num(req, "subSportTypesId");
        subSport(subId);
        LocalDate day = bookDay(str(req, "venueBookDate"));
        JsonArray out = new JsonArray();
        for (JsonObject venue : objects(seed.getAsJsonArray("venues"))) {
            JsonArray siteList = new JsonArray();
            for (JsonObject site : sitesOf(subId)) {
                if (venueOfSite.get(num(site, "id")) != venue) {
                    continue;
                }
                JsonArray slots = new JsonArray();
                for (JsonObject tpl : slotsOf(site)) {
                    int[] st = slotState(site, day, tpl);
                    slots.add(obj("timeFrom", str(tpl, "timeFrom"), "timeTo", str(tpl, "timeTo"), "price", tpl.get("price"),
                            "isBooked", st[0], "leftNum", st[1], "venueMemberTypeId", tpl.get("venueMemberTypeId"),
                            "siteId", num(site, "id")));
                }
                siteList.add(obj("id", num(site, "id"), "siteName", str(site, "siteName"), "orderNum", num(site, "orderNum"),
                        "noNeedPay", num(site, "noNeedPay"), "venueId", num(venue, "id"), "timePeriodAndPrices", slots));
            }
            if (siteList.size() > 0) {
                out.add(obj("id", num(venue, "id"), "venueName", str(venue, "venueName"), "sites", siteList));
            }
        }
        return out;
    }

    /**
     * {isBooked, leftNum} of one slot on one day: a slot that has ended is booked; a paid site's slot
     * is booked while an active bill holds it; a pay-on-site slot has its capacity less the persons
     * of active bills left.
     */
    private int[] slotState(JsonObject site, LocalDate day, JsonObject tpl) {
        String from = str(tpl, "timeFrom");
        String to = str(tpl, "timeTo");
        boolean over = !LocalDateTime.of(day, LocalTime.parse(to)).isAfter(LocalDateTime.now());
        int held = held(num(site, "id"), day.toString(), from, to);
        if (num(site, "noNeedPay") == 1) {
            return over ? new int[]{1, 0} : new int[]{0, Math.max(0, num(site, "capacity") - held)};
        }
        return over || held > 0 ? new int[]{1, 0} : new int[]{0, 1};
    }

    private int held(int siteId, String date, String from, String to) {
        int n = 0;
        for (Bill b : bills) {
            if (active(b) && b.date.equals(date)) {
                for (Slot s : b.slots) {
                    if (s.siteId == siteId && s.from.equals(from) && s.to.equals(to)) {
                        n += s.persons;
                    }
                }
            }
        }
        return n;
    }

    private JsonElement submitVenueBooking(User u, JsonObject req) {
        int subId = num(req, "subSportTypesId");
        JsonObject sub = subSport(subId);
        LocalDate day = bookDay(str(req, "venueBookDate"));
        JsonArray persons = array(req, "mobVenuePersonReserveVOS");
        JsonArray chosen = array(req, "mobTimePeriodAndPriceVOS");
        if (persons.size() == 0) {
            throw refuse("请添加随行人员");
        }
        if (chosen.size() == 0) {
            throw refuse("请选择场地");
        }
        Bill b = new Bill();
        double sum = 0;
        boolean needPay = false;
        for (JsonObject c : objects(chosen)) {
            JsonObject site = sites.get(num(c, "siteId"));
            if (site == null || num(site, "subSportTypesId") != subId) {
                throw refuse("场地不存在");
            }
            JsonObject tpl = null;
            for (JsonObject t : slotsOf(site)) {
                if (str(t, "timeFrom").equals(str(c, "timeFrom")) && str(t, "timeTo").equals(str(c, "timeTo"))) {
                    tpl = t;
                }
            }
            if (tpl == null) {
                throw refuse("预约时段不存在");
            }
            String from = str(tpl, "timeFrom");
            String to = str(tpl, "timeTo");
            boolean free = num(site, "noNeedPay") == 1;
            int places = free ? persons.size() : 1;
            int[] st = slotState(site, day, tpl);
            for (Slot s : b.slots) {
                if (s.siteId == num(site, "id") && s.from.equals(from) && s.to.equals(to)) {
                    throw refuse("同一时段不能重复选择");
                }
            }
            if (st[0] == 1 || st[1] < places) {
                throw refuse(str(site, "siteName") + " " + from + "-" + to + (free ? " 剩余名额不足" : " 已被预约"));
            }
            if (!free) {
                needPay = true;
                sum += tpl.get("price").getAsDouble();
            }
            b.slots.add(new Slot(num(site, "id"), from, to, places));
            b.siteDetails.add(obj("siteDate", day.toString(), "reservateFrom", from, "reservateTo", to,
                    "venueName", str(venueOfSite.get(num(site, "id")), "venueName"), "siteName", str(site, "siteName"),
                    "noNeedPay", num(site, "noNeedPay")));
        }
        // bookRule 2 prices per person; the catalogue's rule wins over the request's
        b.cost = num(sub, "bookRule") == 2 ? sum * persons.size() : sum;
        b.payType = num(req, "payType");
        b.payId = str(req, "noscTradeNo");
        if (!needPay) {
            b.billStatus = 3;
            b.payType = 0;
        } else if (b.payType == 4) {
            if (u.balance <= 0) {
                throw refuse("该场地不支持余额支付");
            }
            if (u.balance < b.cost) {
                throw refuse("余额不足");
            }
            u.balance -= b.cost;
            b.billStatus = 2;
        } else if (b.payType == 1 || b.payType == 2) {
            b.billStatus = 1;
        } else {
            throw refuse("请选择支付类型");
        }
        if (b.payId == null || b.payId.isEmpty() || b.payType != 1 && b.payType != 2) {
            b.payId = tradeNo();
        }
        for (JsonObject car : objects(array(req, "mobAccompanyVehicleVOS"))) {
            b.cars.add(car(str(car, "licenseNumber"), num(car, "vehicleBindId"), array(car, "personList")));
        }
        b.billType = 3;
        b.date = day.toString();
        b.icon = str(sportOf(subId), "iconUrl");
        b.personNum = persons.size();
        open(b, u, persons);
        return obj("billId", b.id, "userId", String.valueOf(u.id), "noscTradeNo", b.payId);
    }

    /** Fills the common fields of a new bill (slot span, persons with entry codes) and keeps it. */
    private void open(Bill b, User u, JsonArray persons) {
        b.id = billSeq++;
        b.userId = u.id;
        b.from = b.slots.get(0).from;
        b.to = b.slots.get(0).to;
        for (Slot s : b.slots) {
            b.from = s.from.compareTo(b.from) < 0 ? s.from : b.from;
            b.to = s.to.compareTo(b.to) > 0 ? s.to : b.to;
        }
        b.persons = withCodes(persons);
        b.name = !u.username.isEmpty() || persons.size() == 0 ? u.username : str(persons.get(0).getAsJsonObject(), "certName");
        b.payTime = LocalDateTime.now().format(STAMP);
        bills.add(b);
    }

    private JsonObject car(String plate, int bindId, JsonArray passengers) {
        return obj("licensePlatesNum", plate, "vehicleBindId", bindId,
                "personNum", passengers.size() + 1, "personList", withCodes(passengers));
    }

    private JsonArray withCodes(JsonArray persons) {
        JsonArray out = new JsonArray();
        for (JsonObject p : objects(persons)) {
            JsonObject copy = p.deepCopy();
            copy.addProperty("qrCodeString", "ENTRY-" + hex(8).toUpperCase());
            out.add(copy);
        }
        return out;
    }

    // ---------------------------------------------------------------- park entry

    private JsonElement reservationTime() {
        JsonObject entry = seed.getAsJsonObject("entry");
        JsonArray out = new JsonArray();
        for (LocalDate day : bookDays()) {
            JsonArray hours = new JsonArray();
            int status = 0;
            for (JsonObject s : objects(entry.getAsJsonArray("slots"))) {
                int hour = entryLeft(day, s) > 0 ? 1 : 0;
                status |= hour;
                hours.add(obj("id", num(s, "id"), "reservateFrom", str(s, "reservateFrom"), "reservateTo", str(s, "reservateTo"),
                        "hourstatus", hour));
            }
            out.add(obj("dayTime", day.toString(), "status", status, "hourTimeList", hours));
        }
        return out;
    }

    /** Places left in an entry slot; 0 once the slot has ended. */
    private int entryLeft(LocalDate day, JsonObject slot) {
        String from = str(slot, "reservateFrom");
        String to = str(slot, "reservateTo");
        if (!LocalDateTime.of(day, LocalTime.parse(to)).isAfter(LocalDateTime.now())) {
            return 0;
        }
        return num(seed.getAsJsonObject("entry"), "capacity") - held(0, day.toString(), from, to);
    }

    private JsonElement submitEntry(User u, JsonObject req, boolean byCar) {
        LocalDate day = bookDay(str(req, "reservateDate"));
        JsonObject slot = null;
        for (JsonObject s : objects(seed.getAsJsonObject("entry").getAsJsonArray("slots"))) {
            if (str(s, "reservateFrom").equals(str(req, "reservateFrom")) && str(s, "reservateTo").equals(str(req, "reservateTo"))) {
                slot = s;
            }
        }
        if (slot == null) {
            throw refuse("预约时段不存在");
        }
        JsonArray persons = array(req, "personList");
        JsonArray cars = array(req, "carList");
        if (byCar ? cars.size() == 0 : persons.size() == 0) {
            throw refuse(byCar ? "请添加车辆" : "请添加预约人员");
        }
        Bill b = new Bill();
        int count = persons.size();
        for (JsonObject car : objects(cars)) {
            JsonArray passengers = array(car, "personList");
            count += passengers.size();
            b.cars.add(car(str(car, "licensePlatesNum"), num(car, "vehicleBindId"), passengers));
        }
        if (!LocalDateTime.of(day, LocalTime.parse(str(slot, "reservateTo"))).isAfter(LocalDateTime.now())) {
            throw refuse("该时段已结束");
        }
        if (entryLeft(day, slot) < count) {
            throw refuse("该时段剩余名额不足");
        }
        b.slots.add(new Slot(0, str(slot, "reservateFrom"), str(slot, "reservateTo"), count));
        b.billType = cars.size() > 0 ? 2 : 1;
        b.billStatus = 2;
        b.date = day.toString();
        b.payId = tradeNo();
        b.icon = str(seed.getAsJsonObject("entry"), "iconUrl");
        b.personNum = count;
        open(b, u, persons);
        return obj("billId", b.id);
    }

    // ---------------------------------------------------------------- notices

    /** Notices of a reservation type; with byVenue, those of the venue or else the general ones. */
    private JsonElement notices(int type, int venueId, boolean byVenue) {
        JsonArray all = new JsonArray();
        JsonArray general = new JsonArray();
        JsonArray venue = new JsonArray();
        for (JsonObject n : objects(seed.getAsJsonArray("notices"))) {
            if (num(n, "reservationType") == type) {
                JsonObject item = obj("title", str(n, "title"), "newsDetailsUrl", str(n, "newsDetailsUrl"), "type", num(n, "type"));
                all.add(item);
                if (num(n, "venueId") == 0) {
                    general.add(item);
                } else if (num(n, "venueId") == venueId) {
                    venue.add(item);
                }
            }
        }
        if (!byVenue) {
            return all;
        }
        JsonArray out = venue.size() > 0 ? venue : general;
        if (out.size() == 0) {
            throw refuse("暂无相关须知");
        }
        return out;
    }

    // ---------------------------------------------------------------- bills

    private boolean active(Bill b) {
        return b.billStatus >= 1 && b.billStatus <= 3;
    }

    private boolean reached(Bill b, String time) {
        return !LocalDateTime.of(LocalDate.parse(b.date), LocalTime.parse(time)).isAfter(LocalDateTime.now());
    }

    /** Bills left unpaid online longer than the seed's paymentMinutes are closed (status 4). */
    private void expireUnpaid() {
        long limit = System.currentTimeMillis() - num(seed, "paymentMinutes") * 60000L;
        for (Bill b : bills) {
            if (b.billStatus == 1 && b.created < limit) {
                b.billStatus = 4;
            }
        }
    }

    /** filter: 0 all, 1 unused, 2 cancelled, 3 finished, 4 awaiting payment; newest first. */
    private JsonElement billList(User u, int filter) {
        JsonArray out = new JsonArray();
        for (int i = bills.size() - 1; i >= 0; i--) {
            Bill b = bills.get(i);
            int s = b.billStatus;
            boolean booked = s == 2 || s == 3;
            boolean keep = filter == 0
                    || filter == 1 && booked && !reached(b, b.to)
                    || filter == 2 && s >= 4 && s <= 8
                    || filter == 3 && (s >= 9 || booked && reached(b, b.to))
                    || filter == 4 && s == 1;
            if (b.userId != u.id || !keep) {
                continue;
            }
            out.add(obj("id", b.id, "billType", b.billType, "billStatus", s, "reserveDate", b.date, "reservateFrom", b.from,
                    "reservateTo", b.to, "personNum", b.personNum, "iconUrl", b.icon, "iconMiniUrl", b.icon, "picPath", b.icon));
        }
        return out;
    }

    private Bill ownBill(User u, int id) {
        for (Bill b : bills) {
            if (b.id == id && b.userId == u.id) {
                return b;
            }
        }
        throw refuse("订单不存在");
    }

    private JsonElement billDetails(Bill b) {
        return obj("id", b.id, "name", b.name, "reserveDate", b.date, "reservateFrom", b.from, "reservateTo", b.to,
                "billType", b.billType, "billStatus", b.billStatus, "cost", b.cost, "personList", b.persons.deepCopy(),
                "carList", b.cars.deepCopy(), "siteDetails", b.siteDetails.deepCopy(), "refundReasonText", b.refundReason,
                "payDetails", obj("payTime", b.payTime, "payType", b.payType, "payId", b.payId));
    }

    /**
     * Unpaid and pay-on-site bills become 5 (cancelled); a balance-paid bill is refunded at once
     * (7); a bill paid online goes to refund review (6). Only before the slot starts.
     */
    private JsonElement billCancel(User u, JsonObject req) {
        Bill b = ownBill(u, num(req, "bookId"));
        if (!active(b) || reached(b, b.from)) {
            throw refuse("该订单不可取消");
        }
        b.refundReason = str(req, "refundReasonText");
        if (b.billStatus == 2 && b.cost > 0 && b.payType == 4) {
            u.balance += b.cost;
            b.billStatus = 7;
        } else if (b.billStatus == 2 && b.cost > 0) {
            b.billStatus = 6;
        } else {
            b.billStatus = 5;
        }
        return new JsonPrimitive("");
    }

    // ---------------------------------------------------------------- payment

    private Bill unpaid(User u, String tradeNo) {
        for (Bill b : bills) {
            if (b.userId == u.id && b.payId.equals(tradeNo)) {
                if (b.billStatus != 1) {
                    throw refuse("该订单不是待支付状态");
                }
                return b;
            }
        }
        throw refuse("订单不存在");
    }

    /** The Alipay app-pay order string for an unpaid bill; the bill stays unpaid. */
    private JsonElement aliPay(User u, JsonObject req) {
        Bill b = unpaid(u, str(req, "nosc_trade_no"));
        JsonObject biz = obj("out_trade_no", b.payId, "total_amount", String.format("%.2f", b.cost),
                "subject", subject(b), "product_code", "QUICK_MSECURITY_PAY", "timeout_express", num(seed, "paymentMinutes") + "m");
        // An Alipay app-pay order string is normally signed by the merchant's server with
        // sign_type and sign parameters; this string carries neither.
        String order = "app_id=" + enc(str(seed, "alipayAppId")) + "&biz_content=" + enc(biz.toString())
                + "&charset=utf-8&format=json&method=alipay.trade.app.pay&timestamp="
                + enc(LocalDateTime.now().format(STAMP)) + "&version=1.0";
        return obj("orderString", order);
    }

    /** The WeChat app-pay fields for an unpaid bill (MD5 sign with the seed's key); the bill stays unpaid. */
    private JsonElement wechatPay(User u, JsonObject req) {
        unpaid(u, str(req, "outTradeNo"));
        JsonObject wx = seed.getAsJsonObject("wechat");
        // This prepay id is made up locally; with WeChat Pay a prepay id is issued by WeChat's
        // unified order API.
        String prepay = "wx" + LocalDateTime.now().format(TRADE) + hex(8);
        String nonce = hex(16);
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        String signed = "appid=" + str(wx, "appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                + str(wx, "partnerid") + "&prepayid=" + prepay + "&timestamp=" + stamp + "&key=" + str(wx, "key");
        return obj("appid", str(wx, "appid"), "partnerid", str(wx, "partnerid"), "prepay_id", prepay, "nonceStr", nonce,
                "timeStamp", stamp, "paySign", digest("MD5", signed).toUpperCase());
    }

    /** Refund of a bill paid online: only such a bill (status 2, Alipay or WeChat) qualifies. */
    private JsonElement tradeRefund(User u, String tradeNo) {
        for (Bill b : bills) {
            if (b.userId == u.id && b.payId.equals(tradeNo) && (b.payType == 1 || b.payType == 2) && b.billStatus == 2) {
                // The bill is marked refunded at once, without any call to Alipay or WeChat Pay.
                b.billStatus = 7;
                return new JsonPrimitive("");
            }
        }
        throw refuse("该订单未在线支付，不可退款");
    }

    private JsonElement submitPasswordFree(User u, JsonObject req) {
        int status = req.has("passwordFreeStatus") ? num(req, "passwordFreeStatus") : 1;
        int type = num(req, "passwordFreeType");
        if (type == 1) {
            u.aliFree = status;
        } else if (type == 2) {
            u.wxFree = status;
        } else {
            throw refuse("支付方式错误");
        }
        return new JsonPrimitive("");
    }

    private String subject(Bill b) {
        return b.siteDetails.size() > 0 ? str(b.siteDetails.get(0).getAsJsonObject(), "venueName") + "场地预约" : "预约订单";
    }

    // ---------------------------------------------------------------- profile media, contacts, vehicles

    private String store(Upload file, String missing) {
        if (file == null || file.data.length == 0) {
            throw refuse(missing);
        }
        String name = file.name.replaceAll("[^A-Za-z0-9._-]", "");
        String key = (fileSeq++) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        files.put(key, new Upload(key, file.data));
        return base + "files/" + key;
    }

    private JsonElement avatar(User u, Upload file) {
        u.avatarPath = store(file, "请选择图片");
        return obj("avatarPath", u.avatarPath);
    }

    private JsonElement face(User u, Upload file) {
        u.facePath = store(file, "请选择图片");
        return new JsonPrimitive("");
    }

    private JsonElement ofUser(List<JsonObject> rows, String userField, User u) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) {
            if (String.valueOf(u.id).equals(str(r, userField))) {
                out.add(r.deepCopy());
            }
        }
        return out;
    }

    private JsonElement addContact(User u, JsonObject req) {
        String name = str(req, "contactName");
        String certNo = str(req, "contactCertNo");
        if (name == null || name.isEmpty()) {
            throw refuse("请输入姓名");
        }
        if (certNo == null || certNo.isEmpty()) {
            throw refuse("请输入证件号码");
        }
        if (contact(u, 0, certNo) != null) {
            throw refuse("此证件号已添加，不可重复添加");
        }
        contacts.add(obj("id", contactSeq++, "contactName", name, "contactCertNo", certNo,
                "contactCertType", req.has("contactCertType") ? num(req, "contactCertType") : 1,
                "contactPhoneNumber", orEmpty(str(req, "contactPhoneNumber")), "mobUserId", String.valueOf(u.id)));
        return new JsonPrimitive("");
    }

    /** Deletes by id, or by certificate number when the app holds a row without an id. */
    private JsonElement deleteContact(User u, JsonObject req) {
        JsonObject c = contact(u, num(req, "id"), str(req, "contactCertNo"));
        if (c == null) {
            throw refuse("联系人不存在");
        }
        contacts.remove(c);
        return new JsonPrimitive("");
    }

    private JsonObject contact(User u, int id, String certNo) {
        for (JsonObject c : contacts) {
            if (String.valueOf(u.id).equals(str(c, "mobUserId"))
                    && (id > 0 ? num(c, "id") == id : str(c, "contactCertNo").equals(certNo))) {
                return c;
            }
        }
        return null;
    }

    private JsonElement bindVehicle(User u, JsonObject req) {
        String plate = str(req, "licenseNumber");
        if (plate == null || plate.isEmpty()) {
            throw refuse("请输入车牌号");
        }
        if (vehicle(u, 0, plate) != null) {
            throw refuse("该车辆已绑定");
        }
        int id = vehicleSeq++;
        vehicles.add(obj("id", id, "bindUserId", String.valueOf(u.id), "licenseNumber", plate.toUpperCase(),
                "certType", req.has("certType") ? num(req, "certType") : 1, "certNo", orEmpty(str(req, "certNo")),
                "owner", orEmpty(str(req, "owner"))));
        return obj("vehicleBindId", id, "licensePlatesNum", plate.toUpperCase());
    }

    private JsonElement unbindVehicle(User u, JsonObject req) {
        JsonObject v = vehicle(u, num(req, "id"), str(req, "licenseNumber"));
        if (v == null) {
            throw refuse("车辆不存在");
        }
        vehicles.remove(v);
        return new JsonPrimitive("");
    }

    private JsonObject vehicle(User u, int id, String plate) {
        for (JsonObject v : vehicles) {
            if (String.valueOf(u.id).equals(str(v, "bindUserId"))
                    && (id > 0 ? num(v, "id") == id : str(v, "licenseNumber").equalsIgnoreCase(plate))) {
                return v;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- competition

    private JsonObject item(int id) {
        for (JsonObject i : objects(seed.getAsJsonArray("competitions"))) {
            if (num(i, "id") == id) {
                return i;
            }
        }
        throw refuse("赛事不存在");
    }

    private LocalDate day(JsonObject item, String field) {
        return LocalDate.parse(str(item, field));
    }

    private boolean within(JsonObject item, String begin, String end) {
        LocalDate today = LocalDate.now();
        return !today.isBefore(day(item, begin)) && !today.isAfter(day(item, end));
    }

    /** 1 before registration opens, 3 after voting ends, 2 in between. */
    private int status(JsonObject item) {
        LocalDate today = LocalDate.now();
        return today.isBefore(day(item, "registTimeBegin")) ? 1 : today.isAfter(day(item, "voteTimeEnd")) ? 3 : 2;
    }

    private boolean showResult(JsonObject item) {
        return !LocalDate.now().isBefore(day(item, "resultTime"));
    }

    private JsonElement items() {
        JsonArray out = new JsonArray();
        for (JsonObject i : objects(seed.getAsJsonArray("competitions"))) {
            out.add(obj("id", num(i, "id"), "title", str(i, "title"), "picUrl", str(i, "picUrl"), "colorCode", str(i, "colorCode"),
                    "status", status(i), "isOnline", num(i, "isOnline"),
                    "registTimeBegin", str(i, "registTimeBegin"), "registTimeEnd", str(i, "registTimeEnd"),
                    "registerTimeBegin", str(i, "registTimeBegin"), "registerTimeEnd", str(i, "registTimeEnd")));
        }
        return out;
    }

    private JsonElement itemDetails(JsonObject i) {
        int registered = 0;
        for (Creation c : creations) {
            registered += c.itemId == num(i, "id") ? 1 : 0;
        }
        LocalDate today = LocalDate.now();
        return obj("id", num(i, "id"), "title", str(i, "title"), "picUrl", str(i, "picUrl"), "isOnline", num(i, "isOnline"),
                "status", String.valueOf(status(i)), "itemStatus", status(i), "itemDesc", str(i, "noticeDescription"),
                "noticeDescription", str(i, "noticeDescription"), "noticeUrl", str(i, "noticeUrl"), "resultUrl", str(i, "resultUrl"),
                "registTimeBegin", str(i, "registTimeBegin"), "registTimeEnd", str(i, "registTimeEnd"),
                "voteTimeBegin", str(i, "voteTimeBegin"), "voteTimeEnd", str(i, "voteTimeEnd"), "resultTime", str(i, "resultTime"),
                "registerNum", registered, "isBeginRegister", within(i, "registTimeBegin", "registTimeEnd"),
                "isBeginVote", within(i, "voteTimeBegin", "voteTimeEnd"),
                "isJudging", today.isAfter(day(i, "voteTimeEnd")) && today.isBefore(day(i, "resultTime")),
                "isShowResult", showResult(i));
    }

    /** groupType 1 individual, 2 team. */
    private JsonElement matchInformation(JsonObject i) {
        JsonArray individual = new JsonArray();
        JsonArray team = new JsonArray();
        for (JsonObject g : objects(i.getAsJsonArray("groups"))) {
            (num(g, "groupType") == 2 ? team : individual).add(obj("id", num(g, "id"), "groupName", str(g, "groupName")));
        }
        return obj("agreementUrl", str(i, "agreementUrl"), "individualGroup", individual, "teamGroup", team);
    }

    private JsonElement groups(JsonObject i) {
        JsonArray out = new JsonArray();
        for (JsonObject g : objects(i.getAsJsonArray("groups"))) {
            out.add(obj("id", num(g, "id"), "groupName", str(g, "groupName"), "groupType", num(g, "groupType"), "itemId", num(i, "id")));
        }
        return out;
    }

    private String groupName(Creation c) {
        for (JsonObject g : objects(item(c.itemId).getAsJsonArray("groups"))) {
            if (num(g, "id") == c.groupId) {
                return str(g, "groupName");
            }
        }
        return "";
    }

    private JsonElement registerCreationPic(User u, JsonObject req, Upload file) {
        JsonObject i = item(num(req, "itemId"));
        if (LocalDate.now().isBefore(day(i, "registTimeBegin"))) {
            throw refuse("报名未开始");
        }
        if (LocalDate.now().isAfter(day(i, "registTimeEnd"))) {
            throw refuse("报名已结束");
        }
        boolean known = false;
        for (JsonObject g : objects(i.getAsJsonArray("groups"))) {
            known |= num(g, "id") == num(req, "groupId");
        }
        if (!known) {
            throw refuse("请选择比赛项目");
        }
        String owner = str(req, "creationName");
        if (owner == null || owner.trim().isEmpty()) {
            throw refuse("请输入作者名称");
        }
        Creation c = new Creation();
        c.picUrl = store(file, "请选择上传图片");
        c.id = creationSeq++;
        c.itemId = num(i, "id");
        c.groupId = num(req, "groupId");
        c.userId = u.id;
        c.ownerName = owner.trim();
        creations.add(c);
        return obj("competitionCreationId", c.id);
    }

    /** Attaches the video; the stand-in approves the creation at once (it then plays and can be voted for). */
    private JsonElement registerCreationVideo(User u, JsonObject req, Upload file) {
        Creation c = creation(num(req, "creationId"), false);
        if (c.userId != u.id) {
            throw refuse("作品不存在");
        }
        c.videoUrl = store(file, "请选择视频文件");
        return new JsonPrimitive("");
    }

    private Creation creation(int id, boolean approved) {
        for (Creation c : creations) {
            if (c.id == id && (!approved || c.videoUrl != null)) {
                return c;
            }
        }
        throw refuse("作品不存在");
    }

    private int voteCount(int creationId) {
        int n = 0;
        for (String v : votes) {
            n += v.split("/")[1].equals(String.valueOf(creationId)) ? 1 : 0;
        }
        return n;
    }

    private JsonElement creationList(JsonObject req) {
        JsonObject i = item(num(req, "itemId"));
        List<Creation> shown = new ArrayList<>();
        for (Creation c : creations) {
            if (c.itemId == num(i, "id") && c.videoUrl != null) {
                shown.add(c);
            }
        }
        int size = num(req, "pageSize") > 0 ? num(req, "pageSize") : 10;
        int pages = Math.max(1, (shown.size() + size - 1) / size);
        int page = Math.min(Math.max(1, num(req, "pageNum")), pages);
        JsonArray list = new JsonArray();
        for (Creation c : shown.subList((page - 1) * size, Math.min(shown.size(), page * size))) {
            list.add(obj("id", c.id, "creationOwnerName", c.ownerName, "groupName", groupName(c), "creationPicUrl", c.picUrl,
                    "creationInternetUrl", c.videoUrl, "voteNumber", voteCount(c.id)));
        }
        return obj("pageNum", page, "pages", pages, "hasNextPage", page < pages, "creationList", list);
    }

    /** At most 3 votes per user, creation and day, inside the item's vote window. */
    private JsonElement submitVote(User u, JsonObject req) {
        Creation c = creation(num(req, "creationId"), true);
        JsonObject i = item(c.itemId);
        if (LocalDate.now().isBefore(day(i, "voteTimeBegin"))) {
            throw refuse("投票未开始");
        }
        if (LocalDate.now().isAfter(day(i, "voteTimeEnd"))) {
            throw refuse("投票已结束");
        }
        String key = u.id + "/" + c.id + "/" + LocalDate.now();
        int today = 0;
        for (String v : votes) {
            today += v.equals(key) ? 1 : 0;
        }
        if (today >= 3) {
            throw refuse("每个作品每天最多投票3次");
        }
        votes.add(key);
        return obj("voteNumber", String.valueOf(voteCount(c.id)), "creationId", String.valueOf(c.id));
    }

    private JsonElement submitComplaint(User u, JsonObject req) {
        Creation c = creation(num(req, "creationId"), true);
        String text = str(req, "complainText");
        if (text == null || text.trim().isEmpty()) {
            throw refuse("请填写投诉内容");
        }
        complaints.add(obj("userId", u.id, "creationId", c.id, "complainText", text, "time", LocalDateTime.now().format(STAMP)));
        return new JsonPrimitive("");
    }

    private JsonElement myCreations(User u) {
        JsonArray out = new JsonArray();
        for (Creation c : creations) {
            if (c.userId != u.id) {
                continue;
            }
            JsonObject i = item(c.itemId);
            out.add(obj("id", c.id, "creationId", c.id, "title", str(i, "title"), "picUrl", c.picUrl, "groupName", groupName(c),
                    "registTimeBegin", str(i, "registTimeBegin"), "registTimeEnd", str(i, "registTimeEnd"),
                    "itemStatus", status(i), "isOnline", num(i, "isOnline"), "isCanPlay", c.videoUrl != null ? 1 : 2,
                    "creationInternetUrl", c.videoUrl));
        }
        return out;
    }

    /** A certificate for each of the user's approved creations once its item's results are shown. */
    private JsonElement certificates(User u) {
        JsonArray out = new JsonArray();
        for (Creation c : creations) {
            if (c.userId == u.id && c.videoUrl != null && showResult(item(c.itemId))) {
                out.add(obj("id", c.id, "awardCertUrl", base + "img/cert-" + c.id + ".png"));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- catalogue helpers

    private JsonObject subSport(int subId) {
        JsonObject sport = sportOf(subId);
        for (JsonObject sub : objects(sport.getAsJsonArray("subSportTypes"))) {
            if (num(sub, "id") == subId) {
                return sub;
            }
        }
        throw refuse("运动项目不存在");
    }

    private JsonObject sportOf(int subId) {
        for (JsonObject sport : objects(seed.getAsJsonArray("sports"))) {
            for (JsonObject sub : objects(sport.getAsJsonArray("subSportTypes"))) {
                if (num(sub, "id") == subId) {
                    return sport;
                }
            }
        }
        throw refuse("运动项目不存在");
    }

    private List<JsonObject> sitesOf(int subId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject site : sites.values()) {
            if (num(site, "subSportTypesId") == subId) {
                out.add(site);
            }
        }
        return out;
    }

    /** A site's slot templates: its own list, or the name of one in the seed's slotTemplates. */
    private List<JsonObject> slotsOf(JsonObject site) {
        JsonElement s = site.get("slots");
        return objects(s.isJsonArray() ? s.getAsJsonArray() : seed.getAsJsonObject("slotTemplates").getAsJsonArray(s.getAsString()));
    }

    /** Today and the following bookDays-1 days. */
    private List<LocalDate> bookDays() {
        List<LocalDate> out = new ArrayList<>();
        for (int d = 0; d < num(seed, "bookDays"); d++) {
            out.add(LocalDate.now().plusDays(d));
        }
        return out;
    }

    private LocalDate bookDay(String date) {
        try {
            LocalDate day = LocalDate.parse(date);
            if (bookDays().contains(day)) {
                return day;
            }
        } catch (RuntimeException e) {
            // falls through to the refusal
        }
        throw refuse("该日期不可预约");
    }

    // ---------------------------------------------------------------- JSON and small helpers

    private static Refusal refuse(String msg) {
        return new Refusal(400, msg);
    }

    /** A string field; numbers are accepted too (the app sends some ids and phones as numbers). */
    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    /** An int field from a number or a numeric string; 0 when absent or not numeric. */
    static int num(JsonObject o, String name) {
        try {
            String s = str(o, name);
            return s == null ? 0 : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonArray array(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonArray list(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    /** An object from name/value pairs; null values are left out. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            String k = (String) pairs[i];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else if (v != null) {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private String tradeNo() {
        return LocalDateTime.now().format(TRADE) + (1000 + random.nextInt(9000));
    }

    private static String hash(String salt, String password) {
        return digest("SHA-256", salt + password);
    }

    private static String digest(String algorithm, String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
