/*
 * Stand-in for the SMS gateway server, which can't be had here (and delivering SMS to phones is a
 * carrier's work): it answers the two paths the app calls, submitsms.jsp and mobiReport.jsp, from
 * the accounts in stubs/accounts.txt and the SMS it was sent, kept in memory. Nothing is delivered,
 * so no delivery report ever comes. JDK only; listens on 127.0.0.1 alone.
 *
 *   java stubs/SmsGateway.java PORT [ACCOUNTS_FILE]     (PORT 0 takes a free one)
 *
 * It prints the address it listens on, then one "recorded ..." line for each SMS it takes.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SmsGateway {

    static class Account {
        String user, password, code, key, parent;
        Map<String, List<String>> groups = new LinkedHashMap<>();
    }

    static class Sms {
        String code, mobile, senderId, accUsage, message;
        boolean unicode;
        LocalDateTime time;
    }

    /** The app writes a scheduled time as "yyyy-MM-dd H:m:00". */
    static final DateTimeFormatter APP_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd H:m:ss");
    static final DateTimeFormatter REPORT_DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    static final Map<String, Account> accounts = new LinkedHashMap<>();
    static final List<Sms> sent = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        readAccounts(args.length > 1 ? args[1] : "stubs/accounts.txt");
        HttpServer server = HttpServer.create(
                new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/submitsms.jsp", exchange -> answer(exchange, submitSms(query(exchange))));
        server.createContext("/mobiReport.jsp", exchange -> answer(exchange, report(query(exchange))));
        server.start();
        System.out.println("SMS gateway stand-in listening on http://127.0.0.1:"
                + server.getAddress().getPort() + "/");
    }

    /**
     * Lines "account USER PASSWORD CODE KEY [PARENT_USER]" and "group USER NUMBER,NUMBER NAME";
     * blank lines and lines starting with # are skipped.
     */
    static void readAccounts(String file) throws IOException {
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            String[] f = line.trim().split("\\s+", 4);
            if (f[0].equals("account")) {
                String[] a = line.trim().split("\\s+");
                Account account = new Account();
                account.user = a[1];
                account.password = a[2];
                account.code = a[3];
                account.key = a[4];
                account.parent = a.length > 5 ? a[5] : null;
                accounts.put(account.user, account);
            } else if (f[0].equals("group")) {
                accounts.get(f[1]).groups.put(f[3], splitNumbers(f[2]));
            }
        }
    }

    static List<String> splitNumbers(String numbers) {
        List<String> list = new ArrayList<>();
        for (String number : numbers.split(",")) {
            if (!number.trim().isEmpty()) list.add(number.trim());
        }
        return list;
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    /** An answer: the HTTP status and its body. */
    static class Reply {
        final int status;
        final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    static Reply error(int status, String message) {
        return new Reply(status, "{\"result\":\"error\",\"message\":\"" + message + "\"}");
    }

    static synchronized Reply submitSms(Map<String, String> p) {
        Account account = accounts.get(p.get("user"));
        if (account == null || !account.key.equals(p.get("key"))) return error(403, "invalid user or key");
        List<String> recipients;
        if (p.containsKey("group")) {
            recipients = account.groups.get(p.get("group"));
            if (recipients == null) return error(400, "unknown group");
        } else {
            recipients = splitNumbers(p.getOrDefault("mobile", ""));
        }
        if (recipients.isEmpty()) return error(400, "no recipient");
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime time = p.containsKey("time") ? LocalDateTime.parse(p.get("time"), APP_TIME) : now;
        for (String mobile : recipients) {
            Sms sms = new Sms();
            sms.code = account.code;
            sms.mobile = mobile;
            sms.senderId = p.get("senderid");
            sms.accUsage = p.get("accusage");
            sms.unicode = "1".equals(p.get("unicode"));
            sms.message = p.get("message");
            sms.time = time;
            sent.add(sms);
            System.out.println("recorded code=" + sms.code + " mobile=" + mobile + " senderid=" + sms.senderId
                    + " accusage=" + sms.accUsage + " unicode=" + sms.unicode + " time=" + time.withNano(0)
                    + " " + (time.isAfter(now) ? "pending" : "sent") + " message=" + sms.message);
        }
        return new Reply(200, "{\"result\":\"success\",\"accepted\":" + recipients.size() + "}");
    }

    static synchronized Reply report(Map<String, String> p) {
        Account account = accounts.get(p.get("user"));
        if (account == null || !account.password.equals(p.get("password"))) {
            return error(403, "invalid user or password");
        }
        String code = p.get("ccode");
        boolean allowed = account.code.equals(code);
        for (Account sub : accounts.values()) {
            allowed |= account.user.equals(sub.parent) && sub.code.equals(code);
        }
        if (!allowed) return error(403, "code not allowed");
        LocalDate from = LocalDate.parse(p.get("fromDate"), REPORT_DAY);
        LocalDate to = LocalDate.parse(p.get("toDate"), REPORT_DAY);
        String mobile = p.get("mobile");
        LocalDateTime now = LocalDateTime.now();
        int total = 0, pending = 0;
        for (Sms sms : sent) {
            LocalDate day = sms.time.toLocalDate();
            if (!sms.code.equals(code) || day.isBefore(from) || day.isAfter(to)) continue;
            if (mobile != null && !mobile.equals(sms.mobile)) continue;
            total++;
            if (sms.time.isAfter(now)) pending++;
        }
        int sentCount = total - pending;
        return new Reply(200, "{\"result\":\"success\",\"totalSMS\":\"" + total + "\",\"sent\":\"" + sentCount
                + "\",\"drNotAvailable\":\"" + sentCount + "\",\"pending\":\"" + pending
                + "\",\"delivered\":\"0\",\"undelivered\":\"0\",\"block\":\"0\",\"failed\":\"0\""
                + ",\"inQue\":\"0\",\"NDNCDenied\":\"0\"}");
    }

    static void answer(HttpExchange exchange, Reply reply) throws IOException {
        byte[] body = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
