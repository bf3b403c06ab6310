/*
 * Stand-in for the SDK's server, which can't be had here: the HTTP interface (fn/, mfs-http/),
 * the WebSocket signalling (fn-ws) and the RTP relay (UDP), all on loopback. It answers from a
 * small data file of users, groups and departments and from its own state: HTTP sessions, who is
 * online, who is in which group, who holds the floor of each group, uploaded files.
 *
 * Run: java com.ellebex.opentalk.server.StandInServer [port (0 = any)] [data file]
 * (data file default: stubs/com/ellebex/opentalk/server/server-data.json, relative to the project
 * root). The SDK reaches it through the system property opentalk.server=127.0.0.1:PORT.
 */
package com.ellebex.opentalk.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class StandInServer {
    public static final String DEFAULT_DATA = "stubs/com/ellebex/opentalk/server/server-data.json";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Logger MWS_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();
    /** Floor is free again after this long without a datagram from its holder (the client's end-of-talk wait). */
    private static final long FLOOR_IDLE_MS = 1000;
    // error codes of the SDK's WebSocket protocol
    private static final int AUTH_FAIL = 10002, BAD_REQUEST = 10003, NOT_ONLINE = 10004,
            NO_PERMISSION = 10005, BUSY = 10006, SESSION_INVALID = 10007, NOT_LOGGED_IN = 10009,
            NO_GROUP = 10010, RELOGIN = 10011, FAILED = 10001;

    static class Data { List<Company> companies; List<Department> departments; List<User> users; List<Group> groups; }
    static class Company { int id; String name; }
    static class Department { int id; String code; String name; int pid = -1; int level = 1; }
    static class User { int id; String login; String password; String name; int level; int company; int department; String mobile; Double lat; Double lng; }
    static class Group {
        int id; String name; int company; int type = 1; List<Integer> members = new ArrayList<>();
        transient int sid, floor;
        transient long floorAt;
    }
    static class Upload { int id; String name; String encryptStr; Path file; }

    private final Map<Integer, String> companies = new HashMap<>();
    private final Map<Integer, Department> departments = new LinkedHashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Group> groups = new LinkedHashMap<>();
    private final Map<Long, Integer> sessions = new HashMap<>();            // userToken -> uid
    private final Map<Integer, Conn> online = new HashMap<>();              // uid -> logged-in WebSocket
    private final Map<Integer, Integer> inGroup = new HashMap<>();          // uid -> gid it is in
    private final Map<Integer, Integer> inType = new HashMap<>();           // uid -> join type
    private final Map<Integer, SocketAddress> rtpAddress = new HashMap<>(); // uid -> its RTP address
    private final Map<Integer, Upload> uploads = new HashMap<>();
    private final MockWebServer http = new MockWebServer();
    private final long startTime = System.currentTimeMillis();
    private DatagramSocket relay;
    private Path uploadDir;
    private int nextGroupId = 9001, nextSid = 5001, nextCid = 1, nextFileId = 1;

    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : DEFAULT_DATA);
        System.out.println("stand-in server on 127.0.0.1:" + s.getPort() + " (RTP relay: UDP "
                + s.relay.getLocalPort() + "); set opentalk.server=127.0.0.1:" + s.getPort());
        Thread.currentThread().join();
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port) with the users and groups of dataFile. */
    public static StandInServer start(int port, String dataFile) throws IOException {
        StandInServer s = new StandInServer();
        s.load(dataFile);
        s.uploadDir = Files.createTempDirectory("standin-uploads");
        MWS_LOG.setLevel(Level.WARNING);
        s.http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return s.serve(request);
            }
        });
        s.http.start(LOOPBACK, port);
        try { // the relay takes the same port number over UDP when it is free
            s.relay = new DatagramSocket(new InetSocketAddress(LOOPBACK, s.http.getPort()));
        } catch (SocketException e) {
            s.relay = new DatagramSocket(new InetSocketAddress(LOOPBACK, 0));
        }
        Thread t = new Thread(s::relayLoop, "rtp-relay");
        t.setDaemon(true);
        t.start();
        return s;
    }

    public int getPort() {
        return http.getPort();
    }

    public void close() throws IOException {
        relay.close();
        http.shutdown();
        for (Upload u : uploads.values()) Files.deleteIfExists(u.file);
        Files.deleteIfExists(uploadDir);
    }

    private void load(String dataFile) throws IOException {
        Data d;
        try (Reader r = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            d = GSON.fromJson(r, Data.class);
        }
        for (Company c : d.companies) companies.put(c.id, c.name);
        for (Department x : d.departments) departments.put(x.id, x);
        for (User u : d.users) users.put(u.id, u);
        for (Group g : d.groups) addGroup(g);
    }

    private void addGroup(Group g) {
        g.sid = nextSid++;
        groups.put(g.id, g);
    }

    // ---------------------------------------------------------------- HTTP

    private MockResponse serve(RecordedRequest r) {
        try {
            http.takeRequest(0, TimeUnit.MILLISECONDS); // keeps MockWebServer's request log empty
        } catch (InterruptedException ignored) {
        }
        String path = r.getRequestUrl().encodedPath();
        if (path.equals("/fn-ws")) return new MockResponse().withWebSocketUpgrade(new Conn());
        try {
            if (path.equals("/mfs-http/common/video/upload.do")) return upload(r);
            if (!path.startsWith("/fn/")) return new MockResponse().setResponseCode(404);
            Map<String, String> p = params(r);
            synchronized (this) {
                log("http " + path + " user " + p.getOrDefault("userid", p.get("userCode")));
                return api(path.substring(4), p);
            }
        } catch (RuntimeException e) {
            return fail(BAD_REQUEST, e.toString());
        }
    }

    private MockResponse api(String op, Map<String, String> p) {
        if (op.equals("app/login.do")) return login(p);
        Integer uid = sessions.get(toLong(p.get("key")));
        if (uid == null || uid != toInt(p.get("userid"))) return fail(SESSION_INVALID, "session invalid, log in again");
        User me = users.get(uid);
        Group g = groups.get(toInt(p.get("groupId")));
        switch (op) {
            case "app/logout.do":
                sessions.values().remove(uid);
                return ok(new HashMap<>());
            case "app/groupQuery.do":
            case "app/groupMemberLocationsQuery.do": {
                List<Object> list = new ArrayList<>();
                for (Group x : groups.values()) {
                    if (x.type != 1 || !x.members.contains(uid)) continue;
                    List<Object> members = members(x);
                    int n = 0;
                    for (int m : x.members) if (online.containsKey(m)) n++;
                    list.add(obj("Hash", x.members.hashCode(), "companyId", x.company, "groupId", x.id, "groupName", x.name,
                            "level", 0, "members", members, "onlineCount", n, "status", 1, "type", x.type, "version", "1"));
                }
                return ok(list);
            }
            case "app/groupMemberQueryById.do":
                return g == null ? fail(NO_GROUP, "no such group") : ok(members(g));
            case "app/groupMemberOnlineQueryById.do": {
                if (g == null) return fail(NO_GROUP, "no such group");
                List<Object> list = new ArrayList<>();
                for (int m : g.members) {
                    if (online.containsKey(m)) list.add(obj("userId", m, "userName", users.get(m).name, "onlineFlag", 1,
                            "currGroupId", inGroup.getOrDefault(m, 0), "level", users.get(m).level));
                }
                return ok(list);
            }
            case "app/groupMemberLocationQuery.do":
                return g == null ? fail(NO_GROUP, "no such group") : ok(locations(g.members));
            case "app/locationQueryByIds.do": {
                List<Integer> ids = new ArrayList<>();
                for (String s : p.getOrDefault("userIds", "").split(",")) if (!s.trim().isEmpty()) ids.add(toInt(s.trim()));
                return ok(locations(ids));
            }
            case "app/userQuery.do": {
                User u = users.get(toInt(p.get("uid")));
                return u == null || u.company != me.company ? fail(FAILED, "no such user") : ok(member(u));
            }
            case "app/getUserDepartmentRelation.do":
            case "app/getDepartmentUserInfo.do": {
                Department dep = departments.get(toInt(p.get("departmentId")));
                for (Department x : departments.values()) if (x.code.equals(p.get("departmentCode"))) dep = x;
                if (dep == null) return fail(FAILED, "no such department");
                List<Object> list = new ArrayList<>();
                for (User u : users.values()) {
                    if (u.company != me.company || !within(u.department, dep.id)) continue;
                    Department ud = departments.get(u.department);
                    list.add(obj("departmentId", ud.id, "departmentName", ud.name, "departmentPid", ud.pid,
                            "departmentLevel", ud.level, "companyId", u.company, "departmentCode", ud.code, "userId", u.id,
                            "userName", u.name, "userCode", u.login, "imei", "", "userType", 0));
                }
                return ok(list);
            }
            case "app/companyUserInfoQuery.do": {
                List<Object> list = new ArrayList<>();
                for (User u : users.values()) {
                    if (u.company == me.company) list.add(obj("f", online.containsKey(u.id) ? 1 : 0, "l", u.level, "n", u.name, "u", u.id));
                }
                return ok(list);
            }
            case "app/getVideoPlayAuth.do": {
                Upload u = uploads.get(toInt(p.get("vid")));
                return u == null ? fail(FAILED, "no such video") : ok(u.encryptStr);
            }
            case "group/createTemporaryGroup.do": {
                Group t = new Group();
                t.type = toInt(p.get("groupType"));
                t.company = me.company;
                t.members.add(uid);
                for (String s : p.getOrDefault("memberIds", "").split(",")) {
                    User u = s.trim().isEmpty() ? null : users.get(toInt(s.trim()));
                    if (u == null || u.company != me.company) return fail(FAILED, "no such user: " + s);
                    if (!t.members.contains(u.id)) t.members.add(u.id);
                }
                if (t.members.size() < 2 || (t.type != 4 && t.type != 5)) return fail(FAILED, "bad group");
                t.id = nextGroupId++;
                t.name = (t.type == 4 ? "Single " : "Temporary ") + t.id;
                addGroup(t);
                return ok(t.id);
            }
            case "group/getTemporaryGroupMembers.do":
                return g == null || g.type == 1 ? fail(NO_GROUP, "no such temporary group") : ok(g.members);
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private MockResponse login(Map<String, String> p) {
        User u = null;
        for (User x : users.values()) if (x.login.equals(p.get("userCode"))) u = x;
        if (u == null || !md5(u.password).equalsIgnoreCase(p.get("password"))) return fail(AUTH_FAIL, "wrong user name or password");
        sessions.values().remove(u.id);
        long token = ThreadLocalRandom.current().nextLong(1_000_000_000L, 1_000_000_000_000L);
        sessions.put(token, u.id);
        Department dep = departments.get(u.department);
        return ok(obj("companyId", u.company, "companyName", companies.get(u.company), "defaultGroupId", defaultGroup(u.id),
                "departmentCode", dep.code, "departmentId", dep.id, "departmentName", dep.name, "level", u.level,
                "loginName", u.login, "maxTime", 60, "permissions", "", "userName", u.name, "userToken", "" + token,
                "userType", 0, "userid", u.id));
    }

    private MockResponse upload(RecordedRequest r) {
        String type = r.getHeader("Content-Type");
        if (type == null || !type.contains("boundary=")) return mfs(null, "not a multipart request");
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(r.getBody().readByteArray(), StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || !part.substring(0, h).contains("name=\"file\"")) continue;
            String head = part.substring(0, h);
            int f = head.indexOf("filename=\"");
            String name = f < 0 ? "video" : head.substring(f + 10, head.indexOf('"', f + 10));
            byte[] content = part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            synchronized (this) {
                Upload u = new Upload();
                u.id = nextFileId++;
                u.name = new File(name).getName();
                u.encryptStr = md5(u.id + ":" + md5(new String(content, StandardCharsets.ISO_8859_1)));
                u.file = uploadDir.resolve(u.id + "-" + u.name);
                try {
                    Files.write(u.file, content);
                } catch (IOException e) {
                    return mfs(null, "cannot store: " + e.getMessage());
                }
                uploads.put(u.id, u);
                log("upload " + u.name + " (" + content.length + " bytes) -> id " + u.id);
                List<Object> data = new ArrayList<>();
                data.add(obj("id", u.id, "encryptStr", u.encryptStr, "fileName", u.name, "fileSize", content.length));
                return mfs(data, "");
            }
        }
        return mfs(null, "no file part");
    }

    private List<Object> members(Group g) {
        List<Object> list = new ArrayList<>();
        for (int m : g.members) list.add(member(users.get(m)));
        return list;
    }

    private Map<String, Object> member(User u) {
        Integer gid = inGroup.get(u.id);
        return obj("companyId", u.company, "createDatetime", "", "currGroupId", gid == null ? 0 : gid,
                "currGroupName", gid == null ? "" : groups.get(gid).name, "currStatus", online.containsKey(u.id) ? "online" : "offline",
                "defaultGroupId", defaultGroup(u.id), "imei", "", "level", u.level, "mobile", u.mobile,
                "onlineFlag", online.containsKey(u.id) ? 1 : 0, "position", location(u), "sex", 0, "status", 1,
                "userCode", u.login, "userId", u.id, "userName", u.name, "userType", 0, "version", "1", "isCollect", false);
    }

    private List<Object> locations(List<Integer> ids) {
        List<Object> list = new ArrayList<>();
        for (int id : ids) {
            Map<String, Object> l = users.containsKey(id) ? location(users.get(id)) : null;
            if (l != null) list.add(l);
        }
        return list;
    }

    private Map<String, Object> location(User u) {
        return u.lat == null ? null : obj("id", u.id, "cmpid", u.company, "uid", u.id, "lat", u.lat, "lng", u.lng, "createtime", startTime);
    }

    private int defaultGroup(int uid) {
        for (Group g : groups.values()) if (g.type == 1 && g.members.contains(uid)) return g.id;
        return -1;
    }

    private boolean within(int department, int top) {
        for (Department d = departments.get(department); d != null; d = departments.get(d.pid)) if (d.id == top) return true;
        return false;
    }

    // ---------------------------------------------------------------- WebSocket

    private class Conn extends WebSocketListener {
        WebSocket ws;
        int uid;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            ws = webSocket;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            synchronized (StandInServer.this) {
                try {
                    frame(this, JsonParser.parseString(text).getAsJsonObject());
                } catch (RuntimeException e) {
                    log("ws bad frame from " + uid + ": " + e);
                }
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            gone(this);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            gone(this);
        }

        void send(int cmd, long msgid, Object body) {
            log("ws -> " + uid + " " + cmd + " " + GSON.toJson(body));
            ws.send(GSON.toJson(obj("cmd", cmd, "msgid", msgid, "body", body)));
        }
    }

    private void frame(Conn c, JsonObject f) {
        int cmd = f.get("cmd").getAsInt();
        long msgid = f.get("msgid").getAsLong();
        JsonObject b = f.getAsJsonObject("body");
        log("ws <- " + c.uid + " " + cmd + " " + b);
        if (cmd == 1) {
            wsLogin(c, msgid, b);
            return;
        }
        if (cmd >= 8000) return; // the client's answers to our requests (8006, 8008, 8021, 8023, 10000...)
        if (c.uid == 0) { // not logged in on this connection: the client logs in again on 10009
            c.send(8000 + cmd, msgid, obj("err", NOT_LOGGED_IN));
            return;
        }
        int uid = c.uid, gid = b.has("gid") ? b.get("gid").getAsInt() : 0;
        Group g = groups.get(gid);
        switch (cmd) {
            case 2: // heartbeat
                c.send(8002, msgid, obj("err", Long.valueOf(b.get("token").getAsLong()).equals(token(uid)) ? 0 : SESSION_INVALID));
                break;
            case 3: { // join a group
                int type = b.get("type").getAsInt();
                int err = g == null ? NO_GROUP : !g.members.contains(uid) ? NO_PERMISSION : 0;
                if (err == 0 && !Integer.valueOf(gid).equals(inGroup.get(uid))) {
                    leave(uid);
                    inGroup.put(uid, gid);
                    inType.put(uid, type);
                    push(g, uid, 9003, obj("uid", uid, "type", type, "gid", gid));
                }
                c.send(8003, msgid, obj("stat", err == 0 ? 1 : 0, "err", err, "cid", nextCid++, "sid", g == null ? 0 : g.sid,
                        "gid", gid, "aip", LOOPBACK.getHostAddress(), "aport", relay.getLocalPort(), "atype", 0, "type", type));
                break;
            }
            case 4: // leave the chat group
                leave(uid);
                c.send(8004, msgid, obj("err", 0));
                break;
            case 5: // end a single call: the other side is told with cmd 6
            case 22: // leave a temporary group
                if (g != null && Integer.valueOf(gid).equals(inGroup.get(uid))) leave(uid);
                if (cmd == 5 && g != null) {
                    for (int m : g.members) if (m != uid && online.containsKey(m)) online.get(m).send(6, now(), obj("gid", gid));
                }
                c.send(8000 + cmd, msgid, obj("err", 0));
                break;
            case 7: { // single call: eruid calls eduid in the single group gid
                int eduid = b.get("eduid").getAsInt();
                Conn callee = online.get(eduid);
                Group cur = groups.get(inGroup.getOrDefault(eduid, 0));
                int err = g == null || g.type != 4 || !g.members.contains(uid) || !g.members.contains(eduid) ? NO_GROUP
                        : callee == null ? NOT_ONLINE : cur != null && cur.type != 1 ? BUSY : 0;
                if (err == 0) callee.send(8, now(), obj("cmpid", users.get(uid).company, "eruid", uid,
                        "ername", users.get(uid).name, "eduid", eduid, "gid", gid));
                c.send(8007, msgid, obj("err", err, "gid", gid));
                break;
            }
            case 20: { // start a temporary group: its members are invited with cmd 21
                boolean ok = g != null && g.type == 5 && g.members.contains(uid);
                if (ok) invite(g, uid, g.members, b);
                c.send(8020, msgid, obj("err", ok ? 0 : NO_GROUP, "stat", ok ? 1 : 0, "gid", gid));
                break;
            }
            case 25: { // add members to a temporary group; 1000 is this answer's success code
                boolean ok = g != null && g.type == 5 && g.members.contains(uid);
                if (ok) {
                    List<Integer> added = new ArrayList<>();
                    for (String s : b.get("uids").getAsString().split(",")) {
                        User u = s.trim().isEmpty() ? null : users.get(toInt(s.trim()));
                        if (u != null && u.company == users.get(uid).company && !g.members.contains(u.id)) added.add(u.id);
                    }
                    g.members.addAll(added);
                    invite(g, uid, added, b);
                }
                c.send(8025, msgid, obj("err", ok ? 1000 : NO_GROUP, "gid", gid));
                break;
            }
            case 26: { // remove a member from a temporary group: it is told with cmd 23
                int eduid = b.get("eduid").getAsInt();
                boolean ok = g != null && g.type == 5 && g.members.contains(uid) && g.members.contains(eduid);
                if (ok) {
                    g.members.remove(Integer.valueOf(eduid));
                    if (Integer.valueOf(gid).equals(inGroup.get(eduid))) {
                        leave(eduid);
                        online.get(eduid).send(23, now(), obj("gid", gid));
                    }
                }
                c.send(8026, msgid, obj("err", ok ? 0 : FAILED, "gid", gid));
                break;
            }
            default:
                log("ws: cmd " + cmd + " not handled");
        }
    }

    private void wsLogin(Conn c, long msgid, JsonObject b) {
        User u = users.get(b.get("uid").getAsInt());
        Long token = u == null ? null : token(u.id);
        // the client signs md5(UPPER(cmpid + md5(password) + ts + type + uid + sign key))
        String sign = u == null ? "" : md5((b.get("cmpid").getAsString() + md5(u.password) + b.get("ts").getAsString()
                + b.get("type").getAsString() + u.id + "SIGN-KEY-PLACEHOLDER").toUpperCase());
        if (token == null || u.company != b.get("cmpid").getAsInt() || !sign.equals(b.get("pwd").getAsString())) {
            c.send(8001, msgid, obj("err", AUTH_FAIL));
            return;
        }
        Conn old = online.get(u.id);
        if (old != null && old != c) {
            old.send(8002, now(), obj("err", RELOGIN));
            gone(old);
        }
        c.uid = u.id;
        online.put(u.id, c);
        c.send(8001, msgid, obj("err", 0, "token", token));
        for (int m : peers(u.id)) online.get(m).send(9001, now(), obj("uid", u.id));
    }

    private synchronized void gone(Conn c) {
        if (c.uid == 0 || online.get(c.uid) != c) return;
        online.remove(c.uid);
        leave(c.uid);
        for (int m : peers(c.uid)) online.get(m).send(9002, now(), obj("uid", c.uid));
    }

    /** Takes uid out of the group it is in; the others there get 9006. */
    private void leave(int uid) {
        Integer gid = inGroup.remove(uid);
        Integer type = inType.remove(uid);
        if (gid == null) return;
        Group g = groups.get(gid);
        if (g.floor == uid) g.floor = 0;
        push(g, uid, 9006, obj("uid", uid, "type", type, "gid", gid));
    }

    /** Sends a frame to everyone online who is in g, except uid. */
    private void push(Group g, int uid, int cmd, Object body) {
        for (Map.Entry<Integer, Integer> e : inGroup.entrySet()) {
            if (e.getValue() == g.id && e.getKey() != uid && online.containsKey(e.getKey())) online.get(e.getKey()).send(cmd, now(), body);
        }
    }

    private void invite(Group g, int uid, List<Integer> who, JsonObject b) {
        int businessType = b.has("businessType") ? b.get("businessType").getAsInt() : 1;
        for (int m : who) {
            if (m != uid && online.containsKey(m)) online.get(m).send(21, now(), obj("cmpid", g.company, "gid", g.id, "eruid", uid, "businessType", businessType));
        }
    }

    /** Online users sharing a group with uid. */
    private List<Integer> peers(int uid) {
        List<Integer> list = new ArrayList<>();
        for (int m : online.keySet()) {
            for (Group g : groups.values()) {
                if (m != uid && g.members.contains(m) && g.members.contains(uid)) {
                    list.add(m);
                    break;
                }
            }
        }
        return list;
    }

    private Long token(int uid) {
        for (Map.Entry<Long, Integer> e : sessions.entrySet()) if (e.getValue() == uid) return e.getKey();
        return null;
    }

    // ---------------------------------------------------------------- RTP relay

    private void relayLoop() {
        byte[] buf = new byte[2048];
        while (!relay.isClosed()) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                relay.receive(p);
                relay(p.getData(), p.getLength(), p.getSocketAddress());
            } catch (IOException | RuntimeException e) {
                if (!relay.isClosed()) log("relay: " + e);
            }
        }
    }

    /**
     * Datagrams lack the first RTP header byte: d[0] is the payload type, d[7..10] the stream id
     * (one per group). Heartbeats (0x32, uid at d[19..22]) only tell the sender's address; voice
     * (3, talker uid at d[11..14]) and signals (101; d[11] 1 = press, 2 = release) go unchanged to
     * the others in the group. A member holds the floor from its press or first voice until its
     * release or FLOOR_IDLE_MS of silence; meanwhile only a member of a higher level gets through.
     */
    private synchronized void relay(byte[] d, int n, SocketAddress from) throws IOException {
        if (n < 12) return;
        int pt = d[0] & 0x7f, sid = int32(d, 7);
        Integer uid = null;
        if (pt == 0x32 && n >= 23) {
            rtpAddress.put(int32(d, 19), from);
            return;
        } else if (pt == 3 && n >= 15) {
            uid = int32(d, 11);
            rtpAddress.put(uid, from);
        } else if (pt == 101) {
            for (Map.Entry<Integer, SocketAddress> e : rtpAddress.entrySet()) if (e.getValue().equals(from)) uid = e.getKey();
        }
        Group g = null;
        for (Group x : groups.values()) if (x.sid == sid) g = x;
        if (uid == null || g == null || !Integer.valueOf(g.id).equals(inGroup.get(uid))) return;
        long now = System.currentTimeMillis();
        boolean release = pt == 101 && d[11] == 2;
        if (g.floor != 0 && g.floor != uid && now - g.floorAt < FLOOR_IDLE_MS && users.get(uid).level <= users.get(g.floor).level) return;
        if (g.floor != uid && !release) log("floor of group " + g.id + ": " + uid);
        g.floor = release ? 0 : uid;
        g.floorAt = now;
        for (Map.Entry<Integer, Integer> e : inGroup.entrySet()) {
            SocketAddress to = rtpAddress.get(e.getKey());
            if (e.getValue() == g.id && e.getKey().intValue() != uid && to != null && !to.equals(from)) relay.send(new DatagramPacket(d, n, to));
        }
    }

    private static int int32(byte[] d, int i) {
        return (d[i] & 0xff) << 24 | (d[i + 1] & 0xff) << 16 | (d[i + 2] & 0xff) << 8 | (d[i + 3] & 0xff);
    }

    // ---------------------------------------------------------------- helpers

    /** Query parameters, plus the fields of a form body. */
    private static Map<String, String> params(RecordedRequest r) {
        Map<String, String> p = new HashMap<>();
        HttpUrl url = r.getRequestUrl();
        for (String name : url.queryParameterNames()) p.put(name, url.queryParameter(name));
        String type = r.getHeader("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String kv : r.getBody().readUtf8().split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    private static MockResponse ok(Object body) {
        return json(obj("status", 1000, "error", obj("code", 0, "message", ""), "body", body));
    }

    private static MockResponse fail(int code, String message) {
        log("  -> error " + code + " " + message);
        return json(obj("status", code, "error", obj("code", code, "message", message)));
    }

    /** The file service's reply form: status 100 on success, data. */
    private static MockResponse mfs(Object data, String error) {
        return json(obj("status", data == null ? 101 : 100, "error", error, "data", data));
    }

    private static MockResponse json(Object o) {
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(GSON.toJson(o));
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static int toInt(String s) {
        return s == null ? 0 : Integer.parseInt(s);
    }

    private static long toLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void log(String s) {
        System.out.println("[stand-in] " + s);
    }
}
